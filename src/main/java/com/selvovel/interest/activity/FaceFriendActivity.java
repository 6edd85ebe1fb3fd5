/*
 * Places nearby users as avatar markers at random spots in a frame, and lets the user add one as a
 * friend or open their profile. Once the location permissions are granted, a location client is
 * built once and started. Each fix sends the coordinates to the server, and the returned users
 * replace all markers. The client stops in onStop and restarts in onStart. Tapping a marker also
 * stops it while the add-friend dialog is open, and restarts it when the dialog closes.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.DisplayUtils;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.map.MapEngine;
import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocation;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationListener;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FaceFriendActivity extends BaseActivity implements MapLocationListener {
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.top_title_layout)
    LinearLayout top_title_layout;
    @BindView(R.id.flScan)
    FrameLayout flScan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_friend;
    }

    /**
     * Built with this activity at construction and used once, in initView, to ask for the location
     * permissions.
     */
    RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    public void initView() {
        top_title_tv.setText("面对面加好友");
        top_title_tv.setTextColor(Color.parseColor("#ffffff"));
        // All three permissions are asked for together; the callback gets a single boolean that is
        // true only if all of them were granted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(aBoolean1 -> {
                    if (aBoolean1)
                        permissionSuccess();
                    else
                        permissionFailure();
                });
    }

    /**
     * Null until the permission is granted, which is why onStart, onStop and the marker handlers
     * check it before use.
     */
    private IMapLocationClient locationClient;

    public void permissionSuccess() {
        // Builds and configures the client only once; a later call reuses it and just starts it
        // again.
        if (locationClient == null) {
            IMapFactory mapFactory = MapEngine.getInstance(this).getMapFactory();
            locationClient = mapFactory.getMapLocationClient();
            locationClient.setLocationListener(this);
            IMapLocationClientOption locationClientOption = mapFactory.getMapLocationClientOption();
            //设置定位间隔时间，毫秒为单位
            locationClientOption.setIntervalTime(10 * 1000);
            //设置定位模式
            locationClientOption.setLocationMode(MapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationClientOption);
        }
        locationClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    public void onReceiveLocation(IMapLocation location) {
        // The loading indicator is dismissed even when the fix is null.
        dismissLoading();
        if (location == null) {
            return;
        }
        //纬度
        double latitude = location.getLatitude();
        //经度
        double longitude = location.getLongitude();
        LogUtils.d("location", latitude, longitude);
        // Sends a body of the form {"lat": ..., "lon": ...}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lat", latitude);
        jsonObject.addProperty("lon", longitude);
        // Every fix, one about every 10 seconds, starts a new request, so the markers are rebuilt
        // and moved again each time.
        getNearFriend(jsonObject);
    }


    private void getNearFriend(JsonObject jsonObject) {
        // On failure the base observer handles the error, and the markers shown so far stay as
        // they are.
        httpService.userNearFriendList(jsonObject).subscribe(new HttpObserver<Result<List<UserInfo>>>() {
            @Override
            protected void success(Result<List<UserInfo>> locationRecordBeanResult) {
                super.success(locationRecordBeanResult);
                showNearUser(locationRecordBeanResult.getData());
            }

            @Override
            protected void error(String message) {
                super.error(message);
            }
        });
    }

    private void showNearUser(List<UserInfo> data) {
        // A null list is treated as empty, so the old markers are still removed.
        if (data == null) data = new ArrayList<>();
        // Removing the old markers first keeps them from piling up across fixes.
        flScan.removeAllViews();
        int markerSize = DisplayUtils.dp2px(40);
        // A fresh Random on each call gives new positions on every refresh.
        Random random = new Random();
        for (UserInfo user : data) {
            // Inflated against flScan for its layout params but not attached yet; addView below
            // attaches it.
            final View itemView = LayoutInflater.from(this).inflate(R.layout.view_join_act_user, flScan, false);
            itemView.setOnClickListener(v -> {
                // Location updates pause while the dialog is open, so a new fix cannot rebuild the
                // markers underneath it.
                if (locationClient != null) {
                    locationClient.stop();
                }
                TipsDialog.createDialogFromBottom(this, R.layout.dialog_add_friend)
                        .bindClick(R.id.close_iv, null)
                        .bindClick(R.id.tvAdd, (view1, dialog) -> {
                            addFriend(StringUtils.getStrNoNull(user.getUserId()));
                        })
                        .bindClick(R.id.tvShowInfo, (view1, dialog) -> {
                            UserActivity.start(this, user.getUserId());
                        })
                        .setDimAplha(0.45f)
                        .OnDismissListener(dialog12 -> {
                            // Updates resume when the dialog closes, whichever button closed it.
                            if (locationClient != null) {
                                locationClient.start();
                            }
                        })
                        .show();
            });
            flScan.addView(itemView);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            //设置随机位置
            int halfMarkerSize = markerSize / 2;
            // Random margins keep markers inside the layout: for a marker of 120 px and a width of
            // 1080, leftMargin falls in 60..1019. nextInt throws if the width or height is 2 *
            // the marker size or less, including before layout when it is 0.
            params.leftMargin = random.nextInt(flScan.getWidth() - markerSize * 2) + halfMarkerSize;
            params.topMargin = random.nextInt(flScan.getHeight() - markerSize * 2) + halfMarkerSize;
            final TextView tvName = itemView.findViewById(R.id.tvName);
            final ImageView iv_icon = itemView.findViewById(R.id.iv_icon);
            //设置图片显示大小
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(markerSize, markerSize);
            iv_icon.setLayoutParams(iconParams);
            GlideUtils.loadPic(itemView.getContext(), StringUtils.getRealImgPath(user.getAvatar()), iv_icon);
            tvName.setText(StringUtils.getStrNoNull(user.getName()));
            tvName.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public void permissionFailure() {
        // No client is created on denial, so onStart and onStop do nothing for this activity.
        dismissLoading();
        ToastUtil.showToast("权限拒绝,将无法识别到您附近的好友位置");
    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    private void addFriend(String friendUserId) {
        // The loading indicator shown here is dismissed in both the success and the error branch.
        showLoading();
        httpService.addFriend(friendUserId).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result result) {
                super.success(result);
                dismissLoading();
                ToastUtil.showToast("添加好友成功");
            }

            @Override
            protected void error(String text) {
                super.error(text);
                dismissLoading();
                ToastUtil.showToast(text);
            }
        });
    }
}
