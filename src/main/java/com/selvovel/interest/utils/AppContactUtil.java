/*
 * Reads the device address book through the contacts content provider, one phone row at a time,
 * and copies each name and cleaned number into a ContactBean.
 */
package com.selvovel.interest.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.selvovel.interest.entity.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class AppContactUtil {

    private AppContactUtil() {}

    /**
     * One entry per phone number in the address book, the number without spaces or dashes. Needs
     * READ_CONTACTS; an unreadable book gives an empty list.
     */
    public static List<ContactBean> getAllContact(Activity activity) {
        List<ContactBean> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = activity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor == null) return contacts;
            while (cursor.moveToNext()) {
                // Column 1 is NUMBER and column 0 is DISPLAY_NAME, following the order of the
                // projection.
                String number = cursor.getString(1);
                if (number == null) continue;
                ContactBean bean = new ContactBean();
                bean.setName(cursor.getString(0));
                // Only spaces and dashes are removed: "138 1234-5678" becomes "13812345678", while
                // "+" or brackets stay.
                bean.setPhone(number.replace(" ", "").replace("-", ""));
                contacts.add(bean);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return contacts;
    }
}
