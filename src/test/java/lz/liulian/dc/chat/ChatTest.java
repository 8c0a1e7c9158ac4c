/*
 * Exercises the one-to-one chat screen against the test backend and the IM manager. It covers
 * text, quick replies, topics and gifts, a per-message price, the system inbox's link into
 * customer service, and the chat settings page. Results are read back from the message list
 * through shown(), from the coin balance, and from the C2C conversation's last message. Settings
 * are checked again on a freshly built settings screen.
 */
package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.ChatSetActivity;
import lz.liulian.dc.view.ChatCoinLackDialog;

/** J31 one-to-one chat, J32 system inbox and customer service, J33 chat settings. */
public class ChatTest extends ChatTestBase {

    @Test
    public void textQuickReplyTopicsGiftAndAnswerShowInTheChat() {
        loginAsMember("13931000001");
        ChatActivity chat = openChat(String.valueOf(other(0)), "小雨").get();
        // A text made only of spaces is expected to add nothing to the list.
        send(chat, "  ");
        assertEquals("", shown(chat));
        send(chat, "在干嘛");
        RecyclerView quick = (RecyclerView) chatLayout(chat).getChildAt(1);
        // The quick-reply strip is measured and laid out by hand so that its first view holder
        // exists before it is clicked.
        quick.measure(0, 0);
        quick.layout(0, 0, 1000, 100);
        quick.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag_text).performClick();
        backend.memberSendsText(other(0), me(), "在的");
        idle();
        // The regex accepts any text after the fixed start of the third entry. The shown string is
        // passed as the message so that a failure prints what the list held.
        assertTrue(shown(chat), shown(chat).matches("在干嘛\\|你好\\|聊天价格信息.*\\|在的\\|"));
        View topics = chatLayout(chat).getInputLayout().ivTopic;
        topics.performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.topic_layout).getVisibility());
        topUp(3);
        int before = coins();
        chat.findViewById(R.id.gift_send_iv).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_tv).performClick();
        idle();
        assertEquals(before - 10, coins());
        ChatActivity again = openChat(String.valueOf(other(0)), "小雨").get();
        // The reopened chat lists its stored history. The entry matched by .* above is absent, and
        // the gift appears after the peer's reply.
        assertEquals("在干嘛|你好|在的|[礼物]|", shown(again));
    }

    @Test
    public void paidMessageIsRefusedWithoutCoinsAndChargedWithThem() {
        // The price is set before login, so the first send already meets it.
        backend.memberSetsMessagePrice(other(1), 3);
        loginAsMember("13931000002");
        ChatActivity chat = openChat(String.valueOf(other(1)), "安琪").get();
        send(chat, "你好");
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatCoinLackDialog);
        // No last message in the C2C conversation shows that the refused text never reached IM.
        assertEquals(null, TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(other(1))).getLastMsg());
        topUp(3);
        int before = coins();
        send(chat, "你好呀");
        idle();
        // The price of 3 set above is charged once, for the accepted message.
        assertEquals(before - 3, coins());
        assertFalse(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(other(1))).getLastMsg() == null);
    }

    @Test
    public void systemNoticeLinkLeadsToCustomerService() {
        loginAsMember("13931000003");
        // The notice embeds one link tag whose linkCode names the target. The holder shows the
        // tag's inner text as a button.
        backend.sendSystemNotice(me(), "资料不完整？<01YueDongIMSystemMsg linkCode='customerService'>联系客服</01YueDongIMSystemMsg>");
        // Id 10000 opens the inbox under the name given here, and the test expects its input bar
        // to be hidden.
        ChatActivity inbox = openChat("10000", "系统消息").get();
        assertEquals(View.GONE, chatLayout(inbox).getInputLayout().getVisibility());
        // Position 0 is the list header, so the notice is at position 1.
        View notice = item(inbox, 1);
        assertEquals("联系客服", ((TextView) notice.findViewById(R.id.tv_button)).getText().toString());
        notice.findViewById(R.id.rl_button).performClick();
        ChatInfo service = (ChatInfo) nextStarted().getSerializableExtra("chat_info");
        // The link is expected to start the chat with id 10001, whose input hint is checked below.
        assertEquals("10001", service.getId());
        ChatActivity help = openChat(service.getId(), service.getChatName()).get();
        assertEquals("请输入您的问题", chatLayout(help).getInputLayout().getInputText().getHint().toString());
        send(help, "充值没到账");
        idle();
        assertEquals("充值没到账|", shown(help));
    }

    @Test
    public void chatSettingsPinBlockFollowAndClear() {
        loginAsMember("13931000004");
        String anchor = String.valueOf(other(2));
        ChatActivity chat = openChat(anchor, "糖糖").get();
        send(chat, "你好");
        idle();
        chat.findViewById(R.id.setting_iv).performClick();
        Intent set = nextStarted();
        ChatSetActivity settings = Robolectric.buildActivity(ChatSetActivity.class, set).setup().get();
        idle();
        // switch_btn pins the chat, as the isConversationTop check confirms. The loop then taps
        // block, follow and clear, and idles after each tap so its work finishes before the next
        // one.
        settings.findViewById(R.id.switch_btn).performClick();
        for (int id : new int[]{R.id.add_black_tv, R.id.watch_tv, R.id.clear_chat_record_tv}) {
            settings.findViewById(id).performClick();
            idle();
        }
        assertTrue(ConversationManagerKit.getInstance().isConversationTop(anchor));
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, anchor).getLastMsg());
        // A second settings screen built from the same intent has to load the new block and follow
        // state, so its labels show the reverse actions.
        ChatSetActivity again = Robolectric.buildActivity(ChatSetActivity.class, set).setup().get();
        idle();
        assertEquals("移出黑名单", ((TextView) again.findViewById(R.id.add_black_tv)).getText().toString());
        assertEquals("取消关注", ((TextView) again.findViewById(R.id.watch_tv)).getText().toString());
    }
}
