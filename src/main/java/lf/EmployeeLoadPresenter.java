package lf;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.Requester;
import app.network.ApiObserver;
import app.network.ApiService2;

import io.reactivex.disposables.Disposable;

import mvp.BasePresenter;

import retrofit2.adapter.rxjava2.Result;

/**
 * Searches the employees to pick from, by name or e-mail.
 */
public class EmployeeLoadPresenter extends BasePresenter<SelectEmployeeView> {

    /**
     * A search shows the first page of matches; loading everyone asks for one page that holds the
     * whole organisation.
     */
    private static final int SEARCH_LIMIT = 20;
    private static final int ALL_LIMIT = 1000;

    private final ApiService2 api;
    /**
     * The search still running; a new search ends it, so an older answer cannot replace the
     * results of the text typed last.
     */
    private Disposable search;

    public EmployeeLoadPresenter(ApiService2 apiService, Gson jsonParser) {
        this.api = apiService;
    }

    /**
     * With isPrivate only the user's own team is searched; with loadAll every match is given in one
     * list instead of the first page.
     */
    public void loadEmployees(String searchText, boolean isPrivate, boolean loadAll) {
        // Removing it from the CompositeDisposable also disposes it, so the older search's answer
        // never reaches the view.
        if (search != null) {
            disposables.remove(search);
        }
        getView().showProgress();

        ApiObserver<Result<List<Requester>>> observer = new ApiObserver<Result<List<Requester>>>() {
            @Override
            protected void onSuccess(Result<List<Requester>> result) {
                // A Result holds either the response or the network error that took its place;
                // that error's own message is shown.
                if (result.isError()) {
                    getView().showEmployeeError(result.error().getMessage());
                } else {
                    getView().showEmployees(result.response().body());
                }
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showEmployeeError(error.getResultMessage());
            }
        };

        // Always page 1. For example, a search asks for 20 matches and loading everyone asks for
        // 1000. The subscription is kept so the next call can end it.
        search = api.getEmployees(searchText, 1, loadAll ? ALL_LIMIT : SEARCH_LIMIT, isPrivate).subscribeWith(observer);
        disposables.add(search);
    }
}
