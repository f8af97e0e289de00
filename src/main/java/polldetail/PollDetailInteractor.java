/*
 * Sends a RespondPollRequest for a poll id and reports to PollSubmitView in three ways.
 * onSubmitSuccess is called when the call gets a response. showMessage is called when retrofit's
 * Result holds a failure instead. showError is called with the server's message when ApiObserver
 * reports an error.
 */
package polldetail;

import com.google.gson.Gson;

import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.RespondPollRequest;
import mvp.BasePresenter;
import retrofit2.adapter.rxjava2.Result;

/**
 * Sends the answers to a whole poll in one request.
 */
public class PollDetailInteractor extends BasePresenter<PollSubmitView> {

    private final ApiService2 api;

    public PollDetailInteractor(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void submitResponse(RespondPollRequest request, int pollId) {
        // Called before subscribing, so the view is already in its loading state when any outcome
        // arrives.
        getView().showLoading();

        ApiObserver<Result<Void>> observer = new ApiObserver<Result<Void>>() {
            @Override
            protected void onSuccess(Result<Void> result) {
                // A Result without a response carries the network failure instead.
                if (result.isError()) {
                    getView().showMessage(result.error().getMessage());
                    return;
                }
                getView().onSubmitSuccess();
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showError(error.getResultMessage());
            }
        };

        // The poll id is passed to the call alongside the request body.
        disposables.add(api.respondPoll(request, pollId).subscribeWith(observer));
    }
}
