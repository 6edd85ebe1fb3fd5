/* Stand-in for the old EaseUI 3.x EaseChatInputMenu: the chat input, built in code: a text box, a "+" button
 * that shows or hides the EaseChatExtendMenu below, and a send button that hands the text to the listener and
 * clears the box. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {

    /**
     * The library's listener declares more callbacks, such as press-to-speak and big expressions;
     * this stub's has only the send callback.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp(context);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public EaseChatInputMenu(Context context) {
        super(context);
        setUp(context);
    }

    private void setUp(Context context) {
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        EditText editText = new EditText(context);
        Button more = new Button(context);
        more.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(more);
        bar.addView(send);
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        more.setOnClickListener(v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (TextUtils.isEmpty(content.trim()) || listener == null) return;
            editText.setText("");
            listener.onSendMessage(content);
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }
}
