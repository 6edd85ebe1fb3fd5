/*
 * Handles the result of uploading the post's video or audio file. On success, the uploaded object
 * key becomes the post's resource and the activity publishes. On failure, the base handler runs
 * and the loading indicator is closed.
 */
package com.selvovel.interest.module.literarycircle.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.oss.OSSResultCallback;

class CommitFileCallback extends OSSResultCallback<PutObjectRequest, PutObjectResult> {
    final LiteraryCirclePublishActivity activity;

    CommitFileCallback(LiteraryCirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.e(request.getObjectKey());
        // The key replaces the local path, so publish sends the stored object rather than a file
        // on the device.
        activity.data.setResource(request.getObjectKey());
        activity.publish();
    }


    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        super.onFailure(request, clientExcepion, serviceException);
        activity.dismissLoading();

    }
}
