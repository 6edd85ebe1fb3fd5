/*
 * Shows the goods entry of a literary-circle post: an image, a title, a price and a multi-line
 * info text. The constructor inflates the layout into this view and binds the four views. showData
 * then fills them from a Literary object.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.utils.GlideUtils;

public class LiteraryCircleOrderGoodsLayout extends RelativeLayout {

    @BindView(R.id.goods_image_iv)
    protected ImageView goods_image_iv;
    @BindView(R.id.goods_title_tv)
    protected TextView goods_title_tv;
    @BindView(R.id.goods_info_tv)
    protected TextView goods_info_tv;
    @BindView(R.id.goods_price_tv)
    protected TextView goods_price_tv;
    
    public LiteraryCircleOrderGoodsLayout(Context context) {
        this(context, null);
    }

    public LiteraryCircleOrderGoodsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiteraryCircleOrderGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.literary_circle_order_goods_layout, this));
    }

    public void showData(Literary data) {
        Activity activity = null;
        // Uses the context as an Activity. When that cast throws, it unwraps one ContextWrapper
        // level and uses that base context instead.
        try {
            activity = (Activity) getContext();
        }catch (Exception e) {
            e.printStackTrace();
            activity = (Activity) ((ContextWrapper) getContext()).getBaseContext();
        }

        goods_title_tv.setText(data.getTitle());
        goods_price_tv.setText(data.getPrice());
        GlideUtils.loadRoundedPic(activity, data.getPic(), goods_image_iv, 0, 5);
        // The info text puts material, size and shipping origin on their own lines, then repeats
        // the price on the last line.
        goods_info_tv.setText(String.format("材质：%s\n尺寸：%s\n发货地:%s\n%s", 
                data.getMaterial(), data.getSize(), data.getShipments(), data.getPrice()));
    }
}
