/*
 * Opens the main screen for a user with two interests and checks the room pager built from them:
 * it must hold two pages, and its gathered text must contain each room's lines, newline-separated
 * in the given order, plus the week notice and upload line.
 */
package com.selvovel.interest.module.room.fragment;

import androidx.viewpager.widget.ViewPager;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.MainActivity;
import com.selvovel.interest.module.room.RoomScreens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33: tab 0 of the main screen shows a page per room of the user's interests. */
public class RoomHomeFragmentTest extends RoomScreens {

    @Test
    public void showsOnePagePerRoom() throws Exception {
        MainActivity main = home("piano,calligraphy");
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        String text = text(pager);
        assertTrue(text, text.contains("钢琴\n初级班\n未签到\n林老师\n上海音乐学院"));
        assertTrue(text, text.contains("书法\n入门班\n未签到\n周老师"));
        assertTrue(text, text.contains("本周六线上答疑") && text.contains("第2周\n同学上传："));
    }
}
