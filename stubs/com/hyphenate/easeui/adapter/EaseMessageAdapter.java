/* Stand-in for the old EaseUI 3.x EaseMessageAdapter (the served ease-im-kit 3.9.2 has another API): the
 * ListView adapter over one conversation of com.hyphenate.chat. Each row's tag is its EaseChatRowPresenter.
 * Refreshes may come from any thread; they run on the main thread. */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    protected Context context;
    protected String toChatUsername;
    protected ListView listView;
    private EMConversation conversation;
    private EaseMessageListItemStyle itemStyle = new EaseMessageListItemStyle();
    private List<EMMessage> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.toChatUsername = username;
        this.listView = listView;
        conversation = EMClient.getInstance().chatManager().getConversation(username,
                EaseCommonUtils.getConversationType(chatType), true);
    }

    public void setItemStyle(EaseMessageListItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }

    /**
     * Every message here is a text or a digest row, so a custom provider has nothing to add.
     */
    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
    }

    public void refresh() {
        onMain(false);
    }

    public void refreshSelectLast() {
        onMain(true);
    }

    private void onMain(boolean selectLast) {
        Runnable reload = () -> {
            messages = conversation.getAllMessages();
            notifyDataSetChanged();
            if (selectLast && !messages.isEmpty()) listView.setSelection(messages.size() - 1);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            reload.run();
        } else {
            handler.post(reload);
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Sent and received rows are laid out differently, so they are recycled apart.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).direct() == EMMessage.Direct.SEND ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter;
        if (convertView == null) {
            presenter = new EaseChatRowPresenter();
            convertView = presenter.createChatRow(context, message, itemStyle);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }
        presenter.setup(message);
        return convertView;
    }
}
