/*
 * Runs a task's doSth off the main thread and delivers its result to the task's onNext, onComplete
 * or onError on the Android main thread. The three entry points differ only in the scheduler that
 * does the work (computation, a new thread or io) and in whether the caller gets a disposable
 * back. Each wraps doSth in Observable.create, replaces a null result with a sentinel, and unwraps
 * it again before onNext.
 */
package com.selvovel.interest.utils.rxbus2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class RxUtils {
    private RxUtils() {}

    /**
     * RxJava 2 rejects null values in onNext, so a null result travels as this private marker and
     * is turned back into null before it reaches the task.
     */
    private static final Object NULL_RESULT = new Object();

    public static <T> DisposableObserver<T> computation(final RxSimpleTask<T> task, Object...objs) {
        return computation(0, task, objs);
    }

    /**
     * Returns the observer so the caller can dispose it; after disposal the isDisposed checks stop
     * every task callback. The delay holds back delivery, not work: doSth runs on subscription, so
     * with delayMillis 500 the result arrives about 500 ms after doSth finishes.
     */
    public static <T> DisposableObserver<T> computation(long delayMillis, final RxSimpleTask<T> task, Object... objs) {
        Observable<T> observable = Observable.create((ObservableOnSubscribe<T>)emitter -> {
            // An exception thrown here is caught by Observable.create and delivered through
            // onError.
            T result = task.doSth(objs);
            if(null == result) {
                result = (T)NULL_RESULT;
            }
            emitter.onNext(result);
            emitter.onComplete();
        })
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T value) {
                if(!isDisposed()) {
                    task.onNext(value == NULL_RESULT ? null : value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(!isDisposed()) {
                    task.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if(!isDisposed()) {
                    task.onComplete();
                }
            }
        };
        // Subscribing starts the work at once; there is no separate start call.
        observable.subscribe(observer);
        return observer;
    }

    public static <T> void newThread(final RxSimpleTask<T> task, Object... objs) {
        newThread(0, task, objs);
    }

    /**
     * Same flow as computation, on a fresh thread for each call, and no disposable is returned.
     */
    public static <T> void newThread(long delayMillis, final RxSimpleTask<T> task, Object... objs) {
        Observable.create((ObservableOnSubscribe<T>)emitter -> {
            T result = task.doSth(objs);
            if(null == result) {
                result = (T)NULL_RESULT;
            }
            emitter.onNext(result);
            emitter.onComplete();
        })
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<T>() {

                    @Override
                    public void onNext(T value) {
                        if(!isDisposed()) {
                            task.onNext(value == NULL_RESULT ? null : value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(!isDisposed()) {
                            task.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!isDisposed()) {
                            task.onComplete();
                        }
                    }
                });
    }

    public static <T> void io(final RxSimpleTask<T> task) {
        io(0, task);
    }

    /**
     * Same flow on the io scheduler; doSth is called with no arguments here, so a task reading its
     * objects gets an empty array.
     */
    public static <T> void io(long delayMillis, final RxSimpleTask<T> task) {
        Observable.create((ObservableOnSubscribe<T>) emitter -> {
            T result = task.doSth();
            if(null == result) {
                result = (T)NULL_RESULT;
            }
            emitter.onNext(result);
            emitter.onComplete();
        })
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<T>() {

                    @Override
                    public void onNext(T value) {
                        if(!isDisposed()) {
                            task.onNext(value == NULL_RESULT ? null : value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(!isDisposed()) {
                            task.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(!isDisposed()) {
                            task.onComplete();
                        }
                    }
                });
    }

    /**
     * Callback base with do-nothing defaults; override doSth for the background work and the on
     * methods for main-thread delivery.
     */
    public static abstract class RxSimpleTask<T> {
        @SuppressWarnings("unchecked")
        public T doSth(Object... objects) {
            return getDefault();
        }

        public T getDefault() {
            return null;
        }

        public void onNext(T data) { }

        public void onError(Throwable e) { }

        public void onComplete() { }
    }
}
