/* Stand-in for the Hyphenate chat SDK's EMTextMessageBody: the text of an in-memory message. */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
