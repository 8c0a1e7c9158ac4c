/*
 * Carries one set of temporary storage credentials together with the two CDN base addresses used
 * for photos and videos. All are plain strings with getters only, so nothing in the class changes
 * them.
 */
package com.bean;

/** Temporary OSS credentials and the CDN addresses uploads are served from. */
public class AliOssBean {
    private String accessKeyId;
    /**
     * Secret half of the credential pair; it is only usable together with accessKeyId and
     * securityToken from the same instance.
     */
    private String accessKeySecret;
    private String securityToken;
    private String cdnPhotoUrl;
    private String cdnVideoUrl;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getCdnPhotoUrl() {
        return cdnPhotoUrl;
    }

    public String getCdnVideoUrl() {
        return cdnVideoUrl;
    }
}
