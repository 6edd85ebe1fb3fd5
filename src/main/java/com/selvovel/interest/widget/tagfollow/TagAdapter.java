package com.selvovel.interest.widget.tagfollow;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two-level adapter for FollowLayout: groups (shown as titles) each holding child tags. A child
 * view's tag must be a Boolean (see FollowLayout). notifyDataSetChanged makes FollowLayout
 * rebuild.
 */
public abstract class TagAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getGroupCount();

    public abstract int getGroupChildCount(int groupPosition);

    public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

    public abstract View getGroupChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract Object getChildren(int groupPosition, int childPosition);

    /**
     * Calls onChanged on each registered observer on the caller's thread, so FollowLayout rebuilds
     * during this call.
     */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /**
     * DataSetObservable throws for null or for an observer that is already registered.
     */
    public void registerDataSetObserver(FollowLayout.AdapterDataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(FollowLayout.AdapterDataSetObserver observer) {
        // DataSetObservable throws if this observer was not registered.
        observable.unregisterObserver(observer);
    }
}
