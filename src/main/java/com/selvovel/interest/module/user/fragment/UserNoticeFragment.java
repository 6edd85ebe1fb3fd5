/*
 * Shows seven notification badges, one per kind of notice, and opens the matching notice list when
 * a row is tapped. Each time the fragment resumes it starts a pull-to-refresh on the layout. The
 * refresh listener set in initView is the only caller of loadData, which fetches a list of
 * per-type counts and writes them into the badge TextViews. The badges and the refresh layout are
 * fields filled by the view binder, so they must be bound before initView, onResume or any request
 * callback touches them.
 */
package com.selvovel.interest.module.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.MsgCount;
import com.selvovel.interest.module.user.activity.UserNoticeActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

import java.util.List;

public class UserNoticeFragment extends BaseFragment {

    @BindView(R.id.like_tv)
    protected TextView like_tv;
    @BindView(R.id.collect_tv)
    protected TextView collect_tv;
    @BindView(R.id.comment_tv)
    protected TextView comment_tv;
    @BindView(R.id.tip_tv)
    protected TextView tip_tv;
    @BindView(R.id.at_tv)
    protected TextView at_tv;
    @BindView(R.id.follow_tv)
    protected TextView follow_tv;
    @BindView(R.id.notice_tv)
    protected TextView notice_tv;

    @BindView(R.id.refreshview)
    protected ZSmartRefreshLayout refreshview;

    @Override
    public int getLayoutId() {
        return R.layout.user_notice_fragment;
    }

    @Override
    public void initView() {
        // loadData is reached only through this listener, so a reload happens only when the layout
        // fires a refresh, whether pulled by the user or started by autoRefresh.
        // finishRefresh(200) closes the pull indicator after a fixed 200 ms instead of waiting for
        // the request; the loading dialog from start() covers the request itself.
        refreshview.setOnRefreshListener(refreshLayout -> {
            refreshview.finishRefresh(200);
            loadData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets counts read on another screen, such as the notice list
        // this fragment opens, show up updated when the user comes back.
        autoRefresh();
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        refreshview.autoRefresh();
    }

    private void loadData() {
        ApiServices.instance.getAttentionTotal().subscribe(new HttpObserver<Result<List<MsgCount>>>() {

            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result<List<MsgCount>> listResult) {
                super.success(listResult);
                List<MsgCount> mList = listResult.getData();
                // Every badge is hidden before the list is applied, so a type the server leaves
                // out of this response shows no badge instead of the count from an earlier load.
                // INVISIBLE keeps each badge's space in the layout, so the rows do not shift when
                // a count appears or disappears.
                like_tv.setVisibility(View.INVISIBLE);
                collect_tv.setVisibility(View.INVISIBLE);
                comment_tv.setVisibility(View.INVISIBLE);
                follow_tv.setVisibility(View.INVISIBLE);
                at_tv.setVisibility(View.INVISIBLE);
                tip_tv.setVisibility(View.INVISIBLE);
                notice_tv.setVisibility(View.INVISIBLE);
                for(MsgCount msgCount : mList){
                    // Each entry updates only the badge for its type: be_vote feeds tip_tv,
                    // be_focus feeds follow_tv and be_publiclist feeds notice_tv, while the others
                    // match by name. A type with no case is ignored, and if a type appears twice
                    // the later entry wins. For example, be_good with 3 shows like_tv with text
                    // "3", while be_comment with 0 sets comment_tv's text to "0" but keeps it
                    // hidden.
                    switch (msgCount.getType()){
                        case "be_good":
                            like_tv.setVisibility(msgCount.getCountValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                            like_tv.setText(String.valueOf(msgCount.getCountValue()));
                            break;
                        case "be_collection":
                            collect_tv.setVisibility(msgCount.getCountValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                            collect_tv.setText(String.valueOf(msgCount.getCountValue()));
                            break;
                        case "be_comment":
                            comment_tv.setVisibility(msgCount.getCountValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                            comment_tv.setText(String.valueOf(msgCount.getCountValue()));
                            break;
                        case "be_focus":
                            follow_tv.setVisibility(msgCount.getCountValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                            follow_tv.setText(String.valueOf(msgCount.getCountValue()));
                            break;
                        case "be_at":
                            at_tv.setVisibility(msgCount.getCountValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                            at_tv.setText(String.valueOf(msgCount.getCountValue()));
                            break;
                        case "be_vote":
                            tip_tv.setVisibility(msgCount.getCountValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                            tip_tv.setText(String.valueOf(msgCount.getCountValue()));
                            break;
                        case "be_publiclist":
                            notice_tv.setVisibility(msgCount.getCountValue() == 0 ? View.INVISIBLE : View.VISIBLE);
                            notice_tv.setText(String.valueOf(msgCount.getCountValue()));
                            break;
                    }
                }

            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }


    /**
     * Each row below opens the notice list for one type. tip_layout maps to Type.VOTE, at_layout
     * to Type.AT and notice_layout to Type.OFFICIAL, matching the badges that loadData fills from
     * be_vote, be_at and be_publiclist.
     */
    @OnClick(R.id.like_layout)
    protected void llLike() {
        UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.LIKE);
    }

    @OnClick(R.id.collect_layout)
    protected void llCollect() {
        UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.COLLECT);
    }

    @OnClick(R.id.comment_layout)
    protected void llComment() {
        UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.COMMENT);
    }

    @OnClick(R.id.follow_layout)
    protected void llFollow() {
        UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.FOLLOW);
    }

    @OnClick(R.id.tip_layout)
    protected void llTp() {
        UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.VOTE);
    }

    @OnClick(R.id.at_layout)
    protected void llMy() {
        UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.AT);
    }

    @OnClick(R.id.notice_layout)
    protected void llNotice() {
        UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.OFFICIAL);
    }
}
