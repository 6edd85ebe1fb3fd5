/* Stand-in for the Hyphenate chat SDK's EMMessageBody (served SDK needs a native library): content of an
 * in-memory message. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
