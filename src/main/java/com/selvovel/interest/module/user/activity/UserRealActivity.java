/*
 * Lets the user enter name, ID number and phone, pick front and back ID photos and accept an
 * agreement, then submits them for real-name verification. All input lives in a UserRealModel that
 * is restored at start from a JSON draft in SPUtils and updated by the text watchers, click
 * handlers and onActivityResult. It is written back as a draft when the user chooses to save on
 * leaving. checkSubmit enables the button only when every part is filled, and submit adds length
 * checks. The photos are then uploaded, and addPicUrl calls publish once both URLs are known. On
 * success the cached user info is marked authenticated, the draft is cleared and the caller gets
 * RESULT_OK.
 */
package com.selvovel.interest.module.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.model.UserRealModel;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class UserRealActivity extends BaseActivity {
    /**
     * Request codes tell onActivityResult which photo slot a picker result fills.
     */
    private static final int REQUEST_CODE_PIC_FRONT = 101;
    private static final int REQUEST_CODE_PIC_REVERSE = 104;

    @BindView(R.id.name_edit)
    protected EditText name_edit;
    @BindView(R.id.id_edit)
    protected EditText id_edit;
    @BindView(R.id.phone_edit)
    protected EditText phone_edit;
    @BindView(R.id.front_iv)
    protected ImageView front_iv;
    @BindView(R.id.reverse_iv)
    protected ImageView reverse_iv;
    @BindView(R.id.agree_iv)
    protected ImageView agree_iv;
    @BindView(R.id.submit_tv)
    protected TextView submit_tv;

    /**
     * Holds all form state; the views are filled from it in initView, and the handlers write to
     * it.
     */
    private UserRealModel model;
    private Gson gson;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserRealActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        gson = new Gson();
        try {
            // A missing or malformed draft leaves model null, and the next check falls back to an
            // empty model.
            model = gson.fromJson(SPUtils.getUserReal(), UserRealModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (model == null) {
            model = new UserRealModel();
        }
        // setText fires the bound text watchers, which store the trimmed text back into the model
        // and run checkSubmit, so the button state matches the restored draft.
        name_edit.setText(model.getName());
        id_edit.setText(model.getId());
        phone_edit.setText(model.getPhone());
        agree_iv.setSelected(model.isAgree());
        // Slot 0 of the pictures array is the front photo and slot 1 the back photo.
        GlideUtils.loadPic(getActivity(), model.getPictures()[0], front_iv, R.mipmap.user_real_image_add);
        GlideUtils.loadPic(getActivity(), model.getPictures()[1], reverse_iv, R.mipmap.user_real_image_add);

    }

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The screen counts as empty only when every text field and both photo slots are empty and
        // the agreement is unchecked; in that case any stored draft is dropped without asking.
        boolean emptyContent = TextUtils.isEmpty(model.getName());
        emptyContent &= TextUtils.isEmpty(model.getId());
        emptyContent &= TextUtils.isEmpty(model.getPhone());
        emptyContent &= TextUtils.isEmpty(model.getPictures()[0]);
        emptyContent &= TextUtils.isEmpty(model.getPictures()[1]);
        emptyContent &= !model.isAgree();
        if (emptyContent) {
            SPUtils.clearUserRealDraft();
            finish();
        } else {
            // Otherwise a bottom dialog offers three choices: close with no handler, cancel
            // (discards the draft and leaves) and save (stores the draft and leaves).
            TipsDialog.createDialogFromBottom(this, R.layout.dialog_edit_save)
                    .setDimAplha(0.45f)
                    .bindClick(R.id.close_iv, null)
                    .bindClick(R.id.cancel_tv, (p1, p2) -> {
                        SPUtils.clearUserRealDraft();
                        finish();
                    })
                    .bindClick(R.id.save_tv, (p1, p2) -> save()).show();
        }
    }

    private void save() {
        // Stores the whole model as JSON, including local photo paths and the agreement flag, for
        // initView to read back next time.
        SPUtils.setUserReal(gson.toJson(model));
        finish();
    }

    @OnTextChanged(R.id.name_edit)
    protected void name(CharSequence text) {
        // Trimmed, so whitespace-only input counts as empty.
        model.setName(text.toString().trim());
        checkSubmit();
    }

    @OnTextChanged(R.id.id_edit)
    protected void school(CharSequence text) {
        // Handler for the ID number field; it stores into the model's id.
        model.setId(text.toString().trim());
        checkSubmit();
    }

    @OnTextChanged(R.id.phone_edit)
    protected void content(CharSequence text) {
        // Handler for the phone field.
        model.setPhone(text.toString().trim());
        checkSubmit();
    }

    @OnClick(R.id.front_iv)
    protected void front() {
        // Once the camera permission request emits, opens the image picker tagged with the front
        // request code.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> PictureSelectorUtil.ofImage(activity, REQUEST_CODE_PIC_FRONT));
    }

    @OnClick(R.id.reverse_iv)
    protected void reverse() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> PictureSelectorUtil.ofImage(activity, REQUEST_CODE_PIC_REVERSE));
    }

    @OnClick({R.id.agree_iv, R.id.agree_ll})
    protected void agree() {
        // Toggles the model and the checkbox image together; both the icon and its surrounding row
        // trigger this.
        model.setAgree(!model.isAgree());
        agree_iv.setSelected(model.isAgree());
        checkSubmit();
    }

    @OnClick(2131296357)
    protected void agreeRead() {
        LogUtils.e("阅读协议");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_PIC_FRONT) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Each returned image overwrites slot 0 in turn, so with several images the last
                // one stays; each is loaded into the front image view.
                for (LocalMedia localMedia : result) {
                    String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    model.getPictures()[0] = path;
                    GlideUtils.loadPic(getActivity(), model.getPictures()[0], front_iv);
                }
            } else if (requestCode == REQUEST_CODE_PIC_REVERSE) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : result) {
                    String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    model.getPictures()[1] = path;
                    GlideUtils.loadPic(getActivity(), model.getPictures()[1], reverse_iv);
                }
            }
            // Exceptions from either branch are only printed and skip this refresh.
            checkSubmit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only emptiness and the agreement; the lengths enforced in submit are not checked
     * here, so an enabled button can still end in a toast.
     */
    private void checkSubmit() {
        boolean enable = true;
        if (TextUtils.isEmpty(model.getName())) {
            enable = false;
        } else if (TextUtils.isEmpty(model.getId())) {
            enable = false;
        } else if (TextUtils.isEmpty(model.getPhone())) {
            enable = false;
        } else if (TextUtils.isEmpty(model.getPictures()[0])) {
            enable = false;
        } else if (TextUtils.isEmpty(model.getPictures()[1])) {
            enable = false;
        } else if (!model.isAgree()) {
            enable = false;
        }
        submit_tv.setEnabled(enable);
    }

    @OnClick(R.id.submit_tv)
    protected void submit() {
        if (TextUtils.isEmpty(model.getName())) {
            ToastUtil.showToast("请填入真实姓名");
            return;
        }
        // Phone must be exactly 11 characters after trimming; for example, a 10-character entry
        // stops here with a toast.
        if (TextUtils.isEmpty(model.getPhone()) || model.getPhone().length() != 11) {
            ToastUtil.showToast("请填写正确的手机号");
            return;
        }
        // The ID number must be exactly 18 characters, so a 15-character number is rejected.
        // Checks run in the order name, phone, ID, photos, agreement, so only the first failure is
        // shown.
        if (TextUtils.isEmpty(model.getId()) || model.getId().length() != 18) {
            ToastUtil.showToast("请填写正确的身份证号");
            return;
        }
        if (TextUtils.isEmpty(model.getPictures()[0])) {
            ToastUtil.showToast("请选择证件正面照");
            return;
        }
        if (TextUtils.isEmpty(model.getPictures()[1])) {
            ToastUtil.showToast("请选择证件反面照");
            return;
        }
        if (!model.isAgree()) {
            ToastUtil.showToast("请同意《实名认证协议》");
            return;
        }
        commitPicture();
    }

    private void commitPicture() {
        // Clearing both URLs makes addPicUrl wait for values from this attempt instead of firing
        // on ones left from an earlier submit.
        model.setFrontPic(null);
        model.setBackPic(null);
        AliUploadUtil.initToken(aliUploadUtil -> {
            // Iterates every slot of the pictures array; addPicUrl maps slot 0 to the front and
            // any other slot to the back.
            for (int i = 0; i < model.getPictures().length; i++) {
                String picturePath = model.getPictures()[i];
                // Already hosted photos (paths starting with http) are passed straight through;
                // local files are uploaded asynchronously.
                if (picturePath.startsWith("http")) {
                    addPicUrl(i, picturePath);
                } else {
                    // Copies the loop counter into an effectively final local so the callback can
                    // capture it, so each callback reports its own slot.
                    int index = i;
                    OSSResultCallback<PutObjectRequest, PutObjectResult> resultCallback = new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                            addPicUrl(index, putObjectRequest.getObjectKey());
                        }
                    };
                    aliUploadUtil.asyncUploadImage(picturePath, resultCallback, false);
                }
            }
        });
    }

    //记录图片地址，正反面都齐全后提交
    final void addPicUrl(int index, String url) {
        LogUtils.e(url);
        // Index 0 sets the front URL; every other index sets the back URL.
        if (index == 0) {
            model.setFrontPic(url);
        } else {
            model.setBackPic(url);
        }
        // Publishes once both are non-empty, whatever order the uploads finish in. If the back
        // finishes first, the check fails, and the front's later call triggers publish.
        if (!TextUtils.isEmpty(model.getFrontPic()) && !TextUtils.isEmpty(model.getBackPic())) {
            publish();
        }
    }

    private void publish() {
        // The ID number is sent under creditNumbers, and the photos are sent as the uploaded keys
        // or existing URLs, not as local paths.
        JsonObject params = new JsonObject();
        params.addProperty("name", model.getName());
        params.addProperty("creditNumbers", model.getId());
        params.addProperty("phone", model.getPhone());
        params.addProperty("frontPic", model.getFrontPic());
        params.addProperty("backPic", model.getBackPic());
        UserApiService.instance.userAuthenticationSavePost(params)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        ToastUtil.showToast("已提交");
                        // Marks the cached user info as authenticated with value 1 and saves it
                        // back, then drops the draft because it has been submitted.
                        UserInfo userInfo = SPUtils.getUserInfo();
                        userInfo.setIsAuthentication(1);
                        SPUtils.setUserInfo(userInfo);
                        SPUtils.clearUserRealDraft();
                        // RESULT_OK lets a caller that started this screen for a result react to
                        // the successful submission.
                        setResult(RESULT_OK);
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
        return R.layout.user_real_activity;
    }
}
