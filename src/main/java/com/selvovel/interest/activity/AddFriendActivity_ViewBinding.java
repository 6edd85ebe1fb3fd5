/*
 * Connects the views of the friend-search layout to AddFriendActivity. The constructor looks up
 * each view by id, stores it in the activity's fields, and attaches listeners that forward editor
 * actions and clicks to the activity's handler methods. Each view that gets a listener is also
 * kept in a field here, so unbind can detach that listener later. unbind may run only once; a
 * second call throws because target is cleared on the first.
 */
package com.selvovel.interest.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;
    private View view7f090155;
    private View view7f090090;
    private View view7f090296;
    private View view7f09029a;
    private View view7f0902a2;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout; the activity's content must already be set when this runs.
     */
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field when an id is missing, so a
        // layout that drops one of these ids fails at binding time rather than later as a null
        // field.
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RecyclerView.class);
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        // The search box is looked up once and used twice: cast into the activity's field and
        // given the editor-action listener.
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'edit_search' and method 'sure'");
        target.edit_search = Utils.castView(view, R.id.edit_search, "field 'edit_search'", EditText.class);
        view7f090155 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The activity's return value is passed back so the editor knows whether the
                // action was consumed.
                return target.sure(p0, p1, p2);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view7f090090 = view;
        // DebouncingOnClickListener drops a click that arrives right after another handled click,
        // so a fast double tap on back or on a shortcut row calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFace, "method 'face'");
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.face();
            }
        });
        view = Utils.findRequiredView(source, R.id.llNativeContact, "method 'contact'");
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contact();
            }
        });
        view = Utils.findRequiredView(source, R.id.llShare, "method 'share'");
        view7f0902a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        // Target is read and cleared first, so the null check makes a second unbind fail instead
        // of clearing everything twice.
        AddFriendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlList = null;
        target.top_title_tv = null;
        target.edit_search = null;

        ((TextView) view7f090155).setOnEditorActionListener(null);
        view7f090155 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f0902a2.setOnClickListener(null);
        view7f0902a2 = null;
    }
}
