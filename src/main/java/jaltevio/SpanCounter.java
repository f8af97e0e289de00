/*
 * Supplies the span count that footer rows take in a grid.
 */
package jaltevio;

public interface SpanCounter {

    int getSpanCount();
    
}
