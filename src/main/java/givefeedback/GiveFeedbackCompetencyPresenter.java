package givefeedback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.feedback.FeedbackSummary;
import app.network.ApiObserver;
import app.network.ApiService2;

import feedback.MessageView;

import mvp.BasePresenter;

/**
 * Loads the competency cards of a feedback request that are still to be answered.
 */
public class GiveFeedbackCompetencyPresenter extends BasePresenter<MessageView> {

    private final ApiService2 api;

    public GiveFeedbackCompetencyPresenter(ApiService2 apiService, Gson jsonParser) {
        this.api = apiService;
    }

    public void loadCompetencies(int feedbackId) {
        ApiObserver<List<FeedbackSummary>> observer = new ApiObserver<List<FeedbackSummary>>() {
            @Override
            protected void onSuccess(List<FeedbackSummary> cards) {
                // Cards answered in an earlier visit are left out; the screen removes each card it
                // answers from this list.
                ArrayList<FeedbackSummary> open = new ArrayList<>();
                // Keeps the server's order; if every card is completed, the view gets an empty
                // list.
                for (FeedbackSummary card : cards) {
                    if (!card.isCompleted()) {
                        open.add(card);
                    }
                }
                getView().showCards(open);
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showMessage(error.getResultMessage());
            }
        };

        // The feedback id selects the request whose competency cards are loaded.
        disposables.add(api.getCardCompetencies(feedbackId).subscribeWith(observer));
    }
}
