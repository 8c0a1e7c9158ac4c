// Stands in for the Tencent IM SDK enum TIMElemType (in-memory, single JVM): the kinds of message
// element this stand-in carries.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom, Image, Sound
}
