/*
 * Hosts the literary circle's top-level pager with three tabs: a follow feed, a discover feed, and
 * a feed tied to the device's city, whose tab is titled with that city. Selecting the third tab
 * checks location permissions, asks for them through a dialog when any is missing, then runs a
 * one-shot location lookup. When the lookup yields a province, city or district different from
 * currentLocation, the field is replaced, every page is rebuilt by loadFragments and the third tab
 * is selected again. Reselecting any tab forwards to that page's own autoRefresh.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.AddFriendActivity;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleSearchActivity;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleFragmentAdapter;
import com.selvovel.interest.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class LiteraryCircleBoadFragment extends BaseFragment {

    /**
     * Location permissions that are checked and requested together before a location lookup; a
     * lookup starts only when all three are granted.
     */
    private static String[] PERMISSIONS = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    /**
     * Page models backing the pager, rebuilt in full by loadFragments; autoRefresh indexes this
     * list by the selected tab position, so its order must match the tab order.
     */
    private List<FragmentPagerModel> fragmentPagerModels = new ArrayList<>();

    /**
     * Location the third page is built for; it starts as a blank location and is replaced only
     * when a lookup returns a different province, city or district.
     */
    private AMapLocation currentLocation = new AMapLocation("");

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_boad_fragment;
    }

    @Override
    public void initView() {
        // Keeps up to three pages on each side of the current one alive, which covers all three
        // tabs, so switching tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the city tab at position 2 needs location; selecting any other tab does
                // nothing here.
                if (tab.getPosition() != 2)
                    return;

                // When any permission is missing, a dialog asks first; the system request runs
                // only after its confirm button is tapped, and the lookup starts only if all
                // permissions are then granted.
                if (lacksPermission(PERMISSIONS)) {
                    TipsDialog.createDialog(activity, R.layout.literary_circle_location_dailog)
                            .bindClick(R.id.cancel_tv, null)
                            .bindClick(R.id.commit_tv, (dailogView, dailog) -> {
                                RxPermissions rxPermission = new RxPermissions(getActivity());
                                rxPermission.request(PERMISSIONS)
                                        .subscribe(granted -> {
                                            if (granted)
                                                permissionSuccess();
                                        });
                            })
                            .setDimAplha(0.45f)
                            .show();

                } else {
                    permissionSuccess();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A second tap on the current tab refreshes that tab's page.
                autoRefresh();
            }
        });
        // Pages are built before the tab click below, because the tabs exist only after
        // setupWithViewPager runs inside loadFragments.
        loadFragments();
        // Opens on the tab at position 1, so no location lookup runs until the user picks the city
        // tab.
        tabLayout.getTabAt(1).view.performClick();
    }

    /**
     * Returns true as soon as one permission is not granted; an empty array gives false.
     */
    public boolean lacksPermission(String[] permission) {
        for (String per : permission) {
            if (ContextCompat.checkSelfPermission(activity, per) != PackageManager.PERMISSION_GRANTED)
                return true;
        }
        return false;
    }

    /**
     * Starts a one-shot location request. The client stops itself and is released after every
     * callback.
     */
    private void permissionSuccess() {

        // A new client is made for each request and destroyed in the listener's finally block, so
        // repeated tab selections do not share a client.
        AMapLocationClient mLocationClient = new AMapLocationClient(activity);

        //声明mLocationOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位监听
        mLocationClient.setLocationListener(aMapLocation -> {
            try {
                if (aMapLocation == null) {
                    LogUtils.e("location == null");
                    return;
                }

                if (aMapLocation.getErrorCode() == 0) {
                    String province = aMapLocation.getProvince();
                    LogUtils.d("province:" + province);//返回省
                    String city = aMapLocation.getCity();
                    LogUtils.d("city:" + city);//返回市
                    String district = aMapLocation.getDistrict();
                    LogUtils.d("district:" + district);//返回县

                    // Stops when the place is unchanged. This check also ends the cycle below:
                    // rebuilding and clicking tab 2 selects it again, which starts another lookup,
                    // and that lookup returns here because province, city and district now match.
                    if (TextUtils.equals(province, currentLocation.getProvince())
                            && TextUtils.equals(city, currentLocation.getCity())
                            && TextUtils.equals(district, currentLocation.getDistrict()))
                        return;

                    currentLocation = aMapLocation;
                    loadFragments();
                    // Re-selects the city tab, since the rebuild replaced every tab.
                    tabLayout.getTabAt(2).view.performClick();
                } else {
                    LogUtils.e("location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } catch (Exception ex) {
                LogUtils.e(ex);
            } finally {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
        });
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //不获取缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Discards the old pages, builds the three pages anew with a new adapter and relinks the tabs
     * to the pager; the third tab's title comes from currentLocation's city.
     */
    private void loadFragments(){
        fragmentPagerModels.clear();
        viewPager.removeAllViews();
        fragmentPagerModels.add(new FragmentPagerModel("关注", LiteraryCircleFollowFragment.newInstance()));
        fragmentPagerModels.add(new FragmentPagerModel("发现", LiteraryCircleTabFragment.newInstance(null)));
        // Removes every 市 character from the city name; for example 杭州市 becomes 杭州.
        String cityPositon = !TextUtils.isEmpty(currentLocation.getCity()) ? currentLocation.getCity().replace("市", "") : "";
        // If the city was empty, or nothing is left after the removal, the title falls back to 上海.
        cityPositon = TextUtils.isEmpty(cityPositon) ? "上海" : cityPositon;
        // The third page receives currentLocation as held at the time of this call.
        fragmentPagerModels.add(new FragmentPagerModel(cityPositon, LiteraryCircleTabFragment.newInstance(currentLocation)));
        viewPager.setAdapter(new LiteraryCircleFragmentAdapter(getChildFragmentManager(), fragmentPagerModels));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void autoRefresh() {
        try {
            // Forwards the refresh to the page whose index matches the selected tab; the pager
            // position is only logged. With no tab selected the position is -1, the lookup throws
            // and the catch below swallows it, as it also does for a page that is not a
            // BaseFragment.
            int position = viewPager.getCurrentItem();
            int tabPosition = tabLayout.getSelectedTabPosition();
            LogUtils.d(position);
            LogUtils.d(tabPosition);
            BaseFragment baseFragment = (BaseFragment) fragmentPagerModels.get(tabPosition).getFragment();
            baseFragment.autoRefresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.friends_iv)
    protected void addFriend(){
        // Opens the add-friend screen when the friends icon is tapped.
        openActivity(AddFriendActivity.class);
    }

    @OnClick(R.id.search_iv)
    protected void search(){
    // Opens the search screen when the search icon is tapped.
    openActivity(LiteraryCircleSearchActivity.class);
    }
}
