/*
 * Colors of the my-location marker, written by implementations into an SDK style object.
 */
package com.selvovel.interest.utils.map.base.view;

public interface IMapLocationStyle {

    // 设置定位图标边界的颜色
    void setStrokeColor(int color);

    // 设置定位图标填充的颜色
    void setFillColor(int color);


}
