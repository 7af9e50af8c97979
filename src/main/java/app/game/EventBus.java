/*
 * Process-wide publish/subscribe keyed by integer event types. subjectFor lazily creates one
 * PublishSubject per type, post emits to it, and subscribe attaches a consumer that runs on the
 * main thread. Subscriptions are grouped per owner object, so dispose(owner) cancels all of them
 * at once. A PublishSubject replays nothing, so a post reaches only consumers that are already
 * subscribed.
 */
package app.game;

import android.util.SparseArray;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public final class EventBus {
    public static SparseArray<PublishSubject<Object>> subjects = new SparseArray<>();
    /**
     * Each owner stays referenced here until dispose is called with an equal key.
     */
    public static Map<Object, CompositeDisposable> disposables = new HashMap<>();

    public static PublishSubject<Object> subjectFor(int eventType) {
        PublishSubject<Object> subject = subjects.get(eventType);
        if (subject == null) {
            subject = PublishSubject.create();
            subject.subscribeOn(AndroidSchedulers.mainThread());
            subjects.put(eventType, subject);
        }
        return subject;
    }

    public static void subscribe(final int eventType, final Object object, Consumer<Object> consumer) {
        Disposable disposable = subjectFor(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);

        CompositeDisposable compositeDisposable = disposables.get(object);
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
            disposables.put(object, compositeDisposable);
        }
        compositeDisposable.add(disposable);
    }

    public static void dispose(Object object) {
        CompositeDisposable compositeDisposable = disposables.remove(object);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * A post to a type with no subject yet creates one, and the value is dropped when nobody is
     * listening.
     */
    public static void post(int eventType, Object object) {
        PublishSubject<Object> subject = subjectFor(eventType);
        subject.onNext(object);
    }
}
