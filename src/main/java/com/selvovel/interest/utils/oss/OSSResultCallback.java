/*
 * Combined progress and completion callback for an OSS put-object request; onProgress and
 * onFailure are empty, so a subclass needs to implement only onSuccess.
 */
package com.selvovel.interest.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public abstract class OSSResultCallback<T extends PutObjectRequest, R extends PutObjectResult> implements OSSProgressCallback<T>, OSSCompletedCallback<T, R>
{

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long
            totalSize) {

    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

    }
}
