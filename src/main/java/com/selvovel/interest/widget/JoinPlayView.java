/*
 * Lays out a list of participants as avatar tiles in rows, with a leader flag, optional names, and
 * an optional delete badge on the entry of the user that SPUtils returns. setUser copies the list,
 * keeps any new spacing or row size, and calls updateUI, which drops all child views and rebuilds
 * them; the display setters only change fields that the next rebuild reads. Tiles are built in a
 * posted pass so the measured width can size them, and tapping a tile passes its entry to the
 * registered OnUserClickListener.
 */
package com.selvovel.interest.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.model.GlideApp;
import com.selvovel.interest.utils.DisplayUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JoinPlayView<T extends JoinPlayBean> extends FrameLayout {

    /**
     * Tiles per row when the width is split automatically; setUser changes it only for a positive
     * value.
     */
    private int showMaxUserPerLine = 9;
    /**
     * Gap in pixels, used as each tile's left margin and between rows; setUser replaces it only
     * for a positive dp value.
     */
    private int userIconSplit = DisplayUtils.dp2px(5);
    /**
     * Becomes true during layout once the current user's own entry is placed; later entries with
     * an empty id then lose their click listener.
     */
    private boolean joined = false;
    private boolean showName = false;
    private boolean showDelFlag = false;
    /**
     * Tile width in dp; 0 means the measured width is divided among showMaxUserPerLine tiles.
     */
    private int mUserIconWidth = 0;
    private int defaultIconBg = R.mipmap.ic_edit_bg;
    private boolean onlyShowLine = false;

    public void setShowDelFlag(boolean showDelFlag) {
        this.showDelFlag = showDelFlag;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public void setUserIconWidth(int userIconWidth) {
        this.mUserIconWidth = userIconWidth;
    }

    public void setDefaultIconBg(int defaultIconBg) {
        this.defaultIconBg = defaultIconBg;
    }

    List<T> mUserIcon;

    public JoinPlayView(Context context) {
        super(context);
        init();
    }

    public JoinPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JoinPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setUser(List<T> users) {
         setUser(users, 0, 0);
    }

    public void setUserWithMaxUserPerLine(List<T> users, int showMaxUserPerLine) {
        setUser(users, 0, showMaxUserPerLine);
    }

    public void setOnlyShowLine(boolean onlyShowLine) {
        this.onlyShowLine = onlyShowLine;
    }

    public void setUserWithUserSplit(List<T> users, int userSplitWidth) {
        setUser(users, userSplitWidth, 0);
    }

    /**
     * The list is copied, so later changes to the caller's list do not show until the next call,
     * and null yields no tiles. A split width or row size of 0 or less keeps the value from an
     * earlier call.
     */
    public void setUser(List<T> users, int userSplitWidth, int showMaxUserPerLine) {
        mUserIcon = new ArrayList<>();
        if (users !=null) {
            mUserIcon.addAll(users);
        }
        if (userSplitWidth > 0) {
            userIconSplit = DisplayUtils.dp2px(userSplitWidth);
        }
        if (showMaxUserPerLine > 0) {
            this.showMaxUserPerLine = showMaxUserPerLine;
        }

        updateUI();
    }

    private void updateUI() {
        joined = false;
        UserInfo userInfo = SPUtils.getUserInfo();
        removeAllViews();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.removeAllViews();
        addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.WRAP_CONTENT));
        // Posted so it runs after the view has been laid out and getMeasuredWidth returns its real
        // width; before the first layout that width is 0.
        post(() -> {
            int contentW = getMeasuredWidth();
            int showMax = showMaxUserPerLine;
            int split = userIconSplit;
            // Example: measured width 1000 px, 9 per row and a 15 px split give (1000 - 8 * 15) /
            // 9 = 97 px per tile; a positive mUserIconWidth is used instead, converted from dp.
            int iconWidth = ( mUserIconWidth > 0 ? DisplayUtils.dp2px(mUserIconWidth) : (contentW - (showMax - 1) * split) / showMax);
            LinearLayout container = null;
            for (int i = 0; i < mUserIcon.size(); i++) {
                if (onlyShowLine) {
                    if (container == null) {
                        container = content;
                        content.setOrientation(LinearLayout.HORIZONTAL);
                    }
                } else {
                    // Starts a new horizontal row every showMaxUserPerLine entries, e.g. at 0, 9
                    // and 18 for 9 per row; rows after the first get a top margin equal to the
                    // split.
                    if (i == 0 || i%showMaxUserPerLine == 0) {
                        container = new LinearLayout(getContext());
                        container.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams containerP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                                , LinearLayout.LayoutParams.WRAP_CONTENT);
                        content.addView(container, containerP);
                        if (i > 0) {
                            containerP.topMargin = userIconSplit;
                        }
                    }
                }

                T user = mUserIcon.get(i);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(iconWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                p.leftMargin = userIconSplit;
                View userIconView = createUserIcon();
                View mUserFlagIconView = userIconView.findViewById(R.id.ivFlag);
                mUserFlagIconView.setVisibility(user.isLeader()? View.VISIBLE: View.INVISIBLE);
                View delIconView = userIconView.findViewById(R.id.del_iv);
                // The delete badge appears only when enabled, the entry has a member, and its id
                // equals the current user's id.
                delIconView.setVisibility(showDelFlag && user.hasMember() && TextUtils.equals(userInfo.getUserId(), user.id()) ? View.VISIBLE : View.INVISIBLE);
                TextView mName = userIconView.findViewById(R.id.tvName);
                mName.setText(user.name());
                mName.setVisibility(showName ? View.VISIBLE : View.GONE);
                container.addView(userIconView, p);

                ImageView mUserAvatar = userIconView.findViewById(R.id.iv_icon);
                // Entries with a member always use ic_edit_bg as placeholder and error image; the
                // others use defaultIconBg.
                int placeholder = user.hasMember() ? R.mipmap.ic_edit_bg : defaultIconBg;
                GlideApp.with(userIconView.getContext())
                        .load(StringUtils.getRealImgPath(user.icon()))
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(mUserAvatar);
                userIconView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.click(user);
                    }
                });

                String userId = user.id();
                // This depends on order: an empty-id entry placed before the user's own entry
                // keeps its click listener.
                if (TextUtils.equals(userInfo.getUserId(), userId)) {
                    // 已参与
                    joined = true;
                } else if (TextUtils.isEmpty(userId) && joined) {
                    // 占位
                    userIconView.setOnClickListener(null);
                }
            }
        });
    }

    private View createUserIcon() {
        // Inflated without attaching so the tile can be added to its row with its own layout
        // parameters.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_join_act_user, this, false);
    }

    private OnUserClickListener listener;

    public void setUserListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    private void init() {

    }

    public interface OnUserClickListener<T> {
        void click(T user);
    }
}
