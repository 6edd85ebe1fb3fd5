/*
 * Drives a weekly check-in and task-reward screen: on start it fetches a CheckIn summary, then
 * fills the coin total, the streak count and seven task rows, each showing progress against a
 * target next to a claim button. Clicking a button sends either the daily check-in or a reward
 * claim for one CheckInType, then calls initCheckIn again, so every successful action redraws the
 * whole screen from fresh server data. The loading indicator is shown by whichever step starts a
 * request and hidden by the refresh callbacks or by an error. The top bar is restyled in initView,
 * and its right icon opens an explanatory dialog.
 */
package com.selvovel.interest.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.CheckIn;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;

public class CheckInActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.right_iv)
    ImageView ivRight;

    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.top_title_layout)
    LinearLayout top_title_layout;


    /**
     * Holds the total coin balance from CheckIn.getTotalCoin(); tvCheckDay holds the cumulative
     * check-in count.
     */
    @BindView(R.id.tvDb)
    TextView tvDb;
    @BindView(R.id.tvCheckDay)
    TextView tvCheckDay;
    @BindView(R.id.tvCheckIn)
    TextView tvCheckIn;
    /**
     * tvCheckOne to tvCheckSeven each show one task's progress as "count/target". The tvCheckIn
     * field with the same number is that task's claim button.
     */
    @BindView(R.id.tvCheckOne)
    TextView tvCheckOne;
    @BindView(R.id.tvCheckTwo)
    TextView tvCheckTwo;
    @BindView(R.id.tvCheckThree)
    TextView tvCheckThree;
    @BindView(R.id.tvCheckFour)
    TextView tvCheckFour;
    @BindView(R.id.tvCheckFive)
    TextView tvCheckFive;
    @BindView(R.id.tvCheckSix)
    TextView tvCheckSix;
    @BindView(R.id.tvCheckSeven)
    TextView tvCheckSeven;
    @BindView(R.id.tvCheckInOne)
    TextView tvCheckInOne;
    @BindView(R.id.tvCheckInTwo)
    TextView tvCheckInTwo;
    @BindView(R.id.tvCheckInThree)
    TextView tvCheckInThree;
    @BindView(R.id.tvCheckInFour)
    TextView tvCheckInFour;
    @BindView(R.id.tvCheckInFive)
    TextView tvCheckInFive;
    @BindView(R.id.tvCheckInSix)
    TextView tvCheckInSix;
    @BindView(R.id.tvCheckInSeven)
    TextView tvCheckInSeven;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in;
    }


    @Override
    public void initView() {
        // The indicator stays up until one of initCheckIn's callbacks calls dismissLoading.
        showLoading();

        initCheckIn();

        top_title_layout.setBackgroundResource(R.color.transparent);
        ivBack.setImageResource(R.mipmap.ic_back_white);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_check_info);
        top_title_tv.setText("每日签到");
        top_title_tv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Requests the current check-in and task state and rewrites every counter, label and enabled
     * flag from it. checkIn and fetchTaskCoin call it again after they succeed, so nothing on the
     * screen is updated locally.
     */
    private void initCheckIn() {
        httpService.initCheckIn()
                .subscribe(new HttpObserver<Result<CheckIn>>() {
                    @Override
                    protected void success(Result<CheckIn> result) {
                        // Reads the payload before running the base success handling, and
                        // dereferences it with no null check.
                        CheckIn data = result.getData();
                        super.success(result);
                        dismissLoading();

                        // Once today's check-in is recorded, the button is disabled and shows the
                        // done label, so check() cannot send a second check-in from it.
                        tvCheckIn.setEnabled(!data.isTodayCheckIn());
                        tvCheckIn.setText(data.isTodayCheckIn() ? "已签到" : "立即签到");
                        tvDb.setText(String.valueOf(data.getTotalCoin()));
                        tvCheckDay.setText(String.format("已累计签到%d天", data.getTotalCheckInCount()));


                        // Shows progress as HTML with the count coloured: for example, 2 uploads
                        // of a target of 3 gives "2/3" in #333333, while 3 of 3 turns the 3 to
                        // #2E725F. Html.fromHtml turns the font tag into styled text.
                        tvCheckOne.setText(Html.fromHtml(String.format("<font color=%s>%d</font>/%d", data.getWeekHomeworkUploadCount() >= data.getTargetWeekHomeworkUploadCount() ? "#2E725F" : "#333333"
                                , data.getWeekHomeworkUploadCount(), data.getTargetWeekHomeworkUploadCount())));
                        tvCheckInOne.setText(data.isCoinWeekHomeworkUploadCount() ? "已领取" : "领取");
                        // Enabled only when the count has reached the target and the reward is not
                        // yet claimed: 3/3 unclaimed is clickable, 2/3 is not, and 3/3 claimed is
                        // not. The same rule repeats for each of the rows below.
                        tvCheckInOne.setEnabled(data.getWeekHomeworkUploadCount() >= data.getTargetWeekHomeworkUploadCount() && !data.isCoinWeekHomeworkUploadCount());


                        tvCheckTwo.setText(Html.fromHtml(String.format("<font color=%s>%d</font>/%d", data.getWenyiCircleUploadCount() >= data.getTargetWenyiCircleUploadCount() ? "#2E725F" : "#333333"
                                , data.getWenyiCircleUploadCount(), data.getTargetWenyiCircleUploadCount())));
                        tvCheckInTwo.setText(data.isCoinWenyiCircleUploadCount() ? "已领取" : "领取1币");
                        tvCheckInTwo.setEnabled(data.getWenyiCircleUploadCount() >= data.getTargetWenyiCircleUploadCount() && !data.isCoinWenyiCircleUploadCount());

                        tvCheckThree.setText(Html.fromHtml(String.format("<font color=%s>%d</font>/%d", data.getCommentCount() >= data.getTargetCommentCount() ? "#2E725F" : "#333333"
                                , data.getCommentCount(), data.getTargetCommentCount())));
                        tvCheckInThree.setText(data.isCoinCommentCount() ? "已领取" : "领取1币");
                        tvCheckInThree.setEnabled(data.getCommentCount() >= data.getTargetCommentCount() && !data.isCoinCommentCount());

                        tvCheckFour.setText(Html.fromHtml(String.format("<font color=%s>%d</font>/%d", data.getToGoodCount() >= data.getTargetToGoodCount() ? "#2E725F" : "#333333"
                                , data.getToGoodCount(), data.getTargetToGoodCount())));
                        tvCheckInFour.setText(data.isCoinToGoodCount() ? "已领取" : "领取1币");
                        tvCheckInFour.setEnabled(data.getToGoodCount() >= data.getTargetToGoodCount() && !data.isCoinToGoodCount());

                        tvCheckFive.setText(Html.fromHtml(String.format("<font color=%s>%d</font>/%d", data.getBeGoodCount() >= data.getTargetBeGoodCount() ? "#2E725F" : "#333333"
                                , data.getBeGoodCount(), data.getTargetBeGoodCount())));
                        tvCheckInFive.setText(data.isCoinBeGoodCount() ? "已领取" : "领取1币");
                        tvCheckInFive.setEnabled(data.getBeGoodCount() >= data.getTargetBeGoodCount() && !data.isCoinBeGoodCount());

                        // The sixth row tracks the weekly check-in count, and check() claims it
                        // with TASK_CHECK_IN.
                        tvCheckSix.setText(Html.fromHtml(String.format("<font color=%s>%d</font>/%d", data.getWeekCheckInCount() >= data.getTargetWeekCheckInCount() ? "#2E725F" : "#333333"
                                , data.getWeekCheckInCount(), data.getTargetWeekCheckInCount())));
                        tvCheckInSix.setText(data.isCoinWeekCheckInCount() ? "已领取" : "领取1币");
                        tvCheckInSix.setEnabled(data.getWeekCheckInCount() >= data.getTargetWeekCheckInCount() && !data.isCoinWeekCheckInCount());

                        tvCheckSeven.setText(Html.fromHtml(String.format("<font color=%s>%d</font>/%d", data.getShareHomework() >= data.getTargetShareHomework() ? "#2E725F" : "#333333"
                                , data.getShareHomework(), data.getTargetShareHomework())));
                        tvCheckInSeven.setText(data.isCoinShareHomework() ? "已领取" : "领取1币");
                        tvCheckInSeven.setEnabled(data.getShareHomework() >= data.getTargetShareHomework() && !data.isCoinShareHomework());
                    }

                    @Override
                    protected void error(String msg) {
                        // Hides the loading indicator. Unlike checkIn and fetchTaskCoin, this
                        // handler shows no toast here.
                        super.error(msg);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends today's check-in. On success it shows a toast and refreshes, and it leaves the loading
     * indicator for that refresh to hide.
     */
    private void checkIn() {
        showLoading();
        httpService.checkIn()
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        ToastUtil.showToast(StringUtils.getStrNoNull("签到成功"));
                        initCheckIn();
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Routes every claim button, the check-in button and goH5 through one handler keyed on the
     * clicked view's id. Buttons disabled by initCheckIn do not reach it through clicks.
     */
    @OnClick({R.id.tvCheckIn, R.id.tvCheckInOne, R.id.tvCheckInTwo, R.id.tvCheckInThree, R.id.tvCheckInFour, R.id.tvCheckInFive, R.id.tvCheckInSix, R.id.tvCheckInSeven, R.id.goH5})
    public void check(View view) {
        switch (view.getId()) {
            case R.id.tvCheckIn:
                checkIn();
                break;
            case R.id.tvCheckInOne:
                // The button order does not follow the enum order; each case names the task whose
                // progress is shown in the matching row.
                fetchTaskCoin(CheckInType.TASK_HOMEWORK_UPLOAD);
                break;
            case R.id.tvCheckInTwo:
                fetchTaskCoin(CheckInType.TASK_WENYI_CIRCLE_PUBLISH);
                break;
            case R.id.tvCheckInThree:
                fetchTaskCoin(CheckInType.TASK_COMMENT);
                break;
            case R.id.tvCheckInFour:
                fetchTaskCoin(CheckInType.TASK_LIKES);
                break;
            case R.id.tvCheckInFive:
                fetchTaskCoin(CheckInType.TASK_BE_LIKES);
                break;
            case R.id.tvCheckInSix:
                fetchTaskCoin(CheckInType.TASK_CHECK_IN);
                break;
            case R.id.tvCheckInSeven:
                fetchTaskCoin(CheckInType.TASK_HOMEWORK_SHARE);
                break;
            case R.id.goH5:
                SPUtils.getUserInfo();
                // Opens the in-app web view on the user's share URL, read from SPUtils's stored
                // user info.
                WebviewActivity.open(getActivity(), "我的名片", SPUtils.getUserInfo().getShareUrl(), true);
                break;
        }
    }

    /**
     * Claims one task's coins. type.name() sends the enum constant's exact spelling, so the claim
     * request depends on those names.
     */
    private void fetchTaskCoin(CheckInType type) {
        showLoading();
        httpService.fetchTaskCoin(type.name())
                .subscribe(new HttpObserver<Result<CheckIn>>() {
                    @Override
                    protected void success(Result<CheckIn> result) {
                        super.success(result);
                        // The toast shows the server's message rather than fixed text; then the
                        // refresh redraws the claim button.
                        ToastUtil.showToast(result.getMessage());
                        initCheckIn();
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @OnClick(R.id.right_iv)
    void info() {
        // Builds a one-button tips dialog that hides rlContainer, shows tvSure, and closes on an
        // outside touch, explaining what the coins are for.
        TipsDialog.createDialog(getActivity(), R.layout.tip_normal)
                .setVisible(R.id.rlContainer, false)
                .setVisible(R.id.tvSure, true)
                .setCanceledOnTouchOutside(true)
                .setText(R.id.tvTitle, "每周进步一点点")
                .setText(R.id.tvContent, "完成每周任务可获得趣币奖励。趣币用于抵扣所有类型的消费，当前与人民币比例为1：1.（每次抵扣不得超过当前订单的50%）")
                .bindClick(R.id.tvSure, null)
                .show();
    }

    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }


    /**
     * Task identifiers for reward claims. Only name() is used, so the declaration order has no
     * effect, but renaming a constant changes the value sent.
     */
    public enum CheckInType {
        TASK_CHECK_IN,
        TASK_HOMEWORK_UPLOAD,
        TASK_WENYI_CIRCLE_PUBLISH,
        TASK_COMMENT,
        TASK_LIKES,
        TASK_BE_LIKES,
        TASK_HOMEWORK_SHARE
    }


}
