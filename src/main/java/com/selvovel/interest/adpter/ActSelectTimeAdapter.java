/*
 * Lists bookable time slots as checkboxes labelled begin-end, each enabled only when the slot's
 * available flag is 1. Checking a box stores the state on the item, tags the box with that slot's
 * teachers and forwards the event to the listener given to setListener, if any. Because rows are
 * recycled, the old listener is detached before the box is set from the item.
 */
package com.selvovel.interest.adpter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.ActRoomTimeDetail;
import com.selvovel.interest.utils.StringUtils;

public class ActSelectTimeAdapter extends BaseQuickAdapter<ActRoomTimeDetail, BaseViewHolder> {

    private CompoundButton.OnCheckedChangeListener listener;

    public ActSelectTimeAdapter() {
        super(R.layout.act_selest_time_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActRoomTimeDetail item) {
        helper.setText(R.id.cbTime, StringUtils.formatTime(item.getBeginTime()).concat("-")
                .concat(StringUtils.formatTime(item.getEndTime())));
        helper.getView(R.id.cbTime).setEnabled(item.getAvailable()==1);
        // The previous item's listener is removed before the box is set from this item.
        helper.setOnCheckedChangeListener(R.id.cbTime, null);
        helper.setChecked(R.id.cbTime, item.isCheck());

        // The tag lets the outer listener read the slot's teachers through buttonView.getTag()
        // without knowing the position.
        helper.setOnCheckedChangeListener(R.id.cbTime, (buttonView, isChecked) -> {
            buttonView.setTag(item.getTeachers());

            item.setCheck(isChecked);
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });

    }


    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }


}
