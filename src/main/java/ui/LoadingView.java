package ui;

/**
 * A view that shows a loading state while a request runs; ApiObserver turns it on and off.
 */
public interface LoadingView {
    /**
     * True when a request starts and false when it ends.
     */
    void setLoading(boolean loading);
}
