package unnamed;

import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * Holds the activity while it lives (null after onDestroy) and hands it to those waiting for it.
 */
public final class ActivityCallback<T> {
    private final BehaviorSubject<T> current = BehaviorSubject.create();

    public void call(T value) {
        current.onNext(value);
    }

    /** The value held, or the next one set if none is held now. */
    public Single<T> next() {
        return current.filter(value -> value != null).first().toSingle();
    }
}
