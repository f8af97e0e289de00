package rxoperators;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscriber;

import rxobservable.ReactiveObservable;

/**
 * Shares a ReactiveObservable while anyone listens: the first subscriber connects it, and the
 * connection is dropped when the last subscriber cancels.
 */
public final class HiddenObservable<T> extends Flowable<T> {

    private final Flowable<T> shared;

    public HiddenObservable(final ReactiveObservable<T> source) {
        // connect goes to the source's Consumer overload, subscribe to its Subscriber one;
        // refCount connects on the first subscriber and disconnects after the last cancels.
        shared = new ConnectableFlowable<T>() {
            @Override
            public void connect(Consumer<? super Disposable> connection) {
                source.subscribeActual(connection);
            }

            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        }.refCount();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        // Every subscriber joins the one shared connection.
        shared.subscribe(subscriber);
    }
}
