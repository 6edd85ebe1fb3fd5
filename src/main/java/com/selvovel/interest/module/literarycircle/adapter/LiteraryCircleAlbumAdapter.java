/*
 * Shows literary posts as album items, each with title, play count, comment count, a short time
 * and a picture with rounded corners.
 */
package com.selvovel.interest.module.literarycircle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.TimeUtils;

public class LiteraryCircleAlbumAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {
	public LiteraryCircleAlbumAdapter() {
		// Each item inflates R.layout.literary_circle_album_item; data is supplied later through
		// the base adapter.
		super(R.layout.literary_circle_album_item);
	}

	@Override
	public void convert(BaseViewHolder helper, Literary item) {
		helper.setText(R.id.title_tv, item.getTitle());
		helper.setText(R.id.plays_tv, String.valueOf(item.getPlayCount()));
		helper.setText(R.id.comments_tv, String.valueOf(item.getComments()));
		// Prefers the update time and falls back to creation time when the update time is not
		// positive, e.g. dateUpdate 0 shows dateCreate.
		helper.setText(R.id.date_tv, TimeUtils.getShortTime(item.getDateUpdate() > 0 ? item.getDateUpdate() : item.getDateCreate()));
		GlideUtils.loadRoundedPic(mContext, item.getPic(), (ImageView) helper.getView(R.id.pic_iv), 0, 5);
	}
}
