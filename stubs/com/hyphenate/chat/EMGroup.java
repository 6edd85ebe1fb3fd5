/* Stand-in for the Hyphenate chat SDK's EMGroup (served SDK needs a native library): a group of the
 * in-memory chat service, changed through EMGroupManager. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    final List<String> members = new ArrayList<>();
    final List<String> muteList = new ArrayList<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * This service learns no group names, so the name is the id.
     */
    public String getGroupName() {
        return groupId;
    }

    /**
     * Groups are made with the rooms on the app's server, which tells this service no owner or admins.
     */
    public String getOwner() {
        return null;
    }

    public List<String> getAdminList() {
        return new ArrayList<>();
    }

    public synchronized List<String> getMuteList() {
        return new ArrayList<>(muteList);
    }
}
