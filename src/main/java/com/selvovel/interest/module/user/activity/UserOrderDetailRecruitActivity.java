/*
 * Shows the details of one recruit order passed in through the launching Intent, with the same
 * share and map lookup actions as the party detail screen. start puts the UserOrder into the
 * Intent under "order", and initData reads it back. initView, share and place read that field, so
 * initData must have set it first. The position and allowance rows are shown only when the order
 * has a value for them. The contact name and phone come from the stored user info, not from the
 * order.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class UserOrderDetailRecruitActivity extends BaseActivity {

    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.right_iv)
    protected ImageView right_iv;
    @BindView(R.id.pic_iv)
    protected ImageView pic_iv;
    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.desc_tv)
    protected TextView desc_tv;
    @BindView(R.id.position_layout)
    protected View position_layout;
    @BindView(R.id.position_tv)
    protected TextView position_tv;
    @BindView(R.id.allowance_layout)
    protected View allowance_layout;
    @BindView(R.id.allowance_tv)
    protected TextView allowance_tv;
    @BindView(R.id.act_time_tv)
    protected TextView act_time_tv;
    @BindView(R.id.place_tv)
    protected TextView place_tv;
    @BindView(R.id.name_tv)
    protected TextView name_tv;
    @BindView(R.id.phone_tv)
    protected TextView phone_tv;
    @BindView(R.id.time_tv)
    protected TextView time_tv;

    private UserOrder order;

    /**
     * The key "order" must match the key that initData reads back.
     */
    public static void start(Context context, UserOrder order) {
        Intent intent = new Intent(context, UserOrderDetailRecruitActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    /**
     * Both bound views share through this method. Any exception is logged and swallowed, so a
     * failed share gives no visible feedback.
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
     * Opens the map app selected by setPackage. If startActivity throws because that app cannot be
     * started, it opens a web search for the address instead. An exception from the fallback call
     * is not caught.
     */
    @OnClick({R.id.place_tv, R.id.location_tv})
    protected void place() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse("androidamap://poi?sourceApplication=小趣&keywords=" + order.getAddress() + "&dev=0"));
            startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://uri.amap.com/search?keyword=" + order.getAddress() + "&name=小趣");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extra is missing, order is null and the first dereference in initView throws.
        order = (UserOrder) getIntent().getSerializableExtra("order");
    }

    @Override
    public void initView() {
        top_title_tv.setText("招募详情");
        title_tv.setText(order.getTitle());
        desc_tv.setText(order.getDescr());

        // TextUtils.isEmpty treats null and "" the same way, so either one hides the whole row.
        // The text is set in both cases.
        position_layout.setVisibility(TextUtils.isEmpty(order.getMyPosition()) ? View.GONE : View.VISIBLE);
        position_tv.setText(order.getMyPosition());
        allowance_layout.setVisibility(TextUtils.isEmpty(order.getAllowance()) ? View.GONE : View.VISIBLE);
        allowance_tv.setText(order.getAllowance());

        // Both loads target pic_iv with the same picture, and the rounded load is the one issued
        // last.
        GlideUtils.loadPic(activity, order.getPicture(), pic_iv);
        GlideUtils.loadRoundedPic(activity, order.getPicture(), pic_iv, 0, 5);
        // Produces "<date> <begin>-<end>", with each time passed through StringUtils.formatTime.
        act_time_tv.setText(String.format("%s %s-%s", order.getDate(), StringUtils.formatTime(order.getBeginTime()), StringUtils.formatTime(order.getEndTime())));
        place_tv.setText(order.getAddress());

        // The contact shown is the stored current user, read from SPUtils at the moment the view
        // is filled.
        UserInfo userInfo = SPUtils.getUserInfo();
        name_tv.setText(userInfo.getName());
        phone_tv.setText(userInfo.getPhone());

        // Shows the recruit date, not the creation date, read as milliseconds since the epoch and
        // formatted in the device's default time zone.
        time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(order.getDateRecruit())));
        right_iv.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_order_detail_recruit_activity;
    }
}
