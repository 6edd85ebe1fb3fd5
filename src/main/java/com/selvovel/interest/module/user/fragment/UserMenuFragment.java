/*
 * Shows the user menu: the coin balance from stored user info, plus click handlers. The handlers
 * open the collection, video, order, sales, friend, suggestion and settings screens, show the coin
 * rules dialog, or start a phone dial. ButterKnife annotations wire the views and clicks, so the
 * handlers run only after binding, and getLayoutId supplies the layout that must contain these
 * IDs.
 */
package com.selvovel.interest.module.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.MyFriendActivity;
import com.selvovel.interest.activity.SettingActivity;
import com.selvovel.interest.activity.SuggestActivity;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.module.user.activity.UserCollectActivity;
import com.selvovel.interest.module.user.activity.UserOrderActivity;
import com.selvovel.interest.module.user.activity.UserOrderSalesActivity;
import com.selvovel.interest.module.user.activity.UserVideoActivity;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;

public class UserMenuFragment extends BaseFragment {

    @BindView(R.id.money_tv)
    protected TextView money_tv;

    public UserMenuFragment() {
    }

    @Override
    public void initView() {
        LogUtils.d("UserMenuFragment initView");
        // The coin count is read from the saved user info each time the view is set up, and
        // String.valueOf turns the number into text. No request is made here to refresh it.
        money_tv.setText(String.valueOf(SPUtils.getUserInfo().getCoin()));
    }

    @OnClick(R.id.tip_tv)
    protected void tip() {
        // Reuses the generic tip layout. It hides rlContainer, shows only the confirm button, lets
        // an outside tap cancel, and binds tvSure with no extra action.
        TipsDialog.createDialog(getActivity(), R.layout.tip_normal)
                .setVisible(R.id.rlContainer, false)
                .setVisible(R.id.tvSure, true)
                .setCanceledOnTouchOutside(true)
                .setText(R.id.tvTitle, "趣币使用规则")
                .setText(R.id.tvContent, "趣币用于抵扣所有类型消费，当前与人民币比例1：1。每次抵扣不得超过当前订单的50%")
                .bindClick(R.id.tvSure, null)
                .show();
    }

    @OnClick(R.id.collection_tv)
    protected void collection() {
        UserCollectActivity.start(activity);
    }

    @OnClick(R.id.video_tv)
    protected void video() {
        UserVideoActivity.start(activity);
    }

    @OnClick(R.id.order_tv)
    protected void order() {
        UserOrderActivity.start(activity);
    }

    @OnClick(R.id.sales_tv)
    protected void sales() {
        UserOrderSalesActivity.start(activity);
    }

    @OnClick(R.id.friend_tv)
    protected void friend() {
        Bundle bundle = new Bundle();
        // The list type travels under the key "param", so the receiving screen must read it under
        // that same key.
        bundle.putSerializable("param", MyFriendActivity.Type.MYFRIEND);
        openActivity(MyFriendActivity.class, bundle);
    }


    @OnClick(R.id.suggest_tv)
    protected void suggest() {
        openActivity(SuggestActivity.class);
    }

    @OnClick(R.id.customer_tv)
    protected void customer() {
        // ACTION_DIAL only opens the dialer with a fixed number filled in. The user still places
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(String.format("tel:%s", "12345678900")));
        // NEW_TASK lets the dialer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @OnClick(R.id.settting_tv)
    protected void settting() {
        openActivity(SettingActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_menu_fragment;
    }

}
