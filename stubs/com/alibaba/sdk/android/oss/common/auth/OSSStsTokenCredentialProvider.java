// Stand-in for the Aliyun OSS Android SDK OSSStsTokenCredentialProvider: holds the STS credentials; the
// stand-in OSSClient sends the security token with each upload.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider {

    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
