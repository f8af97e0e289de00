package poll;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.PerformanceReview;
import app.network.ApiObserver;
import app.network.ApiService2;
import mvp.BasePresenter;
import retrofit2.adapter.rxjava2.Result;

/**
 * Loads poll templates, or the polls the user created from them, one page at a time.
 */
public class PollPresenter extends BasePresenter<PollViewActions> {

    private final ApiService2 api;

    public PollPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    /**
     * With isTemplate the templates of the poll type are listed, otherwise the user's own polls of
     * that type. Pages start at 1.
     */
    public void loadPolls(Boolean isTemplate, int type, int page, int pageSize) {
        ApiObserver<Result<List<PerformanceReview>>> observer = new ApiObserver<Result<List<PerformanceReview>>>() {
            @Override
            protected void onSuccess(Result<List<PerformanceReview>> result) {
                // A Result without a response carries the network failure instead.
                if (result.isError()) {
                    getView().showPollError(result.error().getMessage());
                    return;
                }
                getView().showPolls(result.response().body());
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showPollError(error.getResultMessage());
            }
        };

        // getTemplates takes the type last. Each call is independent of the others, so no page
        // cancels another. For example, page 2 with pageSize 20 asks for items 21 to 40.
        disposables.add(api.getTemplates(isTemplate, page, pageSize, type).subscribeWith(observer));
    }
}
