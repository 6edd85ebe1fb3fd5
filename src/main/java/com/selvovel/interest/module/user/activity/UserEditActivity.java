/*
 * Lets the user fill in a profile on first login or edit an existing one: avatar, number,
 * nickname, signature, sex, birthday with its derived star sign, a primary region and a secondary
 * address. Pickers, a dialog and an image picker write into the on-screen views. The shared
 * `location` object holds the chosen region records. A location client can fill in the primary
 * region from a fix. commitSave then reads the views and `location` back, validates them, and
 * posts them through UserApiService, choosing one of two endpoints by the stored user's
 * first-login flag.
 */
package com.selvovel.interest.module.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Area;
import com.selvovel.interest.entity.City;
import com.selvovel.interest.entity.Province;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.CurrentLocation;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LocationUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PhoneSystemUtil;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.TimeUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.map.MapEngine;
import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocation;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationListener;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.selvovel.interest.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements MapLocationListener so that this activity itself receives the fixes from the location
 * client created in permissionSuccess.
 */
public class UserEditActivity extends BaseActivity implements MapLocationListener {
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.submit_save_bt)
    protected Button submit_save_bt;
    @BindView(R.id.header_iv)
    protected CircleImageView header_iv;
    @BindView(R.id.xq_number_tv)
    protected TextView xq_number_tv;
    @BindView(R.id.name_tv)
    protected EditText name_tv;
    @BindView(R.id.signature_tv)
    protected EditText signature_tv;
    @BindView(R.id.sex_tv)
    protected TextView sex_tv;
    @BindView(R.id.birthday_tv)
    protected TextView birthday_tv;
    @BindView(R.id.constellation_tv)
    protected TextView constellation_tv;
    @BindView(R.id.location_tv)
    protected TextView location_tv;
    @BindView(R.id.address_tv)
    protected TextView address_tv;

    /**
     * Picker options for sex, filled in initView. Index 0 is the "male" entry and index 1 the
     * "female" entry, matching the male/female mapping in initView and commitSave.
     */
    protected List<String> sexs;
    /**
     * Created lazily by the first permissionSuccess call and reused afterwards. It is stopped
     * after each fix and in onStop.
     */
    protected IMapLocationClient locationClient;
    /**
     * onReceiveLocation writes a fix into the primary region only while this equals
     * isUserSelectAreaByGd. The value 1 marks a manual or saved choice, which a background fix
     * must not overwrite.
     */
    protected int isUserSelectArea = 0; // 区域逻辑判断
    protected int isUserSelectAreaInit = 0;//默认
    protected int isUserSelectAreaByUser = 1; // 用户手动选择区域
    protected int isUserSelectAreaByGd = 2; // 高德定位
    /**
     * Holds both the primary region (province/city/area) and the secondary one (more* setters). It
     * stays null until initView, a picker choice or a location fix first needs it. commitSave
     * refuses to submit while it is null.
     */
    protected CurrentLocation location;
    protected static final int REQUEST_CODE_CHOOSE = 10001;
    /**
     * Read from shared preferences when the activity is constructed. It is null when nothing is
     * stored, and save then takes the first-login path.
     */
    protected UserInfo userInfo = SPUtils.getUserInfo();
    /**
     * Avatar value sent as headerIcon. It starts as the stored avatar and is replaced by the
     * uploaded object key after each successful upload.
     */
    protected String headerPicUrl = "";

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, UserEditActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Copies the stored avatar before initView uses headerPicUrl to load the header image.
        if (userInfo != null) headerPicUrl = userInfo.getAvatar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_edit_activity;
    }

    @Override
    public void initView() {
        sexs = new ArrayList<>();
        sexs.add("男");
        sexs.add("女");

        // Requests location permissions on open. When they are granted, the client starts, but its
        // fix only changes the primary region if isUserSelectArea has become the location-service
        // value by the time it arrives.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(granted -> {
                    if (granted) {
                        // Only a non-positive mode is reset, so a mode already set to manual or
                        // location-service is kept.
                        if (isUserSelectArea <= 0){
                            isUserSelectArea = isUserSelectAreaInit;
                        }
                        permissionSuccess();
                    } else {
                        permissionFailure();

                    }
                });


        // The fields are prefilled only for a returning user. On first login, or with no stored
        // user, the screen is left empty and only the title and button text change.
        if (userInfo != null && !userInfo.isFristLogin()) {
            top_title_tv.setText("编辑资料");
            submit_save_bt.setText("提交保存");

            GlideUtils.loadPic(this, headerPicUrl, header_iv);
            xq_number_tv.setText(userInfo.getXqNo());
            name_tv.setText(userInfo.getNickname());
            signature_tv.setText(userInfo.getSignature());
            // Any stored sex other than exactly "male" is shown as the female option.
            sex_tv.setText(!TextUtils.equals("male", userInfo.getSex()) ? "女" : "男");
            // A birthday containing "-" is shown as stored. Otherwise it is treated as epoch
            // milliseconds and formatted to the same year/month/day pattern that chooseBirthday
            // produces.
            birthday_tv.setText(StringUtils.getStrNoNull(userInfo.getBirthday()).contains("-") ? userInfo.getBirthday() : TimeUtils.getTimeFromMillis("yyyy年MM月dd日", Long.parseLong(userInfo.getBirthday())));

            // Parses the displayed birthday text back into a Date so that the star sign can be
            // derived from it.
            Date date = TimeUtils.str2Date6(birthday_tv.getText().toString().trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, hence the +1. For example, a birthday on 21 March
            // gives month 2, which becomes 3, with day 21.
            constellation_tv.setText(StringUtils.getConstellation(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));

            // A saved primary province counts as a manual choice, so a later automatic fix will
            // not replace it. The region records are looked up by code so that chooseCity can
            // preselect them and commitSave can send their codes.
            if (!TextUtils.isEmpty(userInfo.getProvince())) {
                isUserSelectArea = isUserSelectAreaByUser;
                if (location == null) location = new CurrentLocation();
                location.setProvince(LocationUtils.getInstance().getProvince(userInfo.getProvinceCode()));
                location.setCity(LocationUtils.getInstance().getCity(userInfo.getCityCode()));
                location.setArea(LocationUtils.getInstance().getAreaSingle(userInfo.getTownCode()));
            }
            if (!TextUtils.isEmpty(userInfo.getMoreProvince())) {
                if (location == null) location = new CurrentLocation();
                location.setMoreProvince(LocationUtils.getInstance().getProvince(userInfo.getMoreProvinceCode()));
                location.setMoreCity(LocationUtils.getInstance().getCity(userInfo.getMoreCityCode()));
                location.setMoreArea(LocationUtils.getInstance().getAreaSingle(userInfo.getMoreTownCode()));
            }


            // The rows are displayed from the stored names, not from the records looked up above.
            location_tv.setText(String.format("%s %s %s", userInfo.getProvince(), userInfo.getCity(), userInfo.getTown()));
            address_tv.setText(String.format("%s %s %s", userInfo.getMoreProvince(), userInfo.getMoreCity(), userInfo.getMoreTown()));
        } else {
            top_title_tv.setText("完善信息");
            submit_save_bt.setText("进入新世界");
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates when the screen is no longer visible. permissionSuccess restarts
        // the same client later.
        if (locationClient != null) locationClient.stop();
    }

    @Override
    public void onReceiveLocation(IMapLocation location) {
        // Hides the loading indicator that locateLocation shows, including when the fix is null.
        dismissLoading();

        if (location == null) {
            return;
        }

        String address = location.getAddrStr();
        String region = location.getDistrict();

        if (isUserSelectArea == isUserSelectAreaByGd) {
            // Maps the district name from the fix to region records. Copying them into an existing
            // `location` keeps any secondary address that was already chosen, which replacing the
            // object would lose.
            CurrentLocation currentLocation = LocationUtils.getInstance().getArea(region);
            if (this.location != null) {
                this.location.setProvince(currentLocation.getProvince());
                this.location.setCity(currentLocation.getCity());
                this.location.setArea(currentLocation.getArea());
            } else {
                this.location = currentLocation;
            }
            if (this.location != null) this.location.setAddress(strNoNull(address));

            // If the lookup returned no province, city or area, building the text throws. The
            // catch then shows the raw names from the fix instead.
            try {
                location_tv.setText(strNoNull(this.location.getProvince().getProvince()).concat(" ").concat(strNoNull(this.location.getCity().getCity())).concat(" ").concat(strNoNull(this.location.getArea().getArea())));
            } catch (Exception e) {
                location_tv.setText(strNoNull(location.getProvince()).concat(" ").concat(strNoNull(location.getCity())).concat(" ").concat(strNoNull(location.getDistrict())));
            }
        }

        LogUtils.d("location", location.getProvince(), location.getCity(), location.getDistrict(), address);

        // Stops after the first fix is handled, so each start yields at most one update despite
        // the 2000 ms interval.
        locationClient.stop();
    }


    /**
     * Builds and configures the client only once. Later calls just start it again, which is how
     * locateLocation requests a fresh fix.
     */
    public void permissionSuccess() {
        if (locationClient == null) {
            IMapFactory factory = MapEngine.getInstance(this).getMapFactory();
            locationClient = factory.getMapLocationClient();
            locationClient.setLocationListener(this);

            IMapLocationClientOption locationClientOption = factory.getMapLocationClientOption();
            // Fixes are requested every 2000 ms in high-accuracy mode. onReceiveLocation stops the
            // client after the first one arrives.
            locationClientOption.setIntervalTime(2000);
            locationClientOption.setLocationMode(MapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationClientOption);
        }
        locationClient.start();
    }


    public void permissionFailure() {
        dismissLoading();
        ToastUtil.showToast("权限拒绝,将无法为您提供自动定位服务");
    }


    @OnClick(R.id.back_iv)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.xq_number_tv)
    protected void editNumber() {
        // Opens a dialog prefilled with the current number. Confirming copies the edited text back
        // to xq_number_tv, which save sends as xqNo only for returning users.
        TipsDialog.createDialog(this, R.layout.user_edit_dialog)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.confirm_tv, (view, tipsDialog) -> {
                    EditText number_edit = tipsDialog.getView(R.id.number_edit);
                    xq_number_tv.setText(number_edit.getText().toString());
                })
                .show((dialogHelper, tipsDialog) -> {
                    dialogHelper.setText(R.id.number_edit, xq_number_tv.getText().toString());
                    return true;
                });
    }

    @OnClick(R.id.header_layout)
    public void chooseIcon() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            // Opens the image picker with REQUEST_CODE_CHOOSE, whose result comes back through
            // onActivityResult.
            PictureSelectorUtil.ofImage(activity, REQUEST_CODE_CHOOSE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Each selected image is uploaded, using the compressed file when one exists. With
            // several images, headerPicUrl ends up as the key of whichever upload succeeds last.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : images) {
                String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                uploadImage(path);
            }
        }
    }


    private void uploadImage(String path) {
        // Gets an upload token first, and only then starts the asynchronous image upload.
        AliUploadUtil.initToken(aliUploadUtil -> aliUploadUtil.asyncUploadImage(path, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Posting to the header view runs the field update and the image load on the
                // view's thread.
                header_iv.post(() -> {
                    // The object key, not the full address, is kept in headerPicUrl and later
                    // submitted as headerIcon. The full address is built only for display.
                    headerPicUrl = request.getObjectKey();
                    String realPath = "https://res-bucket.example/".concat(headerPicUrl);
                    GlideUtils.loadCircularPic(activity, realPath, header_iv);
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        }, false));
    }

    @OnClick({R.id.sex_layout})
    public void chooseSex() {
        PhoneSystemUtil.hideSoftKeyboard(this);
        // The selected index is mapped back through sexs, so the row always shows one of the two
        // picker entries.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sex_tv.setText(sexs.get(options1));
            }
        }).setSelectOptions(sexs.indexOf(strNoNull(sex_tv.getText().toString()))).build();
        pickerView.setPicker(sexs);
        pickerView.show();
    }

    @OnClick({R.id.birthday_layout})
    public void chooseBirthday() {
        PhoneSystemUtil.hideSoftKeyboard(this);
        // The date is written in the same year/month/day pattern that commitSave converts to
        // dashes. For example, "1995年03月07日" is sent as "1995-03-07".
        TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            Calendar calendar = Calendar.getInstance();//获取日历时间
            calendar.setTime(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            birthday_tv.setText(simpleDateFormat.format(date));
            // The star sign is derived from the same zero-based month plus one, as in initView.
            constellation_tv.setText(StringUtils.getConstellation(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        }).build();
        pickerView.show();
    }

    /**
     * Both the primary-region row and the secondary-address row open this picker. The clicked
     * view's id decides which half of `location` and which text view receive the choice.
     */
    @OnClick({R.id.location_layout, R.id.address_layout})
    public void chooseCity(View view) {
        PhoneSystemUtil.hideSoftKeyboard(this);
        // Three parallel lists are built for the picker: province names, city names per province,
        // and area names per city per province. The picker's option indexes therefore map straight
        // back into `provinces` and its nested lists.
        List<String> provices = new ArrayList<>();
        List<List<String>> citys = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        List<Province> provinces = LocationUtils.getInstance().getProvices();
        int provinceDefaultIndex = 0;
        int cityDefaultIndex = 0;
        int areaDefaultIndex = 0;
        for (int pIndex = 0; pIndex < provinces.size(); pIndex += 1) {
            Province province = provinces.get(pIndex);
            // Only the primary region seeds the default selection, even when the secondary address
            // is being edited. location.getProvince() etc. may be null when only the secondary
            // address is set.
            if (location != null && location.getProvince() != null && strNoNull(province.getCode()).equals(location.getProvince().getCode())) {
                provinceDefaultIndex = pIndex;
            }
            provices.add(province.getProvince());
            List<String> cityItems = new ArrayList<>();
            List<List<String>> areaItems = new ArrayList<>();
            List<City> provice_city = province.getCities();
            for (int cIndex = 0; cIndex < provice_city.size(); cIndex += 1) {
                City city = provice_city.get(cIndex);
                if (location != null && location.getCity() != null && strNoNull(city.getCode()).equals(location.getCity().getCode())) {
                    cityDefaultIndex = cIndex;
                }
                cityItems.add(city.getCity());
                List<String> cities_areas = new ArrayList<>();
                List<Area> city_area = city.getAreas();
                for (int aIndex = 0; aIndex < city_area.size(); aIndex += 1) {
                    Area area = city_area.get(aIndex);
                    if (location != null && location.getArea() != null && strNoNull(area.getCode()).equals(location.getArea().getCode())) {
                        areaDefaultIndex = aIndex;
                    }
                    cities_areas.add(area.getArea());
                }
                areaItems.add(cities_areas);
            }
            citys.add(cityItems);
            areas.add(areaItems);
        }

        // options1, options2 and options3 are indexes into the nested lists. For example, (2, 0,
        // 5) selects the sixth area of the first city of the third province.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            String tx = provinces.get(options1).getPickerViewText() + " " + citys.get(options1).get(options2) + " " + areas.get(options1).get(options2).get(options3);
            // A secondary choice leaves isUserSelectArea alone. A primary choice marks the region
            // as manual, so a later automatic fix will not overwrite it.
            if (view.getId() == R.id.address_layout) {
                address_tv.setText(StringUtils.getStrNoNull(tx));
                if (location == null) location = new CurrentLocation();
                location.setMoreProvince(provinces.get(options1));
                location.setMoreCity(provinces.get(options1).getCities().get(options2));
                location.setMoreArea(provinces.get(options1).getCities().get(options2).getAreas().get(options3));
            } else {
                isUserSelectArea = isUserSelectAreaByUser;
                location_tv.setText(StringUtils.getStrNoNull(tx));
                if (location == null) location = new CurrentLocation();
                location.setProvince(provinces.get(options1));
                location.setCity(provinces.get(options1).getCities().get(options2));
                location.setArea(provinces.get(options1).getCities().get(options2).getAreas().get(options3));
            }
        }).setCyclic(false, false, false)
                .setSelectOptions(provinceDefaultIndex, cityDefaultIndex, areaDefaultIndex)
                .build();
        pickerView.setPicker(provices, citys, areas);
        pickerView.show();
    }

    @OnClick(R.id.location_layout)
    public void locateLocation() {
        new RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(granted -> {
                    if (granted) {
                        // When a primary region is already held and was not chosen by hand, it is
                        // just redisplayed. Otherwise the mode switches to the location service
                        // and a new fix is requested, which will replace a manual choice. That fix
                        // arrives in onReceiveLocation, which also hides the loading indicator.
                        if (location != null && location.getProvince() != null && (isUserSelectArea == isUserSelectAreaByGd || isUserSelectArea == isUserSelectAreaInit)) {
                            location_tv.setText(strNoNull(location.getProvince().getProvince()).concat(" ").concat(strNoNull(location.getCity().getCity())).concat(" ").concat(strNoNull(location.getArea().getArea())));
                        } else {
                            showLoading();
                            isUserSelectArea = isUserSelectAreaByGd;
                            permissionSuccess();
                        }
                    } else {
                        permissionFailure();
                    }
                });
    }

    @OnClick({R.id.submit_save_bt})
    public void commitSave() {
        // The checks run in this order: nickname, sex, birthday, then primary province. The first
        // missing one shows a toast and stops the submit. The avatar and the secondary address may
        // be empty.
        String headerIcon = strNoNull(headerPicUrl);
        String nickname = name_tv.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast("请填写您的昵称");
            return;
        }
        String sex;
        String sexText = sex_tv.getText().toString();
        if (TextUtils.isEmpty(sexText)) {
            ToastUtil.showToast("请选择您的性别");
            return;
        } else {
            // The sex label is mapped back to the strings that initView recognises: the "female"
            // label becomes "female", and anything else becomes "male".
            sex = TextUtils.equals("女", sexText) ? "female" : "male";
        }
        // The display format is converted to dash-separated form before it is sent. An empty row
        // stays empty and fails the check below.
        String birthday = birthday_tv.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast("请选择您的出生日期");
            return;
        }
        if (location == null) {
            ToastUtil.showToast("请选择您所在城市");
            return;
        }
        // Region codes are sent, not names. Missing city, area or secondary records become empty
        // strings rather than failing the submit.
        String province = strNoNull(location.getProvince() == null ? "" : location.getProvince().getCode());
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showToast("请选择您所在城市");
            return;
        }
        String city = strNoNull(location.getCity() == null ? "" : location.getCity().getCode());
        String town = strNoNull(location.getArea() == null ? "" : location.getArea().getCode());
        String moreProvince = strNoNull(location.getMoreProvince() == null ? "" : location.getMoreProvince().getCode());
        String moreCity = strNoNull(location.getMoreCity() == null ? "" : location.getMoreCity().getCode());
        String moreTown = strNoNull(location.getMoreArea() == null ? "" : location.getMoreArea().getCode());
        String signature = signature_tv.getText().toString();
        JsonObject args = new JsonObject();
        args.addProperty("headerIcon", headerIcon);
        args.addProperty("nickname", nickname);
        args.addProperty("sex", sex);
        args.addProperty("birthday", birthday);
        args.addProperty("province", province);
        args.addProperty("city", city);
        args.addProperty("town", town);
        // The key is sent spelled exactly as written here.
        args.addProperty("moreProvice", moreProvince);
        args.addProperty("moreCity", moreCity);
        args.addProperty("moreTown", moreTown);
        args.addProperty("type", "piano");
        args.addProperty("signature", signature);
        save(args);
    }


    /**
     * Delegates to StringUtils.getStrNoNull, used throughout so that the text built from possibly
     * missing names can be concatenated.
     */
    private String strNoNull(String content) {
        return StringUtils.getStrNoNull(content);
    }

    private void save(JsonObject params) {
        // A missing stored user, or one still flagged as first login, goes to the simple update
        // endpoint. On success the flag is cleared and saved, the main screen opens, and this
        // screen finishes.
        if (userInfo == null || userInfo.isFristLogin()) {
            UserApiService.instance.userInfoUpdateSimplePost(params)
                    .subscribe(new HttpObserver<Result<String>>() {
                        @Override
                        protected void start() {
                            // The loading indicator is shown when the request starts and hidden in
                            // complete.
                            super.start();
                            showLoading();
                        }

                        @Override
                        protected void success(Result<String> data) {
                            super.success(data);
                            // 第一次登陆，成功后进入主页面，清除登陆标识
                            userInfo.setFristLogin(false);
                            SPUtils.setUserInfo(userInfo);
                            openActivity(MainActivity.class);
                            finish();
                        }

                        @Override
                        protected void complete() {
                            super.complete();
                            dismissLoading();
                        }
                    });
        } else {
            // Returning users also send their id and the number currently shown, which editNumber
            // may have changed.
            params.addProperty("userId", userInfo.getUserId());
            params.addProperty("xqNo", xq_number_tv.getText().toString());
            UserApiService.instance.userInfoUpdatePost(params)
                    .subscribe(new HttpObserver<Result<String>>() {
                        @Override
                        protected void start() {
                            super.start();
                            showLoading();
                        }

                        @Override
                        protected void success(Result<String> data) {
                            super.success(data);
                            // A returning user simply goes back to the previous screen after a
                            // successful save.
                            finish();
                        }

                        @Override
                        protected void complete() {
                            // Hides the loading indicator shown when this request started.
                            super.complete();
                            dismissLoading();
                        }
                    });
        }
    }
}
