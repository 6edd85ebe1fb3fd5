/*
 * One-to-one chat screen with a single other user. The list base class loads pages of the
 * conversation from the server, and this class inserts each newly loaded page above the rows
 * already shown, with pull-down fetching the next page. Text is sent straight away, while photos,
 * videos and voice clips are first uploaded to object storage and then sent as an address. Each
 * send posts one message and appends the server's returned copy to the end of the list. A bottom
 * menu offers the profile, a report page and blocking, and voice playback uses an application-wide
 * player that is stopped when the screen is destroyed.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ChatAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.ChatMsg;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.FileUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.compress.VideoCompress;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The generic parameter is the server response type that getObservable emits and getData unpacks
 * into list rows.
 */
public class ChatActivity extends BaseListActivity<Result<List<ChatMsg>>> {

    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.bar_edit_text)
    EditText bar_edit_text;
    @BindView(R.id.ll_edit)
    protected LinearLayout ll_edit;
    @BindView(R.id.voice_recorder)
    protected VoiceRecorderView voiceRecorderView;

    ChatAdapter mChatAdapter;
    private UserInfo userInfo;
    /**
     * Request codes for the two pickers, matched again in onActivityResult to tell photo results
     * from video results.
     */
    private static final int REQUEST_CODE_PIC = 10001;
    private static final int REQUEST_CODE_VIDEO = 10002;
    public static final String PARAM = "PARAM";
    /**
     * Stays true until the first page is delivered, so the list scrolls to the bottom once only
     * and loading later pages does not move the view away from where the user is reading.
     */
    private boolean onlyScrollOnce = true;

    /**
     * Opens the chat from a bare user id by fetching that user's details first; the screen opens
     * only if that request succeeds, and no error handler is overridden here.
     */
    public static void start(Context context, String id) {
        UserApiService.instance.getUserInfoById(id).subscribe(new HttpObserver<Result<UserInfo>>() {
            @Override
            protected void success(Result<UserInfo> result) {
                super.success(result);
                ChatActivity.start(context, result.getData());
            }
        });


    }

    /**
     * The whole user object travels in the intent, so UserInfo must be serializable; initData
     * reads it back under the same PARAM key.
     */
    public static void start(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(PARAM, userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // initView and getObservable both dereference userInfo, so this extra must be present or
        // they throw.
        userInfo = (UserInfo) getIntent().getSerializableExtra(PARAM);
    }

    @Override
    public void initView() {
        super.initView();
        top_title_tv.setText(userInfo.getName());
        ivRight.setImageResource(R.mipmap.ic_more);
        ivRight.setVisibility(View.VISIBLE);
        // Load-more at the bottom is off; further history is fetched only by pulling down, which
        // advances pageNo and reloads.
        refreshview.setEnableLoadMore(false);

        refreshview.setOnRefreshListener(layout -> {
            pageNo++;
            loadData();
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        mChatAdapter = new ChatAdapter();
        return mChatAdapter;
    }

    @Override
    protected Observable<Result<List<ChatMsg>>> getObservable() {
        return httpService.userConversations(pageNo, pageSize, userInfo.getUserId());
    }

    @Override
    protected Collection getData(Result<List<ChatMsg>> result) {
        List data = result.getData();
        // Stops the pull-down spinner with no delay as soon as a page arrives.
        refreshview.finishRefresh(0);
        if (onlyScrollOnce) {
            // Posted so the scroll runs after the list has taken in the new rows; the target
            // position is the size of the first page.
            recyclerView.post(() -> recyclerView.smoothScrollToPosition(data.size()));
            onlyScrollOnce = false;
        }
        return data;
    }

    @Override
    protected void showData(Collection data) {
        // Page 1 means a fresh load, so the old rows are dropped before inserting.
        if (pageNo == 1) {
            adapter.getData().clear();
        }
        try {
            // Inserting at index 0 places each page above what is already shown. Example: with 20
            // rows shown and pageSize 20, a second page of 20 becomes rows 0 to 19 and the earlier
            // rows move to 20 to 39. Pull-down stays enabled only if a full page came back, so a
            // page of 7 turns it off.
            adapter.addData(0, data);
            adapter.notifyDataSetChanged();
            refreshview.setEnableRefresh(data.size() == pageSize);
        } catch (Exception e) {
            refreshview.setEnableRefresh(false);
        }
    }

    @OnClick(R.id.right_iv)
    void showMore() {

        // Bottom sheet with a dimmed background. The close button is bound with no action of its
        // own; the other three entries open the profile, open the feedback page with a report
        // subject, or block this user.
        TipsDialog.createDialogFromBottom(this, R.layout.dialog_chat_more)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.tvMain, (view1, dialog) -> {
                    UserActivity.start(this, userInfo.getUserId());
                })
                .bindClick(R.id.tvReport, (view, dialog) -> {
                    SuggestActivity.start(this, "举报");
                })
                .bindClick(R.id.addBlack, (view, dialog) -> {
                    addBlack();
                })
                .show();
    }


    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }

    @OnTouch(R.id.iv_publish_voice)
    boolean onTouch(View view, MotionEvent event) {
        // Without microphone permission the touch only triggers the permission request and returns
        // false, so this press records nothing and the user must press again after granting.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
        // The recorder view is shown on press and hidden on release; other events such as moves
        // leave its visibility as it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                voiceRecorderView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                voiceRecorderView.setVisibility(View.INVISIBLE);
                break;
        }
        // The recorder view decides whether the touch is consumed; when it reports a finished
        // clip, the local file path is uploaded and sent as a voice message.
        return voiceRecorderView.onPressToSpeakBtnTouch(view, event, (path, duration) -> {
            LogUtils.d(path + " ===== " + duration);
            commitFile(ChatMsg.MsgType.VOICE.getValue(), path);
        });
    }

    @OnClick(R.id.bar_btn_send)
    void sendText() {
        // TextUtils.isEmpty only catches zero length, so text made of spaces is still sent. The
        // field is cleared right after the send starts, before the server answers.
        String textStr = bar_edit_text.getText().toString();
        if (TextUtils.isEmpty(textStr)) {
            ToastUtil.showToast("消息不能为空");
            return;
        } else {
            sendMsg(ChatMsg.MsgType.TEXT.getValue(), textStr);
        }
        bar_edit_text.setText("");
    }

    @OnClick(R.id.iv_publish_video)
    protected void openCamera() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Opens the video picker with REQUEST_CODE_VIDEO so its result comes back to
        // onActivityResult.
        rxPermission.request(Manifest.permission.CAMERA).subscribe(granted ->
                PictureSelectorUtil.ofVideo(activity, REQUEST_CODE_VIDEO)
        );
    }

    @OnClick(R.id.iv_publish_photo)
    protected void selectPic() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.CAMERA).subscribe(granted ->
                PictureSelectorUtil.ofImage(activity, REQUEST_CODE_PIC)
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // For photos only the first chosen item is used, through its compressed path.
            if (requestCode == REQUEST_CODE_PIC) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                commitFile(ChatMsg.MsgType.IMAGE.getValue(), selectList.get(0).getCompressPath());
            } else if (requestCode == REQUEST_CODE_VIDEO) {
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                // Takes the compressed path if the picker compressed the video and the original
                // otherwise; on Android 10 and newer the real path replaces either, and that file
                // is compressed again before upload.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    path = media.getRealPath();
                }
                FileUtils.compressVideo(activity, path, new VideoCompress.CompressListener() {
                    @Override
                    public void onSuccess(String videoPath) {
                        commitFile(ChatMsg.MsgType.VIDEO.getValue(), videoPath);
                    }
                });

            }

        } catch (Exception e) {
            // Any exception in this handling is printed and otherwise ignored, so no message is
            // sent.
            e.printStackTrace();
        }

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }


    /**
     * Gets an upload token first and then uploads the local file asynchronously. A message is sent
     * only when the upload succeeds, and its content is the storage base address followed by the
     * object key.
     */
    private void commitFile(String type, String localPath) {
        AliUploadUtil.initToken(aliUploadUtil -> aliUploadUtil.asyncFile(localPath, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                sendMsg(type, "https://oss-res.example/".concat(request.getObjectKey()));
            }
        }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        ChatMsg item = (ChatMsg) mChatAdapter.getData().get(position);
        ChatMsg.MsgType type = ChatMsg.MsgType.getType(StringUtils.getStrNoNull(item.getType()));

        // Child taps are routed by the id of the tapped view; left and right ids are handled
        // alike, and only the icon passed to playback differs.
        switch (view.getId()) {
            case R.id.rlLeftVoice:
                voicePlay(item, view.findViewById(R.id.ivLeftVoice));
                break;
            case R.id.rlRightVoice:
                voicePlay(item, view.findViewById(R.id.ivRightVoice));
                break;

            case R.id.rlLeftImage:
            case R.id.rlRightImage:
                // A video in an image slot opens the player with its URL. A picture opens a
                // gallery of every image message in the chat, starting at the tapped one. Example:
                // image messages with contents a, b and c and a tap on b start the preview at
                // index 1; if two messages share the same content, the first match is used.
                if (type == ChatMsg.MsgType.VIDEO) {
                    VideoPreviewActivity.open(activity, item.getUrl());
                } else {
                    ArrayList<String> arrayList = getStr();
                    PicturesPreviewActivity.openPicturesPreviewActivity(this, arrayList, arrayList.indexOf(item.getContent()), false, 0);
                }
                break;
            default:
        }
    }


    /**
     * Collects the content of image messages in list order; every other type, videos included, is
     * skipped.
     */
    private ArrayList<String> getStr() {
        ArrayList<String> imgUrls = new ArrayList<>();
        for (ChatMsg chatMsg : mChatAdapter.getData()) {
            if (ChatMsg.MsgType.getType(chatMsg.getType()) == ChatMsg.MsgType.IMAGE) {
                imgUrls.add(chatMsg.getContent());
            }
        }
        return imgUrls;
    }


    protected void voicePlay(ChatMsg item, ImageView ivVoice) {
        MyApplication.getPlayVoiceService().play(item.getUrl(), ivVoice.getDrawable());
    }

    /**
     * Builds the request body from the friend id, the message type and the content. The loading
     * indicator is shown in start and dismissed in complete. On success the returned message is
     * appended and the list scrolls to its index, which is size minus 1.
     */
    final void sendMsg(String type, String content) {
        JsonObject msgObject = new JsonObject();
        msgObject.addProperty("friendId", userInfo.getUserId());
        msgObject.addProperty("type", type);
        msgObject.addProperty("content", content);
        httpService.USER_CONVERSATION_ADD(msgObject).subscribe(new HttpObserver<Result<ChatMsg>>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result<ChatMsg> result) {
                super.success(result);
                mChatAdapter.addData(result.getData());
                recyclerView.smoothScrollToPosition(mChatAdapter.getData().size() - 1);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }


    /**
     * Blocks this user; on success it shows a toast and closes the chat.
     */
    private void addBlack() {
        httpService.USER_BLACK_ADD(userInfo.getUserId()).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result result) {
                super.success(result);
                dismissLoading();
                ToastUtil.showToast("已加入黑名单");
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                dismissLoading();
                ToastUtil.showToast(message);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any voice clip still playing so audio does not go on after the chat is closed.
        MyApplication.getPlayVoiceService().stop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

}
