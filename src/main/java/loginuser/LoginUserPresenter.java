package loginuser;

import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import com.google.gson.Gson;

import data.ApiCallAdapterFactory;

import mvp.BasePresenter;

import responses.RouteInfo;

import session.SessionManager;

/**
 * First part of the username step: finds the route that serves the user's organisation and keeps
 * it, so that the requests that follow go to its addresses and its password settings apply.
 */
public class LoginUserPresenter extends BasePresenter<LoginUserView> {

    private final ApiService2 api;
    private final SessionManager session;
    private final ApiCallAdapterFactory urlStore;

    public LoginUserPresenter(ApiService2 api, Gson parser, SessionManager session, ApiCallAdapterFactory urlStore) {
        this.api = api;
        this.session = session;
        this.urlStore = urlStore;
    }

    /**
     * email is final so the observer can pass it on to onEmailConfirmed.
     */
    public void checkUser(final String email) {
        ApiObserver<RouteInfo> observer = new ApiObserver<RouteInfo>() {
            @Override
            protected void onSuccess(RouteInfo routeInfo) {
                // Both stores are written before the view moves on. The next request then already
                // goes to the route's addresses with its password settings.
                urlStore.save(routeInfo);
                session.save(routeInfo);
                getView().onEmailConfirmed(email);
            }

            @Override
            protected void showError(Result error) {
                // An unknown user gets the server's message.
                getView().onUserCheckError(error.getResultMessage());
            }
        };

        // Added to disposables so a detached view gets no answer.
        disposables.add(api.getRouteInfo(email).subscribeWith(observer));
    }
}
