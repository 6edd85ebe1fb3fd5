/*
 * Keeps the app's small persistent state in one private SharedPreferences file: the logged-in user
 * as Gson JSON, the token, area JSON, several drafts, cached type maps, the search history, and
 * guide and agreement flags. All reads go through the static settings instance. All writes go
 * through the single static editor, and each is finished by a synchronous commit. Several keys are
 * built as prefix_suffix, where the suffix is a label id, a numeric key or the current user's id.
 * The per-user methods call getUserInfo first, so they depend on a stored user and can open the
 * login screen.
 */
package com.selvovel.interest.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.entity.UserInfo;
import com.selvovel.interest.module.user.activity.UserLoginActivity;

import java.util.HashMap;
import java.util.List;

public class SPUtils {

    public static Gson gson = new Gson();

    public static final String USER_INFO = "user_info";
    public static final String USER_TOKEN = "user_token";
    //城市信息
    public static final String AREA_DATA = "area_data";
    public static final String ROOM_WORK = "room_work";
    public static final String USER_REAL = "user_real";
    public static final String ROOM_PUBLISH = "room.publish";
    //是否是第一次输入密码
    public static final String USER_FIRST_PASSWORD = "user_first_password";

    //个人爱好
    public static final String LITERARY_TYPE = "literary_type";
    public static final String LITERARY_DRAFT = "literary_draft";
    public static final String LITERARY_ALBUM = "literary_album";
    public static final String LITERARY_SEARCH = "literary_search ";


    /**
     * Created during class initialization, so MyApplication.getContext() must already return a
     * context before any SPUtils member is first touched.
     */
    private static SharedPreferences settings = MyApplication.getContext().getSharedPreferences("little.interest", Context.MODE_PRIVATE);
    /**
     * One editor is shared by every method, so pending puts from any caller are written together
     * by whichever commit runs next.
     */
    private static SharedPreferences.Editor editor = settings.edit();

    /**
     * Returns null only when nothing, or an empty string, is stored. If the JSON fails to parse or
     * parses to null, it logs, opens the login screen and returns a blank UserInfo, so callers get
     * either null or a non-null object.
     */
    public static UserInfo getUserInfo() {
        UserInfo result = null;
        try {
            String userInfoJson = settings.getString(USER_INFO, "");
            if (TextUtils.isEmpty(userInfoJson)) {
                return null;
            }
            result = gson.fromJson(userInfoJson, UserInfo.class);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        if (result == null) {
            result = new UserInfo();
            UserLoginActivity.open();
        }
        return result;
    }

    /**
     * Serializes the whole user with Gson. If that throws, both the user and token entries are
     * blanked so that no partial session remains, and the finally commit persists whichever branch
     * ran.
     */
    public static void setUserInfo(UserInfo user) {
        try {
            editor.putString(USER_INFO, gson.toJson(user));
        } catch (Exception e) {
            e.printStackTrace();
            editor.putString(USER_INFO, "");
            editor.putString(USER_TOKEN, "");
        } finally {
            editor.commit();
        }
    }

    /**
     * Blanks the entries rather than removing them, so afterwards getUserInfo returns null and
     * getUserToken returns an empty string.
     */
    public static void clearUserInfo() {
        try {
            editor.putString(USER_INFO, "");
            editor.putString(USER_TOKEN, "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            editor.commit();
        }
    }


    public static void setUserToken(String value) {
        editor.putString(USER_TOKEN,value).commit();
    }

    public static String getUserToken() {
        return settings.getString(USER_TOKEN, "");
    }

    public static void setAreaJson(String json) {
        editor.putString(AREA_DATA, json).commit();
    }

    public static String getAreaJson() {
        return settings.getString(AREA_DATA, "");
    }

    //文化点草稿
    public static void setRoomWorkDraft(String labelId, Literary literary) {
        try {
            // Each label keeps its own draft under room_work_<labelId>, so labelId "7" gives
            // room_work_7. A serialization failure removes that label's draft instead.
            editor.putString(String.format("%s_%s", ROOM_WORK, labelId), gson.toJson(literary));
        } catch (Exception e) {
            LogUtils.e(e);
            editor.remove(String.format("%s_%s", ROOM_WORK, labelId));
        } finally {
            editor.commit();
        }
    }

    public static void clearRoomWorkDraft(String labelId) {
        editor.remove(String.format("%s_%s", ROOM_WORK, labelId)).commit();
    }

    /**
     * A missing entry defaults to "{}", which Gson turns into a Literary with default fields. A
     * parse error or a null result also yields a new Literary, so this never returns null.
     */
    public static Literary getRoomWorkDraft(String labelId) {
        Literary draft = new Literary();
        try {
            String resultStr = settings.getString(String.format("%s_%s", ROOM_WORK, labelId), "{}");
            draft = gson.fromJson(resultStr, Literary.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
        }
        return draft == null ? new Literary() : draft;
    }

    //文化房草稿
    public static String getRoomPublish() {
        // Drafts are kept per user under room.publish_<userId>. When no user is stored, this
        // returns "{}". When the stored user can't be read, getUserInfo opens login and returns a
        // blank UserInfo, and the key is built from that object's id.
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return "{}";
        }
        String currentUserId = userInfo.getUserId();
        return settings.getString(String.format("%s_%s", ROOM_PUBLISH, currentUserId), "{}");
    }

    public static void clearRoomPublishDraft() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        String currentUserId = userInfo.getUserId();
        editor.remove(String.format("%s_%s", ROOM_PUBLISH, currentUserId)).commit();
    }

    public static void setRoomPublish(String jsonStr) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        String currentUserId = userInfo.getUserId();
        try {
            editor.putString(String.format("%s_%s", ROOM_PUBLISH, currentUserId), jsonStr);
        } catch (Exception e) {
            LogUtils.e(e);
            editor.remove(String.format("%s_%s", ROOM_PUBLISH, currentUserId));
        } finally {
            editor.commit();
        }
    }

    /**
     * Uses the same per-user scheme as the room publish draft, with the user_real prefix and "{}"
     * as the default.
     */
    public static String getUserReal() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return "{}";
        }
        String currentUserId = userInfo.getUserId();
        return settings.getString(String.format("%s_%s", USER_REAL, currentUserId), "{}");
    }

    public static void clearUserRealDraft() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        String currentUserId = userInfo.getUserId();
        editor.remove(String.format("%s_%s", USER_REAL, currentUserId));
        editor.commit();
    }

    public static void setUserReal(String jsonStr) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }
        String currentUserId = userInfo.getUserId();
        try {
            editor.putString(String.format("%s_%s", USER_REAL, currentUserId), jsonStr);
        } catch (Exception e) {
            LogUtils.e(e);
            editor.remove(String.format("%s_%s", USER_REAL, currentUserId));
        } finally {
            editor.commit();
        }
    }


    public static boolean getUserFirstPassword() {
        // False until setUserFirstPassword has stored a value.
        return settings.getBoolean(USER_FIRST_PASSWORD, false);
    }

    public static void setUserFirstPassword(boolean first) {
        try {
            editor.putBoolean(USER_FIRST_PASSWORD, first);
        } catch (Exception e) {
            LogUtils.e(e);
            editor.remove(USER_FIRST_PASSWORD);
        } finally {
            editor.commit();
        }
    }

    public static void setLiteraryTypeData(int key, HashMap<String, String> typeMap) {
        // The int key becomes the suffix, so key 3 is stored under literary_type_3 and each key
        // keeps its own map.
        editor.putString(String.format("%s_%d", LITERARY_TYPE, key), gson.toJson(typeMap)).commit();
    }

    /**
     * Returns a raw HashMap parsed by Gson. A missing entry parses "{}" to an empty map, and a
     * parse error or a null result also gives an empty map.
     */
    public static HashMap getLiteraryTypeData(int key) {
        HashMap typeData = new HashMap<>();
        try {
            String jsonResult = settings.getString(String.format("%s_%d", LITERARY_TYPE, key), "{}");
            typeData = gson.fromJson(jsonResult.trim(), HashMap.class);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return typeData == null ? new HashMap<>() : typeData;
    }

    //文化点草稿
    public static void setLiteraryDraft(Literary literary) {
        try {
            // Formatting with a bare %s yields the constant unchanged, so this is one global
            // draft, not scoped to a user or a label.
            editor.putString(String.format("%s", LITERARY_DRAFT), gson.toJson(literary));
        } catch (Exception e) {
            LogUtils.e(e);
            editor.remove(LITERARY_DRAFT);
        } finally {
            editor.commit();
        }
    }

    public static Literary getLiteraryDraft() {
        Literary draft = new Literary();
        try {
            String resultStr = settings.getString(LITERARY_DRAFT, "{}");
            draft = gson.fromJson(resultStr.trim(), Literary.class);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return draft == null ? new Literary() : draft;
    }

    //专辑草稿
    public static void setLiteraryAlbum(Literary literary) {
        try {
            // The album draft sits in a single key and is written the same way as the literary
            // draft above.
            editor.putString(String.format("%s", LITERARY_ALBUM), gson.toJson(literary));
        } catch (Exception e) {
            LogUtils.e(e);
            editor.remove(LITERARY_ALBUM);
        } finally {
            editor.commit();
        }
    }

    /**
     * Never returns null: missing, unreadable or null-parsing data gives a new Literary.
     */
    public static Literary getLiteraryAlbum() {
        Literary draft = new Literary();
        try {
            String resultStr = settings.getString(LITERARY_ALBUM, "{}");
            draft = gson.fromJson(resultStr.trim(), Literary.class);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return draft == null ? new Literary() : draft;
    }


    public static void setLiterarySearch(List<String> value) {
        // Stores the whole list as one JSON array through setString, replacing any earlier list.
        setString(LITERARY_SEARCH,gson.toJson(value));
    }

    public static List<String> getLiterarySearch() {
        // Parses with the raw List class, so Gson chooses the element types itself. With nothing
        // stored, the default "[]" gives an empty list.
        return gson.fromJson(getString(LITERARY_SEARCH, "[]"), List.class);
    }

    public static void setString(String key,String value) {
        editor.putString(key,value).commit();
    }

    public static String getString(String key) {
        return getString(key,"");
    }

    public static String getString(String key,String defValue) {
        return settings.getString(key,defValue);
    }

    public static void setGuide(boolean bool, int result) {
        // The flag and the code are written by two separate commits.
        editor.putBoolean("xiaoqu-guide-show",bool).commit();
        editor.putInt("xiaoqu-guide-code",result).commit();
    }

    /**
     * Shows the guide whenever the caller's code is above the stored one, which defaults to 0.
     * Otherwise the stored flag decides, defaulting to true. For example, after setGuide(false,
     * 3), isGuide(3) is false but isGuide(4) is true.
     */
    public static boolean isGuide(int result) {

        if(result > settings.getInt("xiaoqu-guide-code",0)) {
            return true;
        }
        return settings.getBoolean("xiaoqu-guide-show",true);
    }


    public static void setAgree(boolean bool, int result) {
        editor.putBoolean("xiaoqu-agree-show",bool).commit();
        editor.putInt("xiaoqu-agree-code",result).commit();
    }

    /**
     * Mirrors isGuide with opposite defaults: a code above the stored one (default 0) returns
     * false; otherwise the stored flag is returned, default false. For example, after
     * setAgree(true, 2), isAgree(2) is true and isAgree(3) is false.
     */
    public static boolean isAgree(int result) {
        if(result > settings.getInt("xiaoqu-agree-code",0)) {
            return false;
        }
        return settings.getBoolean("xiaoqu-agree-show",false);
    }

}
