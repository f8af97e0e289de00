/*
 * Sends a pass for one employee goal with a note and tells the view how it ended. submitComment
 * builds an EmployeeGoalNote from the two ids and the note, subscribes an observer to
 * passWithoutFeedback and adds the subscription to the presenter's disposables.
 */
package competency;

import com.google.gson.Gson;

import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.EmployeeGoalNote;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;

/**
 * Passes an employee's competency goal without a feedback request, with an optional note.
 */
public class EmployeeSubmitter extends BasePresenter<EmployeeSubmitView> {

    private final ApiService2 api;

    public EmployeeSubmitter(ApiService2 apiService, Gson jsonParser) {
        this.api = apiService;
    }

    public void submitComment(int employeeId, int goalId, String note) {
        // The note is sent as given next to both ids, the same body shape that a like uses.
        EmployeeGoalNote body = EmployeeGoalNote.builder()
                .employeeId(employeeId)
                .employeeGoalId(goalId)
                .note(note)
                .build();

        ApiObserver<Result<ResponseBody>> observer = new ApiObserver<Result<ResponseBody>>() {
            @Override
            protected void onSuccess(Result<ResponseBody> result) {
                // A Result without a response is a call that did not reach the server.
                if (result.isError()) {
                    getView().showErrorMessage(result.error().getMessage());
                } else {
                    getView().showSuccessMessage();
                }
            }

            // Here the parameter is app.feedback.Result, named in full because the import makes
            // Result stand for Retrofit's wrapper that onSuccess receives.
            @Override
            protected void showError(app.feedback.Result error) {
                getView().showErrorMessage(error.getResultMessage());
            }
        };

        disposables.add(api.passWithoutFeedback(body).subscribeWith(observer));
    }
}
