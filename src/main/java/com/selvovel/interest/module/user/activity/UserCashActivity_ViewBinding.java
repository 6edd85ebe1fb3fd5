/*
 * Wires the cash-out screen's widgets to UserCashActivity. It finds the amount, name and account
 * text fields, the payment radio button, and the back, right and confirm buttons, and forwards
 * each text change, check change or click to a matching method on the activity. Each bound view
 * and the listener added to it are kept in fields so that unbind can detach exactly that listener.
 * Only amount_edit is injected into the activity; the other views are held only here. unbind may
 * run once, since a second call throws.
 */
package com.selvovel.interest.module.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;

public class UserCashActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private UserCashActivity target;

    private View view2131296377;
    private TextWatcher view2131296377TextWatcher;
    private View view2131296389;
    private TextWatcher view2131296389TextWatcher;
    private TextWatcher view2131296386TextWatcher;
    private View view2131296386;
    private View view2131296391;
    private View view2131296661;
    private View view2131296708;
    private View view2131296363;

    public UserCashActivity_ViewBinding(UserCashActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public UserCashActivity_ViewBinding(final UserCashActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.amount_edit, "field 'amount_edit' and method 'amount'");
        target.amount_edit = Utils.castView(view, R.id.amount_edit, "field 'amount_edit'", EditText.class);
        view2131296377 = view;
        // Passes the full current text to amount on every edit; the before and after callbacks are
        // left empty.
        view2131296377TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.amount(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296377TextWatcher);
        view = Utils.findRequiredView(source, R.id.alipay_radio, "method 'checked'");
        view2131296389 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is forwarded, not which button changed.
                target.checked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        view2131296391 = view;
        // The debouncing listener drops a second click that lands in quick succession, so a double
        // tap does not run onBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'right'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm'");
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.name_edit, "method 'name'");
        view2131296708 = view;
        // This watcher is the one attached to name_edit (view2131296708); unbind removes it from
        // that same view.
        view2131296389TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.name(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296389TextWatcher);
        view = Utils.findRequiredView(source, R.id.account_edit, "method 'account'");
        view2131296386 = view;
        view2131296386TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.account(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296386TextWatcher);
    }

    @Override
    public void unbind() {
        UserCashActivity target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amount_edit = null;

        ((TextView) view2131296377).removeTextChangedListener(view2131296377TextWatcher);
        view2131296377TextWatcher = null;
        view2131296377 = null;
        ((CompoundButton) view2131296389).setOnCheckedChangeListener(null);
        view2131296389 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        ((TextView) view2131296708).removeTextChangedListener(view2131296389TextWatcher);
        view2131296389TextWatcher = null;
        view2131296708 = null;
        ((TextView) view2131296386).removeTextChangedListener(view2131296386TextWatcher);
        view2131296386TextWatcher = null;
        view2131296386 = null;
    }
}
