/*
 * Sends changes to an existing poll and hands the server's updated Survey back to the
 * ModifyPollView. modifySurvey shows progress, sets the loading state and subscribes an observer.
 * onSuccess, showError and the non-HTTP branch of onError each clear the loading state before they
 * report.
 */
package hf;

import com.google.gson.Gson;
import com.wellazo.buddyperformance.data.model.request.Survey;

import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.ModifyPollRequest;
import mvp.BasePresenter;
import retrofit2.HttpException;

/**
 * Sends the changed period, target and responders of a poll the user created.
 */
public class ModifyPollPresenter extends BasePresenter<ModifyPollView> {

    private final ApiService2 api;

    public ModifyPollPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void modifySurvey(ModifyPollRequest request, int pollId) {
        getView().showProgress();
        getView().setLoadingState(true);

        ApiObserver<Survey> observer = new ApiObserver<Survey>() {
            @Override
            protected void onSuccess(Survey survey) {
                getView().setLoadingState(false);
                // The view receives the Survey that the server returns, not the request that was
                // sent.
                getView().onSurveyModified(survey);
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

        disposables.add(api.modifyPoll(request, pollId).subscribeWith(observer));
    }
}
