/*
 * Lists the sub-topics of a topic, each shown as "# name" with a divider above every row but the
 * first.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.LiteraryType;

import java.util.List;

public class LiteraryPublishTopicContentAapter extends BaseQuickAdapter<LiteraryType.ChildBean, BaseViewHolder> {

    public LiteraryPublishTopicContentAapter(List<LiteraryType.ChildBean> list) {
        super(R.layout.item_literary_publish_topic_content, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiteraryType.ChildBean item) {
        helper.setVisible(R.id.view_diver,helper.getLayoutPosition() > 0);
        helper.setText(R.id.tv_content, String.format("# %s", item.getName()));
    }
}
