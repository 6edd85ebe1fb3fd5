/*
 * Edits and submits a teacher certificate draft. initData restores the Draft from SP as JSON, and
 * initView fills the text fields and binds the picture grid and the label row to the draft's
 * lists. onActivityResult adds pictures to the draft or replaces them in place. commit() checks
 * the input and uploads local pictures on the token callback's thread; save() then posts the text,
 * the joined URLs and the labels. On success the draft is cleared, submitted stops onPause from
 * saving again, and refreshUser() stores the server's user before closing. Any other pause writes
 * the draft back to SP.
 */
package com.selvovel.interest.module.room.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.room.adapter.RoomLabelAdapter;
import com.selvovel.interest.module.room.adapter.RoomPublishAdapter;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开班资料: the teacher certificate (title, description, up to 6 pictures, labels). The draft is
 * kept per user until it is submitted; afterwards the cached user shows the certificate as sent.
 */
public class RoomPublishActivity extends BaseActivity {

    /**
     * Picture cap handed to the adapter; each picker request is sized to the slots that remain
     * below it.
     */
    private static final int IMG_LIMIT = 6;
    /**
     * Request codes that tell onActivityResult whether pictures came from the picker or from the
     * preview.
     */
    private static final int REQUEST_CODE_PIC_CHOOSE = 101;
    private static final int REQUEST_CODE_PIC_PREVIEW = 102;

    /**
     * The draft as stored in SP.
     */
    private static class Draft {
        String title;
        String content;
        ArrayList<String> pictures = new ArrayList<>();
        List<String> labels = new ArrayList<>();
    }

    private Draft draft;
    private EditText title_edit;
    private EditText content_edit;
    private EditText label_edit;
    private RoomPublishAdapter imageAdapter;
    private RoomLabelAdapter labelAdapter;
    /**
     * Set once the server accepts the certificate. After that, onPause no longer writes the draft,
     * so the cleared draft is not restored.
     */
    private boolean submitted;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RoomPublishActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_publish_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        draft = SPUtils.gson.fromJson(SPUtils.getRoomPublish(), Draft.class);
        // A missing stored draft, or one lacking either list, is replaced with empty values, so
        // later code can call size(), add() and contains() without null checks.
        if (draft == null) draft = new Draft();
        if (draft.pictures == null) draft.pictures = new ArrayList<>();
        if (draft.labels == null) draft.labels = new ArrayList<>();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("开班资料");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.right_tv).setOnClickListener(v -> commit());
        title_edit = findViewById(R.id.title_edit);
        content_edit = findViewById(R.id.content_edit);
        label_edit = findViewById(R.id.label_edit);
        title_edit.setText(draft.title);
        content_edit.setText(draft.content);

        RecyclerView imgs_rcv = findViewById(R.id.imgs_rcv);
        // Three pictures per row.
        imgs_rcv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new RoomPublishAdapter(this, draft.pictures);
        imageAdapter.setLimit(IMG_LIMIT);
        imageAdapter.setOnItemClickLitener((view, position) -> {
            // The position just past the last picture is the add cell. Tapping it asks for the
            // camera permission and opens the picker for the slots left; with 4 pictures the
            // picker may return up to 2.
            if (position == draft.pictures.size()) {
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(b ->
                        PictureSelectorUtil.ofImage(activity, IMG_LIMIT - draft.pictures.size(), REQUEST_CODE_PIC_CHOOSE));
            } else {
                // Any other position opens the preview at that picture under
                // REQUEST_CODE_PIC_PREVIEW, so the list it returns replaces the draft's pictures.
                PicturesPreviewActivity.openPicturesPreviewActivity(activity, draft.pictures, position, true, REQUEST_CODE_PIC_PREVIEW);
            }
        });
        imgs_rcv.setAdapter(imageAdapter);

        RecyclerView label_rcv = findViewById(R.id.label_rcv);
        label_rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new RoomLabelAdapter(draft.labels);
        labelAdapter.bindToRecyclerView(label_rcv);
        // Tapping a label removes it.
        labelAdapter.setOnItemClickListener((adapter, view, position) -> labelAdapter.remove(position));
        findViewById(R.id.label_add_tv).setOnClickListener(v -> {
            String label = label_edit.getText().toString().trim();
            // Blank input and labels already in the draft are ignored, so labels stay unique.
            // After trimming, " art " and "art" count as the same label.
            if (TextUtils.isEmpty(label) || draft.labels.contains(label)) return;
            labelAdapter.addData(label);
            label_edit.setText("");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the draft unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CODE_PIC_CHOOSE) {
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                // A compressed picture adds its compressed file path; otherwise the original path
                // is added.
                draft.pictures.add(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
            }
        } else if (requestCode == REQUEST_CODE_PIC_PREVIEW) {
            // The preview returns the full remaining list, so the draft's list is cleared and
            // refilled in place rather than merged.
            draft.pictures.clear();
            draft.pictures.addAll(data.getStringArrayListExtra("pictures"));
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void commit() {
        // The fields are read into the draft first, so a failed check or upload still leaves the
        // typed text for onPause to save.
        draft.title = title_edit.getText().toString().trim();
        draft.content = content_edit.getText().toString().trim();
        // A title and at least one picture are required; content and labels may be empty.
        if (TextUtils.isEmpty(draft.title) || draft.pictures.isEmpty()) {
            ToastUtil.showToast("请填写证书名称并上传证书图片");
            return;
        }
        showLoading();
        // A copy, so picture edits made during the upload do not change what is uploaded.
        List<String> paths = new ArrayList<>(draft.pictures);
        // The token callback runs on a worker thread, so the pictures are put one after another there.
        AliUploadUtil.initToken(aliUploadUtil -> {
            List<String> urls = new ArrayList<>();
            for (String path : paths) {
                // Paths that are already http URLs are kept; local paths are uploaded and replaced
                // by the returned URL.
                String url = path.startsWith("http") ? path : aliUploadUtil.uploadImage(path);
                // One null URL stops the whole submit. Loading ends on the UI thread, nothing is
                // posted, and the draft stays as it is.
                if (url == null) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtil.showToast("图片上传失败");
                    });
                    return;
                }
                urls.add(url);
            }
            // save touches toasts and the network observer, so it is posted back to the UI thread
            // with the URLs in picture order.
            runOnUiThread(() -> save(urls));
        });
    }

    private void save(List<String> urls) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", draft.title);
        map.put("content", draft.content);
        // Picture URLs are joined with "|" and labels with ","; for example, URLs a and b give
        // "a|b".
        map.put("pics", TextUtils.join("|", urls));
        map.put("labels", TextUtils.join(",", draft.labels));
        RoomApiService.instance.certificateSavePost(map).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                // Set before refreshUser's finish() triggers onPause, which must not write the
                // draft again.
                submitted = true;
                SPUtils.clearRoomPublishDraft();
                ToastUtil.showToast("提交成功");
                refreshUser();
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
                // Only the error path ends loading here; on success, loading ends in refreshUser's
                // complete().
                dismissLoading();
            }
        });
    }

    /**
     * Stores the user as the server now has it (certificate sent), then closes.
     */
    private void refreshUser() {
        UserApiService.instance.getUserInfoById(SPUtils.getUserInfo().getUserId()).subscribe(new HttpObserver<Result<UserInfo>>() {
            @Override
            protected void success(Result<UserInfo> result) {
                super.success(result);
                SPUtils.setUserInfo(result.getData());
            }

            @Override
            protected void complete() {
                // Closing happens in complete() rather than in success(), after the refreshed user
                // has been stored if the lookup succeeded.
                super.complete();
                dismissLoading();
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen for any reason other than a successful submit, including opening the
        // picker or preview, saves the trimmed text together with the pictures and labels as JSON.
        if (!submitted) {
            draft.title = title_edit.getText().toString().trim();
            draft.content = content_edit.getText().toString().trim();
            SPUtils.setRoomPublish(SPUtils.gson.toJson(draft));
        }
    }
}
