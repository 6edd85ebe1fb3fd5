/*
 * Covers both login paths against the stub server's SMS codes. The first test sends a code for a
 * new phone and checks that the countdown disables the resend button. It logs in and expects the
 * profile editor, with the first-login and first-password flags stored. The profile and a password
 * are then set through the API and the local user cleared, and a password login must reach the
 * main screen with the same token. The second test checks that an empty phone is refused by toast
 * and that a wrong code leaves the screen open, with nothing started and no token.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: log in with an SMS code (first login goes on to the profile), later with a password. */
public class UserLoginActivityTest extends AppTest {

    /**
     * The result of findViewById is cast to TextView, so an id of any other view type throws
     * ClassCastException.
     */
    private static TextView view(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void codeLoginThenPasswordLogin() throws Exception {
        SPUtils.clearUserInfo();
        String phone = newPhone();
        UserLoginActivity login = open(UserLoginActivity.class, null);
        view(login, R.id.phone).setText(phone);
        view(login, R.id.login_code).performClick();
        // server.loginCode stays null until the app's request reaches the server, so this waits
        // for the send.
        waitFor(() -> server.loginCode(phone) != null);
        assertTrue(view(login, R.id.code_tv).getText().toString().endsWith("s后重新获取"));
        assertFalse(view(login, R.id.code_tv).isEnabled());
        // The real code is typed here so the login succeeds; the second test prefixes it to make
        // it wrong.
        view(login, R.id.code).setText(server.loginCode(phone));
        view(login, R.id.login).performClick();
        waitFor(login::isFinishing);
        assertEquals(UserEditActivity.class, next(login).getClass());
        String token = SPUtils.getUserToken();
        assertEquals(phone, SPUtils.getUserInfo().getPhone());
        assertTrue(SPUtils.getUserInfo().isFristLogin());
        assertTrue(SPUtils.getUserFirstPassword());

        // the profile completed and a password set, the next login takes the password to the main screen
        call(token, "user/simple_info/update", "{\"nickname\":\"n\"}");
        call(token, "user/password/updateFirst", "{\"newPwdOne\":\"pw1\",\"newPwdTwo\":\"pw1\"}");
        // Clearing the local user makes the second login start from nothing, so getting the same
        // token back shows the server reused the account.
        SPUtils.clearUserInfo();
        login = open(UserLoginActivity.class, null);
        view(login, R.id.check).performClick();
        view(login, R.id.phone).setText(phone);
        view(login, R.id.pwd).setText("pw1");
        view(login, R.id.login).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class, next(login).getClass());
        assertEquals(token, SPUtils.getUserToken());
        assertFalse(SPUtils.getUserFirstPassword());
    }

    @Test
    public void emptyPhoneOrWrongCodeStays() throws Exception {
        SPUtils.clearUserInfo();
        UserLoginActivity login = open(UserLoginActivity.class, null);
        view(login, R.id.login_code).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        String phone = newPhone();
        view(login, R.id.phone).setText(phone);
        view(login, R.id.login_code).performClick();
        waitFor(() -> server.loginCode(phone) != null);
        // Prefixing a letter makes the typed code differ from the real one while keeping it
        // non-empty.
        view(login, R.id.code).setText("x" + server.loginCode(phone));
        view(login, R.id.login).performClick();
        // Waits for the latest dialog to stop showing, which marks the end of the login request,
        // so the checks below do not run early.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        // The application's queue is checked, so nothing was started from anywhere, not only from
        // the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(TextUtils.isEmpty(SPUtils.getUserToken()));
    }
}
