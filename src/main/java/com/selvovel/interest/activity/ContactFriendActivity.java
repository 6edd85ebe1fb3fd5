/*
 * Shows the phone contacts that the server matches to accounts, and lets the user follow one, send
 * a friend request, open a profile, or filter the list by nickname. Nothing loads until
 * READ_CONTACTS is granted: uploadContact then calls the base class's loadData. getObservable
 * builds that request from every device contact, and getData pulls the user list out of the reply.
 * The sure search handler shares the data and searchResult lists and swaps the adapter's contents
 * between the full list and the filtered one.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ContactFriendAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.ContactBean;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.model.ContactModel;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AppContactUtil;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PhoneSystemUtil;
import com.selvovel.interest.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContactFriendActivity extends BaseListActivity<Result<List<UserInfo>>> {
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.top_title_layout)
    LinearLayout top_title_layout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    ContactFriendAdapter mContactFriendAdapter;
    /**
     * Built with this activity at construction and used only by uploadContact to ask for
     * READ_CONTACTS.
     */
    RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_friend;
    }

    @Override
    public void initView() {
        super.initView();
        top_title_tv.setText("通讯录好友");
        // The whole list comes from one contact upload, so pull-to-refresh and paging are both
        // turned off.
        refreshview.setEnableLoadMore(false);
        refreshview.setEnableRefresh(false);
        // If the permission is denied nothing is requested and the list stays empty.
        uploadContact();
    }

    /**
     * Left empty so that a plain call to loadData starts no request; only uploadContact reaches
     * the base class's version, and only after the permission is granted.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        mContactFriendAdapter = new ContactFriendAdapter();
        return mContactFriendAdapter;
    }

    @Override
    protected Observable getObservable() {
        // Reads every contact on each call. READ_CONTACTS has already been granted by the time
        // uploadContact triggers this.
        List<ContactBean> allContact = AppContactUtil.getAllContact(this);
        //上传通讯录
        LogUtils.d(new Gson().toJson(allContact));
        ContactModel model = new ContactModel();
        model.setContacts(allContact);
        return httpService.userFriendList(model);
    }

    @Override
    protected Collection getData(Result<List<UserInfo>> listResult) {
        // The list in the reply is what the adapter shows.
        return listResult.getData();
    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    private void uploadContact() {
        rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        showLoading();
                        // Calls the base class directly because this class's own loadData does
                        // nothing.
                        super.loadData();
                    }
                });
    }

    @OnEditorAction(R.id.edit_search)
    boolean sure(TextView v, int actionId, KeyEvent event) {
        // Handles both the keyboard's search action and a hardware Enter key-down. For keyboard
        // actions the event can be null, so it is checked first.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            PhoneSystemUtil.hideSoftKeyboard(this);
            final String trim = editSearch.getText().toString();
            // data keeps a snapshot of the full list, taken from the adapter on the first search
            // after it was last cleared. Later searches therefore filter the full list, not the
            // list already on screen. For example, 10 users, a search for "an" shows 3, and a
            // following search for "li" still scans all 10.
            if (data.size() <= 0) {
                data.addAll(mContactFriendAdapter.getData());
            }
            searchResult.clear();
            for (UserInfo userInfo : data) {
                // A case-sensitive substring match on the nickname; an empty query matches every
                // user.
                if (userInfo.getNickname().contains(trim)) {
                    searchResult.add(userInfo);
                }
            }
            mContactFriendAdapter.replaceData(searchResult);
            // An empty query puts the full list back and clears the snapshot, so the next search
            // takes a fresh copy from the adapter.
            if (TextUtils.isEmpty(trim)) {
                mContactFriendAdapter.replaceData(data);
                data.clear();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list currently shown, which may be the filtered one.
        UserInfo data = mContactFriendAdapter.getData().get(position);
        like(data);
        // A single child click both toggles follow and sends a friend request for the same user.
        addFriend(data.getUserId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserInfo data = mContactFriendAdapter.getData().get(position);
        UserActivity.start(this, data.getUserId());
    }

    /**
     * 关注/取消关注
     */
    protected void like(UserInfo data) {
        if (data != null) {
            showLoading();
            // 按钮操作，1=关注，0=取消关注
            int action = 1;
            // The action is chosen from the current state: a user already followed gets 0
            // (unfollow), any other user gets 1.
            if (data.isHasFocus()) {
                action = 0;
            }

            httpService.postAddOrRemove(data.getUserId(), action).subscribe(new HttpObserver<Result>() {
                @Override
                protected void success(Result result) {
                    super.success(result);
                    dismissLoading();
                    // The local flag flips only after the server accepts the change, and then the
                    // whole list is redrawn.
                    data.setHasFocus(!data.isHasFocus());
                    adapter.notifyDataSetChanged();
                }

                @Override
                protected void error(String text) {
                    super.error(text);
                    dismissLoading();
                    ToastUtil.showToast(text);
                }
            });

        }
    }

    private void addFriend(String friendUserId) {
        // Success is silent and no loading indicator is shown; only a failure produces a toast.
        httpService.addFriend(friendUserId).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result result) {
                super.success(result);
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
            }
        });
    }

    /**
     * Reused by every search and cleared before each refill.
     */
    private List<UserInfo> searchResult = new ArrayList<>();
    private List<UserInfo> data = new ArrayList<>();
}
