/*
 * Receives push notification taps, reads the JSON payload from the cn.jpush.android.EXTRA extra
 * and opens the matching detail screen. Both onCreate and onNewIntent pass their intent to
 * handlerPush. handlerPush parses the payload with Gson into a PushEntity, maps its type string to
 * a number, then starts the target screen and finishes itself.
 */
package com.selvovel.interest.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.entity.PushEntity;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.room.activity.RoomDetailActivity;
import com.selvovel.interest.module.room.activity.RoomWorkDetailActivity;
import com.selvovel.interest.utils.LogUtils;

public class PushHanderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlerPush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance of this activity is reused, a later push arrives here instead
        // of onCreate, so it is routed the same way.
        handlerPush(intent);
    }

    /**
     * private_message:用户私信,literary_circle:文学圈,masterpiece:作品,activity:活动报名 party:线下派对
     */
    private void handlerPush(Intent intent) {
        // Without extras there is no payload, so nothing is routed.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        LogUtils.i("handlerPush--->" + bundle.getString("cn.jpush.android.EXTRA"));
        String data = bundle.getString("cn.jpush.android.EXTRA");
        // Gson returns null for a null or empty string, which the check below turns into an early
        // return.
        PushEntity pushEntity = new Gson().fromJson(data, PushEntity.class);
        if (pushEntity == null) {
            return;
        }
        // -1 is kept for any type not listed and matches no case below, so nothing opens and the
        // activity is not finished.
        int type = -1;
        switch (pushEntity.getType()) {
            case "private_message"://用户私信
                type = 0;
                break;
            case "literary_circle"://文学圈
                type = 1;
                break;
            case "masterpiece"://作品
                type = 2;
                break;
            case "activity"://活动报名
                type = 3;
                break;
            case "party"://线下派对
                type = 4;
                break;
            case "student_homework"://学生作业
                type = 5;
                break;
        }
        switch (type) {
            case 0://用户私信定向到聊天界面
                ChatActivity.start(activity, pushEntity.getUserId());
                finish();
                break;
            case 1://文学圈定向到文学圈内容详情
                LiteraryCircleDetailActity.open(this, pushEntity.getId());
                finish();
                break;
            case 2://作品定向到作品详情页
                // The raw type string, here masterpiece, goes in as the first argument, and the
                // numeric ids are converted to strings.
                RoomDetailActivity.open(this,pushEntity.getType(),pushEntity.getTitle(),String.valueOf(pushEntity.getId()),
                        pushEntity.getUserId(),String.valueOf(pushEntity.getRoomId()));
                finish();
                break;
            case 3://活动报名定向到在线征集详情
                Bundle bundleRecruitment = new Bundle();
                // The target screen reads the id as a string under its own ACT_DETAIL_ID key.
                bundleRecruitment.putString(ActRoomEventRecruitmentZmActivity.ACT_DETAIL_ID, String.valueOf(pushEntity.getId()));
                openActivity(ActRoomEventRecruitmentZmActivity.class, bundleRecruitment);
                finish();
                break;
            case 4://派对报名定向到线下派对详情
                Bundle bundleParty = new Bundle();
                bundleParty.putString(ActRoomOfflinePartyZmActivity.ACT_DETAIL_ID, String.valueOf(pushEntity.getId()));
                openActivity(ActRoomOfflinePartyZmActivity.class, bundleParty);
                finish();
                break;
            case 5:
                RoomWorkDetailActivity.open(this, pushEntity.getId());
                finish();
        }
    }
}
