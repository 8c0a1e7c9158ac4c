/*
 * Has no fields; an instance carries meaning only through its type.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class RefreshingSessionEvent {
    public RefreshingSessionEvent() {
    }
}
