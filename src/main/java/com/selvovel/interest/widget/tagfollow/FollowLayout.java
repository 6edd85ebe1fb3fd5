/*
 * Lays out groups of selectable tags, each group a title view followed by its tags flowing left to
 * right and wrapping onto new rows when the width runs out. update() asks the TagAdapter for every
 * group's title and child views, wraps each child in a TagView and adds all of them as direct
 * children. It records them in titles (group index to title) and sparseArrayHashMap (title to its
 * wrappers by child index). onMeasure and onLayout walk those two structures group by group rather
 * than the raw child list. A registered DataSetObserver reruns update() on every adapter change,
 * and getSelectSize and getSelecteds read the wrappers' checked state.
 */
package com.selvovel.interest.widget.tagfollow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowLayout extends ViewGroup implements View.OnClickListener {
    private TagAdapter mTagAdapter;
    private AdapterDataSetObserver mAdapterDataSetobserver;
    /**
     * Keyed by the title view instance; the value maps each child index of that group to its
     * wrapper. It is rebuilt together with titles in update().
     */
    private HashMap<View, SparseArray<TagView>> sparseArrayHashMap;
    /**
     * Group index to title view; keys run 0 to n-1 in insertion order, so getGroup can use
     * indexOfValue to turn a title back into its group index.
     */
    private SparseArray<View> titles;
    private Context mContext;
    /**
     * In multi mode every tag is selectable and starts checked if its Boolean tag is true;
     * otherwise only tags tagged true are enabled and none start checked. Read only in update(),
     * so set it before setAdapter or notify the adapter afterwards.
     */
    private boolean isMulti = false;
    public OnTagClickListener listener;


    public FollowLayout(Context context) {
        this(context, null);
    }

    public FollowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        titles = new SparseArray<>();
        sparseArrayHashMap = new HashMap<>();
    }


    public void setIsMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }


    /**
     * Height is the sum, group by group, of the title's height with margins plus each tag row's
     * height; width is the widest title or tag row. A tag wraps when the running row width plus
     * that tag (margins included) would exceed the spec width. Example: spec 300 and three tags
     * 120 wide and 40 high give rows of 240 and 120, adding 80 to the height. Under EXACTLY the
     * spec size wins; otherwise the content totals are used even past the spec size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        int height = 0;
        // 布局的最大宽度
        int inLineWidth = 0;

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);


        for (int i = 0; i < titles.size(); i++) {
            View title = titles.get(i);
            measureChild(title, widthMeasureSpec, heightMeasureSpec);
            LayoutParams layoutParams = title.getLayoutParams();
            int childHeight = title.getMeasuredHeight() + ((MarginLayoutParams) layoutParams).topMargin + ((MarginLayoutParams) layoutParams).bottomMargin;


            int titleHeight = title.getMeasuredHeight();
            int leftMargin = ((MarginLayoutParams) layoutParams).leftMargin;
            int rightMargin = ((MarginLayoutParams) layoutParams).rightMargin;
            inLineWidth = Math.max(inLineWidth, title.getMeasuredWidth() + leftMargin + rightMargin);

            int ch = 0;

            // 每一行的宽高
            int lineWidth = 0;
            int lineHeight = 0;

            // Present for every title because update() stores an array for each one it adds; a
            // group with no children adds only its title height.
            SparseArray<TagView> tagViewSparseArray = sparseArrayHashMap.get(title);
            height += childHeight;

            for (int j = 0; j < tagViewSparseArray.size(); j++) {

                View view = tagViewSparseArray.get(j);
                LayoutParams childLayoutParams = view.getLayoutParams();
                int childWidth = 0;
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                int cl = view.getMeasuredWidth() + ((MarginLayoutParams) childLayoutParams).leftMargin + ((MarginLayoutParams) childLayoutParams).rightMargin;
                childWidth += cl;


                ch = view.getMeasuredHeight() + ((MarginLayoutParams) childLayoutParams).topMargin + ((MarginLayoutParams) childLayoutParams).bottomMargin;


                // Closes the row: its height is added, and the tag that did not fit starts the
                // next row with its own height.
                if (lineWidth + cl > specWidth) {

                    inLineWidth = Math.max(inLineWidth, lineWidth);
                    lineWidth = childWidth;
                    height += lineHeight;
                    lineHeight = ch;


                } else {
                    lineWidth += childWidth;
                    lineHeight = Math.max(lineHeight, ch);

                }

                // The last row is never closed by a wrap, so its height and width are added here.
                if (j == tagViewSparseArray.size() - 1) {
                    height += lineHeight;
                    inLineWidth = Math.max(inLineWidth, lineWidth);
                }
            }


        }


        width = widthMode == MeasureSpec.EXACTLY ? specWidth : inLineWidth;

        height = heightMode == MeasureSpec.EXACTLY ? specHeight : height;
        setMeasuredDimension(width, height);
    }

    /**
     * Places children from the top-left corner in the same group order: each title on its own row,
     * then its tags left to right from x = 0, moving down to a new row when the running width
     * would pass the measured width. After the last tag of a group the current y moves below that
     * tag, so the next title starts underneath.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;

        int height = 0;


        for (int i = 0; i < titles.size(); i++) {
            View title = titles.get(i);
            LayoutParams layoutParams = title.getLayoutParams();
            title.layout(left, height + ((MarginLayoutParams) layoutParams).topMargin, left + title.getMeasuredWidth(), height + ((MarginLayoutParams) layoutParams).topMargin + title.getMeasuredHeight());
            height += title.getMeasuredHeight() + ((MarginLayoutParams) layoutParams).topMargin + ((MarginLayoutParams) layoutParams).bottomMargin;


            SparseArray<TagView> tagViewSparseArray = sparseArrayHashMap.get(title);


            int lineHeight = 0;
            int lineWidth = 0;
            int ll = 0;
            for (int j = 0; j < tagViewSparseArray.size(); j++) {
                View child = tagViewSparseArray.get(j);
                LayoutParams childLayoutParams = child.getLayoutParams();
                int childrenWidth = child.getMeasuredWidth() + ((MarginLayoutParams) childLayoutParams).leftMargin + ((MarginLayoutParams) childLayoutParams).rightMargin;
                int childrenHeight = child.getMeasuredHeight() + ((MarginLayoutParams) childLayoutParams).topMargin + ((MarginLayoutParams) childLayoutParams).bottomMargin;

                lineWidth += childrenWidth;


                if (lineWidth > getMeasuredWidth()) {
                    ll = 0;
                    height += lineHeight;
                    lineWidth = childrenWidth;
                }

                // The tag's top edge sits its top margin below the current row top; horizontally
                // it starts at the cursor ll, which then advances by the tag's full width with
                // margins.
                child.layout(ll, height + ((MarginLayoutParams) childLayoutParams).topMargin, ll + child.getMeasuredWidth(), height + ((MarginLayoutParams) childLayoutParams).topMargin + child.getMeasuredHeight());

                // The step down on the next wrap is the height of the tag placed just before it.
                lineHeight = childrenHeight;
                ll += childrenWidth;


                if (j == tagViewSparseArray.size() - 1) {
                    height += childrenHeight;
                }


            }
        }
    }


    //给子View设置动态的Margin值
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Used when a view is inflated with this layout as its parent, so layout_margin attributes are
     * kept as MarginLayoutParams, which the margin casts in onMeasure and onLayout rely on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }


    /**
     * A child added without layout params fills the parent both ways with zero margins.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }


    /**
     * Detaches the observer from any previous adapter so it stops triggering rebuilds, registers a
     * fresh one on the new adapter, then builds all children at once.
     */
    public void setAdapter(TagAdapter mTagAdapter) {
        if (this.mTagAdapter != null && mAdapterDataSetobserver != null) {
            this.mTagAdapter.unregisterDataSetObserver(mAdapterDataSetobserver);
        }

        this.mTagAdapter = mTagAdapter;
        if (this.mTagAdapter != null) {
            mAdapterDataSetobserver = new AdapterDataSetObserver();
            this.mTagAdapter.registerDataSetObserver(mAdapterDataSetobserver);
        }


        update();


    }


    /**
     * Every change notification rebuilds all titles and wrappers from scratch, so checked state
     * comes back only from what the adapter's views carry in their tags.
     */
    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            update();
        }

    }


    /**
     * Removes every child and forgets all groups, then asks the adapter group by group for a title
     * and its child views. Each child view is placed inside a new TagView that holds the margins
     * and the click handling. The wrapper, not the raw view, is what gets measured, laid out and
     * counted as selected.
     */
    private void update() {
        removeAllViews();
        titles.clear();


        for (Map.Entry<View, SparseArray<TagView>> groupEntry : sparseArrayHashMap.entrySet()) {
            groupEntry.getValue().clear();

        }

        sparseArrayHashMap.clear();

        int childCount = mTagAdapter.getGroupCount();

        for (int i = 0; i < childCount; i++) {
            View view = null;
            if (titles.size() > i) {
                view = titles.valueAt(i);
            }


            View title = mTagAdapter.getGroupView(i, view, this);
            addView(title);
            titles.put(i, title);


            SparseArray<TagView> tagViewSparseArray = new SparseArray<>();


            int groupChildCount = mTagAdapter.getGroupChildCount(i);
            for (int j = 0; j < groupChildCount; j++) {
                View tagView = null;
                TagView oldWrapper = null;
                if (sparseArrayHashMap.get(title) != null) {
                    oldWrapper = sparseArrayHashMap.get(title).valueAt(j);
                    if (oldWrapper != null)
                        tagView = oldWrapper.getTagView();
                }

                tagView = mTagAdapter.getGroupChildView(i, j, tagView, this);

                TagView wrapper = new TagView(mContext);


                // getGroupChildView must return a view whose tag is a Boolean. Traced: in single
                // mode, tag true gives enabled and unchecked, and tag false gives disabled and
                // unchecked; in multi mode the wrapper is always enabled and its checked state
                // equals the tag.
                wrapper.setEnabled(isMulti || (boolean) tagView.getTag());
                wrapper.setChecked(isMulti && (boolean) tagView.getTag());

                // Makes the inner view draw the wrapper's drawable state (enabled, pressed and so
                // on) instead of its own.
                tagView.setDuplicateParentStateEnabled(true);

                // The wrapper takes over the child's own layout params, margins included; without
                // any it gets wrap-content with 5dp on every side, and the child is then set to
                // fill the wrapper.
                if (tagView.getLayoutParams() != null) {
                    wrapper.setLayoutParams(tagView.getLayoutParams());
                } else {
                    MarginLayoutParams marginLayoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    marginLayoutParams.setMargins(dip2px(getContext(), 5), dip2px(getContext(), 5), dip2px(getContext(), 5), dip2px(getContext(), 5));
                    wrapper.setLayoutParams(marginLayoutParams);
                }

                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                tagView.setLayoutParams(lp);

                wrapper.addView(tagView);

                wrapper.setOnClickListener(this::onClick);

                // Wrappers are added right after their title, so the child list interleaves each
                // title with its group's tags.
                addView(wrapper);

                tagViewSparseArray.put(j, wrapper);
            }

            sparseArrayHashMap.put(title, tagViewSparseArray);
        }

    }

    // 获取选中标签的个数
    public int getSelectSize() {
        // Reads get(i) for i from 0, which matches the keys because update() stores wrappers under
        // 0 to n-1; before any adapter is set the map is empty and 0 is returned.
        int sum = 0;

        for (Map.Entry<View, SparseArray<TagView>> groupEntry : sparseArrayHashMap.entrySet()) {
            SparseArray<TagView> tagViewSparseArray = groupEntry.getValue();
            if (tagViewSparseArray == null) continue;

            for (int i = 0; i < tagViewSparseArray.size(); i++) {
                if (tagViewSparseArray.get(i).isChecked())
                    sum++;
            }
        }


        return sum;
    }

    /**
     * The result maps each group index to the child indexes checked in it; groups with nothing
     * checked are left out, and a title not found in titles is skipped. Example: children 0 and 2
     * checked in group 1 give {1=[0, 2]}. Groups come in no fixed order, but each list is in
     * ascending child order.
     */
    public Map<Integer, List<Integer>> getSelecteds() {

        //保存每组已选择的childView的下标
        Map<Integer, List<Integer>> selected = new HashMap<>(20);


        if (sparseArrayHashMap == null || titles == null) return selected;

        //遍历所有标签，找出已选择的标签
        for (Map.Entry<View, SparseArray<TagView>> viewSparseArrayEntry : sparseArrayHashMap.entrySet()) {
            View key = viewSparseArrayEntry.getKey();
            SparseArray<TagView> tagViewSparseArray = viewSparseArrayEntry.getValue();
            List<Integer> checkedIndexes = new ArrayList<>();


            for (int i = 0; i < tagViewSparseArray.size(); i++) {
                TagView tagView = tagViewSparseArray.valueAt(i);
                if (tagView.isChecked())
                    checkedIndexes.add(i);

            }

            if (!checkedIndexes.isEmpty()) {
                int group = getGroup(key);

                if (group >= 0) {
                    selected.put(group, checkedIndexes);
                }
            }
        }


        return selected;
    }


    /**
     * Returns the group index of a title view by identity, or -1 when the view is not a current
     * title; this works because the titles keys equal positions 0 to n-1.
     */
    public int getGroup(View view) {

        return titles.indexOfValue(view);

    }

    public interface OnTagClickListener {
        void tagClick(TagView tagView);
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Converts dp to pixels, rounding half up: 5dp at density 2.75 is 13.75 + 0.5 = 14.25,
     * truncated to 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }
}
