/*
 * Screen that lists offline party events in a cover-flow carousel and narrows them with three
 * filters picked from tab pop-ups: type, level and address. On entry it fills the type and address
 * lists without showing them, fetches the unfiltered event list, rewires tab clicks and asks for
 * location permission. The chosen type, level and address live in fields that every event request
 * reads, so each pick in a pop-up stores its value and refetches the list. If permission is
 * granted, a location fix writes the city name into the top-left text.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.SelectItemAdapter;
import com.selvovel.interest.adpter.actRoomPartyOfflineAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.SelectPopUpWindow;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.entity.ActType;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.map.MapEngine;
import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocation;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;
import com.selvovel.interest.widget.recycle.coverflow.CoverFlowLayoutManger;
import com.selvovel.interest.widget.recycle.coverflow.RecyclerCoverFlow;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActRoomOfflinePartyActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.back_tv)
    TextView position_tv;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.rlList)
    RecyclerCoverFlow rlList;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_room_offline_party;
    }

    /**
     * Takes no extras, so the screen always opens with every filter unset.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,ActRoomOfflinePartyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        super.initData();
        // Tag is inherited from BaseActivity and is set after the base setup has run.
        Tag = "线下聚会页";
    }

    /**
     * Null until the location listener receives its first non-null fix.
     */
    IMapLocation locationCurrent;
    actRoomPartyOfflineAdapter roomCardAdapter;
    /**
     * Both lists are cached after their first successful fetch, and a non-null value lets later
     * tab taps open the pop-up without a network call.
     */
    List<ActType> mActTypes;
    List<String> mAddress;

    @Override
    public void initView() {
        top_title_tv.setText("线下聚会");
        roomCardAdapter = new actRoomPartyOfflineAdapter();
        rlList.setAdapter(roomCardAdapter);
        rlList.setLayoutManager(new CoverFlowLayoutManger(false,false,false, (float) 0.6));

        roomCardAdapter.setOnItemClickListener((quickAdapter, v, position) -> {
            // The position indexes the adapter's current data, which getActList replaces on every
            // filter change, and the id is passed on as a string.
            ActRoomOfflinePartyZmActivity.start(activity,String.valueOf(roomCardAdapter.getData().get(position).getId()));
                });
        showLoading();
        // With false, getActType and getActAddress only fill their caches, so no pop-up appears on
        // entry, while getActList runs at the same time with no filters set.
        getActType(false);
        getActAddress(false);
        getActList();
        // Reads the tab count from the bound tabLayout, so the tabs must already exist in the
        // layout when this runs.
        bindTabClick();
        // RxPermissions emits one boolean for the three permissions, true only when all are
        // granted; on denial the location text is left as it was.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS).subscribe(b -> {
            if (b){
                permissionSuccess();
            }
        });
    }

    /**
     * Replaces each tab view's own click handling with a filter pop-up: index 0 opens types, 1
     * opens the levels of the chosen type and 2 opens addresses.
     */
    void bindTabClick(){
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // A missing tab or view ends the loop, and every later tab keeps its default
            // behaviour.
            if(tabAt==null)return;
            Class c = tabAt.getClass();
            try {
                // The tab's view is private, so it is reached by reflection to intercept its clicks
                Field declaredField = c.getDeclaredField("view");
                declaredField.setAccessible(true);
                View view = (View)declaredField.get(tabAt);
                if(view==null)return;
                // The index is stored in the view's tag and read back on click; any tab past index
                // 2 matches no case and does nothing.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tabPosition = (int)view.getTag();
                        switch (tabPosition){
                            case 0:
                                getActType(true);
                                break;
                            case 1:
                                // Levels come from the selected ActType, so the level tab stays
                                // closed until a type is chosen, and a type with no level list
                                // opens nothing.
                                if (actType==null){
                                    ToastUtil.showToast("请先选择类型");
                                    return;
                                }
                                if (actType.getLevel() ==null) return;
                                showActLevel(actType.getLevel());
                                break;
                            case 2:
                                getActAddress(true);
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @OnClick(R.id.back_iv)
    void close(){
        finish();
    }
    /**
     * Current filter values that getActList reads; all three start null, meaning nothing has been
     * chosen yet.
     */
    String level,address;
    ActType actType;
    private void getActList() {
        // With no type chosen, an empty string is sent; the first two arguments are fixed at 1 and
        // 10 on every call, whatever the filters.
        httpService.postPlayGroundOfflinePartyActActList(1,10,actType==null?"":actType.getType(), StringUtils.getStrNoNull(level), StringUtils.getStrNoNull(address)).subscribe(new HttpObserver<Result<List<ActRoomEventRecruitment>>>() {
            @Override
            protected void success(Result<List<ActRoomEventRecruitment>> result) {
                super.success(result);
                dismissLoading();
                // The carousel's data is replaced, not appended, so the list shown comes from
                // whichever request finishes last.
                roomCardAdapter.replaceData(result.getData());
            }

            @Override
            protected void error(String msg) {
                super.error(msg);
                dismissLoading();
            }
        });
    }
    /**
     * With false, this only warms the cache; with true, it shows the pop-up, from the cache if it
     * is filled. A failed fetch leaves mActTypes null, so the next tap tries again.
     */
    private void getActType(boolean showSelect) {
        if (mActTypes!=null){
            showActType(mActTypes,showSelect);
            return;
        }
        showLoading();
        httpService.postPlayGroundOfflineactTypeActList().subscribe(new HttpObserver<Result<List<ActType>>>() {
            @Override
            protected void success(Result<List<ActType>> result) {
                super.success(result);
                mActTypes = result.getData();
                showActType(mActTypes,showSelect);
                dismissLoading();
            }

            @Override
            protected void error(String msg) {
                super.error(msg);
                dismissLoading();
            }
        });
    }


    /**
     * Same cache-then-fetch pattern as getActType, applied to the address list.
     */
    private void getActAddress(boolean showSelect) {
        if (mAddress!=null){
            showActAddress(mAddress,showSelect);
            return;
        }
        showLoading();
        httpService.postPlayGroundOfflineactAddressActList().subscribe(new HttpObserver<Result<List<String>>>() {
            @Override
            protected void success(Result<List<String>> result) {
                super.success(result);
                mAddress= result.getData();
                showActAddress(mAddress,showSelect);
                dismissLoading();
            }

            @Override
            protected void error(String msg) {
                super.error(msg);
                dismissLoading();
            }
        });
    }


    /**
     * The rows show each type's name, and the tapped position indexes back into the same list to
     * get the full ActType whose levels the level tab later uses.
     */
    private void showActType(List<ActType> list,boolean showSelect) {
        if (!showSelect)return;
        if (list==null)return;
        List<String> datas = new ArrayList<>();
        for (ActType actType1 : list) {
            datas.add(actType1.getType());
        }
        SelectPopUpWindow.createPopup(this, R.layout.popup_select_param)
                .setAlpha(0.45f)
                .show(tabLayout, (window,v) -> {
                    SelectItemAdapter adapter = new SelectItemAdapter();
                    adapter.replaceData(datas);
                    // This local rlList is the pop-up's own list, found in the pop-up layout; it
                    // shadows the carousel field of the same name.
                    RecyclerView rlList = window.getView(R.id.rlList);
                    rlList.setAdapter(adapter);
                    rlList.setLayoutManager(new LinearLayoutManager(this));
                    rlList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                    adapter.setOnItemClickListener((itemAdapter,v2,position) -> {
                        window.dismiss();
                        // Choosing a new type clears the earlier level, since that level came
                        // from the previous type's list.
                        actType = list.get(position);
                        level = null;
                        getActList();
                    });
                    return true;
                });
    }
    /**
     * Has no showSelect flag because only a tab tap calls it; picking a level keeps the current
     * type and address.
     */
    private void showActLevel(List<String> list) {
        if (list == null) return;
        SelectPopUpWindow.createPopup(this, R.layout.popup_select_param)
                .setAlpha(0.45f)
                .show(tabLayout, (window, v) -> {
                    SelectItemAdapter adapter = new SelectItemAdapter();
                    adapter.replaceData(list);
                    RecyclerView rlList = window.getView(R.id.rlList);
                    rlList.setAdapter(adapter);
                    rlList.setLayoutManager(new LinearLayoutManager(this));
                    rlList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                    adapter.setOnItemClickListener((itemAdapter, v2, position) -> {
                        window.dismiss();
                        level = list.get(position);
                        getActList();
                    });
                    return true;
                });

    }

    private void showActAddress(List<String> list,boolean showSelect) {
        if (!showSelect)return;
        if (list==null)return;
        SelectPopUpWindow.createPopup(this, R.layout.popup_select_param)
                .setAlpha(0.45f)
                .show(tabLayout, (window,v) -> {
                    SelectItemAdapter adapter = new SelectItemAdapter();
                    adapter.replaceData(list);
                    RecyclerView rlList = window.getView(R.id.rlList);
                    rlList.setAdapter(adapter);
                    rlList.setLayoutManager(new LinearLayoutManager(this));
                    rlList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                    adapter.setOnItemClickListener((itemAdapter,v2,position) -> {
                        window.dismiss();
                        // Picking an address keeps the current type and level and refetches with
                        // all three.
                        address = list.get(position);
                        getActList();
                    });
                    return true;
                });
    }
    private IMapLocationClient locationClient;

    /**
     * Builds the location client only once and reuses it, so a later call just starts it again.
     */
    private void permissionSuccess() {
        if (locationClient == null) {
            //第一步，根据地图工厂生成定位SDK客户端
            IMapFactory iMapFactory = MapEngine.getInstance(this).getMapFactory();
            locationClient = iMapFactory.getMapLocationClient();
            //第二步设置定位监听器
            locationClient.setLocationListener(iMapLocation -> {
                if (iMapLocation == null) {
                    return;
                }
                locationCurrent = iMapLocation;
                //停止定位
                if (locationClient != null) {
                    locationClient.stop();
                }
                // Removes every 市 character from the city name before showing it.
                position_tv.setText(iMapLocation.getCity().replace("市", ""));
            });
            //第四步设置定位相关的参数
            IMapLocationClientOption iMapLocationOption = iMapFactory.getMapLocationClientOption();
            iMapLocationOption.setIntervalTime(2000);
            iMapLocationOption.setLocationMode(MapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(iMapLocationOption);
        }
        //这一步控制开关操作
        locationClient.start();
    }
}
