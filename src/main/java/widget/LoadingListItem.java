package widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import jaltevio.FooterFactory;

/**
 * The spinner row the paged lists (home feed, notifications, polls) show under their items while
 * the next page loads.
 */
public class LoadingListItem implements FooterFactory {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Both methods pass straight to DEFAULT, so this row is built and bound exactly as DEFAULT
        // does it.
        return DEFAULT.createViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DEFAULT.bindViewHolder(holder, position);
    }
}
