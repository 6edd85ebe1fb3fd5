/*
 * Declares what a card pager must expose: its card count, the card view at a position and a shared
 * maximum elevation.
 */
package com.selvovel.interest.widget.vpage;

import androidx.cardview.widget.CardView;

/**
 * 卡片adapter接口
 */
interface CardAdapter {

    /**
     * 设置最大的阴影范围
     */
    void setMaxElevationFactor(int factor);

    /**
     * @return 最大的阴影范围
     */
    int getMaxElevationFactor();

    /**
     * 获得指定位置的卡片
     */
    CardView getCardViewAt(int position);

    int getCount();
}
