/*
 * Connects ContactFriendActivity's fields and listeners to views in a hierarchy, and undoes that
 * in unbind. The constructor first lets the parent binding wire the base class's views. It then
 * looks up each id, checks its type, and assigns it to the activity's field. It also routes clicks
 * on the back button to back() and editor actions on the search box to sure(). unbind may run only
 * once: it clears the fields and listeners, then the parent's.
 */
package com.selvovel.interest.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity_ViewBinding;

public class ContactFriendActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ContactFriendActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view7f090090;

    private View view7f090155;

    public ContactFriendActivity_ViewBinding(ContactFriendActivity target) {
        // Uses the window's decor view, so ids are searched across the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    public ContactFriendActivity_ViewBinding(final ContactFriendActivity target, View source) {
        // The parent binds the base class's views before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is missing; the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'ivBack' and method 'back'");
        target.ivBack = Utils.castView(view, R.id.back_iv, "field 'ivBack'", ImageView.class);
        view7f090090 = view;
        // The debouncing listener ignores a click that follows too closely after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'ivRight'", ImageView.class);
        target.top_title_layout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'top_title_layout'", LinearLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'sure'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
        view7f090155 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Returns sure's result, so true marks the editor action as consumed.
                return target.sure(p0, p1, p2);
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContactFriendActivity target = this.target;
        // A repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.top_title_tv = null;
        target.ivRight = null;
        target.top_title_layout = null;
        target.ivSearch = null;
        target.editSearch = null;
        target.llSearch = null;

        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        ((TextView) view7f090155).setOnEditorActionListener(null);
        view7f090155 = null;

        // The parent's bindings are released last, the reverse of the order in the constructor.
        super.unbind();
    }
}
