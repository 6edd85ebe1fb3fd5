/*
 * Shows Literary search results with title, content, a short time, and the item's labels joined
 * into one line.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.utils.TimeUtils;

public class LiteraryCircleSearchLiteraryAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {

    public LiteraryCircleSearchLiteraryAdapter() {
        super(R.layout.literary_circle_search_literary_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Literary item) {

        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.content_tv, item.getContent());
        // Uses the update time when it is positive and otherwise the creation time, so an item
        // with update time 0 shows when it was created.
        helper.setText(R.id.time_tv, TimeUtils.getShortTime(item.getDateUpdate() > 0 ?
                item.getDateUpdate() : item.getDateCreate()));

        String labelStr = "";
        for(LiteraryCircleLabelListBean labelListBean : item.getLiteraryCircleLabelRespList()) {
            // Labels "a" and "b" give "#a #b " with a trailing space. No labels leave the string
            // empty and the label view hidden.
            labelStr = labelStr + "#" + labelListBean.getTitle() + " ";
        }
        helper.setText(R.id.label_tv, labelStr);
        helper.setGone(R.id.label_tv, !TextUtils.isEmpty(labelStr));
    }
}
