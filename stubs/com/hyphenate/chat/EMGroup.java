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

    /** the owner's chat user name, as the chat server has it (see EMGroupManager) */
    String owner;

    /**
     * Groups are made with the rooms on the app's server, with the room's leader as owner; no admins.
     */
    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        return new ArrayList<>();
    }

    public synchronized List<String> getMuteList() {
        return new ArrayList<>(muteList);
    }
}
