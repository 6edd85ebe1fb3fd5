/*
 * Shows one Literary entry as images, a video player or an audio player, depending on its type,
 * plus a vote list for choice entries. showData hides every section and picks one by type. For
 * choice entries with at least one option, it then shows either clickable vote options or the
 * tallied results. A vote posts to the server, and on success it updates the counts in memory and
 * runs showData again to redraw. Transparent overlay views over the sections forward taps to this
 * layout's own click listener until setViewClick or setOnItemClickListener hides them.
 */
package com.selvovel.interest.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ImagesAdapter;
import com.selvovel.interest.adpter.LiteraryVoteAapter;
import com.selvovel.interest.adpter.LiteraryVotedAapter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.List;

public class LiteraryContentLayout extends RelativeLayout {

    @BindView(R.id.layout_images)
    protected View layout_images;
    @BindView(R.id.rcv_images)
    protected RecyclerView rcv_images;
    @BindView(R.id.view_images)
    protected View view_images;

    @BindView(R.id.cl_player)
    protected View cl_player;
    @BindView(R.id.player)
    protected GSYVideoPlayer player;
    @BindView(R.id.view_player)
    protected View view_player;

    @BindView(R.id.layout_radio)
    protected LiteraryContentRadioLayout layout_radio;

    @BindView(R.id.layout_vote)
    protected View layout_vote;
    @BindView(R.id.view_vote)
    protected View view_vote;
    @BindView(R.id.rcv_vote)
    protected RecyclerView rcv_vote;


    private Activity activity;
    private ApiServices httpService;
    private Literary data;

    public LiteraryContentLayout(Context context) {
        this(context, null);
    }

    public LiteraryContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiteraryContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.layout_literary_content, this, true);
        ButterKnife.bind(this, v);
    }

    /**
     * Hides the three overlays so taps reach the images, player and vote list directly instead of
     * counting as a tap on the whole layout. A failure in the audio section is printed and
     * ignored.
     */
    public void setViewClick() {
        view_images.setVisibility(GONE);
        view_player.setVisibility(GONE);
        view_vote.setVisibility(GONE);
        try {
            layout_radio.setViewClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs rcv_images to already hold an adapter, which showImages sets. Otherwise the call
     * throws, the exception is swallowed and the images overlay stays visible.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        try {
            BaseQuickAdapter adapter = (BaseQuickAdapter) rcv_images.getAdapter();
            adapter.setOnItemClickListener(itemClickListener);
            view_images.setVisibility(GONE);
        } catch (Exception e) {
        }
    }

    public void showData(Literary literary) {
        this.data = literary;
        // The host context must be an Activity. activity and httpService are refreshed on every
        // call.
        this.activity = (Activity) getContext();
        httpService = HttpClient.getSingleton().getService(ApiServices.class);

        layout_images.setVisibility(GONE);
        layout_radio.setVisibility(GONE);
        cl_player.setVisibility(GONE);
        layout_vote.setVisibility(GONE);

        // optionsType wins when non-empty. An empty optionsType with resourceType "video" shows
        // the player, while optionsType "audio" shows the audio section whatever resourceType
        // says.
        String type = TextUtils.isEmpty(data.getOptionsType()) ? data.getResourceType() : data.getOptionsType();
        switch (type) {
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
            default:
                break;
        }
        // Only choice entries get a vote list; the media section chosen above stays shown either
        // way.
        if (!TextUtils.equals(data.getResourceType(), "choice")) {
            return;
        }

        // stop here if there is no choice to vote on
        try {
            // A missing detail, a null list or an empty list all throw here and land in the catch,
            // leaving the vote section hidden.
            data.getResourceDetail().getChoiceItems().get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        List<Literary.ResourceDetailBean.ChoiceItemsBean> choiceItemsBeans = data.getResourceDetail().getChoiceItems();
        final LiteraryVoteAapter adapter = new LiteraryVoteAapter(choiceItemsBeans);
        BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Literary.ResourceDetailBean.ChoiceItemsBean bean = choiceItemsBeans.get(position);
                LogUtils.d(String.format("投票-->%s", bean.getChoiceItem()));
                httpService.postLiteraryVote(literary.getId(), bean.getIndex()).subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        ToastUtil.showToast("投票成功");
                        // The count is bumped locally instead of being fetched again, and the
                        // redraw below uses the changed totals and voted value.
                        bean.setTotal(bean.getTotal() + 1);
                        literary.setVoted(bean.getIndex());
                        showData(literary);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(onItemClickListener);

        // sum becomes the results adapter's max: totals of 2, 3 and 5 give 10.
        int sum = 0;
        for (Literary.ResourceDetailBean.ChoiceItemsBean bean : choiceItemsBeans) {
            sum += bean.getTotal();
        }
        final LiteraryVotedAapter votedAapter = new LiteraryVotedAapter(choiceItemsBeans);
        votedAapter.setIndex(this.data.getVoted());
        votedAapter.setMax(sum);
        // A voted value of 0 means no vote yet, so the clickable options appear. Any other value
        // shows the results adapter, which was given that value through setIndex.
        BaseQuickAdapter baseQuickAdapter = data.getVoted() == 0 ? adapter : votedAapter;
        rcv_vote.setAdapter(baseQuickAdapter);
        layout_vote.setVisibility(VISIBLE);
    }

    private void showImages() {
        // Reuses an existing adapter so a repeat call only swaps the pictures. Building a new one
        // each time would add another SpaceItemDecoration and widen the gaps. The grid has three
        // columns and spacing 3.
        ImagesAdapter adapter = (ImagesAdapter) rcv_images.getAdapter();
        if (adapter != null) {
            adapter.replaceData(data.getPictures());
        } else {
            adapter = new ImagesAdapter(data.getPictures());
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            rcv_images.setLayoutManager(layoutManager);
            rcv_images.addItemDecoration(new SpaceItemDecoration(activity).setSpace(3));
            rcv_images.setAdapter(adapter);
        }
        layout_images.setVisibility(VISIBLE);
    }

    private void showVideo() {
        cl_player.setVisibility(VISIBLE);
        // Leaves a video that is already playing alone, so redrawing the same entry, such as after
        // a vote, does not restart it.
        if (player.isInPlayingState()) {
            return;
        }
        GSYVideoPlayerUtil.initGSYVideoPlayer(player, data.getResource(), data.getFullPic());
    }

    private void showRadio() {
        layout_radio.setVisibility(VISIBLE);
        // Tapping the audio section counts as a tap on the whole layout, like the overlays.
        layout_radio.setOnClickListener(view -> viewClick());
        layout_radio.showData(data);
    }

    @OnClick({R.id.view_images, R.id.view_player, R.id.view_vote})
    protected void viewClick() {
        // performClick runs the click listener set on this layout, so overlay taps behave as a tap
        // on the entry.
        performClick();
    }

}
