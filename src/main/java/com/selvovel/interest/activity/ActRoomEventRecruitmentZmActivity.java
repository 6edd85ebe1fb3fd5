/*
 * Shows one offline recruitment in detail: level and type tags, title, scrollable description, an
 * image banner and the list of recruitment positions. The entity either comes serialized under
 * ACT_DETAIL or is fetched using the id under ACT_DETAIL_ID. In both cases showData fills the
 * views and then requests the positions. Tapping a position opens one of three things: the current
 * user's own activity page, a confirm-and-sign flow for an empty slot, or another user's profile.
 * A successful sign reloads the positions.
 */
package com.selvovel.interest.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.entity.RecruitmentPosition;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideImageLoader;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.widget.JoinPlayView;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.List;

/**
 * @description : 线下招募详情
 */
public class ActRoomEventRecruitmentZmActivity extends BaseActivity{
    @BindView(R.id.back_iv)
    protected ImageView ivBack;
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.right_iv)
    protected ImageView ivRight;
    @BindView(R.id.jpy)
    protected JoinPlayView<RecruitmentPosition> jpy;
    @BindView(R.id.banner)
    protected Banner banner;
    @BindView(R.id.tvLevel)
    protected TextView tvLevel;
    @BindView(R.id.tvType)
    protected TextView tvType;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvDesc)
    protected TextView tvDesc;
    
    private String id;
    private ActRoomEventRecruitment actRoomEventRecruitment;
    /**
     * Intent extra keys: ACT_DETAIL holds a Serializable ActRoomEventRecruitment and ACT_DETAIL_ID
     * holds its id string.
     */
    public static String ACT_DETAIL = "ACT_DETAIL";
    public static String ACT_DETAIL_ID = "ACT_DETAIL_ID";
    
    public static void start(Context mContext,String id) {
        start(mContext,id,null);
    }
    
    /**
     * actDetail is the entity as JSON text. When it is present, Gson parses it and the result is
     * attached, so the screen can skip its network load. A null or empty actDetail attaches only
     * the id.
     */
    public static void start(Context mContext,String id,String actDetail) {
        Intent intent = new Intent(mContext, ActRoomEventRecruitmentZmActivity.class);
        intent.putExtra(ACT_DETAIL_ID, id);
        if(!TextUtils.isEmpty(actDetail)) {
            intent.putExtra(ACT_DETAIL, (Serializable) new Gson().fromJson(actDetail,ActRoomEventRecruitment.class));
        }
        mContext.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        Tag = "线下招募详情页";
    }

    @Override
    public void initView() {
        top_title_tv.setText("线下招募");
        Intent intent = getIntent();
        id = intent.getStringExtra(ACT_DETAIL_ID);
        // Null when the screen was started with only an id, which sends initView down the loadData
        // path.
        actRoomEventRecruitment = (ActRoomEventRecruitment) intent.getSerializableExtra(ACT_DETAIL);
        jpy.setUserListener((JoinPlayView.OnUserClickListener<RecruitmentPosition>) item -> {
            String userId = item.getUserId();

            // This check runs first, so a slot held by the current user opens their own activity
            // list instead of a profile, before the empty-slot check is reached.
            if(TextUtils.equals(SPUtils.getUserInfo().getUserId(),userId)) {
                MyActivityActivity.start(activity,1);
                return;
            }
            if(TextUtils.isEmpty(userId)) {//报名按钮回调
                // The left button has no handler, and only the right one calls sign for this slot.
                TipsDialog.createDialog(getActivity(), R.layout.tip_normal)
                        .setVisible(R.id.rlContainer, true)
                        .setCanceledOnTouchOutside(true)
                        .setText(R.id.tvContent, "请您确定是否有时间参加本次活动，如爽约会降低您的信用度")
                        .bindClick(R.id.tvLeft, null)
                        .bindClick(R.id.tvRight, (view, dialog) ->{ sign(item);})
                        .show();
            }else{//查看用户主页
                UserActivity.start(activity,userId);
            }
        });
        if(actRoomEventRecruitment == null) {
            loadData();
        }else {
            showData();
        }
    }
    
    /**
     * Fetches the entity by id, showing the loading view when the request starts and hiding it on
     * complete. Only a successful result stores the entity and calls showData.
     */
    public void loadData() {
        ApiServices.instance.getZHAOMUDesc(id)
                .subscribe(new HttpObserver<Result<ActRoomEventRecruitment>>(){
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result<ActRoomEventRecruitment> result) {
                        super.success(result);
                        actRoomEventRecruitment = result.getData();
                        showData();
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });
    }
    
    /**
     * Needs actRoomEventRecruitment to be set. An empty level or type hides its tag. The share
     * icon becomes visible only here, once there is data to share. Ends by requesting the
     * positions, using the entity id turned into a string.
     */
    private void showData() {
        tvLevel.setText(actRoomEventRecruitment.getLevel());
        tvType.setText(actRoomEventRecruitment.getType());
        tvLevel.setVisibility(TextUtils.isEmpty(actRoomEventRecruitment.getLevel())?View.GONE:View.VISIBLE);
        tvType.setVisibility(TextUtils.isEmpty(actRoomEventRecruitment.getType())?View.GONE:View.VISIBLE);
        tvTitle.setText(actRoomEventRecruitment.getTitle());
        tvDesc.setText(actRoomEventRecruitment.getDescr());
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        ivRight.setVisibility(View.VISIBLE);
        showBaner();
        getPosition(String.valueOf(actRoomEventRecruitment.getId()));
    }
    
    /**
     * 轮播图
     */
    private void showBaner() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(actRoomEventRecruitment.getImages());
        //关闭自动轮播
        banner.isAutoPlay(false);
        //启动
        banner.start();
    }


    /**
     * Signs the current user up for the tapped slot by posting the activity id and that slot's
     * position. On success the position list is fetched again, so the join view shows the updated
     * slots.
     */
    private void sign(RecruitmentPosition item) {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("offlineActId", actRoomEventRecruitment.getId());
        requestBody.addProperty("position", item.getPosition());
        ApiServices.instance.getRecruitListSign(requestBody)
                .subscribe(new HttpObserver<Result>(){
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        getPosition(String.valueOf(actRoomEventRecruitment.getId()));
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });
    }

    @OnClick(R.id.back_iv)
    protected void back(){
        finish();
    }

    @OnClick(R.id.right_iv)
    protected void share(){
        // Covers taps on the share icon that come before any entity has been loaded.
        if(actRoomEventRecruitment == null) return;
        ShareUtil.share(activity, actRoomEventRecruitment.getTitle(),actRoomEventRecruitment.getDescr(),actRoomEventRecruitment.getShareLink(), Constant.checkResoureUrl(actRoomEventRecruitment.getPicture()));
    }


    /**
     * On each success it sets the same display options on the join view and then hands it the
     * returned list. showData calls it, and so does each successful sign.
     */
    public void getPosition(String offlineActId) {
        ApiServices.instance.getRecruitList(offlineActId)
                .subscribe(new HttpObserver<Result<List<RecruitmentPosition>>>(){
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result<List<RecruitmentPosition>> result) {
                        super.success(result);
                        jpy.setUserIconWidth(35);
                        jpy.setShowName(true);
                        jpy.setDefaultIconBg(R.mipmap.add_position);
                        jpy.setOnlyShowLine(true);
                        jpy.setShowDelFlag(true);
                        jpy.setUser(result.getData());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_event_recruitment_party_zm;
    }


}
