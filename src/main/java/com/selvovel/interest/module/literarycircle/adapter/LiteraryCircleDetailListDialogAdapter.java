/*
 * Lists literary-circle entries in a dialog, each with a picture and a count badge for its
 * resources.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.LiteraryCirce;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class LiteraryCircleDetailListDialogAdapter extends BaseQuickAdapter<LiteraryCirce, BaseViewHolder> {
    public LiteraryCircleDetailListDialogAdapter(List<LiteraryCirce> data) {
        super(R.layout.literary_circle_detail_list_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiteraryCirce item) {
        // Any exception while reading the resource list, such as a null list, hides the badge
        // instead of failing the bind.
        try {
            int count = item.getResourceArray().size();
            holder.setText(R.id.count_tv, String.valueOf(count));
            // A count of 0 leaves the badge INVISIBLE, keeping its space.
            holder.setVisible(R.id.count_tv, count > 0);
        } catch (Exception e) {
            holder.setVisible(R.id.count_tv, false);
        }
        // mContext must be a ContextThemeWrapper; the picture is loaded with its base context
        // rather than the wrapper.
        GlideUtils.loadPic(((ContextThemeWrapper) mContext).getBaseContext(), item.getPic(), (ImageView) holder.getView(R.id.pic_iv));
    }
}
