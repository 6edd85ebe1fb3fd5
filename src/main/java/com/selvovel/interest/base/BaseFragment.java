/*
 * Fragments extend this base: onAttach stores the host activity, onCreateView inflates and binds
 * the layout, and onViewCreated reads the arguments and runs the subclass hooks. The loading
 * dialog and the activity shortcuts use the stored host, so the fragment must be attached before
 * they are called.
 */
package com.selvovel.interest.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.selvovel.interest.net.ApiServices;

/**
 * Inflates getLayoutId(), binds the views, then runs initData() and initView() in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected Bundle arguments;
    protected String Tag = getClass().getSimpleName();
    /**
     * Set at construction, unlike the activity base, which fills it in onCreate.
     */
    protected ApiServices httpService = ApiServices.instance;

    private Dialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    protected void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false inflates with the container's layout params but leaves attaching the view
        // to the fragment manager.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read and the hooks run only once the view exists and is bound, so
        // initData and initView may touch bound views. If the view is recreated from the back
        // stack, they run again.
        arguments = getArguments();
        initData();
        initView();
    }

    /**
     * Reloads the fragment's content; list fragments and pagers override it.
     */
    public void autoRefresh() {
    }

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(new ProgressBar(activity));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog closes with the view, while the field keeps the instance for reuse if the
        // view is created again.
        dismissLoading();
    }
}
