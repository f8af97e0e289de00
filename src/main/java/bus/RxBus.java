package bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: an event posted from one screen reaches every screen subscribed at that
 * moment. Events are not kept, so a screen that subscribes later does not see earlier ones.
 */
public class RxBus {

    // Serialized, so screens and background threads may post at the same time.
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * Only subscribers present at this moment receive the event; with none, the event is dropped.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Hands out the subject itself. getEvents and toObservable return this same stream.
     */
    public Observable<Object> events() {
        return bus;
    }

    public Observable<Object> getEvents() {
        return events();
    }

    public Observable<Object> toObservable() {
        return events();
    }
}
