/*
 * Declares an adapter over ActType items whose row binding is empty, so no item data is written to
 * the row view.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.entity.ActType;

public class ActTypeAdapter extends BaseQuickAdapter<ActType, BaseViewHolder> {
    public ActTypeAdapter() {
        super(-1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActType item) {

    }
}
