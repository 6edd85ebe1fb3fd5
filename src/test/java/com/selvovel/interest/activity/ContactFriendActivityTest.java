/*
 * Robolectric test of finding friends from the phone's contacts. A ContentProvider registered
 * under the contacts authority serves a fixed two-row address book held in a static array. One
 * entry is a registered user's phone written with a space and a dash. After READ_CONTACTS is
 * granted, the screen reached from the add-friend page must list that user by nickname, and must
 * not list an app user who is absent from the book.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.selvovel.interest.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J26: with READ_CONTACTS granted the address book is uploaded and its app users are listed. */
public class ContactFriendActivityTest extends FriendJob {
    /**
     * Static so the provider instance Robolectric builds can read the rows the test sets. It must
     * be set before the screen queries.
     */
    static String[][] book;

    /** The phone's address book: one phone row per contact, as the contacts provider serves them. */
    public static class Book extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor takes whatever columns are asked for. MatrixCursor.addRow rejects a row
            // whose length differs from the projection, so each book row must match the requested
            // column count.
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] row : book) c.addRow(row);
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void uploadsContactsAndListsTheAppUsers() throws Exception {
        String friendPhone = newPhone();
        // The nanoTime suffix keeps the nickname distinct from users left by earlier runs.
        String nick = "j26c" + System.nanoTime() % 100000;
        call(login(friendPhone), "user/info/update?nickname=" + nick, "{}");
        // This app user is not in the address book, so it must not be listed.
        user("j26stranger");
        login(newPhone());
        // An 11-digit phone such as 13812345678 becomes "138 1234-5678", so the match has to
        // survive spaces and dashes.
        String spaced = friendPhone.substring(0, 3) + " " + friendPhone.substring(3, 7) + "-" + friendPhone.substring(7);
        book = new String[][]{{"Wang", spaced}, {"nobody", "13800000000"}};
        // Registering under ContactsContract.AUTHORITY sends the screen's contact queries to Book.
        Robolectric.buildContentProvider(Book.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddFriendActivity add = open(AddFriendActivity.class, null);
        add.findViewById(R.id.llNativeContact).performClick();
        ContactFriendActivity screen = (ContactFriendActivity) next(add);
        waitFor(() -> find(screen.findViewById(R.id.recyclerView), nick) != null);
        assertFalse(text(screen.findViewById(R.id.recyclerView)).contains("j26stranger"));
    }
}
