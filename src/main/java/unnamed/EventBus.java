package unnamed;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Carries the activity's events, as codes, to whoever subscribes.
 */
public final class EventBus {
    private final PublishSubject<Integer> events = PublishSubject.create();

    public void post(int event) {
        events.onNext(event);
    }

    public Observable<Integer> events() {
        return events;
    }
}
