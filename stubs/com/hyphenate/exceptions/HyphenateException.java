/* Stand-in for the Hyphenate chat SDK's com.hyphenate.exceptions.HyphenateException: error thrown by the
 * in-memory chat service (see com.hyphenate.chat.EMClient). */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
