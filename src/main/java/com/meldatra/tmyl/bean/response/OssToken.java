/*
 * Holds five read-only strings: an access key id, an access key secret, a security token, a bucket
 * name and an endpoint. Each is null when unset.
 */
package com.meldatra.tmyl.bean.response;

public class OssToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
