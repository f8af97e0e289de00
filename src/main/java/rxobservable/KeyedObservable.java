/*
 * Flowable base class carrying a fixed key set at construction.
 */
package rxobservable;

import io.reactivex.Flowable;

public abstract class KeyedObservable<K, T> extends Flowable<T> {

    final K key;

    protected KeyedObservable(K key) {
        this.key = key;
    }
}
