/* Stand-in for the Hyphenate chat SDK's EMFileMessageBody: a picture or file message's local path (the
 * in-memory service uploads nothing). */
package com.hyphenate.chat;

public class EMFileMessageBody extends EMMessageBody {
    private String localUrl;

    public EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
