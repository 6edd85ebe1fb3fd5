/*
 * Shows the details of one party order that is passed in through the launching Intent, and lets
 * the user share it or look up its address on a map. start puts the UserOrder into the Intent as
 * an extra under the key "order", and initData reads it back into the order field. initView, share
 * and place all read that field, so initData must have set it before any of them runs. The contact
 * name and phone come from the stored user info from SPUtils, not from the order.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.entity.UserOrder;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.utils.StringUtils;

import java.text.SimpleDateFormat;

public class UserOrderDetailPartyActivity extends BaseActivity {

    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.right_iv)
    protected ImageView right_iv;
    @BindView(R.id.price_tv)
    protected TextView price_tv;
    @BindView(R.id.pic_iv)
    protected ImageView pic_iv;
    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.desc_tv)
    protected TextView desc_tv;
    @BindView(R.id.act_time_tv)
    protected TextView act_time_tv;
    @BindView(R.id.place_tv)
    protected TextView place_tv;
    @BindView(R.id.name_tv)
    protected TextView name_tv;
    @BindView(R.id.phone_tv)
    protected TextView phone_tv;
    @BindView(R.id.number_tv)
    protected TextView number_tv;
    @BindView(R.id.time_tv)
    protected TextView time_tv;
    @BindView(R.id.bottom_layout)
    protected LinearLayout bottomLayout;

    private UserOrder order;

    /**
     * The key "order" must match the key that initData reads back; the cast there requires
     * UserOrder to be Serializable.
     */
    public static void start(Context context, UserOrder order) {
        Intent intent = new Intent(context, UserOrderDetailPartyActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    /**
     * The top-right icon and the bottom-right view both share through this method. Any exception
     * thrown while building or sending the share is logged and swallowed, so the tap shows nothing
     * to the user.
     */
    @OnClick({R.id.right_iv, R.id.bottom_right_tv})
    protected void share() {
        try {
            ShareUtil.share(activity, order.getTitle(), order.getDescr(), order.getShareLink(), Constant.checkResoureUrl(order.getPicture()));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * First tries the map app selected by setPackage. If startActivity throws, for example
     * ActivityNotFoundException when that package is not installed, it falls back to a web search
     * URL that any ACTION_VIEW handler can open.
     */
    @OnClick({R.id.place_tv, R.id.location_tv})
    protected void place() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            // The order's address goes into the keywords parameter exactly as stored.
            intent.setData(Uri.parse("androidamap://poi?sourceApplication=小趣&keywords=" + order.getAddress() + "&dev=0"));
            startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://uri.amap.com/search?keyword=" + order.getAddress() + "&name=小趣");
            // This startActivity call is outside any try, so an exception from it here reaches the
            // caller.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // getSerializableExtra returns null when the extra is absent, and initView then throws at
        // its first use of order.
        order = (UserOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    public void initView() {
        top_title_tv.setText("活动详情");
        price_tv.setText(String.valueOf(order.getPrice()));
        title_tv.setText(order.getTitle());
        desc_tv.setText(order.getDescr());
        price_tv.setText(String.valueOf(order.getPrice()));
        GlideUtils.loadRoundedPic(activity, order.getPicture(), pic_iv, 0, 5);
        // Produces "<date> <begin>-<end>", with the begin and end times each passed through
        // StringUtils.formatTime.
        act_time_tv.setText(String.format("%s %s-%s", order.getDate(), StringUtils.formatTime(order.getBeginTime()), StringUtils.formatTime(order.getEndTime())));
        place_tv.setText(order.getAddress());
        name_tv.setText(order.getName());

        // The stored user's name replaces the order name that was set on the line above, so the
        // user's name is the one displayed.
        UserInfo userInfo = SPUtils.getUserInfo();
        name_tv.setText(userInfo.getName());
        phone_tv.setText(userInfo.getPhone());

        number_tv.setText(order.getOrderNo());
        // The creation value is read as milliseconds since the epoch and formatted in the device's
        // default time zone. If it is a string that Long.valueOf cannot parse, a
        // NumberFormatException is thrown.
        time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(order.getDateCreate())));
        // The share icon is shown only after the fields are filled, but its click handler is
        // attached no matter whether it is visible.
        right_iv.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_order_detail_party_activity;
    }
}
