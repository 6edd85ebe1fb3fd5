/*
 * Shows one offline party, fetched by the id passed in the launch intent, and lets the user share
 * it, open its address in a map app, and sign up and pay. initData reads the id, initView opens a
 * loading state and asks for location permission, and each onStart calls getActList, whose success
 * handler stores the response in data and fills the detail views. The address, share and pay
 * handlers all read that shared data field. A granted permission starts a location client that
 * writes the current city into the header, and pay opens a bottom dialog that prices the booking
 * and passes a PayEntity to PayMethodActivity.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.ActAppointDetail;
import com.selvovel.interest.entity.ParticipantsBean;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideImageLoader;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.map.MapEngine;
import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocation;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;
import com.selvovel.interest.widget.JoinPlayView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;

public class ActRoomOfflinePartyZmActivity extends BaseActivity {

    /**
     * Intent extra key under which start stores the party id and initData reads it back.
     */
    public static String ACT_DETAIL_ID = "ACT_DETAIL_ID";

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_room_offline_party_zm;
    }

    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.back_tv)
    TextView position_tv;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.jpy)
    JoinPlayView<ParticipantsBean> jpy;
    @BindView(R.id.tv_participant_num)
    protected TextView tv_participant_num;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.top_title_layout)
    LinearLayout top_title_layout;

    @BindView(R.id.detail_leader)
    TextView detailLeader;
    @BindView(R.id.detail_charge)
    TextView detailCharge;
    @BindView(R.id.detail_demand)
    TextView detailDemand;
    @BindView(R.id.detail_date)
    TextView detailDate;
    @BindView(R.id.detail_address)
    TextView detailAddress;
    @BindView(R.id.detail_club)
    TextView detailClub;
    @BindView(R.id.detail_phone)
    TextView detailPhone;
    @BindView(R.id.tvPay)
    TextView tvPay;

    /**
     * Last loaded detail; it stays null until the first successful getActList, which is why
     * address and pay check it before use.
     */
    ActAppointDetail data;
    String id;
    /**
     * Radio button id of the chosen payment option; it starts at the WeChat button, is updated on
     * each dialog pay click and is checked again when the dialog is next shown.
     */
    int paySelectId = R.id.rbWx;

    /**
     * Launches the screen for one party; the id is its only input and is read back in initData.
     */
    public static void start(Activity activity, String detailId) {
        Intent intent = new Intent(activity, ActRoomOfflinePartyZmActivity.class);
        intent.putExtra(ACT_DETAIL_ID, detailId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        Tag = "线下聚会详情页";
        // The id is sent unchanged to getOfflineDetail on every onStart, so a launch without the
        // extra sends null.
        id = getIntent().getStringExtra(ACT_DETAIL_ID);
    }

    @Override
    public void initView() {
        top_title_tv.setText("线下聚会");
        // This loading state is closed by the success or error callback in getActList, not by the
        // permission result.
        showLoading();
        final RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        // Location starts only when the permission request reports a grant; on denial nothing
        // happens and the city label keeps its layout text.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(granted -> {
                    if (granted) {
                        permissionSuccess();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the detail is fetched again each time the screen comes back,
        // and data is replaced on each success.
        getActList(id);
    }

    @Override
    protected void onDestroy() {
        // The client exists only after a granted permission, so it can still be null here.
        if (locationClient != null)
            locationClient.stop();
        super.onDestroy();
    }

    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }

    @OnClick(R.id.ll_address)
    void address() {
        // Before the first successful load there is no address to search for.
        if (data == null) return;
        // First tries the map app chosen by package through its own URI scheme; if no such app is
        // installed startActivity throws and the catch opens the same keyword search as a web URL
        // instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            intent.setData(Uri.parse("androidamap://poi?sourceApplication=小趣&" + "keywords=" + data.getAddress() +
                    "&dev=" + 0));
            startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("https://uri.amap.com/search?keyword=" + data.getAddress() + "&name=小趣");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Requests the party detail by id; on success it fills every detail view from the response,
     * and on error it only clears the loading state.
     */
    private void getActList(String offlineId) {
        httpService.getOfflineDetail(offlineId)
                .subscribe(new HttpObserver<Result<ActAppointDetail>>() {
                    @Override
                    protected void success(Result<ActAppointDetail> result) {
                        super.success(result);
                        dismissLoading();
                        // The response is stored first because showBaner and the click handlers
                        // read data rather than the result.
                        data = result.getData();
                        tvLevel.setText(data.getLevel());
                        tvType.setText(data.getType());
                        // Level and type tags are hidden when empty, so a missing value leaves no
                        // blank tag.
                        tvLevel.setVisibility(TextUtils.isEmpty(data.getLevel()) ? View.GONE : View.VISIBLE);
                        tvType.setVisibility(TextUtils.isEmpty(data.getType()) ? View.GONE : View.VISIBLE);
                        showBaner();
                        tvTitle.setText(data.getTitle());
                        tvDesc.setText(data.getDescr());

                        detailLeader.setText(data.getNickname());
                        detailCharge.setText(data.getChargeDescr());
                        detailDemand.setText(data.getDemand());
                        detailDate.setText(data.getDate());
                        detailAddress.setText(data.getAddress());
                        detailClub.setText(data.getClump());
                        detailPhone.setText(data.getPhone());

                        // Shows joined over required, e.g. participants 3 and require 10 give
                        // "3/10".
                        tv_participant_num.setText(String.format("%s/%s", data.getParticipants(), data.getRequire()));
                        jpy.setUser(data.getParticipant());
                        // Tapping an avatar opens that participant's profile by user id.
                        jpy.setUserListener((JoinPlayView.OnUserClickListener<ParticipantsBean>) bean -> UserActivity.start(activity, bean.getUserId()));
                        // The share button is made visible here, once data holds the title, link
                        // and picture that share reads.
                        ivRight.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);

                        // Only the loading state is cleared on failure; data keeps its previous
                        // value, which is null on a first failure.
                        dismissLoading();
                    }
                });
    }

    /**
     * Must run after data is set, since it reads the image list from it.
     */
    private void showBaner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(data.getImages());
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(false);
        //启动
        banner.start();

    }

    @OnClick(R.id.right_iv)
    void share() {
        // Sends the title, description and share link from data, with the picture path passed
        // through Constant.checkResoureUrl first.
        ShareUtil.share(activity, data.getTitle(), data.getDescr(),
                data.getShareLink(), Constant.checkResoureUrl(data.getPicture()));
    }


    /**
     * Created once on the first grant and reused; start is called on each grant.
     */
    private IMapLocationClient locationClient;
    /**
     * Latest fix written by the listener; nothing in this class reads it back.
     */
    IMapLocation locationCurrent;

    private void permissionSuccess() {
        if (locationClient == null) {
            IMapFactory mf = MapEngine.getInstance(this).getMapFactory();
            locationClient = mf.getMapLocationClient();
            locationClient.setLocationListener(location -> {
                // Null fixes are skipped and the client keeps running until a real one arrives.
                if (location == null) return;
                locationCurrent = location;
                // Stopping here makes each start a one-shot lookup; the label then drops the 市
                // suffix, e.g. 杭州市 becomes 杭州.
                if (null != locationClient)
                    locationClient.stop();
                //获取地址
                position_tv.setText(location.getCity().replace("市", ""));
            });
            IMapLocationClientOption clientOption = mf.getMapLocationClientOption();
            clientOption.setIntervalTime(2000);                //   设置发起定位请求的间隔时间为2000ms
            clientOption.setLocationMode(MapLocationMode.Hight_Accuracy);    //高精度定位
            locationClient.setLocationOption(clientOption);
        }
        // Called on every grant, including when the client already exists, so each grant starts a
        // fresh lookup.
        locationClient.start();

    }


    /**
     * Refuses to open the sign-up dialog until the detail has loaded.
     */
    @OnClick(R.id.tvPay)
    void pay() {
        if (data == null){
            ToastUtil.showToast("数据加载失败，请重新进入");
            return;
        }

        // Price for one person, captured once and used by every dialog callback below.
        double  charge = data.getCharge();

        TipsDialog.createDialogFromBottom(ActRoomOfflinePartyZmActivity.this, R.layout.dialog_join_offline_desc)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClickWithNoDissmiss(R.id.tvJian, (view, dialog) -> {
                    TextView tvPeople = dialog.getView(R.id.tvPeople);
                    String numStr = tvPeople.getText().toString();
                    // An empty count is read as 1; going below 1 shows a toast and clamps back,
                    // e.g. 1 becomes 0 and then 1 again.
                    int num = TextUtils.isEmpty(numStr) ? 1 : Integer.parseInt(numStr);
                    num--;
                    if (num < 1) {
                        ToastUtil.showToast("至少添加一个人");
                        num = 1;
                    }
                    tvPeople.setText(String.valueOf(num));

                    EditText editText = dialog.getView(R.id.editQb);
                    String text = editText.getText().toString();
                    // Clearing and restoring the coin field sets its text again so the listener
                    // bound to it recomputes the coin cap and amount for the new count; the caret
                    // is then put back at the end.
                    editText.setText("");
                    editText.setText(text);
                    editText.setSelection(text.length());
                })
                .bindClickWithNoDissmiss(R.id.tvAdd, (view, dialog) -> {
                    // An empty require value gives a limit of 0, but the count is still kept at
                    // least 1, as the minus button does.
                    int requiredNumber = TextUtils.isEmpty(data.getRequire()) ? 0 : Integer.parseInt(data.getRequire());

                    TextView tvPeople = dialog.getView(R.id.tvPeople);
                    String numStr = tvPeople.getText().toString();
                    int num = TextUtils.isEmpty(numStr) ? 1 : Integer.parseInt(numStr);
                    num++;
                    // Example: require 5 and a count of 5 gives 6, which is over 5, so the toast
                    // shows and the count stays 5.
                    if (num > requiredNumber){
                        ToastUtil.showToast(String.format("最多添加%s人", String.valueOf(requiredNumber)));
                        num = Math.max(requiredNumber, 1);
                    }
                    tvPeople.setText(String.valueOf(num));

                    EditText editText = dialog.getView(R.id.editQb);
                    String text = editText.getText().toString();
                    // Same reset as the minus button, so the coin cap and amount follow the raised
                    // count.
                    editText.setText("");
                    editText.setText(text);
                    editText.setSelection(text.length());
                })
                .bindTextChangedListener(R.id.editQb, (view, dialog) -> {
                    TextView tvPeople = dialog.getView(R.id.tvPeople);
                    String numStr = tvPeople.getText().toString();
                    int num = TextUtils.isEmpty(numStr) ? 1 : Integer.parseInt(numStr);
                    EditText editText = dialog.getView(R.id.editQb);
                    String qbText = editText.getText().toString();
                    int qb;
                    // Text that fails to parse, such as digits beyond the int range, is taken as
                    // MAX_VALUE so it is always over the cap and gets replaced.
                    try {
                        qb = TextUtils.isEmpty(qbText) ? 0 : Integer.parseInt(qbText);
                    } catch (NumberFormatException e) {
                        qb = Integer.MAX_VALUE;
                    }
                    int userQb = SPUtils.getUserInfo().getCoin();
                    // The cap is the smaller of the user's coins and half the total price,
                    // truncated to int; e.g. count 2, charge 30.0 and 100 coins give min(100,
                    // 30.0) = 30, and charge 25 for one person gives 12.
                    int maxQb = (int) Math.min(userQb, num*charge/2);
                    if (qb > maxQb){
                        // Over-cap input is replaced by the cap, and this pass returns without
                        // updating the amount.
                        editText.setText(String.valueOf(maxQb));
                        editText.setSelection(String.valueOf(maxQb).length());
                        // The toast names the limit that applied: a cap below the user's coins
                        // means the half-price limit, otherwise the coin balance.
                        if (userQb != maxQb){
                            ToastUtil.showToast("趣币最多只能抵扣50%");
                        } else {
                            ToastUtil.showToast(String.format("趣币不足，您只有%d趣币", userQb));
                        }
                        return;
                    }
                    // Amount is the total minus coins with two decimals, e.g. 2 × 30.0 − 30 gives
                    // "30.00".
                    String amountStr = String.format("%.2f", (num*charge - qb));
                    dialog.setText(R.id.tvAmount, amountStr);
                    dialog.setText(R.id.tvPay, String.format("报名支付 ￥ %s", amountStr));
                })
                .bindClick(R.id.tvPay, (view, dialog) -> {
                    TextView tvPeople = dialog.getView(R.id.tvPeople);
                    RadioGroup radioGroup = dialog.getView(R.id.rbPay);
                    // Saved in the field so the next show of the dialog checks the same option.
                    paySelectId = radioGroup.getCheckedRadioButtonId();

                    PayEntity payEntity = new PayEntity();
                    payEntity.setPartyId(String.valueOf(data.getId()));
                    payEntity.setNumber(tvPeople.getText().toString());
                    // Coins are set only when the field parses as an int; an empty field leaves
                    // setQuCoin uncalled and the count is sent as the shown text.
                    try {
                        payEntity.setQuCoin(Integer.parseInt(((TextView) dialog.getView(R.id.editQb)).getText().toString().trim()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the WeChat and Alipay buttons lead to PayMethodActivity; any other
                    // checked id, including none, sends nothing.
                    switch (paySelectId) {
                        case R.id.rbWx:{
                            payEntity.setPayType(PayEntity.PayType.WECHAT);
                            PayMethodActivity.startParty(this, payEntity);

                        }
                            break;
                        case R.id.rbAlipay: {
                            payEntity.setPayType(PayEntity.PayType.ALIPAY);
                            PayMethodActivity.startParty(this, payEntity);
                            break;
                        }
                    }
                })
                .show((dialog, view) -> {
                    // On show the saved payment option is checked and both price labels start at
                    // one person's charge printed by String.valueOf, e.g. "30.0", until the coin
                    // listener reformats them.
                    RadioGroup radioGroup = dialog.getView(R.id.rbPay);
                    radioGroup.check(paySelectId);
                    dialog.setText(R.id.tvAmount, String.valueOf(charge));
                    dialog.setText(R.id.tvPay, String.format("报名支付 ￥ %s", String.valueOf(charge)));
                    return true;
                });

    }
}
