/*
 * Shows one activity room's details, its bookable time slots grouped by day, and its distance from
 * the user, and lets the user share, dial, open maps or start a booking. initView fetches the room
 * detail first; only on success does it request the day list, which rebuilds the day tabs and
 * fills the slot list. Distance text starts from the launch extra and is recalculated by
 * distance(), which runs after the detail arrives and after a location fix. Whichever of the two
 * comes last supplies both coordinates. tabIndex and playGroundActAppointRoomLists are shared
 * between the tab clicks and the slot click that builds the booking bundle.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ActRoomDetailAdapter;
import com.selvovel.interest.adpter.ActRoomDeviceAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Device;
import com.selvovel.interest.entity.PlayGroundActAppointRoomList;
import com.selvovel.interest.entity.PlayGroundActRoomDetail;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.DisplayUtils;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.map.MapEngine;
import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocation;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationListener;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;
import com.selvovel.interest.widget.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ActRoomDetailActivity extends BaseActivity implements MapLocationListener {
    /**
     * Intent extra keys read back in initData; start() writes the room id as a String, so the int
     * overload goes through the same key.
     */
    public static final String ACT_ROOM_ID = "actRoomId";
    public static final String ACT_DISTANCE = "actDistance";

    /**
     * Converts the numeric id to text so initData can always read it with getStringExtra.
     */
    public static void start(Context context, int actRoomId, String distance) {
        start(context, String.valueOf(actRoomId), distance);
    }

    public static void start(Context context, String actRoomId, String distance) {
        Intent starter = new Intent(context, ActRoomDetailActivity.class);
        starter.putExtra(ACT_ROOM_ID, actRoomId);
        starter.putExtra(ACT_DISTANCE, distance);
        context.startActivity(starter);
    }

    @BindView(R.id.rgRoot)
    RadioGroup radioGroup;
    @BindView(R.id.rlList)
    RecyclerView rlList;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;
    @BindView(R.id.tv_video_title)
    TextView tv_video_title;
    @BindView(R.id.tv_video_desc)
    TextView tv_video_desc;
    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.position_tv)
    TextView position_tv;
    @BindView(R.id.iv_icon)
    CircleImageView iv_icon;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    /**
     * Day entries from the appointment-list request; stays null until that request succeeds, and
     * every reader checks for null first.
     */
    private List<PlayGroundActAppointRoomList> playGroundActAppointRoomLists;
    private String actRoomId;
    /**
     * Shown until a real distance is calculated; also used when the launch extra is missing or
     * empty.
     */
    private String actDistance = "0km";

    /**
     * Set by getRoomDetail on success; the click handlers return early while it is still null.
     */
    private PlayGroundActRoomDetail playGroundActRoomDetail;

    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }

    /**
     * Does nothing until the detail has loaded; title, address, share link and picture all come
     * from that detail.
     */
    @OnClick(R.id.right_iv)
    void share() {
        if (playGroundActRoomDetail == null) {
            return;
        }

        String shareTitle = playGroundActRoomDetail.getTitle();
        String shareSubTitle = playGroundActRoomDetail.getAddress();
        String link = playGroundActRoomDetail.getShareLink();
        String imageUrl = StringUtils.getRealImgPath(playGroundActRoomDetail.getPicture());
        ShareUtil.share(getActivity(), shareTitle, shareSubTitle, link, StringUtils.getRealImgPath(imageUrl));
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * requested here.
     */
    @OnClick(R.id.ivCall)
    void call() {
        if (playGroundActRoomDetail == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + playGroundActRoomDetail.getPhone()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Fetches the device list again on every tap and shows it in a dialog whose RecyclerView is
     * set up inside the show callback.
     */
    @OnClick(R.id.tvLookDevice)
    void showDevice() {
        httpService.postPlayGroundActDevice(actRoomId).subscribe(new HttpObserver<Result<List<Device>>>() {
            @Override
            protected void success(Result<List<Device>> result) {
                super.success(result);
                TipsDialog.createDialog(ActRoomDetailActivity.this, R.layout.dialog_show_device).bindClick(R.id.close_iv, null).bindClick(R.id.tvSure, null).show((dialog, dialogOther) -> {
                    ActRoomDeviceAdapter actRoomDeviceAdapter = new ActRoomDeviceAdapter();
                    actRoomDeviceAdapter.replaceData(result.getData());
                    RecyclerView rlList = (RecyclerView) dialog.getView(R.id.rlList);
                    rlList.setAdapter(actRoomDeviceAdapter);
                    rlList.setLayoutManager(new LinearLayoutManager(ActRoomDetailActivity.this));
                    return true;
                });
            }

            @Override
            protected void error(String msg) {
                super.error(msg);
            }
        });
    }

    /**
     * Reads the launch extras; the initial distance text is set here and later replaced by
     * distance() when a non-zero value can be calculated.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        actRoomId = intent.getStringExtra(ACT_ROOM_ID);
        actDistance = intent.getStringExtra(ACT_DISTANCE);
        // A null or empty extra falls back to "0km" so the distance view never shows blank text.
        if (TextUtils.isEmpty(actDistance)) {
            actDistance = "0km";
        }

        tvDistance.setText(actDistance);

    }

    ActRoomDetailAdapter actRoomDetailAdapter;

    /**
     * Sets up the slot list and its click handler, starts the detail request, and asks for
     * location permissions only when getString(ACT_DISTANCE) is empty.
     */
    @Override
    public void initView() {
        actRoomDetailAdapter = new ActRoomDetailAdapter();
        actRoomDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stores the whole day list as JSON under "ACT_TAB_MENU" before the booking screen
            // opens.
            SPUtils.setString("ACT_TAB_MENU", new Gson().toJson(playGroundActAppointRoomLists));
            //活动预约界面
            Bundle bundle = new Bundle();
            // tabIndex picks the selected day, and position picks the slot inside that day's
            // sub-room list. Example: tabIndex 1 and position 2 send the id of the third sub-room
            // of the second day.
            bundle.putString("ACT_ROOM_DATA", playGroundActAppointRoomLists == null ? "" : playGroundActAppointRoomLists.get(tabIndex).getRealOpenDateValue());
            bundle.putString("ACT_ROOM_ID", playGroundActAppointRoomLists == null ? "" : String.valueOf(playGroundActAppointRoomLists.get(tabIndex).getSubActRoom().get(position).getId()));
            bundle.putString("ACT_TITLE", playGroundActRoomDetail == null ? "" : playGroundActRoomDetail.getTitle());
            //约定时间
            String beginTime = actRoomDetailAdapter.getData().get(position).getBeginTime();
            String endTime = actRoomDetailAdapter.getData().get(position).getEndTime();
            // Builds "begin-end" from the two formatted times of the tapped slot, and sends an
            // empty string while the detail is still null.
            bundle.putString("ACT_RANGE_TIME", playGroundActRoomDetail == null ? "" : StringUtils.formatTime(beginTime).concat("-").concat(StringUtils.formatTime(endTime)));
            bundle.putString("ACT_PIC", actRoomDetailAdapter.getData().get(position).getPicture());
            bundle.putString("ACT_SUB_TITLE", actRoomDetailAdapter.getData().get(position).getTitle());
            openActivity(ActRoomAppointmentActivity.class, bundle);
        });
        rlList.setAdapter(actRoomDetailAdapter);
        rlList.setLayoutManager(new LinearLayoutManager(this));

        right_iv.setVisibility(View.VISIBLE);
        // Loading is dismissed by the detail error handler or by either handler of the
        // appointment-list request.
        showLoading();
        getRoomDetail();

        // When permission is granted, permissionSuccess starts location updates and
        // onReceiveLocation later calls distance().
        if (TextUtils.isEmpty(getString(ACT_DISTANCE))) {
            rxPermissions
                    .request(Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                    .subscribe(granted -> {
                        if (granted) {
                            permissionSuccess();
                        }
                    });
        }
    }

    /**
     * On success, stores the detail, starts the day-list request, fills the header views, and
     * tries the distance calculation.
     */
    private void getRoomDetail() {
        httpService.postPlayGroundActDetail(actRoomId).subscribe(new HttpObserver<Result<PlayGroundActRoomDetail>>() {
            @Override
            protected void success(Result<PlayGroundActRoomDetail> result) {
                super.success(result);
                playGroundActRoomDetail = result.getData();

                // The day-list request starts only after the detail succeeds, so a detail failure
                // leaves the tabs empty.
                getRoomAppointmentList();
                //使用详情里的数据显示。

                top_title_tv.setText(playGroundActRoomDetail.getTitle());
                tv_video_title.setText(playGroundActRoomDetail.getAddress());
                tv_video_desc.setText(String.format("活动室面积：%s", playGroundActRoomDetail.getArea()));
                tvDevice.setText(String.format("拥有设备：%d件", playGroundActRoomDetail.getEquipments()));
                GlideUtils.loadPic(ActRoomDetailActivity.this, playGroundActRoomDetail.getPicture(), iv_video_bg);
                tvName.setText(playGroundActRoomDetail.getName());
                GlideUtils.loadPic(ActRoomDetailActivity.this, playGroundActRoomDetail.getAvatar(), iv_icon);
                // This first attempt only succeeds if a location fix has already arrived;
                // otherwise onReceiveLocation retries.
                distance();
            }

            @Override
            protected void error(String msg) {
                super.error(msg);
                dismissLoading();
            }
        });

    }

    /**
     * Passes 1 and 10 along with the room id. On success it replaces the stored day list and
     * rebuilds the tabs.
     */
    private void getRoomAppointmentList() {
        httpService.postPlayGroundAppointmentList(actRoomId, 1, 10).subscribe(new HttpObserver<Result<List<PlayGroundActAppointRoomList>>>() {
            @Override
            protected void success(Result<List<PlayGroundActAppointRoomList>> result) {
                super.success(result);
                dismissLoading();
                playGroundActAppointRoomLists = result.getData();
                createAppointTab();
            }

            @Override
            protected void error(String msg) {
                super.error(msg);
                dismissLoading();
            }
        });
    }

    /**
     * Builds one fixed-size radio tab per day, checks the first tab, and shows that day's slots. A
     * null list leaves the group empty.
     */
    private void createAppointTab() {
        // Clearing first keeps the tabs from doubling if the list is loaded again.
        radioGroup.removeAllViews();
        if (playGroundActAppointRoomLists == null) {
            return;
        }
        int width = DisplayUtils.dp2px(44);
        int margin = DisplayUtils.dp2px(10);

        for (int index = 0; index < playGroundActAppointRoomLists.size(); index++) {
            PlayGroundActAppointRoomList playGroundActAppointRoomList = playGroundActAppointRoomLists.get(index);
            RadioButton radioButton = new RadioButton(this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            radioGroup.addView(radioButton, lp);
            if (index > 0 && index < playGroundActAppointRoomLists.size() - 2) {
                lp.leftMargin = margin;
            }
            // The tag holds the tab's index, which the click listener parses back into tabIndex.
            radioButton.setTag(index);
            radioButton.setBackgroundResource(R.drawable.bg_check_data);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextSize(11);
            radioButton.setButtonDrawable(null);
            radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.color_act_data));
            radioButton.setText(Html
                    .fromHtml(String.format(getString(R.string.data_format), playGroundActAppointRoomList.getOpenDateWeek(), playGroundActAppointRoomList.getOpenDateValue())));
            // Only the first tab starts checked and fills the adapter, so the list matches the
            // selected tab when the tabs are built.
            if (index == 0) {
                radioButton.setChecked(true);
                actRoomDetailAdapter.replaceData(playGroundActAppointRoomList.getSubActRoom());
            }
            // Each listener captures its own day entry, swaps the adapter data to that day's
            // slots, and records the index used by the slot click handler.
            radioButton.setOnClickListener(v -> {
                actRoomDetailAdapter.replaceData(playGroundActAppointRoomList.getSubActRoom());
                tabIndex = Integer.parseInt(v.getTag().toString());
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_room_detail;
    }

    /**
     * Opens the single guide picture in the preview screen, and does nothing if the detail or its
     * guide picture is missing.
     */
    @OnClick(R.id.tvActTitle)
    void tvActTitle() {
        if (playGroundActRoomDetail == null) {
            return;
        }
        if (playGroundActRoomDetail.getGuidePic() == null) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(playGroundActRoomDetail.getGuidePic());
        PicturesPreviewActivity.openPicturesPreviewActivity(activity, list, 0, false, 0);
    }

    /**
     * Index of the selected day tab; it starts at 0 to match the tab checked by default in
     * createAppointTab.
     */
    int tabIndex = 0;

    @OnClick(R.id.tv_video_title)
    void showVideo() {
        openToGuide();
    }

    /**
     * Tries the installed map app first and falls back to the web marker page when starting it
     * throws.
     */
    private void openToGuide() {
        if (playGroundActRoomDetail == null) {
            return;
        }
        try {
            Uri uri = Uri
                    .parse("androidamap://viewMap?sourceApplication=" + getString(R.string.app_name) + "&poiname=" + playGroundActRoomDetail
                            .getTitle() + "&lat=" + playGroundActRoomDetail.getLat() + "&lon=" + playGroundActRoomDetail.getLon() + "&dev=" + 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to this package makes startActivity throw when the app is
            // missing, which triggers the fallback.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            // The web page takes the position as lon,lat, the reverse of the lat/lon parameters in
            // the app URI.
            Uri uri = Uri.parse("https://uri.amap.com/marker?position=" + playGroundActRoomDetail.getLon() + "," + playGroundActRoomDetail
                    .getLat() + "&name=" + getString(R.string.app_name) + "&src=mypage&coordinate=gaode&callnative=0");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    RxPermissions rxPermissions = new RxPermissions(this);
    private IMapLocationClient locationClient;
    IMapLocation locationCurrent;

    /**
     * Creates and configures the location client on the first call only; later calls just start it
     * again.
     */
    public void permissionSuccess() {
        if (locationClient == null) {
            IMapFactory mapFactory = MapEngine.getInstance(this).getMapFactory();
            locationClient = mapFactory.getMapLocationClient();
            locationClient.setLocationListener(this);
            IMapLocationClientOption locationClientOption = mapFactory.getMapLocationClientOption();
            // Asks for updates every 2000 ms, but onReceiveLocation stops the client after the
            // first non-null fix.
            locationClientOption.setIntervalTime(2000);
            locationClientOption.setLocationMode(MapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationClientOption);
        }
        locationClient.start();
    }

    /**
     * Null fixes are ignored. The first real fix is stored, location updates stop, and the
     * distance is recalculated.
     */
    @Override
    public void onReceiveLocation(IMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        this.locationCurrent = aMapLocation;
        if (locationClient != null) {
            locationClient.stop();
        }

        distance();
    }

    /**
     * Uses AMapUtils.calculateLineDistance, which returns metres, and divides by 1000 for
     * kilometres. If locationCurrent or the detail is still null, or a coordinate string cannot be
     * parsed, the exception is caught and the text stays as it was.
     */
    private void distance() {
        //换算距离
        try {
            // Example: 1234 m becomes 1.234, shown as "1.2km".
            float finalDistance = AMapUtils.calculateLineDistance(new LatLng(locationCurrent.getLatitude(), locationCurrent
                    .getLongitude()), new LatLng(Double.valueOf(playGroundActRoomDetail.getLat()), Double
                    .valueOf(playGroundActRoomDetail.getLon()))) / 1000;
            // A distance of zero keeps the earlier text, either the launch extra or "0km".
            if (finalDistance > 0) {
                if (tvDistance != null) {
                    tvDistance.setText(String.format("%.1fkm", finalDistance));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops location updates and drops the client so it does not keep delivering fixes to this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

}
