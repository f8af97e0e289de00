/*
 * Reports the grid's span count, read once from a GridLayoutManager at construction, or 1 for any
 * other layout manager; later span changes are not seen.
 */
package jaltevio;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class GridSpanCounter implements
        SpanCounter {

    private final int spanCount;

    public GridSpanCounter(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = (((GridLayoutManager) layoutManager).getSpanCount());
        } else {
            spanCount = 1;
        }
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
