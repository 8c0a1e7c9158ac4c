// Stand-in for the OPPO push SDK's message type com.heytap.mcssdk.mode.AppMessage (never delivered here).
package com.heytap.mcssdk.mode;

public class AppMessage {
}
