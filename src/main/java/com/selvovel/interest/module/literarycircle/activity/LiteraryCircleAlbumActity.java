/*
 * Shows one album's header and a paged list of its entries. The album id comes in as an intent
 * extra set by open() and is read in initData. Both requests use it: getObservable fetches list
 * pages using the base class's pageNo and pageSize, and loadData makes a separate header request.
 * The header response is cached in data and drawn by showData. focus and payCoin act on that
 * cached data and do nothing until it has arrived. A successful coin payment calls loadData again,
 * so the header and the list are fetched anew.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleAlbumAdapter;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 文艺圈 - 专辑详情
 */
public class LiteraryCircleAlbumActity extends BaseListActivity<Result<List<Literary>>> {

    private static final String PARAM_ID = "id";

    /**
     * Puts the album id under PARAM_ID, which is the key initData reads back, so callers should
     * start this screen through here.
     */
    public static void open(Activity activity, int id) {
        Intent i = new Intent();
        i.putExtra(PARAM_ID, id);
        i.setClass(activity, LiteraryCircleAlbumActity.class);
        activity.startActivity(i);
    }

    @BindView(R.id.avatar_iv)
    protected ImageView avatar_iv;
    @BindView(R.id.name_tv)
    protected TextView name_tv;
    @BindView(R.id.label_tv)
    protected TextView label_tv;
    @BindView(R.id.coins_tv)
    protected TextView coins_tv;
    @BindView(R.id.focus_tv)
    protected TextView focus_tv;
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.img_iv)
    protected ImageView img_iv;
    @BindView(R.id.content_tv)
    protected TextView content_tv;
    @BindView(R.id.count_tv)
    protected TextView count_tv;
    @BindView(R.id.check_layout)
    protected LiteraryDetailChecksLayout check_layout;

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    private int id;
    private Literary data;

    @Override
    public void initData() {
        super.initData();
        Tag = "文艺圈-专辑详情";

        // getObservable and loadData both send this id, so it has to be set before either request
        // is built.
        id = getIntent().getExtras().getInt(PARAM_ID);
    }

    @Override
    public void initView() {
        super.initView();

        // Draws the header only if it has already been fetched. Otherwise the success callback in
        // loadData calls showData once the header request returns.
        if (data != null) showData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_album_activity;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryCircleAlbumAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Rows hold Literary items, so the tapped position gives the entry whose id opens its
        // detail screen.
        Literary literary = (Literary) adapter.getData().get(position);
        LiteraryCircleDetailActity.open(activity, literary.getId());
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        // pageNo and pageSize are kept by the base class, so each call asks for one page of this
        // album's entries.
        return ApiServices.instance.getLiteraryAlbum(id, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<Literary>> result) {
        // Only the list inside the wrapper is handed to the base class.
        return result.getData();
    }

    @Override
    protected void loadData() {
        // The header request is started before the base class loads the list. Each one fills its
        // own views, so neither waits for the other.
        LiteraryCircleApiService.instance.albumDetailGet(id).subscribe(new HttpObserver<Result<Literary>>() {
            @Override
            protected void success(Result<Literary> result) {
                super.success(result);

                // Replaces the cached album that focus and payCoin read later.
                data = result.getData();
                showData();
            }
        });
        super.loadData();
    }

    private void showData() {
        top_title_tv.setText(data.getTitle());
        GlideUtils.loadCircularPic(activity, data.getAvatar(), avatar_iv, 0);
        avatar_iv.setOnClickListener(v -> UserActivity.start(activity, data.getUserId()));
        name_tv.setText(data.getNickname());

        // Joins the labels with a spaced bar, for example ["a","b"] becomes "a   |   b". A null or
        // empty list hides the view.
        List<String> label = data.getLabel();
        if (label == null || label.size() == 0) {
            label_tv.setVisibility(View.GONE);
        } else {
            label_tv.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < label.size(); i++) {
                if (i > 0) {
                    buffer.append("   |   ");
                }
                buffer.append(label.get(i));
            }
            label_tv.setText(buffer.toString());
        }
        focus_tv.setText(data.isFocus() ? "已关注" : "关注");
        // Hides the follow button when the album's author is the signed-in user. INVISIBLE still
        // keeps its space in the layout.
        focus_tv.setVisibility(TextUtils.equals(data.getUserId(), SPUtils.getUserInfo().getUserId()) ? View.INVISIBLE : View.VISIBLE);

        GlideUtils.loadRoundedPic(activity, data.getFullPic(), img_iv, 0, 6);
        top_title_tv.setText(data.getTitle());
        content_tv.setText(data.getDescr());
        check_layout.showData(data, "album");
        coins_tv.setText(String.valueOf(data.getCoins()));

        // For example, a total of 12 shows "目录(12)".
        count_tv.setText(String.format("目录(%d)", data.getTotal()));
    }

    @OnClick(R.id.focus_tv)
    protected void focus() {
        // There is nothing to follow or unfollow before the header request has filled data.
        if (data == null) {
            return;
        }
        // The state at tap time decides both the value sent and what success stores.
        boolean focus = data.isFocus();
        // 1 = follow, 0 = unfollow
        ApiServices.instance.postAddOrRemove(data.getUserId(), focus ? 0 : 1).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                // The button stays disabled from start until complete, which blocks a second
                // toggle while one request is running.
                focus_tv.setEnabled(false);
            }

            @Override
            protected void success(Result result) {
                super.success(result);

                // The cached state and the label flip only on success, so after a failed request
                // the button shows what it did before.
                data.setFocus(!focus);
                focus_tv.setText(data.isFocus() ? "已关注" : "关注");
            }

            @Override
            protected void complete() {
                super.complete();
                focus_tv.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.coin_tv)
    protected void payCoin() {
        // Paying needs the album id from the loaded header.
        if (data == null) {
            return;
        }
        
        // The payment is sent only after the user confirms in the dialog. The cancel button gets
        // no extra listener.
        TipsDialog.createDialog(this, R.layout.common_confirm_cancel_dialog)
                .setDimAplha(0.45f).setText(R.id.title_tv, "确认投币吗？")
                .bindClick(R.id.cancel_tv, null)
                .bindClick(R.id.confirm_tv, new TipsDialog.TipClickListener() {
                    @Override
                    public void onClick(View view, TipsDialog dialog) {
                        LiteraryCircleApiService.instance.albumPayPost(data.getId()).subscribe(new HttpObserver<Result>() {
                            @Override
                            protected void success(Result result) {
                                super.success(result);
                                // Fetches the header and the list again, so the coin count on
                                // screen reflects the payment.
                                loadData();
                                ToastUtil.showToast("投币成功!");
                            }
                        });
                    }
                }).show();
    }
}
