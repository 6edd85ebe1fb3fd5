/*
 * Lists the study materials and notices passed in by the caller, with no network request. open
 * copies the given list into an ArrayList extra. initData reads it back as a parcelable list into
 * the data field, and initView hands that same list to RoomHomeNoticeAdapter.
 */
package com.selvovel.interest.module.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.module.room.adapter.RoomHomeNoticeAdapter;
import com.selvovel.interest.module.room.entity.RoomBean;

import java.util.ArrayList;
import java.util.List;

public class RoomHomeNoticeActivity extends BaseActivity {
    private static final String PARAM_DATA = "data";
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    /**
     * Created empty and passed to the adapter in initView, so it must already hold the extras'
     * entries by then.
     */
    private List<RoomBean.GrawUpsBean> data = new ArrayList<>();

    public static void open(Activity activity, List<RoomBean.GrawUpsBean> data) {
        Intent intent = new Intent();
        // Wrapped in a new ArrayList so the extra is an ArrayList whatever List implementation the
        // caller passes.
        intent.putExtra(PARAM_DATA, new ArrayList(data));
        intent.setClass(activity, RoomHomeNoticeActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        List<RoomBean.GrawUpsBean> list = getIntent().getParcelableArrayListExtra(PARAM_DATA);
        data.addAll(list);
    }

    @Override
    public void initView() {
        top_title_tv.setText("学习资料及公告");
        recyclerView.setAdapter(new RoomHomeNoticeAdapter(data));
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_home_notice_activity;
    }
}
