/*
 * Declares the server endpoints for Retrofit, which builds the implementation from the
 * annotations. Most calls return an RxJava Observable that runs the request when subscribed. Calls
 * wrapped in Result deliver error statuses and network failures as values, while a plain body type
 * turns a non-2xx status into an error. The few Call returns are run with execute or enqueue
 * instead. Every method takes its token or client id as the last argument, so callers supply it on
 * each call.
 */
package com.wellazo.buddyperformance.data.api;

import com.google.gson.JsonElement;
import com.wellazo.buddyperformance.data.model.request.Survey;

import java.util.List;

import app.feedback.Account;
import app.feedback.AuthToken;
import app.feedback.BadgeProgress;
import app.feedback.BadgeProgress2;
import app.feedback.CompetencyProgress;
import app.feedback.EmployeeDetail;
import app.feedback.FeedbackRequestDetail;
import app.feedback.FeedbackRequestResponse;
import app.feedback.FeedbackSummary;
import app.feedback.InboxItem;
import app.feedback.InformationLevels;
import app.feedback.KpiItem;
import app.feedback.MediaItem;
import app.feedback.PerformanceReview;
import app.feedback.Poll;
import app.feedback.Requester;
import app.feedback.Skill;
import app.staff.requests.ChangePassword;
import app.staff.requests.CreatePollRequest;
import app.staff.requests.EmployeeGoalNote;
import app.staff.requests.EmptyModel;
import app.staff.requests.GoalSubjectRequest;
import app.staff.requests.ModifyPollRequest;
import app.staff.requests.Note;
import app.staff.requests.RespondPollRequest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import responses.RouteInfo;

import retrofit2.Call;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's server API. Paths are relative, so they follow whichever address the client is
 * pointed at. Signed-in calls carry the user token as the Authorization header; the calls made
 * before a session exists carry the app's client id as the X-Client-Id header instead.
 */
public interface ApiService {

    /**
     * Retrofit sends header values exactly as given, so the token passed in must already hold any
     * prefix such as a scheme.
     */
    String AUTHORIZATION = "Authorization";
    /**
     * Sent by the methods of the pre-session section, each of which takes the client id as its
     * last argument.
     */
    String CLIENT_ID = "X-Client-Id";

    // Account, before a session

    /**
     * Answers 200 with x-result-code "0" and the token, or 204 with x-result-code "702" and the
     * URL-encoded PhoneVerification JSON in x-result-message when a one-time code was sent.
     */
    @FormUrlEncoded
    @POST("api/account/login")
    Observable<Result<AuthToken>> login(@Field("email") String email, @Field("password") String password,
            @Header(CLIENT_ID) String clientId);

    /**
     * Returns a Call rather than an Observable, so the caller runs it directly with execute or
     * enqueue. The new token comes back as the body.
     */
    @FormUrlEncoded
    @POST("api/account/refresh-token")
    Call<AuthToken> refreshToken(@Field("refresh_token") String refreshToken, @Header(CLIENT_ID) String clientId);

    /**
     * The body is {"username", "email", "has_password"} of the account found.
     */
    @GET("api/account/check-email")
    Observable<Result<ResponseBody>> checkEmail(@Query("username") String username, @Header(CLIENT_ID) String clientId);

    /**
     * This call has a plain body type, so a failing status reaches onError as an HttpException and
     * the route data arrives only on success.
     */
    @GET("api/account/route")
    Observable<RouteInfo> getRouteInfo(@Query("username") String username, @Header(CLIENT_ID) String clientId);

    /**
     * Answers the account an activation or recovery code was issued for.
     */
    @GET("api/account/verify-code")
    Observable<Account> verifyCode(@Query("code") String code, @Header(CLIENT_ID) String clientId);

    /**
     * Answers the raw body with no conversion, so whatever the server sends is left for the caller
     * to read.
     */
    @FormUrlEncoded
    @POST("api/account/forgot-password")
    Observable<ResponseBody> forgotPassword(@Field("username") String username, @Header(CLIENT_ID) String clientId);

    /**
     * Answers an AuthToken rather than an empty body, so a successful call yields the token for
     * the next requests.
     */
    @FormUrlEncoded
    @POST("api/account/set-password")
    Observable<AuthToken> setPassword(@Field("code") String code, @Field("password") String password,
            @Header(CLIENT_ID) String clientId);

    /**
     * Exchanges a one-time code for a token. Because the body type is plain, a rejected code fails
     * through onError.
     */
    @FormUrlEncoded
    @POST("api/account/validate-otp")
    Observable<AuthToken> validateOtp(@Field("otp") String otp, @Header(CLIENT_ID) String clientId);

    /**
     * Wrapped in Result, so a failed resend still arrives in onNext and is told apart by isError
     * or by the response status.
     */
    @FormUrlEncoded
    @POST("api/account/resend-code")
    Observable<Result<ResponseBody>> resendCode(@Field("reason") String reason, @Field("phone_number") String phoneNumber,
            @Header(CLIENT_ID) String clientId);

    // Account, signed in

    @POST("api/account/logout")
    Observable<ResponseBody> logout(@Header(AUTHORIZATION) String token);

    /**
     * The request object is written as the body by the client's configured converter, and a fresh
     * AuthToken comes back.
     */
    @POST("api/account/change-password")
    Observable<AuthToken> changePassword(@Body ChangePassword request, @Header(AUTHORIZATION) String token);

    // Employees

    @GET("api/employees/current")
    Observable<Requester> getEmployeeCurrent(@Header(AUTHORIZATION) String token);

    /**
     * Pages start at 1; a missing page or limit takes the first page of 20. With isPrivate only
     * the caller's own team is searched.
     */
    @GET("api/employees")
    Observable<Result<List<Requester>>> getEmployees(@Query("search") String searchText, @Query("page") Integer page,
            @Query("limit") Integer limit, @Query("is_private") boolean isPrivate, @Header(AUTHORIZATION) String token);

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null scope sends no scope
     * at all.
     */
    @GET("api/employees/{id}/colleagues")
    Observable<List<EmployeeDetail>> getColleagues(@Path("id") int employeeId, @Query("scope") String scope,
            @Header(AUTHORIZATION) String token);

    @GET("api/employees/{id}/competencies")
    Observable<List<CompetencyProgress>> getEmployeeCompetencies(@Path("id") int employeeId, @Header(AUTHORIZATION) String token);

    @GET("api/employees/{id}/badges")
    Observable<List<BadgeProgress2>> getEmployeeBadges(@Path("id") int employeeId, @Header(AUTHORIZATION) String token);

    /**
     * The point arrives as a string rather than a number, so the caller has to convert it.
     */
    @GET("api/employees/{id}/weighted-point")
    Observable<String> getWeightedPoint(@Path("id") int employeeId, @Header(AUTHORIZATION) String token);

    // Competencies, badges and KPIs

    @GET("api/competencies")
    Observable<List<Skill>> getCompetencies(@Header(AUTHORIZATION) String token);

    /**
     * Reads one competency by id, together with its information levels.
     */
    @GET("api/competencies/{id}")
    Observable<InformationLevels> getCompetenciesDetail(@Path("id") int competencyId, @Header(AUTHORIZATION) String token);

    @GET("api/badges")
    Observable<List<MediaItem>> getBadges(@Header(AUTHORIZATION) String token);

    @GET("api/badges/{id}")
    Observable<BadgeProgress> getBadgeDetail(@Path("id") int badgeId, @Header(AUTHORIZATION) String token);

    /**
     * The year is a plain query value, so each request reads the KPIs of a single calendar year.
     */
    @GET("api/kpis")
    Observable<List<KpiItem>> getKpis(@Query("year") int year, @Header(AUTHORIZATION) String token);

    // Feedback

    /**
     * The caller's open feedback requests and polls to answer, newest first.
     */
    @GET("api/feed-box")
    Observable<Result<List<InboxItem>>> getFeedBoxRequests(@Query("offset") int offset, @Query("limit") int limit,
            @Header(AUTHORIZATION) String token);

    /**
     * Creates a feedback request from the given body. The answer body is returned raw.
     */
    @POST("api/feedback-requests")
    Observable<ResponseBody> requestFeedback(@Body GoalSubjectRequest request, @Header(AUTHORIZATION) String token);

    /**
     * The same request id feeds three reads: the request itself, its detail and its cards.
     */
    @GET("api/feedback-requests/{id}")
    Observable<FeedbackRequestResponse> getFeedbackRequest(@Path("id") int feedbackId, @Header(AUTHORIZATION) String token);

    @GET("api/feedback-requests/{id}/detail")
    Observable<FeedbackRequestDetail> getFeedbackRequestDetail(@Path("id") int feedbackId, @Header(AUTHORIZATION) String token);

    @GET("api/feedback-requests/{id}/cards")
    Observable<List<FeedbackSummary>> getCardCompetencies(@Path("id") int feedbackId, @Header(AUTHORIZATION) String token);

    /**
     * Like and pass each have overloads that differ only in body type: Note when a note is given,
     * EmptyModel when none is. A bare null argument matches both overloads and does not compile,
     * so pass a typed value.
     */
    @POST("api/feedback-cards/{id}/like")
    Observable<ResponseBody> giveFeedbackLike(@Path("id") int cardId, @Body Note note, @Header(AUTHORIZATION) String token);

    @POST("api/feedback-cards/{id}/like")
    Observable<ResponseBody> giveFeedbackLike(@Path("id") int cardId, @Body EmptyModel note, @Header(AUTHORIZATION) String token);

    @POST("api/feedback-cards/{id}/pass")
    Observable<ResponseBody> giveFeedbackPass(@Path("id") int cardId, @Body Note note, @Header(AUTHORIZATION) String token);

    @POST("api/feedback-cards/{id}/pass")
    Observable<ResponseBody> giveFeedbackPass(@Path("id") int cardId, @Body EmptyModel note, @Header(AUTHORIZATION) String token);

    /**
     * The Call forms of the same like and pass endpoints, for callers that run the request
     * directly instead of subscribing.
     */
    @POST("api/feedback-cards/{id}/like")
    Call<ResponseBody> likeCompetency(@Path("id") int cardId, @Body Note note, @Header(AUTHORIZATION) String token);

    @POST("api/feedback-cards/{id}/like")
    Call<ResponseBody> likeCompetency(@Path("id") int cardId, @Body EmptyModel note, @Header(AUTHORIZATION) String token);

    @POST("api/feedback-cards/{id}/pass")
    Call<ResponseBody> passCompetency(@Path("id") int cardId, @Body Note note, @Header(AUTHORIZATION) String token);

    @POST("api/feedback-cards/{id}/pass")
    Call<ResponseBody> passCompetency(@Path("id") int cardId, @Body EmptyModel note, @Header(AUTHORIZATION) String token);

    /**
     * Likes or passes without a feedback request. The Result wrapper lets the caller read the
     * status when the server refuses the note.
     */
    @POST("api/feedback/like")
    Observable<Result<ResponseBody>> likeWithoutFeedbackRequest(@Body EmployeeGoalNote note, @Header(AUTHORIZATION) String token);

    @POST("api/feedback/pass")
    Observable<Result<ResponseBody>> passWithoutFeedbackRequest(@Body EmployeeGoalNote note, @Header(AUTHORIZATION) String token);

    // Polls

    /**
     * With isTemplate the poll templates of the type are listed, otherwise the polls the caller
     * created from them. Pages start at 1.
     */
    @GET("api/polls")
    Observable<Result<List<PerformanceReview>>> getTemplates(@Query("is_template") boolean isTemplate, @Query("page") int page,
            @Query("size") int pageSize, @Query("type") int type, @Header(AUTHORIZATION) String token);

    /**
     * A poll is created from a template, and the template's id goes in the path.
     */
    @POST("api/poll-templates/{id}/polls")
    Observable<ResponseBody> createPoll(@Path("id") int templateId, @Body CreatePollRequest request,
            @Header(AUTHORIZATION) String token);

    /**
     * Sent as PUT to the poll's own path, with the answer read as a Survey.
     */
    @PUT("api/polls/{id}")
    Observable<Survey> modifyPoll(@Path("id") int pollId, @Body ModifyPollRequest request, @Header(AUTHORIZATION) String token);

    @GET("api/polls/{id}")
    Observable<Poll> getPollDetail(@Path("id") int pollId, @Header(AUTHORIZATION) String token);

    /**
     * Result<Void> converts no body, so the outcome is judged only from the status of the wrapped
     * response.
     */
    @POST("api/polls/{id}/responses")
    Observable<Result<Void>> respondPoll(@Path("id") int pollId, @Body RespondPollRequest request,
            @Header(AUTHORIZATION) String token);

    // Notifications

    /**
     * The body is {"notifications": [...], "last_page", "total_count"}; only the caller's own
     * notifications can be read.
     */
    @GET("api/notifications")
    Observable<Result<JsonElement>> getNotificationList(@Query("page") int page, @Query("size") int pageSize,
            @Query("employee_id") int employeeId, @Header(AUTHORIZATION) String token);

    /**
     * The number of unread notifications, as a string.
     */
    @GET("api/notifications/count")
    Observable<String> getNotificationCount(@Query("employee_id") int employeeId, @Header(AUTHORIZATION) String token);

    /**
     * Marks a single notification read by id; read-all below needs no id.
     */
    @POST("api/notifications/{id}/read")
    Observable<ResponseBody> notificationRead(@Path("id") int notificationId, @Header(AUTHORIZATION) String token);

    /**
     * Takes only the token, so the server alone decides which notifications are marked.
     */
    @POST("api/notifications/read-all")
    Observable<ResponseBody> notificationReadAll(@Header(AUTHORIZATION) String token);
}
