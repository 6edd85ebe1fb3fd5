/*
 * Binds one user work per row, and the row's look depends on the item's media type and on which
 * tab the list shows. The type is read from optionsType, or from resourceType when optionsType is
 * empty, and it picks which of the audio, cover and play-icon areas appear. The edit and active
 * tags appear only for the signed-in user's own items, checked against SPUtils.getUserInfo().
 */
package com.selvovel.interest.module.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserActData;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.StringUtils;

/**
 * 用户作品 数据 adapter
 */
public class UserDataAdapter extends BaseQuickAdapter<UserActData, BaseViewHolder> {

  /**
   * Tab index set by the owner; it defaults to 0. Rows already bound keep their old state until
   * they are bound again.
   */
  private int tabPosition;

  public void setTabPosition(int tabPosition) {
    this.tabPosition = tabPosition;
  }

  public UserDataAdapter() {
    super(R.layout.user_data_item);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, UserActData userActData) {
    // Registers the two tags as child clicks so the adapter's child-click listener receives taps
    // on them.
    baseViewHolder.addOnClickListener(R.id.tag_alive_tv);
    baseViewHolder.addOnClickListener(R.id.tag_edit_iv);

    // setGone shows the view when the flag is true: tab 2 shows the coin count, and every other
    // tab shows the comment count.
    baseViewHolder.setGone(R.id.coins_tv, tabPosition == 2);
    baseViewHolder.setGone(R.id.comment_tv, tabPosition != 2);

    baseViewHolder.setText(R.id.coins_tv, String.valueOf(userActData.getCoins()));
    baseViewHolder.setText(R.id.comment_tv, String.valueOf(userActData.getComments()));
    baseViewHolder.setText(R.id.like_tv, String.valueOf(userActData.getPlayCount()));
    baseViewHolder.setText(R.id.video_time_tv, userActData.getDateCreateShow());
    baseViewHolder.setGone(R.id.video_time_tv, !TextUtils.isEmpty(userActData.getDateCreateShow()));

    // The seek bar is for display only; disabling it stops touches on the row from moving it.
    baseViewHolder.getView(R.id.radio_seek).setEnabled(false);

    String title = userActData.getTitle();
    // All three media areas are hidden first, so a recycled row does not keep the layout of its
    // previous item. The switch then shows only what this type needs, and an unmatched type leaves
    // all three hidden.
    baseViewHolder.setGone(R.id.radio_layout, false);
    baseViewHolder.setGone(R.id.video_layout, false);
    baseViewHolder.setGone(R.id.video_play_iv, false);
    // Example: optionsType "" and resourceType "video" select "video", which shows the cover area
    // and the play icon.
    switch (StringUtils.getStrNoNull(TextUtils.isEmpty(userActData.getOptionsType()) ? userActData.getResourceType() : userActData.getOptionsType())) {
      case "word_and_pic":  //文章
        title = userActData.getTitle();
        // An article with an empty title uses its content as the displayed title instead.
        if (TextUtils.isEmpty(title)) {
          title = userActData.getContent();
        }
        baseViewHolder.setGone(R.id.video_layout, true);
        break;
      case "choice":  //选择题
      case "reurl":   //链接
        baseViewHolder.setGone(R.id.video_layout, true);
        break;
      case "video":   //视频
        baseViewHolder.setGone(R.id.video_layout, true);
        baseViewHolder.setGone(R.id.video_play_iv, true);
        break;
      case "audio":   //音频
        baseViewHolder.setGone(R.id.radio_layout, true);
        break;
    }
    GlideUtils.loadPic(mContext, userActData.getPic(), (ImageView) baseViewHolder.getView(R.id.radio_iv), R.mipmap.ic_literary_radio_bg);
    // The cover falls back to resource when pic is empty; the last four numbers are the rounding
    // arguments passed to GlideUtils.
    GlideUtils.loadRoundedLTAndRTPic(mContext, TextUtils.isEmpty(userActData.getPic()) ? userActData.getResource() : userActData.getPic(), (ImageView) baseViewHolder.getView(R.id.video_cover_iv), 0, 0, 5, 5);

    // setVisible hides with INVISIBLE, so the article block keeps its space when the item has
    // pictures.
    baseViewHolder.setVisible(R.id.article_layout, userActData.getPictures().isEmpty());
    baseViewHolder.setText(R.id.article_title_tv, userActData.getTitle());
    baseViewHolder.setText(R.id.article_content_tv, userActData.getContent());

    baseViewHolder.setText(R.id.video_title_tv, title);
    baseViewHolder.setGone(R.id.tag_edit_iv, tabPosition == 0);
    baseViewHolder.setVisible(R.id.tag_sales_tv, userActData.getSaleType() == 1);
    // The sales tag is visible only for saleType 1; it reads "可售" when canBuy is 1 and "已售"
    // otherwise.
    baseViewHolder.setText(R.id.tag_sales_tv, userActData.getCanBuy() == 1 ? "可售" : "已售");

    // Overrides the tab-0 rule above: the edit icon is hidden for another user's item, or when
    // resourceType is "choice" whatever optionsType says.
    if (!TextUtils.equals(userActData.getUserId(), SPUtils.getUserInfo().getUserId()) || TextUtils.equals(userActData.getResourceType(), "choice")) {
      baseViewHolder.setGone(R.id.tag_edit_iv, false);
    }
    // The active tag shows only when all four conditions hold: own item, tab 0, saleType 1 and
    // isActive 0.
    baseViewHolder.setGone(R.id.tag_alive_tv, TextUtils.equals(userActData.getUserId(), SPUtils.getUserInfo().getUserId()) && tabPosition == 0 && userActData.getSaleType() == 1 && userActData.getIsActive() == 0);
  }
}
