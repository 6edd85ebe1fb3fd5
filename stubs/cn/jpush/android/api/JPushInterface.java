/* Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service, not served): there is no push
 * server here, so the alias set or deleted is only kept in this process, and push never stops. A
 * notification tap opens PushHanderActivity with the push JSON in the extra EXTRA_EXTRA. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void resumePush(Context context) {
        // push is never stopped here, so it is always running
    }
}
