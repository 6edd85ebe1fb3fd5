/*
 * Withdrawal form. The text-change and checked-change handlers copy each input into a field as it
 * changes, and confirm sends those fields with userCashSave. initView fetches the capital summary
 * only to show the withdrawable amount as the amount box's hint. A loading indicator runs from the
 * request's start to its completion, and the screen closes after a successful submit.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.user.entity.UserOrderSales;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.ToastUtil;

/**
 * 提现: withdraws part of the sales earnings to an Alipay ("1") or bank ("2") account; the right
 * button lists the past withdrawals.
 */
public class UserCashActivity extends BaseActivity {

    @BindView(R.id.amount_edit)
    protected EditText amount_edit;

    /**
     * Inputs are stored trimmed and start empty, so confirm rejects a form nobody has filled in.
     */
    private String amount = "";
    private String name = "";
    private String account = "";
    /**
     * Starts at "1", so the request uses the Alipay type until alipay_radio reports a change.
     */
    private String accountType = "1";

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserCashActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_cash_activity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("提现");
        UserApiService.instance.userOrderCapitalDetail().subscribe(new HttpObserver<Result<UserOrderSales>>() {
            @Override
            protected void success(Result<UserOrderSales> result) {
                super.success(result);
                amount_edit.setHint("可提现 " + result.getData().getAbleAmount());
            }
        });
    }

    @OnTextChanged(R.id.amount_edit)
    protected void amount(CharSequence s) {
        amount = s.toString().trim();
    }

    @OnTextChanged(R.id.name_edit)
    protected void name(CharSequence s) {
        name = s.toString().trim();
    }

    @OnTextChanged(R.id.account_edit)
    protected void account(CharSequence s) {
        account = s.toString().trim();
    }

    @OnCheckedChanged(R.id.alipay_radio)
    protected void checked(boolean isChecked) {
        // Only alipay_radio is watched; whenever it becomes unchecked, the type is "2".
        accountType = isChecked ? "1" : "2";
    }

    @OnClick(R.id.back_iv)
    protected void onBack() {
        finish();
    }

    @OnClick(R.id.right_tv)
    protected void right() {
        UserCashsActivity.start(activity);
    }

    @OnClick(R.id.confirm_tv)
    protected void confirm() {
        // Only emptiness is checked before the request; because the fields are trimmed, input of
        // only spaces, such as "  ", becomes "" and is rejected.
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请填写提现金额、姓名和账号");
            return;
        }
        UserApiService.instance.userCashSave(amount, name, account, accountType).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                ToastUtil.showToast("提交成功");
                // The screen closes only on success; on error the form stays filled so the user
                // can submit again.
                finish();
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }
}
