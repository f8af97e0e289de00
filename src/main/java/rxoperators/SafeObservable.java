package rxoperators;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import rxobservable.ReactiveObservable;

/**
 * Publishes one source to all its subscribers: the source is subscribed once, on connect
 * (subscribeActual with a Consumer), and subscribers see the items emitted from then on.
 */
public final class SafeObservable<T> extends ReactiveObservable<T> {

    private final ConnectableFlowable<T> published;

    public SafeObservable(Publisher<T> source) {
        // publish() subscribes to the source only on connect; items emitted before a subscriber
        // joins are not replayed to it.
        published = Flowable.fromPublisher(source).publish();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        published.subscribe(subscriber);
    }

    @Override
    public void subscribeActual(Consumer<? super Disposable> connection) {
        // The Consumer gets the connection's Disposable; disposing it unsubscribes from the
        // source.
        published.connect(connection);
    }
}
