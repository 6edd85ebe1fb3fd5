/*
 * Connects UserNoticeFragment to its inflated layout. The constructor fills the fragment's seven
 * badge fields and its refresh layout from the source view, then attaches a click listener to each
 * of the seven row layouts that calls the matching fragment method. unbind undoes all of this and
 * may run only once per binding; the view7f… fields exist only so that unbind can reach the
 * clicked views again.
 */
package com.selvovel.interest.module.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.recycle.refresh.ZSmartRefreshLayout;

public class UserNoticeFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment only while bound; unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private UserNoticeFragment target;

    private View view7f090280;
    private View view7f0900fa;
    private View view7f0900ff;
    private View view7f0901ae;
    private View view7f09047a;
    private View view7f090086;
    private View view7f0902fc;

    public UserNoticeFragment_ViewBinding(final UserNoticeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from the layout or the view is not of the requested class, so a layout change surfaces
        // here at bind time rather than later as a null badge.
        target.like_tv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'like_tv'", TextView.class);
        target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
        target.comment_tv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'comment_tv'", TextView.class);
        target.tip_tv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tip_tv'", TextView.class);
        target.at_tv = Utils.findRequiredViewAsType(source, R.id.at_tv, "field 'at_tv'", TextView.class);
        target.follow_tv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'follow_tv'", TextView.class);
        target.notice_tv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'notice_tv'", TextView.class);
        target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", ZSmartRefreshLayout.class);
        
        // Every click view is saved in its own field before its listener is set, because unbind
        // needs the same view to detach the listener. The debouncing listener drops a click that
        // arrives before its reset runs, so a quick double tap on a row opens the notice list
        // once.
        View view = Utils.findRequiredView(source, R.id.like_layout, "method 'llLike'");
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llLike();
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_layout, "method 'llCollect'");
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llCollect();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_layout, "method 'llComment'");
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_layout, "method 'llFollow'");
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llFollow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tip_layout, "method 'llTp'");
        view7f09047a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llTp();
            }
        });
        view = Utils.findRequiredView(source, R.id.at_layout, "method 'llMy'");
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llMy();
            }
        });
        view = Utils.findRequiredView(source, R.id.notice_layout, "method 'llNotice'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llNotice();
            }
        });
        
    }

    @Override
    public void unbind() {
        UserNoticeFragment target = this.target;
        // A second unbind call throws here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops it from holding the old view tree after its
        // view is destroyed. Any later code that touches these fields, such as a network callback
        // still writing to a badge, would then meet null.
        target.like_tv = null;
        target.collect_tv = null;
        target.comment_tv = null;
        target.tip_tv = null;
        target.at_tv = null;
        target.follow_tv = null;
        target.notice_tv = null;
        target.refreshview = null;

        // Removing each listener drops the anonymous class that captured the fragment, so the
        // views no longer keep the fragment reachable.
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f09047a.setOnClickListener(null);
        view7f09047a = null;
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
    }
}
