/*
 * Loads one badge's detail from the server and opens the badge dialog with it. A failed call shows
 * its Result's message, or nothing when that Result is null.
 */
package te;

import com.google.gson.Gson;

import app.feedback.BadgeProgress;
import app.feedback.BadgeProgress2;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

import xe.BadgeListener;

/**
 * Opens the badge a notification points at: loads its detail and hands it to the badge dialog.
 */
public class NotificationPresenter extends BasePresenter<BadgeListener> {

    private final ApiService2 api;

    public NotificationPresenter(ApiService2 api, Gson gson) {
        this.api = api;
    }

    public void loadDetail(int badgeId) {
        disposables.add(api.getBadgeDetail(badgeId).subscribeWith(new ApiObserver<BadgeProgress>() {
            @Override
            protected void onSuccess(BadgeProgress detail) {
                // The dialog takes a BadgeProgress2, so a new one is built from the loaded
                // BadgeProgress, and only badgeInfo and progress are copied across.
                BadgeProgress2 badge = new BadgeProgress2();
                badge.badgeInfo = detail.badgeInfo;
                badge.progress = detail.progress;
                getView().showBadgeDialog(badge);
            }

            @Override
            protected void showError(Result error) {
                if (error != null) {
                    getView().showErrorMessage(error.getResultMessage());
                }
            }
        }));
    }
}
