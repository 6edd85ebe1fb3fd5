/*
 * Order confirmation screen for a literary-circle item. It receives the item through the launching
 * Intent, loads the user's first saved address, and keeps the count, the coins to spend and the
 * totals in step as the two edit fields change. count() and qb() store new values and call
 * amount(), which recomputes the totals. When the coins exceed the allowed cap, amount() instead
 * rewrites the coin field, which calls qb() again. pay() builds a PayEntity from the address,
 * count, coins, remark and chosen pay option and hands it to PayMethodActivity. A PaySuccessEvent
 * on RxBus closes the screen, and an address picked in UserAddressActivity comes back through
 * onActivityResult.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.PayMethodActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.entity.event.PaySuccessEvent;
import com.selvovel.interest.module.literarycircle.layout.LiteraryCircleOrderGoodsLayout;
import com.selvovel.interest.module.user.activity.UserAddressActivity;
import com.selvovel.interest.module.user.entity.UserAddress;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.rxbus.RxBus;

import java.util.List;

import rx.functions.Action1;

public class LiteraryCircleOrderActivity extends BaseActivity {
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.name_phone_tv)
    protected TextView name_phone_tv;
    @BindView(R.id.address_tv)
    protected TextView address_tv;
    @BindView(R.id.goods_layout)
    protected LiteraryCircleOrderGoodsLayout goods_layout;
    @BindView(R.id.goods_count_edit)
    protected EditText goods_count_edit;
    @BindView(R.id.qb_all_tv)
    protected TextView qb_all_tv;
    @BindView(R.id.qb_edit)
    protected EditText qb_edit;
    @BindView(R.id.transport_tv)
    protected EditText transport_tv;
    @BindView(R.id.remark_tv)
    protected EditText remark_tv;

    @BindView(R.id.goods_all_count_tv)
    protected TextView goods_all_count_tv;
    @BindView(R.id.goods_all_price_tv)
    protected TextView goods_all_price_tv;
    @BindView(R.id.pay_alipay_iv)
    protected ImageView payAlipayIv;
    @BindView(R.id.pay_wechat_iv)
    protected ImageView payWechatIv;
    @BindView(R.id.protrol_layout)
    protected LinearLayout protrolLayout;
    @BindView(R.id.all_pay_tv)
    protected TextView all_pay_tv;
    @BindView(R.id.qb_tv)
    protected TextView qb_tv;

    /**
     * Starts as an empty object so showAddress and pay can read it before any address loads; pay
     * refuses to go on while its id is empty.
     */
    private UserAddress address = new UserAddress();

    /**
     * The item being ordered, read from the launching Intent; amount() parses its price on every
     * recompute.
     */
    private Literary data;

    /**
     * Item count, 1 by default, kept in step with goods_count_edit by count().
     */
    private int count = 1;
    /**
     * User's coin balance as read once in initData, used for the label and the hint.
     */
    private int coin;
    /**
     * Coins currently entered to spend; amount() may clamp the field, which feeds back into this
     * value through qb().
     */
    private int qb;

    @OnClick(R.id.back_iv)
    protected void back() {
        finish();
    }

    @OnClick(R.id.user_layout)
    protected void user() {
        // Opens the address picker with request code 10000; the chosen address returns through
        // onActivityResult, which does not check the code.
        UserAddressActivity.start(activity, 10000);
    }

    /**
     * Entry point for this screen; the item travels as the extra "data" and is read back with
     * getSerializableExtra, so it must be Serializable.
     */
    public static void start(Context context, Literary data) {
        Intent intent = new Intent(context, LiteraryCircleOrderActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Balance is read once here for the labels; amount() re-reads it from SPUtils each time,
        // so the cap follows the stored value even if it changes later.
        coin = SPUtils.getUserInfo().getCoin();
        data = (Literary) getIntent().getSerializableExtra("data");

        // bindToLifecycle ends the subscription with the activity; while it lives, any
        // PaySuccessEvent closes the screen through back().
        RxBus.getInstance().toObservable(PaySuccessEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<PaySuccessEvent>() {
                    @Override
                    public void call(PaySuccessEvent event) {
                        back();
                    }
                });

        // First totals for count 1 and zero coins; must come after data is set, since amount()
        // parses its price, and it writes to views, so they must already be bound.
        amount();
    }

    @Override
    public void initView() {
        top_title_tv.setText("确认订单");
        // Both fields are display-only for the user, but count() still runs when the code sets the
        // count text.
        goods_count_edit.setEnabled(false);
        transport_tv.setEnabled(false);

        qb_all_tv.setText(String.valueOf(coin));
        goods_layout.showData(data);

        // Hint shows the allowed range, e.g. a balance of 50 gives "1-50"; with no coins it shows
        // "0".
        qb_edit.setHint(coin > 0 ? String.format("%d-%d", 1, coin) : "0");

        // Clicking the default option runs alipay() through its listener so the check marks match
        // paySelectId from the start.
        findViewById(paySelectId).performClick();

        //获取默认地址
        UserApiService.instance.addressListGet(1, 1)
                .subscribe(new HttpObserver<Result<List<UserAddress>>>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result<List<UserAddress>> result) {
                        super.success(result);
                        // Takes the first address of a one-item page; an empty page (none saved yet)
                        // leaves the address unset.
                        if (result.getData().isEmpty()) return;
                        address = result.getData().get(0);
                        showAddress();
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });
    }

    private void showAddress() {
        // Same province, city, area, detail format as the address string sent in pay().
        name_phone_tv.setText(String.format("%s %s", address.getName(), address.getPhone()));
        address_tv.setText(String.format("%s %s %s %s", address.getProvince(), address.getCity(), address.getArea(), address.getDetail()));
    }

    @OnTextChanged(R.id.goods_count_edit)
    protected void count(CharSequence s) {
        String trim = s.toString().trim();
        // The count field is never left empty: clearing it writes "1", which re-enters this method
        // with that value.
        if (TextUtils.isEmpty(trim)) {
            goods_count_edit.setText("1");
            return;
        }

        //显示商品数量
        goods_all_count_tv.setText(trim);

        // Expects digits; an unchanged value stops here so amount() runs only on a real change.
        int _count = Integer.parseInt(trim);
        if (count == _count) return;
        count = _count;
        amount();
    }

    @OnTextChanged(R.id.qb_edit)
    protected void qb(CharSequence s) {
        String trim = s.toString().trim();
        int _qb;
        try {
            _qb = TextUtils.isEmpty(trim) ? 0 : Integer.parseInt(trim);
        } catch (NumberFormatException e) {
            // Text that does not parse as an int counts as above any cap, so it is clamped.
            _qb = Integer.MAX_VALUE;
        }
        // Same early exit as count(); it also ends the re-entry started when amount() clamps the
        // field.
        if (qb == _qb) return;
        qb = _qb;
        amount();
    }

    /**
     * Coins may cover at most half the total and never more than the balance. Example: price
     * "30.00", count 2 gives 60.0, half is 30.0, and with 100 coins can_use_qb is 30. Entering 50
     * rewrites the field to "30" and shows the 50% message. The rewrite calls qb() with 30, which
     * calls amount() again and this time shows 30 coins, total 60.00 and pay 30.00. With only 10
     * coins the cap is 10 and the balance message shows instead.
     */
    private void amount() {
        double all_price = Double.parseDouble(data.getPrice());
        int self_qb = SPUtils.getUserInfo().getCoin();
        double real_all_price = all_price * count;
        // Math.min here yields a double and the cast truncates: price 9.99 with count 1 gives
        // 4.995, so 4 coins.
        int can_use_qb = (int) Math.min(self_qb, real_all_price / 2);
        if (qb > can_use_qb) {
            //提示可用  -- 限制使用
            String max_qb = String.valueOf(can_use_qb);
            qb_edit.setText(max_qb);
            // Keeps the cursor at the end of the rewritten number.
            qb_edit.setSelection(max_qb.length());
            // The message depends on whether the balance or the half-price limit set the cap; when
            // both are equal, the balance message is chosen.
            ToastUtil.showToast(self_qb == can_use_qb ? String.format("趣币不足，您只有%d趣币", self_qb) : "趣币最多只能抵扣50%");
        } else {
            qb_tv.setText(String.valueOf(qb));
            // Each coin takes one unit off the price in this subtraction.
            all_pay_tv.setText(String.format("%.2f", real_all_price - qb));
            goods_all_price_tv.setText(String.format("%.2f", real_all_price));
        }
    }

    //-----------------------------------------------------------------------   支付支出   -----------------------------------------------------------------------

    private int paySelectId = R.id.pay_alipay_layout;

    @OnClick(R.id.pay_alipay_layout)
    protected void alipay() {
        // Each option handler stores its row id for pay() and shows only its own check mark.
        paySelectId = R.id.pay_alipay_layout;
        payAlipayIv.setVisibility(View.VISIBLE);
        payWechatIv.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.pay_wechat_layout)
    protected void wechat() {
        paySelectId = R.id.pay_wechat_layout;
        payAlipayIv.setVisibility(View.INVISIBLE);
        payWechatIv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.protrol_layout)
    protected void protrol() {
        // Tapping the protrol row closes the screen, like back().
        finish();
    }

    //-----------------------------------------------------------------------   提交支付信息   -----------------------------------------------------------------------

    @OnClick(R.id.pay_commit_tv)
    protected void pay() {
        // TextUtils.isEmpty also treats a null id as empty, so the initial empty address blocks
        // payment until one loads or is picked.
        if (TextUtils.isEmpty(address.getId())) {
            ToastUtil.showToast("请选择收货地址");
            return;
        }

        PayEntity entity = new PayEntity();
        entity.setLiteraryCircleId(String.valueOf(data.getId()));
        entity.setNumber(String.valueOf(count));
        entity.setQuCoin(qb);
        entity.setName(address.getName());
        entity.setPhone(address.getPhone());
        // Address is flattened to one string in the format showAddress uses.
        entity.setAddress(String.format("%s %s %s %s", address.getProvince(), address.getCity(), address.getArea(), address.getDetail()));
        entity.setRemark(remark_tv.getText().toString().trim());

        // Only the two option ids are handled; the two branches differ only in the pay type set.
        switch (paySelectId) {
            case R.id.pay_alipay_layout:
                entity.setPayType(PayEntity.PayType.ALIPAY);
                PayMethodActivity.startLiterary(activity, entity);
                break;
            case R.id.pay_wechat_layout:
                entity.setPayType(PayEntity.PayType.WECHAT);
                PayMethodActivity.startLiterary(activity, entity);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If data is null, the call throws before address is assigned, the exception is logged and
        // the previous address stays on screen.
        try {
            address = (UserAddress) data.getSerializableExtra("address");
            showAddress();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_order_activity;
    }
}
