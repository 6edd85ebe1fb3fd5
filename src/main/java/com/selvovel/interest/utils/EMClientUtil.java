package com.selvovel.interest.utils;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.selvovel.interest.entity.UserInfo;

/**
 * Chat (Hyphenate) session of the signed-in user. The chat user name is the user's phone, as the
 * team chat looks senders up by phone.
 */
public class EMClientUtil {

    private EMClientUtil() {}

    /**
     * True when chat is logged in; if it is not, logs in with the stored user first.
     */
    public static boolean isLogin() {
        EMClient client = EMClient.getInstance();
        if (client.isLoggedInBefore()) return true;
        UserInfo userInfo = SPUtils.getUserInfo();
        if (userInfo == null || userInfo.getPhone() == null) return false;
        // The password sent is the user id. Login runs asynchronously, so the check below may
        // still be false right after this call.
        client.login(userInfo.getPhone(), userInfo.getUserId(), new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("EMClient login success");
                // Loaded here because a caller that got false cannot load them yet.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("EMClient login error", code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return client.isLoggedInBefore();
    }

    /**
     * Loads the local groups and conversations once chat is logged in.
     */
    public static void loadAll() {
        // When isLogin() has only just started a login it returns false, and its onSuccess does
        // the loading instead.
        if (!isLogin()) return;
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    public static void logout() {
        // true also unbinds the device token, so push for this chat account stops reaching the
        // device.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.d("EMClient logout success");
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("EMClient logout error", code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
