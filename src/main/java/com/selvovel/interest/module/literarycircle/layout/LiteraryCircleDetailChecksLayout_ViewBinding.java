/*
 * Finds the layout's five CheckBox fields by id, wires click handlers to four of them, and clears
 * all of it again on unbind.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class LiteraryCircleDetailChecksLayout_ViewBinding implements Unbinder {
    private LiteraryCircleDetailChecksLayout target;

    /**
     * These keep the four clickable views so that unbind can remove their listeners; comment_cb
     * has no handler, so it has no field here.
     */
    private View view7f09027f;
    private View view7f0903f8;
    private View view7f0900fc;
    private View view7f0900f7;

    public LiteraryCircleDetailChecksLayout_ViewBinding(LiteraryCircleDetailChecksLayout target) {
        // Uses the layout itself as the root to search for the ids.
        this(target, target);
    }

    public LiteraryCircleDetailChecksLayout_ViewBinding(LiteraryCircleDetailChecksLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message naming the field and method if the id is missing
        // from the inflated hierarchy.
        view = Utils.findRequiredView(source, R.id.like_cb, "field 'like_cb' and method 'like'");
        target.like_cb = Utils.castView(view, R.id.like_cb, "field 'like_cb'", CheckBox.class);
        view7f09027f = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls like on the
        // layout.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.like();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_cb, "field 'share_cb' and method 'share'");
        target.share_cb = Utils.castView(view, R.id.share_cb, "field 'share_cb'", CheckBox.class);
        view7f0903f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // comment_cb is only looked up and cast; it gets no click listener.
        target.comment_cb = Utils.findRequiredViewAsType(source, R.id.comment_cb, "field 'comment_cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.collection_cb, "field 'collection_cb' and method 'collection'");
        target.collection_cb = Utils.castView(view, R.id.collection_cb, "field 'collection_cb'", CheckBox.class);
        view7f0900fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collection();
            }
        });
        view = Utils.findRequiredView(source, R.id.coins_cb, "field 'coins_cb' and method 'coins'");
        target.coins_cb = Utils.castView(view, R.id.coins_cb, "field 'coins_cb'", CheckBox.class);
        view7f0900f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.coins();
            }
        });
    }

    @Override
    public void unbind() {
        LiteraryCircleDetailChecksLayout target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.like_cb = null;
        target.share_cb = null;
        target.comment_cb = null;
        target.collection_cb = null;
        target.coins_cb = null;

        // Removing the listeners releases the references they hold to the layout.
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
        view7f0903f8.setOnClickListener(null);
        view7f0903f8 = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f0900f7.setOnClickListener(null);
        view7f0900f7 = null;
    }
}
