/*
 * Span lookup that gives a WrappedAdapter's footer row every span of the grid and leaves all other
 * positions to the lookup it wraps.
 */
package jaltevio;

import androidx.recyclerview.widget.GridLayoutManager;

class FooterAwareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final GridLayoutManager.SpanSizeLookup delegate;
    private final SpanCounter spanCounter;
    private final WrappedAdapter wrappedAdapter;

    public FooterAwareSpanSizeLookup(GridLayoutManager.SpanSizeLookup delegate, SpanCounter spanCounter, WrappedAdapter wrappedAdapter){
        this.delegate = delegate;
        this.spanCounter = spanCounter;
        this.wrappedAdapter = wrappedAdapter;
    }

    @Override
    public int getSpanSize(int position) {
        // With a span count of 3, the footer returns 3 and so fills a row by itself.
        if (wrappedAdapter.isFooterPosition(position))
            return spanCounter.getSpanCount();
        return delegate.getSpanSize(position);
    }

    public GridLayoutManager.SpanSizeLookup getDelegate() {
        return this.delegate;
    }
}
