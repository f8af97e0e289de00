/*
 * Adds paging to a RecyclerView. After every scroll and every data change, it compares the visible
 * position with the item count and asks a PaginationListener for the next page once the end is
 * within a threshold. When enabled, it also swaps in a WrappedAdapter that appends a footer row
 * while the listener reports more items. For grids it installs a span lookup that gives that
 * footer a whole row. The Builder checks that an adapter and a layout manager are already set,
 * because the constructor reads both. detach reverses the listener, adapter and span-lookup
 * changes.
 */
package jaltevio;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import pagination.PaginationHelper;

/**
 * Calls callback.loadNextPage() when the last visible item comes within threshold of the end. When
 * enabled, it also wraps the adapter to show a footer while more items remain.
 */
public final class LoadMoreHelper extends PaginationHelper {
    private final RecyclerView recyclerView;
    private final PaginationListener callback;
    private final int threshold;

    /**
     * Null when the helper was built disabled; setHasMoreDataToLoad checks for that, and the data
     * observer is registered only when this is set.
     */
    private WrappedAdapter wrappedAdapter;
    private FooterAwareSpanSizeLookup spanSizeLookup;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            tryLoadMore();
        }
    };

    /**
     * Registered on the original adapter, not the wrapper. It replays each change on the wrapper
     * so the RecyclerView sees it at the same positions, which match because the footer only ever
     * sits after the last original item. It then refreshes the footer and retries loading.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrappedAdapter.notifyDataSetChanged();
            refreshLoadMoreState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrappedAdapter.notifyItemRangeChanged(positionStart, itemCount);
            refreshLoadMoreState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            wrappedAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            refreshLoadMoreState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrappedAdapter.notifyItemRangeInserted(positionStart, itemCount);
            refreshLoadMoreState();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrappedAdapter.notifyItemMoved(fromPosition, toPosition);
            refreshLoadMoreState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrappedAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            refreshLoadMoreState();
        }
    };

    LoadMoreHelper(RecyclerView recyclerView, PaginationListener callback,
                    int threshold, boolean isLoadMoreEnabled, FooterFactory footerFactory, SpanCounter spanCounter) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.threshold = threshold;

        // The scroll listener is added whether or not paging is enabled, so a disabled helper
        // still requests pages on scroll but shows no footer.
        this.recyclerView.addOnScrollListener(scrollListener);
        if (isLoadMoreEnabled) {
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            this.wrappedAdapter = new WrappedAdapter(adapter, footerFactory);
            this.wrappedAdapter.setShowFooter(!callback.hasLoadedAllItems());
            adapter.registerAdapterDataObserver(dataObserver);
            this.recyclerView.setAdapter(wrappedAdapter);

            // GridLayoutManager extends LinearLayoutManager, so grids also pass the check in
            // tryLoadMore; here the current lookup is kept as the delegate, and the footer gets
            // spanCounter.getSpanCount() spans.
            if (this.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                this.spanSizeLookup = new FooterAwareSpanSizeLookup(((GridLayoutManager) recyclerView.getLayoutManager()).getSpanSizeLookup(), spanCounter, wrappedAdapter);
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(spanSizeLookup);
            }
        }

        // In case we can load more from the beginning
        tryLoadMore();
    }

    /**
     * 加载更多
     */
    private void tryLoadMore() {
        // lastVisibleItem is filled with the first visible position. Example: itemCount 20,
        // childCount 6, first visible 10 and threshold 5 give 20 - 6 = 14 <= 15, so a page is
        // requested; with first visible 8, 14 > 13 and nothing happens.
        int lastVisibleItem = 0;
        int childCount = recyclerView.getChildCount();
        int itemCount = recyclerView.getLayoutManager().getItemCount();

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            if (recyclerView.getLayoutManager().getChildCount() > 0) {
                lastVisibleItem = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
            }
        } else {
            // The constructor calls this method, so building the helper with any other layout
            // manager throws here.
            throw new IllegalStateException("LayoutManager needs to subclass LinearLayoutManager or StaggeredGridLayoutManager");
        }

        // An empty list also requests a page, so the first page can be fetched right after attach.
        // No request is made while one is loading or once all items are loaded, which keeps scroll
        // events from repeating the call.
        if ((itemCount - childCount <= lastVisibleItem + threshold || itemCount == 0) && !callback.isLoading() && !callback.hasLoadedAllItems()) {
            callback.loadNextPage();
        }
    }

    private void refreshLoadMoreState() {
        // The footer is brought in line with hasLoadedAllItems before the check, so it disappears
        // once the last page arrives.
        wrappedAdapter.setShowFooter(!callback.hasLoadedAllItems());
        tryLoadMore();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void swapAdapter(final RecyclerView.Adapter adapter) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            // The first visible position and its pixel offset are recorded before setAdapter
            // resets the layout, so the view can be put back where it was.
            final int firstVisiblePosition = linearManager.findFirstVisibleItemPosition();
            final View firstVisibleChildView = layoutManager.findViewByPosition(firstVisiblePosition);
            int firstVisibleChildLeft = 0;
            int firstVisibleChildTop = 0;
            if (firstVisibleChildView != null && !linearManager.getReverseLayout()) {
                firstVisibleChildLeft = firstVisibleChildView.getLeft();
                firstVisibleChildTop = firstVisibleChildView.getTop();
            } else if (firstVisibleChildView != null) {
                firstVisibleChildLeft = firstVisibleChildView.getRight() - recyclerView.getWidth();
                firstVisibleChildTop = firstVisibleChildView.getBottom() - recyclerView.getHeight();
            }
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(firstVisiblePosition);
            // Example: a first child with top -40 gives scrollBy(0, 40), which moves the item from
            // the top edge back up to where it was.
            recyclerView.scrollBy(-firstVisibleChildLeft, -firstVisibleChildTop);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // The Handler below is built without a looper, so it binds to the calling thread's
            // looper, and the span reset runs after the current message finishes.
            recyclerView.setAdapter(adapter);
            // invalidateSpanAssignments() is posted to run later rather than called at once.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                }
            });
        }
    }

    @Override
    public void setHasMoreDataToLoad(boolean enabled) {
        if (wrappedAdapter != null) {
            wrappedAdapter.setShowFooter(enabled);
        }
    }

    @Override
    public void detach() {
        recyclerView.removeOnScrollListener(scrollListener);
        // If the RecyclerView no longer shows the wrapper, the observer is not removed and no
        // adapter is swapped back.
        if (recyclerView.getAdapter() instanceof WrappedAdapter) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> original = ((WrappedAdapter) recyclerView.getAdapter()).getWrapped();
            // Unregistered first, so changes to the original adapter are no longer replayed on a
            // wrapper that is about to be dropped.
            original.unregisterAdapterDataObserver(dataObserver);

            // Put the original adapter back, keeping the scroll position
            swapAdapter(original);
        }

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            if (spanSizeLookup != null){
                GridLayoutManager.SpanSizeLookup layoutLookup = spanSizeLookup.getDelegate();
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(layoutLookup);
            }
        }
    }


    /**
     * Use this builder to configure the LoadMoreHelper.
     */

    public static class Builder {
        private final RecyclerView recyclerView;
        private final PaginationListener callback;
        private int  threshold = 5;
        private boolean enabled = true;
        private FooterFactory footerFactory;
        private SpanCounter spanCounter;

        /**
         * Creates an instance of this {@link Builder}.
         *
         * @param recyclerView A RecyclerView which will be enhanced by LoadMoreHelper
         * @param callback     LoadMoreHelper's main purpose is calling this method when new data
         *                     is needed
         */
        public Builder(RecyclerView recyclerView, PaginationListener callback) {
            this.recyclerView = recyclerView;
            this.callback = callback;
        }

        /**
         * Defines, if LoadMoreHelper is initially enabled, which is true by default.
         *
         * @param enabled true in case LoadMoreHelper is enabled, false otherwise.
         */
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public PaginationHelper build() {
            // Both checks matter because the constructor wraps the adapter and tryLoadMore
            // dereferences the layout manager.
            if (recyclerView.getAdapter() == null) {
                throw new IllegalStateException("Adapter needs to be set!");
            }

            if (recyclerView.getLayoutManager() == null) {
                throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
            }

            if (footerFactory == null){
                footerFactory = FooterFactory.DEFAULT;
            }

            if (spanCounter == null){
                spanCounter = new GridSpanCounter(recyclerView.getLayoutManager());
            }

            return new LoadMoreHelper(recyclerView, callback, threshold, enabled, footerFactory, spanCounter);
        }

        public Builder setLoadingListItemCreator(FooterFactory footerFactory){
            this.footerFactory = footerFactory;
            return this;
        }

        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }
    }
}
