/*
 * Logs a fresh user in against the stub backend and drives the account safety screen: each bind
 * row must open a bind screen with its own title and close it with a success toast, and log-out
 * must clear the stored token and user info, the EMClient login and the push alias, then start the
 * login screen.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.module.user.activity.UserLoginActivity;
import com.selvovel.interest.utils.EMClientUtil;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6 (bind WeChat / Weibo / QQ) and J7 (log out) from the account safety screen. */
public class AccountSafeActivityTest extends AppTest {

    @Test
    public void eachBindRowBindsAndCloses() throws Exception {
        login(newPhone());
        AccountSafeActivity safe = open(AccountSafeActivity.class, null);
        int[] rows = {R.id.siWechat, R.id.siSina, R.id.siQQ};
        String[] titles = {"绑定微信", "绑定微博", "绑定QQ"};
        for (int i = 0; i < rows.length; i++) {
            safe.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity hands each started intent out only once, so each pass opens
            // the bind screen that this pass's click started.
            Activity bind = next(safe);
            assertEquals(titles[i], ((TextView) bind.findViewById(R.id.top_title_tv)).getText().toString());
            bind.findViewById(R.id.bind_tv).performClick();
            // The bind screen finishes itself after its reply, so the toast is read only then.
            waitFor(bind::isFinishing);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        login(newPhone());
        // An alias is set first so the reflective check at the end shows that log-out removed it.
        JPushInterface.setAlias(null, 0, SPUtils.getUserInfo().getName());
        assertTrue(EMClientUtil.isLogin());
        AccountSafeActivity safe = open(AccountSafeActivity.class, null);
        safe.findViewById(R.id.tvLogOut).performClick();
        // The condition holds at once, so this only idles the main looper one time to run the work
        // the log-out click posted.
        waitFor(() -> true);
        assertTrue(safe.isFinishing());
        assertEquals(UserLoginActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(SPUtils.getUserToken()));
        assertNull(SPUtils.getUserInfo());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        assertNull(alias.get(null));
    }
}
