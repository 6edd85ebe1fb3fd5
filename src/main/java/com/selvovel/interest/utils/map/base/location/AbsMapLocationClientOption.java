/*
 * Base for location options that holds the SDK's own option object of type T, which subclasses
 * create and then fill through getOption.
 */
package com.selvovel.interest.utils.map.base.location;

public abstract class AbsMapLocationClientOption<T> implements IMapLocationClientOption {

    private T option;

    public void setOption(T option) {
        this.option = option;
    }

    public T getOption() {
        return option;
    }


    //-----------------空方法---------------------

    @Override
    public void setLocationMode(MapLocationMode locationMode) {

    }
}
