/*
 * Shows a user profile screen, either for the signed-in user (no id argument) or for another user
 * whose id was passed through newInstance. The profile is fetched on resume, when the fragment is
 * shown again, and on pull-to-refresh, and showUserInfo renders it: counts, avatar, labels, a
 * picture and a paged banner of rooms. Below it, getTabData loads one page at a time of the
 * selected tab's items into a two-column staggered grid. The fields index and pageSize hold paging
 * state shared by tab switching, refresh and load-more. Header taps open friend lists, chat,
 * editing, or a menu with report and block, and the follow button toggles following on the server.
 */
package com.selvovel.interest.module.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.ActRoomEventRecruitmentZmActivity;
import com.selvovel.interest.activity.ChatActivity;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.activity.MyFriendActivity;
import com.selvovel.interest.activity.PicturesPreviewActivity;
import com.selvovel.interest.activity.SuggestActivity;
import com.selvovel.interest.activity.WebviewActivity;
import com.selvovel.interest.base.BaseFragment;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.entity.UserActData;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleAlbumActity;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCirclePublishActivity;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.module.room.activity.RoomWorkDetailActivity;
import com.selvovel.interest.module.user.activity.UserEditActivity;
import com.selvovel.interest.module.user.activity.UserMsgActivity;
import com.selvovel.interest.module.user.activity.UserNoticeActivity;
import com.selvovel.interest.module.user.adapter.UserDataAdapter;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.module.user.widget.UserLabelHolder;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.CircleImageView;
import com.selvovel.interest.widget.PageIndicatorView;
import com.selvovel.interest.widget.layout.MsgMarkLayout;
import com.selvovel.interest.widget.rdview.RadarData;
import com.selvovel.interest.widget.rdview.RadarView;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * @Description 用户中心
 */
public class UserFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Key under which newInstance stores the profile owner's id and initData reads it back.
     */
    public static String USER_ID = "OTHER_USER_INFO";
    @BindView(R.id.view_info_left)
    protected View view_info_left;
    @BindView(R.id.signature_tv)
    protected TextView signature_tv;
    @BindView(R.id.banner)
    protected ConvenientBanner banner;
    @BindView(R.id.banner_layout)
    protected View banner_layout;
    @BindView(R.id.label_tv)
    protected TextView label_tv;
    @BindView(R.id.city_tv)
    protected TextView city_tv;
    @BindView(R.id.age_tv)
    protected TextView age_tv;

    @BindView(R.id.msgMarkLayout)
    protected MsgMarkLayout msgMarkLayout;
    @BindView(R.id.radarView)
    protected RadarView mRadarView;
    @BindView(R.id.refreshLayout)
    protected ZSmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;
    @BindView(R.id.focus_chat_layout)
    protected View focus_chat_layout;
    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.chat_tv)
    protected TextView chat_tv;
    @BindView(R.id.right_iv)
    protected ImageView right_iv;
    @BindView(R.id.back_iv)
    protected ImageView back_iv;
    @BindView(R.id.indicator)
    protected PageIndicatorView indicator;

    @BindView(R.id.xq_number_tv)
    protected TextView xq_number_tv;

    @BindView(R.id.follow_tv)
    protected TextView follow_tv;
    @BindView(R.id.focus_tv)
    protected TextView focus_tv;
    @BindView(R.id.fans_tv)
    protected TextView fans_tv;
    @BindView(R.id.like_tv)
    protected TextView like_tv;
    @BindView(R.id.header_iv)
    protected CircleImageView header_iv;
    @BindView(R.id.sex_iv)
    protected ImageView sex_iv;
    @BindView(R.id.pic_iv)
    protected ImageView pic_iv;

    /**
     * One-based number of the next page to request. Tab selection and onRefresh reset it to 1, and
     * getTabData's success raises it only when the page held at least one item, so after an empty
     * page the next load-more asks for the same page again.
     */
    private int index = 1;
    private int pageSize = 10;
    /**
     * An empty value means the signed-in user's own profile. initView, showMore, edit, like and
     * showSkillPic branch on that, and getUserId falls back to the stored user's id.
     */
    private String userId = "";
    private String userAvatar = "";
    /**
     * Starts as an empty object and is replaced by the server response in getUserInfo. focus and
     * chat return early if that leaves it null.
     */
    private UserInfo userInfo = new UserInfo();
    private UserDataAdapter adapter = new UserDataAdapter();


    /**
     * Passing a null or empty id gives own-profile mode, because initView and the click handlers
     * test the id with TextUtils.isEmpty.
     */
    public static UserFragment newInstance(String userId){
        UserFragment fragment = new UserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID,userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any exception is logged instead of thrown, for example if refreshLayout has not been bound
     * yet when this is called.
     */
    @Override
    public void autoRefresh() {
        try {
            super.autoRefresh();
            refreshLayout.autoRefresh();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // With no arguments, userId stays empty and the fragment shows the signed-in user.
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
        }
    }

    @Override
    public void initView() {
        // There are three modes. An empty id is the own profile, which shows the message badge. An
        // id equal to the stored user's id is also one's own profile, with a back button and no
        // more-menu icon. Any other id shows the sex icon and the follow/chat bar, and makes the
        // left info view invisible while it keeps its space.
        if (TextUtils.isEmpty(userId)) {
            //如果默认是自己
            msgMarkLayout.setVisibility(View.VISIBLE);
        } else {
            title_tv.setText("");
            back_iv.setVisibility(View.VISIBLE);
            right_iv.setImageResource(R.mipmap.ic_more);
            right_iv.setColorFilter(Color.WHITE);
            if (TextUtils.equals(userId, SPUtils.getUserInfo().getUserId())) {
                right_iv.setVisibility(View.GONE);
            } else {
                sex_iv.setVisibility(View.VISIBLE);
                focus_chat_layout.setVisibility(View.VISIBLE);
                view_info_left.setVisibility(View.INVISIBLE);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting to page 1 makes getTabData's success replace the list instead of
                // appending to it. Reselecting the current tab does nothing.
                index = 1;
                getTabData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        initRecyclerView();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load uses tab 0, which getTabData sends to its default, literary-list branch.
        getTabData(0);
    }

    /**
     * Two staggered columns, an empty-state layout shown when the adapter has no items, and item
     * and child clicks routed back to this fragment.
     */
    private void initRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_data_empty);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()).setEdgeSpace(10));
    }

    //消息
    @OnClick(R.id.msgMarkLayout)
    protected void msgMarkLayout() {
        openActivity(UserMsgActivity.class);
    }

    //关闭
    @OnClick(R.id.back_iv)
    protected void close() {
        getActivity().finish();
    }

    //显示更多
    @OnClick(R.id.right_iv)
    protected void showMore() {
        // In own-profile mode the host is cast to MainActivity to open its menu. Otherwise a
        // bottom dialog offers report and block, with the tvMain entry hidden.
        if (TextUtils.isEmpty(userId)) {
            ((MainActivity) getActivity()).menuOpen();
        } else {
            TipsDialog dialog = TipsDialog.createDialogFromBottom(getActivity(), R.layout.dialog_chat_more);
            dialog.setDimAplha(0.45f).
                    bindClick(R.id.close_iv, null).
                    setVisible(R.id.tvMain, false).
                    bindClick(R.id.tvReport, (v, dialog1) -> SuggestActivity.start(getActivity(), "举报"))
                    .bindClick(R.id.addBlack, (v, dialog1) -> addBlack()).show();
        }
    }

    //关注/取消
    @OnClick(R.id.focus_tv)
    protected void focus() {
        if (userInfo == null) {
            return;
        }
        // 1 when already following. Sending focus ^ 1 asks for the opposite state: a user already
        // followed (1) sends 0, and one not followed (0) sends 1.
        int focus = userInfo.isHasFocus() ? 1 : 0;
        ApiServices.instance.postAddOrRemove(userInfo.getUserId(), focus ^ 1).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                // The button stays disabled until complete, so a second tap cannot send the same
                // toggle while the first request is still running.
                focus_tv.setEnabled(false);
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                // This runs in success, so the local follow flag and the label flip only when the
                // server accepted the change. It flips from the state captured before the
                // request.
                userInfo.setHasFocus(!(focus != 0));
                focus_tv.setText(userInfo.isHasFocus() ? "已关注" : "关注");
            }

            @Override
            protected void complete() {
                super.complete();
                focus_tv.setEnabled(true);
            }
        });
    }

    //聊天
    @OnClick(R.id.chat_tv)
    protected void chat() {
        if (userInfo == null) {
            return;
        }
        // Uses the id from the loaded profile, not the argument, so the chat targets the user
        // whose data is shown.
        ChatActivity.start(activity, userInfo.getUserId());
    }

    //编辑用户
    @OnClick(R.id.header_iv)
    protected void edit() {
        // The own profile opens the editor. For other users the avatar opens full-screen as the
        // only picture, at index 0, and nothing happens until showUserInfo has stored an avatar.
        if (TextUtils.isEmpty(userId)) {
            UserEditActivity.start(getActivity());
        } else {
            //查看大图
            if (TextUtils.isEmpty(userAvatar)) {
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(userAvatar);
            PicturesPreviewActivity.openPicturesPreviewActivity(activity, list, 0, false, -1);
        }
    }

    //关注
    @OnClick(R.id.follow_tv)
    protected void follow() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", MyFriendActivity.Type.FOLLOW);
        // getUserId turns own-profile mode into the stored user's id, so the list screen receives
        // a concrete id in every mode.
        bundle.putString("USER_ID", getUserId());
        openActivity(MyFriendActivity.class, bundle);
    }

    //粉丝
    @OnClick(R.id.fans_tv)
    protected void fans() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", MyFriendActivity.Type.FANS);
        bundle.putString("USER_ID", getUserId());
        openActivity(MyFriendActivity.class, bundle);
    }

    //喜欢
    @OnClick({R.id.like_tv})
    protected void like() {
        // The likes list opens only for one's own profile, whether the id is empty or equals the
        // stored id. On another user's profile the tap does nothing.
        if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, SPUtils.getUserInfo().getUserId())) {
            UserNoticeActivity.open(getActivity(), UserNoticeActivity.Type.LIKE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("UserFragment onHiddenChanged " + hidden);
        // A fragment switched with hide/show does not get onResume, so the profile is fetched
        // again here each time it becomes visible.
        if (!hidden) {
            getUserInfo();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserActData item = (UserActData) adapter.getItem(position);
        // The destination depends on the tab selected now: 0 opens the literary post, 1 the work,
        // 2 the album, and any other position opens an activity detail.
        int tabPositin = tabLayout.getSelectedTabPosition();
        if (tabPositin == 0) {
            //进入文学圈
            LiteraryCircleDetailActity.open(activity, item.getId());
        } else if (tabPositin == 1) {
            //进入精品作品
            RoomWorkDetailActivity.open(activity, item.getId());
        } else if (tabPositin == 2) {
            //进入专辑
            LiteraryCircleAlbumActity.open(activity, item.getId());
        } else {
            //进入活动
            Gson gson = new Gson();
            // Copies fields from UserActData to ActRoomEventRecruitment by serializing to JSON and
            // parsing back, so only fields with matching JSON names carry over. The picture is
            // then set from getPic explicitly.
            ActRoomEventRecruitment recruitment = gson.fromJson(gson.toJson(item), ActRoomEventRecruitment.class);
            recruitment.setPicture(item.getPic());
            Bundle bundle = new Bundle();
            bundle.putSerializable(ActRoomEventRecruitmentZmActivity.ACT_DETAIL, recruitment);
            openActivity(ActRoomEventRecruitmentZmActivity.class, bundle);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserActData item = (UserActData) adapter.getItem(position);
        int tabPositin = tabLayout.getSelectedTabPosition();
        if (tabPositin == 0) {

            // On tab 0, the activate tag opens a confirmation dialog and the edit icon opens the
            // publish screen with this item. Child clicks on other views of tab 0 do nothing.
            if (view.getId() == R.id.tag_alive_tv) {
                //点击激活按钮
                TipsDialog dialog = TipsDialog.createDialog(getActivity(), R.layout.user_literary_activate_dialog);
                dialog.bindClick(R.id.close_iv, (v, dialog1) -> {
                    LogUtils.d("关闭弹窗");
                }).bindClick(R.id.activate_btn, (v, dialog1) -> {
                    LogUtils.d("激活帖子");
                    LiteraryCircleApiService.instance
                            .literaryActivatehPost(String.valueOf(item.getId()))
                            .subscribe(new HttpObserver<Result<Object>>() {
                                @Override
                                protected void start() {
                                    super.start();
                                    showLoading();
                                }

                                @Override
                                protected void success(Result<Object> result) {
                                    super.success(result);
                                    // 更新显示
                                    item.setIsActive(1);
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                protected void complete() {
                                    super.complete();
                                    dismissLoading();
                                }
                            });

                }).show();

            } else if (view.getId() == R.id.tag_edit_iv) {
                //点击编辑
                LiteraryCirclePublishActivity.start(activity, item);
            }
        } else if (tabPositin == 1) {
            //进入精品作品
            RoomWorkDetailActivity.open(activity, item.getId());
        } else if (tabPositin == 2) {
            //进入专辑
            LiteraryCircleAlbumActity.open(activity, item.getId());
        } else {
            //进入活动
            Gson gson = new Gson();
            ActRoomEventRecruitment recruitment = gson.fromJson(gson.toJson(item), ActRoomEventRecruitment.class);
            recruitment.setPicture(item.getPic());
            Bundle bundle = new Bundle();
            bundle.putSerializable(ActRoomEventRecruitmentZmActivity.ACT_DETAIL, recruitment);
            openActivity(ActRoomEventRecruitmentZmActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("UserFragment onResume ");
        // The profile is fetched on every resume, so edits made in other screens show when the
        // user returns.
        getUserInfo();
    }

    private void getUserInfo() {
        // Resolves the effective id the same way getUserId does: the stored user's id when none
        // was passed.
        String userId = TextUtils.isEmpty(UserFragment.this.userId) ? SPUtils.getUserInfo().getUserId() : UserFragment.this.userId;
        UserApiService.instance.getUserInfoById(userId).subscribe(new HttpObserver<Result<UserInfo>>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result<UserInfo> result) {
                super.success(result);
                userInfo = result.getData();
                showUserInfo();
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
        // The unread badge is updated only when the host is MainActivity. The count is read one
        // second later, and any exception, such as the fragment being detached by then, is caught
        // and printed.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        msgMarkLayout.postDelayed(() -> {
            try {
                msgMarkLayout.setUnReadNum(((MainActivity) getActivity()).getMsgCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000);

    }

    /**
     * Position 1 loads works, 2 albums and 3 offline activities; any other position, including 0,
     * loads literary posts. Each request uses the current index and pageSize.
     */
    private void getTabData(final int position) {
        String userId = TextUtils.isEmpty(UserFragment.this.userId) ? SPUtils.getUserInfo().getUserId() : UserFragment.this.userId;
        Observable<Result<List<UserActData>>> observable;
        switch (position) {
            case 1:
                observable = UserApiService.instance.userHomework(index, pageSize, userId);
                break;
            case 2:
                observable = UserApiService.instance.userAlbum(index, pageSize, userId);
                break;
            case 3:
                observable = UserApiService.instance.userOffline(index, pageSize, userId);
                break;
            default:
                observable = UserApiService.instance.userLiterary(index, pageSize, userId);
                break;
        }
        observable.subscribe(new HttpObserver<Result<List<UserActData>>>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result<List<UserActData>> result) {
                super.success(result);
                // The adapter is told the tab before it gets the data, so it renders these items
                // for the tab they belong to.
                adapter.setTabPosition(position);
                List<UserActData> data = result.getData();
                // With pageSize 10, the first page replaces the list and index becomes 2. A
                // load-more then asks for page 2 and appends it. If page 2 returns no items, index
                // stays 2.
                if (index == 1) {
                    adapter.replaceData(data);
                } else {
                    adapter.addData(data);
                }
                if (data.size() > 0) {
                    index++;
                }
            }

            @Override
            protected void complete() {
                // Both indicators are finished because this request may have come from a
                // pull-to-refresh, a load-more, or a tab switch.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoading();
            }
        });
    }

    @OnClick(R.id.pic_iv)
    protected void showSkillPic() {
        // Only the own profile with an empty id opens the share page. Passing one's own id
        // explicitly returns here.
        if (!TextUtils.isEmpty(userId)) {
            return;
        }
        WebviewActivity.open(getActivity(), "我的名片", userInfo.getShareUrl(), true);
    }

    private String getUserId() {
        return TextUtils.isEmpty(userId) ? SPUtils.getUserInfo().getUserId() : userId;
    }

    private void showUserInfo() {
        try {
            // Viewing oneself saves the fresh profile to SPUtils, so the stored copy that other
            // code reads stays current.
            if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, SPUtils.getUserInfo().getUserId())) {
                SPUtils.setUserInfo(userInfo);
            }
            userAvatar = userInfo.getAvatar();
            //设置雷达数据
            mRadarView.setDataList(new ArrayList<RadarData>() {
                {
                    add(new RadarData("", 20d));
                    add(new RadarData("", 40d));
                    add(new RadarData("", 60d));
                    add(new RadarData("", 80d));
                    add(new RadarData("", 100d));
                }
            });

            title_tv.setText(userInfo.getNickname());
            // With no number, the view is removed from its parent instead of hidden. The getParent
            // check means a later pass does not try to remove it a second time.
            if (TextUtils.isEmpty(userInfo.getXqNo())) {
                if (xq_number_tv.getParent() != null) {
                    ((ViewGroup) xq_number_tv.getParent()).removeView(xq_number_tv);
                }
            } else {
                xq_number_tv.setText(String.format("小趣号：%s", userInfo.getXqNo()));
            }

            // Glide's submit().get() blocks, so the bitmap is loaded on a background thread. A
            // failed load returns null, and setImageBitmap(null) leaves the picture view empty.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... voids) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = Glide.with((Activity) activity).asBitmap().load(Constant.checkPicUrl(userInfo.getPic())).submit().get();
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    try {
                        pic_iv.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.execute();
            follow_tv.setText(userInfo.getFocus());
            fans_tv.setText(String.valueOf(userInfo.getFance()));
            like_tv.setText(String.valueOf(userInfo.getBeLike()));
            focus_tv.setText(userInfo.isHasFocus() ? "已关注" : "关注");

            GlideUtils.loadPic(getActivity(), StringUtils.getRealImgPath(userInfo.getAvatar()), header_iv);
            sex_iv.setImageResource(TextUtils.equals(userInfo.getSex(), "male") ? R.mipmap.ic_xingbie_nan : R.mipmap.ic_xingbie_nv);
            signature_tv.setText(StringUtils.getStrNoNull(userInfo.getSignature()));
            // The labels are read by position: 0 label, 1 city, 2 age. A null or shorter list
            // throws here, the exception is caught, and the fields set before it stay filled.
            try {
                List<String> labels = userInfo.getLabels();
                label_tv.setText(labels.get(0));
                city_tv.setText(labels.get(1));
                age_tv.setText(labels.get(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rooms are split into pages of three. For 7 rooms the remainder is 1, so pageCount is
            // 2 + 1 = 3 and the pages are [0..2], [3..5] and [6]. For 6 rooms it is exactly 2
            // pages.
            String[] strings = userInfo.getRooms();
            if (strings == null || strings.length == 0) {
                banner_layout.setVisibility(View.GONE);
            } else {
                banner_layout.setVisibility(View.VISIBLE);
                // 每页三个，分页展示
                int length = strings.length;
                int remainder = length % 3;
                int pageCount = length / 3 + (0 == remainder ? 0 : 1);
                List list = new ArrayList();
                for (int i = 0; i < pageCount; i++) {
                    List subList = new ArrayList();
                    for (int j = 0; j < 3; j++) {
                        int index = 3 * i + j;
                        if (index >= length) {
                            break;
                        }
                        subList.add(strings[index]);
                    }
                    list.add(subList);
                }
                indicator.setIndicatorNum(pageCount);
                // The indicator appears only with more than one page. INVISIBLE keeps its space in
                // the layout.
                indicator.setVisibility(pageCount > 1 ? View.VISIBLE : View.INVISIBLE);
                banner.setPages(new UserLabelHolder(), list);
                banner.setCanLoop(false);
                banner.setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        // Banner pages count from zero, while the indicator is given one-based
                        // positions.
                        indicator.setSelIndex(i + 1);
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int i) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int i, int i1) {

                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Uses the current index, which success already advanced past the last page that returned
        // items.
        getTabData(tabLayout.getSelectedTabPosition());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both the profile and page 1 of the selected tab are reloaded.
        index = 1;
        LogUtils.e("UserFragment onRefresh ");
        getUserInfo();
        getTabData(tabLayout.getSelectedTabPosition());
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment;
    }

    /**
     * Blocks the user whose profile is shown. It is reached only from showMore's non-own-profile
     * menu, and on success it closes the host activity.
     */
    private void addBlack() {
        UserApiService.instance.userBlackAddGet(getUserId()).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                ToastUtil.showToast("已加入黑名单");
                getActivity().finish();
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers autoRefresh, which starts the refresh layout's refresh and so
        // reaches onRefresh.
        if (resultCode == Activity.RESULT_OK) {
            autoRefresh();
        }
    }

    /**
     * Left empty, so the showLoading calls in this fragment show nothing, while dismissLoading
     * still runs the base version.
     */
    @Override
    protected void showLoading() {
    }
}
