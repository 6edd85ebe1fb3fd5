/*
 * Binds each vote choice of a literary resource to an item_literary_vote row showing only its
 * choice text; the list given to the constructor becomes the adapter's data.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;

import java.util.List;

public class LiteraryVoteAapter extends BaseQuickAdapter<Literary.ResourceDetailBean.ChoiceItemsBean,BaseViewHolder> {

    public LiteraryVoteAapter(List< Literary.ResourceDetailBean.ChoiceItemsBean> data) {
        super(R.layout.item_literary_vote, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Literary.ResourceDetailBean.ChoiceItemsBean bean) {
        helper.setText(R.id.tv_text,bean.getChoiceItem());
    }
}
