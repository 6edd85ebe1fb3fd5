/*
 * Handles the result of uploading one gallery picture; commitPicture creates one instance per
 * local picture. Each success passes the object key to addPicUrl, which publishes once keys for
 * all pictures are collected. On failure, the base handler runs and the loading indicator is
 * closed.
 */
package com.selvovel.interest.module.literarycircle.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.utils.oss.OSSResultCallback;

class CommitPictureCallback extends OSSResultCallback<PutObjectRequest, PutObjectResult> {
    final LiteraryCirclePublishActivity activity;

    CommitPictureCallback(LiteraryCirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        activity.addPicUrl(request.getObjectKey());
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        super.onFailure(request, clientExcepion, serviceException);
        activity.dismissLoading();
    }
}
