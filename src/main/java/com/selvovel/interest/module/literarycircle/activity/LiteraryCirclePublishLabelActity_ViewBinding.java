/*
 * Connects the label-picking activity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and wires the input field and four clickable views to the
 * activity's handlers; unbind undoes all of it. View references are kept in fields here so unbind
 * can detach the same listeners it attached. unbind works once; a second call throws because
 * target is already null.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.widget.flowlayout.TagFlowLayout;

public class LiteraryCirclePublishLabelActity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which also serves as the already-unbound
     * flag.
     */
    private LiteraryCirclePublishLabelActity target;

    /**
     * input_edit held as a plain View, so unbind can remove its editor-action listener and text
     * watcher.
     */
    private View view7f070250;
    /**
     * The single watcher instance added to input_edit. It is kept because
     * removeTextChangedListener needs the same object that was added.
     */
    private TextWatcher view7f070250TextWatcher;
    private View view7f070251;
    private View view7f07012c;
    private View view7f07008a;
    private View view7f0700f1;

    public LiteraryCirclePublishLabelActity_ViewBinding(LiteraryCirclePublishLabelActity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public LiteraryCirclePublishLabelActity_ViewBinding(final LiteraryCirclePublishLabelActity target, View source) {
        this.target = target;

        View view;
        target.tab_rcv = Utils.findRequiredViewAsType(source, R.id.tab_rcv, "field 'tab_rcv'", RecyclerView.class);
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        // This one view backs a field and two handlers.
        view = Utils.findRequiredView(source, R.id.input_edit, "field 'input_edit', method 'search', and method 'inputEdit'");
        target.input_edit = Utils.castView(view, R.id.input_edit, "field 'input_edit'", EditText.class);
        view7f070250 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The activity's search(int) decides whether the action is consumed.
                return target.search(p1);
            }
        });
        view7f070250TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change calls inputEdit; the before and after callbacks are left
                // empty.
                target.inputEdit();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f070250TextWatcher);
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'search'");
        target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
        view7f070251 = view;
        // DebouncingOnClickListener ignores further clicks arriving in quick succession, so one
        // tap runs one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.main_tv = Utils.findRequiredViewAsType(source, R.id.main_tv, "field 'main_tv'", TextView.class);
        target.main_count_tv = Utils.findRequiredViewAsType(source, R.id.main_count_tv, "field 'main_count_tv'", TextView.class);
        target.sub_count_tv = Utils.findRequiredViewAsType(source, R.id.sub_count_tv, "field 'sub_count_tv'", TextView.class);
        target.label_flow = Utils.findRequiredViewAsType(source, R.id.label_flow, "field 'label_flow'", TagFlowLayout.class);
        // create_tv, back_tv and confirm_tv get no field; only their click handlers are wired.
        view = Utils.findRequiredView(source, R.id.create_tv, "method 'create'");
        view7f07012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'back'");
        view7f07008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirm'");
        view7f0700f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        LiteraryCirclePublishLabelActity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references once it is unbound.
        target.tab_rcv = null;
        target.input_edit = null;
        target.search_tv = null;
        target.label_tv = null;
        target.recyclerView = null;
        target.main_tv = null;
        target.main_count_tv = null;
        target.sub_count_tv = null;
        target.label_flow = null;

        ((TextView) view7f070250).setOnEditorActionListener(null);
        ((TextView) view7f070250).removeTextChangedListener(view7f070250TextWatcher);
        view7f070250TextWatcher = null;
        view7f070250 = null;
        // Each click listener is detached before its reference is dropped.
        view7f070251.setOnClickListener(null);
        view7f070251 = null;
        view7f07012c.setOnClickListener(null);
        view7f07012c = null;
        view7f07008a.setOnClickListener(null);
        view7f07008a = null;
        view7f0700f1.setOnClickListener(null);
        view7f0700f1 = null;
    }
}
