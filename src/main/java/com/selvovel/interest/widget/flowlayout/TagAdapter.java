package com.selvovel.interest.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one view per item for TagFlowLayout. The list is kept as given, so a subclass that
 * changes mTagDatas changes the caller's list too.
 */
public abstract class TagAdapter<T> {

    protected List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount never fails on null.
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * The view is called once per position, each time an adapter is set on a TagFlowLayout.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
