/*
 * Lists activity rooms near the user, paging through BaseListActivity with
 * httpService.postPlayGroundActRoomList. Location permission is requested from getLayoutId, and
 * once it is granted a location client from MapEngine's factory starts. The first fix stores the
 * latitude and longitude strings that getObservable sends, passes the coordinates to the adapter,
 * shows the city and stops the client. loadData waits 150 ms once if no fix has arrived yet.
 * Tapping a row opens ActRoomDetailActivity, and tapping its address opens the Amap app or,
 * failing that, its web marker page.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ActRoomAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.PlayGroundActRoom;
import com.selvovel.interest.utils.map.MapEngine;
import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocation;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationListener;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class ActRoomActivity extends BaseListActivity<Result<List<PlayGroundActRoom>>> implements MapLocationListener {


    /**
     * Created lazily in getAdapter. The location callback skips it while it is still null.
     */
    ActRoomAdapter actRoomAdapter;
    @Override
    public int getLayoutId() {
        // The permission request starts as soon as the layout id is fetched. Nothing happens on
        // denial, so lat and lon stay empty.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(granted -> {
                    if (granted) {
                        permissionSuccess();

                    }
                });
        return R.layout.activity_act_room;
    }

    @BindView(R.id.position_tv)
    TextView position_tv;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;

    /**
     * Field initializers run during construction, before getLayoutId, so rxPermissions already
     * exists when the request above is made.
     */
    RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    protected void loadData() {
        // With no fix yet, the load is retried only once, after 150 ms, by calling super directly.
        // If lat is still empty then, the list request goes out with empty coordinates.
        if (TextUtils.isEmpty(lat)) {
            top_title_tv.postDelayed(() -> super.loadData(), 150l);

        } else {
            super.loadData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        top_title_tv.setText("活动室列表");
    }

    /**
     * Both the back icon and the city label close the screen.
     */
    @OnClick({R.id.back_iv, R.id.position_tv})
    void close() {
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // position indexes the adapter's data list directly to find the tapped room.
        PlayGroundActRoom playGroundActRoom = (PlayGroundActRoom) actRoomAdapter.getData().get(position);
        ActRoomDetailActivity.start(getActivity(), playGroundActRoom.getId(), playGroundActRoom.getDistance());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.tvAddress) {
            openToGuide((PlayGroundActRoom) actRoomAdapter.getData().get(position));
        }
    }

    public void permissionSuccess() {
        // The client and its options are built only on the first call, with high-accuracy mode and
        // a 2000 ms interval; later calls just restart the existing client.
        if (locationClient == null) {
            IMapFactory mapFactory = MapEngine.getInstance(this).getMapFactory();
            locationClient = mapFactory.getMapLocationClient();
            locationClient.setLocationListener(ActRoomActivity.this);
            IMapLocationClientOption mapLocationClientOption = mapFactory.getMapLocationClientOption();
            mapLocationClientOption.setIntervalTime(2000);
            mapLocationClientOption.setLocationMode(MapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(mapLocationClientOption);
        }
        locationClient.start();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (actRoomAdapter == null) {
            actRoomAdapter = new ActRoomAdapter();

        }
        // A fix that arrived before the adapter existed is applied here; otherwise
        // onReceiveLocation applies it later.
        if (locationCurrent != null) {
            actRoomAdapter.setLatLng(new LatLng(locationCurrent.getLatitude(), locationCurrent.getLongitude()));
        }
        return actRoomAdapter;
    }

    /**
     * First tries a VIEW intent pinned to the Amap app package, carrying the room's title and
     * coordinates. If starting it throws, a web marker page opens instead, with no package set;
     * note that this page takes lon before lat.
     */
    private void openToGuide(PlayGroundActRoom playGroundActRoom) {
        try {
            Uri uri =
                    Uri.parse(
                            "androidamap://viewMap?sourceApplication="
                                    + getString(R.string.app_name)
                                    + "&poiname="
                                    + playGroundActRoom.getTitle()
                                    + "&lat="
                                    + playGroundActRoom.getLat()
                                    + "&lon="
                                    + playGroundActRoom.getLon()
                                    + "&dev=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            //没有安装高德地图客户端
            Uri uri =
                    Uri.parse(
                            "https://uri.amap.com/marker?position="
                                    + playGroundActRoom.getLon()
                                    + ","
                                    + playGroundActRoom.getLat()
                                    + "&name="
                                    + getString(R.string.app_name)
                                    + "&src=mypage&coordinate=gaode&callnative=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            startActivity(intent);
        }
    }

    private IMapLocationClient locationClient;
    /**
     * locationCurrent keeps the last fix for getAdapter. lat and lon start empty, which loadData
     * treats as no fix yet.
     */
    IMapLocation locationCurrent;
    String lat="";
    String lon="";

    //IMapLocationClient 调用此方法  获取 IMapLocation  对象中 经纬度 以及 城市 等信息
    @Override
    public void onReceiveLocation(IMapLocation l) {
        // Null fixes are ignored. After the first valid one the client stops, so each start yields
        // a single fix.
        if (l == null) {
            return;
        }
        locationCurrent = l;
        if (actRoomAdapter != null) {
            actRoomAdapter.setLatLng(new LatLng(l.getLatitude(), l.getLongitude()));
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        position_tv.setText(l.getCity());
        // The coordinates are stored as decimal strings through concatenation, so 31.23 becomes
        // "31.23". They feed getObservable on the next load; this callback does not reload the
        // list itself.
        lat = (l.getLatitude() + "");
        lon = (l.getLongitude() + "");
    }


    @Override
    protected Observable<Result<List<PlayGroundActRoom>>> getObservable() {
        // pageNo and pageSize come from BaseListActivity's paging.
        return httpService.postPlayGroundActRoomList(pageNo,pageSize,lat,lon);
    }

    @Override
    protected Collection getData(Result<List<PlayGroundActRoom>> result) {
        return result.getData();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // onStop only stops the client and keeps the object, so permissionSuccess restarts it
        // rather than building a new one.
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}
