/*
 * Binds each Literary item in a follow list row by handing the whole item to two custom layouts
 * inside the row, one for detail content and one for the check area. The adapter sets no text or
 * images itself, and the check layout also gets a fixed context string.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.layout.LiteraryCircleDetailChecksLayout;
import com.selvovel.interest.module.literarycircle.layout.LiteraryCircleDetailContentLayout;

public class LiteraryCircleFollowAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {

    public LiteraryCircleFollowAdapter() {
        super(R.layout.literary_circle_follow_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Literary item) {

        ((LiteraryCircleDetailContentLayout) helper.getView(R.id.detail_content_layout)).showData(item);

        ((LiteraryCircleDetailChecksLayout) helper.getView(R.id.check_layout)).showData(item, "literary_circle");
    }

}
