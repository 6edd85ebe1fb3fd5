/*
 * Lets the user compose or edit a literary-circle post held in the Literary object data, taken
 * from the launching intent for an existing post or from the stored draft otherwise. Input
 * handlers and picker results in onActivityResult write into data, and showData redraws every
 * panel from it. Publishing runs commit, commitPic for the cover, then setPic, which chooses
 * commitPicture or commitFile by type, then publish; the upload callback classes re-enter through
 * setPic, addPicUrl and publish. While a vote is attached, resourceType holds "choice" and the
 * media type moves to optionsType, so type access goes through getType and setType.
 */
package com.selvovel.interest.module.literarycircle.activity;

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
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.LiteraryPublishFriendActity;
import com.selvovel.interest.activity.LiteraryPublishVisibleActity;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.activity.RecordActivity;
import com.selvovel.interest.activity.VideoPreviewActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCirclePublishImageAdapter;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCirclePublishVoteAdapter;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.module.user.activity.UserRealActivity;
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
import com.selvovel.interest.utils.map.MapEngine;
import com.selvovel.interest.utils.map.base.IMapFactory;
import com.selvovel.interest.utils.map.base.location.IMapLocation;
import com.selvovel.interest.utils.map.base.location.IMapLocationClient;
import com.selvovel.interest.utils.map.base.location.IMapLocationClientOption;
import com.selvovel.interest.utils.map.base.location.MapLocationMode;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//发布文艺圈
public class LiteraryCirclePublishActivity extends BaseActivity {


    /**
     * Request codes for activities started for a result; onActivityResult matches each value
     * separately, so every code must stay distinct from the others.
     */
    private static final int REQUEST_CODE_PIC_CHOOSE = 103;
    private static final int REQUEST_CODE_PIC_PREVIEW = 104;
    private static final int REQUEST_CODE_LABEL_CHOOSE = 105;
    private static final int REQUEST_CODE_ALBUM_CHOOSE = 106;
    private static final int REQUEST_CODE_FRIEND_CHOOSE = 107;
    private static final int REQUEST_CODE_VISABLE_CHOOSE = 108;

    /**
     * Codes for the cover picker, the recorder, the video picker and the local audio picker, also
     * matched one by one in onActivityResult.
     */
    private static final int REQUEST_CODE_PIC = 100;
    private static final int REQUEST_CODE_VIDEO = 102;
    private static final int REQUEST_CODE_VOICE = 101;
    private static final int REQUEST_CODE_AUDIO = 110;


    @BindView(R.id.title_edit)
    protected EditText title_edit;
    @BindView(R.id.bottom_layout)
    protected View bottom_layout;

    @BindView(R.id.content_edit)
    protected EditText content_edit;


    @BindView(R.id.imgs_rcv)
    protected RecyclerView imgs_rcv;

    @BindView(R.id.video_layout)
    protected View video_layout;
    @BindView(R.id.video_conver_iv)
    protected ImageView video_conver_iv;

    @BindView(R.id.voice_layout)
    protected View voice_layout;
    @BindView(R.id.voice_iv)
    protected ImageView voice_iv;
    @BindView(R.id.voice_tv)
    protected TextView voice_tv;

    @BindView(R.id.link_layout)
    protected View link_layout;
    @BindView(R.id.link_text_tv)
    protected TextView link_text_tv;

    @BindView(R.id.vote_layout)
    protected View vote_layout;
    @BindView(R.id.vote_rcv)
    protected RecyclerView vote_rcv;

    @BindView(R.id.pic_iv)
    protected ImageView pic_iv;

    @BindView(R.id.label_tv)
    protected TextView label_tv;

    @BindView(R.id.album_tv)
    protected TextView album_tv;

    @BindView(R.id.sales_layout)
    protected View sales_layout;

    @BindView(R.id.sales_material_edit)
    protected EditText sales_material_edit;
    @BindView(R.id.sales_price_edit)
    protected EditText sales_price_edit;
    @BindView(R.id.sales_shipments_edit)
    protected EditText sales_shipments_edit;
    @BindView(R.id.sales_size_edit)
    protected EditText sales_size_edit;
    @BindView(R.id.location_switch)
    protected Switch location_switch;
    @BindView(R.id.location_tv)
    protected TextView location_tv;
    @BindView(R.id.at_tv)
    protected TextView at_tv;
    @BindView(R.id.show_in_tv)
    protected TextView show_in_tv;
    @BindView(R.id.show_in_view)
    protected View show_in_view;
    @BindView(R.id.sales_publish_tv)
    protected View sales_publish_tv;
    @BindView(R.id.sales_tv)
    protected View sales_tv;

    /**
     * The post being edited. It is package-private so the upload callbacks can write the resource
     * and call publish; every input handler updates it and showData renders from it.
     */
    Literary data;

    private LiteraryCirclePublishImageAdapter adapter;

    /**
     * Last location fix, set by the location listener; publish sends its fields only while
     * location_switch is checked and this is non-null.
     */
    private IMapLocation locationCurrent;

    /**
     * Maximum picture count, applied to the adapter and to the picker: with 4 pictures already
     * chosen, choosePhotos asks for at most 9 - 4 = 5 more.
     */
    private static final int IMG_LIMIT = 9;

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * A null literary makes initData fall back to the saved draft, so start(context) opens a new
     * post or the draft.
     */
    public static void start(Context context, Literary literary) {
        Intent intent = new Intent(context, LiteraryCirclePublishActivity.class);
        intent.putExtra("data", literary);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        Tag = "文艺圈-发布页";
        picUrls = new ArrayList<>();
        data = (Literary) getIntent().getSerializableExtra("data");
        // No post passed in means a new post, restored from the stored draft.
        if (data == null) {
            data = SPUtils.getLiteraryDraft();//草稿
        } else {
            // An existing post keeps its pictures as one pipe-joined resource string. For
            // word_and_pic it is split back into the list, so "a.jpg|b.jpg" gives [a.jpg, b.jpg];
            // for other types the list starts empty.
            ArrayList<String> urls = new ArrayList<>();
            if (TextUtils.equals(getType(), "word_and_pic") && !TextUtils.isEmpty(data.getResource()))
                try {
                    // split takes a regular expression, so the pipe is escaped to be matched
                    // literally.
                    String[] split = data.getResource().split("\\|");
                    urls.addAll(Arrays.asList(split));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            data.setPictures(urls);
        }
        // The adapter is built from data's picture list; the click handlers below change that list
        // through data and then refresh the grid.
        adapter = new LiteraryCirclePublishImageAdapter(data.getPictures());
        adapter.setDelAdble(true);
        adapter.setLimit(IMG_LIMIT);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A position equal to the picture count is the slot after the last picture and opens
            // the picker. With 3 pictures, position 3 adds more and positions 0 to 2 open the
            // preview.
            if (position == data.getPictures().size()) {
                choosePhotos();
            } else
                PicturesPreviewActivity.openPicturesPreviewActivity(
                        activity,
                        data.getPictures(),
                        position,
                        true, REQUEST_CODE_PIC_PREVIEW);
        });
        // A child click removes the picture at that position and hides the grid once the list is
        // empty.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            data.getPictures().remove(position);
            adapter.notifyDataSetChanged();
            imgs_rcv.setVisibility(data.getPictures().isEmpty() ? View.GONE : View.VISIBLE);
        });
    }



    @Override
    public void initView() {
        SpaceItemDecoration decoration = new SpaceItemDecoration(activity);
        decoration.setSpace(10);
        decoration.setGridFirstTopGapShow(false);
        decoration.setSpaceColor(Color.TRANSPARENT);
        imgs_rcv.addItemDecoration(decoration);
        imgs_rcv.setAdapter(adapter);
        vote_rcv.addItemDecoration(new SpaceItemDecoration(activity).setPxSpace(1).setSpaceColor(Color.parseColor("#FDFDFD")));
        showData();
        // For an existing post, the state after showData is saved as JSON so onBackPressed can
        // tell whether anything changed. showData runs first because it can reset data itself for
        // a sale post. New posts leave originData null.
        if (data.getId() != 0)
            originData = gson.toJson(data);
    }

    /**
     * JSON snapshot of an existing post as first shown, compared with the current JSON on back
     * press.
     */
    private String originData;


    /**
     * Redraws the form from data. Every resource panel is hidden first, then only the one for
     * getType is shown. The vote panel is also shown whenever resourceType is choice, so a vote
     * appears beside the media it was added to.
     */
    private void showData() {
        imgs_rcv.setVisibility(View.GONE);
        video_layout.setVisibility(View.GONE);
        voice_layout.setVisibility(View.GONE);
        link_layout.setVisibility(View.GONE);
        vote_layout.setVisibility(View.GONE);

        title_edit.setText(data.getTitle());
        content_edit.setText(data.getContent());

        // A vote keeps resourceType at choice while the media type sits in optionsType, so the
        // vote panel is checked apart from the switch below.
        if (TextUtils.equals(data.getResourceType(), "choice")) {
            vote_layout.setVisibility(View.VISIBLE);
        }
        String type = getType();
        LogUtils.d(type);
        // Types not listed, such as the empty type left by a reset, leave every media panel
        // hidden.
        switch (type) {
            case "word_and_pic":
                imgs_rcv.setVisibility(data.getPictures().isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case "video":
                GlideUtils.loadRoundedPic(activity, data.getPic(), video_conver_iv, 0, 4);
                video_layout.setVisibility(View.VISIBLE);
                break;
            case "audio":
                voice_layout.setVisibility(View.VISIBLE);
                break;
            case "reurl":
                link_layout.setVisibility(View.VISIBLE);
                break;
            case "choice":
                vote_layout.setVisibility(View.VISIBLE);
                break;
        }
        GlideUtils.loadRoundedPic(activity, data.getPic(), pic_iv, 0, 4);
        // The duration is shown as a number followed by a double prime, so 12 becomes 12″.
        voice_tv.setText(String.format("%d″", data.getDuration()));
        link_text_tv.setText(data.getResource());
        vote_rcv.setAdapter(new LiteraryCirclePublishVoteAdapter(data.getVoteList()));
        // Label titles are joined with commas and no spaces, so titles Poem and Ink give Poem,Ink.
        String labelStr = "";
        for (LiteraryCircleLabelListBean literaryCircleLabelListBean : data.getLiteraryCircleLabelRespList()) {
            if (!TextUtils.isEmpty(labelStr))
                labelStr += ",";
            labelStr += literaryCircleLabelListBean.getTitle();
        }
        label_tv.setText(labelStr);
        album_tv.setText(data.getAlbumStr());
        sales_material_edit.setText(data.getMaterial());
        sales_size_edit.setText(data.getSize());
        sales_shipments_edit.setText(data.getShipments());
        sales_price_edit.setText(data.getPrice());
        at_tv.setText(data.getAtStr());
        show_in_tv.setText(data.getShowInStr());
        // Sale type 1 swaps the normal bottom toolbar and show-in row for the sale fields and the
        // sale publish button; any other value restores them.
        if (data.getSaleType() == 1) {
            bottom_layout.setVisibility(View.GONE);
            show_in_view.setVisibility(View.GONE);
            sales_publish_tv.setVisibility(View.VISIBLE);
            sales_layout.setVisibility(View.VISIBLE);
            sales_tv.setVisibility(View.VISIBLE);
            // A sale post may only carry pictures or video, so any other resource and any vote are
            // cleared on entry. Both reset methods call showData again; resetOptions runs first so
            // the vote is gone and the loop stops once the type reads as word_and_pic.
            if (!data.getResourceType().contains("word_and_pic") && !data.getResourceType().contains("video")) {
                resetOptions();
                resetResource();
            }
        } else {
            bottom_layout.setVisibility(View.VISIBLE);
            show_in_view.setVisibility(View.VISIBLE);
            sales_publish_tv.setVisibility(View.GONE);
            sales_layout.setVisibility(View.GONE);
            sales_tv.setVisibility(View.GONE);
        }

    }


    /**
     * Each edit stores the trimmed title at once, so data stays current for commit, the draft and
     * the change check on back press.
     */
    @OnTextChanged(R.id.title_edit)
    protected void title() {
        data.setTitle(title_edit.getText().toString().trim());
    }


    /**
     * The body text is kept current in data the same way, trimmed on every change.
     */
    @OnTextChanged(R.id.content_edit)
    protected void context() {
        data.setContent(content_edit.getText().toString().trim());

    }

    @OnClick(R.id.video_conver_iv)
    protected void playVideo() {
        VideoPreviewActivity.open(activity, data.getResource());
    }

    /**
     * Plays the audio resource, a local path or an uploaded key, through the shared voice service,
     * passing it the icon's drawable.
     */
    @OnClick(R.id.voice_iv)
    protected void voicePlay() {
        MyApplication.getPlayVoiceService().play(data.getResource(), voice_iv.getDrawable());
    }

    /**
     * Removes the current video, audio or link. setType("") clears optionsType while a vote is
     * attached and resourceType otherwise, so an attached vote survives.
     */
    @OnClick({R.id.video_resave_tv, R.id.voice_resave_tv, R.id.link_text_resave_tv})
    protected void resetResource() {
        if (TextUtils.equals(data.getType(), "audio"))
            MyApplication.getPlayVoiceService().stop();
        setType("");
        data.setResource("");
        showData();
    }

    /**
     * Removes the vote by moving the media type saved in optionsType back into resourceType:
     * choice with optionsType video becomes resourceType video with no options.
     */
    @OnClick(R.id.vote_resave_tv)
    protected void resetOptions() {
        data.setResourceType(data.getOptionsType());
        data.setOptionsType(null);
        data.setOptions(null);
        showData();
    }

    /**
     * Picks the cover picture; the result comes back under REQUEST_CODE_PIC and replaces data's
     * pic.
     */
    @OnClick(R.id.pic_rl)
    protected void selectPic() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            PictureSelectorUtil.ofImage(activity, REQUEST_CODE_PIC);
        });
    }

    @OnClick(R.id.labe_layout)
    protected void label() {
        // Passes the current labels so the chooser starts from them; the new list comes back under
        // REQUEST_CODE_LABEL_CHOOSE.
        LiteraryCirclePublishLabelActity.start(activity, data.getLiteraryCircleLabelRespList(), REQUEST_CODE_LABEL_CHOOSE);
    }

    @OnClick(R.id.album_layout)
    protected void album() {
        openActivity(LiteraryCirclePublishAlbumChooseActity.class, REQUEST_CODE_ALBUM_CHOOSE);
    }

    /**
     * Switching on shows the location label and asks for location permissions. If they are
     * granted, it starts a high-accuracy client with a 2000 ms interval. Switching off only hides
     * the label and keeps the last fix; publish leaves the fix out because it checks the switch.
     */
    @OnCheckedChanged(R.id.location_switch)
    protected void locationSwitch(boolean s) {
        if (s) location_tv.setVisibility(View.VISIBLE);
        else location_tv.setVisibility(View.INVISIBLE);
        if (s) {
            new RxPermissions(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            try {
                                // The map factory supplies both the client and its option object;
                                // any failure while setting them up is printed and no location is
                                // taken.
                                IMapFactory iMotionFactory = MapEngine.getInstance(activity).getMapFactory();
                                //声明定位客户端对象
                                IMapLocationClient mLocationClient = iMotionFactory.getMapLocationClient();
                                //设置定位回调监听
                                mLocationClient.setLocationListener(new IMapLocationClient.IMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(IMapLocation amapLocation) {
                                        try {
                                            // The first fix is stored and the client is stopped at
                                            // once, so only a single reading is used despite the
                                            // repeat interval.
                                            locationCurrent = amapLocation;
                                            if (mLocationClient != null) {
                                                mLocationClient.stop();
                                            }
                                            String city = locationCurrent.getCity();
                                            LogUtils.d("city:" + city);
                                            String district = locationCurrent.getDistrict();
                                            LogUtils.d("district:" + district);
                                            // City and district are concatenated with no
                                            // separator.
                                            location_tv.setText(city + district);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                //初始化定位参数
                                IMapLocationClientOption option = iMotionFactory.getMapLocationClientOption();
                                //设置定位间隔,单位毫秒
                                option.setIntervalTime(2000);
                                //设置定位模式为 MapLocationMode.Hight_Accuracy，高精度模式。
                                option.setLocationMode(MapLocationMode.Hight_Accuracy);
                                //设置定位参数
                                mLocationClient.setLocationOption(option);
                                mLocationClient.start();//启动定位
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.showToast("定位权限未打开,无法获取当前定位");
                        }
                    });
            location_tv.setVisibility(View.VISIBLE);
        } else {
            location_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Material, size and shipping place store their trimmed text on every change, like the title.
     */
    @OnTextChanged(R.id.sales_material_edit)
    protected void material(CharSequence s) {
        data.setMaterial(s.toString().trim());
    }

    @OnTextChanged(R.id.sales_size_edit)
    protected void size(CharSequence s) {
        data.setSize(s.toString().trim());
    }

    @OnTextChanged(R.id.sales_shipments_edit)
    protected void shipments(CharSequence s) {
        data.setShipments(s.toString().trim());
    }

    /**
     * Limits the price to two decimals and one leading zero. For "12.345" the dot is at index 2
     * and 6 - 1 - 2 = 3 digits follow, so the text is cut to "12.34" with the cursor at the end.
     * That setText runs this handler again with the shorter text.
     */
    @OnTextChanged(R.id.sales_price_edit)
    protected void price(CharSequence s) {
        // Empty input clears the stored price.
        if (TextUtils.isEmpty(s.toString())) {
            data.setPrice(s.toString().trim());
            return;
        }
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                sales_price_edit.setText(s);
                sales_price_edit.setSelection(s.length());
            }
        }
        // A leading zero must be followed by a dot. "05" is cut back to "0" and this call returns
        // without storing, leaving that to the handler run triggered by setText; "0.5" passes.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                sales_price_edit.setText(s.subSequence(0, 1));
                sales_price_edit.setSelection(1);
                return;
            }
        }
        data.setPrice(s.toString().trim());
    }

    @OnClick(R.id.at_layout)
    protected void at() {
        // The current mentions go to the friend picker; its at value and display text come back
        // under REQUEST_CODE_FRIEND_CHOOSE.
        LiteraryPublishFriendActity.open(activity, data.getAt(), REQUEST_CODE_FRIEND_CHOOSE);
    }

    @OnClick(R.id.show_in_layout)
    protected void showIn() {
        LiteraryPublishVisibleActity.open(activity, data.getShowIn(), REQUEST_CODE_VISABLE_CHOOSE);
    }

    /**
     * Opens the picture picker with room left under the limit, 9 minus the current count. The
     * result is appended to the list and turns the post into word_and_pic.
     */
    @OnClick({R.id.photo_tv})
    protected void choosePhotos() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            PictureSelectorUtil.ofImage(activity, IMG_LIMIT - data.getPictures().size(), REQUEST_CODE_PIC_CHOOSE);
        });
    }

    /**
     * The chosen video is compressed in onActivityResult before it becomes the resource.
     */
    @OnClick({R.id.video_tv})
    protected void video() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            PictureSelectorUtil.ofVideo(activity, REQUEST_CODE_VIDEO);
        });
    }

    /**
     * Stops any playback, then offers a local audio file (REQUEST_CODE_AUDIO) or a new recording
     * (REQUEST_CODE_VOICE); both results set the type to audio.
     */
    @OnClick({R.id.voice_tv})
    protected void voice() {
        MyApplication.getPlayVoiceService().stop();
        TipsDialog.createDialogFromBottom(activity, R.layout.dialog_voice_select, true)
                .setDimAplha(0.45f)
                .bindClick(R.id.local_tv, (view, dialog) -> {
                    new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(aBoolean -> PictureSelectorUtil.ofAudio(activity, REQUEST_CODE_AUDIO));
                })
                .bindClick(R.id.record_tv, (view, dialog) -> {
                    new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(aBoolean -> RecordActivity.open(activity, REQUEST_CODE_VOICE));
                })
                .bindClick(R.id.cancel_tv,null)
                .setDimAplha(0.45f).show();
    }

    /**
     * Shows a link dialog prefilled with the text of the first clipboard item, or empty when the
     * clipboard holds none.
     */
    @OnClick({R.id.link_tv})
    protected void link() {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = manager.getPrimaryClip();
        // 剪贴板可能为空
        ClipData.Item item = primaryClip != null && primaryClip.getItemCount() > 0 ? primaryClip.getItemAt(0) : null;
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity, R.layout.dialog_publish_link);
        dialog.setDimAplha(0.45f);
        EditText edit = dialog.getView(R.id.edit);
        ImageView clearIv = dialog.getView(R.id.clear_iv);
        edit.setText(item != null ? item.getText() : "");
        clearIv.setOnClickListener(v -> edit.setText(""));
        dialog.bindClick(R.id.close_iv, null);
        dialog.bindClick(R.id.main_layout, null);
        // Confirming makes the post a link: any vote is dropped with its options type, options and
        // list, and the trimmed text becomes the resource.
        dialog.bindClick(R.id.confirm_tv, (view, dialog1) -> {
            String linkStr = edit.getText().toString().trim();
            data.setResourceType("reurl");
            data.setOptionsType(null);
            data.setOptions(null);
            data.setVoteList(null);
            data.setResource(linkStr);
            showData();
        });
        dialog.show();
    }

    /**
     * Builds the vote dialog with up to five option rows, starting from three blank options.
     * options_ is the working copy that each button click first refills from the text fields.
     * options receives only the non-empty entries on confirm.
     */
    @OnClick(R.id.vote_tv)
    protected void vote() {
        ArrayList<String> options = new ArrayList<>();
        options.add("");
        options.add("");
        options.add("");
        TipsDialog dialog = TipsDialog.createDialogFromBottom(activity, R.layout.literary_circle_publish_vote_dialog);
        dialog.setDimAplha(0.45f);
        dialog.bindClick(R.id.main_layout, null);
        dialog.bindClick(R.id.close_iv, null);
        TextView addTv = dialog.getView(R.id.add_tv);
        TextView confirmTv = dialog.getView(R.id.confirm_tv);
        List<View> constraintLayouts = new ArrayList<>();
        constraintLayouts.add(dialog.getView(R.id.zero_layout));
        constraintLayouts.add(dialog.getView(R.id.one_layout));
        constraintLayouts.add(dialog.getView(R.id.two_layout));
        constraintLayouts.add(dialog.getView(R.id.three_layout));
        constraintLayouts.add(dialog.getView(R.id.four_layout));

        List<TextView> editTexts = new ArrayList<>();
        editTexts.add(dialog.getView(R.id.zero_edit));
        editTexts.add(dialog.getView(R.id.one_edit));
        editTexts.add(dialog.getView(R.id.two_edit));
        editTexts.add(dialog.getView(R.id.three_edit));
        editTexts.add(dialog.getView(R.id.four_edit));

        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(dialog.getView(R.id.zero_iv));
        imageViews.add(dialog.getView(R.id.one_iv));
        imageViews.add(dialog.getView(R.id.two_iv));
        imageViews.add(dialog.getView(R.id.three_iv));
        imageViews.add(dialog.getView(R.id.four_iv));

        ArrayList<String> options_ = new ArrayList<>();
        // The loop runs at least three times, padding with blanks, so the first three fields are
        // filled from options_.
        for (int i = 0; i < options.size() || i < 3; i++) {
            options_.add(i < options.size() ? options.get(i) : "");
            editTexts.get(i).setText(options_.get(i));
        }
        // Shared by the add button and the five row icons. It copies the fields into options_,
        // applies the click, then shows options_.size() rows and clears and hides the rest.
        View.OnClickListener onClickListener = view -> {
            for (int i = 0; i < options_.size(); i++) {
                TextView editText = editTexts.get(i);
                options_.set(i, editText.getText().toString().trim());
            }
            switch (view.getId()) {
                // Only the icons of the fourth and fifth rows remove an entry; removing index 3 of
                // five entries moves the fifth text into the fourth row.
                case R.id.three_iv:
                    options_.remove(3);
                    break;
                case R.id.four_iv:
                    options_.remove(4);
                    break;
                // Adds a blank row while there are fewer than five; at five the add button is
                // hidden below.
                case R.id.add_tv:
                    if (options_.size() <= 4)
                        options_.add("");
                    break;
            }
            addTv.setVisibility(options_.size() > 4 ? View.GONE : View.VISIBLE);
            for (int i = 0; i < 5; i++) {
                if (i < options_.size()) {
                    editTexts.get(i).setText(options_.get(i));
                    constraintLayouts.get(i).setVisibility(View.VISIBLE);
                } else {
                    editTexts.get(i).setText("");
                    constraintLayouts.get(i).setVisibility(View.GONE);
                }
            }
        };
        addTv.setOnClickListener(onClickListener);
        for (ImageView imageView : imageViews)
            imageView.setOnClickListener(onClickListener);

        // Needs at least two non-empty options. Blanks are dropped and the rest pipe-joined, so
        // fields "Yes", "" and "No" give the list [Yes, No] and options "Yes|No".
        confirmTv.setOnClickListener(view -> {
            int lastSize = 0;
            for (int i = 0; i < options_.size(); i++) {
                TextView editText = editTexts.get(i);
                String s = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(s))
                    lastSize++;
                options_.set(i, s);
            }
            if (lastSize < 2) {
                ToastUtil.showToast("您必须有两个非空项");
                return;
            }
            options.clear();
            String str = "";
            for (String s : options_) {
                if (!TextUtils.isEmpty(s)) {
                    options.add(s);
                    if (!TextUtils.isEmpty(str))
                        str += "|";
                    str += s;
                }
            }
            // The media type moves to optionsType only when no vote exists yet, so re-editing a
            // vote keeps the saved type. "reurl" is stripped, so a link post stores an empty media
            // type, while video stays video.
            String resourceType = data.getResourceType();
            if (!TextUtils.equals(resourceType, "choice"))
                data.setOptionsType(resourceType.replace("reurl", ""));
            data.setResourceType("choice");
            LogUtils.e("options--" + str);
            data.setVoteList(options);
            data.setOptions(str);
            showData();
            dialog.dismiss();
        });
        // A click on the second row's icon matches no case, so it only lays out the starting
        // state: three rows shown, two hidden, add button visible.
        dialog.getView(R.id.one_iv).performClick();
        dialog.show();
    }

    /**
     * Flips saleType between 0 and 1 (1 - 0 = 1, 1 - 1 = 0) and redraws.
     */
    @OnClick(R.id.sales_tv)
    protected void sales() {
        data.setSaleType(1 - data.getSaleType());
        showData();
    }

    /**
     * Bottom sheet that lets a sale post take pictures or a video through the same pickers as the
     * normal toolbar.
     */
    @OnClick(2131297230)
    protected void salesSelect() {
        TipsDialog.createDialogFromBottom(activity, R.layout.literary_circle_publish_sales_dialog, true)
                .setDimAplha(0.45f)
                .bindClick(R.id.photo_layout, (view, dialog) -> choosePhotos())
                .bindClick(R.id.video_layout, (view, dialog) -> video())
                .bindClick(R.id.main_layout, null)
                .bindClick(R.id.cancel_tv,null)
                .show();
    }


    /**
     * Routes each returned result into data by request code, then redraws; an exception in any
     * branch is printed and skips the redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data_) {
        super.onActivityResult(requestCode, resultCode, data_);
        try {
            if (requestCode == REQUEST_CODE_PIC) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data_);
                for (LocalMedia localMedia : result) {
                    // When several images come back, the last one is kept; the compressed path is
                    // preferred when the picker compressed it.
                    data.setPic(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath());
                }
            } else if (requestCode == REQUEST_CODE_VOICE) {
                data.setResource(data_.getStringExtra("path"));
                data.setDuration(data_.getIntExtra("duration", 0));
                setType("audio");
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data_);
                LocalMedia localMedia = result.get(0);
                String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                // On Android 10 and later the real path replaces the path chosen above, compressed
                // or not.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMedia.getRealPath();
                }
                // Compression finishes later, so the redraw at the end of this method happens
                // before the video is set, and onSuccess redraws again.
                FileUtils.compressVideo(activity, path, new VideoCompress.CompressListener() {
                    @Override
                    public void onSuccess(String path) {
                        LiteraryCirclePublishActivity.this.setType("video");
                        //保存第一帧为封面pic
                        Bitmap bitmap = GSYVideoPlayerUtil.getVideoThumb(path);
                        // The first frame becomes the cover only when no cover was chosen, so a
                        // picked cover is kept.
                        if (TextUtils.isEmpty(LiteraryCirclePublishActivity.this.data.getPic()))
                            LiteraryCirclePublishActivity.this.data.setPic(FileUtils.saveBitmapToFile(bitmap).getAbsolutePath());
                        LiteraryCirclePublishActivity.this.data.setResource(path);
                        video_conver_iv.setImageBitmap(GSYVideoPlayerUtil.getVideoThumb(path));
                        showData();
                    }
                });
            } else if (requestCode == REQUEST_CODE_AUDIO) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data_);
                LocalMedia localMedia = result.get(0);
                String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = localMedia.getRealPath();
                }
                data.setResource(path);
                // The cast applies before the division, turning milliseconds into whole seconds:
                // 65400 gives 65.
                data.setDuration((int) localMedia.getDuration() / 1000);
                setType("audio");
            } else if (requestCode == REQUEST_CODE_PIC_CHOOSE) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data_);
                for (LocalMedia localMedia : result) {
                    String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                    data.getPictures().add(path);
                }
                // Picking pictures makes the post word_and_pic typed and clears any video,
                // audio or link resource.
                setType("word_and_pic");
                data.setResource("");
            } else if (requestCode == REQUEST_CODE_PIC_PREVIEW) {
                // The preview returns the pictures it kept, which replace the whole list, so
                // deletions made there take effect.
                data.getPictures().clear();
                data.getPictures().addAll(data_.getStringArrayListExtra("pictures"));
            } else if (requestCode == REQUEST_CODE_LABEL_CHOOSE) {
                data.setLiteraryCircleLabelRespList((ArrayList<LiteraryCircleLabelListBean>) data_.getSerializableExtra("literaryCircleLabelRespList"));
            } else if (requestCode == REQUEST_CODE_ALBUM_CHOOSE) {
                data.setAlbumId(data_.getStringExtra("albumId"));
                data.setAlbumStr(data_.getStringExtra("albumStr"));
            } else if (requestCode == REQUEST_CODE_FRIEND_CHOOSE) {
                data.setAt(data_.getStringExtra("at"));
                data.setAtStr(data_.getStringExtra("atStr"));
            } else if (requestCode == REQUEST_CODE_VISABLE_CHOOSE) {
                data.setShowIn(data_.getStringExtra("showIn"));
            }
            showData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While a vote is attached, resourceType is choice and the media type lives in optionsType.
     * This returns optionsType when set and resourceType otherwise: choice with optionsType video
     * gives video, and no vote gives resourceType itself.
     */
    private String getType() {
        return TextUtils.isEmpty(data.getOptionsType()) ? data.getResourceType() : data.getOptionsType();
    }

    /**
     * Mirror of getType: the type goes to optionsType while resourceType contains choice, so
     * setting a media type leaves an attached vote in place.
     */
    private void setType(String s) {
        if (data.getResourceType().contains("choice"))
            data.setOptionsType(s);
        else data.setResourceType(s);
    }

    /**
     * A sale post needs pictures or a resource first. The dialog then enables the real-name button
     * only for isAuthentication 0 and the confirm button, which runs commit, only for 1; any other
     * value leaves both disabled.
     */
    @OnClick(R.id.sales_publish_tv)
    protected void sales_publish() {
        if (data.getPictures().isEmpty() && TextUtils.isEmpty(data.getResource())) {
            ToastUtil.showToast("请填写制作过程图片或视频");
            return;
        }
        int isAuthentication = SPUtils.getUserInfo().getIsAuthentication();
        TipsDialog dialog = TipsDialog.createDialog(activity, R.layout.literary_circle_publish_sales_real_dialog)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.main_layout, null)
                .bindClick(R.id.real_tv, (view, dialog1) -> {
                    UserRealActivity.start(activity);
                })
                .bindClick(R.id.ok_tv, (view, dialog13) -> {
                    commit();
                });
        TextView realTv = dialog.getView(R.id.real_tv);
        View realLayout = dialog.getView(R.id.real_layout);

        if (isAuthentication == 0) {
            realTv.setText("去完成");
            realTv.setEnabled(true);
            realLayout.setEnabled(true);
        } else {
            realTv.setText("已完成");
            realTv.setEnabled(false);
            realLayout.setEnabled(false);
        }

        dialog.getView(R.id.real_tv).setEnabled(isAuthentication == 0);
        dialog.getView(R.id.ok_tv).setEnabled(isAuthentication == 1);
        dialog.show();
    }

    /**
     * Checks the title, the labels and, for a sale post, material, size, shipping place and price
     * in that order, stopping with a toast at the first missing one. The cover is then uploaded if
     * present, and setPic continues by type.
     */
    @OnClick(R.id.commit_tv)
    protected void commit() {
        if (TextUtils.isEmpty(data.getTitle())) {
            ToastUtil.showToast("请添加标题");
            return;
        }
        if (data.getLiteraryCircleLabelRespList().isEmpty()) {
            ToastUtil.showToast("请选择标签");
            return;
        }
        if (data.getSaleType() == 1) {
            if (TextUtils.isEmpty(data.getMaterial())) {
                ToastUtil.showToast("请填写材质");
                return;
            }
            if (TextUtils.isEmpty(data.getSize())) {
                ToastUtil.showToast("请填写尺寸");
                return;
            }
            if (TextUtils.isEmpty(data.getShipments())) {
                ToastUtil.showToast("请填写发货地");
                return;
            }
            if (TextUtils.isEmpty(data.getPrice())) {
                ToastUtil.showToast("请填写价格");
                return;
            }
        } else {
            // A non-sale post with a cover but no pictures sends the cover as its only picture.
            if (!TextUtils.isEmpty(data.getPic()) && data.getPictures().isEmpty())
                data.getPictures().add(data.getPic());
        }

        // A picture post without a cover uses its first picture as the cover, so [a.jpg, b.jpg]
        // gives cover a.jpg.
        if (TextUtils.equals(getType(), "word_and_pic")
                && TextUtils.isEmpty(data.getPic())
                && !data.getPictures().isEmpty())
            data.setPic(data.getPictures().get(0));
        // Without a cover the upload is skipped and setPic continues with the empty value.
        if (!TextUtils.isEmpty(data.getPic()))
            commitPic(data.getPic());
        else
            setPic(data.getPic());
    }

    /**
     * A path starting with http or xq/ is treated as already uploaded and goes straight to setPic.
     * A local file is uploaded, and CommitPicCallback then calls setPic with the object key.
     */
    private void commitPic(String pic) {
        showLoading();
        if (pic.startsWith("http") || pic.startsWith("xq/"))
            setPic(pic);
        else
            AliUploadUtil.initToken(util -> util.asyncUploadImage(pic, new CommitPicCallback(this), true));
    }

    /**
     * Stores the final cover and picks the next step by getType. Picture posts upload the gallery,
     * video and audio posts upload the resource file, and other types publish directly. It is
     * package-private so CommitPicCallback can call it.
     */
    final void setPic(String pic) {
        data.setPic(pic);
        switch (getType()) {
            case "word_and_pic":
                commitPicture();
                break;
            case "video":
            case "audio":
                commitFile();
                break;
            default:
                publish();
        }
    }

    /**
     * Remote URLs or object keys of the gallery, filled by addPicUrl; its size is compared with
     * the picture count to know when all have arrived.
     */
    private ArrayList<String> picUrls ;

    /**
     * With no pictures this publishes at once. Otherwise remote entries are added directly and
     * local ones uploaded, each with its own CommitPictureCallback that calls addPicUrl.
     */
    private void commitPicture() {
        showLoading();
        if (data.getPictures().isEmpty()) {
            publish();
            return;
        }
        AliUploadUtil.initToken(util -> {
            // Cleared inside the token callback before any entry is added, so a repeated attempt
            // starts from an empty list.
            picUrls.clear();
            for (String s : data.getPictures()) {
                if (s.startsWith("http") || s.startsWith("xq/"))
                    addPicUrl(s);
                else
                    util.asyncUploadImage(s, new CommitPictureCallback(this), false);
            }
        });
    }

    /**
     * Publishes when the number of collected URLs reaches the picture count. The URLs are joined
     * with pipes in the order addPicUrl was called, so a, b and c give the resource a|b|c.
     */
    final void addPicUrl(String url) {
        LogUtils.e(url);
        picUrls.add(url);
        if (picUrls.size() == data.getPictures().size()) {
            String resource = "";
            for (int i = 0; i < picUrls.size(); i++) {
                String picUrl = picUrls.get(i);
                if (i > 0)
                    resource += "|";
                resource += picUrl;
            }
            LogUtils.e("resource--" + resource);
            data.setResource(resource);
            publish();
        }
    }

    /**
     * A resource starting with http or xq/ is already stored remotely and publishes directly.
     * Otherwise the file is uploaded, and CommitFileCallback sets the resource to the key and
     * publishes.
     */
    private void commitFile() {
        if (data.getResource().startsWith("http") || data.getResource().startsWith("xq/")) {
            publish();
            return;
        }
        AliUploadUtil.initToken(util -> util.asyncFile(data.getResource(), new CommitFileCallback(this)));

    }

    /**
     * Sends data as a map. The id goes in only for an existing post, and location only when the
     * switch is on and a fix exists. A sale post adds its fields, and a vote post adds its options
     * type and pipe-joined options.
     */
    final void publish() {
        Map<String, Object> map = new HashMap<>();
        if (data.getId() != 0)
            map.put("id", data.getId());
        map.put("title", data.getTitle());
        map.put("pic", data.getPic());
        map.put("resourceType", data.getResourceType());
        map.put("resource", data.getResource());
        map.put("content", data.getContent());
        map.put("showIn", data.getShowIn());//显示在
        map.put("albumId", data.getAlbumId());//相册
        map.put("at", data.getAt());//提醒谁看
        ArrayList<LiteraryCircleLabelListBean> literaryCircleLabelRespList = data.getLiteraryCircleLabelRespList();
        ArrayList<Long> ids = new ArrayList<>();
        for (LiteraryCircleLabelListBean labelBean : literaryCircleLabelRespList)
            ids.add(labelBean.getId());
        map.put("literaryCircleLabelIdList", ids);
        if (location_switch.isChecked() && locationCurrent != null) {
            map.put("province", locationCurrent.getProvince());
            map.put("city", locationCurrent.getCity());
            map.put("area", locationCurrent.getDistrict());
            map.put("latitude", locationCurrent.getLatitude());
            map.put("longitude", locationCurrent.getLongitude());
        }
        // This runs after the general fields, so its showIn value of all replaces the one put
        // earlier.
        if (data.getSaleType() == 1) {
            map.put("saleType", data.getSaleType());
            map.put("material", data.getMaterial());
            map.put("size", data.getSize());
            map.put("shipments", data.getShipments());
            map.put("price", data.getPrice());
            //销售只能show在广场
            map.put("showIn", "all");
        }
        if (TextUtils.equals(data.getResourceType(), "choice")) {
            map.put("optionsType", data.getOptionsType());
            map.put("options", data.getOptions());
        }
        // On success the draft is cleared and the screen closes; complete hides the loading
        // indicator.
        LiteraryCircleApiService.instance.literaryPublishPost(map)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result result) {
                        super.success(result);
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


    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    private Gson gson = new Gson();

    /**
     * Back first leaves sale mode (saleType 1 becomes 0) without closing. An existing post closes
     * at once when its JSON matches originData and asks to confirm otherwise. A new post closes
     * and clears the draft when nothing was entered, and otherwise offers to discard or save a
     * draft.
     */
    @Override
    public void onBackPressed() {
        if (data.getSaleType() == 1) {
            data.setSaleType(1 - data.getSaleType());
            showData();
            return;
        }
        if (data.getId() != 0) {
            if (TextUtils.equals(originData, gson.toJson(data))) {
                finish();
                return;
            }
            TipsDialog.createDialog(this, R.layout.common_confirm_cancel_dialog)
                    .setDimAplha(0.45f)
                    .setText(R.id.title_tv, "确认退出吗？")
                    .bindClick(R.id.cancel_tv, null)
                    .bindClick(R.id.confirm_tv, (view, dialog) -> {
                        finish();
                    })
                    .show();
            return;
        }
        showData();
        // Counts as empty only when every text and list field is blank and showIn still contains
        // all, so a post with only a label or a changed visibility still prompts.
        boolean basicData = TextUtils.isEmpty(data.getTitle())
                && data.getPictures().isEmpty()
                && data.getLiteraryCircleLabelRespList().isEmpty()
                && TextUtils.isEmpty(data.getResource())
                && TextUtils.isEmpty(data.getContent())
                && TextUtils.isEmpty(data.getPic())
                && TextUtils.isEmpty(data.getAlbumId())
                && TextUtils.isEmpty(data.getMaterial())
                && TextUtils.isEmpty(data.getSize())
                && TextUtils.isEmpty(data.getShipments())
                && TextUtils.isEmpty(data.getPrice())
                && (data.getShowIn().contains("all"))
                && TextUtils.isEmpty(data.getAt());
        if (basicData) {
            SPUtils.setLiteraryDraft(null);
            finish();
            return;
        }
        TipsDialog.createDialogFromBottom(this, R.layout.dialog_edit_save)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv,null)
                .bindClick(R.id.cancel_tv, (view, dialog) -> {
                    SPUtils.setLiteraryDraft(null);
                    finish();
                })
                .bindClick(R.id.save_tv, (view, dialog) -> {
                    save();
                })
                .show();
    }


    /**
     * Stores the whole post as the draft that initData restores the next time the screen opens
     * without a post.
     */
    private void save() {
        SPUtils.setLiteraryDraft(data);
        finish();
    }


    /**
     * Stops the shared voice playback so audio started here does not keep playing after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getPlayVoiceService().stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_publish_activity;
    }
}
