package app.network;

import com.wellazo.buddyperformance.data.api.ApiService;
import com.wellazo.buddyperformance.data.model.request.Survey;

import androidschedulers.MainThreadScheduler;

import d6.l_2;

import io.reactivex.h_2;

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

import retrofit2.adapter.rxjava2.Result;

import schedulers.ThreadSchedulers;

import session.SessionManager2;

/**
 * Thin wrapper over ApiService. Each call chains ThreadSchedulers.background() and
 * MainThreadScheduler.mainThread() onto the returned stream. Authenticated calls pass the token
 * read from the session store when the wrapper method is invoked. A stream built before the stored
 * token changes keeps sending the old token.
 */
public class ApiService2 {
    private ApiService apiService;
    private SessionManager2 tokenStore;

    public ApiService2(ApiService apiService, SessionManager2 tokenStore) {
        this.apiService = apiService;
        this.tokenStore = tokenStore;
    }

    /**
     * Reads the stored token on every call instead of caching it, so calls made after a save pick
     * up the new token.
     */
    private String getToken() {
        AuthToken token = tokenStore.getAuthToken();
        if (token != null)
            return token.getUserToken();

        // With no stored token, calls still go out, carrying an empty string as the token.
        return "";
    }

    /**
     * Sends a Note body. likeFeedbackWithRequest uses the same endpoint with an EmptyModel body.
     */
    public h_2<ResponseBody> likeFeedback(int taskId, Note note) {
        return apiService.giveFeedbackLike(taskId, note, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    /**
     * Sends an EmptyModel body. passFeedbackWithRequest uses the same endpoint with a Note body.
     */
    public h_2<ResponseBody> passFeedback(int taskId, EmptyModel note ) {
        return apiService.giveFeedbackPass(taskId, note, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    public h_2<ResponseBody> passFeedbackWithRequest(int taskId, Note note) {
        return apiService.giveFeedbackPass(taskId, note, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    /**
     * Returns a Result, so HTTP error codes reach ApiObserver.onNext rather than onError.
     */
    public h_2<Result<ResponseBody>> likeWithoutFeedback(EmployeeGoalNote note) {
        return apiService.likeWithoutFeedbackRequest(note, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    /**
     * Login and the other pre-session calls (resendCode, setPassword, validateOtp, verifyCode,
     * checkEmail, forgotPassword, getRouteInfo) pass the client id literal instead of a user
     * token. They work without a stored session.
     */
    public h_2<Result<AuthToken>> login(LoginInput loginInput) {
        return this.apiService.login(loginInput.email(), loginInput.password(),
                "YOUR_CLIENT_ID").r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<ResponseBody> logout() {
        return this.apiService.logout(getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<Survey> modifyPoll(ModifyPollRequest takePollRequest, int surveyId) {
        return apiService.modifyPoll(surveyId, takePollRequest, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    public h_2<ResponseBody> markNotificationRead(int notificationId) {
        return apiService.notificationRead(notificationId, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    public h_2<ResponseBody> markAllNotificationsRead() {
        return apiService.notificationReadAll(getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    public h_2<Result<ResponseBody>> passWithoutFeedback(EmployeeGoalNote note) {
        return apiService.passWithoutFeedbackRequest(note, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    public h_2<ResponseBody> requestFeedback(GoalSubjectRequest request) {
        return apiService.requestFeedback(request, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    /**
     * Only the reason and phone number from the request object are sent.
     */
    public h_2<Result<ResponseBody>> resendCode(ContactRequest contactRequest) {
        return apiService.resendCode(contactRequest.reason(),
                contactRequest.phoneNumber(), "YOUR_CLIENT_ID").r(ThreadSchedulers.background()).h(
                MainThreadScheduler.mainThread());
    }

    /**
     * The poll id goes as a separate argument, not inside the request body. The Void payload means
     * callers only learn success or failure from the Result.
     */
    public h_2<Result<Void>> respondPoll(RespondPollRequest respondPollRequest, int id) {
        return apiService.respondPoll(id, respondPollRequest, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    public h_2<AuthToken> setPassword(PasswordResetRequest passwordResetRequest) {
        return apiService.setPassword(passwordResetRequest.code(),
                passwordResetRequest.password(), "YOUR_CLIENT_ID").r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }

    public h_2<AuthToken> validateOtp(ValidateOtpRequest validateOtpRequest) {
        return apiService.validateOtp(validateOtpRequest.otp(), "YOUR_CLIENT_ID")
                .r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<Account> verifyCode(String username) {
        return apiService.verifyCode(username,
                "YOUR_CLIENT_ID").r(ThreadSchedulers.background()).h(
                MainThreadScheduler.mainThread());
    }

    public h_2<AuthToken> changePassword(ChangePassword newRequest) {
        return this.apiService.changePassword(newRequest, getToken())
                .r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<Result<ResponseBody>> checkEmail(String username) {
        return this.apiService.checkEmail(username, "YOUR_CLIENT_ID")
                .r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<ResponseBody> createPoll(CreatePollRequest createPollRequest, int employeeId) {
        return apiService.createPoll(employeeId, createPollRequest, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<ResponseBody> forgotPassword(String username) {
        return this.apiService.forgotPassword(username, "YOUR_CLIENT_ID")
                .r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<BadgeProgress> getBadgeDetail(int badgetId) {
        return apiService.getBadgeDetail(badgetId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<List<MediaItem>> getBadges() {
        return apiService.getBadges(getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<List<FeedbackSummary>> getCardCompetencies(int competencyId) {
        return apiService.getCardCompetencies(competencyId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<List<EmployeeDetail>> getColleagues(int employeeId) {
        // The colleague scope is always the fixed value "team".
        return apiService.getColleagues(employeeId, "team", getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<List<Skill>> getCompetencies() {
        return apiService.getCompetencies(getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<InformationLevels> getCompetencyDetail(int competencyId) {
        return apiService.getCompetenciesDetail(competencyId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<List<BadgeProgress2>> getEmployeeBadges(int userId) {
        return apiService.getEmployeeBadges(userId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<List<CompetencyProgress>> getEmployeeCompetencies(int userId) {
        return apiService.getEmployeeCompetencies(userId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<Requester> getCurrentEmployee() {
        return apiService.getEmployeeCurrent(getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    /**
     * The paging arguments are boxed Integers, so callers can pass null.
     */
    public h_2<Result<List<Requester>>> getEmployees(String searchText, Integer pageNumber, Integer limit, boolean isPrivate) {
        return apiService.getEmployees(searchText, pageNumber, limit, isPrivate, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    /**
     * Paged by offset and limit, whereas getNotificationList and getTemplates take page-style
     * arguments.
     */
    public h_2<Result<List<InboxItem>>> getFeedBoxRequests(int offset, int limit) {
        return apiService.getFeedBoxRequests(offset, limit, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<FeedbackRequestResponse> getFeedbackRequest(int feedbackId) {
        return apiService.getFeedbackRequest(feedbackId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<FeedbackRequestDetail> getFeedbackRequestDetail(int requesterId) {
        return apiService.getFeedbackRequestDetail(requesterId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<List<KpiItem>> getKpis(int year) {
        return apiService.getKpis(year, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<String> getNotificationCount(int id) {
        return apiService.getNotificationCount(id, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<Result<l_2>> getNotificationList(int page, int numberOfChars, int pageId) {
        return apiService.getNotificationList(page, numberOfChars, pageId, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<Poll> getPollDetail(int id) {
        return this.apiService.getPollDetail(id, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<RouteInfo> getRouteInfo(String username) {
        return apiService.getRouteInfo(username, "YOUR_CLIENT_ID").r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<Result<List<PerformanceReview>>> getTemplates(boolean showHidden, int pageId, int pageSize, int voucherType) {
        return apiService.getTemplates(showHidden, pageId, pageSize, voucherType, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    public h_2<String> getWeightedPoint(int value) {
        return apiService.getWeightedPoint(value, getToken()).r(ThreadSchedulers.background()).h(MainThreadScheduler.mainThread());
    }

    /**
     * Same endpoint as likeFeedback, but with an EmptyModel body instead of a Note.
     */
    public h_2<ResponseBody> likeFeedbackWithRequest(int taskId, EmptyModel note) {
        return apiService.giveFeedbackLike(taskId, note, getToken()).r(ThreadSchedulers.background())
                .h(MainThreadScheduler.mainThread());
    }


}
