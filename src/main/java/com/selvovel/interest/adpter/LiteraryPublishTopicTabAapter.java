/*
 * Shows the topic categories as tabs with a name and rounded background picture. An underline is
 * shown only on the tab at the selected offset.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.LiteraryType;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryPublishTopicTabAapter extends BaseQuickAdapter<LiteraryType, BaseViewHolder> {

    /**
     * -1 marks no tab as selected.
     */
    private int offset = -1;

    public LiteraryPublishTopicTabAapter(List<LiteraryType> list) {
        super(R.layout.item_literary_publish_topic_tab, list);
    }

    /**
     * Refreshes all rows so the old tab loses its underline and the new one gains it.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiteraryType item) {
        helper.setText(R.id.tv_text, item.getName());
        helper.setVisible(R.id.view_line, helper.getLayoutPosition() == offset);
        GlideUtils.loadRoundedPic(mContext, item.getPic(),
                helper.getView(R.id.iv_bg), 0, 4);
    }
}
