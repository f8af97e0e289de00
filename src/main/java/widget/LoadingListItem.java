package widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.R;

import jaltevio.FooterFactory;

/**
 * The spinner row the paged lists (home feed, notifications, polls) show under their items while
 * the next page loads.
 */
public class LoadingListItem implements FooterFactory {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_footer, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row holds only a spinner, so there is nothing to bind.
    }
}
