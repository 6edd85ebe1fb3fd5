/*
 * Edits a literary album, either a new one or an existing one, and submits it. `open` passes a
 * `Literary` model in the intent; an id of -1 means create, and any other id means update. The
 * title and description fields, the one-image cover grid and the topic picker all write straight
 * into that model. Leaving a new album with unsaved content asks whether to keep it as a locally
 * stored draft. On submit, `create` checks the model and `commitPicture` uploads local images to
 * OSS. `addPicUrl` collects one URL per picture and calls `publish` only when the counts match, so
 * publishing always happens after the uploads.
 */
package com.selvovel.interest.activity;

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
import com.selvovel.interest.adpter.LiteraryAlubmCreateImageAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.model.PublishAlbumModel;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LiteraryAlbumPublishActity extends BaseActivity
        implements BaseRecycleAdapter.OnItemClickLitener {

    /**
     * Request codes that `onActivityResult` uses to tell the topic picker, the image picker and
     * the preview screen apart.
     */
    private static final int REQUEST_CODE_TOPIC_CHOOSE = 103;
    private static final int REQUEST_CODE_CHOOSE = 101;
    private final static int REQUEST_CODE_PREVIEW = 102;
    /**
     * At most one image, the album cover, can be picked; both the adapter limit and the picker
     * count come from this value.
     */
    private final static int IMG_LIMIT = 1;
    /**
     * Working copy of the album. The text and topic handlers and the picture results update it,
     * and `initViews` redraws the fields from it.
     */
    private Literary model;
    private LiteraryAlubmCreateImageAdapter mAdapter;
    @BindView(R.id.rcv_imgs)
    protected RecyclerView mRcvImgs;
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.edit_title)
    protected EditText edit_title;
    @BindView(R.id.edit_content)
    protected EditText edit_content;
    @BindView(R.id.tv_choose_topic)
    protected TextView tv_choose_topic;
    /**
     * -1 for a new album, otherwise the id of the album being edited; it chooses the screen title,
     * the back behaviour and the create or update request.
     */
    private int id;
    /**
     * Remote URLs gathered during one submit; `commitPicture` clears it at the start.
     */
    private ArrayList<String> picUrls;

    /**
     * Opens the editor for a new album based on the draft stored in `SPUtils`; setting the id to
     * -1 marks it as new whatever the stored value was.
     */
    public static void open(Activity activity, int requestCode) {
        Literary literary = SPUtils.getLiteraryAlbum();
        literary.setId(-1);
        open(activity, literary, requestCode);
    }

    public static void open(Activity activity, Literary model, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("model", model);
        intent.setClass(activity, LiteraryAlbumPublishActity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literary_album_publish;
    }

    @Override
    protected void initData() {
        super.initData();
        picUrls = new ArrayList<>();

        // The model must be in the intent under "model"; `id` is read right away and `model` is
        // used throughout.
        model = (Literary) getIntent().getSerializableExtra("model");
        id = model.getId();
        if (id != -1) {
            // When editing, the existing full cover URL is put into the picture list, so the grid
            // shows it and submit treats it as an image that is already remote.
            model.getPictures().add(model.getFullPic());
        }
        // The adapter shows `model.getPictures()` directly, so changes to that list appear after
        // `notifyDataSetChanged`.
        mAdapter = new LiteraryAlubmCreateImageAdapter(activity, model.getPictures());
        mAdapter.setLimit(IMG_LIMIT);
    }

    @Override
    public void initView() {
        tv_title.setText(id == -1 ? "新建专辑" : "编辑专辑");
        //多图部分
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
     * Writes the model back into the fields; it runs on start, after each picker result and before
     * leaving.
     */
    private void initViews() {
        edit_title.setText(model.getTitle());
        edit_content.setText(model.getDescr());
        tv_choose_topic.setText(model.getCodeStr());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        initViews();
        // Editing an existing album leaves at once; drafts are only handled for new albums.
        if (id != -1) {
            super.onBackPressed();
            return;
        }
        // True only when every content field of the model is empty; in that case there is nothing
        // to keep, so the draft is cleared with no prompt.
        boolean isNewest = TextUtils.isEmpty(model.getTitle())
                && model.getPictures().isEmpty()
                && TextUtils.isEmpty(model.getPic())
                && TextUtils.isEmpty(model.getResource())
                && TextUtils.isEmpty(model.getDescr())
                && TextUtils.isEmpty(model.getCode())
                && TextUtils.isEmpty(model.getSubCode());
        if (isNewest) {
            SPUtils.setLiteraryAlbum(null);
            finish();
            return;
        }
        // Otherwise a bottom dialog is shown. Close just dismisses it, cancel discards the draft
        // and leaves, and save stores the draft and leaves.
        TipsDialog.createDialogFromBottom(this, R.layout.dialog_edit_save)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.cancel_tv, (v, mDialog) -> {
                    SPUtils.setLiteraryAlbum(null);
                    finish();
                })
                .bindClick(R.id.save_tv, (v, mDialog) -> {
                    save();
                })
                .show();
    }

    /**
     * Stores the current model as the new-album draft that `open(Activity, int)` reads next time.
     */
    private void save() {
        SPUtils.setLiteraryAlbum(model);
        finish();
    }

    @OnTextChanged(R.id.edit_title)
    protected void title() {
        // Runs on every text change, so the model always holds the trimmed title without a
        // separate save step.
        model.setTitle(edit_title.getText().toString().trim());
    }

    @OnTextChanged(R.id.edit_content)
    protected void context() {
        model.setDescr(edit_content.getText().toString().trim());
    }

    @OnClick(R.id.tv_choose_topic)
    protected void topic() {
        openActivity(LiteraryPublishTopicActity.class, REQUEST_CODE_TOPIC_CHOOSE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter shows an extra cell after the pictures. Its position equals the list size,
        // so with no pictures position 0 is the add cell; any other position opens the preview.
        if (position == model.getPictures().size()) {//最后一个，添加图片
            selectPhoto();
        } else {
            PicturesPreviewActivity.openPicturesPreviewActivity(this, model.getPictures(), position, true, REQUEST_CODE_PREVIEW);
        }
    }

    private void selectPhoto() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // The picker is asked for the remaining slots, e.g. limit 1 minus 0 pictures
                    // allows one image. It is opened from the permission callback whatever the
                    // `granted` value is.
                    PictureSelectorUtil.ofImage(activity, IMG_LIMIT - model.getPictures().size(), REQUEST_CODE_CHOOSE);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // Each picked image is added by its compressed path if it has one, otherwise by
                // its original path.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia e : localMedias) {
                    model.getPictures().add(e.isCompressed() ? e.getCompressPath() : e.getPath());
                }

            } else if (requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen returns the whole updated list under "pictures", so the old
                // list is replaced rather than merged.
                model.getPictures().clear();
                model.getPictures().addAll(data.getStringArrayListExtra("pictures"));
            } else if (requestCode == REQUEST_CODE_TOPIC_CHOOSE) {
                // The topic screen returns the code, sub-code and display text, which are stored
                // for the request and for the topic label.
                model.setCode(data.getStringExtra("code"));
                model.setSubCode(data.getStringExtra("subCode"));
                model.setCodeStr(data.getStringExtra("codeStr"));
            }
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_create)
    protected void create() {
        // Title and cover are the only fields checked before upload starts.
        if (TextUtils.isEmpty(model.getTitle())) {
            ToastUtil.showToast("请添加专辑名称");
            return;
        }
        if (model.getPictures().isEmpty()) {
            ToastUtil.showToast("请选择封面");
            return;
        }
        commitPicture();
    }

    //提交图片并创建
    private void commitPicture() {
        // Uploads run once an OSS token is available; the callback gets an uploader bound to that
        // token.
        AliUploadUtil.initToken(ossTokenBean -> {
            // Cleared so a repeated submit starts counting from zero; otherwise `addPicUrl` could
            // reach the total early.
            picUrls.clear();
            for (String imagePath : model.getPictures()) {
                // A path starting with "http" is already on the server (the existing cover in edit
                // mode), so the model's stored `pic` is reused and not uploaded again.
                if (imagePath.startsWith("http")) {
                    addPicUrl(model.getPic());
                    continue;
                }
                ossTokenBean.asyncUploadImage(imagePath, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // On success the OSS object key, not a full URL, is recorded for this
                        // picture.
                        addPicUrl(request.getObjectKey());
                    }
                }, false);
            }
        });
    }

    /**
     * Called once per picture, in the order uploads finish. Only when the URL count equals the
     * picture count does it set the model's `pic` from the first URL and call `publish`, so
     * publish runs once per complete set.
     */
    final void addPicUrl(String picUrl) {
        LogUtils.e(picUrl);
        picUrls.add(picUrl);
        if (picUrls.size() == model.getPictures().size()) {
            String pic = "";
            // Joins the URLs with "|" between them, e.g. ["a","b"] gives "a|b", while the first
            // URL becomes the model's cover `pic`.
            for (int i = 0; i < picUrls.size(); i++) {
                String url = picUrls.get(i);
                if (i == 0) {
                    model.setPic(url);
                } else {
                    pic += "|";
                }
                pic += url;
            }

            LogUtils.e("resource--" + pic);
            publish();
        }
    }

    private void publish(){
        // The request body is built from the model after `addPicUrl` has set `pic`, so it carries
        // the uploaded cover key.
        PublishAlbumModel param = PublishAlbumModel.parseBean(model);
        Observable<Result<Object>> observable;
        // -1 sends a create request, any other id sends an update for that album.
        if(id == -1){
            observable = httpService.postLiteraryAlbumCreate(param);
        }else{
            observable = httpService.postLiteraryAlbumUpdate(param);
        }
        observable.subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                ToastUtil.showToast(id == -1 ? "创建成功" : "编辑成功");
                // After the server accepts the album, the new-album draft is cleared and the
                // caller gets RESULT_OK.
                SPUtils.setLiteraryAlbum(null);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void complete() {
                super.complete();
                // The loading indicator shown in `start` is hidden here.
                dismissLoading();
            }
        });
    }
}
