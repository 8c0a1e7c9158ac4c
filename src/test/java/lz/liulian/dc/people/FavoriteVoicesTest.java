/*
 * Covers the liked-voices list. likedVoiceRow logs in, tops up coins, grants camera and microphone
 * permissions, has a fresh member publish a voice and likes the newest voice, then returns the
 * first row of the favorites screen. One test plays the clip and starts a video call; the other
 * freezes the voice's owner after the row is already on screen and expects the call to be refused
 * with a toast.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.FavoriteListActivity;
import lz.liulian.dc.activity.VideoCallActivity;

/** J26: voices I liked: play one, call its owner. */
public class FavoriteVoicesTest extends PeopleTestBase {

    /** Logs in with coins, likes a new member's voice and opens the list; returns the voice's row. */
    private View likedVoiceRow(String mobile, String device) {
        loginAsMember(mobile);
        recharge();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        newMemberDoes(device, a -> a.releaseVoice(5, "voice/" + device + ".aac", "1", 1).blockingFirst());
        // The first entry of the voice list is taken as the voice just published, and it is liked
        // from this member's session.
        api().setVoiceLike(api().getVoiceList(1).blockingFirst().getData().get(0).getId(), 1).blockingFirst();
        return row(screen(open(FavoriteListActivity.class)));
    }

    @Test
    public void likedVoicePlaysAndCallsItsOwner() {
        View row = likedVoiceRow("13921000601", "dev-fav-1");
        // clipsPlay() is installed before the tap, so the player the app creates lands in players
        // and reports a 5 s clip.
        List<MediaPlayer> players = clipsPlay();
        row.findViewById(R.id.voice_layout).performClick();
        idle();
        assertTrue(players.get(0).isPlaying());
        row.findViewById(R.id.video_call_iv).performClick();
        idle();
        assertEquals(VideoCallActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void callingAnOwnerFrozenMeanwhileIsRefused() {
        View row = likedVoiceRow("13921000602", "dev-fav-2");
        // The owner is frozen after the row has loaded, so the row still offers the call, and the
        // refusal must come from a check made when the call is tapped.
        backend.freezeMember(api().getFavoriteVoiceList(1).blockingFirst().getData().get(0).getMemberId(), "违规");
        row.findViewById(R.id.video_call_iv).performClick();
        idle();
        assertEquals("对方账号异常，无法通话", ShadowToast.getTextOfLatestToast());
        // No activity may be started after the refusal.
        assertNull(nextStarted());
    }
}
