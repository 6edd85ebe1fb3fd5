/*
 * Fills each address row with name, phone, a joined address line and a default-status marker.
 */
package com.selvovel.interest.module.user.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.user.entity.UserAddress;

/**
 * 地址列表
 */
public class UserAddressAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {

  public UserAddressAdapter() {
    super(R.layout.user_address_item);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, UserAddress userAddress) {
    // Registers edit and remove as child clicks, so the adapter's child-click listener can tell
    // which button was tapped on which row.
    baseViewHolder.addOnClickListener(R.id.edit_tv);
    baseViewHolder.addOnClickListener(R.id.remove_tv);

    baseViewHolder.setText(R.id.name_tv, userAddress.getName());
    baseViewHolder.setText(R.id.phone_tv, userAddress.getPhone());
    // Joins province, city, area and detail with single spaces; String.format prints a null part
    // as the text "null".
    baseViewHolder.setText(R.id.address_tv, String.format("%s %s %s %s", userAddress.getProvince(),
      userAddress.getCity(), userAddress.getArea(), userAddress.getDetail()));

    // Status 0 gives #999999 text and the normal icon; any other value, such as 1, gives #5C8982
    // text and the selected icon. Both are set on every bind because rows are reused.
    baseViewHolder.setTextColor(R.id.status_tv, Color.parseColor(userAddress.getStatus() == 0 ? "#999999" : "#5C8982"));
    baseViewHolder.setImageResource(R.id.status_iv, userAddress.getStatus() == 0 ? R.mipmap.user_address_item_default_normal : R.mipmap.user_address_item_default_select);
  }
}
