/*
 * Sends a poll-creation request based on a template and moves the CreatePollView through loading,
 * success or error. createPoll shows loading, subscribes an observer and keeps the subscription.
 * onSuccess, showError and the connection-error branch of onError each turn the loading state off
 * before they show their result.
 */
package gf;

import com.google.gson.Gson;

import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.CreatePollRequest;
import lf.CreatePollView;
import mvp.BasePresenter;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Creates polls from a template: one for each target employee, answered by the chosen employees.
 */
public class CreatePollPresenter extends BasePresenter<CreatePollView> {

    private final ApiService2 api;

    public CreatePollPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void createPoll(CreatePollRequest request, int templateId) {
        getView().showLoading();
        getView().setLoadingState(true);

        ApiObserver<ResponseBody> observer = new ApiObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                getView().setLoadingState(false);
                getView().showSuccess();
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().setLoadingState(false);
                getView().showError(error.getResultMessage());
            }

            @Override
            public void onError(Throwable e) {
                // Server refusals come with their message through showError; a failed connection
                // is reported here.
                if (!(e instanceof HttpException) && !(e instanceof NullPointerException)) {
                    getView().setLoadingState(false);
                    getView().showError(e.getMessage());
                }
                super.onError(e);
            }
        };

        disposables.add(api.createPoll(request, templateId).subscribeWith(observer));
    }
}
