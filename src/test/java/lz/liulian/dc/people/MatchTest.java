/*
 * Exercises random matching through MatchVideoActivity, which match() builds with a price
 * description and a video flag. pass() moves the main looper clock forward, so delayed work such
 * as the one-minute timeout runs without real waiting. Other members enter the queue through
 * backend.memberJoinsMatch. An empty meet list from the API shows that this member was no longer
 * paired with anyone.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.MatchVideoActivity;
import lz.liulian.dc.activity.MyWalletActivity;
import lz.liulian.dc.activity.VoiceChatActivity;

/** J25: random matching: a voice match opens the voice chat; a minute without one times out; leaving stops it; without coins the wallet is offered. */
public class MatchTest extends PeopleTestBase {

    private MatchVideoActivity match(boolean video) {
        // type carries the video flag; the voice tests pass false and the timeout test passes
        // true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchVideoActivity.class)
                .putExtra("describe", "每分钟:10金币").putExtra("type", video);
        MatchVideoActivity screen = Robolectric.buildActivity(MatchVideoActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private void pass(int seconds) {
        // idleFor advances the looper clock by the given seconds and runs delayed work that falls
        // due; the idle() that follows lets any calls it started finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        idle();
    }

    @Test
    public void voiceMatchOpensTheVoiceChat() {
        loginAsMember("13921000701");
        recharge();
        match(false);
        // The other member joins after this one is queued, and three seconds of looper time give
        // the screen the chance to pick up the match.
        backend.memberJoinsMatch(backend.otherMembers().get(0), false);
        pass(3);
        assertNotNull(started(VoiceChatActivity.class));
    }

    @Test
    public void aMinuteWithoutAMatchTimesOutAndLeavesTheQueue() {
        loginAsMember("13921000711");
        recharge();
        match(true);
        // 61 seconds passes the one-minute limit by one second.
        pass(61);
        assertEquals("匹配已超时", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
        // A member who joins after the timeout must not be paired with this one, which the empty
        // meet list confirms.
        backend.memberJoinsMatch(backend.otherMembers().get(1), true);
        assertTrue(api().getMeetList(1, 20).blockingFirst().getData().isEmpty());
    }

    @Test
    public void leavingStopsMatching() {
        loginAsMember("13921000712");
        recharge();
        MatchVideoActivity screen = match(false);
        screen.findViewById(R.id.stop_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        idle();
        assertTrue(screen.isFinishing());
        // After leaving, a member joining the queue must find no partner here.
        backend.memberJoinsMatch(backend.otherMembers().get(2), false);
        assertTrue(api().getMeetList(1, 20).blockingFirst().getData().isEmpty());
    }

    @Test
    public void matchingWithoutCoinsOffersTheWalletAndKeepsTheOtherWaiting() {
        loginAsMember("13921000713");
        // Here the other member queues first. Without coins, this member's attempt ends at the
        // wallet offer. After recharge(), the member still waiting is expected to be matched
        // within three seconds.
        backend.memberJoinsMatch(backend.otherMembers().get(3), false);
        match(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertNotNull(started(MyWalletActivity.class));
        recharge();
        match(false);
        pass(3);
        assertNotNull(started(VoiceChatActivity.class));
    }
}
