package mvp;

import ui.LoadingView;

/**
 * A presenter's view, which can be handed to ApiObserver as the loading view of its requests.
 */
public interface BaseView extends LoadingView {
    void showLoading(boolean loading);

    /**
     * Lets ApiObserver's loading calls reach showLoading without each view forwarding them itself.
     */
    @Override
    default void setLoading(boolean loading) {
        showLoading(loading);
    }
}
