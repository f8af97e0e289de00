/*
 * Fetches one Poll by id and passes it to the view's showPollDetails. Failures reach the view's
 * showError in two ways: ApiObserver's showError callback with the result message, or an onError
 * override that shows other throwables' own messages. The override then passes every throwable on
 * to ApiObserver's own handling.
 */
package polldetail;

import com.google.gson.Gson;

import app.feedback.Poll;
import app.network.ApiObserver;
import app.network.ApiService2;
import mvp.BasePresenter;
import retrofit2.HttpException;

/**
 * Loads one poll with its questions, their answers and labels.
 */
public class PollDetailPresenter extends BasePresenter<PollDetailView> {

    private final ApiService2 api;

    public PollDetailPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    /**
     * Each call subscribes anew, and detaching clears all of these subscriptions together.
     */
    public void getPollDetails(int pollId) {
        ApiObserver<Poll> observer = new ApiObserver<Poll>() {
            @Override
            protected void onSuccess(Poll poll) {
                getView().showPollDetails(poll);
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showError(error.getResultMessage());
            }

            @Override
            public void onError(Throwable e) {
                // Server refusals come with their message through showError; a failed connection
                // is reported here.
                if (!(e instanceof HttpException) && !(e instanceof NullPointerException)) {
                    getView().showError(e.getMessage());
                }
                // Runs for every throwable, after any message shown above, so ApiObserver's base
                // handling is never skipped.
                super.onError(e);
            }
        };

        disposables.add(api.getPollDetail(pollId).subscribeWith(observer));
    }
}
