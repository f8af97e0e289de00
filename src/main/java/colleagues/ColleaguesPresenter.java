/*
 * Asks the server for an employee's colleagues and hands either the list or the failure message to
 * the attached view.
 */
package colleagues;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.EmployeeDetail;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the team of an employee: the colleagues the server lists for them.
 */
public class ColleaguesPresenter extends BasePresenter<ColleaguesView> {

    private final ApiService2 api;

    public ColleaguesPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    /**
     * The view is looked up only when the response arrives. The subscription is kept in the
     * inherited disposables. The list, empty or not, goes to showColleagues unchanged, while a
     * failure passes only its result message on.
     */
    public void loadColleagues(int employeeId) {
        ApiObserver<List<EmployeeDetail>> observer = new ApiObserver<List<EmployeeDetail>>() {
            @Override
            protected void onSuccess(List<EmployeeDetail> colleagues) {
                getView().showColleagues(colleagues);
            }

            @Override
            protected void showError(Result error) {
                getView().showError(error.getResultMessage());
            }
        };

        disposables.add(api.getColleagues(employeeId).subscribeWith(observer));
    }
}
