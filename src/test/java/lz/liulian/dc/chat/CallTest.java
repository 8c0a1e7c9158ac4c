/*
 * Drives outgoing calls and calls in progress from end to end. Each test logs in its own member
 * and buys coins with topUp. It places the call from a chat through placeCall, then builds the
 * screen from the intent that call started, because Robolectric records started activities and
 * does not launch them. The backend's answer, its minute ticks and raw IM signals move the call
 * on. The checks read views, dialogs, the coin balance and the private ring flag.
 */
package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.VideoCallActivity;
import lz.liulian.dc.activity.VideoChatActivity;
import lz.liulian.dc.activity.VoiceCallActivity;
import lz.liulian.dc.activity.VoiceChatActivity;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.util.IMParseUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ChatCoinLackDialog;
import lz.liulian.dc.view.ConfirmDialog;
import lz.liulian.dc.view.HangUpDialog;
import lz.liulian.dc.view.RechargeDialog;

/** J36 placing a video call, J37 a voice call, J40 in a video call, J41 in a voice call. */
public class CallTest extends ChatTestBase {

    /**
     * Reads MyApplication's private isRingOpen flag by reflection. The voice test expects it to be
     * off while a call rings and on again after the call is cancelled or times out.
     */
    private static boolean alertsOn() throws Exception {
        return (Boolean) get(MyApplication.getApplication(), "isRingOpen");
    }

    @Test
    public void videoCallFromChatOpensTheRoomWhenAnsweredUntilHungUpByOrder() {
        loginAsMember("13931000101");
        topUp(3);
        // placeCall returns the intent its tap started, and start asserts that this intent targets
        // VideoCallActivity before building it.
        VideoCallActivity ringing = start(VideoCallActivity.class, placeCall(other(0), "小雨", true));
        assertEquals("小雨", text(ringing, R.id.nick_name_tv));
        backend.memberAnswers(other(0));
        idle();
        VideoChatActivity room = start(VideoChatActivity.class, nextStarted());
        assertTrue(ringing.isFinishing());
        // A type 40 signal that names this member is fed straight to the parser, as if it had come
        // over IM. The test expects a HangUpDialog, and then the room finishing once six seconds
        // of main-looper time have passed.
        IMParseUtils.getInstance().parseMesssage("{\"type\":\"40\",\"body\":{\"executeMemberId\":" + me() + "}}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof HangUpDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        idle();
        assertTrue(room.isFinishing());
        // No result is checked here; the call only has to complete without throwing after the room
        // has closed.
        backend.memberCalls(other(4), other(0), true);
    }

    @Test
    public void callWithoutCoinsOffersTheWallet() {
        loginAsMember("13931000102");
        // With no coins bought, placeCall gets no started intent, and a coin-shortage dialog is
        // expected in its place.
        assertNull(placeCall(other(1), "安琪", true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatCoinLackDialog);
    }

    @Test
    public void voiceCallCancelledOrUnansweredTurnsAlertsBackOn() throws Exception {
        loginAsMember("13931000103");
        topUp(3);
        VoiceCallActivity ringing = start(VoiceCallActivity.class, placeCall(other(2), "糖糖", false));
        assertFalse(alertsOn());
        ringing.findViewById(R.id.cancel_call_tv).performClick();
        idle();
        assertTrue(alertsOn());
        VoiceCallActivity unanswered = start(VoiceCallActivity.class, placeCall(other(2), "糖糖", false));
        assertFalse(alertsOn());
        // The test expects 61 seconds of main-looper time to be enough for the unanswered screen
        // to finish by itself and turn the ring flag back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(unanswered.isFinishing());
        assertTrue(alertsOn());
    }

    @Test
    public void videoCallSwitchesBillsWarnsAndEndsWhenCoinsRunOut() {
        loginAsMember("13931000104");
        // Package 0 gives 60 coins. The two passMinute ticks below are expected to take the
        // balance to exactly 0, which is 30 coins a minute.
        topUp(0);
        start(VideoCallActivity.class, placeCall(other(3), "若溪", true));
        backend.memberAnswers(other(3));
        idle();
        VideoChatActivity room = start(VideoChatActivity.class, nextStarted());
        room.findViewById(R.id.camera_close_iv).performClick();
        idle();
        room.findViewById(R.id.switch_microphone_iv).performClick();
        // With the camera and microphone turned off, both labels are expected to switch to the
        // wording that turns them back on.
        assertEquals("开启摄像头", text(room, R.id.tv_close));
        assertEquals("打开麦克风", text(room, R.id.tv_switch_microphone));
        backend.passMinute();
        backend.passMinute();
        idle();
        assertEquals(0, UserPreferenceUtil.getInt("coinAmount", -1));
        assertEquals(View.VISIBLE, room.findViewById(R.id.chongzhiSvga).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        room.findViewById(R.id.chongzhiSvga).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);
        // billing answers unpaid: this recharge is cancelled and never credited, the next one is paid
        ShadowDialog.getLatestDialog().findViewById(R.id.zfb_tv).performClick();
        idle();
        // PayTask reports paid only from this point on. The earlier tap ran while it reported
        // unpaid, so only the next recharge adds coins.
        PayTask.setPaidForTest(true);
        room.findViewById(R.id.chongzhiSvga).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.zfb_tv).performClick();
        idle();
        // 60 is one package-0 purchase, which shows that the unpaid first order added nothing.
        assertEquals(60, coins());
        // At 30 coins a minute, four minutes would cost 120 against the 60 bought, so the balance
        // runs out and the room must close.
        for (int minute = 0; minute < 4; minute++) {
            backend.passMinute();
        }
        idle();
        assertTrue(room.isFinishing());
    }

    @Test
    public void voiceCallShowsThePeerTakesAGiftAndHangsUp() {
        loginAsMember("13931000105");
        topUp(3);
        start(VoiceCallActivity.class, placeCall(other(1), "安琪", false));
        backend.memberAnswers(other(1));
        idle();
        VoiceChatActivity room = start(VoiceChatActivity.class, nextStarted());
        assertEquals("安琪", text(room, R.id.nick_name_tv));
        assertEquals(View.VISIBLE, room.findViewById(R.id.tvOther).getVisibility());
        int before = coins();
        room.findViewById(R.id.gift_send_iv).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_tv).performClick();
        idle();
        // The gift sent from the latest dialog is expected to cost 10 coins.
        assertEquals(before - 10, coins());
        room.findViewById(R.id.cancel_call_tv).performClick();
        idle();
        // Hanging up asks for confirmation first, and ok_tv on the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        idle();
        assertTrue(room.isFinishing());
    }
}
