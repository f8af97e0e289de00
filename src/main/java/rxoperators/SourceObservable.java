package rxoperators;

import org.reactivestreams.Publisher;

/**
 * A ReactiveObservable that publishes a known source: ReactiveObservable.refCount shares a
 * SafeObservable over that source instead.
 */
public interface SourceObservable<T> {

    /**
     * When shared that way, subscribed once per connection, not once per subscriber.
     */
    Publisher<T> getSource();
}
