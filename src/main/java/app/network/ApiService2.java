/*
 * Gives screens the app's HTTP endpoints as RxJava Observables or Retrofit Calls, forwarding each
 * method to ApiService. Methods that need a signed-in user pass getToken() as the last argument,
 * while login, password, code, email and route calls pass a fixed client-id string and never read
 * the session store. The return type decides how a failure reaches an ApiObserver: a plain
 * Observable fails with an HttpException into onError, while an Observable of Result emits the
 * failed response through onNext.
 */
package app.network;

import com.wellazo.buddyperformance.data.api.ApiService;
import com.wellazo.buddyperformance.data.model.request.Survey;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;

import app.staff.requests.ChangePassword;
import app.staff.requests.ContactRequest;
import app.staff.requests.CreatePollRequest;
import app.staff.requests.EmployeeGoalNote;
import app.staff.requests.EmptyModel;
import app.staff.requests.GoalSubjectRequest;
import app.staff.requests.LoginInput;
import app.staff.requests.ModifyPollRequest;
import app.staff.requests.Note;
import app.staff.requests.PasswordResetRequest;
import app.staff.requests.RespondPollRequest;
import app.staff.requests.ValidateOtpRequest;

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
import responses.RouteInfo;
import app.feedback.Skill;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava2.Result;

import io.reactivex.schedulers.Schedulers;

import session.SessionManager2;

/**
 * Thin wrapper over ApiService. Each Observable call chains Schedulers.io() and
 * AndroidSchedulers.mainThread() onto the returned stream. Authenticated calls pass the token
 * read from the session store when the wrapper method is invoked. A stream built before the stored
 * token changes keeps sending the old token.
 */
public class ApiService2 {
    private ApiService apiService;
    /**
     * Only read here, through getToken; tokens are saved elsewhere.
     */
    private SessionManager2 tokenStore;

    public ApiService2(ApiService apiService, SessionManager2 tokenStore) {
        this.apiService = apiService;
        this.tokenStore = tokenStore;
    }

    /**
     * When the store holds no token, an empty string is sent rather than null.
     */
    private String getToken() {
        AuthToken token = tokenStore.getAuthToken();
        if (token != null)
            return token.getUserToken();

        return "";
    }

    /**
     * Both this method and likeFeedbackWithRequest call giveFeedbackLike; this one sends a Note as
     * the body.
     */
    public Observable<ResponseBody> likeFeedback(int taskId, Note note) {
        return apiService.giveFeedbackLike(taskId, note, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both this method and passFeedbackWithRequest call giveFeedbackPass; this one sends an
     * EmptyModel and the other sends a Note.
     */
    public Observable<ResponseBody> passFeedback(int taskId, EmptyModel note ) {
        return apiService.giveFeedbackPass(taskId, note, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> passFeedbackWithRequest(int taskId, Note note) {
        return apiService.giveFeedbackPass(taskId, note, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed as Result, so an HTTP error arrives in ApiObserver.onNext instead of onError.
     */
    public Observable<Result<ResponseBody>> likeWithoutFeedback(EmployeeGoalNote note) {
        return apiService.likeWithoutFeedbackRequest(note, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * LoginInput is split into email and password; no token is sent, and the returned AuthToken is
     * not stored here.
     */
    public Observable<Result<AuthToken>> login(LoginInput loginInput) {
        return this.apiService.login(loginInput.email(), loginInput.password(),
                "YOUR_CLIENT_ID").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the current token; the session store is not cleared by this method.
     */
    public Observable<ResponseBody> logout() {
        return this.apiService.logout(getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ApiService takes the survey id first and the request body second, the reverse of this
     * method's parameters.
     */
    public Observable<Survey> modifyPoll(ModifyPollRequest takePollRequest, int surveyId) {
        return apiService.modifyPoll(surveyId, takePollRequest, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The notification id goes to notificationRead together with the current token.
     */
    public Observable<ResponseBody> markNotificationRead(int notificationId) {
        return apiService.notificationRead(notificationId, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> markAllNotificationsRead() {
        return apiService.notificationReadAll(getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Typed as Result, like likeWithoutFeedback, so HTTP errors come through onNext.
     */
    public Observable<Result<ResponseBody>> passWithoutFeedback(EmployeeGoalNote note) {
        return apiService.passWithoutFeedbackRequest(note, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> requestFeedback(GoalSubjectRequest request) {
        return apiService.requestFeedback(request, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the reason and the phone number are taken from ContactRequest.
     */
    public Observable<Result<ResponseBody>> resendCode(ContactRequest contactRequest) {
        return apiService.resendCode(contactRequest.reason(),
                contactRequest.phoneNumber(), "YOUR_CLIENT_ID").subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread());
    }

    /**
     * Result of Void: a successful response carries no body to read.
     */
    public Observable<Result<Void>> respondPoll(RespondPollRequest respondPollRequest, int id) {
        return apiService.respondPoll(id, respondPollRequest, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the reset code and new password; the AuthToken it emits is not saved by this class.
     */
    public Observable<AuthToken> setPassword(PasswordResetRequest passwordResetRequest) {
        return apiService.setPassword(passwordResetRequest.code(),
                passwordResetRequest.password(), "YOUR_CLIENT_ID").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the OTP and the client id; the emitted AuthToken is not saved here.
     */
    public Observable<AuthToken> validateOtp(ValidateOtpRequest validateOtpRequest) {
        return apiService.validateOtp(validateOtpRequest.otp(), "YOUR_CLIENT_ID")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up an account by username without a token.
     */
    public Observable<Account> verifyCode(String username) {
        return apiService.verifyCode(username,
                "YOUR_CLIENT_ID").subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread());
    }

    /**
     * Needs the current token; the AuthToken it emits is not written back to the session store
     * here.
     */
    public Observable<AuthToken> changePassword(ChangePassword newRequest) {
        return this.apiService.changePassword(newRequest, getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Result-typed and unauthenticated, so an unknown username surfaces through onNext rather than
     * onError.
     */
    public Observable<Result<ResponseBody>> checkEmail(String username) {
        return this.apiService.checkEmail(username, "YOUR_CLIENT_ID")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The employee id is passed before the request body.
     */
    public Observable<ResponseBody> createPoll(CreatePollRequest createPollRequest, int employeeId) {
        return apiService.createPoll(employeeId, createPollRequest, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> forgotPassword(String username) {
        return this.apiService.forgotPassword(username, "YOUR_CLIENT_ID")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The badge id and the token are forwarded in that order.
     */
    public Observable<BadgeProgress> getBadgeDetail(int badgetId) {
        return apiService.getBadgeDetail(badgetId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<MediaItem>> getBadges() {
        return apiService.getBadges(getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<FeedbackSummary>> getCardCompetencies(int competencyId) {
        return apiService.getCardCompetencies(competencyId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the fixed string "team" between the employee id and the token.
     */
    public Observable<List<EmployeeDetail>> getColleagues(int employeeId) {
        return apiService.getColleagues(employeeId, "team", getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Skill>> getCompetencies() {
        return apiService.getCompetencies(getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to getCompetenciesDetail, whose name differs from this method's.
     */
    public Observable<InformationLevels> getCompetencyDetail(int competencyId) {
        return apiService.getCompetenciesDetail(competencyId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<BadgeProgress2>> getEmployeeBadges(int userId) {
        return apiService.getEmployeeBadges(userId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<CompetencyProgress>> getEmployeeCompetencies(int userId) {
        return apiService.getEmployeeCompetencies(userId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards to getEmployeeCurrent with the current token.
     */
    public Observable<Requester> getCurrentEmployee() {
        return apiService.getEmployeeCurrent(getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * pageNumber and limit are boxed Integers and are passed through without a null check.
     */
    public Observable<Result<List<Requester>>> getEmployees(String searchText, Integer pageNumber, Integer limit, boolean isPrivate) {
        return apiService.getEmployees(searchText, pageNumber, limit, isPrivate, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Result-typed paging by offset and limit, so HTTP errors come through onNext.
     */
    public Observable<Result<List<InboxItem>>> getFeedBoxRequests(int offset, int limit) {
        return apiService.getFeedBoxRequests(offset, limit, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FeedbackRequestResponse> getFeedbackRequest(int feedbackId) {
        return apiService.getFeedbackRequest(feedbackId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FeedbackRequestDetail> getFeedbackRequestDetail(int requesterId) {
        return apiService.getFeedbackRequestDetail(requesterId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<KpiItem>> getKpis(int year) {
        return apiService.getKpis(year, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The count is emitted as a String, not parsed into a number.
     */
    public Observable<String> getNotificationCount(int id) {
        return apiService.getNotificationCount(id, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list arrives as a raw JsonElement inside a Result, leaving parsing to the caller.
     */
    public Observable<Result<JsonElement>> getNotificationList(int page, int numberOfChars, int pageId) {
        return apiService.getNotificationList(page, numberOfChars, pageId, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Poll> getPollDetail(int id) {
        return this.apiService.getPollDetail(id, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unauthenticated; sends the username and the client id.
     */
    public Observable<RouteInfo> getRouteInfo(String username) {
        return apiService.getRouteInfo(username, "YOUR_CLIENT_ID").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All four filters are forwarded in the same order before the token.
     */
    public Observable<Result<List<PerformanceReview>>> getTemplates(boolean showHidden, int pageId, int pageSize, int voucherType) {
        return apiService.getTemplates(showHidden, pageId, pageSize, voucherType, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getWeightedPoint(int value) {
        return apiService.getWeightedPoint(value, getToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same endpoint as likeFeedback, but with an EmptyModel body.
     */
    public Observable<ResponseBody> likeFeedbackWithRequest(int taskId, EmptyModel note) {
        return apiService.giveFeedbackLike(taskId, note, getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The competency calls of the feedback cards return a Call, which the caller enqueues itself;
     * likeCompetency and likeCompetencyWithNote use the same endpoint, with an EmptyModel or a Note
     * body.
     */
    public Call<ResponseBody> likeCompetency(int competencyId, EmptyModel body) {
        return apiService.likeCompetency(competencyId, body, getToken());
    }

    /**
     * No scheduler is applied to Call methods, so the thread depends on whether the caller
     * executes or enqueues them.
     */
    public Call<ResponseBody> likeCompetencyWithNote(int competencyId, Note note) {
        return apiService.likeCompetency(competencyId, note, getToken());
    }

    /**
     * passCompetency and passCompetencyWithNote share one endpoint; this one sends an EmptyModel.
     */
    public Call<ResponseBody> passCompetency(int competencyId, EmptyModel body) {
        return apiService.passCompetency(competencyId, body, getToken());
    }

    /**
     * Same endpoint as passCompetency, with a Note as the body.
     */
    public Call<ResponseBody> passCompetencyWithNote(int competencyId, Note note) {
        return apiService.passCompetency(competencyId, note, getToken());
    }
}
