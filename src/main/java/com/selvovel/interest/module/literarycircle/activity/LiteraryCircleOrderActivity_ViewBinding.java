/*
 * Connects LiteraryCircleOrderActivity to its layout. The constructor looks up each bound view
 * under a root view and assigns it to the matching activity field. It also adds text watchers that
 * forward edits of the count and coin fields to count() and qb(), and sets click listeners that
 * call back(), user(), alipay(), wechat(), protrol() and pay(). Views that get a watcher or
 * listener are kept in fields here so unbind() can detach them. unbind() clears every activity
 * field and removes both watchers and all six click listeners, then refuses a second call.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.interest.R;
import com.selvovel.interest.module.literarycircle.layout.LiteraryCircleOrderGoodsLayout;

public class LiteraryCircleOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() sets it to null and uses that as its already-cleared check.
     */
    private LiteraryCircleOrderActivity target;

    /**
     * Each of these six holds one clickable view, paired with its handler in the constructor, kept
     * only so unbind() can remove its listener.
     */
    private View view2131296400;
    private View view2131297606;
    private View view2131297059;
    private View view2131297063;
    private View view2131297110;
    private View view2131297060;

    public LiteraryCircleOrderActivity_ViewBinding(LiteraryCircleOrderActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public LiteraryCircleOrderActivity_ViewBinding(final LiteraryCircleOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is missing or of the wrong type; the
        // description string only serves that error message.
        target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
        target.name_phone_tv = Utils.findRequiredViewAsType(source, R.id.name_phone_tv, "field 'name_phone_tv'", TextView.class);
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.goods_layout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goods_layout'", LiteraryCircleOrderGoodsLayout.class);
        // Found and cast in two steps because the same view both fills a field and receives a
        // watcher, and is kept for unbind().
        view = Utils.findRequiredView(source, R.id.goods_count_edit, "field 'goods_count_edit' and method 'count'");
        target.goods_count_edit = Utils.castView(view, R.id.goods_count_edit, "field 'goods_count_edit'", EditText.class);
        goodsCountEditView = view;
        // Only onTextChanged forwards, so count() receives the full new text on every change,
        // including setText calls made by the activity itself.
        goodsCountEditWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0,
                                      int p1, int p2, int p3) {
                target.count(p0);
            }

            public void beforeTextChanged(CharSequence p0,
                                          int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(goodsCountEditWatcher);
        target.qb_all_tv = Utils.findRequiredViewAsType(source, R.id.qb_all_tv, "field 'qb_all_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qb_edit, "field 'qb_edit' and method 'qb'");
        target.qb_edit = Utils.castView(view, R.id.qb_edit, "field 'qb_edit'", EditText.class);
        qbEditView = view;
        // Same pattern for the coin field; when amount() rewrites this field, the rewrite
        // re-enters qb() through this watcher.
        qbEditWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0,
                                      int p1, int p2, int p3) {
                target.qb(p0);
            }

            public void beforeTextChanged(CharSequence p0,
                                          int p1, int p2, int p3) {
            }

            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(qbEditWatcher);
        target.transport_tv = Utils.findRequiredViewAsType(source, R.id.transport_tv, "field 'transport_tv'", EditText.class);
        target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", EditText.class);
        target.goods_all_count_tv = Utils.findRequiredViewAsType(source, R.id.goods_all_count_tv, "field 'goods_all_count_tv'", TextView.class);
        target.goods_all_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_all_price_tv, "field 'goods_all_price_tv'", TextView.class);
        target.payAlipayIv = Utils.findRequiredViewAsType(source, R.id.pay_alipay_iv, "field 'payAlipayIv'", ImageView.class);
        target.payWechatIv = Utils.findRequiredViewAsType(source, R.id.pay_wechat_iv, "field 'payWechatIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.protrol_layout, "field 'protrolLayout' and method 'protrol'");
        target.protrolLayout = Utils.castView(view, R.id.protrol_layout, "field 'protrolLayout'", LinearLayout.class);
        view2131297110 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.protrol();
            }
        });
        target.all_pay_tv = Utils.findRequiredViewAsType(source, R.id.all_pay_tv, "field 'all_pay_tv'", TextView.class);
        target.qb_tv = Utils.findRequiredViewAsType(source, R.id.qb_tv, "field 'qb_tv'", TextView.class);
        // back_iv has no field on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view2131296400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_layout, "method 'user'");
        view2131297606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.user();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_alipay_layout, "method 'alipay'");
        view2131297059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.alipay();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_wechat_layout, "method 'wechat'");
        view2131297063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.wechat();
            }
        });
        // The submit button; pay() itself checks that an address is present before going on.
        view = Utils.findRequiredView(source, R.id.pay_commit_tv, "method 'pay'");
        view2131297060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @Override
    public void unbind() {
        LiteraryCircleOrderActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard trips on any later call.
        this.target = null;

        // Nulling these drops the activity's references to its views.
        target.top_title_tv = null;
        target.name_phone_tv = null;
        target.address_tv = null;
        target.goods_layout = null;
        target.goods_count_edit = null;
        target.qb_all_tv = null;
        target.qb_edit = null;
        target.transport_tv = null;
        target.remark_tv = null;
        target.goods_all_count_tv = null;
        target.goods_all_price_tv = null;
        target.payAlipayIv = null;
        target.payWechatIv = null;
        target.protrolLayout = null;
        target.all_pay_tv = null;
        target.qb_tv = null;

        ((TextView) goodsCountEditView).removeTextChangedListener(goodsCountEditWatcher);
        goodsCountEditWatcher = null;
        goodsCountEditView = null;
        ((TextView) qbEditView).removeTextChangedListener(qbEditWatcher);
        qbEditWatcher = null;
        qbEditView = null;

        // Each listener is removed before its view reference is dropped, since afterwards this
        // object has no handle left to that view.
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131296400.setOnClickListener(null);
        view2131296400 = null;
        view2131297606.setOnClickListener(null);
        view2131297606 = null;
        view2131297059.setOnClickListener(null);
        view2131297059 = null;
        view2131297063.setOnClickListener(null);
        view2131297063 = null;
        view2131297060.setOnClickListener(null);
        view2131297060 = null;
    }

    /**
     * Set in the constructor like the fields above; used only to remove the two watchers in
     * unbind().
     */
    private View goodsCountEditView;
    private TextWatcher goodsCountEditWatcher;
    private View qbEditView;
    private TextWatcher qbEditWatcher;
}
