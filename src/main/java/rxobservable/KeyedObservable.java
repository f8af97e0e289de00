package rxobservable;

import io.reactivex.p_2;

public abstract class KeyedObservable<K, T> extends p_2<T> {

    final K key;

    /**
     * The key is fixed at construction, and nothing here rejects null.
     */
    protected KeyedObservable(K key) {
        this.key = key;
    }
}
