/*
 * Base for IMap adapters that wraps the SDK's map object of type T, reached through getMap;
 * setMyLocationStyle does nothing unless overridden.
 */
package com.selvovel.interest.utils.map.base.view;

public abstract class AbsMap<T> implements IMap{

    private T map;

    public AbsMap(T t) {
        this.map = t;
    }

    public T getMap(){
        return map;
    }

//--------------------无用方法-----------------------------------------
    @Override
    public void setMyLocationStyle(IMapLocationStyle mapLocationStyle) {}
}
