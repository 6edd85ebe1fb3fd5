/*
 * Binds posts from followed users into the shared literary detail layout. Each row shows the
 * author's avatar and nickname and any room labels joined in one line. It also shows a title, and
 * the content is cut to three lines. The row's picture list is worked out from its options or
 * resource type and stored back on the item. The item then goes to LiteraryContentLayout for
 * display.
 */
package com.selvovel.interest.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.UiUtils;
import com.selvovel.interest.widget.layout.LiteraryContentLayout;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注列表
 */
public class LiteraryFollowAdapter extends BaseQuickAdapter<Literary, BaseViewHolder> {

    private Activity activity;

    public LiteraryFollowAdapter(List<Literary> list) {
        super(R.layout.layout_literary_detail, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Literary item) {
        // Taken from mContext on every bind; both the avatar load and the profile launch need an
        // Activity.
        activity = (Activity) mContext;
        // Taps on the content area reach the host's item child click listener, not the row click
        // listener.
        helper.addOnClickListener(R.id.content_layout);

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView textViewName = helper.getView(R.id.tv_nickname);
        TextView textViewType = helper.getView(R.id.tv_label);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        TextView textViewTitle = helper.getView(R.id.tv_title);
        TextView textViewContent = helper.getView(R.id.tv_content);

        //内容最多显示三行
        textViewContent.setMaxLines(3);
        textViewContent.setEllipsize(TextUtils.TruncateAt.END);

        LiteraryDetailChecksLayout checkLayout = helper.getView(R.id.check_layout);
        // Passes the fixed target type "literary_circle" to the check layout along with the post.
        checkLayout.showData(item, "literary_circle");
        LiteraryContentLayout contentLayout = helper.getView(R.id.content_layout);

        GlideUtils.loadCircularPic(activity, item.getAvatar(), ivAvatar, 0);
        ivAvatar.setOnClickListener(v -> {
            UserActivity.start(activity, item.getUserId());
        });
        textViewName.setText(item.getNickname());

        List<Literary.RoomsBean> rooms = item.getRooms();
        // A missing or empty room list hides the label. Otherwise names are joined, so two rooms A
        // and B read "A   |   B".
        if (rooms == null || rooms.size() == 0) {
            textViewType.setVisibility(View.GONE);
        } else {
            textViewType.setVisibility(View.VISIBLE);
            StringBuffer targetText = new StringBuffer();
            for (int i = 0; i < rooms.size(); i++) {
                if (i > 0) targetText.append("   |   ");
                targetText.append(rooms.get(i).getTypeLevelName());
            }
            textViewType.setText(targetText.toString());
        }

        ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams)
                llContent.getLayoutParams();
        // Both the text block and the content layout get a 48dp left and 12dp right margin. These
        // values are converted to pixels for the current screen.
        contentParams.leftMargin = UiUtils.dip2px(48);
        contentParams.rightMargin = UiUtils.dip2px(12);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                contentLayout.getLayoutParams();
        layoutParams.leftMargin = UiUtils.dip2px(48);
        layoutParams.rightMargin = UiUtils.dip2px(12);

        ArrayList<String> list = new ArrayList<>();
        // An empty options type falls back to the resource type.
        String optionsType = TextUtils.isEmpty(item.getOptionsType()) ?
                item.getResourceType() : item.getOptionsType();
        // For "word_and_pic" posts all detail images are used. Any exception while reading them,
        // for example a missing detail object, is caught and logged, and the list stays as built
        // so far. Every other type uses the single full picture.
        if (TextUtils.equals(optionsType, "word_and_pic")) {
            try {
                list.addAll(item.getResourceDetail().getImages());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            list.add(item.getFullPic());
        }
        // The pictures are stored on the item before the item is passed to contentLayout.showData
        // below.
        item.setPictures(list);
        textViewTitle.setText(item.getTitle());
        textViewContent.setText(item.getContent());

        contentLayout.showData(item);
    }
}
