package hf;

import com.wellazo.buddyperformance.data.model.request.Survey;

import lf.LoadingStateView;

/**
 * The form that changes a poll the user created, as ModifyPollPresenter reports to it.
 */
public interface ModifyPollView extends LoadingStateView {
    /**
     * Called before the change is sent, together with the loading state.
     */
    void showProgress();

    void onSurveyModified(Survey survey);

    void showError(String message);
}
