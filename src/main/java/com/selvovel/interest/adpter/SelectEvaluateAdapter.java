/*
 * Shows Evaluate names as checkboxes in one of two modes. In the normal mode, ticking a box writes
 * back to its item. In the display-only mode every box is checked, coloured and disabled. The mode
 * is read at bind time.
 */
package com.selvovel.interest.adpter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Evaluate;

public class SelectEvaluateAdapter extends BaseQuickAdapter<Evaluate, BaseViewHolder> {

    /**
     * Read on each bind, so changing it after rows are on screen takes effect only when they are
     * bound again.
     */
    private boolean onlyShow = false;

    public SelectEvaluateAdapter() {
        super(R.layout.act_selest_time_item);
    }

    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate item) {
        helper.setText(R.id.cbTime, item.getName());

        if (onlyShow) {
            // Every item shows as checked whatever its stored state, and disabling the box blocks
            // any toggling.
            helper.setChecked(R.id.cbTime, true);
            helper.setTextColor(R.id.cbTime, Color.parseColor("#D68908"));
            helper.getView(R.id.cbTime).setEnabled(false);
        } else {
            // Checking writes back to the item; the box's initial state is set from the
            // item.
            helper.setOnCheckedChangeListener(R.id.cbTime, (buttonView, isChecked) -> {
                item.setCheck(isChecked);
            });
            helper.setChecked(R.id.cbTime, item.isCheck());
        }
    }
}
