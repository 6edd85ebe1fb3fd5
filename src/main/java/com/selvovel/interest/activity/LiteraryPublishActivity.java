/*
 * Lets the user compose and publish a literary-circle post: title, text, either a grid of pictures
 * or one attached resource (video, audio or link) with a cover, an optional vote, a topic or
 * album, @ friends and a visibility setting. All state lives in one Literary draft loaded from
 * SPUtils; click handlers, text watchers and picker results write into it, then call initViews,
 * which redraws the screen from it. On commit, local pictures, the cover and media files are
 * uploaded through AliUploadUtil, their object keys replace the local paths in the model, and
 * publish posts the result and clears the draft. Backing out either discards the draft or stores
 * it for the next visit.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryPublishImageAdapter;
import com.selvovel.interest.adpter.LiteraryPublishVoteAapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.model.PublishLiteraryModel;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCirclePublishAlbumChooseActity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.FileUtils;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.compress.VideoCompress;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文艺圈发布页
 */
public class LiteraryPublishActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickLitener {


    @BindView(R.id.edit_title)
    protected EditText edit_title;
    @BindView(R.id.edit_content)
    protected EditText edit_content;
    @BindView(R.id.rcv_imgs)
    protected RecyclerView rcv_imgs;
    //    选择专辑
    @BindView(R.id.tv_choose_album)
    protected TextView tv_choose_album;
    //    选择话题
    @BindView(R.id.tv_choose_topic)
    protected TextView tv_choose_topic;
    //    选择@
    @BindView(R.id.tv_at)
    protected TextView tv_at;
    //    可见范围
    @BindView(R.id.tv_showIn)
    protected TextView tv_showIn;
    /**
     * Holds the cover image; made visible by initViews only when the effective type is "video".
     */
    @BindView(R.id.ll_pic)
    protected LinearLayout ll_pic;
    @BindView(R.id.iv_pic)
    protected ImageView iv_pic;
    @BindView(R.id.iv_pic_del)
    protected ImageView iv_pic_del;
    /**
     * Shown only for the video type; tapping it opens a preview of the model's resource path.
     */
    @BindView(R.id.iv_video_play)
    protected ImageView iv_video_play;
//    投票
    @BindView(R.id.rl_vote)
    protected RelativeLayout rl_vote;
    /**
     * Lists the model's vote options; it sits inside rl_vote, which is shown only when the
     * resource type is "choice".
     */
    @BindView(R.id.rcv_vote)
    protected RecyclerView rcv_vote;
    //    声音
    @BindView(R.id.ll_voice)
    protected LinearLayout ll_voice;
    /**
     * Shows the audio duration in seconds followed by ″, e.g. a duration of 12 is shown as "12″".
     */
    @BindView(R.id.tv_voice)
    protected TextView tv_voice;
    @BindView(R.id.iv_voice)
    protected ImageView iv_voice;
//    超链接
    @BindView(R.id.ll_link)
    protected LinearLayout ll_link;
    /**
     * Shows the model's resource string, which holds the pasted link when the type is "reurl".
     */
    @BindView(R.id.tv_link_text)
    protected TextView tv_link_text;


    /**
     * The draft being edited and the single source of what initViews draws; save stores it, while
     * discarding and a successful publish clear the stored copy.
     */
    Literary model;
    /**
     * Each request code selects one branch of onActivityResult; PIC puts chosen images at the head
     * of the list as the cover, while PIC_CHOOSE appends them to the grid.
     */
    private static final int REQUEST_CODE_PIC = 100;
    private static final int REQUEST_CODE_VOICE = 101;
    private static final int REQUEST_CODE_VIDEO = 102;
    private static final int REQUEST_CODE_PIC_CHOOSE = 103;
    private static final int REQUEST_CODE_PIC_PREVIEW = 104;
    private static final int REQUEST_CODE_TOPIC_CHOOSE = 105;
    private static final int REQUEST_CODE_ALBUM_CHOOSE = 106;
    private static final int REQUEST_CODE_FRIEND_CHOOSE = 107;
    private static final int REQUEST_CODE_VISABLE_CHOOSE = 108;
    private static final int REQUEST_CODE_AUDIO = 110;


    /**
     * Maximum number of grid pictures for the "word_and_pic" type, and the cap used when picking a
     * cover in selectPic.
     */
    private static final int IMG_LIMIT = 6;
    /**
     * Built from the model's picture list; its limit is switched between 1 and IMG_LIMIT by
     * initViews depending on the type.
     */
    private LiteraryPublishImageAdapter mAdapter;

    /**
     * initView uses mAdapter and initViews reads model, so both are created here first; picUrls is
     * created here for the upload collectors.
     */
    @Override
    protected void initData() {
        super.initData();
        Tag = "文艺圈-发布页";
        picUrls = new ArrayList<>();
        model = SPUtils.getLiteraryDraft();
        mAdapter = new LiteraryPublishImageAdapter(activity, model.getPictures());
        mAdapter.setDelAdble(true);
        mAdapter.setLimit(IMG_LIMIT);
    }

    @Override
    public void initView() {
        // Three-column grid with 10 spacing and no gap above the first row; vote rows below get
        // 1px light separators.
        rcv_imgs.setLayoutManager(new GridLayoutManager(activity, 3));
        SpaceItemDecoration decoration = new SpaceItemDecoration(activity);
        decoration.setSpace(10);
        decoration.setGridFirstTopGapShow(false);
        decoration.setSpaceColor(Color.TRANSPARENT);
        rcv_imgs.addItemDecoration(decoration);
        mAdapter.setOnItemClickLitener(this);
        rcv_imgs.setAdapter(mAdapter);
        initViews();
        rcv_vote.addItemDecoration(new SpaceItemDecoration(activity).setPxSpace(1).setSpaceColor(Color.parseColor("#FDFDFD")));
    }

    /**
     * Redraws everything from the model: it hides each resource section, normalises the cover and
     * picture list, then reveals the section matching the effective type. Each handler that
     * changes the model calls it afterwards.
     */
    private void initViews() {
        ll_voice.setVisibility(View.GONE);
        ll_link.setVisibility(View.GONE);
        rl_vote.setVisibility(View.GONE);
        ll_pic.setVisibility(View.GONE);
        iv_video_play.setVisibility(View.GONE);
        ll_pic.setVisibility(View.GONE);
        iv_video_play.setVisibility(View.GONE);
//      标题
        edit_title.setText(model.getTitle());
        edit_content.setText(model.getContent());
        // The cover is always the first picture. An empty list makes get(0) throw, and the catch
        // sets the cover to "". The limit of 1 set here stays unless the type turns out to be
        // "word_and_pic".
        try {
            model.setPic(null);
            mAdapter.setLimit(1);
            model.setPic(model.getPictures().get(0));
        } catch (Exception e) {
            model.setPic("");
        }
        if (TextUtils.equals(model.getResourceType(), "choice")) {
            rl_vote.setVisibility(View.VISIBLE);
        }
        // A non-empty optionsType wins because, once a vote is attached, resourceType is "choice"
        // and the underlying media type moves to optionsType. For example, a video with a vote
        // gives resourceType "choice" and optionsType "video", so both the video and the vote
        // sections show.
        String type = "";
        if (TextUtils.isEmpty(model.getOptionsType())) {
            type = model.getResourceType();
        } else {
            type = model.getOptionsType();
        }
        LogUtils.d(type);
        // For any type other than picture posts, the list is cut down to the cover alone, e.g. [a,
        // b, c] under "video" becomes [a].
        if (!TextUtils.equals(type, "word_and_pic") && !TextUtils.isEmpty(model.getPic())) {
            try {
                model.getPictures().clear();
                model.getPictures().add(model.getPic());
            } catch (Exception e) {
                e.printStackTrace();
                model.setPic("");
            }
        }
        switch (type) {
//                img
            case "word_and_pic":
                mAdapter.setLimit(IMG_LIMIT);
                break;
//                视频
            case "video":
                ll_pic.setVisibility(View.VISIBLE);
                iv_video_play.setVisibility(View.VISIBLE);
                break;
//                声音
            case "audio":
                ll_voice.setVisibility(View.VISIBLE);
                break;
//                选择
            case "choice":
                rl_vote.setVisibility(View.VISIBLE);
                break;
            case "reurl":
                ll_link.setVisibility(View.VISIBLE);
                break;
        }
        // Without a cover, the picture and its delete icon are hidden, and Glide shows the
        // add-cover placeholder with 4 as the corner rounding.
        iv_pic.setVisibility(TextUtils.isEmpty(model.getPic()) ? View.GONE : View.VISIBLE);
        iv_pic_del.setVisibility(TextUtils.isEmpty(model.getPic()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadRoundedPic(activity, model.getPic(), iv_pic, R.mipmap.ic_publish_add_cover, 4);
        tv_voice.setText(String.format("%d″", model.getDuration()));
        tv_link_text.setText(model.getResource());
//      投票列表
        rcv_vote.setAdapter(new LiteraryPublishVoteAapter(model.getVoteList()));

//      话题
        tv_choose_topic.setText(model.getCodeStr());
//      专辑
        tv_choose_album.setText(model.getAlbumStr());
//      @
        tv_at.setText(model.getAtStr());
//      可见范围
        tv_showIn.setText(model.getShowInStr());
    }

    @OnClick(R.id.iv_back)
    protected void back() {
        onBackPressed();
    }

    /**
     * Calls initViews before the emptiness check, so the picture list is normalised first. The
     * draft counts as empty only when every content field is blank and the visibility still
     * contains "all"; an empty draft is deleted without asking. Otherwise a bottom dialog offers
     * to discard it (cancel) or keep it (save).
     */
    @Override
    public void onBackPressed() {
        initViews();
        boolean empty = TextUtils.isEmpty(model.getTitle())
                && model.getPictures().isEmpty()
                && TextUtils.isEmpty(model.getResource())
                && TextUtils.isEmpty(model.getContent())
                && TextUtils.isEmpty(model.getCode())
                && TextUtils.isEmpty(model.getSubCode())
                && TextUtils.isEmpty(model.getAlbumId())
                && model.getShowIn().contains("all")
                && TextUtils.isEmpty(model.getAt());
        if (empty) {
            SPUtils.setLiteraryDraft(null);
            finish();
            return;
        }
        //保存弹框
        TipsDialog.createDialogFromBottom(LiteraryPublishActivity.this, R.layout.dialog_edit_save)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.cancel_tv, (view, dialog) -> {
                    SPUtils.setLiteraryDraft(null);
                    finish();
                })
                .bindClick(R.id.save_tv, (view, dialog) -> save())
                .show();
    }


    /**
     * Stores the whole model as the draft, which initData reloads through SPUtils.getLiteraryDraft
     * on the next visit.
     */
    private void save() {
        SPUtils.setLiteraryDraft(model);
        finish();
    }

    /**
     * Stores the trimmed text, so a title of only spaces stays empty and commit rejects it.
     */
    @OnTextChanged(R.id.edit_title)
    protected void title() {
        model.setTitle(edit_title.getText().toString().trim());
    }

    @OnTextChanged(R.id.edit_content)
    protected void context() {
        model.setContent(edit_content.getText().toString().trim());
    }

    //选择话题
    @OnClick(R.id.tv_choose_topic)
    protected void topic() {
        // The topic result clears any chosen album, because the two are mutually exclusive in
        // onActivityResult.
        openActivity(LiteraryPublishTopicActity.class, REQUEST_CODE_TOPIC_CHOOSE);
    }

    @OnClick(R.id.tv_choose_album)
    protected void album() {
        openActivity(LiteraryCirclePublishAlbumChooseActity.class, REQUEST_CODE_ALBUM_CHOOSE);
    }

    @OnClick(R.id.tv_at)
    protected void at() {
        // Passes the current @ value along with the request; the result sets both the at ids and
        // their display text.
        LiteraryPublishFriendActity.open(activity, model.getAt(), REQUEST_CODE_FRIEND_CHOOSE);
    }

    @OnClick(R.id.tv_showIn)
    protected void tv_showIn() {
        LiteraryPublishVisibleActity.open(activity, model.getShowIn(), REQUEST_CODE_VISABLE_CHOOSE);
    }

    @OnClick(R.id.ll_add)
    protected void photo() {
        // 启动相册并拍照
        selectPhoto();
    }

    /**
     * A position equal to the picture count is the cell after the last picture, e.g. with 2
     * pictures position 2 opens the picker. Any other position opens a preview, whose returned
     * list replaces the model's pictures.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == model.getPictures().size()) {
            // 启动相册并拍照
            selectPhoto();
        } else {
            PicturesPreviewActivity.openPicturesPreviewActivity(LiteraryPublishActivity.this, model.getPictures(), position, true, REQUEST_CODE_PIC_PREVIEW);
        }
    }

    /**
     * The number of pictures that may still be chosen is the adapter limit minus those already
     * held, e.g. 6 − 2 = 4 for picture posts; under other types the limit is 1.
     */
    private void selectPhoto() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(b -> {
            PictureSelectorUtil.ofImage(activity, mAdapter.getLimit() - model.getPictures().size(), REQUEST_CODE_PIC_CHOOSE);
        });
    }

    /**
     * Picks a cover image; the count uses IMG_LIMIT instead of the adapter limit, and the result
     * is handled by the REQUEST_CODE_PIC branch.
     */
    @OnClick(R.id.iv_pic_show)
    protected void selectPic() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(b -> {
            PictureSelectorUtil.ofImage(activity, IMG_LIMIT - model.getPictures().size(), REQUEST_CODE_PIC);
        });
    }

    @OnClick(R.id.iv_video)
    protected void video() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(b -> {
            PictureSelectorUtil.ofVideo(activity, REQUEST_CODE_VIDEO);
        });
    }

    @OnClick(R.id.iv_video_play)
    protected void playVideo() {
        VideoPreviewActivity.open(activity, model.getResource());
    }


    /**
     * Stops any playing voice, then offers a local audio file or a new recording; both results end
     * in setType("audio").
     */
    @OnClick(R.id.iv_voice)
    protected void voice() {
        MyApplication.getPlayVoiceService().stop();
        TipsDialog.createDialogFromBottom(activity, R.layout.dialog_voice_select, true)
                .setDimAplha(0.45f)
                .bindClick(R.id.local_tv, (view, dialog) -> {
                    selectLocal();
                })
                .bindClick(R.id.record_tv, (view, dialog) -> {
                    recording();
                })
                .bindClick(R.id.cancel_tv, null)
                .setDimAplha(0.45f)
                .show();
    }

    private void selectLocal() {
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
            PictureSelectorUtil.ofAudio(activity, REQUEST_CODE_AUDIO);
        });
    }

    private void recording() {
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO).subscribe(b -> {
            RecordActivity.open(activity, REQUEST_CODE_VOICE);
        });
    }


    @OnClick(R.id.ll_voice)
    protected void voicePlay() {
        MyApplication.getPlayVoiceService().play(model.getResource(), iv_voice.getDrawable());
    }

    /**
     * Pre-fills the link field from the first clipboard item. Confirming makes the post a "reurl"
     * link and clears the vote fields (optionsType, options and voteList), so a link replaces any
     * vote already attached.
     */
    @OnClick(R.id.iv_link)
    protected void link() {
        ClipData clipData = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity, R.layout.dialog_publish_link);
        dialog.setDimAplha(0.45f);
        EditText editText = dialog.getView(R.id.edit);
        ImageView clear_iv = dialog.getView(R.id.clear_iv);
        // 剪贴板为空时不预填
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            editText.setText(item.getText());
        }
        clear_iv.setOnClickListener(v -> editText.setText(""));
        dialog.bindClick(R.id.close_iv, null);
        dialog.bindClick(R.id.main_layout, null);
        dialog.bindClick(R.id.confirm_tv, (view, dialog1) -> {
            String text = editText.getText().toString().trim();
            model.setResourceType("reurl");
            model.setOptionsType(null);
            model.setOptions(null);
            model.setVoteList(null);
            model.setResource(text);
            initViews();
        });
        dialog.show();
    }

    /**
     * Always opens the vote editor with three blank options instead of the options stored in the
     * model.
     */
    @OnClick(R.id.iv_choose)
    protected void vote() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        showVote(strings);
    }

    /**
     * The dialog has five fixed rows (edit..edit4 inside ll..ll4), and tempList mirrors the rows
     * in use. The initial loop fills at least three entries from strings.
     */
    private void showVote(ArrayList<String> strings) {
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity, R.layout.dialog_publish_vote);
        dialog.setDimAplha(0.45f);
        dialog.bindClick(R.id.close_iv, null);
        dialog.bindClick(R.id.main_layout, null);
        TextView tv_add = dialog.getView(R.id.tv_add);
        List<TextView> targets = new ArrayList<>();
        targets.add(dialog.getView(R.id.edit));
        targets.add(dialog.getView(R.id.edit1));
        targets.add(dialog.getView(R.id.edit2));
        targets.add(dialog.getView(R.id.edit3));
        targets.add(dialog.getView(R.id.edit4));
        List<View> layouts = new ArrayList<>();
        layouts.add(dialog.getView(R.id.ll));
        layouts.add(dialog.getView(R.id.ll1));
        layouts.add(dialog.getView(R.id.ll2));
        layouts.add(dialog.getView(R.id.ll3));
        layouts.add(dialog.getView(R.id.ll4));
        ArrayList<String> tempList = new ArrayList<>();
        for (int j = 0; j < strings.size() || j < 3; j++) {
            tempList.add(j < strings.size() ? strings.get(j) : "");
            targets.get(j).setText(tempList.get(j));
        }
        // First copies the typed text of every row into tempList so it survives the redraw. Add
        // appends a row only while there are at most 4, giving at most 5. Only del3 and del4
        // remove entries, so the first three rows stay; del, del1 and del2 just redraw. Removing
        // index 3 with five rows shifts row 4 up.
        View.OnClickListener onClickListener = v -> {
            for (int j = 0; j < tempList.size(); j++) {
                tempList.set(j, targets.get(j).getText().toString().trim());
            }
            switch (v.getId()) {
                case R.id.tv_add:
                    if (tempList.size() <= 4) {
                        tempList.add("");
                    }
                    break;
                case R.id.del3:
                    tempList.remove(3);
                    break;
                case R.id.del4:
                    tempList.remove(4);
                    break;
            }
            // Hides the add button at five rows, then shows rows 0..size-1 and blanks and hides
            // the rest.
            tv_add.setVisibility(tempList.size() > 4 ? View.GONE : View.VISIBLE);
            for (int j = 0; j < 5; j++) {
                if (j < tempList.size()) {
                    targets.get(j).setText(tempList.get(j));
                    layouts.get(j).setVisibility(View.VISIBLE);
                } else {
                    targets.get(j).setText("");
                    layouts.get(j).setVisibility(View.GONE);
                }
            }
        };
        tv_add.setOnClickListener(onClickListener);
        dialog.getView(R.id.del).setOnClickListener(onClickListener);
        dialog.getView(R.id.del1).setOnClickListener(onClickListener);
        dialog.getView(R.id.del2).setOnClickListener(onClickListener);
        dialog.getView(R.id.del3).setOnClickListener(onClickListener);
        dialog.getView(R.id.del4).setOnClickListener(onClickListener);
        // Requires at least two non-blank options, then drops blank rows and joins the rest with
        // "|". For example, ["A", "", "B"] gives voteList [A, B] and options "A|B".
        dialog.getView(R.id.confirm_tv).setOnClickListener(v -> {
            int size = 0;
            for (int j = 0; j < tempList.size(); j++) {
                String trim = targets.get(j).getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    size++;
                }
                tempList.set(j, trim);
            }
            if (size < 2) {
                ToastUtil.showToast("您必须有两个非空项");
                return;
            }
            strings.clear();
            String s = "";
            for (String temp : tempList) {
                if (!TextUtils.isEmpty(temp)) {
                    strings.add(temp);
                    if (!TextUtils.isEmpty(s)) {
                        s += "|";
                    }
                    s += temp;
                }
            }
            // When no vote was attached, the current type moves into optionsType so that setType
            // and initViews still see the media; "reurl" is stripped, so a link post gets
            // optionsType "". A post that already has a vote keeps its optionsType.
            String type = model.getResourceType();
            if (!TextUtils.equals(type, "choice")) {
                model.setOptionsType(type.replace("reurl", ""));
            }
            model.setResourceType("choice");
            LogUtils.e("options--" + s);
            model.setVoteList(strings);
            model.setOptions(s);
            initViews();
            dialog.dismiss();
        });
        // Runs the listener once before showing the dialog, so rows 3–4 start hidden and the add
        // button is visible.
        dialog.getView(R.id.del).performClick();
        dialog.show();
    }


    /**
     * Handles all three delete buttons. Audio playback is stopped only when the model's type reads
     * "audio". setType("") clears optionsType if a vote is attached, otherwise resourceType, and
     * the resource path is emptied.
     */
    @OnClick({R.id.iv_voice_del, R.id.iv_video_del, R.id.iv_link_del})
    protected void resetResource() {
        if (TextUtils.equals(model.getType(), "audio")) {
            MyApplication.getPlayVoiceService().stop();
        }
        setType("");
        model.setResource("");
        initViews();
    }

    /**
     * Removes the vote by moving the underlying media type back from optionsType to resourceType,
     * which hides rl_vote in initViews.
     */
    @OnClick({R.id.tv_options_del})
    protected void resetOptions() {
        model.setResourceType(model.getOptionsType());
        model.setOptionsType(null);
        model.setOptions(null);
        initViews();
    }

    /**
     * Stops voice playback started from this screen when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getPlayVoiceService().stop();
    }

    /**
     * The result code is not checked. If data is null, the calls on it throw and the catch prints
     * the stack trace, so initViews is skipped for that result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_CODE_PIC) {
                // Each chosen cover is inserted at index 0, so with several chosen the last one
                // ends up first and becomes the cover.
                for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                    model.setPic(media.isCompressed() ? media.getCompressPath() : media.getPath());
                    model.getPictures().add(0, model.getPic());
                }
            } else if (requestCode == REQUEST_CODE_VOICE) {
                model.setResource(data.getStringExtra("path"));
                model.setDuration(data.getIntExtra("duration", 0));
                setType("audio");
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                //压缩视频, 首帧作为封面
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String videoPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPath = localMedia.getRealPath();
                }
                FileUtils.compressVideo(activity, videoPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onSuccess(String path) {
                        setType("video");
                        model.setResource(path);
                        // The video's first frame is saved to a file and put at the head of the
                        // list to act as the cover; the bitmap is recycled once written.
                        Bitmap thumb = GSYVideoPlayerUtil.getVideoThumb(path);
                        File file = FileUtils.saveBitmapToFile(thumb);
                        thumb.recycle();
                        model.getPictures().add(0, file.getAbsolutePath());
                        initViews();
                    }
                });
            } else if (requestCode == REQUEST_CODE_AUDIO) {
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String videoPath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPath = localMedia.getRealPath();
                }
                model.setResource(videoPath);
                // The cast applies before the division, turning the milliseconds into whole
                // seconds, e.g. 12345 ms becomes 12.
                model.setDuration((int) localMedia.getDuration() / 1000);
                setType("audio");
            } else if (requestCode == REQUEST_CODE_PIC_CHOOSE) {
                for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                    model.getPictures().add(media.isCompressed() ? media.getCompressPath() : media.getPath());
                }
            } else if (requestCode == REQUEST_CODE_PIC_PREVIEW) {
                // The preview returns the full edited list under "pictures", replacing the old
                // one.
                model.getPictures().clear();
                model.getPictures().addAll(data.getStringArrayListExtra("pictures"));
            } else if (requestCode == REQUEST_CODE_TOPIC_CHOOSE) {
                // Choosing a topic clears the album, and choosing an album clears the topic;
                // commit requires either a subCode or an albumId.
                String code = data.getStringExtra("code");
                model.setAlbumId(null);
                model.setAlbumStr(null);
                model.setCode(code);
                model.setSubCode(data.getStringExtra("subCode"));
                model.setCodeStr(data.getStringExtra("codeStr"));
            } else if (requestCode == REQUEST_CODE_ALBUM_CHOOSE) {
                String albumId = data.getStringExtra("albumId");
                model.setCode(null);
                model.setSubCode(null);
                model.setCodeStr(null);
                model.setAlbumId(albumId);
                model.setAlbumStr(data.getStringExtra("albumStr"));
            } else if (requestCode == REQUEST_CODE_FRIEND_CHOOSE) {
                model.setAt(data.getStringExtra("at"));
                model.setAtStr(data.getStringExtra("atStr"));
            } else if (requestCode == REQUEST_CODE_VISABLE_CHOOSE) {
                model.setShowIn(data.getStringExtra("showIn"));
            }
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While a vote is attached, resourceType must stay "choice", so the media type goes into
     * optionsType. For example, recording audio on a vote post gives "choice" with optionsType
     * "audio".
     */
    private void setType(String type) {
        if (model.getResourceType().contains("choice")) {
            model.setOptionsType(type);
        } else {
            model.setResourceType(type);
        }
    }


    /**
     * Checks the title, then the topic or album. Picture posts upload every picture. A link with
     * no cover publishes straight away. Any other type needs a cover, which commitPic uploads and
     * may follow with commitFile.
     */
    @OnClick(R.id.tv_commit)
    protected void commit() {
        if (TextUtils.isEmpty(model.getTitle())) {
            // 添加标题
            ToastUtil.showToast("请添加标题");
            return;
        }
        if (TextUtils.isEmpty(model.getSubCode()) && TextUtils.isEmpty(model.getAlbumId())) {
            // 选择话题或者专辑
            ToastUtil.showToast("请选择话题或者专辑");
            return;
        }
        String type = TextUtils.isEmpty(model.getOptionsType()) ? model.getResourceType() : model.getOptionsType();
        if (TextUtils.equals(type, "word_and_pic")) {
            if (model.getPictures().isEmpty()) {
                ToastUtil.showToast("请选择图片");
            } else {
                commitPicture();
            }
        } else {
            if (TextUtils.equals(model.getResourceType(), "reurl") && TextUtils.isEmpty(model.getPic())) {
                publish();
            } else if (TextUtils.isEmpty(model.getPic())) {
                ToastUtil.showToast("请上传封面");
            } else {
                commitPic();
            }
        }
    }

    //    图片提交
    private void commitPicture() {
        // keys has one slot per picture, filled by index, so the final order follows the list no
        // matter which upload finishes first. picUrls is cleared so a repeat commit starts empty.
        AliUploadUtil.initToken(util -> {
            picUrls.clear();
            final String[] keys = new String[model.getPictures().size()];
            for (int i = 0; i < keys.length; i++) {
                final int index = i;
                String picture = model.getPictures().get(i);
                // Entries that already start with "http" are treated as uploaded and kept as they
                // are; only local paths are sent to the uploader.
                if (picture.startsWith("http")) {
                    collectPicUrl(keys, index, picture);
                } else {
                    util.asyncUploadImage(picture, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            collectPicUrl(keys, index, request.getObjectKey());
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * Synchronized so that filling a slot and checking for completeness do not interleave between
     * callbacks. It returns while any slot is still null; the call that fills the last slot passes
     * all keys on in index order. For example, with 3 pictures, callbacks for 2 and 0 return
     * early, and the one for 1 pushes keys 0, 1 and 2.
     */
    private synchronized void collectPicUrl(String[] keys, int index, String requestKey) {
        keys[index] = requestKey;
        for (String key : keys) {
            if (key == null) {
                return;
            }
        }
        for (String key : keys) {
            addPicUrl(key);
        }
    }

    /**
     * Once the collected count equals the picture count, the first key becomes the cover and all
     * keys are joined with "|" into the resource, e.g. [k0, k1, k2] gives pic k0 and resource
     * "k0|k1|k2", and then the post is published.
     */
    final void addPicUrl(String requestKey) {
        LogUtils.e(requestKey);
        picUrls.add(requestKey);
        if (picUrls.size() == model.getPictures().size()) {
            String urls = "";
            for (int i = 0; i < picUrls.size(); i++) {
                String temp = picUrls.get(i);
                if (i == 0) {
                    model.setPic(temp);
                } else {
                    urls += "|";
                }
                urls += temp;
            }
            LogUtils.e("resource--" + urls);
            model.setResource(urls);
            publish();
        }
    }

    //封面提交
    private void commitPic() {
        // Replaces the local cover path with its uploaded object key. Audio and video then also
        // upload the media file; every other type publishes right away.
        AliUploadUtil.initToken(util -> {
            util.asyncUploadImage(model.getPic(), new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.e(request.getObjectKey());
                    model.setPic(request.getObjectKey());
//                    判断类型
                    String type = TextUtils.isEmpty(model.getOptionsType()) ? model.getResourceType() : model.getOptionsType();
                    switch (type) {
                        case "audio":
                        case "video":
                            commitFile();
                            break;
                        default:
                            publish();
                            break;
                    }
                }
            }, true);
        });
    }

    //录音或者视频上传
    final void commitFile() {
        // Replaces the local media path with its uploaded object key, then publishes.
        AliUploadUtil.initToken(util -> {
            util.asyncFile(model.getResource(), new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.e(request.getObjectKey());
                    model.setResource(request.getObjectKey());
                    publish();
                }
            });
        });
    }

    //    发布
    final void publish() {
        // Converts the draft into the request body. The loading view is shown on start and
        // dismissed on complete; only a successful response clears the draft and closes the
        // screen.
        PublishLiteraryModel publishLiteraryModel = PublishLiteraryModel.parseBean(model);
        httpService.postLiteraryPublish(publishLiteraryModel)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result bean) {
                        super.success(bean);
                        ToastUtil.showToast("发布成功");
                        SPUtils.setLiteraryDraft(null);
                        finish();
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });
    }

    /**
     * Object keys gathered by addPicUrl; created in initData and cleared at the start of each
     * picture upload.
     */
    private ArrayList<String> picUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_literary_publish;
    }
}
