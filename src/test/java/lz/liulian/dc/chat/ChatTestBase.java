package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bean.ChargeItemBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import lz.liulian.dc.AppTestBase;
import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.util.IMParseUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/** Chat and call helpers: who is logged in, buying coins, opening a chat, what a chat shows. */
abstract class ChatTestBase extends AppTestBase {
    /**
     * A new Application per test: the earlier tests' IM listeners, EventBus subscribers and the
     * IMParseUtils made with their Application go, as they would with their process.
     */
    @Before
    public void newProcess() throws Exception {
        ((List<?>) get(TIMManager.getInstance(), "listeners")).clear();
        set(IMParseUtils.class, "instance", null);
        set(EventBus.class, "defaultInstance", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** A private field of target (a Class for a static one): state the device, not the app, decides. */
    protected static Object get(Object target, String name) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target instanceof Class ? null : target);
    }

    protected static void set(Object target, String name, Object value) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target instanceof Class ? null : target, value);
    }

    /** Seeded members: anchors 0-3 (小雨, 安琪, 糖糖, 若溪), members 4-5 (阿杰, 大伟). */
    protected int other(int i) {
        return backend.otherMembers().get(i);
    }

    protected int me() {
        return Integer.parseInt(UserPreferenceUtil.getString("userId", ""));
    }

    protected int coins() {
        return api().queryAccountInfo().blockingFirst().getData().getMoney();
    }

    /** Buys a wallet package (0: 60 coins ... 3: 2280) the way the wallet does: an order the payment stand-in then reports paid. */
    protected void topUp(int item) {
        List<ChargeItemBean> items = api().getChargePackageList(1).blockingFirst().getData();
        String order = api().getAliPayInfo("alipay", items.get(item).getId(), 0, 0).blockingFirst().getData();
        PayTask.setPaidForTest(true);
        new PayTask(null).payV2(order, true);
        coins();
        PayTask.setPaidForTest(false);
    }

    protected ActivityController<ChatActivity> openChat(String id, String name) {
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(id);
        info.setChatName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chat_info", info);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        idle();
        return chat;
    }

    /** Taps the chat's call button and picks video or voice; returns the screen started then. */
    protected Intent placeCall(int member, String name, boolean video) {
        ChatActivity chat = openChat(String.valueOf(member), name).get();
        chatLayout(chat).getInputLayout().getVideoChatImagView().performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(video ? R.id.click_video : R.id.click_voice).performClick();
        idle();
        return nextStarted();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static ChatLayout chatLayout(ChatActivity chat) {
        return chat.findViewById(R.id.chat_layout);
    }

    /** The contents of the messages the chat shows, oldest first. */
    protected static String shown(ChatActivity chat) {
        StringBuilder sb = new StringBuilder();
        for (MessageInfo m : chatLayout(chat).getMessageLayout().getAdapter().getData()) {
            sb.append(MessageInfoUtil.messageInfoToCustomMessageBean(m).data.content).append('|');
        }
        return sb.toString();
    }

    /** The item view the chat list shows at adapter position (0 is the header), laid out on a phone-sized screen. */
    protected static View item(ChatActivity chat, int position) {
        RecyclerView list = chatLayout(chat).getMessageLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void send(ChatActivity chat, String text) {
        chatLayout(chat).getInputLayout().getInputText().setText(text);
        chat.findViewById(R.id.chat_kit_send_btn).performClick();
    }
}
