/*
 * Shows one paid video course by id. loadDetail fetches the PayVideo into data, and showData fills
 * the header, switching the pay, download and PDF controls by whether the course is bought. The
 * inherited list pages through the course's comments; send() posts a new comment and reloads from
 * page 1. The collect, play, PDF and pay actions return while data is null, and playing and the
 * PDF also need the course bought. pay() builds a PayEntity for the chosen method and opens
 * PayMethodActivity, and each PaySuccessEvent on RxBus reloads the detail.
 */
package com.selvovel.interest.module.room.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.PayMethodActivity;
import com.selvovel.interest.adpter.LiteraryCommentAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.LiteraryComment;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.entity.PayVideo;
import com.selvovel.interest.entity.event.PaySuccessEvent;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.rxbus.RxBus;
import com.selvovel.interest.widget.layout.InputEditLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

/**
 * 视频课详情: cover, price and sales of a paid video course above its comments. Playing and the
 * PDF need the course to be bought; pay() buys it with coins, Alipay or WeChat.
 */
public class RoomVideoDetailActivity extends BaseListActivity<Result<List<LiteraryComment>>> implements InputEditLayout.SendCallback {

    /**
     * Intent extra key for the course id; a missing extra reads as 0.
     */
    private static final String PARAM_ID = "id";
    /**
     * Comment target type of a video course.
     */
    private static final String COMMENT_TYPE = "masterpiece";

    @BindView(R.id.pic_iv)
    protected ImageView pic_iv;
    @BindView(R.id.player)
    protected GSYVideoPlayer player;
    @BindView(R.id.cover_layout)
    protected View cover_layout;
    @BindView(R.id.play_iv)
    protected ImageView play_iv;
    @BindView(R.id.scan_tv)
    protected TextView scan_tv;
    @BindView(R.id.download_video_tv)
    protected TextView download_video_tv;
    @BindView(R.id.download_pdf_tv)
    protected TextView download_pdf_tv;
    @BindView(R.id.pay_tv)
    protected TextView pay_tv;
    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.content_tv)
    protected TextView content_tv;
    @BindView(R.id.user_tv)
    protected TextView user_tv;
    @BindView(R.id.price_tv)
    protected TextView price_tv;
    @BindView(R.id.old_price_tv)
    protected TextView old_price_tv;
    @BindView(R.id.sale_count_tv)
    protected TextView sale_count_tv;
    @BindView(R.id.input_edit_layout)
    protected InputEditLayout input_edit_layout;

    /**
     * Looked up in initView, and its text is set by both showData and collect().
     */
    private TextView collect_tv;
    private int id;
    /**
     * Null until the first detail load succeeds; the collect, play, PDF and pay handlers return
     * early while it is null.
     */
    private PayVideo data;

    public static void open(Context context, int id) {
        Intent intent = new Intent(context, RoomVideoDetailActivity.class);
        intent.putExtra(PARAM_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_video_detail_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getIntExtra(PARAM_ID, 0);
        // Bound to the lifecycle, so the subscription ends with the activity. Each payment event
        // reloads the detail so the bought state shows.
        RxBus.getInstance().toObservable(PaySuccessEvent.class)
                .compose(bindToLifecycle())
                .subscribe(event -> loadDetail());
    }

    @Override
    public void initView() {
        // Passes this activity, which implements SendCallback, to the input layout.
        input_edit_layout.initView(this);
        collect_tv = findViewById(R.id.collect_tv);
        collect_tv.setOnClickListener(v -> collect());
        super.initView();
        loadDetail();
    }

    private void loadDetail() {
        RoomApiService.instance.getPayVideoDetail(id).subscribe(new HttpObserver<Result<PayVideo>>() {
            @Override
            protected void success(Result<PayVideo> result) {
                super.success(result);
                // Replaced on every load, including the reloads after a payment event.
                data = result.getData();
                showData();
            }
        });
    }

    private void showData() {
        GlideUtils.loadPic(activity, data.getPic(), pic_iv);
        title_tv.setText(data.getTitle());
        content_tv.setText(data.getContent());
        user_tv.setText(data.getNickname());
        price_tv.setText(data.getPrice());
        old_price_tv.setText(data.getOldPrice());
        // Shows the sales count; 12 sales gives "已售12".
        sale_count_tv.setText(String.format("已售%d", data.getSaleCount()));
        // A bought course hides pay and shows the video download. The PDF link also needs a
        // non-empty PDF value.
        pay_tv.setVisibility(data.isBuy() ? View.GONE : View.VISIBLE);
        download_video_tv.setVisibility(data.isBuy() ? View.VISIBLE : View.GONE);
        download_pdf_tv.setVisibility(data.isBuy() && !TextUtils.isEmpty(data.getPdf()) ? View.VISIBLE : View.GONE);
        collect_tv.setText(data.isCollection() ? "已收藏" : "收藏");
    }

    /**
     * flag 0 collects, 1 cancels the collection.
     */
    private void collect() {
        if (data == null) return;
        // The state is captured before the request and flipped only on success, so a failed
        // request leaves the label unchanged.
        boolean collection = data.isCollection();
        RoomApiService.instance.postRoomVideoCollection(id, collection ? 1 : 0).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                data.setCollection(!collection);
                collect_tv.setText(data.isCollection() ? "已收藏" : "收藏");
            }
        });
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    /**
     * The play icon and the scan text both start playback.
     */
    @OnClick({R.id.play_iv, R.id.scan_tv})
    protected void scan() {
        if (data == null) return;
        // For an unbought course, only a toast shows and the player is not set up.
        if (!data.isBuy()) {
            ToastUtil.showToast("购买后观看");
            return;
        }
        // The cover is hidden and the player shown in its place, then the player is set up with
        // the video and the cover picture.
        cover_layout.setVisibility(View.GONE);
        player.setVisibility(View.VISIBLE);
        GSYVideoPlayerUtil.initGSYVideoPlayer(player, data.getVideo(), data.getPic(), true);
    }

    @OnClick(R.id.download_pdf_tv)
    protected void openPDF() {
        if (data == null || TextUtils.isEmpty(data.getPdf())) return;
        // The PDF value may hold several "|"-separated entries, and only the first is opened
        // through an ACTION_VIEW intent; for "a.pdf|b.pdf" this opens a.pdf.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.checkResoureUrl(data.getPdf().split("\\|")[0]))));
    }

    @OnClick(R.id.pay_tv)
    protected void pay() {
        if (data == null) return;
        new AlertDialog.Builder(this)
                .setItems(new String[]{"趣币支付", "支付宝支付", "微信支付"}, (dialog, which) -> {
                    PayEntity entity = new PayEntity();
                    entity.setVideoId(String.valueOf(data.getId()));
                    if (which == 0) {
                        // Coins are whole: the price rounded up.
                        entity.setQuCoin(new BigDecimal(data.getPrice()).setScale(0, BigDecimal.ROUND_CEILING).intValue());
                        entity.setPayType(PayEntity.PayType.QB);
                    } else {
                        entity.setPayType(which == 1 ? PayEntity.PayType.ALIPAY : PayEntity.PayType.WECHAT);
                    }
                    // Returning from this screen does not reload anything; the detail refreshes
                    // only through a PaySuccessEvent.
                    PayMethodActivity.startVideo(activity, entity);
                })
                .show();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryCommentAdapter();
    }

    @Override
    protected Observable<Result<List<LiteraryComment>>> getObservable() {
        // Fetches this course's comments under COMMENT_TYPE, one page at a time, using the base
        // class's pageNo and pageSize.
        return RoomApiService.instance.getRoomCommentList(COMMENT_TYPE, id, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<LiteraryComment>> result) {
        return result.getData();
    }

    @Override
    public void send(String content) {
        RoomApiService.instance.postRoomComment(COMMENT_TYPE, id, content).subscribe(new HttpObserver<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                super.success(result);
                ToastUtil.showToast("发表成功");
                input_edit_layout.setText("");
                // Resets paging so the list reloads from the first page instead of appending.
                pageNo = 1;
                loadData();
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen pauses.
        GSYVideoManager.onPause();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back first leaves full screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears down.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
