/*
 * Binds a user's collected items: comment and like counts, creation time, and a media area chosen
 * by the item's type. The type string comes from optionsType, or from resourceType when that is
 * empty, and is mapped to an option number. The option decides which of the video block, video
 * background and audio layout show, and whether body content replaces the title as the text. The
 * picture and text are then applied to the shared picture and title views.
 */
package com.selvovel.interest.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserActData;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

public class MyCollectAdapter extends BaseQuickAdapter<UserActData, BaseViewHolder> {

    public MyCollectAdapter() {
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserActData item) {
        helper.setText(R.id.tv_comment, String.valueOf(item.getComments()));
        helper.setText(R.id.tv_comment, String.valueOf(item.getComments()));
        helper.setText(R.id.tv_like, String.valueOf(item.getLikes()));
        helper.setText(R.id.tvTime, String.valueOf(item.getDateCreateShow()));
        // The time view is hidden when its display string is empty.
        helper.setGone(R.id.tvTime, !TextUtils.isEmpty(item.getDateCreateShow()));

        String desc = item.getTitle();
        // All three media views start hidden on each bind so recycled rows drop the previous
        // item's layout.
        helper.setGone(R.id.layout_radio, false);//语音
        helper.setGone(R.id.rlVideo, false);//视频
        helper.setGone(R.id.ivVideoBg, false);

        String image = item.getPic();
        int option = 0;
        // getResourceType() reads an empty type as word_and_pic, so the switch never sees null.
        String optionsType = TextUtils.isEmpty(item.getOptionsType()) ? item.getResourceType(): item.getOptionsType();
        // Strings not listed map to -1, which matches no case below, so every media view stays
        // hidden while picture and title are still set.
        switch (optionsType) {
            case "word_and_pic":
                option = 0;
                break;
            case "choice":
                option = 1;
                break;
            case "reurl":
                option = 2;
                break;
            case "video":
                option = 3;
                break;
            case "audio":
                option = 4;
                break;
            default:
                option = -1;
                break;
        }

        switch (option) {
            case 0:
                String img = item.getPic();
                String content = item.getContent();
                // For word_and_pic the body content replaces the title, falling back to the title
                // when the content is empty.
                desc = TextUtils.isEmpty(content) ? item.getTitle() : content;
                image = TextUtils.isEmpty(img) ? item.getPic() : img;

                helper.setGone(R.id.rlVideo, true);
                break;

            case 1:
                helper.setGone(R.id.rlVideo, true);
                break;

            case 2:
                helper.setGone(R.id.rlVideo, true);
                break;
            case 3:
                // Video also shows the background overlay on top of the shared picture block.
                helper.setGone(R.id.rlVideo, true);
                helper.setGone(R.id.ivVideoBg, true);
                break;
            case 4:
                // Audio shows only the radio layout; the video block stays hidden.
                helper.setGone(R.id.layout_radio, true);
                break;
        }

        // Picture and text are applied for every option, including -1.
        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(image), (ImageView) helper.getView(R.id.iv_video_bg));
        helper.setText(R.id.tv_video_title, desc);
    }
}
