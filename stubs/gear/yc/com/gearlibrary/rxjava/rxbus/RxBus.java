/*
 * Stand-in for the gear library's RxBus (gear.yc.com.gearlibrary.rxjava.rxbus.RxBus): one
 * process-wide event bus on RxJava 2. post(code, object) sends a code/object pair to every current
 * subscriber; tObservable(code, type) passes on the objects posted under that code that are
 * instances of the type. Only the members the app calls.
 */
package gear.yc.com.gearlibrary.rxjava.rxbus;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus instance;

    /** Posts can come from any thread (network, MQTT), so the subject is serialized. */
    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();
    private final Set<Object> registered =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /** Records the object as a bus user (the screens subscribe through tObservable themselves). */
    public void register(Object subscriber) {
        registered.add(subscriber);
    }

    public void unRegister(Object subscriber) {
        registered.remove(subscriber);
    }

    public void post(int code, Object o) {
        bus.onNext(new Event(code, o));
    }

    /**
     * The result is a raw Observable: screens ask for List.class and subscribe a
     * Consumer&lt;List&lt;Bean&gt;&gt;, which a typed Observable&lt;List&gt; would not accept.
     */
    @SuppressWarnings("rawtypes")
    public <T> Observable tObservable(final int code, final Class<T> eventType) {
        return bus.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) {
                return event.code == code && eventType.isInstance(event.object);
            }
        }).map(new Function<Event, T>() {
            @Override
            public T apply(Event event) {
                return eventType.cast(event.object);
            }
        });
    }

    private static final class Event {
        final int code;
        final Object object;

        Event(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
