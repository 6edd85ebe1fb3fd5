/*
 * Renders one withdrawal record per row: time, account-type icon, account, amount and status text.
 */
package com.selvovel.interest.module.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.user.entity.UserCash;

import java.text.SimpleDateFormat;

/**
 * 提现记录adapter
 */
public class UserCashsAdapter extends BaseQuickAdapter<UserCash, BaseViewHolder> {

  public UserCashsAdapter() {
    super(R.layout.user_cashs_item);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, UserCash userCash) {
    // Shows the update time when it is greater than 0 and otherwise falls back to the creation
    // time; for example, dateUpdate 0 shows dateCreate. The pattern puts the date and the time on
    // two lines.
    baseViewHolder.setText(R.id.time_tv, new SimpleDateFormat("yyyy-MM-dd \nHH:mm:ss").format(userCash.getDateUpdate() > 0 ? userCash.getDateUpdate() : userCash.getDateCreate()));
    // Only account type "1" gets the user_cash_alipay icon; any other string, including null, gets
    // the bank icon.
    baseViewHolder.setImageResource(R.id.type_iv, TextUtils.equals(userCash.getAccountType(), "1") ? R.mipmap.user_cash_alipay : R.mipmap.user_cash_bank);
    baseViewHolder.setText(R.id.account_tv, userCash.getAccount());
    baseViewHolder.setText(R.id.amount_tv, userCash.getAmount());
    baseViewHolder.setText(R.id.status_tv, userCash.getStatus());
  }
}
