package mvp;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the presenter's subscriptions. Detaching drops the view and clears
 * the subscriptions, so no result reaches a view that has gone; the presenter can be attached
 * again afterwards.
 */
public abstract class BasePresenter<V> {

    /**
     * Every request is added here so that detachView can cancel them all at once. clear() leaves
     * the container usable for a later attach.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /**
     * Same as attachView; detach and destroyView likewise both end in detachView.
     */
    public void attach(V view) {
        attachView(view);
    }

    public void detach() {
        detachView();
    }

    public void destroyView() {
        detachView();
    }

    /**
     * Null while no view is attached.
     */
    public V getView() {
        return view;
    }
}
