/*
 * Base for upload configurations, holding the upload callback that subclasses such as OssUpdate
 * set and callers read.
 */
package com.selvovel.interest.utils.oss;

import com.selvovel.interest.utils.oss.listener.UploadCallback;

/**
 * Description: 文件上传Oss的通用父类
 * <p>
 */
public class BaseUpdate {

    protected UploadCallback mUploadCallback;

    public UploadCallback getUploadCallback() {
        return mUploadCallback;
    }

}
