/*
 * Abstract RxJava Observer base with no methods; concrete subclasses implement every callback.
 */
package app.rx;

import io.reactivex.Observer;

public abstract class SimpleObserver<T> implements Observer<T> {

}
