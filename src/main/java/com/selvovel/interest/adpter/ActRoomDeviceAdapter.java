/*
 * Shows each device as one HTML-styled line: the equipment name in one color, two non-breaking
 * spaces, then the amount in parentheses in a second color, e.g. name Ball with amount 3 renders
 * as Ball  (3).
 */
package com.selvovel.interest.adpter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Device;

public class ActRoomDeviceAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    public ActRoomDeviceAdapter() {
        super(R.layout.item_device_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {
        helper.setText(R.id.tvDevice, Html.fromHtml(
                String.format("<font color=%s>%s</font>&nbsp;&nbsp;<font color=%s>(%d)</font>", "#333333", item.getEquipment(), "#D68908", item.getAmount())));
    }
}
