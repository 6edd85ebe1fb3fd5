/*
 * Renders one literary circle post as a single content block. showData hides the image, audio,
 * video and vote sections, then reveals the one named by the post's options type, falling back to
 * its resource type, and fills the vote list for "choice" posts. The isFull flag is stored with
 * the post and decides what taps do: when it is false they open the detail screen, and when it is
 * true they act in place by opening the image viewer or casting a vote. A successful vote updates
 * the bound post and calls showData again to rebuild the list. Every section field comes from the
 * view binding done in the constructor, so the show methods depend on it.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.LiteraryDetailImagesActity;
import com.selvovel.interest.adpter.LiteraryVoteAapter;
import com.selvovel.interest.adpter.LiteraryVotedAapter;
import com.selvovel.interest.adpter.ViewPagerAdapter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.CustomViewPager;
import com.selvovel.interest.widget.PageIndicatorView;
import com.selvovel.interest.widget.layout.LiteraryContentRadioLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class LiteraryCircleContentLayout extends RelativeLayout {

    @BindView(R.id.imgs_layout)
    protected View imgs_layout;
    @BindView(R.id.imgs_banner)
    protected CustomViewPager banner;
    @BindView(R.id.imgs_indicator)
    protected PageIndicatorView indicator;

    @BindView(R.id.video_layout)
    protected View video_layout;
    @BindView(R.id.player)
    protected GSYVideoPlayer player;
    @BindView(R.id.video_view)
    protected View video_view;

    @BindView(R.id.radio_layout)
    protected LiteraryContentRadioLayout radio_layout;

    @BindView(R.id.vote_layout)
    protected View vote_layout;
    @BindView(R.id.vote_rcv)
    protected RecyclerView vote_rcv;

    private Literary data;
    /**
     * When false, taps on pictures, vote items and results open the detail activity instead of
     * acting in place; showData(Literary) reuses whatever value the last call stored, which is
     * false before any call.
     */
    private boolean isFull;
    /**
     * Taken by casting getContext() in showData, so this layout must be inflated with an Activity
     * context or that cast throws ClassCastException.
     */
    private Activity activity;

    public LiteraryCircleContentLayout(Context context) {
        this(context, null);
    }

    public LiteraryCircleContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiteraryCircleContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the children directly to this layout, and binding
        // must follow before any bound field is read.
        View view = LayoutInflater.from(context).inflate(R.layout.literary_circle_content_layout, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Enables swiping on the banner and hides the video overlay, so its clicks no longer forward
     * to this layout's click listener; any exception here is printed and swallowed.
     */
    public void setViewClick() {
        try {
            banner.setPagingEnabled(true);
            video_view.setVisibility(GONE);
            radio_layout.setViewClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showData(Literary data) {
        showData(data, isFull);
    }

    public void showData(Literary data, boolean isFull) {
        this.data = data;
        this.isFull = isFull;
        this.activity = (Activity) getContext();
        // All four sections are hidden first, so a layout reused for another post never keeps the
        // previous post's section visible.
        imgs_layout.setVisibility(GONE);
        radio_layout.setVisibility(GONE);
        video_layout.setVisibility(GONE);
        vote_layout.setVisibility(GONE);
        // Example: an empty options type with resource type "video" selects "video"; a value
        // matching no case, such as "choice", shows no media section.
        String optionsType = TextUtils.isEmpty(data.getOptionsType()) ? data.getResourceType() : data.getOptionsType();
        switch (optionsType) {
            case "video":
                showVideo();
                break;
            case "audio":
                showRadio();
                break;
            case "word_and_pic":
                try {
                    showImages();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Only "choice" posts get a vote list; every other resource type stops here.
        if (!TextUtils.equals(data.getResourceType(), "choice")) {
            return;
        }
        // Probes that the detail, the choice list and its first item exist; a null or empty list
        // throws, so the vote section stays hidden.
        try {
            data.getResourceDetail().getChoiceItems().get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        List<Literary.ResourceDetailBean.ChoiceItemsBean> choiceItemsBeans = data.getResourceDetail().getChoiceItems();
        LiteraryVoteAapter voteAapter = new LiteraryVoteAapter(choiceItemsBeans);
        // Held under the base adapter type so it can share one conditional expression with the
        // results adapter when the list's adapter is chosen.
        BaseQuickAdapter voteAdapter = voteAapter;
        voteAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isFull) {
                    LiteraryCircleDetailActity.open(activity, data.getId());
                } else {
                    // The list position indexes the same list the adapter was built from, so it
                    // picks the tapped choice.
                    Literary.ResourceDetailBean.ChoiceItemsBean bean = choiceItemsBeans.get(position);
                    LogUtils.d(String.format("投票-->%s", bean.getChoiceItem()));
                    ApiServices.instance.postLiteraryVote(data.getId(), bean.getIndex())
                            .subscribe(new HttpObserver<Result>() {
                                @Override
                                protected void success(Result result) {
                                    super.success(result);
                                    ToastUtil.showToast("投票成功");
                                    // The vote is applied locally: the choice gains one, voted
                                    // takes the choice's index, and the re-render rebuilds both
                                    // adapters from the new totals.
                                    bean.setTotal(bean.getTotal() + 1);
                                    data.setVoted(bean.getIndex());
                                    showData(data);
                                }
                            });
                }
            }
        });
        // Sum of every choice's total, handed to the results adapter; for example, totals 3, 5 and
        // 2 give 10.
        int max = 0;
        for (Literary.ResourceDetailBean.ChoiceItemsBean choiceItemsBean : choiceItemsBeans) {
            max += choiceItemsBean.getTotal();
        }
        LiteraryVotedAapter votedAdapter = new LiteraryVotedAapter(choiceItemsBeans);
        votedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isFull) {
                LiteraryCircleDetailActity.open(activity, data.getId());
            }
        });
        votedAdapter.setIndex(data.getVoted());
        votedAdapter.setMax(max);
        // A non-zero voted value shows the results adapter, and zero shows the clickable voting
        // adapter.
        vote_rcv.setAdapter(data.getVoted() != 0 ? votedAdapter : voteAdapter);
        vote_layout.setVisibility(VISIBLE);
    }

    private void showImages() {
        ArrayList<String> pictures = data.getPictures();
        // A null picture list throws here, and showData catches and prints it.
        if (pictures.isEmpty()) {
            return;
        }
        // Example: with 4 pictures, full mode gives an indicator of 4 and labels "1/4" to "4/4";
        // compact mode gives count 1, which hides the indicator and labels, but all four pages are
        // still added.
        int count = isFull ? pictures.size() : 1;
        imgs_layout.setVisibility(VISIBLE);
        indicator.setIndicatorNum(count);
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
        List<View> listRecommend = new ArrayList<>();
        for (int index = 0; index < pictures.size(); index++) {
            String url = pictures.get(index);
            View bannerView = LayoutInflater.from(activity).inflate(R.layout.literary_circle_image_item, banner, false);
            BaseViewHolder holder = new BaseViewHolder(bannerView);
            holder.setVisible(R.id.imgs_tv, isFull);
            GlideUtils.loadPic(activity, url, (ImageView) holder.getView(R.id.img_iv));
            holder.setVisible(R.id.position_tv, count > 1);
            holder.setText(R.id.position_tv, String.format("%d/%d", index + 1, count));
            int position = index;
            // The loop index is copied into a final local so each page opens the image viewer at
            // its own picture.
            holder.itemView.setOnClickListener(v -> {
                if (isFull) {
                    LiteraryDetailImagesActity.open(activity, data, position);
                } else {
                    LiteraryCircleDetailActity.open(activity, data.getId());
                }
            });
            listRecommend.add(bannerView);
        }
        banner.setAdapter(new ViewPagerAdapter(listRecommend));
    }

    private void showVideo() {
        video_layout.setVisibility(VISIBLE);
        // A player that is already playing keeps its current setup, so re-rendering the same post
        // does not reinitialize it.
        if (player.isInPlayingState()) {
            return;
        }
        GSYVideoPlayerUtil.initGSYVideoPlayer(player, data.getResource(), data.getPic(), isFull);
    }

    private void showRadio() {
        radio_layout.setVisibility(VISIBLE);
        // Taps on the audio section are forwarded to this layout's own click listener.
        radio_layout.setOnClickListener(v -> viewClick());
        radio_layout.showData(data);
    }

    @OnClick(R.id.video_view)
    protected void viewClick() {
        // performClick runs whatever OnClickListener the owner set on this layout.
        performClick();
    }

    @OnPageChange(R.id.imgs_banner)
    protected void pageChange(int position) {
        // The indicator counts from 1 while the pager counts from 0, so page 0 selects indicator
        // 1.
        indicator.setSelIndex(position + 1);
    }
}
