/*
 * Creates and binds the footer row that WrappedAdapter shows after the list items; DEFAULT
 * inflates a fixed pagination footer layout and binds nothing.
 */
package jaltevio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.R;

public interface FooterFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    FooterFactory DEFAULT = new FooterFactory() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_footer, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(footerView) {};
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    };
}
