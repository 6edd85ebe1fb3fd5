/*
 * Supplies a grouped tag widget from an in-memory list of LiteraryType entries: each entry gives a
 * header view with its name, and each of its children gives a label view. Group and child counts
 * and lookups all index into the same list, which update() fills and then notifies. Every header
 * and label view is inflated fresh. Each child view carries its checked flag as its tag and shows
 * the check image only when checked.
 */
package com.selvovel.interest.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.entity.LiteraryType;
import com.selvovel.interest.widget.tagfollow.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiteraryTypeAdapter extends TagAdapter {
    private Context mContext;
    /**
     * Only data source for every count and lookup here, so a position outside its range throws
     * from List.get.
     */
    private List<LiteraryType> mapList = new ArrayList();

    public LiteraryTypeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return this.mapList.size();
    }

    @Override
    public int getGroupChildCount(int groupPosition) {
        return this.mapList.get(groupPosition).getChild().size();
    }


    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so the convertView passed in is never reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.literary_title_item,parent,false);
        TextView textView = convertView.findViewById(R.id.title_tv);
        textView.setText(String.valueOf(getItem(groupPosition).getName()));
        return convertView;
    }

    @Override
    public View getGroupChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.literary_label_item,parent,false);
        // The checked flag is stored as a Boolean tag when the view is built, so code holding only
        // the view can read it; later changes to the bean are not reflected until the view is
        // rebuilt.
        convertView.setTag(getChildren(groupPosition,childPosition).isChecked());
        TextView textView = convertView.findViewById(R.id.label_tv);
        textView.setText(String.valueOf(getChildren(groupPosition,childPosition).getName()));
        ImageView imageView = convertView.findViewById(R.id.check_iv);
        // Unchecked children get the transparent colour in place of the check icon, so the image
        // slot keeps its size but shows nothing.
        imageView.setImageResource(getChildren(groupPosition,childPosition).isChecked() ? R.mipmap.literary_type_check : R.color.transparent);
        return convertView;
    }

    @Override
    public LiteraryType.ChildBean getChildren(int groupPosition, int childPosition) {
        return getItem(groupPosition).getChild().get(childPosition);
    }

    @Override
    public LiteraryType getItem(int position) {
        return mapList.get(position);
    }

    public void update(List<LiteraryType> list, boolean clear){
        // A null or empty list returns before the clear step, so update(emptyList, true) keeps the
        // old entries and does not notify.
        if (list == null || list.isEmpty()){
            return;
        }
        if (clear){
            mapList.clear();
        }
        // With clear false the new groups are appended, e.g. 3 existing groups plus 2 new ones
        // give a group count of 5.
        mapList.addAll(list);
        notifyDataSetChanged();
    }
}
