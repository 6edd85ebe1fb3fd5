/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObservable gives
 * subscribers only the events of the requested class.
 */
package com.selvovel.interest.utils.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private volatile static RxBus mInstance;

    /**
     * Lazily creates the shared instance, checking again under the class lock so two threads
     * calling at once cannot both create it here.
     */
    public static RxBus getInstance() {
        RxBus rxBus = mInstance;
        if (mInstance == null) {
            synchronized (RxBus.class) {
                rxBus = mInstance;
                if (mInstance == null) {
                    rxBus = new RxBus();
                    mInstance = rxBus;
                }
            }
        }
        return rxBus;
    }

    private final Subject bus;

    public RxBus() {
        // The serialized wrapper lets post be called from several threads at once.
        this.bus = new SerializedSubject<>(PublishSubject.create());
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

}
