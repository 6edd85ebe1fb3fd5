/*
 * Hosts the group chat for a room team. open() passes groupId and userId as extras. initView
 * titles the screen and adds a RoomTeamFragment for that group, but only when the container is
 * still empty. The fragment gets the group chat type and the group id through its argument Bundle.
 */
package com.selvovel.interest.module.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hyphenate.easeui.EaseConstant;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.module.room.fragment.RoomTeamFragment;

/**
 * 队伍群聊: the room team's group chat (RoomTeamFragment) for groupId.
 */
public class RoomTeamActivity extends BaseActivity {

    public static void open(Context context, String groupId, String userId) {
        Intent intent = new Intent(context, RoomTeamActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("userId", userId);
        // Starting an activity from a non-Activity context, such as a service or the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_team_activity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("队伍");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        // After a recreation, the fragment manager restores the earlier fragment, so this check
        // keeps a second chat fragment from being added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            RoomTeamFragment fragment = new RoomTeamFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
            // The group id is passed under the chat's user-id key, together with CHATTYPE_GROUP.
            bundle.putString(EaseConstant.EXTRA_USER_ID, getString("groupId"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commit();
        }
    }
}
