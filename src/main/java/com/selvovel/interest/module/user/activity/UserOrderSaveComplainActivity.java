/*
 * Collects a complaint against an order (order number, phone, description and up to IMG_LIMIT
 * pictures) and submits it to the server. The launcher passes an index and the UserOrder as
 * extras. initData reads them, and initView pre-fills the number and phone fields, whose text
 * watchers copy trimmed values into targetId, phone and content and recompute whether submit is
 * enabled. Pictures arrive from the picker or the preview screen through onActivityResult into the
 * pictures list that the grid adapter shows. Submitting uploads local pictures and collects one
 * key or existing URL per picture in picList through addPicUrl, and publish sends the request once
 * every picture is accounted for.
 */
package com.selvovel.interest.module.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.module.user.adapter.UserOrderSaveComplainAdapter;
import com.selvovel.interest.module.user.entity.UserOrder;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOrderSaveComplainActivity extends BaseActivity implements
        BaseRecycleAdapter.OnItemClickLitener {
    /**
     * Upper bound on pictures; it is also the limit handed to the adapter and, minus the current
     * count, to the picker.
     */
    private static final int IMG_LIMIT = 100;
    /**
     * Request codes that onActivityResult uses to tell picker results from preview results.
     */
    private static final int REQUEST_CODE_PIC_CHOOSE = 101;
    private static final int REQUEST_CODE_PIC_PREVIEW = 104;

    /**
     * Sent as targetType and chosen by the index extra, so index must be 0 to 3; for example index
     * 1 sends "party".
     */
    private static final String[] targetTypes = new String[]{"order", "party", "recruit", "activity_room"};

    private UserOrderSaveComplainAdapter mAdapter;

    @BindView(R.id.number_edit)
    protected TextView number_edit;
    @BindView(R.id.phone_edit)
    protected TextView phone_edit;
    @BindView(R.id.content_edit)
    protected TextView content_edit;
    @BindView(R.id.imgs_rcv)
    protected RecyclerView imgs_rcv;
    @BindView(R.id.submit_tv)
    protected TextView submit_tv;

    private String targetId;
    private String phone;
    private String content;

    /**
     * Filled only during submission, with one key or URL per picture; publish fires when its size
     * matches pictures.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Local file paths or http URLs currently in the grid; the adapter is built on this same list,
     * so changes show after notifyDataSetChanged.
     */
    private ArrayList<String> pictures = new ArrayList<>();

    /**
     * Position into targetTypes, taken from the launching intent.
     */
    private int index;
    private UserOrder order;

    /**
     * Starts the screen with the order and the index into targetTypes; UserOrder travels as a
     * Serializable extra.
     */
    public static void start(Context context, int index, UserOrder order) {
        Intent intent = new Intent();
        intent.putExtra("index", index);
        intent.putExtra("order", order);
        intent.setClass(context, UserOrderSaveComplainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The field's current value, 0 on a fresh instance, is the default when the extra is
        // absent.
        index = intent.getIntExtra("index", index);
        order = (UserOrder) intent.getSerializableExtra("order");
    }

    @Override
    public void initView() {
        // Setting text here fires the bound text watchers, so targetId and phone start out equal
        // to the order's number and phone without any user input.
        number_edit.setText(order.getOrderNo());
        phone_edit.setText(order.getPhone());
        imgs_rcv.setLayoutManager(new GridLayoutManager(activity, 3));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(activity);
        itemDecoration.setSpace(10);
        itemDecoration.setGridFirstTopGapShow(false);
        itemDecoration.setSpaceColor(Color.TRANSPARENT);
        imgs_rcv.addItemDecoration(itemDecoration);
        // The adapter gets the pictures list itself, so every later add or clear on pictures is
        // what the grid displays.
        mAdapter = new UserOrderSaveComplainAdapter(activity, pictures);
        mAdapter.setDelAdble(true);
        mAdapter.setLimit(IMG_LIMIT);
        mAdapter.setOnItemClickLitener(this);
        imgs_rcv.setAdapter(mAdapter);
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Only pictures and description count as unsaved input; the pre-filled number and phone
        // alone let the screen close without asking.
        boolean emptyContent = pictures.isEmpty() && TextUtils.isEmpty(content);
        if (!emptyContent) {
            TipsDialog.createDialog(this, R.layout.common_confirm_cancel_dialog)
                    .setDimAplha(0.45f)
                    .setText(R.id.title_tv, "确认退出吗？")
                    .bindClick(R.id.cancel_tv, null)
                    .bindClick(R.id.confirm_tv, (view, dialog) -> finish()).show();
        } else {
            finish();
        }
    }

    @OnTextChanged(R.id.number_edit)
    protected void title(CharSequence text) {
        // Trimmed, so whitespace-only input counts as empty in checkSubmit and submit.
        targetId = text.toString().trim();
        checkSubmit();
    }

    @OnTextChanged(R.id.phone_edit)
    protected void phone(CharSequence text) {
        phone = text.toString().trim();
        checkSubmit();
    }

    @OnTextChanged(R.id.content_edit)
    protected void content(CharSequence text) {
        content = text.toString().trim();
        checkSubmit();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position equal to the picture count is one past the last picture and opens the picker;
        // any lower position opens the preview starting at that picture.
        if (position == pictures.size()) {
            selectPhoto();
        } else {
            PicturesPreviewActivity.openPicturesPreviewActivity(this, pictures, position, true, REQUEST_CODE_PIC_PREVIEW);
        }
    }

    private void selectPhoto() {
        // Once the camera permission request emits, opens the picker with the remaining room,
        // IMG_LIMIT minus the current count, e.g. 97 when 3 pictures are already chosen.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> PictureSelectorUtil.ofImage(activity, IMG_LIMIT - pictures.size(), REQUEST_CODE_PIC_CHOOSE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_PIC_CHOOSE) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : result) {
                    // Prefers the compressed file when the picker produced one.
                    String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    pictures.add(path);
                }
            } else if (requestCode == REQUEST_CODE_PIC_PREVIEW) {
                // The preview screen returns the whole list, so it replaces the pictures rather
                // than appending to them.
                pictures.clear();
                pictures.addAll(data.getStringArrayListExtra("pictures"));
            }
            // Runs for both request codes; an exception anywhere above is only printed and skips
            // this refresh.
            mAdapter.notifyDataSetChanged();
            checkSubmit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables submit only when there is at least one picture and targetId, phone and content are
     * all non-empty; null fields count as empty, so a fresh screen without pictures starts
     * disabled.
     */
    private void checkSubmit() {
        boolean enable = true;
        if (pictures.isEmpty()) {
            enable = false;
        } else if (TextUtils.isEmpty(targetId)) {
            enable = false;
        } else if (TextUtils.isEmpty(phone)) {
            enable = false;
        } else if (TextUtils.isEmpty(content)) {
            enable = false;
        }
        submit_tv.setEnabled(enable);
    }

    @OnClick(R.id.submit_tv)
    protected void submit() {
        if (TextUtils.isEmpty(targetId)) {
            ToastUtil.showToast("请添加订单号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请添加手机号");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请添加手机号");
            return;
        }
        if (pictures.isEmpty()) {
            ToastUtil.showToast("请选择图片");
        }
        commitPicture();
    }

    private void commitPicture() {
        // Uploads begin only inside this callback, which receives a helper that already has its
        // token.
        AliUploadUtil.initToken(aliUploadUtil -> {
            // Clearing drops entries from an earlier submit attempt, which would otherwise make
            // the size check in addPicUrl fire early or never.
            picList.clear();
            for (String picturePath : pictures) {
                // Pictures already hosted (paths starting with http) are reused as they are; local
                // files are uploaded asynchronously and their object key is added on success.
                if (picturePath.startsWith("http")) {
                    addPicUrl(picturePath);
                } else {
                    OSSResultCallback<PutObjectRequest, PutObjectResult> resultCallback = new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            addPicUrl(putObjectRequest.getObjectKey());
                        }
                    };
                    aliUploadUtil.asyncUploadImage(picturePath, resultCallback, false);
                }
            }
        });
    }

    //所有图片地址收集齐后提交
    final void addPicUrl(String url) {
        LogUtils.e(url);
        picList.add(url);
        // Publishes exactly when the count reaches the number of pictures. For example, with one
        // http picture and two local ones, the http entry arrives at once and the second finished
        // upload triggers publish. Entries follow arrival order, not picture order. If every
        // picture is remote, publish runs synchronously inside the token callback.
        if (picList.size() == pictures.size()) {
            publish();
        }
    }

    private void publish() {
        // orderNo always comes from the order that was passed in, while targetId is whatever the
        // number field holds at submit time.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("picList", picList);
        params.put("content", content);
        params.put("targetId", targetId);
        params.put("orderNo", order.getOrderNo());
        params.put("targetType", targetTypes[index]);
        UserApiService.instance.orderComplainSave(params)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result result) {
                        // On success the screen closes without setting a result for the caller.
                        super.success(result);
                        ToastUtil.showToast("发布成功");
                        finish();
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.user_order_save_complain_activity;
    }
}
