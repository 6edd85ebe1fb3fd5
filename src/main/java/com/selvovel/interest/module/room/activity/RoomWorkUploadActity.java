/*
 * Edits and uploads homework for one assignment, refId. The Literary draft for that refId is
 * loaded from SP, and the content field and picture grid are bound to it. Picker and preview
 * results change its picture list in place. commit() needs pictures or text and uploads local
 * pictures on the token callback's thread. upload() then posts a JSON body with the joined URLs
 * and the first URL as the cover. Success clears that refId's draft and sets uploaded so onPause
 * stops saving; any other pause stores the draft under refId.
 */
package com.selvovel.interest.module.room.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.room.adapter.RoomWorkUploadImageAdapter;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传作业: up to 9 pictures (the first is the cover) and a text for the assignment refId. The
 * draft is kept per assignment until it is uploaded.
 */
public class RoomWorkUploadActity extends BaseActivity {

    /**
     * Picture cap; each picker request asks only for the slots left below it.
     */
    private static final int IMG_LIMIT = 9;
    private static final int REQUEST_CODE_PIC_CHOOSE = 101;
    private static final int REQUEST_CODE_PIC_PREVIEW = 102;

    private String refId;
    private Literary draft;
    private RoomWorkUploadImageAdapter adapter;
    private EditText content_edit;
    private boolean uploaded;

    public static void open(Activity activity, String refId) {
        Intent intent = new Intent(activity, RoomWorkUploadActity.class);
        intent.putExtra("refId", refId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_work_upload_actity;
    }

    @Override
    protected void initData() {
        super.initData();
        // refId is the key for the draft in SP and is also sent with the uploaded work.
        refId = getString("refId");
        draft = SPUtils.getRoomWorkDraft(refId);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("上传作业");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.right_tv).setOnClickListener(v -> commit());
        content_edit = findViewById(R.id.content_edit);
        content_edit.setText(draft.getContent());

        RecyclerView imgs_rcv = findViewById(R.id.imgs_rcv);
        imgs_rcv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RoomWorkUploadImageAdapter(this, draft.getPictures());
        adapter.setLimit(IMG_LIMIT);
        adapter.setOnItemClickLitener((view, position) -> {
            // The cell just past the last picture adds more pictures; with 7 pictures, the picker
            // allows 2.
            if (position == draft.getPictures().size()) {
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(b ->
                        PictureSelectorUtil.ofImage(activity, IMG_LIMIT - draft.getPictures().size(), REQUEST_CODE_PIC_CHOOSE));
            } else {
                PicturesPreviewActivity.openPicturesPreviewActivity(activity, draft.getPictures(), position, true, REQUEST_CODE_PIC_PREVIEW);
            }
        });
        imgs_rcv.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CODE_PIC_CHOOSE) {
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                // A compressed picture adds its compressed path; otherwise the original path is
                // added.
                draft.getPictures().add(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
            }
        } else if (requestCode == REQUEST_CODE_PIC_PREVIEW) {
            // The preview returns the whole list that was kept, and it replaces the draft's
            // pictures.
            draft.getPictures().clear();
            draft.getPictures().addAll(data.getStringArrayListExtra("pictures"));
        }
        adapter.notifyDataSetChanged();
    }

    private void commit() {
        String content = content_edit.getText().toString().trim();
        // Only a submission with neither pictures nor text is refused; pictures alone or text
        // alone are accepted.
        if (draft.getPictures().isEmpty() && TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请上传作业图片或填写内容");
            return;
        }
        showLoading();
        // Copied, so changes made during the upload do not affect the list being uploaded.
        List<String> paths = new ArrayList<>(draft.getPictures());
        // The token callback runs on a worker thread, so the pictures are put one after another there.
        AliUploadUtil.initToken(aliUploadUtil -> {
            List<String> urls = new ArrayList<>();
            for (String path : paths) {
                // http URLs are kept as they are; local paths are uploaded.
                String url = path.startsWith("http") ? path : aliUploadUtil.uploadImage(path);
                // Any failed picture stops the upload before posting and keeps the draft.
                if (url == null) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtil.showToast("图片上传失败");
                    });
                    return;
                }
                urls.add(url);
            }
            // Back on the UI thread with the URLs in picture order. With no pictures, the loop is
            // skipped and upload gets an empty list.
            runOnUiThread(() -> upload(content, urls));
        });
    }

    private void upload(String content, List<String> urls) {
        JsonObject json = new JsonObject();
        json.addProperty("refId", refId);
        json.addProperty("content", content);
        // The resource type is fixed, whatever mix of text and pictures was given.
        json.addProperty("resourceType", "word_and_pic");
        // URLs joined with "|", for example "a|b".
        json.addProperty("resource", TextUtils.join("|", urls));
        // The first picture becomes the cover; with no pictures, the pic property is left out.
        if (!urls.isEmpty()) json.addProperty("pic", urls.get(0));
        RoomApiService.instance.roomWorkUploadPost(json).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                // Set before finish(), whose onPause must not store the draft again.
                uploaded = true;
                SPUtils.clearRoomWorkDraft(refId);
                ToastUtil.showToast("上传成功");
                finish();
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
            }

            @Override
            protected void complete() {
                super.complete();
                // Loading ends in complete() rather than in success() or error().
                dismissLoading();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause except the one after a finished upload, including opening the picker or
        // preview, stores the trimmed content with the pictures under refId.
        if (!uploaded) {
            draft.setContent(content_edit.getText().toString().trim());
            SPUtils.setRoomWorkDraft(refId, draft);
        }
    }
}
