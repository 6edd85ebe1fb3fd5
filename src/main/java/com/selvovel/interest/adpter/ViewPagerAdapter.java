/*
 * Pages a ViewPager through a fixed list of prebuilt views, and each view serves as its own page
 * key. instantiateItem attaches the view at a position, and destroyItem detaches it.
 */
package com.selvovel.interest.adpter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * description：viewPager使用适配器
 */

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> list;

    public ViewPagerAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object from instantiateItem is the view itself, so identity is enough to match the
        // two.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view must have no parent at this point, since the same instance is added to the
        // container again whenever its page is recreated.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//刷新数据时重新创建所有页面
    }
}
