/* Stand-in for the Hyphenate chat SDK's EMGroupManager (served SDK needs a native library): groups of the
 * in-memory chat service; joining makes the group known (its owner read from the chat server), membership
 * and mutes are kept per group. */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hyphenate.exceptions.HyphenateException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    EMGroupManager() {
    }

    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    /**
     * Groups are all in memory, so there is nothing to load.
     */
    public void loadAllGroups() {
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        String user = currentUser();
        List<EMGroup> joined = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            synchronized (group) {
                if (group.members.contains(user)) joined.add(group);
            }
        }
        return joined;
    }

    public void joinGroup(String groupId) throws HyphenateException {
        String user = currentUser();
        // An unknown id creates the group here, where the SDK's server rejects it.
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            group.owner = ownerFromServer(groupId);
            groups.put(groupId, group);
        }
        synchronized (group) {
            if (!group.members.contains(user)) group.members.add(user);
        }
    }

    public EMGroup muteGroupMembers(String groupId, List<String> muteMembers, long duration) throws HyphenateException {
        // Anyone may mute here, unlike the SDK, which allows only the owner or admins.
        EMGroup group = existing(groupId);
        synchronized (group) {
            for (String member : muteMembers) {
                if (!group.muteList.contains(member)) group.muteList.add(member);
            }
        }
        return group;
    }

    public EMGroup unMuteGroupMembers(String groupId, List<String> members) throws HyphenateException {
        EMGroup group = existing(groupId);
        synchronized (group) {
            group.muteList.removeAll(members);
        }
        return group;
    }

    private EMGroup existing(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) throw new HyphenateException(600, "group not found: " + groupId);
        return group;
    }

    /**
     * The group's owner as the chat server has it. The app's server makes each room's group with the
     * room's leader as owner; the stub backend (System property interest.baseUrl) answers for the chat
     * server here. Null when the group is unknown there.
     */
    private static String ownerFromServer(String groupId) {
        String base = System.getProperty("interest.baseUrl");
        if (base == null) return null;
        try {
            URL url = new URL(base + "/wenyi-user-service/chat/group/" + URLEncoder.encode(groupId, "UTF-8"));
            try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
                JsonElement data = JsonParser.parseReader(in).getAsJsonObject().get("data");
                return data.isJsonObject() ? data.getAsJsonObject().get("owner").getAsString() : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    private String currentUser() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) throw new HyphenateException(201, "not logged in");
        return user;
    }
}
