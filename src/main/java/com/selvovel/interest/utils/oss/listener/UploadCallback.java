/*
 * Callbacks reporting an upload's start, progress, success and failure.
 */
package com.selvovel.interest.utils.oss.listener;

public interface UploadCallback {

    void onSuccess();

    void onFailure(Exception e);

    void onProgress(long currentSize, long totalSize);

    void onStart();

}
