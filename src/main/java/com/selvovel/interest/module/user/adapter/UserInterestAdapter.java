/*
 * Feeds a grouped tag layout with interest categories and their labels. Each UserInterest is a
 * group titled by its category name, and each of its details is a child label. Views are inflated
 * anew on every call, and convertView is not reused. update appends to the list or replaces it,
 * then notifies the layout.
 */
package com.selvovel.interest.module.user.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.module.user.entity.UserInterest;
import com.selvovel.interest.widget.tagfollow.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣爱好 适配器
 */
public class UserInterestAdapter extends TagAdapter {

  /**
   * Holds the groups in display order; only update changes it.
   */
  private List<UserInterest> interests = new ArrayList<>();

  @Override
  public int getGroupCount() {
    return interests.size();
  }

  @Override
  public int getGroupChildCount(int groupPosition) {
    // Positions index straight into the lists, so an out-of-range index throws.
    return interests.get(groupPosition).getDetails().size();
  }

  @Override
  public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
    View inflate = inflate(R.layout.user_interest_title_item, parent, false);
    ((TextView) inflate.findViewById(R.id.title_tv)).setText(String.valueOf(getItem(groupPosition).getCategoryName()));
    return inflate;
  }

  @Override
  public View getGroupChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
    View inflate = inflate(R.layout.user_interest_label_item, parent, false);
    TextView label_tv = ((TextView) inflate.findViewById(R.id.label_tv));
    label_tv.setBackgroundResource(R.drawable.item_nornal_v1);
    label_tv.setText(String.valueOf(getChildren(groupPosition, childPosition).getName()));
    // The tag holds true for labels that are not disabled, so code reading the tag can tell
    // selectable labels from disabled ones.
    inflate.setTag(!getChildren(groupPosition, childPosition).isDisabled());
    label_tv.setTextColor(Color.parseColor("#333333"));
    // Both the label and its container are disabled, so taps on them do not reach click listeners.
    label_tv.setEnabled(false);
    inflate.setEnabled(false);
    return inflate;
  }

  private View inflate(int resource, ViewGroup parent, boolean attachToRoot) {
    return LayoutInflater.from(parent.getContext()).inflate(resource, parent, attachToRoot);
  }

  @Override
  public UserInterest.DetailsBean getChildren(int groupPosition, int childPosition) {
    return this.getItem(groupPosition).getDetails().get(childPosition);
  }

  @Override
  public UserInterest getItem(int groupPosition) {
    return interests.get(groupPosition);
  }

  public void update(List<UserInterest> newInterests, boolean isReset) {
    // A null or empty list returns before anything changes, even with isReset true, so this never
    // clears the groups. Otherwise isReset true replaces the groups and false appends to them.
    if (newInterests == null || newInterests.isEmpty()) return;

    if (isReset) interests.clear();
    interests.addAll(newInterests);
    notifyDataSetChanged();
  }
}
