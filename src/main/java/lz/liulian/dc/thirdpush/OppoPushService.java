/*
 * Plugs into the heytap push SDK by extending its PushService. Each of the three processMessage
 * overloads, for data, command and app messages, only hands the message to the superclass. They
 * are kept as hooks to handle each message kind later.
 */
package lz.liulian.dc.thirdpush;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class OppoPushService extends PushService {
    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        //透传消息，
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        //命令状态上报
    }

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
    }
}
