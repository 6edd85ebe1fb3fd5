/*
 * Holds the key id, key secret and security token of a temporary OSS credential, filled from JSON
 * and read only through getters.
 */
package com.selvovel.interest.entity;

/**
 * Temporary OSS credentials for uploads.
 */
public class OssParam {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
