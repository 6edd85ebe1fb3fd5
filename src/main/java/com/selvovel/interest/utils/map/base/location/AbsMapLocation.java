/*
 * Base for IMapLocation wrappers; getRadius reports 0 unless a subclass overrides it.
 */
package com.selvovel.interest.utils.map.base.location;

/**
 * 对定位结果进行了一层封装
 */
public abstract class AbsMapLocation implements IMapLocation {


    //-------------- 空方法 --------------------
    @Override
    public float getRadius() {
        return 0;
    }

}
