/*
 * Opens a user's profile screen: start() puts the user id into the intent, and initView adds a
 * UserFragment for that id to the container.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.module.user.fragment.UserFragment;

/**
 * Someone's profile page: hosts UserFragment for userId.
 */
public class UserActivity extends BaseActivity {

    private static final String PARAM_USER_ID = "userId";

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra(PARAM_USER_ID, userId);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity;
    }

    @Override
    public void initView() {
        // After recreation the fragment manager restores the earlier fragment by itself, so adding
        // only when the container is empty avoids a second UserFragment. The fragment is built
        // from what getString returns for the same key that start() wrote.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, UserFragment.newInstance(getString(PARAM_USER_ID)))
                    .commit();
        }
    }
}
