/*
 * Shows the list of image addresses passed to the constructor, one per row, each loaded into
 * iv_image through GlideUtils.loadPic with the extra argument 0.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImagesAdapter(List<String> list) {
        super(R.layout.layout_image,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadPic(mContext,item,helper.getView(R.id.iv_image),0);
    }
}
