/*
 * Shows a literary-circle post's labels as a list of hashtag texts.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;

import java.util.List;

public class LiteraryCircleDetailLabelAdapter extends BaseQuickAdapter<LiteraryCircleLabelListBean, BaseViewHolder> {
    public LiteraryCircleDetailLabelAdapter(List<LiteraryCircleLabelListBean> data) {
        super(R.layout.literary_circle_detail_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiteraryCircleLabelListBean item) {
        // The title is prefixed with "#", so "Poetry" shows as "#Poetry".
        holder.setText(R.id.text_tv, "#" + item.getTitle());
    }
}
