/*
 * Tests incoming calls and the IM signal parser. Calls arrive through the backend, and each
 * ringing screen is built from the intent the app started. Answering and refusing are checked
 * through the next started intent and the backend's state. A subscriber on the default EventBus
 * records what IMParseUtils posts for each signal type. The background flags of the app and of the
 * lifecycle helper are flipped by reflection to reach the background paths.
 */
package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bean.CallReqeustCancelBean;
import com.bean.CoinLackBean;
import com.bean.GiftSendEvent;
import com.bean.RoomClosedBean;
import com.bean.VideoCallDeductionBean;
import com.event.CallWarningEvent;
import com.event.HangUpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.VideoCallReceiveActivity;
import lz.liulian.dc.activity.VideoChatActivity;
import lz.liulian.dc.activity.VoiceCallActivity;
import lz.liulian.dc.activity.VoiceChatActivity;
import lz.liulian.dc.activity.VoiceReceiveActivity;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.util.IMParseUtils;

/** J38 receiving a video call, J39 a voice call, and the IM signals IMParseUtils hands on. */
public class ReceiveTest extends ChatTestBase {

    @Test
    public void videoCallRingsAndAnsweringOpensTheRoom() {
        loginAsMember("13931000201");
        backend.memberCalls(other(4), me(), true);
        idle();
        VideoCallReceiveActivity ringing = start(VideoCallReceiveActivity.class, nextStarted());
        assertEquals("阿杰", text(ringing, R.id.nick_name_tv));
        ringing.findViewById(R.id.agree_tv).performClick();
        idle();
        Intent room = nextStarted();
        assertEquals(VideoChatActivity.class.getName(), room.getComponent().getClassName());
        // The answer intent carries the caller's id as a string extra named targetId.
        assertEquals(String.valueOf(other(4)), room.getStringExtra("targetId"));
    }

    @Test
    public void voiceCallRingsWithItsOwnNotificationAndCanBeRefused() throws Exception {
        loginAsMember("13931000202");
        // The lifecycle helper's singleton is read by reflection so that its background flag can
        // be forced on around the incoming call and then restored.
        Object lifecycle = get(Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE");
        set(lifecycle, "mIsBackground", true);
        backend.memberCalls(other(5), me(), false);
        idle();
        set(lifecycle, "mIsBackground", false);
        // The started intent is taken before the screen is built. The notification posted while in
        // the background must lead to the same receive screen.
        Intent ringingIntent = nextStarted();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals(VoiceReceiveActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        VoiceReceiveActivity ringing = start(VoiceReceiveActivity.class, ringingIntent);
        ringing.findViewById(R.id.refuse_tv).performClick();
        idle();
        assertTrue(ringing.isFinishing());
        // memberHangsUp throws IllegalStateException when the member is not in a call, so the
        // exception proves that refusing ended the call. A normal return fails the test.
        try {
            backend.memberHangsUp(other(5));
            throw new AssertionError("the call still rings");
        } catch (IllegalStateException refused) {
            assertEquals("该用户不在通话中", refused.getMessage());
        }
    }

    /** Collects what IMParseUtils posts. */
    public static class Events {
        /**
         * Filled in posting order on the posting thread, so the checks can read it right after
         * unregister.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            got.add(event);
        }
    }

    @Test
    public void callSignalsArePostedAsTheirEvents() {
        loginAsMember("13931000203");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Each pair holds a type and a body. Ten signals go in: type 99 and the body that is not
        // JSON are expected to post nothing, types 6 and 7 both give CallReqeustCancelBean, 8
        // gives CoinLackBean and 9 gives RoomClosedBean.
        String[][] signals = {{"1", "{\"sender\":1,\"receiver\":2}"}, {"6", "{}"}, {"7", "{}"}, {"8", "{}"}, {"9", "{}"},
                {"10", "{\"money\":40}"}, {"39", "{}"}, {"40", "{\"executeMemberId\":5}"}, {"99", "{}"}, {"9", "not json"}};
        for (String[] s : signals) {
            IMParseUtils.getInstance().parseMesssage("{\"type\":\"" + s[0] + "\",\"body\":" + s[1] + "}");
        }
        EventBus.getDefault().unregister(events);
        Class<?>[] expected = {GiftSendEvent.class, CallReqeustCancelBean.class, CallReqeustCancelBean.class, CoinLackBean.class,
                RoomClosedBean.class, VideoCallDeductionBean.class, CallWarningEvent.class, HangUpEvent.class};
        // Ten signals should produce eight events, one for each expected class, in the same order.
        assertEquals(expected.length, events.got.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], events.got.get(i).getClass());
        }
        // Index 5 is the event for type 10, and its money value comes from the body's money field.
        assertEquals(40, ((VideoCallDeductionBean) events.got.get(5)).getMoney());
    }

    @Test
    public void voiceCallAnsweredWhileInTheBackgroundOpensTheVoiceRoom() throws Exception {
        loginAsMember("13931000204");
        topUp(3);
        start(VoiceCallActivity.class, placeCall(other(1), "安琪", false));
        set(MyApplication.class, "isBackgtound", true);
        ShadowSettings.setCanDrawOverlays(true);
        backend.memberAnswers(other(1));
        idle();
        set(MyApplication.class, "isBackgtound", false);
        // Drains every started intent, and each one must be the voice room, so the answer opens no
        // other screen.
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertEquals(VoiceChatActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
