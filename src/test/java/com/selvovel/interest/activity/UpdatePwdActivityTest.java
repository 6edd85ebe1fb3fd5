/*
 * Sets and then changes an account password on the screen reached from account safety, checking
 * each outcome against the server's login route. pwdScreen opens account safety and taps its
 * password row. enter fills the old, new and repeated fields, confirms, and waits for the latest
 * dialog to close. canLogIn posts the phone and password to the login route and counts status 200
 * as success.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5: from account safety, set the first password, then change it (the old one checked by the server). */
public class UpdatePwdActivityTest extends AppTest {

    private static Activity pwdScreen() {
        AccountSafeActivity safe = open(AccountSafeActivity.class, null);
        safe.findViewById(R.id.siPwd).performClick();
        return next(safe);
    }

    private static void enter(Activity a, String old, String pwd) {
        ((TextView) a.findViewById(R.id.et_init)).setText(old);
        ((TextView) a.findViewById(R.id.et_new)).setText(pwd);
        ((TextView) a.findViewById(R.id.et_repeat)).setText(pwd);
        a.findViewById(R.id.bt_sure).performClick();
        // Waiting for the dialog to close lets the toast and finishing checks read the state after
        // the server has answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean canLogIn(String phone, String pwd) throws Exception {
        return "200".equals(call(null, "user/login", "{\"phone\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}").get("status").getAsString());
    }

    @Test
    public void setThenChangePassword() throws Exception {
        String phone = newPhone();
        login(phone);
        // Marks the user as having no password yet, so the screen hides the old-password row and
        // an empty old value is accepted.
        SPUtils.setUserFirstPassword(true);
        Activity set = pwdScreen();
        assertEquals(View.GONE, set.findViewById(R.id.llInit).getVisibility());
        enter(set, "", "first1");
        assertEquals("\u8bbe\u7f6e\u5bc6\u7801\u6210\u529f", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        assertTrue(canLogIn(phone, "first1"));

        Activity change = pwdScreen();
        assertEquals(View.VISIBLE, change.findViewById(R.id.llInit).getVisibility());
        // A wrong old password leaves the screen open with the server's message, so the same
        // screen is reused for the correct attempt.
        enter(change, "wrong", "second2");
        assertEquals("Wrong old password", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        enter(change, "first1", "second2");
        assertTrue(change.isFinishing());
        // After the change, only the new password logs in.
        assertFalse(canLogIn(phone, "first1"));
        assertTrue(canLogIn(phone, "second2"));
    }
}
