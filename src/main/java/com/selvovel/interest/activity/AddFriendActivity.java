/*
 * Screen for finding users to follow or befriend. A search box sends its text to the server, and
 * the returned users fill a list. Three shortcut rows open other ways to add friends and a
 * shareable card page. Tapping a row's child view toggles the follow state of that user and also
 * sends a friend request; tapping the row itself opens the user's profile. Network calls go
 * through httpService with HttpObserver callbacks, and the loading indicator is shown before each
 * follow or search request and dismissed in both its success and error callbacks.
 */
package com.selvovel.interest.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.RecommendFriendAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.PhoneSystemUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;

import java.util.List;

/**
 * Registers itself as both click listeners of the adapter, so row taps and child taps arrive in
 * the two callbacks near the end of the class.
 */
public class AddFriendActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rlList)
    RecyclerView rlList;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.edit_search)
    EditText edit_search;
    RecommendFriendAdapter adapter;

    @Override
    public void initView() {
        top_title_tv.setText("添加好友");
        // The adapter starts empty; rows appear only after a search succeeds and replaceData swaps
        // them in.
        adapter = new RecommendFriendAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        rlList.setAdapter(adapter);
        rlList.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick(R.id.back_iv)
    void back() {
        finish();
    }

    @OnClick(R.id.llFace)
    void face() {
        openActivity(FaceFriendActivity.class);
    }

    @OnClick(R.id.llNativeContact)
    void contact() {
        openActivity(ContactFriendActivity.class);
    }

    @OnClick(R.id.llShare)
    void share() { //我的名片
        // Loads the share URL kept in the locally stored user info; SPUtils.getUserInfo() must
        // return a user here, or calling getShareUrl on null throws.
        WebviewActivity.open(getActivity(),"我的名片", SPUtils.getUserInfo().getShareUrl(),true);
    }


    /**
     * Flips the follow state of one user on the server and mirrors the flip locally only after
     * success; a null user does nothing. Example: a user with hasFocus true is sent type 0, and on
     * success hasFocus becomes false and the whole list redraws so the row shows the new state.
     */
    protected void like(UserInfo data) {
        if (data != null) {
            showLoading();
            boolean hasFocus = data.isHasFocus();
            // 0 removes the follow, 1 adds it
            int type = hasFocus ? 0 : 1;
            httpService.postAddOrRemove(data.getUserId(), type)
                    .subscribe(new HttpObserver<Result>() {
                        @Override
                        protected void success(Result result) {
                            super.success(result);
                            dismissLoading();
                            data.setHasFocus(!data.isHasFocus());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void error(String message) {
                            super.error(message);
                            dismissLoading();
                            ToastUtil.showToast(message);
                        }
                    });
        }
    }


    /**
     * Sends a friend request for the given id without a loading indicator; success needs no UI
     * change, and a failure is only reported as a toast.
     */
    private void addFriend(String userId) {
        httpService.addFriend(userId).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result result) {
                super.success(result);
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);
            }
        });
    }

    @OnEditorAction(R.id.edit_search)
    boolean sure(TextView v, int actionId, KeyEvent keyEvent) {
        // Reacts to the keyboard's search action, or to an Enter key only on its down event, so a
        // hardware Enter that delivers both down and up starts one search, not two. Returning true
        // consumes the event; other actions return false so the text field handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
            PhoneSystemUtil.hideSoftKeyboard(this);
            SEARCH_FOR_ADD();
            return true;
        }
        return false;
    }

    /**
     * Searches with the raw text of the box, which may be empty; on success the whole list is
     * replaced with the results rather than appended to.
     */
    protected void SEARCH_FOR_ADD() {
        showLoading();
        httpService.SEARCH_FOR_ADD(edit_search.getText().toString()).subscribe(new HttpObserver<Result<List<UserInfo>>>() {
            @Override
            protected void success(Result<List<UserInfo>> result) {
                super.success(result);
                dismissLoading();

                adapter.replaceData(result.getData());
            }

            @Override
            protected void error(String message) {
                super.error(message);
                dismissLoading();
                ToastUtil.showToast(message);
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the activity's own adapter field, which is the same adapter this
        // listener was registered on in initView.
        UserInfo item = (UserInfo) this.adapter.getData().get(position);
        // Both requests go out at once and independently; neither waits for the other's result.
        like(item);
        addFriend(item.getUserId());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap opens that user's profile by user id.
        UserActivity.start(this, ((UserInfo) this.adapter.getData().get(position)).getUserId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }
}
