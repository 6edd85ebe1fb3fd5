/* Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder.Holder), not served in this form:
   a page holder; initView runs once for the page view, updateUI for each item shown in it. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
