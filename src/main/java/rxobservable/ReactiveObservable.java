package rxobservable;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.functions.Consumer;
import rxoperators.HiddenObservable;
import rxoperators.SafeObservable;
import rxoperators.SourceObservable;

public abstract class ReactiveObservable<T> extends Flowable<T> {


    /**
     * Returns this observable, made safe first, wrapped in a {@link HiddenObservable}.
     *
     * @return the wrapping observable
     */
    public Flowable<T> refCount() {
        // A SourceObservable is first swapped for a SafeObservable. Both wrappers pass through
        // RxJavaPlugins.onAssembly, so assembly hooks see them.
        return RxJavaPlugins.onAssembly(new HiddenObservable<T>(toSafeObservable()));
    }

    /**
     * Replaces a {@link SourceObservable} with a {@link SafeObservable} over the same source;
     * any other instance is returned unchanged.
     *
     * @return a hide-safe {@code ReactiveObservable}
     */
    private ReactiveObservable<T> toSafeObservable() {
        if (this instanceof SourceObservable) {
            return (ReactiveObservable<T>) RxJavaPlugins.onAssembly(new SafeObservable<T>(((SourceObservable) this).getSource()));
        }
        return this;
    }


    abstract public void subscribeActual(Consumer<? super io.reactivex.disposables.Disposable> subscriber);
}
