/*
 * Lets the user create a new literary album or edit an existing one, with a title, a description
 * and one cover picture. The Literary object from the intent is the single working copy: text
 * watchers, the picture picker and the preview screen write into it, and initViews() pushes it
 * back into the widgets. On commit, local pictures are uploaded to OSS and each result is
 * collected by addPicUrl(). Once every picture is counted, the album goes to the create or update
 * endpoint, chosen by whether id is -1. Leaving a new album that has content offers to keep it as
 * a draft in SPUtils.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.model.PublishAlbumModel;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCirclePublishAlbumPublishAdapter;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 发布、编辑专辑
 */
public class LiteraryCirclePublishAlbumPublishActity extends BaseActivity implements BaseRecycleAdapter.OnItemClickLitener {

    /**
     * Starts a new album from the stored draft; forcing id to -1 marks it as new, so the title
     * reads as create and publish() calls the create endpoint.
     */
    public static void open(Activity activity, int code) {
        Literary data = SPUtils.getLiteraryAlbum();
        data.setId(-1);
        open(activity, data, code);
    }

    /**
     * Started for a result; the caller receives RESULT_OK only after a successful publish.
     */
    public static void open(Activity activity, Literary data, int code) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setClass(activity, LiteraryCirclePublishAlbumPublishActity.class);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_publish_album_publish_actity;
    }

    /**
     * At most one cover picture; both the adapter limit and the picker's remaining count use this
     * value.
     */
    private static final int IMG_LIMIT = 1;

    private static final int REQUEST_CODE_CHOOSE = 101;
    private static final int REQUEST_CODE_PREVIEW = 102;

    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.title_edit)
    protected EditText title_edit;
    @BindView(R.id.content_edit)
    protected EditText content_edit;
    @BindView(R.id.imgs_rcv)
    protected RecyclerView mRcvImgs;

    private Literary data;
    private int id;

    private LiteraryCirclePublishAlbumPublishAdapter mAdapter;

    @Override
    protected void initData() {
        super.initData();

        // Created before anything else because addPicUrl appends to it while publishing.
        picUrls = new ArrayList<>();

        data = (Literary) getIntent().getSerializableExtra("data");
        id = data.getId();
        // When editing, the existing cover is added to the picture list so it shows in the grid
        // and fills the single slot.
        if (id != -1) {
            data.getPictures().add(data.getPic());
        }
        mAdapter = new LiteraryCirclePublishAlbumPublishAdapter(activity, data.getPictures());
        mAdapter.setLimit(IMG_LIMIT);
    }

    @Override
    public void initView() {
        // id also serves as the mode flag: -1 means a new album, and any other value means an
        // edit.
        title_tv.setText(id == -1 ? "新建专辑" : "编辑专辑");
        mRcvImgs.setLayoutManager(new GridLayoutManager(activity, 3));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(activity);
        spaceItemDecoration.setSpace(10);
        spaceItemDecoration.setGridFirstTopGapShow(false);
        spaceItemDecoration.setSpaceColor(Color.TRANSPARENT);
        mRcvImgs.addItemDecoration(spaceItemDecoration);
        mAdapter.setOnItemClickLitener(this);
        mRcvImgs.setAdapter(mAdapter);

        initViews();
    }

    /**
     * setText fires the text watchers, which store the trimmed text back into data, so the fields
     * and the working copy stay in step.
     */
    private void initViews() {
        title_edit.setText(data.getTitle());
        content_edit.setText(data.getDescr());
        mAdapter.notifyDataSetChanged();
    }

    @OnTextChanged(R.id.title_edit)
    protected void title() {
        // Trimmed on every change, so a title of only spaces is stored as empty and create()
        // rejects it.
        data.setTitle(title_edit.getText().toString().trim());
    }

    @OnTextChanged(R.id.content_edit)
    protected void context() {
        data.setDescr(content_edit.getText().toString().trim());
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Re-syncs the fields first; an edit then closes at once, while a new album is checked for
        // any entered content.
        initViews();

        if (id != -1) {
            super.onBackPressed();
            return;
        }

        // True only when every field of the album is blank, in which case there is nothing worth
        // keeping as a draft.
        boolean close = TextUtils.isEmpty(data.getTitle()) && data.getPictures().isEmpty() && TextUtils.isEmpty(data.getPic()) && TextUtils.isEmpty(data.getResource())
                && TextUtils.isEmpty(data.getDescr()) && TextUtils.isEmpty(data.getCode()) && TextUtils.isEmpty(data.getSubCode());

        if (close) {
            // Clears any earlier draft so the next open(activity, code) starts blank.
            SPUtils.setLiteraryAlbum(null);
            finish();
            return;
        }

        // Otherwise a bottom dialog asks what to do: cancel drops the draft and leaves, save
        // stores it through save(), and the close icon has no handler of its own.
        TipsDialog
                .createDialogFromBottom(this, R.layout.dialog_edit_save)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.cancel_tv, (view, dialog) -> {
                    SPUtils.setLiteraryAlbum(null);
                    finish();
                })
                .bindClick(R.id.save_tv, (view, dialog) -> save())
                .show();
    }

    private void save() {
        // Stores the whole working copy, local picture paths included, so open(activity, code) can
        // restore it later.
        SPUtils.setLiteraryAlbum(data);
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position equal to the list size is the tile after the last picture, which opens the
        // picker; any other position previews that picture. For example, with no pictures,
        // position 0 opens the picker.
        if (position == data.getPictures().size()) {
            selectPhoto();
        } else {
            PicturesPreviewActivity.openPicturesPreviewActivity(this, data.getPictures(), position, true, REQUEST_CODE_PREVIEW);
        }
    }

    private void selectPhoto() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    // The picker is asked only for free slots: with the limit of 1 and an empty
                    // list, remainNum is 1.
                    int remainNum = IMG_LIMIT - data.getPictures().size();
                    PictureSelectorUtil.ofImage(activity, remainNum, REQUEST_CODE_CHOOSE);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Chosen files are appended, using the compressed copy when the picker produced one.
            if (requestCode == REQUEST_CODE_CHOOSE) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia1 : localMedia) {
                    this.data.getPictures().add(localMedia1.isCompressed() ? localMedia1.getCompressPath() : localMedia1.getPath());
                }
            } else if (requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen returns the full remaining list, so it replaces the current
                // pictures instead of being merged with them.
                this.data.getPictures().clear();
                this.data.getPictures().addAll(data.getStringArrayListExtra("pictures"));
            }
            initViews();
        } catch (Exception e) {
            // Any failure while reading the result, such as a missing extra, is only printed, and
            // the pictures added so far stay in place.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.commit_tv)
    protected void create() {
        // A title and at least one picture are required before any upload starts.
        if (TextUtils.isEmpty(data.getTitle())) {
            ToastUtil.showToast("请添加专辑名称");
            return;
        }
        if (data.getPictures().isEmpty()) {
            ToastUtil.showToast("请选择封面");
            return;
        }
        commitPicture();
    }

    /**
     * Gets one entry per picture as uploads finish; its size reaching the picture count is what
     * triggers publish().
     */
    private ArrayList<String> picUrls;

    private void commitPicture() {
        // An OSS token is fetched first, and the list is cleared inside the callback so a repeated
        // commit starts counting from zero.
        AliUploadUtil.initToken(util -> {
            picUrls.clear();
            for (String url : data.getPictures()) {
                // Entries that are already http URLs need no upload and are counted at once.
                if (url.startsWith("http")) {
                    addPicUrl(data.getPic());
                } else {
                    // Uploads run asynchronously and only the success callback is handled here, so
                    // addPicUrl is reached once per successful upload.
                    util.asyncUploadImage(url, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            addPicUrl(request.getObjectKey());
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * Called once per picture, possibly from upload callbacks in any order; the call that
     * completes the count runs the join and publish().
     */
    final void addPicUrl(String url) {
        LogUtils.e(url);
        picUrls.add(url);
        // Equality rather than greater-or-equal, so publish() fires once per commit when the list
        // was cleared first.
        if (picUrls.size() == data.getPictures().size()) {
            String resource = "";
            for (int index = 0; index < picUrls.size(); index++) {
                String picUrl = picUrls.get(index);
                // The first collected entry becomes the cover through setPic; later entries are
                // joined after a '|' separator. For example, keys a and b give "a|b", which is
                // then logged.
                if (index == 0) {
                    data.setPic(picUrl);
                } else {
                    resource = resource + "|";
                }
                resource = resource + picUrl;
            }
            LogUtils.e("resource--" + resource);

            publish();
        }
    }

    private void publish() {
        // The request body is built from the working copy, including the cover just set in
        // addPicUrl.
        PublishAlbumModel model = PublishAlbumModel.parseBean(data);
        (id == -1 ? httpService.postLiteraryAlbumCreate(model) : httpService.postLiteraryAlbumUpdate(model))
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        // A loading indicator shows while the request runs, and complete() hides
                        // it again.
                        showLoading();
                    }

                    @Override
                    protected void success(Result response) {
                        super.success(response);
                        ToastUtil.showToast(id == -1 ? "创建成功" : "编辑成功");
                        // On success the draft is cleared and the caller gets RESULT_OK before the
                        // screen closes.
                        SPUtils.setLiteraryAlbum(null);
                        setResult(Activity.RESULT_OK);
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
