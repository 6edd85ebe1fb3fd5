/*
 * Lists users in one of four modes chosen by the launching intent: friends, fans, followed users
 * or the blacklist. It builds on a shared list screen base class. initData reads the mode and user
 * id, initView sets the title and header button for that mode, and getObservable picks the
 * matching request for the base class to run. The list is not loaded through loadData; onResume
 * asks for the contacts permission and loads only once it is granted, and permissionDialogShown
 * stops the resume caused by the dialog from asking again. Row taps open a chat or a profile,
 * toggle following, or remove a user from the blacklist.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.MyFriendAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 我的好友
 */

public class MyFriendActivity extends BaseListActivity<Result<List<UserInfo>>> {
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    /**
     * Created at construction, so the permission request can be made from onResume on every return
     * to the screen other than the return from the permission dialog itself.
     */
    RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Set by uploadContact when the contacts permission is not yet granted, so the next onResume,
     * which follows the permission dialog, clears it and skips a second request.
     */
    private boolean permissionDialogShown;

    public enum Type {
        MYFRIEND, FANS, FOLLOW,BLACK
    }

    public static final String PARAM = "param";
    public static final String USER_ID = "USER_ID";
    /**
     * Replaced in initData by the PARAM extra of the intent.
     */
    Type mType = Type.MYFRIEND;
    /**
     * Sent with the fans and follow requests; read from the USER_ID extra.
     */
    String userId="";
    MyFriendAdapter mMyFriendAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    public void initView() {
        super.initView();
        top_title_tv.setText("我的好友");
        ivRight.setImageResource(R.mipmap.ic_literary_friends);
        ivRight.setVisibility(View.VISIBLE);
        // The title defaults to the friend list; only blacklist mode hides the add-friend button
        // and turns on swipe in the adapter.
        switch (mType){
            case FANS:
                top_title_tv.setText("我的粉丝");
                break;
            case FOLLOW:
                top_title_tv.setText("我的关注");
                break;
            case BLACK:
                top_title_tv.setText("黑名单");
                ivRight.setVisibility(View.GONE);
                mMyFriendAdapter.setEnableSwipe(true);
                break;
        }
        // Pull-to-refresh and paging are both off, so the list is reloaded only through
        // uploadContact.
        refreshview.setEnableLoadMore(false);
        refreshview.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        // Mode and user id are read before the base initialisation runs, so later calls such as
        // getObservable use the intent values.
        mType = (Type) getIntent().getSerializableExtra(PARAM);
        userId=getIntent().getStringExtra(USER_ID);
        super.initData();
    }

    // Loading is started from onResume once the contacts permission result is known
    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume right after the permission dialog is skipped, because the request's own
        // callback already loads the list when permission is granted.
        if (permissionDialogShown) {
            permissionDialogShown = false;
            return;
        }
        uploadContact();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        mMyFriendAdapter = new MyFriendAdapter();
        return mMyFriendAdapter;
    }

    @Override
    protected Observable getObservable() {
        // Clears any loading indicator before returning the request; for example mode FANS returns
        // USER_FANS with userId, and an unmatched mode falls back to the friend list.
        dismissLoading();
        switch (mType) {
            case MYFRIEND:
                return httpService.myFriendList();
            case FANS:
                return httpService.USER_FANS(userId);
            case FOLLOW:
                return httpService.USER_FOCUS(userId);
            case BLACK:
                return httpService.USER_BLACK_LIST();
            default:
                return httpService.myFriendList();
        }
    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    private void uploadContact() {
        // The request emits true at once if the permission is already granted, so the flag stays
        // false and the list loads straight away; if the permission is denied nothing is loaded.
        permissionDialogShown = !rxPermissions.isGranted(Manifest.permission.READ_CONTACTS);
        rxPermissions
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(b -> {
                    if (b) {
                        showLoading();
                        // Calls the base loadData directly because this class overrides it with an
                        // empty method.
                        MyFriendActivity.super.loadData();
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // The row's user is taken from the adapter list by position.
        UserInfo userInfo = mMyFriendAdapter.getData().get(i);
        if (view.getId() == R.id.iv_header) {
            UserActivity.start(activity, userInfo.getUserId());
        } else if (view.getId() == R.id.tv_del) {
            USER_BLACK_REMOVE(userInfo);
        } else if (view.getId() == R.id.rlItem) {
            onItemClick(adapter, view, i);
        } else{
            like(userInfo);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Bundle bundle = new Bundle();
        // The tapped row's user goes to the chat screen under the key "PARAM".
        bundle.putSerializable("PARAM", (UserInfo) this.adapter.getData().get(i));
        openActivity(ChatActivity.class, bundle);
    }

    protected void like(UserInfo data) {
        if (data != null) {
            showLoading();
            // Sends 0 when the user is already followed and 1 when not, so hasFocus true sends 0;
            // on success the local flag is flipped and the list is redrawn, not reloaded.
            httpService
                    .postAddOrRemove(data.getUserId(), data.isHasFocus() ? 0 : 1)
                    .subscribe(new HttpObserver<Result>() {
                        @Override
                        protected void success(Result result) {
                            super.success(result);
                            MyFriendActivity.this.dismissLoading();
                            data.setHasFocus(!data.isHasFocus());
                            MyFriendActivity.this.adapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void error(String msg) {
                            super.error(msg);
                            MyFriendActivity.this.dismissLoading();
                            ToastUtil.showToast(msg);
                        }
                    });
        }
    }

    protected void USER_BLACK_REMOVE(UserInfo userInfo) {
        httpService.USER_BLACK_REMOVE(userInfo.getUserId()).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result result) {
                super.success(result);
                MyFriendActivity.this.dismissLoading();
                ToastUtil.showToast("操作成功");
                // After a removal the whole list is reloaded through the permission path, which
                // loads at once since the permission is already granted.
                MyFriendActivity.this.uploadContact();
            }

            @Override
            protected void error(String msg) {
                super.error(msg);
                ToastUtil.showToast(msg);
            }
        });
    }

    @OnClick(R.id.right_iv)
    protected void addFriend() {
        openActivity(AddFriendActivity.class);
    }


    @Override
    protected Collection getData(Result<List<UserInfo>> result) {
        // Hands the result's user list to the base class as the rows to show.
        return result.getData();
    }
}
