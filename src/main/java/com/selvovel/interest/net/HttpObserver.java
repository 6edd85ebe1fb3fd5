package com.selvovel.interest.net;

import android.util.Log;

import com.selvovel.interest.base.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns a request's events into hooks: start() on subscribe, success() for a reply (a Result only
 * when its status is "200"), failed() for a Result with another status, error() for a failure
 * message, and complete() after either outcome.
 */
public class HttpObserver<T> implements Observer<T> {

    private static final String TAG = "HttpObserver";

    @Override
    public void onSubscribe(Disposable d) {
        start();
    }

    @Override
    public void onNext(T t) {
        // A null status also counts as failure. Replies that are not a Result always go to
        // success().
        if (t instanceof Result && !"200".equals(((Result) t).getStatus())) {
            failed(t);
        } else {
            success(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        error(e.getMessage() == null ? e.toString() : e.getMessage());
        // RxJava sends no onComplete after onError, so complete() is called here to run once per
        // request.
        complete();
    }

    @Override
    public void onComplete() {
        complete();
    }

    protected void start() {
    }

    protected void success(T data) {
    }

    /**
     * A reply whose status is not "200"; its message goes on to error().
     */
    protected void failed(T data) {
        // The cast holds because onNext only calls this for Result replies.
        error(((Result) data).getMessage());
    }

    protected void error(String text) {
        Log.e(TAG, String.valueOf(text));
    }

    protected void complete() {
    }
}
