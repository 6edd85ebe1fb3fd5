/*
 * Assigns the four goods views of LiteraryCircleOrderGoodsLayout from a source root and clears
 * them on unbind; no click handlers are bound.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryCircleOrderGoodsLayout_ViewBinding implements Unbinder {
  private LiteraryCircleOrderGoodsLayout target;

  /**
   * Searches for the views under the layout itself.
   */
  public LiteraryCircleOrderGoodsLayout_ViewBinding(LiteraryCircleOrderGoodsLayout target) {
    this(target, target);
  }

  public LiteraryCircleOrderGoodsLayout_ViewBinding(LiteraryCircleOrderGoodsLayout target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted description when the id is missing or has another view
    // type.
    target.goods_image_iv = Utils.findRequiredViewAsType(source, R.id.goods_image_iv, "field 'goods_image_iv'", ImageView.class);
    target.goods_title_tv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goods_title_tv'", TextView.class);
    target.goods_info_tv = Utils.findRequiredViewAsType(source, R.id.goods_info_tv, "field 'goods_info_tv'", TextView.class);
    target.goods_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goods_price_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiteraryCircleOrderGoodsLayout target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_image_iv = null;
    target.goods_title_tv = null;
    target.goods_info_tv = null;
    target.goods_price_tv = null;
  }
}
