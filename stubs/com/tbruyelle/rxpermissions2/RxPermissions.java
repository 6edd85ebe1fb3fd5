/* Stand-in for RxPermissions 0.10+ (com.tbruyelle.rxpermissions2.RxPermissions), not served in this form:
   isGranted(...) asks the platform; request(...) checks the permissions with the platform, asks for the
   missing ones through the activity's result registry, and emits true only when every one is granted. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    // Callers build this before the activity is created, so the activity is only used on request.
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        return ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        boolean granted = true;
        for (String permission : permissions) {
            granted &= isGranted(permission);
        }
        if (granted) return Observable.just(true);

        AsyncSubject<Boolean> result = AsyncSubject.create();
        String key = "rxpermissions#" + NEXT_KEY.getAndIncrement();
        // One-shot registration, dropped again when the answer arrives.
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(host.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
                    boolean all = !grants.isEmpty();
                    for (Boolean g : grants.values()) all &= g;
                    launcher.get(0).unregister();
                    result.onNext(all);
                    result.onComplete();
                }));
        // The request starts here, when request() is called, unlike RxPermissions, whose
        // Observable asks only once it is subscribed.
        launcher.get(0).launch(permissions);
        return result;
    }
}
