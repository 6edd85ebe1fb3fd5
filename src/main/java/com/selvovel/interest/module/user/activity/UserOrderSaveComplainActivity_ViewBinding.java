/*
 * Wires the complaint screen's views to its fields and handlers. It finds each required view in a
 * root view and stores it on the target. It attaches text watchers that forward the changed text
 * to title, phone and content, and debounced click listeners that call submit and back. It keeps
 * its own references to those views and watchers so that unbind can detach exactly what it
 * attached and clear the target's fields; unbind succeeds only once.
 */
package com.selvovel.interest.module.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class UserOrderSaveComplainActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UserOrderSaveComplainActivity target;

    private View number_edit;
    private TextWatcher numberEditWatcher;
    private View phone_edit;
    private TextWatcher phoneEditWatcher;
    private View content_edit;
    private TextWatcher contentEditWatcher;
    private View submit_tv;
    private View back_iv;

    /**
     * Binds against the window's decor view, so the activity's content must already be set.
     */
    public UserOrderSaveComplainActivity_ViewBinding(UserOrderSaveComplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserOrderSaveComplainActivity_ViewBinding(final UserOrderSaveComplainActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description string names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.number_edit, "field 'number_edit' and method 'title'");
        target.number_edit = Utils.castView(view, R.id.number_edit, "field 'number_edit'", TextView.class);
        number_edit = view;
        numberEditWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // Only onTextChanged forwards, so the activity receives the whole current text on
                // each edit; the other two callbacks do nothing.
                target.title(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(numberEditWatcher);
        view = Utils.findRequiredView(source, R.id.phone_edit, "field 'phone_edit' and method 'phone'");
        target.phone_edit = Utils.castView(view, R.id.phone_edit, "field 'phone_edit'", TextView.class);
        phone_edit = view;
        phoneEditWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.phone(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneEditWatcher);
        view = Utils.findRequiredView(source, R.id.content_edit, "field 'content_edit' and method 'content'");
        target.content_edit = Utils.castView(view, R.id.content_edit, "field 'content_edit'", TextView.class);
        content_edit = view;
        contentEditWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.content(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(contentEditWatcher);
        // The grid gets only its field and no listener, so unbind just clears the field.
        target.imgs_rcv = Utils.findRequiredViewAsType(source, R.id.imgs_rcv, "field 'imgs_rcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'submit'");
        target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        submit_tv = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        // back_iv has no field on the target; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        back_iv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        UserOrderSaveComplainActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the target's fields first; the binding's own view references are still needed
        // below to detach the listeners.
        target.number_edit = null;
        target.phone_edit = null;
        target.content_edit = null;
        target.imgs_rcv = null;
        target.submit_tv = null;

        ((TextView) number_edit).removeTextChangedListener(numberEditWatcher);
        numberEditWatcher = null;
        number_edit = null;
        ((TextView) phone_edit).removeTextChangedListener(phoneEditWatcher);
        phoneEditWatcher = null;
        phone_edit = null;
        ((TextView) content_edit).removeTextChangedListener(contentEditWatcher);
        contentEditWatcher = null;
        content_edit = null;

        // Removing the click listeners drops their references to the target activity.
        submit_tv.setOnClickListener(null);
        submit_tv = null;
        back_iv.setOnClickListener(null);
        back_iv = null;
    }
}
