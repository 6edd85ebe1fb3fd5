/*
 * Renders literary-circle feed rows for article, video and audio posts in one shared layout.
 * convert first hides all three content blocks, then a type string picks one helper that shows and
 * fills its block. The shared parts follow: sale and activation tags, a first label, location
 * text, featured comments, author name, relation label and avatar. Because row views are recycled,
 * every visibility is set on each bind rather than left from the last item. The activation tag
 * opens a dialog whose request marks the item active and rebinds the list. The location set
 * through setLocation only decides whether the location text is shown.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryGoodCommentAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;

import java.util.List;

public class LiteraryCircleBoadAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {

    /**
     * Only null versus non-null matters: with no location, the row's location text is always
     * blanked.
     */
    private AMapLocation location;

    public LiteraryCircleBoadAdapter() {
        super(R.layout.literary_circle_boad_item);
        setHasStableIds(true);
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public LiteraryCircleBoadAdapter setLocation(AMapLocation location) {
        this.location = location;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder holder, Literary item) {

        // Hides every type block first; a recycled row would otherwise keep the previous item's
        // block visible.
        holder.setGone(R.id.content_layout, false);
        holder.setGone(R.id.video_layout, false);
        holder.setGone(R.id.radio_layout, false);

        // optionsType wins when non-empty, else resourceType; an unmatched value such as "link"
        // leaves all three blocks hidden.
        String optionsType = TextUtils.isEmpty(item.getOptionsType()) ? item.getResourceType() : item.getOptionsType();
        switch (optionsType) {
            case "choice":
            case "word_and_pic":
            case "reurl":
                convertArticle(holder, item);
                break;
            case "video":
                convertVideo(holder, item);
                break;
            case "audio":
                convertRadio(holder, item);
                break;
        }
        /* 销售类广播标签*/
        holder.setVisible(R.id.tag_sales_tv, item.getSaleType() == 1);
        holder.setText(R.id.tag_sales_tv, item.getCanBuy() == 1? "可售" : "已售");
        /* 待激活销售标签*/
        holder.setGone(R.id.tag_alive_tv, TextUtils.equals(item.getUserId() , SPUtils.getUserInfo().getUserId()) &&
                item.getSaleType() == 1 && item.getIsActive() == 0);
        // The activate tag shows only when the current user owns the post, saleType is 1 and
        // isActive is 0, e.g. own post, sale 1, inactive shows it.
        View aliveTv = holder.getView(R.id.tag_alive_tv);
        aliveTv.setVisibility(TextUtils.equals(item.getUserId() , SPUtils.getUserInfo().getUserId()) &&
                item.getSaleType() == 1 && item.getIsActive() == 0 ? View.VISIBLE : View.GONE);
        // A listener is set on every bind, including rows where the tag is hidden. mContext must
        // be a BaseActivity for the loading calls in the request.
        aliveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入激活
                TipsDialog.createDialog(mContext,R.layout.user_literary_activate_dialog)
                        .bindClick(R.id.close_iv, (view1, dialog) -> {
                            // The close button only logs.
                            LogUtils.d("关闭弹窗");
                        }).bindClick(R.id.activate_btn, (view1, dialog) -> {
                    // 激活帖子
                    LogUtils.d("激活帖子");
                    // Activation uses the post id as a string.
                    LiteraryCircleApiService.instance
                            .literaryActivatehPost(String.valueOf(item.getId()))
                            .subscribe(new HttpObserver<Result<Object>>(){
                                @Override
                                protected void start() {
                                    super.start();
                                    ((BaseActivity)mContext).showLoading();
                                }

                                @Override
                                protected void success(Result<Object> result) {
                                    super.success(result);
                                    // After success the item is flagged active and the whole list
                                    // rebinds, so the activate tag hides on this row.
                                    item.setIsActive(1);
                                    notifyDataSetChanged();
                                }

                                @Override
                                protected void complete() {
                                    super.complete();
                                    ((BaseActivity)mContext).dismissLoading();
                                }
                            });
                }).show();
            }
        });
        // The text-only article block is shown when the post has no picture and left INVISIBLE
        // when it has one.
        holder.setVisible(R.id.article_layout, TextUtils.isEmpty(item.getPic()));
        holder.setText(R.id.article_title_tv, item.getTitle());
        holder.setText(R.id.article_content_tv, item.getContent());

        RecyclerView labelRcv = holder.getView(R.id.label_rcv);
        TextView locationTv = holder.getView(R.id.location_tv);
        labelRcv.setVisibility(View.GONE);
        locationTv.setVisibility(View.GONE);
        // Requires a non-null label list; only the first label is shown, through a one-item
        // subList.
        if (!item.getLiteraryCircleLabelRespList().isEmpty()) {
            labelRcv.setVisibility(View.VISIBLE);
            labelRcv.setAdapter(new LiteraryCircleDetailLabelAdapter(item.getLiteraryCircleLabelRespList().subList(0, 1)));
            // This uses text left from an earlier bind; the final trimmed-text check below decides
            // the location visibility.
            locationTv.setVisibility(TextUtils.isEmpty(locationTv.getText()) ? View.GONE : View.VISIBLE);
        }
        // Area is preferred over city: area "" and city "X" shows "X"; both empty shows nothing.
        locationTv.setText("");
        if (!TextUtils.isEmpty(item.getArea())) {
            locationTv.setText(item.getArea());
        }
        if (TextUtils.isEmpty(item.getArea()) && !TextUtils.isEmpty(item.getCity())) {
            locationTv.setText(item.getCity());
        }
        if (location == null) {
            locationTv.setText("");
        }
        // Whitespace-only text counts as empty, so it is hidden as well.
        locationTv.setVisibility(TextUtils.isEmpty(locationTv.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        RecyclerView goodCommentsRcv = holder.getView(R.id.good_comments_rcv);
        // A new vertical layout manager is set on each bind.
        goodCommentsRcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<Literary.GodCommentBean> godCommentBeans = item.getGodComments();
        // A null or empty featured-comment list hides the nested list.
        if (godCommentBeans == null || godCommentBeans.size() == 0) {
            goodCommentsRcv.setVisibility(View.GONE);
        } else {

            goodCommentsRcv.setVisibility(View.VISIBLE);
            LiteraryGoodCommentAdapter adapter = new LiteraryGoodCommentAdapter(godCommentBeans);
            // A tap on any featured comment is forwarded as a tap on the outer row at its current
            // position, so an item click listener must be set on this adapter.
            adapter.setOnItemClickListener((adapter1, view, position) -> getOnItemClickListener().onItemClick(this, goodCommentsRcv, holder.getLayoutPosition()));
            goodCommentsRcv.setAdapter(adapter);
        }

        holder.setText(R.id.title_tv, item.getTitle());
        holder.setText(R.id.name_tv, item.getNickname());
        // The likes text shows the play count.
        holder.setText(R.id.likes_tv, String.valueOf(item.getPlayCount()));
        TextView focusTv = holder.getView(R.id.focus_tv);
        focusTv.setVisibility(View.VISIBLE);
        // Friend status wins over following; with neither, the label is hidden.
        if (item.isFriend()) {
            focusTv.setText("你的好友");
        }else if (item.isFocus()) {
            focusTv.setText("你的关注");
        } else {
            focusTv.setVisibility(View.GONE);
        }
        GlideUtils.loadCircularPic(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.avatar_iv), 0);
        holder.getView(R.id.avatar_iv).setOnClickListener(v -> {
            UserActivity.start(mContext, item.getUserId());
        });
    }

    /**
     * Shows the article block; the reprint mark depends only on resourceType being "reurl", even
     * when optionsType picked this helper.
     */
    private void convertArticle(BaseViewHolder holder, Literary item) {
        holder.setVisible(R.id.content_layout, true);
        TextView linkTv = (TextView)holder.getView(R.id.link_tv);
        if (TextUtils.equals(item.getResourceType(), "reurl")) {
            linkTv.setVisibility(View.VISIBLE);
            linkTv.setText("转载");
        }else {
            linkTv.setVisibility(View.GONE);
        }
        GlideUtils.loadRoundedLTAndRTPic(mContext, item.getPic(), (ImageView) holder.getView(R.id.article_iv), 0, 0, 5, 5);
    }

    private void convertVideo(BaseViewHolder holder, Literary item) {
        holder.setVisible(R.id.video_layout, true);
        // Uses the post picture as the cover, falling back to the resource itself when the picture
        // is empty.
        GlideUtils.loadRoundedLTAndRTPic(mContext, TextUtils.isEmpty(item.getPic()) ? item.getResource() : item.getPic(), (ImageView) holder.getView(R.id.video_iv), 0, 0, 5, 5);
    }

    private void convertRadio(BaseViewHolder holder, Literary item) {
        // The seek bar is disabled and the elapsed time reset to 0 on each bind; the total comes
        // from the item's duration.
        holder.setVisible(R.id.radio_layout, true);
        holder.getView(R.id.radio_seek).setEnabled(false);
        holder.setText(R.id.radio_time_playing_tv, GSYVideoPlayerUtil.SecFormatMinSec(0L));
        holder.setText(R.id.radio_time_all_tv, GSYVideoPlayerUtil.SecFormatMinSec(item.getDuration()));
        GlideUtils.loadPic(mContext, item.getPic(), (ImageView) holder.getView(R.id.radio_iv), R.mipmap.ic_literary_radio_bg);
    }
}
