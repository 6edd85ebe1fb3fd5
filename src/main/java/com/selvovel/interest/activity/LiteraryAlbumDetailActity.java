/*
 * Shows one literary album: a header filled from the album detail request and a paged list of its
 * entries filled through the base list class. `loadData` starts the header request and then defers
 * to the base loading. `showData` copies the response into the views. Following the author and
 * paying a coin both need the header to have arrived, so they return early while `data` is still
 * null. A successful coin payment calls `loadData` again, so the header and list are refreshed
 * together.
 */
package com.selvovel.interest.activity;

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
import com.selvovel.interest.adpter.LiteraryAlbumAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.DeleteDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.PartyDetail;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class LiteraryAlbumDetailActity extends BaseListActivity<Result<List<Literary>>> {

    /**
     * Intent extra key shared by `open` and `initData` for the album id.
     */
    private static final String PARAM_ID = "id";
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.iv_avatar)
    protected ImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    protected TextView tv_nickname;
    @BindView(R.id.tv_label)
    protected TextView tv_label;
    @BindView(R.id.tv_focus)
    protected TextView tv_focus;
    @BindView(R.id.img_iv)
    protected ImageView img_iv;
    @BindView(R.id.tv_content)
    protected TextView tv_content;
    @BindView(R.id.tv_count)
    protected TextView tv_count;
    @BindView(R.id.tv_coins)
    protected TextView tv_coins;
    @BindView(R.id.check_layout)
    protected LiteraryDetailChecksLayout check_layout;

    /**
     * Album id read from the intent in `initData`; both the header request and the page request
     * use it.
     */
    private int id;
    /**
     * Header data from the last detail response; null until the first one succeeds.
     */
    private Literary data;
    private DeleteDialog mDeleteDialog;

    /**
     * Starts this screen for album `id`; `initData` reads the id back through `getExtras()`, so
     * the screen expects to be started this way.
     */
    public static void open(Activity activity, int id) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_ID, id);
        intent.setClass(activity, LiteraryAlbumDetailActity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literary_album_detail;
    }

    @OnClick(R.id.back_iv)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void initData() {
        super.initData();
        Tag = "文艺圈-专辑详情";
        // Runs in `initData`, so the id is set before any request built from it.
        id = getIntent().getExtras().getInt(PARAM_ID);
    }

    @Override
    public void initView() {
        super.initView();
        // On a first start `data` is still null here, so the header stays empty until the detail
        // request in `loadData` succeeds.
        if (data != null) showData();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryAlbumAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Literary item = (Literary) adapter.getData().get(position);
        LiteraryDetailActity.open(activity, item.getId());
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        return httpService.getLiteraryAlbum(id, pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<Literary>> result) {
        return result.getData();
    }

    @Override
    protected void loadData() {
        httpService.getLiteraryAlbumDetail(id).subscribe(new HttpObserver<Result<Literary>>() {
            @Override
            protected void success(Result<Literary> result) {
                super.success(result);
                data = result.getData();
                showData();
            }
        });
        super.loadData();
    }

    /**
     * Needs `data` to be non-null; it is called only from `initView` behind a null check and from
     * a successful detail response.
     */
    private void showData() {
        GlideUtils.loadCircularPic(activity, data.getAvatar(), iv_avatar, 0);
        iv_avatar.setOnClickListener(v -> {
            UserActivity.start(activity, data.getUserId());
        });
        tv_nickname.setText(data.getNickname());
        List<String> labels = data.getLabel();
        // A null or empty label list hides the label row with GONE, so it takes no space.
        if (labels == null || labels.size() == 0) {
            tv_label.setVisibility(View.GONE);
        } else {
            tv_label.setVisibility(View.VISIBLE);
            StringBuffer lableStr = new StringBuffer();
            // Joins labels with a spaced bar placed only between items, e.g. ["a","b","c"] gives
            // "a   |   b   |   c".
            for (int i = 0; i < labels.size(); i++) {
                String s = labels.get(i);
                if (i > 0) lableStr.append("   |   ");
                lableStr.append(s);
            }
            tv_label.setText(lableStr.toString());
        }
        tv_focus.setText(data.isFocus() ? "已关注" : "关注");
        // The follow button is hidden when the album's user id matches the logged-in user's id.
        // INVISIBLE keeps its space, so the layout does not shift.
        tv_focus.setVisibility(TextUtils.equals(data.getUserId(), SPUtils.getUserInfo().getUserId()) ? View.INVISIBLE : View.VISIBLE);
        GlideUtils.loadRoundedPic(activity, data.getFullPic(), img_iv, 0, 6);
        tv_title.setText(data.getTitle());
        tv_content.setText(data.getDescr());
        check_layout.showData(data, "album");

        tv_coins.setText(String.valueOf(data.getCoins()));
        // Catalogue heading with the entry total, e.g. a total of 12 shows "目录(12)".
        tv_count.setText(String.format("目录(%d)", data.getTotal()));
    }

    @OnClick(R.id.tv_focus)
    protected void focus() {
        if (data == null) return;
        // The state before the click is captured so the request and the success handler agree:
        // following sends 0 (remove), not following sends 1 (add).
        boolean focus = data.isFocus();
        httpService.postAddOrRemove(data.getUserId(), focus ? 0 : 1).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                // Disabled while the request runs so repeated taps cannot send overlapping
                // toggles; `complete` enables it again.
                tv_focus.setEnabled(false);
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                // The local flag is flipped only after the server accepts the change, so a failed
                // request leaves the label unchanged.
                data.setFocus(!focus);
                tv_focus.setText(data.isFocus() ? "已关注" : "关注");
            }

            @Override
            protected void complete() {
                super.complete();
                tv_focus.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.tv_payCoin)
    protected void payCoin() {
        if (data == null) return;
        // The dialog's `delete_tv` button acts as the confirm button here (its text is set to "确认"
        // below); `cancel_tv` just closes it.
        mDeleteDialog = new DeleteDialog(activity, v -> {
            switch (v.getId()) {
                case R.id.cancel_tv:
                    mDeleteDialog.dismiss();
                    break;
                case R.id.delete_tv:
                    mDeleteDialog.dismiss();
                    httpService.payCoin(data.getId()).subscribe(new HttpObserver<Result<PartyDetail>>() {
                        @Override
                        protected void success(Result<PartyDetail> result) {
                            super.success(result);
                            // Reloading refreshes the coin count shown in the header and the list.
                            loadData();
                            ToastUtil.showToast("投币成功!");
                        }
                    });
                    break;
            }
        });
        mDeleteDialog.setTitle("确认投币吗");
        mDeleteDialog.setCancel("取消");
        mDeleteDialog.setDelete("确认");
        mDeleteDialog.show();
    }

}
