/*
 * Opens settings from the main screen's drawer, then taps four rows in order and checks that each
 * starts its paired screen, using two parallel arrays read at the same index.
 */
package com.selvovel.interest.activity;

import android.content.Intent;

import com.selvovel.interest.AppTest;
import com.selvovel.interest.R;
import com.selvovel.interest.module.room.activity.RoomOpenActivity;
import com.selvovel.interest.module.user.activity.UserAddressActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J8: the drawer's settings entry opens SettingActivity, whose rows lead to their screens. */
public class SettingActivityTest extends AppTest {

    @Test
    public void drawerOpensSettingsAndItsRows() throws Exception {
        login(newPhone());
        MainActivity main = open(MainActivity.class, null);
        MainActivityTest.openDrawer(main).getView().findViewById(R.id.settting_tv).performClick();
        // The cast fails if the drawer entry started any screen other than the settings screen.
        SettingActivity setting = (SettingActivity) next(main);

        int[] rows = {R.id.account_safe_si, R.id.black_si, R.id.address_si, R.id.room_open_si};
        Class<?>[] screens = {AccountSafeActivity.class, MyFriendActivity.class, UserAddressActivity.class, RoomOpenActivity.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(setting).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Index 1 is the black_si row, whose target screen must also receive the BLACK type
            // extra.
            if (i == 1) assertEquals(MyFriendActivity.Type.BLACK, intent.getSerializableExtra(MyFriendActivity.PARAM));
        }
    }
}
