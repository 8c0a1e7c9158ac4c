// Stand-in for the Aliyun OSS Android SDK PutObjectResult: the answer to a finished upload (callers read nothing from it).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
