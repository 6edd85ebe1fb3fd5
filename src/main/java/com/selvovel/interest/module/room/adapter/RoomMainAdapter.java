/*
 * Binds room cards. The numeric type string picks a left background drawable and one of two
 * layouts. Types containing 0 or 1 show the leader and works sections; other types show the date
 * and participation sections. Three child views are registered so the host's item-child-click
 * listener handles them. Cover, icon, viewer count, title, description, leader and a begin–end
 * time fill the rest.
 */
package com.selvovel.interest.module.room.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.room.entity.RoomBean;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;

import java.text.SimpleDateFormat;

public class RoomMainAdapter extends BaseQuickAdapter<RoomBean,BaseViewHolder>{

    public RoomMainAdapter() {
        super(R.layout.room_main_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        // Taps on these ids go to the adapter's item-child-click listener, which is not handled
        // here.
        helper.addOnClickListener(R.id.part_tv);
        helper.addOnClickListener(R.id.upload_tv);
        helper.addOnClickListener(R.id.videos_tv);
        View user_layout = helper.getView(R.id.user_layout); //用户信息
        View date_layout = helper.getView(R.id.date_layout); //时间
        View work_layout = helper.getView(R.id.work_layout);
        View part_layout = helper.getView(R.id.part_layout);
        String type = item.getType();
        try {
            // Type "2" picks the activity background, "3" the party one, and "0" or "1" the class
            // one. A value such as "4" or "abc" throws and falls to the catch.
            helper.setBackgroundRes(com.selvovel.interest.module.room.R.id.left_layout,left_bgs[Integer.parseInt(item.getType())]);
        } catch (Exception e) {
            // unparsable or out-of-range type falls back to type 0
            type = "0";
        }

        // This uses contains, not equals, so "10" also counts as the first kind. The "0" set in
        // the catch lands here too.
        if (type.contains("0") || type.contains("1")) {
            user_layout.setVisibility(View.VISIBLE);
            date_layout.setVisibility(View.GONE);
            work_layout.setVisibility(View.VISIBLE);
            part_layout.setVisibility(View.GONE);
        }else {
            user_layout.setVisibility(View.GONE);
            date_layout.setVisibility(View.VISIBLE);
            work_layout.setVisibility(View.GONE);
            part_layout.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadRoundedPic(mContext,item.getBackgroundPic(),helper.getView(R.id.icon_background_iv),0,0,0,5,0,5);
        GlideUtils.loadPic(mContext,item.getIconPic(),helper.getView(R.id.icon_pic_iv));
        helper.setText(R.id.icon_name_tv,item.getIconName());
        helper.setText(R.id.count_tv,item.getPlayCount() + "人观看");
        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.desc_tv,item.getDescr());

        UserInfo leader = item.getLeader();
        if (leader != null){
            helper.setText(R.id.user_tv,leader.getNickname());
            GlideUtils.loadCircularPic(mContext,leader.getAvatar(),helper.getView(R.id.avatar_iv));
        }
        // A null leader makes this throw; the exception is logged and binding goes on to the date.
        try {
            helper.setText(R.id.user_tv,item.getLeader().getNickname());
        } catch (Exception e) {
            LogUtils.e(e);
        }
        
        try {
            // Times are epoch-millisecond strings, formatted in the default time zone. The result
            // has the shape "MM月dd日  HH:mm-HH:mm". The end shows only its time, so a span past
            // midnight shows no end date. Non-numeric input throws, is logged, and leaves date_tv
            // unchanged.
            String begin = new SimpleDateFormat("MM月dd日"+"  "+"HH:mm").format(Long.valueOf(item.getBeginTime()));
            String end = new SimpleDateFormat("HH:mm").format(Long.valueOf(item.getEndTime()));
            helper.setText(R.id.date_tv,begin + "-" + end);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Indexed by the parsed type, 0 to 3. The first two entries are the same drawable.
     */
    public static final int[] left_bgs = {
          R.drawable.room_main_item_type_class,
            R.drawable.room_main_item_type_class,
            R.drawable.room_main_item_type_activity,
            R.drawable.room_main_item_type_party
    };
}
