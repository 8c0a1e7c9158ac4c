/*
 * Drives the voice card stack. One new member publishes two voices, and the top card is played,
 * greeted, liked and then skipped. The like is checked on the server as a follow of the owner and
 * a favorite of the newest voice. After the skip, the favorites stay at one and the reload panel
 * must be showing.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.bean.VoiceBean;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.SoundEncounterActivity;

/** J24: the voice cards stack: listen, greet, like (follows and keeps the voice), skip. */
public class VoiceCardsTest extends PeopleTestBase {

    @Test
    public void listenGreetLikeAndSkipTheTopCards() {
        loginAsMember("13921000501");
        int owner = newMemberDoes("dev-voice-1", a -> {
            a.releaseVoice(5, "voice/a.aac", "1", 1).blockingFirst();
            a.releaseVoice(6, "voice/b.aac", "1", 2).blockingFirst();
        });
        // The first entry of the voice list is taken as the top card's voice and compared with the
        // kept favorite below.
        int newest = api().getVoiceList(1).blockingFirst().getData().get(0).getId();
        SoundEncounterActivity screen = open(SoundEncounterActivity.class);
        // clipsPlay() is installed after the screen opens, so only players created from here on
        // are captured; the last one is the one the tap started.
        List<MediaPlayer> players = clipsPlay();

        top(screen, R.id.voice_signature_layout).performClick();
        idle();
        assertTrue(players.get(players.size() - 1).isPlaying());
        top(screen, R.id.hi_iv).performClick();
        // The greet tap must ask for a chat at once, with no idle() before the check.
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());

        swipe(top(screen, R.id.like_iv));
        assertEquals(1, (int) api().favoriteCheck(String.valueOf(owner)).blockingFirst().getData());
        List<VoiceBean> kept = api().getFavoriteVoiceList(1).blockingFirst().getData();
        assertEquals(1, kept.size());
        assertEquals(newest, kept.get(0).getId());

        swipe(top(screen, R.id.dislike_iv));
        // Skipping leaves the favorites at one.
        assertEquals(1, api().getFavoriteVoiceList(1).blockingFirst().getData().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.voice_reload).getVisibility());
    }

    /**
     * Settles, then finds the given view on the card at adapter position 0, the top of the stack.
     */
    private View top(SoundEncounterActivity screen, int id) {
        settle();
        return ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.voice_rv))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** Taps like or dislike and lets the card fly out. */
    private void swipe(View button) {
        button.performClick();
        // One second of looper time lets the card's fly-out finish before the remaining work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }
}
