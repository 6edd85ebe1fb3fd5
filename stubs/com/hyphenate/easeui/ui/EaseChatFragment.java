/* Stand-in for the old EaseUI 3.x EaseChatFragment (com.hyphenate.easeui.ui; the served ease-im-kit 3.9.2
 * has another API): a chat screen with a message list and an input, sending and showing messages through the
 * in-memory com.hyphenate.chat. Arguments: EaseConstant.EXTRA_USER_ID (user or group id) and
 * EaseConstant.EXTRA_CHAT_TYPE. Its own view is built in code; a subclass's view must hold an
 * EaseChatMessageList and an EaseChatInputMenu, which are found by type. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;

public class EaseChatFragment extends Fragment {
    public static final int REQUEST_CODE_MAP = 1;
    public static final int REQUEST_CODE_SELECT_FILE = 12;

    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected ClipboardManager clipboard;
    /** the message last long-pressed in the list */
    protected EMMessage contextMenuMessage;
    /** every message is held in memory, so there is no server history to roam here */
    protected boolean isRoaming;
    protected EaseChatFragmentHelper chatFragmentHelper;

    /**
     * The library's helper interface declares further callbacks, such as avatar clicks and message
     * attributes; this stub has only these two, so nothing else is ever called on a helper.
     */
    public interface EaseChatFragmentHelper {
        /** true when the click is fully handled */
        boolean onExtendMenuItemClick(int itemId, View view);

        void onMessageBubbleLongClick(EMMessage message);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            chatType = args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
            toChatUsername = args.getString(EaseConstant.EXTRA_USER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new EaseChatMessageList(inflater.getContext()), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(new EaseChatInputMenu(inflater.getContext()), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageList = find(view, EaseChatMessageList.class);
        inputMenu = find(view, EaseChatInputMenu.class);
        clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUsername, chatType, null);
        messageList.getListView().setOnItemLongClickListener((parent, row, position, id) -> {
            contextMenuMessage = messageList.getItem(position);
            if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(contextMenuMessage);
            return true;
        });
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Adds the attachment items to the input's menu; this screen itself has none.
     */
    protected void registerExtendMenuItem() {
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String address) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        message.setChatType(EaseCommonUtils.getChatType(chatType));
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    protected void selectFileFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CODE_MAP) {
            // The library sends a location only when the address is non-empty and otherwise shows
            // a toast, while this stub sends it even with a null or empty address.
            sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0),
                    data.getStringExtra("address"));
        } else if (requestCode == REQUEST_CODE_SELECT_FILE && data.getData() != null) {
            Uri uri = data.getData();
            sendFileMessage("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
    }
}
