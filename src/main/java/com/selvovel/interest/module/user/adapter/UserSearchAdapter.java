/*
 * Binds user search results. The avatar opens the user's profile, and the likes, name, signature
 * and labels are filled in. The follow button toggles the follow state through the API. The item's
 * hasFocus flag is the shared state: the click reads it, success flips it, and the label is
 * redrawn from it.
 */
package com.selvovel.interest.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;

import java.util.List;

public class UserSearchAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    public UserSearchAdapter() {
        super(R.layout.user_search_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserInfo item) {
        // The launcher icon is passed as the placeholder or fallback image for the avatar.
        GlideUtils.loadCircularPic(mContext, item.getPic(), (ImageView) holder.getView(R.id.header_iv), R.mipmap.ic_launcher);
        holder.getView(R.id.header_iv).setOnClickListener(v -> UserActivity.start(mContext, item.getUserId()));
        // The count is turned into a String, because BaseViewHolder's setText with an int argument
        // treats it as a string resource id.
        holder.setText(R.id.likes_tv, String.valueOf(item.getBeLike()));
        holder.setText(R.id.name_tv, item.getNickname());
        holder.setText(R.id.signature_tv, item.getSignature());
        TextView labelsTv = holder.getView(R.id.labels_tv);
        List<String> labels = item.getLabels();
        // When the labels are null or empty the text is cleared, so a recycled row does not
        // show an earlier user's labels.
        if (labels != null && !labels.isEmpty()) {
            // Labels are joined with a spaced bar between them, so ["a","b"] becomes "a   |   b"
            // with no bar at either end.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < labels.size(); i++) {
                if (i > 0) stringBuffer.append("   |   ");
                stringBuffer.append(labels.get(i));
            }
            labelsTv.setText(stringBuffer.toString());
        } else {
            labelsTv.setText("");
        }
        TextView focus_tv = holder.getView(R.id.focus_tv);
        focus_tv.setText(item.isHasFocus() ? "已关注" : "关注");
        focus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // current state at click time, so repeated taps toggle
                boolean focus = item.isHasFocus();
                // Sends 1 to follow when not yet following and 0 to unfollow.
                ApiServices.instance.postAddOrRemove(item.getUserId(), !focus ? 1 : 0)
                        .subscribe(new HttpObserver<Result>() {
                            @Override
                            protected void start() {
                                super.start();
                                // The button stays disabled while the request runs, which blocks
                                // duplicate taps. complete turns it back on after both success and
                                // failure.
                                focus_tv.setEnabled(false);
                            }

                            @Override
                            protected void success(Result result) {
                                super.success(result);
                                // The flag and label change only on success, so a failed request
                                // leaves the shown state as it was.
                                item.setHasFocus(!focus);
                                focus_tv.setText(item.isHasFocus() ? "已关注" : "关注");
                            }

                            @Override
                            protected void complete() {
                                super.complete();
                                focus_tv.setEnabled(true);
                            }
                        });
            }
        });
    }
}
