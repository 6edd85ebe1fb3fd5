/*
 * Shows review tags as checkboxes in a two-column grid. In display-only mode every tag is drawn
 * checked, tinted and disabled. Otherwise a click flips that tag's check flag and clears the other
 * tag in the same row, then rebinds every tag.
 */
package com.selvovel.interest.module.user.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Evaluate;
import com.selvovel.interest.utils.LogUtils;

public class UserOrderEvaluateAdapter extends BaseQuickAdapter<Evaluate, BaseViewHolder> {
    /**
     * Chooses display-only rendering. It takes effect on the next bind.
     */
    private boolean onlyShow = false;

    public UserOrderEvaluateAdapter() {
        super(R.layout.user_order_evaluate_item);
    }

    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluate item) {
        helper.setText(R.id.checkbox, item.getName());
        if (onlyShow) {
            helper.setChecked(R.id.checkbox, true);
            helper.setTextColor(R.id.checkbox, Color.parseColor("#D68908"));
            helper.getView(R.id.checkbox).setEnabled(false);
        } else {
            helper.setChecked(R.id.checkbox, item.isCheck());
            helper.getView(R.id.checkbox).setOnClickListener((v) -> {
                try {
                    item.setCheck(!item.isCheck());
                    // items in the same row of the two-column grid exclude each other
                    int position = helper.getLayoutPosition();
                    // Even positions pair with the next one and odd with the previous one, e.g. 4
                    // ↔ 5. A last tag at an even position has no partner, so the index goes out of
                    // range, the throw is caught, and its own toggle stays.
                    int position_ = position % 2 == 0 ? position + 1 : position - 1;
                    LogUtils.d("position:" + position_);
                    mData.get(position_).setCheck(false);
                } catch (Exception e) {
                    LogUtils.e(e);
                } finally {
                    // Runs even after the caught exception, so the checkboxes always redraw.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
