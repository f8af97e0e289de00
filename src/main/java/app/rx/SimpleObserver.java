package app.rx;

import io.reactivex.Observable;

/**
 * This is an abstract base, so subclasses supply every callback. It adds no behaviour of its own.
 */
public abstract class SimpleObserver<T> extends Observable<T> {

}
