package screens;

import app.feedback.Requester;
import app.network.ApiService2;

import com.google.gson.Gson;

import mvp.BasePresenter;

import session.SessionManager;

/**
 * Opens the dashboard for a signed-in user: the profile is loaded again and stored in the session
 * first, since the dashboard reads it from there. The splash screen uses it for a user who is
 * still signed in, the sign-in screens once a token has been stored.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    protected final ApiService2 api;
    protected final SessionManager session;

    /**
     * The Gson argument is not kept.
     */
    public SplashPresenter(ApiService2 api, Gson gson, SessionManager session) {
        this.api = api;
        this.session = session;
    }

    public void openDashboard() {
        // Errors go to onProfileFailed; without that handler RxJava would route a failure to its
        // global error handler.
        disposables.add(api.getCurrentEmployee().subscribe(this::onProfileLoaded, this::onProfileFailed));
    }

    private void onProfileLoaded(Requester requester) {
        session.save(requester);
        getView().navigateToDashboard();
    }

    /**
     * The screen stays up with the message; at the splash the user starts the app again to retry,
     * on a sign-in screen signs in again.
     */
    private void onProfileFailed(Throwable error) {
        // Throwable.getMessage can be null, so the view may get a null message.
        getView().showError(error.getMessage());
    }
}
