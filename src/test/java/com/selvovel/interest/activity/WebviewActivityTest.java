/*
 * Opens the web pages linked from the room home and the check-in screen, and checks the web
 * screen's title, the URL loaded by its web view and whether the share button shows. assertPage
 * reads the activity started from the given screen and compares these three values.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.module.room.RoomScreens;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J35: the H5 pages the room page and the check-in screen link open with their titles and URLs. */
public class WebviewActivityTest extends RoomScreens {

    private static void assertPage(Activity from, String title, String url, int share) {
        Activity web = next(from);
        assertEquals(WebviewActivity.class, web.getClass());
        assertEquals(title, ((TextView) web.findViewById(R.id.top_title_tv)).getText().toString());
        // The web view is read as the first child of its layout.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webview_layout)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(share, web.findViewById(R.id.right_tv).getVisibility());
    }

    @Test
    public void opensQuizNoticeAndCardPages() throws Exception {
        MainActivity main = home("piano");
        main.findViewById(R.id.test_tv).performClick();
        // The quiz URL carries room id 1 and the session token held by the base class.
        assertPage(main, "限时答题", Constant.BaseH5Url + "/questions?roomId=1&token=" + token, View.GONE);
        RecyclerView notices = main.findViewById(R.id.notice_rcv);
        String title = ((TextView) notices.getChildAt(0).findViewById(R.id.title_tv)).getText().toString();
        notices.getChildAt(0).performClick();
        // The expected id follows from the first notice's title: that title gives id 2, and any
        // other gives 1, so the check holds whichever notice the list puts first.
        String id = title.equals("本周六线上答疑") ? "2" : "1";
        assertPage(main, title, Constant.BaseH5Url + "/noticeDetail?id=" + id + "&token=" + token, View.GONE);
        main.findViewById(R.id.check_tv).performClick();
        Activity check = next(main);
        check.findViewById(R.id.goH5).performClick();
        // Only the card page shows the share button, and its URL is the stored user's share URL.
        assertPage(check, "我的名片", SPUtils.getUserInfo().getShareUrl(), View.VISIBLE);
    }
}
