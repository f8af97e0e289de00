package presenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.feedback.InboxItem;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the feed box (the feedback requests and polls waiting for the user) page by page.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    private final ApiService2 api;

    public HomePresenter(ApiService2 api, Gson gson) {
        this.api = api;
    }

    /**
     * Pages start at 1. The server pages by offset and sends no count, so a full page means one
     * more page may follow and a short one is the last.
     */
    public void loadPage(final int page, final int pageSize) {
        // Offset for page p is (p - 1) * pageSize, e.g. page 3 of 20 starts at item 40.
        disposables.add(api.getFeedBoxRequests((page - 1) * pageSize, pageSize)
                .subscribeWith(new ApiObserver<retrofit2.adapter.rxjava2.Result<List<InboxItem>>>() {
                    @Override
                    protected void onSuccess(retrofit2.adapter.rxjava2.Result<List<InboxItem>> result) {
                        // A transport failure arrives as an error result, not through showError.
                        if (result.isError()) {
                            getView().onError(result.error().getMessage());
                            return;
                        }
                        // Copied into a new list that the view can keep.
                        List<InboxItem> items = new ArrayList<>(result.response().body());
                        // E.g. pageSize 20: 20 items on page 2 report 3 pages, 7 items report 2.
                        int numberOfPages = items.size() < pageSize ? page : page + 1;
                        // Items so far, e.g. 40 before page 3 plus this page's count.
                        getView().onPageLoaded(items, numberOfPages, (page - 1) * pageSize + items.size());
                    }

                    @Override
                    protected void showError(Result error) {
                        if (error != null) {
                            getView().onError(error.getResultMessage());
                        }
                    }
                }));
    }
}
