/*
 * Checks how the kit's message holders show the app's custom JSON messages and how they parse
 * action tags in system text. fromPeer builds a privateMsg payload and delivers it to this member
 * as if it came from the server. The chat then shows each message at its own list position. The
 * tag helpers are called directly on a sample string.
 */
package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageSystemHolder;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;

/** How the kit's holders read the app's custom messages and the action tags of system texts. */
public class HolderTest extends ChatTestBase {

    /**
     * Builds {type:privateMsg, data:{msgType, content:"x", time:1, fromUser, <msgType>: part}}.
     * The extra part sits under a key equal to msgType and is left out when part is null, as it is
     * for plain words.
     */
    private void fromPeer(String peer, String msgType, String part) {
        String json = "{\"type\":\"privateMsg\",\"data\":{\"msgType\":\"" + msgType + "\",\"content\":\"x\",\"time\":1,"
                + "\"fromUser\":{\"memberId\":\"" + peer + "\"}" + (part == null ? "" : ",\"" + msgType + "\":" + part) + "}}";
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().deliverFromServer(peer, String.valueOf(me()), msg, false);
    }

    @Test
    public void eachMessageKindShowsItsOwnPart() {
        loginAsMember("13931000601");
        String peer = String.valueOf(other(0));
        fromPeer(peer, "gift", "{\"name\":\"玫瑰\",\"number\":\"2\"}");
        fromPeer(peer, "audio", "{\"url\":\"a.aac\",\"duration\":5}");
        fromPeer(peer, "picture", "{\"url\":\"p.png\"}");
        fromPeer(peer, "word", null);
        ChatActivity chat = openChat(peer, "小雨").get();
        // Position 0 is the header, so the four messages sit at positions 1 to 4 in delivery
        // order. The gift text reads its number and name from the part.
        assertEquals("送出2个玫瑰", ((TextView) item(chat, 1).findViewById(R.id.gift_tv)).getText().toString());
        assertEquals("5″", ((TextView) item(chat, 2).findViewById(R.id.audio_duration_tv)).getText().toString());
        assertEquals(View.VISIBLE, item(chat, 3).findViewById(R.id.album_layout).getVisibility());
        // A picture message is expected to show the album view and hide the audio one.
        assertEquals(View.GONE, item(chat, 3).findViewById(R.id.audio_layout).getVisibility());
        assertEquals("x", ((TextView) item(chat, 4).findViewById(R.id.text_tv)).getText().toString());
    }

    @Test
    public void systemTextTagsGiveTheLinkAndItsText() {
        String tag = "01YueDongIMSystemMsg";
        String text = "去认证<" + tag + " linkCode='faceAuth' memberId=5>认证</" + tag + ">或<" + tag + " linkCode=\"task\">领奖</" + tag + ">";
        // match collects the attribute from each tag in order, whether its value uses single
        // quotes, double quotes or none. A tag that lacks the attribute adds nothing, which is why
        // memberId gives a single value.
        assertEquals(Arrays.asList("faceAuth", "task"), MessageSystemHolder.match(text, tag, "linkCode"));
        assertEquals(Arrays.asList("5"), MessageSystemHolder.match(text, tag, "memberId"));
        assertEquals(Arrays.asList("认证", "领奖"), MessageSystemHolder.getTagContent(text, tag));
        // Text with no tags gives an empty list.
        assertEquals(Arrays.asList(), MessageSystemHolder.getTagContent("没有标签", tag));
    }
}
