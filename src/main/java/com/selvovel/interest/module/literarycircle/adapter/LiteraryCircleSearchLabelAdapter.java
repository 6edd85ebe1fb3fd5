/*
 * Shows label search results as text only: the title after a hash sign and the work count followed
 * by a participation suffix. This is the same text as the label list rows, without the picture.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;

public class LiteraryCircleSearchLabelAdapter extends BaseQuickAdapter<LiteraryCircleLabelListBean, BaseViewHolder> {

    public LiteraryCircleSearchLabelAdapter() {
        super(R.layout.literary_circle_search_label_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiteraryCircleLabelListBean bean) {
        holder.setText(R.id.title_tv, String.format("#%s", bean.getTitle()));
        holder.setText(R.id.count_tv, String.format("%s参与", bean.getWorkCount()));
    }
}
