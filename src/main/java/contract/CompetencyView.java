package contract;

import java.util.List;

import app.feedback.MediaItem;

/**
 * The badges screen as SummaryPresenter sees it: it receives every badge definition.
 */
public interface CompetencyView {
    void onBadgeSummariesLoaded(List<MediaItem> badgeInfoList);

    /**
     * True before the request, false once the observer stops loading.
     */
    void onLoadingChanged(boolean loading);

    void showError(String message);
}
