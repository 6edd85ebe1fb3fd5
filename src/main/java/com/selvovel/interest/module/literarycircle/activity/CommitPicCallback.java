/*
 * Handles the result of uploading the cover picture. On success, the object key goes to setPic,
 * which stores it as the cover and then uploads the pictures or the file, or publishes, depending
 * on the post's type. On failure, the base handler runs and the loading indicator is closed.
 */
package com.selvovel.interest.module.literarycircle.activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.oss.OSSResultCallback;

class CommitPicCallback extends OSSResultCallback<PutObjectRequest, PutObjectResult> {
    final LiteraryCirclePublishActivity activity;

    CommitPicCallback(LiteraryCirclePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtils.e(request.getObjectKey());
        activity.setPic(request.getObjectKey());

    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        super.onFailure(request, clientExcepion, serviceException);
        activity.dismissLoading();
    }
}
