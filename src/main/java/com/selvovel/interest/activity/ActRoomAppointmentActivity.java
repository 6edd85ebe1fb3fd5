/*
 * Lets the user book time slots in an activity room and pay for them. initView reads display
 * values through getString keys, decodes a JSON date-tab list saved in SPUtils and sets up a
 * three-column grid of time slots. onResume then reloads the slots for the room each time the
 * screen returns. Checking a slot shows its teachers and refreshes the total in tvMoney, which is
 * the sum of the checked slots. pay() collects the checked slot ids and opens a bottom dialog
 * where a coin discount is capped, and a WeChat or Alipay choice hands a PayEntity to
 * PayMethodActivity.
 */
package com.selvovel.interest.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ActSelectTimeAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.ActRoomTimeDetail;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.entity.PlayGroundActAppointRoomList;
import com.selvovel.interest.entity.TeacherDetail;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.DisplayUtils;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.JoinPlayView;

import java.util.ArrayList;
import java.util.List;

public class ActRoomAppointmentActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.rgRoot)
    RadioGroup rgRoot;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ll_user_list)
    JoinPlayView llUserList;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rlTimeSelect)
    RecyclerView rlTimeSelect;

    /**
     * Date tabs decoded from the ACT_TAB_MENU JSON, or an empty list when nothing is stored or
     * parsing throws.
     */
    private List<PlayGroundActAppointRoomList> playGroundActAppointRoomLists;
    ActSelectTimeAdapter actSelectTimeAdapter;

    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_room_appointment;
    }

    /**
     * Room date with every dash removed, set in initView and sent with each time-slot request.
     */
    String openDate = "";

    @Override
    public void initView() {
        top_title_tv.setText(getString(ACT_TITLE));

        String tabMenuStr = SPUtils.getString(ACT_TAB_MENU);
        openDate = getString(ACT_ROOM_DATA);
        openDate = openDate.replaceAll("-", "");
        if (TextUtils.isEmpty(tabMenuStr)) {
            playGroundActAppointRoomLists = new ArrayList<>();
        } else {
            try {
                // The TypeToken lets Gson build a typed list of PlayGroundActAppointRoomList
                // rather than untyped maps; any exception falls back to an empty list.
                playGroundActAppointRoomLists = new Gson().fromJson(tabMenuStr, new TypeToken<List<PlayGroundActAppointRoomList>>() {
                }.getType());
            } catch (Exception e) {
                playGroundActAppointRoomLists = new ArrayList<>();
                e.printStackTrace();
            }
        }
        // Tapping the user row shows loading, fetches a teacher detail and, on success, opens the
        // teacher description dialog.
        llUserList.setUserListener(o -> {
            showLoading();
            getTeacherDetail("");
        });

        actSelectTimeAdapter = new ActSelectTimeAdapter();
        // Each time slot button carries its teachers as its tag
        actSelectTimeAdapter.setListener((button, isCheck) -> {
            // The tag must hold a List of TeachersBean or this cast fails at runtime. The total is
            // recomputed from every checked slot, so it stays correct on both check and uncheck.
            updateUser((List<ActRoomTimeDetail.TeachersBean>) button.getTag());
            tvMoney.setText(String.format("%.2f", getAmount()));
        });
        rlTimeSelect.setAdapter(actSelectTimeAdapter);
        rlTimeSelect.setLayoutManager(new GridLayoutManager(this, 3));
        tvDesc.setText(String.format("开放时间：%s", getString(ACT_RANGE_TIME)));
        tvTitle.setText(getString(ACT_SUB_TITLE));
        GlideUtils.loadPic(this, getString(ACT_PIC), ivBg);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the slots are fetched again and the adapter's
        // data replaced each time.
        super.onResume();
        showLoading();
        getRoomTime(getString(ACT_ROOM_ID));
    }

    /**
     * Sums the amount of each checked slot, e.g. checked slots of 20 and 15 give 35, shown as
     * "35.00"; with none checked it returns 0.
     */
    private float getAmount() {
        float amount = 0;
        for (ActRoomTimeDetail detail : actSelectTimeAdapter.getData()) {
            if (detail.isCheck()) {
                amount += detail.getAmount();
            }
        }
        return amount;
    }

    /**
     * Ids of the checked slots as strings, in adapter order; this list becomes the time ids of the
     * PayEntity.
     */
    private List<String> getSubRoomId() {
        List<String> subRoomIdList = new ArrayList<>();
        for (ActRoomTimeDetail detail : actSelectTimeAdapter.getData()) {
            if (detail.isCheck()) {
                subRoomIdList.add(String.valueOf(detail.getId()));
            }
        }
        return subRoomIdList;
    }

    @OnClick(R.id.tvPay)
    void pay() {
        List<String> subRoomIdList = getSubRoomId();
        // With no slot checked, a toast asks the user to choose a time and no dialog opens.
        if (subRoomIdList != null && subRoomIdList.size() <= 0) {
            ToastUtil.showToast("请选择下单时间");
            return;
        }

        TipsDialog.createDialogFromBottom(this, R.layout.dialog_pay_desc)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindTextChangedListener(R.id.editQb, (charSequence, tipsDialog) -> {
                    EditText etQuCoin = (EditText) tipsDialog.getView(R.id.editQb);
                    String quCoin = etQuCoin.getText().toString();
                    int quCoinNum;

                    if (TextUtils.isEmpty(quCoin)) {
                        quCoinNum = 0;
                    } else {
                        // Text that does not parse as an int counts as above any cap, so it is
                        // clamped below.
                        try {
                            quCoinNum = Integer.parseInt(quCoin);
                        } catch (NumberFormatException e) {
                            quCoinNum = Integer.MAX_VALUE;
                        }
                    }
                    int userQuCoin = SPUtils.getUserInfo().getCoin();
                    double amount = getAmount();
                    // The cap is the lower of the user's coins and half the amount, truncated:
                    // with 35.00 due and 100 coins it is min(100, 17.5) = 17, so typing 20 resets
                    // the field to 17 with the 50% message; with 10 coins the cap is 10 and the
                    // not-enough-coins message shows.
                    int maxQuCoin = (int) Math.min(userQuCoin, amount / 2);
                    if (quCoinNum > maxQuCoin) {
                        String tempStr = String.valueOf(maxQuCoin);
                        etQuCoin.setText(tempStr);
                        etQuCoin.setSelection(tempStr.length());
                        ToastUtil.showToast(userQuCoin == maxQuCoin ? String.format("趣币不足，您只有%d趣币", userQuCoin) : "趣币最多只能抵扣50%");
                        return;
                    }

                    // Each coin takes one unit off the amount: 35.00 due minus 17 coins gives
                    // "18.00", which is stored as the tvAmount tag and shown on both the amount
                    // and pay labels.
                    String payAmount = String.format("%.2f", amount - quCoinNum);
                    tipsDialog.setTag(R.id.tvAmount, payAmount);
                    tipsDialog.setText(R.id.tvAmount, String.format("￥ %s", payAmount));
                    tipsDialog.setText(R.id.tvPay, String.format("立即支付 ￥ %s", payAmount));
                })
                .bindClick(R.id.tvPay, (view, tipsDialog) -> {
                    RadioGroup rgSelect = (RadioGroup) tipsDialog.getView(R.id.rbPay);
                    // Kept in the field so the next pay dialog opens with the same method checked.
                    paySelectId = rgSelect.getCheckedRadioButtonId();
                    PayEntity payEntity = new PayEntity();
                    payEntity.setSubRoomId(getString(ACT_ROOM_ID));
                    payEntity.setTimeIds(subRoomIdList);
                    // A blank or non-numeric coin field leaves the coin count on the PayEntity
                    // unset instead of blocking payment.
                    try {
                        payEntity.setQuCoin(Integer.parseInt(((TextView)tipsDialog.getView(R.id.editQb)).getText().toString().trim()));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // Only the two known buttons start payment; any other checked id, including
                    // none checked, does nothing.
                    switch (paySelectId) {
                        case R.id.rbWx:
                            payEntity.setPayType(PayEntity.PayType.WECHAT);
                            PayMethodActivity.startSpace(this, payEntity);
                            break;
                        case R.id.rbAlipay:
                            payEntity.setPayType(PayEntity.PayType.ALIPAY);
                            PayMethodActivity.startSpace(this, payEntity);
                            break;
                    }
                }).show((dialog, root) -> {
                    // Before any coin input, the dialog starts from the total already formatted in
                    // tvMoney.
                    String amount = tvMoney.getText().toString();
                    dialog.setText(R.id.tvAmount, String.format("￥ %s", amount));
                    dialog.setText(R.id.tvPay, String.format("立即支付 ￥ %s", amount));
                    dialog.setTag(R.id.tvAmount, amount);
                    RadioGroup rgSelect = (RadioGroup) dialog.getView(R.id.rbPay);
                    rgSelect.check(paySelectId);
                    return true;
                });
    }

    private void getRoomTime(String subRoomId) {
        // The room id is passed for both id parameters, along with the dash-free date.
        httpService.getActRoom_time(subRoomId, subRoomId, openDate).subscribe(new HttpObserver<Result<List<ActRoomTimeDetail>>>() {
            @Override
            protected void success(Result<List<ActRoomTimeDetail>> response) {
                super.success(response);
                // Both the success and error paths dismiss the loading shown by the caller.
                dismissLoading();
                actSelectTimeAdapter.replaceData(response.getData());
            }

            @Override
            protected void error(String error) {
                super.error(error);
                dismissLoading();
            }
        });
    }

    private void getTeacherDetail(String teacherId) {
        httpService.getTeacherDetail(teacherId).subscribe(new HttpObserver<Result<TeacherDetail>>() {
            @Override
            protected void success(Result<TeacherDetail> response) {
                super.success(response);
                // Loading is dismissed before the teacher dialog opens.
                dismissLoading();
                TipsDialog.createDialog(ActRoomAppointmentActivity.this, R.layout.dialog_teacher_desc)
                        .bindClick(R.id.close_iv, null)
                        .setDimAplha(0.45f)
                        .show();
            }

            @Override
            protected void error(String error) {
                super.error(error);
                dismissLoading();
            }
        });
    }

    /**
     * Redraws the user row with the checked slot's teachers, names shown.
     */
    private void updateUser(List<ActRoomTimeDetail.TeachersBean> userList) {
        llUserList.setUserIconWidth(35);
        llUserList.setShowName(true);
        llUserList.setUser(userList);
    }

    /**
     * Rebuilds the date tabs from playGroundActAppointRoomLists: old tabs are removed first, each
     * entry becomes a 44dp square radio button, and the first one is checked.
     */
    private void createAppointTab() {
        rgRoot.removeAllViews();
        if (playGroundActAppointRoomLists == null) {
            return;
        }
        int tabWidth = DisplayUtils.dp2px(44);
        int tabHeight = DisplayUtils.dp2px(44);
        int tabSpaceMargin = DisplayUtils.dp2px(10);

        for (int i = 0; i < playGroundActAppointRoomLists.size(); i++) {
            PlayGroundActAppointRoomList data = playGroundActAppointRoomLists.get(i);
            RadioButton radioButton = new RadioButton(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tabWidth, tabHeight);
            rgRoot.addView(radioButton, layoutParams);
            // Only middle tabs get the 10dp left margin: with five tabs, indices 1 and 2 get it,
            // while index 0 and the last two do not.
            if (i > 0 && i < playGroundActAppointRoomLists.size() - 2) {
                layoutParams.leftMargin = tabSpaceMargin;
            }
            radioButton.setBackgroundResource(R.drawable.bg_check_data);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setTextSize(11);
            radioButton.setButtonDrawable(null);
            radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.color_act_data));
            // The data_format string resource is filled with the week and date value, then parsed
            // as HTML.
            radioButton.setText(Html.fromHtml(String.format(getString(R.string.data_format), data.getOpenDateWeek(), data.getOpenDateValue())));
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioButton.setOnClickListener(v -> {

            });
        }
    }

    /**
     * Keys passed to getString to read this screen's title, open-time range, picture, subtitle,
     * room id and room date; ACT_TAB_MENU is read from SPUtils instead.
     */
    public static final String ACT_TITLE = "ACT_TITLE";
    public static final String ACT_RANGE_TIME = "ACT_RANGE_TIME";
    public static final String ACT_PIC = "ACT_PIC";

    public static final String ACT_SUB_TITLE = "ACT_SUB_TITLE";
    public static final String ACT_TAB_MENU = "ACT_TAB_MENU";
    public static final String ACT_ROOM_ID = "ACT_ROOM_ID";
    public static final String ACT_ROOM_DATA = "ACT_ROOM_DATA";

    /**
     * Last chosen payment method, WeChat by default, checked again each time the pay dialog opens.
     */
    int paySelectId = R.id.rbWx;
}
