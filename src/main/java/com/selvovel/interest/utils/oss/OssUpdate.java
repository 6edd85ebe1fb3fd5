/*
 * Upload configuration for OSS, created only through its nested Builder because the constructor is
 * private.
 */
package com.selvovel.interest.utils.oss;

import com.selvovel.interest.utils.oss.listener.UploadCallback;

public class OssUpdate extends BaseUpdate {

    /**
     * 构造器里面添加自己的逻辑
     */
    private OssUpdate() {

    }

    /**
     * Returns this so the call can be chained after Builder.builder().
     */
    public OssUpdate setUploadCallBack(UploadCallback callBack) {
        mUploadCallback = callBack;
        return this;
    }

    /**
     * 建造者的负责建造对象的实现与构造
     */
    public static class Builder {

        /**
         * 建造者建造产品的方法单独放到建造者中
         */
        public OssUpdate builder() {
            return new OssUpdate();
        }
    }
}
