/*
 * Lists vote option strings one per row, using the list given to the constructor as the adapter's
 * data.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;

import java.util.List;

public class LiteraryCirclePublishVoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiteraryCirclePublishVoteAdapter(List<String> data) {
        super(R.layout.literary_circle_publish_vote_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_tv, item);
    }
}
