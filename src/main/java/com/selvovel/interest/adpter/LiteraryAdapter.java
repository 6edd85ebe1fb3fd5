/*
 * Binds literary feed posts whose rows hold three content sections: article, video and audio. Each
 * bind hides all three, picks one from the post type and fills it through convertArticle,
 * convertVideo or convertRadio. It then sets the shared parts: title, author, album marker, play
 * count, avatar, a nested list of selected comments and a friend-or-followed label. Taps on the
 * audio and video areas go to the child-click listener; avatar taps open the author's user page.
 */
package com.selvovel.interest.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class LiteraryAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {

    public LiteraryAdapter() {
        super(R.layout.item_literary);
        // RecyclerView rejects this call once an observer is registered, so it has to happen in
        // the constructor.
        setHasStableIds(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, Literary item) {
        // A recycled row may still show another post's section, so all three are hidden before one
        // is chosen.
        helper.setGone(R.id.rl_video, false);
        helper.setGone(R.id.layout_radio, false);
        helper.setGone(R.id.rl_article, false);

        helper.addOnClickListener(R.id.view_radio);
        helper.addOnClickListener(R.id.view_player);

        String type = "";
        // optionsType wins when set; otherwise resourceType decides, e.g. an empty optionsType
        // with resourceType video takes the video branch. A type matching no case leaves all three
        // sections hidden.
        if (TextUtils.isEmpty(item.getOptionsType()))
            type = item.getResourceType();
        else
            type = item.getOptionsType();

        switch (type) {
            case "word_and_pic":  // 普通文章
            case "choice":        // 问卷
            case "reurl":         // 转载
                convertArticle(helper, item);
                break;
            case "video":         // 视频
                convertVideo(helper, item);
                break;
            case "audio":         // 音频
                convertRadio(helper, item);
                break;
            default:
        }

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setVisible(R.id.tv_album,!TextUtils.isEmpty(item.getAlbumId()));
        helper.setText(R.id.tv_likes, String.valueOf(item.getPlayCount()));
        GlideUtils.loadCircularPic(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar),0);

        // 精选评论
        RecyclerView rcvGoodComment = helper.getView(R.id.rcv_good_comments);
        // A new layout manager and comment adapter are built on every bind, because the nested
        // list must show this post's comments.
        rcvGoodComment.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        List<Literary.GodCommentBean> datas = item.getGodComments();
        if(datas == null|| datas.size() == 0){
            rcvGoodComment.setVisibility(View.GONE);
        }else {
            rcvGoodComment.setVisibility(View.VISIBLE);
            LiteraryGoodCommentAdapter commentAdapter = new LiteraryGoodCommentAdapter(datas);
            // A tap on any selected comment is passed to the outer item-click listener with the
            // post's position, so it behaves like a tap on the post itself.
            commentAdapter.setOnItemClickListener((adapter, view, position) -> {
                getOnItemClickListener().onItemClick(LiteraryAdapter.this, rcvGoodComment,helper.getLayoutPosition());
            });
            rcvGoodComment.setAdapter(commentAdapter);
        }

        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            UserActivity.start((Activity) mContext, item.getUserId());
        });

        TextView tvFocus = helper.getView(R.id.tv_focus);
        // Visibility is reset to visible on each bind because the branch below may hide it; friend
        // takes precedence over followed, and if neither applies the label is hidden.
        tvFocus.setVisibility(View.VISIBLE);
        if(item.isFriend()){
            tvFocus.setText("你的好友");
        }else {
            if(item.isFocus()){
                tvFocus.setText("你的关注");
            }else {
                tvFocus.setVisibility(View.GONE);
            }
        }
    }

    // 显示文章
    private void convertArticle(BaseViewHolder helper, Literary item) {
        helper.setVisible(R.id.rl_article, true);

        TextView tvLink = helper.getView(R.id.tv_link);
        // The repost label depends on resourceType alone, even when optionsType chose the article
        // branch.
        if(TextUtils.equals(item.getResourceType(), "reurl")){
            tvLink.setVisibility(View.VISIBLE);
            tvLink.setText("转载");
        }else {
            tvLink.setVisibility(View.GONE);
        }
        GlideUtils.loadRoundedLTAndRTPic(mContext, item.getFullPic(), helper.getView(R.id.img_iv),0,
                0,5,5);
    }

    // 显示视频
    private void convertVideo(BaseViewHolder helper, Literary item) {
        helper.setVisible(R.id.rl_video, true);
        StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.player);
        GSYVideoPlayerUtil.initGSYVideoPlayer(gsyVideoPlayer, item.getResource(), item.getFullPic());
        GlideUtils.loadRoundedLTAndRTPic(mContext, item.getFullPic(), helper.getView(R.id.view_player),0,0,5,5);
    }

    // 显示音频
    private void convertRadio(BaseViewHolder helper, Literary item) {
        helper.setVisible(R.id.layout_radio, true);
        SeekBar seekBar = helper.getView(R.id.seek_radio);
        ImageView ivCover = helper.getView(R.id.iv_radio);
        TextView tvAllTime = helper.getView(R.id.tv_radio_time_all);
        TextView tvCurTime = helper.getView(R.id.tv_radio_time_playing);

        GlideUtils.loadPic(mContext, item.getPic(), ivCover);
        tvAllTime.setText(GSYVideoPlayerUtil.SecFormatMinSec(item.getDuration()));
        // The progress label starts at zero and the seek bar is disabled on every bind, so the row
        // shows only the post's total duration.
        tvCurTime.setText(GSYVideoPlayerUtil.SecFormatMinSec(0L));
        seekBar.setEnabled(false);
    }
}
