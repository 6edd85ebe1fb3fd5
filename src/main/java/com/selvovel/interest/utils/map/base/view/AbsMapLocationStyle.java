package com.selvovel.interest.utils.map.base.view;

/**
 * Wraps one SDK location style object of type T; a subclass sets it in its constructor.
 */
public abstract class AbsMapLocationStyle<T> implements IMapLocationStyle {

    /**
     * Null until a subclass or caller sets it.
     */
    private T style;

    public void setStyle(T style) {
        this.style = style;
    }

    public T getStyle() {
        return style;
    }
}
