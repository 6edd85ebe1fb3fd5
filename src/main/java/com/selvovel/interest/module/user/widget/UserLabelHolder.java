/*
 * Supplies ConvenientBanner pages that each show a list of strings as tags. getLayoutId gives the
 * page layout, createHolder wraps each page view, initView finds its TagFlowLayout, and updateUI
 * fills that layout with one inflated TextView per string. The outer inflater field is set in
 * initView and read while tags are built, so initView must run before updateUI.
 */
package com.selvovel.interest.module.user.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.selvovel.interest.R;
import com.selvovel.interest.widget.flowlayout.FlowLayout;
import com.selvovel.interest.widget.flowlayout.TagAdapter;
import com.selvovel.interest.widget.flowlayout.TagFlowLayout;

import java.util.List;

public class UserLabelHolder implements CBViewHolderCreator {

    /**
     * Shared by every holder this creator makes, and reassigned by each call to initView.
     */
    private LayoutInflater inflater;

    @Override
    public Holder createHolder(View itemView) {
        return new Holder<List<String>>(itemView) {

            private TagFlowLayout flowlayout;

            @Override
            protected void initView(View itemView) {
                inflater = LayoutInflater.from(itemView.getContext());
                flowlayout = itemView.findViewById(R.id.flowlayout);
            }

            @Override
            public void updateUI(List<String> list) {
                TagAdapter<String> tagAdapter = new TagAdapter<String>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, String text) {
                        TextView tv = (TextView) inflater.inflate(R.layout.user_label_text_layout, flowlayout, false);
                        tv.setText(text);
                        return tv;
                    }
                };
                // Each update installs a fresh adapter, replacing the tags the page showed before.
                flowlayout.setAdapter(tagAdapter);
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_label_layout;
    }

}
