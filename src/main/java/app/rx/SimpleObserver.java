package app.rx;

import io.reactivex.h_2;

/**
 * This is an abstract base, so subclasses supply every callback. It adds no behaviour of its own.
 */
public abstract class SimpleObserver<T> extends h_2<T> {

}
