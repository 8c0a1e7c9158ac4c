// Stands in for the Tencent IM SDK class V2TIMUserFullInfo (in-memory, single JVM): a user's
// profile as passed to V2TIMSDKListener.onSelfInfoUpdated, which this stand-in never calls, as
// it keeps no profiles.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
