/*
 * Feedback form: the user writes text, attaches up to imgLimit images in a 3-column grid, and
 * submits. mPictures holds local paths or http URLs; the picture selector appends to it and the
 * preview screen replaces it. On submit with no images, publish posts the text alone. Otherwise
 * commitPicture uploads each local path to OSS, keeps http entries, and sends every result to
 * addPicUrl. addPicUrl collects them in picUrls and, when the count matches mPictures, builds one
 * comma-joined string and posts it on the UI thread.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryPublishImageAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UploadSuggest;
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
import java.util.List;

/**
 * 建议反馈
 */
public class SuggestActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickLitener {
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    /**
     * The two request codes tell selector results apart from preview results in onActivityResult.
     */
    private static final int REQUEST_CODE_PIC_CHOOSE = 10001;
    private static final int REQUEST_CODE_PIC_PREVIEW = 10002;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.rlList)
    RecyclerView rlList;
    @BindView(R.id.edit_title)
    EditText edit_title;

    private ArrayList<String> mPictures;
    private ArrayList<String> picUrls;
    private LiteraryPublishImageAdapter mAdapter;
    /**
     * Caps both the adapter and the selector. With 4 pictures already chosen, the selector is
     * allowed 6 - 4 = 2 more.
     */
    private int imgLimit = 6;

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, SuggestActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView() {
        picUrls = new ArrayList<>();
        String title = getString("title");
        // An empty title extra falls back to the built-in default title.
        top_title_tv.setText(TextUtils.isEmpty(title) ? "\u5efa\u8bae\u53cd\u9988" : title);

        mPictures = new ArrayList<>();
        mAdapter = new LiteraryPublishImageAdapter(activity, mPictures);
        mAdapter.setLimit(imgLimit);

        rlList.setAdapter(mAdapter);
        rlList.setLayoutManager(new GridLayoutManager(activity, 3));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(activity);
        spaceItemDecoration.setSpace(10);
        spaceItemDecoration.setGridFirstTopGapShow(false);
        spaceItemDecoration.setSpaceColor(Color.TRANSPARENT);
        rlList.addItemDecoration(spaceItemDecoration);
        mAdapter.setOnItemClickLitener(this);
    }

    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // A position equal to the picture count is the slot after the last picture, for example
        // position 3 with three pictures. It opens the selector; any other position opens the
        // preview at that picture.
        if (pos == mPictures.size()) {
            selectPhoto();
        } else {
            PicturesPreviewActivity.openPicturesPreviewActivity(this, mPictures, pos, true, REQUEST_CODE_PIC_PREVIEW);
        }
    }


    /**
     * 选择图片
     */
    private void selectPhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            // The granted flag is not checked, so the selector opens whether or not the camera
            // permission was granted.
            PictureSelectorUtil.ofImage(activity, imgLimit - mPictures.size(), REQUEST_CODE_PIC_CHOOSE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both codes, so backing out of the preview leaves the
        // list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PIC_CHOOSE:
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia res : localMedias
                ) {
                    // The compressed file is used when the selector produced one, else the
                    // original path.
                    mPictures.add(res.isCompressed() ? res.getCompressPath() : res.getPath());
                }
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_CODE_PIC_PREVIEW:
                // The preview returns the whole remaining list under "pictures", so replacing
                // rather than merging is what makes deletions made there take effect.
                mPictures.clear();
                mPictures.addAll(data.getStringArrayListExtra("pictures"));
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        //上传文件
        if (mPictures.size() == 0) {
            // No images: an empty string is sent as the picture field.
            publish("");
        } else {
            commitPicture();
        }
    }

    /**
     * 上传图片
     */
    private void commitPicture() {
        AliUploadUtil.initToken(aliUploadUtil -> {
            // Cleared on each submit so that a second attempt does not count results left from the
            // first.
            picUrls.clear();
            for (String picUrl : mPictures) {
                // Entries starting with "http" are taken as already remote and added as-is. Local
                // files are added as their OSS object key once the upload succeeds.
                if (picUrl.startsWith("http")) {
                    addPicUrl(picUrl);
                } else {
                    aliUploadUtil.asyncUploadImage(picUrl, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            String ossImageUrl = request.getObjectKey();
                            addPicUrl(ossImageUrl);
                        }
                    }, false);
                }
            }
        });
    }


    final void addPicUrl(String url) {
        LogUtils.e(url);
        picUrls.add(url);
        // Completion is detected by count. With 3 pictures, the third call builds the string.
        // Upload results are appended in the order their callbacks run, not the order of
        // mPictures.
        if (picUrls.size() == mPictures.size()) {
            StringBuffer resource = new StringBuffer();
            for (int i = 0; i < picUrls.size(); i++) {
                // Each entry gets the fixed bucket base URL prefix, joined by commas: keys a and b
                // give base+a,base+b.
                resource.append("https://oss-bucket.example/" + picUrls.get(i));
                if (i < picUrls.size() - 1) {
                    resource.append(",");
                }
            }
            LogUtils.e("resource--" + resource);
            // Upload callbacks may run off the main thread, and publish reads and changes views.
            runOnUiThread(() -> publish(resource.toString()));
        }
    }

    /**
     * 发表
     **/
    private void publish(String picUrl) {
        String content = edit_title.getText().toString();
        // Empty text stops here even after uploads. dismissLoading covers the case where loading
        // is already showing, and the field's hint is shown as the prompt.
        if (TextUtils.isEmpty(content)) {
            dismissLoading();
            ToastUtil.showToast(edit_title.getHint().toString());
            return;
        }
        UploadSuggest uploadSuggest = new UploadSuggest(content, picUrl);
        // On success a toast is shown and the screen closes; complete() hides the loading
        // indicator.
        httpService.userSuggest(uploadSuggest).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result data) {
                super.success(data);
                ToastUtil.showToast("\u63d0\u4ea4\u6210\u529f");
                finish();
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }


}
