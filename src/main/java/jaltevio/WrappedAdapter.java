/*
 * Adapter that shows another adapter's items unchanged at the same positions and, while showFooter
 * is set, one extra row after them built by a FooterFactory. The footer gets its own item id and a
 * reserved view type, so its creation and binding go to the factory. Every other position, plus
 * the attach and detach callbacks, is forwarded to the wrapped adapter.
 */
package jaltevio;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

class WrappedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
    private final FooterFactory footerFactory;
    /**
     * Starts true; LoadMoreHelper sets the real value right after construction, and setShowFooter
     * notifies only on an actual change.
     */
    private boolean showFooter = true;

    public WrappedAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped, FooterFactory footerFactory) {
        this.wrapped = wrapped;
        this.footerFactory = footerFactory;
        // The stable-ids flag is copied from wrapped.hasStableIds().
        setHasStableIds(wrapped.hasStableIds());
    }

    /**
     * With 10 wrapped items and the footer shown, getItemCount is 11 and the footer sits at 10;
     * when hidden, -1 matches no position.
     */
    private int footerPosition() {
        return showFooter ? getItemCount() - 1 : -1;
    }

    void setShowFooter(boolean shouldShowFooter) {
        if (this.showFooter != shouldShowFooter) {
            this.showFooter = shouldShowFooter;
            if (this.showFooter) {
                // The footer's index equals the wrapped count, because it always follows the last
                // wrapped item.
                notifyItemInserted(wrapped.getItemCount());
            } else {
                notifyItemRemoved(wrapped.getItemCount());
            }
        }
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrapped() {
        return wrapped;
    }

    boolean isFooterPosition(int position) {
        return showFooter && position == footerPosition();
    }

    @Override
    public int getItemCount() {
        return showFooter ? wrapped.getItemCount() + 1 : wrapped.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return isFooterPosition(position) ? -1 : wrapped.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? Integer.MAX_VALUE - 50 : wrapped.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            footerFactory.bindViewHolder(holder, position);
        } else {
            wrapped.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A wrapped view type equal to this reserved value would also be routed to the footer
        // factory.
        if (viewType == Integer.MAX_VALUE - 50) {
            return footerFactory.createViewHolder(parent, viewType);
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }
}
