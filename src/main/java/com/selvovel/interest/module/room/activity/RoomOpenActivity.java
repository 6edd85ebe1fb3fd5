/*
 * Shows two steps toward opening a room, driven by the stored user's getIsAuthentication and
 * getIsCertificate flags, each with a status label. initView, also run from onResume, marks a step
 * as still to do and clickable when its flag is 0, and as done and disabled for any other value.
 * The step rows open UserRealActivity and RoomPublishActivity; rerunning initView on resume lets
 * the labels reflect what changed there.
 */
package com.selvovel.interest.module.room.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserRealActivity;
import com.selvovel.interest.utils.SPUtils;

public class RoomOpenActivity extends BaseActivity {
    @BindView(R.id.real_layout)
    protected View real_layout;
    @BindView(R.id.info_layout)
    protected View info_layout;
    @BindView(R.id.real_tv)
    protected TextView real_tv;
    @BindView(R.id.info_tv)
    protected TextView info_tv;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RoomOpenActivity.class);
        context.startActivity(intent);
    }


    /**
     * Refreshes the step states each time the screen returns to the front, e.g. after coming back
     * from one of the step screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }
    @Override
    public void initView() {
        UserInfo userInfo = SPUtils.getUserInfo();
        // Flag 0 leaves the step open, with an inviting label and the row enabled; any other
        // value, e.g. 1, shows it as completed and disables the row so its click does nothing.
        if (userInfo.getIsAuthentication() == 0) {
            real_tv.setText("去完成");
            real_tv.setEnabled(true);
            real_layout.setEnabled(true);
        } else {
            real_tv.setText("已完成");
            real_tv.setEnabled(false);
            real_layout.setEnabled(false);
        }
        if (userInfo.getIsCertificate() == 0) {
            info_tv.setText("去提交");
            info_tv.setEnabled(true);
            info_layout.setEnabled(true);
        } else {
            info_tv.setText("已提交");
            info_tv.setEnabled(false);
            info_layout.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_open_activity;
    }


    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    @OnClick(R.id.real_layout)
    protected void real() {
        UserRealActivity.start(this);
    }

    @OnClick(R.id.info_layout)
    protected void info() {
        RoomPublishActivity.start(this);
    }
}
