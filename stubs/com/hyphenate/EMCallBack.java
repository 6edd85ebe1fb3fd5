/* Stand-in for the Hyphenate chat SDK's com.hyphenate.EMCallBack (the served SDK needs a native library that
 * cannot load on the JVM): result callback of the in-memory chat service. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
