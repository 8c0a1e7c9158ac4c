package lz.liulian.dc.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * Custom IM payload of a call signal. Such messages belong to the call screens, so the chat
 * message parser skips them.
 */
public class CustomMessage {
    public static final String VIDEO_CALL = "videoCall";

    private String type;

    /**
     * Returns the first custom payload in msgs whose type is VIDEO_CALL, or null when there is
     * none (app messages carry other types, e.g. "privateMsg" or the IMBaseBean codes).
     */
    public static CustomMessage convert2VideoCallData(List<TIMMessage> msgs) {
        if (msgs == null) {
            return null;
        }
        Gson gson = new Gson();
        for (TIMMessage msg : msgs) {
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMCustomElem) {
                    try {
                        CustomMessage data = gson.fromJson(new String(((TIMCustomElem) elem).getData()), CustomMessage.class);
                        if (data != null && VIDEO_CALL.equals(data.type)) {
                            return data;
                        }
                    } catch (JsonParseException e) {
                        // not a JSON object: not a call signal
                    }
                }
            }
        }
        return null;
    }
}
