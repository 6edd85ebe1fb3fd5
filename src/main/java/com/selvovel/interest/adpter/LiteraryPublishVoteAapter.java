/*
 * Shows each vote option string as one text row.
 */
package com.selvovel.interest.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

import java.util.List;

public class LiteraryPublishVoteAapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiteraryPublishVoteAapter(List<String> list) {
        super(R.layout.item_literary_vote, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    helper.setText(R.id.tv_text,item);
    }
}
