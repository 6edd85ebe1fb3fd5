/*
 * Shows one submitted room work (the author, text, pictures, like and comment counts, and the
 * leader's audio or score review) and lets the viewer act on it. showData must run first, because
 * it stores the work and the host Activity that every click and touch handler reads later. A
 * leader reviews by picking a score on a wheel or by recording audio that is uploaded before it is
 * posted. The author of a reviewed work can answer with one of two tags. Follow and like requests
 * change the local state only after the server accepts them.
 */
package com.selvovel.interest.module.room.layout;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.itheima.wheelpicker.WheelPicker;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.DeleteDialog;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.model.GlideApp;
import com.selvovel.interest.module.room.activity.RoomDetailLeaderActivity;
import com.selvovel.interest.module.room.adapter.RoomWorkReviewAdapter;
import com.selvovel.interest.module.room.entity.RoomWork;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.UiUtils;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.selvovel.interest.widget.layout.LiteraryContentLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoomWorkContentLayout extends RelativeLayout {

    /**
     * Maps a score to its image by index. A score from 1 to 10 selects its own image, and index 0
     * holds the launcher icon. A score outside 0 to 10 makes the array access throw, and the catch
     * in showData keeps the image the view already showed.
     */
    private static final int[] IC_SCORE_IDS = {R.mipmap.ic_launcher, R.mipmap.ic_score_01, R.mipmap.ic_score_02,
            R.mipmap.ic_score_03, R.mipmap.ic_score_04, R.mipmap.ic_score_05,
            R.mipmap.ic_score_06, R.mipmap.ic_score_07, R.mipmap.ic_score_08,
            R.mipmap.ic_score_09, R.mipmap.ic_score_10};

    /**
     * Used both to choose the review view in showData and as the "type" value that review posts.
     */
    public static final String TYPE_SCORE = "score";
    public static final String TYPE_AUDIO = "audio";
    @BindView(R.id.avatar_iv)
    protected ImageView avatar_iv;

    @BindView(R.id.name_tv)
    protected TextView name_tv;

    @BindView(R.id.honor_tv)
    protected TextView honor_tv;

    @BindView(R.id.focus_tv)
    protected TextView focus_tv;

    @BindView(R.id.leader_header_iv)
    protected ImageView leader_header_iv;

    @BindView(R.id.leader_status_tv)
    protected TextView leader_status_tv;

    @BindView(R.id.content_layout)
    protected LiteraryContentLayout content_layout;

    @BindView(R.id.voice_tv)
    protected TextView voice_tv;

    @BindView(R.id.review_rev)
    protected RecyclerView review_rev;

    @BindView(R.id.comment_cb)
    protected CheckBox comment_cb;

    @BindView(R.id.like_cb)
    protected CheckBox like_cb;

    @BindView(R.id.content_tv)
    protected TextView content_tv;

    @BindView(R.id.score_iv)
    protected ImageView score_iv;

    @BindView(R.id.voice_iv)
    protected ImageView voice_iv;

    @BindView(R.id.review_audio_tv)
    protected TextView review_audio_tv;

    @BindView(R.id.review_score_tv)
    protected TextView review_score_tv;

    @BindView(R.id.leader_ll)
    protected LinearLayout leader_ll;

    @BindView(R.id.voice_ll)
    protected LinearLayout voice_ll;

    @BindView(R.id.voice_recorder_view)
    protected VoiceRecorderView voice_recorder_view;

    @BindView(R.id.review_layout)
    protected View review_layout;

    @BindView(R.id.review_response_layout)
    protected RelativeLayout review_response_layout;

    @BindView(R.id.review_tag0_tv)
    protected TextView review_tag0_tv;

    @BindView(R.id.review_tag1_tv)
    protected TextView review_tag1_tv;

    /**
     * Taken from getContext in showData, so the view must sit inside an Activity context or that
     * cast throws.
     */
    private Activity activity;

    private RoomWork data;

    /**
     * True when the signed-in user is the room's leader. Only the leader gets the review controls
     * and can see another user's review.
     */
    private boolean ownerLeader = false;

    /**
     * Shared by the tag-response and audio-send confirmations. Each new dialog replaces the last
     * one, and the click lambdas read this field when a button is tapped.
     */
    private DeleteDialog mDeleteDialog;
    public RoomWorkContentLayout(Context context) {
        this(context, null);
    }

    public RoomWorkContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomWorkContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflter = LayoutInflater.from(context);
        // Attaches to this layout as parent so the bound views exist before ButterKnife looks them
        // up.
        View view = inflter.inflate(R.layout.room_work_content_layout, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Decides visibility in stages, and each later stage can override an earlier one: review
     * presence, then review type, then who owns the work, then the response row, then isViewClick.
     * isViewClick false makes the view a passive list row whose taps go to this layout's own click
     * listener.
     */
    public void showData(RoomWork data, boolean isViewClick) {
        this.data = data;
        activity = (Activity) getContext();
        ownerLeader = TextUtils.equals(SPUtils.getUserInfo().getUserId(),
                data.getLeaderUserId());
        String review = data.getReview();
        // With no review yet, only the leader sees the input area for adding one. Once a review
        // exists, the input is hidden and the leader row is shown instead.
        if (TextUtils.isEmpty(review)) {
            leader_ll.setVisibility(GONE);
            voice_ll.setVisibility(GONE);
            score_iv.setVisibility(GONE);
            review_layout.setVisibility(ownerLeader ? View.VISIBLE : GONE);
        } else {
            review_layout.setVisibility(GONE);
            leader_ll.setVisibility(VISIBLE);
        }
        // Runs whether or not a review exists, so the type's view can be shown here and hidden
        // again below. getReviewType must not return null, because a switch on a null String
        // throws NullPointerException.
        switch (data.getReviewType()) {
            case TYPE_AUDIO:
                voice_ll.setVisibility(VISIBLE);
                review_audio_tv.setVisibility(VISIBLE);
                break;
            case TYPE_SCORE:
                score_iv.setVisibility(VISIBLE);
                review_score_tv.setVisibility(VISIBLE);
                try {
                    // An empty or non-numeric review makes parseInt throw, and the catch leaves
                    // the score image unchanged. A review of "7" shows the image at index 7.
                    int value = Integer.parseInt(review);
                    score_iv.setImageResource(IC_SCORE_IDS[value]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        GlideUtils.loadCircularPic(activity, data.getAvatar(), avatar_iv, 0);
        avatar_iv.setOnClickListener(v -> UserActivity.start(activity, data.getUserId()));
        name_tv.setText(data.getNickname());
        List<String> label = data.getLabel();
        if (label == null || label.size() == 0) {
            honor_tv.setVisibility(GONE);
        } else {
            honor_tv.setVisibility(VISIBLE);
            StringBuffer sb = new StringBuffer();
            // Joins the labels with a spaced bar. The list ["A", "B"] becomes "A   |   B".
            for (int i = 0; i < label.size(); i++) {
                if (i > 0) {
                    sb.append("   |   ");
                }
                sb.append(label.get(i));
            }
            honor_tv.setText(sb.toString());
        }
        focus_tv.setText(data.isHasFocus() ? "已关注" : "关注");
        GlideApp.with(activity).load(data.getLeaderAvatar())
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(UiUtils.dip2px(15))))
                .error(R.mipmap.ic_launcher)
                .into(leader_header_iv);
        // The resource field holds picture paths separated by "|", escaped because split takes a
        // regex. "a.jpg|b.jpg" becomes two pictures. The same list object is handed to the preview
        // so that positions match.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(
                Arrays.asList(data.getResource().split("\\|")));
        data.setPictures(list);
        content_layout.showData(data);
        content_layout.setOnItemClickListener((adapter, view, position) ->
                PicturesPreviewActivity.openPicturesPreviewActivity(activity, list,
                        position, false, -1));
        // Prints the duration with a double-prime mark, so 12 becomes "12″".
        voice_tv.setText(String.format("%d″", data.getDuration()));
        try {
            // A null review makes split throw, and the catch then hides the list.
            List asList = Arrays.asList(review.split("\\|"));
            review_rev.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            review_rev.setAdapter(new RoomWorkReviewAdapter(asList));
            review_rev.setVisibility(VISIBLE);
        } catch (Exception e) {
            review_rev.setVisibility(GONE);
        }
        review_rev.setVisibility(GONE);//不显示
        comment_cb.setEnabled(true);
        comment_cb.setText(String.valueOf(data.getCommentCount()));
        like_cb.setEnabled(true);
        like_cb.setChecked(data.isMyLike());
        like_cb.setText(String.valueOf(data.getLikeCount()));
        content_tv.setText(data.getContent());
        // Nobody can follow themselves. When the viewer is not the author, the voice and score
        // views stay visible only to the leader, which undoes what the type switch showed.
        if (TextUtils.equals(data.getUserId(), SPUtils.getUserInfo().getUserId())) {
            focus_tv.setVisibility(GONE);
        } else {
            focus_tv.setVisibility(VISIBLE);
            if (!ownerLeader) {
                voice_ll.setVisibility(GONE);
                score_iv.setVisibility(GONE);
            }
        }
        // Requires at least two tags, because the response row shows exactly the first two as
        // choices.
        if (TextUtils.equals(data.getUserId(), SPUtils.getUserInfo().getUserId()) //我的作业
        && !TextUtils.isEmpty(data.getReview()) //队长点评
        && !data.isStudentResponse() //学生没有回复过点评
         && data.getTags() != null
                && data.getTags().size() >= 2){
            review_response_layout.setVisibility(VISIBLE);
            review_tag0_tv.setText(data.getTags().get(0));
            review_tag1_tv.setText(data.getTags().get(1));
        }else {
            review_response_layout.setVisibility(GONE);
        }
        leader_status_tv.setText(TextUtils.isEmpty(data.getReview()) ? "队长未点评" : "队长已点评");
        if (isViewClick) {
            content_layout.setViewClick();
        } else {
            review_layout.setVisibility(GONE);
            // Content taps are forwarded to performClick, so a listener set on this whole view
            // gets them instead of opening the picture preview. This replaces the item listener
            // set earlier.
            content_layout.setOnClickListener(v -> performClick());
            content_layout.setOnItemClickListener((adapter, view, position) -> performClick());
        }
    }

    @OnClick({R.id.review_tag0_tv, R.id.review_tag1_tv})
    protected void studentReview(View view) {
        // The tag's visible text is sent as the student's response.
        TextView textView = (TextView) view;
        studentReviewDialog(textView.getText().toString());
    }

    /**
     * The confirm button (delete_tv) sends the response, and cancel only closes the dialog.
     */
    private void studentReviewDialog(final String response) {
        mDeleteDialog = new DeleteDialog(activity, (v) -> {
            switch (v.getId()) {
                case R.id.delete_tv:
                    //确认
                    mDeleteDialog.dismiss();
                    reviewStudent(response);
                    break;
                case R.id.cancel_tv:
                    //取消
                    mDeleteDialog.dismiss();
                    break;
            }
        });
        mDeleteDialog.setTitle("确定提交点评吗？");
        mDeleteDialog.setCancel("取消");
        mDeleteDialog.setDelete("确定");

        mDeleteDialog.show();
    }

    @OnClick(R.id.focus_tv)
    protected void focus() {
        boolean hasFocus = data.isHasFocus();
        // Sends 0 to unfollow an already followed user and 1 to follow. The button is disabled
        // from start to complete so a second tap cannot send a clashing request.
        ApiServices.instance.postAddOrRemove(data.getUserId(), hasFocus ? 0 : 1)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        focus_tv.setEnabled(false);
                    }

                    @Override
                    protected void error(String errorMessage) {
                        // A failure is only logged, so the label keeps its old state.
                        LogUtils.e(errorMessage);
                    }

                    // The local follow state is toggled only when the server accepted the change.
                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        data.setHasFocus(!hasFocus);
                        focus_tv.setText(data.isHasFocus() ? "已关注" : "关注");
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        focus_tv.setEnabled(true);
                    }
                });
    }

    @OnClick(R.id.review_score_tv)
    protected void score() {
        // Shows a bottom wheel dialog. The wheel's position starts at 0, so confirming on position
        // 4 posts the score "5".
        TipsDialog tipsDialog = TipsDialog.createDialogFromBottom(activity, R.layout.dialog_wheel_score);
        tipsDialog.setDimAplha(0.45f);
        WheelPicker view = (WheelPicker) tipsDialog.getView(R.id.wheel);
        tipsDialog.bindClick(R.id.main_layout, null);
        tipsDialog.bindClick(R.id.confirm_tv, (viewId, dialog) -> review(TYPE_SCORE, String.valueOf(view.getSelectedItemPosition() + 1)));
        tipsDialog.show();
    }

    /**
     * Without the recording permission, it asks for it and returns false without consuming the
     * touch, so the user must press again after granting it. Otherwise the recorder view is shown
     * while the finger is down and hidden on release.
     */
    @OnTouch(R.id.review_audio_tv)
    boolean audio(View v, MotionEvent event) {
        //检查录音权限
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return false;
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting later moves of the same gesture, which would
                // otherwise cut the recording short.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                voice_recorder_view.setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                voice_recorder_view.setVisibility(INVISIBLE);
                break;
        }
        // The recorder view decides whether the event is consumed. When recording finishes it
        // reports the file path and duration, and only the path moves on to the confirmation.
        return voice_recorder_view.onPressToSpeakBtnTouch(v, event, (file, duration) -> {
            LogUtils.d(file + " ===== " + duration);
            audio(file);
        });
    }

    /**
     * The file is uploaded only after the user confirms. Cancel leaves the recording unsent.
     */
    private void audio(final String file) {
        mDeleteDialog = new DeleteDialog(activity, (v) -> {
            switch (v.getId()) {
                case R.id.delete_tv:
                    //确认
                    mDeleteDialog.dismiss();
                    commitFile(file);
                    break;
                case R.id.cancel_tv:
                    //取消
                    mDeleteDialog.dismiss();
                    break;
            }
        });
        mDeleteDialog.setTitle("确认发送吗?");
        mDeleteDialog.setCancel("取消");
        mDeleteDialog.setDelete("确认");

        mDeleteDialog.show();
    }

    private void commitFile(String path) {
        // Gets an upload token first, then uploads the file. Only a successful upload leads to a
        // review, and that review's content is the stored object key rather than the local path.
        AliUploadUtil.initToken((aliUploadUtil) -> {
            aliUploadUtil.asyncFile(path, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtils.e(request.getObjectKey());
                    review(TYPE_AUDIO, request.getObjectKey());
                }
            });
        });
    }

    /**
     * Posts the leader's review for this work. taskId is the work's id and operator is fixed at
     * "1". On success the host is notified through callBackSuccess so it can reload the data.
     * Inside success, the name data means the Result and not the stored work.
     */
    final void review(String type, String content) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("content",content);
        jsonObject.addProperty("taskId", data.getId());
        jsonObject.addProperty("operator", "1");
        RoomApiService.instance.postRoomWorkReview(jsonObject)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        ToastUtil.showToast("点评成功");
                        if (callBackSuccess != null) {
                            callBackSuccess.onCallBackListener();
                        }
                    }
                });
    }
    //学生确认点评
    private void reviewStudent(final String response) {
        // On success it hides the response row so the student cannot answer twice in this view,
        // but it does not change the stored work.
        RoomApiService.instance.postRoomReviewResponse(data.getId(), response)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        review_response_layout.setVisibility(GONE);
                        ToastUtil.showToast("点评成功");
                    }
                });
    }

    @OnClick(R.id.leader_ll)
    protected void leader() {
        // Any exception while opening the leader page is printed and ignored.
        try {
            RoomDetailLeaderActivity.open(activity, data.getRoomId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.voice_ll)
    protected void voice() {
        // For an audio review, the review text is the uploaded key that review posted, and it is
        // passed to the app's shared player together with the speaker icon's drawable.
        MyApplication.getPlayVoiceService().play(data.getReview(), voice_iv.getDrawable());
    }

    /**
     * A CheckBox toggles itself on tap, so complete resets the checked state and count from the
     * stored work. On failure, that puts the box back to its last accepted state.
     */
    @OnClick(R.id.like_cb)
    protected void like() {
        // Count and state are captured before the request so the toggle in success() starts from
        // the values shown when the user tapped. Like the follow button, the change is applied
        // only once the server accepted it.
        final int likeCount = data.getLikeCount();
        final boolean isLike = data.isMyLike();
        RoomApiService.instance.postRoomWorkLike(data.getId(), isLike ? 0 : 1)
                .subscribe(new HttpObserver<Result<Object>>() {
                    @Override
                    protected void start() {
                        super.start();
                        like_cb.setEnabled(false);
                    }

                    @Override
                    protected void failed(Result<Object> data) {
                        LogUtils.e(data.getMessage());
                    }

                    @Override
                    protected void success(Result<Object> result) {
                        super.success(result);
                        data.setMyLike(!isLike);
                        // Works from the captured values. If 7 likes showed unliked, success
                        // stores liked with 8, and unliking from 7 stores 6.
                        data.setLikeCount(isLike ? likeCount - 1 : likeCount + 1);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        like_cb.setEnabled(true);
                        like_cb.setChecked(data.isMyLike());
                        like_cb.setText(String.valueOf(data.getLikeCount()));
                    }
                });
    }
    /**
     * Optional. It is set by the host and called only after a leader review succeeds.
     */
    private CallBackSuccess callBackSuccess;

    public void setCallBackSuccess(CallBackSuccess callBackSuccess) {
        this.callBackSuccess = callBackSuccess;
    }

    public interface CallBackSuccess {
        void onCallBackListener();
    }
}
