/*
 * Builds a GoalSubjectRequest from the subject, the employee ids and the goal ids, sends it with
 * ApiService2.requestFeedback, and reports the outcome to the attached ProgressView. Any answer
 * body leads to hideProgress; an error from ApiObserver leads to showRootError with that error's
 * result message.
 */
package lf;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.GoalSubjectRequest;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

/**
 * Sends a feedback request: one subject, asked of the chosen employees about the chosen goals of
 * the user.
 */
public class ResultPresenter extends BasePresenter<ProgressView> {

    private final ApiService2 api;

    public ResultPresenter(ApiService2 apiService, Gson jsonParser) {
        this.api = apiService;
    }

    /**
     * The id lists go into the request as given; nothing here checks them for emptiness or
     * duplicates.
     */
    public void submit(String subject, ArrayList<Integer> employeeIds, ArrayList<Integer> goalIds) {
        GoalSubjectRequest request = GoalSubjectRequest.builder()
                .subject(subject)
                .employeeIds(employeeIds)
                .employeeGoalsIds(goalIds)
                .build();

        ApiObserver<ResponseBody> observer = new ApiObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody response) {
                getView().hideProgress();
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showRootError(error.getResultMessage());
            }
        };

        // The subscription is kept in disposables, so detachView disposes it and no outcome
        // reaches a view that has gone.
        disposables.add(api.requestFeedback(request).subscribeWith(observer));
    }
}
