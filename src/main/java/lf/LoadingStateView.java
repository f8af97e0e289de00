package lf;

/**
 * A screen told when one of its requests starts and ends.
 */
public interface LoadingStateView {
    /**
     * True when a request starts, false once it has ended.
     */
    void setLoadingState(boolean loading);
}
