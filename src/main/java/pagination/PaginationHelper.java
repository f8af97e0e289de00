package pagination;

import androidx.recyclerview.widget.RecyclerView;

import jaltevio.LoadMoreHelper;

/**
 * Paged loading on a RecyclerView: asks its listener for the next page as the end of the list
 * comes near, and shows a loading row after the items while more remain. Built with
 * {@code PaginationHelper.with(recyclerView, listener)}, then the builder's setThreshold,
 * setEnabled (the loading row) and setLoadingListItemCreator, then build().
 */
public abstract class PaginationHelper {

    /**
     * What the helper asks of the screen that loads the pages.
     */
    public interface PaginationListener {
        void loadNextPage();

        /**
         * True while the screen has a page request under way.
         */
        boolean isLoading();

        /**
         * True once the screen holds every item; the screen decides when that is.
         */
        boolean hasLoadedAllItems();
    }

    /**
     * Returns the builder only; the threshold, loading row and row creator are set on it before
     * build().
     */
    public static LoadMoreHelper.Builder with(RecyclerView recyclerView, PaginationListener listener) {
        return new LoadMoreHelper.Builder(recyclerView, listener);
    }

    /**
     * Shows or hides the loading row after the items.
     */
    public abstract void setHasMoreDataToLoad(boolean enabled);

    /**
     * Stops listening to the RecyclerView and puts its own adapter back.
     */
    public abstract void detach();
}
