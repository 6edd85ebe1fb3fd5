/* Stand-in for the old EaseUI 3.x EaseChatRow: one message row, built in code. A received row shows the
 * avatar, the sender's name and the bubble; a sent row shows the bubble and the avatar on the right, and has
 * no name view. The avatar and name carry the ids R.id.iv_userhead and R.id.tv_userid that the app's
 * RoomTeamAdapter looks up. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.selvovel.interest.R;

public class EaseChatRow extends LinearLayout {
    private final TextView bubble;
    private final TextView state;

    public EaseChatRow(Context context, EMMessage.Direct direct, EaseMessageListItemStyle style) {
        super(context);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        setGravity(direct == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);

        ImageView avatar = new ImageView(context);
        avatar.setId(R.id.iv_userhead);
        avatar.setVisibility(style.showAvatar ? VISIBLE : GONE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        bubble = new TextView(context);
        bubble.setPadding(pad, pad / 2, pad, pad / 2);
        state = new TextView(context);
        state.setText("!");
        state.setTextColor(Color.RED);

        LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));
        if (direct == EMMessage.Direct.RECEIVE) {
            TextView nick = new TextView(context);
            nick.setId(R.id.tv_userid);
            nick.setVisibility(style.showUserNick ? VISIBLE : GONE);
            column.addView(nick);
            column.addView(bubble);
            addView(avatar, avatarParams);
            addView(column);
        } else {
            column.addView(bubble);
            addView(state);
            addView(column);
            addView(avatar, avatarParams);
        }
    }

    public void setUpView(EMMessage message) {
        CharSequence text = message.getType() == EMMessage.Type.TXT
                ? EaseSmileUtils.getSmiledText(getContext(), ((EMTextMessageBody) message.getBody()).getMessage())
                : EaseCommonUtils.getMessageDigest(message, getContext());
        bubble.setText(text);
        state.setVisibility(message.status() == EMMessage.Status.FAIL ? VISIBLE : GONE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
