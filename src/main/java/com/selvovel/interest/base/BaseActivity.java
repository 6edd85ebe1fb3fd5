/*
 * Every screen extends this base. onCreate fills the shared fields, sets the layout and then calls
 * the subclass hooks. Each lifecycle callback pushes its event into a subject, which
 * bindToLifecycle turns into an end-of-subscription signal. The base also keeps one reusable
 * loading dialog and shortcuts for starting other activities.
 */
package com.selvovel.interest.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.selvovel.interest.net.ApiServices;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Sets the layout from getLayoutId(), binds the views, then runs initData() and initView() in
 * that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected AppCompatActivity activity;
    protected Context mContext;
    protected String Tag = getClass().getSimpleName();
    protected ApiServices httpService;

    private Dialog loadingDialog;
    /**
     * A BehaviorSubject replays its latest event, so a subscription bound during onResume still
     * learns the current lifecycle state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public abstract int getLayoutId();

    public abstract void initView();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is sent after super.onCreate but before initData and initView, so requests bound
        // in those hooks already see the activity as created.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        activity = this;
        mContext = this;
        httpService = ApiServices.instance;
        // A layout id of 0 skips both setContentView and view binding, leaving the subclass to
        // build its own content in the hooks.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        initData();
        initView();
    }

    /**
     * Ends an RxJava 1 subscription at the event matching the one it was made in (create → destroy).
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * The string extra of the starting intent under key.
     */
    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // The dialog is built on first use and then reused, so repeated calls show only one
            // dialog. Back still cancels it, because only outside touches are turned off.
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy are sent before the super call, so bound subscriptions end while
        // the activity is still in its earlier state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Closing the loading dialog here keeps its window from outliving the activity.
        dismissLoading();
        super.onDestroy();
    }
}
