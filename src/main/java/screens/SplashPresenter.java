package screens;

import app.feedback.Requester;
import app.network.ApiService2;

import mvp.BasePresenter;

import session.SessionManager;

/**
 * Opens the dashboard for a user who is still signed in: the profile is loaded again and stored
 * in the session first, since the dashboard reads it from there.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    protected final ApiService2 api;
    protected final SessionManager session;

    public SplashPresenter(ApiService2 api, SessionManager session) {
        this.api = api;
        this.session = session;
    }

    public void openDashboard() {
        disposables.add(api.getCurrentEmployee().subscribe(this::onProfileLoaded, this::onProfileFailed));
    }

    private void onProfileLoaded(Requester requester) {
        session.save(requester);
        getView().navigateToDashboard();
    }

    /**
     * The splash stays up with the message; the user starts the app again to retry.
     */
    private void onProfileFailed(Throwable error) {
        getView().showError(error.getMessage());
    }
}
