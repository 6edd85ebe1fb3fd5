/*
 * Shows one paged notice list whose kind comes from the "type" fragment argument, falling back to
 * MSG when none is given. The kind picks three things that must agree: the item adapter, the
 * request that loads a page, and how the response data becomes items. Items are either a list of
 * NoticeMsg or the items of a NoticeFriend. Tapping an item opens the screen for its target type
 * and, when it has an attention ID, reports it as read. Child views open a chat or an official
 * notice page, or toggle following the sender.
 */
package com.selvovel.interest.module.user.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.ChatActivity;
import com.selvovel.interest.activity.LiteraryAlbumDetailActity;
import com.selvovel.interest.activity.WebviewActivity;
import com.selvovel.interest.adpter.NoticeCollectAdapter;
import com.selvovel.interest.adpter.NoticeCommentAdapter;
import com.selvovel.interest.adpter.NoticeFollowAdapter;
import com.selvovel.interest.adpter.NoticeLikeAdapter;
import com.selvovel.interest.adpter.NoticeMsgAdapter;
import com.selvovel.interest.adpter.NoticeOfficalAdapter;
import com.selvovel.interest.base.BaseListFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.NoticeFriend;
import com.selvovel.interest.entity.NoticeMsg;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.room.activity.RoomWorkDetailActivity;
import com.selvovel.interest.module.user.activity.UserNoticeActivity;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserMsgFragment extends BaseListFragment<Result<Object>> {

    /**
     * The kind used when no "type" argument exists. Its name is also sent when a notice is marked
     * read.
     */
    UserNoticeActivity.Type mType = UserNoticeActivity.Type.MSG;

    public UserMsgFragment() {
    }

    @Override
    public void initView() {
        // Shows the refresh animation before the base class setup runs.
        refreshview.autoRefreshAnimationOnly();
        super.initView();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Each of the three list hooks reads the argument itself, so the kind is correct whichever
        // hook is called first.
        if (getArguments() != null && getArguments().containsKey("type")) {
            mType = (UserNoticeActivity.Type) getArguments().getSerializable("type");
        }
        switch (mType) {
            case OFFICIAL:
                return new NoticeOfficalAdapter();
            case VOTE:
            // VOTE, AT and LIKE share one adapter but load from different endpoints.
            case AT:
            case LIKE:
                return new NoticeLikeAdapter();
            case FOLLOW:
                return new NoticeFollowAdapter();
            case COLLECT:
                return new NoticeCollectAdapter();
            case COMMENT:
                return new NoticeCommentAdapter();
            // MSG, and any kind not listed, uses the message adapter.
            default:
                return new NoticeMsgAdapter();
        }
    }

    @Override
    protected Observable<Result<Object>> getObservable() {
        if (getArguments() != null && getArguments().containsKey("type")) {
            mType = (UserNoticeActivity.Type) getArguments().getSerializable("type");
        }
        JsonObject jsonObject = new JsonObject();
        // Request body for the paged attention lists, with readed always 1. Example: page 2 with
        // size 20 sends index 2, pageSize 20, readed 1.
        jsonObject.addProperty("index", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("readed", 1);
        switch (mType) {
            case OFFICIAL:
                // The official list takes no body, so it does not page by pageNo.
                return httpService.NOTICE_PUBLICLIST();
            case VOTE:
                return httpService.ATTENTION_BEVOTE(jsonObject);
            case AT:
                return httpService.ATTENTION_BEAT(jsonObject);
            case LIKE:
                return httpService.ATTENTION_BELIKE(jsonObject);
            case FOLLOW:
                return httpService.attentionBeFcous(jsonObject);
            case COLLECT:
                return httpService.ATTENTION_BECOLLECTION(jsonObject);
            case COMMENT:
                return httpService.ATTENTION_BECOMMENT(jsonObject);
            default:
                // Messages page through call arguments instead of the JSON body.
                return httpService.myMessage(pageNo, pageSize);
        }
    }

    @Override
    protected Collection getData(Result<Object> result) {
        if (getArguments() != null && getArguments().containsKey("type")) {
            mType = (UserNoticeActivity.Type) getArguments().getSerializable("type");
        }

        // The data arrives typed only as Object, so it is written back to JSON and parsed again
        // into the concrete item type.
        Object data = result.getData();
        switch (mType) {
            case OFFICIAL:
            case VOTE:
            case AT:
            case LIKE:
            case FOLLOW:
            case COLLECT:
            case COMMENT:
                // A missing data field yields an empty page rather than a parse error.
                if (data == null) {
                    return new ArrayList<>();
                }
                String dataStr = new Gson().toJson(data);
                return new Gson().fromJson(dataStr, new TypeToken<List<NoticeMsg>>() {
                }.getType());
            case MSG:
                if (data == null) {
                    return new ArrayList<>();
                }
                String dataStr1 = new Gson().toJson(data);
                // For messages the payload is an object that wraps the list, and only its items
                // are returned.
                return new Gson().fromJson(dataStr1, NoticeFriend.class).getItems();
            default:
                return new ArrayList<>();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        try {
            // Every kind is read as NoticeMsg. A failed cast or lookup, or a null target type
            // reaching the string switch, lands in the catch below, and the tap does nothing more.
            NoticeMsg data = (NoticeMsg) adapter.getData().get(position);
            switch (data.getTargetType()) {
                case "be_collection_album":
                case "be_good_album":
                    // Likes and collections on an album open the album by its target. The comment
                    // cases further down pass getTargetObjectId instead.
                    LiteraryAlbumDetailActity.open(activity, data.getTarget());
                    break;
                case "be_vote_wenyi_circle":
                case "be_collection_topic":
                case "be_good_wenyi_circle":
                case "be_at_wenyi_circle":
                    LiteraryCircleDetailActity.open(activity, data.getTarget());
                    break;
                case "be_comment_topic":
                case "be_good_wenyi_circle_comment":
                    LiteraryCircleDetailActity.open(activity, data.getTargetObjectId());
                    break;
                case "be_good_homework":
                    RoomWorkDetailActivity.open(activity, data.getTarget());
                    break;
                case "be_comment_homework":
                case "be_good_homework_comment":
                    RoomWorkDetailActivity.open(activity, data.getTargetObjectId());
                    break;
            }

            // An attention ID of zero skips marking the notice read. A target type that matches no
            // case still reaches this step.
            if (data.getAttentionId() != 0) {
                attention_readed(String.valueOf(data.getAttentionId()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        NoticeMsg data;
        switch (view.getId()) {
            case R.id.rlItem:
                data = (NoticeMsg) adapter.getData().get(position);
                // The chat partner is whichever side is not the current user. Example: with send A
                // and receive B, a current user A opens a chat with B, and a current user B keeps
                // A.
                String otherUserId = data.getSendUser();
                String myUserId = SPUtils.getUserInfo().getUserId();
                if (TextUtils.equals(otherUserId, myUserId)) {
                    otherUserId = data.getReceiveUser();
                }
                ChatActivity.start(activity, otherUserId);
                break;
            case R.id.rlOffical:
                data = (NoticeMsg) adapter.getData().get(position);
                // Official notices open as a web page at the H5 base URL plus /noticeDetail?id=
                // followed by the notice ID.
                WebviewActivity.open(getActivity(), data.getTitle(), Constant.BaseH5Url + "/noticeDetail?id=" + data.getId());
                break;
            case R.id.tvFollow:
                like((NoticeMsg) adapter.getData().get(position));
                break;

        }
        // This runs for every child click. After any action above, the item's target screen also
        // opens and the notice is marked read, just as for a plain tap.
        onItemClick(adapter, view, position);
    }


    private void attention_readed(String attentionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("attentionId", attentionId);
        if (mType != null) {
            // The current kind's name goes with the ID; it is left out only when mType is null.
            jsonObject.addProperty("type", mType.getName());
        }
        httpService.attention_readed(jsonObject)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                    }
                });

    }

    protected void like(NoticeMsg data) {
        if (data == null) {
            return;
        }

        // The loading view stays until either the success or the error callback dismisses it.
        showLoading();
        boolean hasFocus = data.isHasFocus();
        // Sends 1 to follow fromUser when the notice shows no follow yet, and 0 to unfollow
        // otherwise.
        httpService.postAddOrRemove(data.getFromUser(), !hasFocus ? 1 : 0)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        dismissLoading();
                        // The flag flips only after the server succeeds, and then the whole list
                        // redraws so the button shows the new state. On error the flag stays as it
                        // was and a toast shows the message.
                        data.setHasFocus(!data.isHasFocus());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                        ToastUtil.showToast(msg);
                    }
                });

    }
}
