package com.selvovel.interest.utils.rxbus2;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on RxJava 2; posted events go to whoever subscribes at that time.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    /**
     * A PublishSubject replays nothing, so events posted before a subscribe are lost. toSerialized
     * lets post be called from any thread.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                // volatile plus the second check creates the bus once.
                if (defaultInstance == null) defaultInstance = new RxBus();
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
