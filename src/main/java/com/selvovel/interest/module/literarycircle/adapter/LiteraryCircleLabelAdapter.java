/*
 * Renders a label list row: the title after a hash sign, the work count followed by a
 * participation suffix, and a picture with rounded corners loaded through the image helper.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.utils.GlideUtils;

public class LiteraryCircleLabelAdapter extends BaseQuickAdapter<LiteraryCircleLabelListBean, BaseViewHolder> {

    public LiteraryCircleLabelAdapter() {
        super(R.layout.literary_circle_label_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiteraryCircleLabelListBean bean) {
        holder.setText(R.id.title_tv, String.format("#%s", bean.getTitle()));
        // The %s format takes any count type, so a count of 12 shows as 12 followed by the suffix.
        holder.setText(R.id.count_tv, String.format("%s参与", bean.getWorkCount()));

        GlideUtils.loadRoundedPic(mContext, bean.getPic(), (ImageView) holder.getView(R.id.pic_iv),
                0, 4);
    }
}
