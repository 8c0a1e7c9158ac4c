/*
 * Exercises the member's own media screens: the photo album, the voice card and short videos.
 * Files are picked or written into the paths the screens hold, list items are reached through
 * laid-out RecyclerView holders, and every result is checked against the backend list it should
 * change. The album and video lists each carry one extra tile besides the media, so item counts
 * and positions are offset by one.
 */
package lz.liulian.dc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bean.PhotoBean;
import com.bean.RecordBean;
import com.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.MyVoiceListActivity;
import lz.liulian.dc.activity.PersonalInfoActivity;
import lz.liulian.dc.activity.PhotoListActivity;
import lz.liulian.dc.activity.UploadVideoActivity;
import lz.liulian.dc.activity.VideoListActivity;
import lz.liulian.dc.activity.VideoPlayActivity;
import lz.liulian.dc.activity.VoiceRecordActivity;
import lz.liulian.dc.view.PhotoShowDialog;

/** J46 photo album, J47 voice card, J48 own short videos. */
public class MediaTest extends ProfileTestBase {

    @Test
    public void albumUploadsViewsAndDeletesButKeepsOneCheckedPhoto() throws Exception {
        click(verified("13945000101"), R.id.edit_tv);
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        click(root(info), R.id.photo_layout);
        PhotoListActivity album = open(PhotoListActivity.class);
        // Each upload first shows a notice dialog, and its known_tv must be tapped before the
        // picker opens.
        for (String name : new String[]{"p1.png", "p2.png", "p3.png"}) {
            click(root(album), R.id.upload_tv);
            ShadowDialog.getLatestDialog().findViewById(R.id.known_tv).performClick();
            pick(picture(name));
        }
        RecyclerView list = album.findViewById(R.id.recycler_view);
        // Four items are three photos plus one leading entry. The viewer's "2/3" for position 2
        // shows that photo n sits at position n.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(3, api().getPhotoList("", 1).blockingFirst().getData().size());

        item(list, 2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShowDialog);
        assertEquals("2/3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());

        // The long click switches the list into delete mode, which makes each item's delete_iv
        // usable.
        item(list, 1).performLongClick();
        // Two deletions are fired before idling and a third after. The server ends with exactly
        // one photo, and the last removal is refused with the "keep at least one approved photo"
        // toast.
        item(list, 1).findViewById(R.id.delete_iv).performClick();
        item(list, 2).findViewById(R.id.delete_iv).performClick();
        idle();
        item(list, 1).findViewById(R.id.delete_iv).performClick();
        idle();
        assertEquals("请至少保留一张审核通过的照片", ShadowToast.getTextOfLatestToast());
        List<PhotoBean> kept = api().getPhotoList("", 1).blockingFirst().getData();
        assertEquals(1, kept.size());
        // The photo the server kept must be the one left at position 1, right after the leading
        // entry.
        assertEquals("the photo the server kept", kept.get(0).getId(),
                ((BaseQuickAdapter<PhotoBean, ?>) list.getAdapter()).getItem(1).getId());
        // The album is finished by hand, so returnTo() can deliver its result. The profile's photo
        // row then shows 2 items for the single photo.
        album.finish();
        returnTo(info, album);
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
    }

    @Test
    public void voiceCardIsRecordedAtLeastSixSecondsThenPublishedAndPlayed() throws Exception {
        verified("13945000102");
        // Granting RECORD_AUDIO lets the screen start recording without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceRecordActivity record = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        idle();
        View root = root(record);
        // Starting and stopping at once gives the 6-second minimum toast.
        click(root, R.id.voice_record_iv);
        click(root, R.id.voice_record_iv);
        assertEquals("最小录制时长6秒", ShadowToast.getTextOfLatestToast());
        // Idles up to 40 times until the private recordTime reaches 6. The bound ends the wait if
        // the timer never gets there.
        for (int i = 0; i < 40 && ReflectionHelpers.<Integer>getField(record, "recordTime") < 6; i++) {
            idle();
        }
        click(root, R.id.voice_record_iv);
        // the microphone's take
        try (FileOutputStream out = new FileOutputStream(ReflectionHelpers.<String>getField(record, "localPath"))) {
            out.write(new byte[512]);
        }
        // Committing uploads the voice card, and dismissing the notice that follows finishes the
        // screen.
        click(root, R.id.voice_commit_iv);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.known_tv).performClick();
        assertTrue(record.isFinishing());

        List<RecordBean> mine = api().getMyReleaseVoiceList(1).blockingFirst().getData();
        assertEquals(1, mine.size());
        assertTrue(mine.get(0).getFilePath().contains("/voice/"));
        // The card screen receives the uploaded bean as its "bean" extra, and its title shows in
        // the fragment placed in fragment_container.
        MyVoiceListActivity card = Robolectric.buildActivity(MyVoiceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVoiceListActivity.class).putExtra("bean", mine.get(0))).setup().get();
        idle();
        View cardView = card.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        assertEquals(mine.get(0).getTitle(), ((TextView) cardView.findViewById(R.id.title_tv)).getText().toString());
        click(cardView, R.id.play_iv);
    }

    @Test
    public void ownVideoIsUploadedPlayedAloneAndDeleted() throws Exception {
        verified("13945000103");
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        idle();
        RecyclerView list = videos.findViewById(R.id.recycler_view);
        // With no videos yet, position 0 is the add tile, and tapping it opens the picker.
        item(list, 0).performClick();
        pick(picture("clip.mp4"));
        idle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Two items are the uploaded video followed by the add tile.
        assertEquals(2, list.getAdapter().getItemCount());

        item(list, 0).performClick();
        Intent play = nextStarted();
        // The player receives only the tapped video in its URLS extra, not the whole list.
        List<VideoBean> played = (List<VideoBean>) play.getSerializableExtra(VideoPlayActivity.URLS);
        assertEquals(1, played.size());
        Robolectric.buildActivity(VideoPlayActivity.class, play).setup();

        // Position 1 is the trailing add tile now. After the second upload, the long click enables
        // delete and both videos are removed.
        item(list, 1).performClick();
        pick(picture("clip2.mp4"));
        idle();
        item(list, 0).performLongClick();
        item(list, 0).findViewById(R.id.delete_iv).performClick();
        item(list, 1).findViewById(R.id.delete_iv).performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("only the add tile is left", 1, ((BaseQuickAdapter<VideoBean, ?>) list.getAdapter()).getItem(0).getItemType());
        assertTrue(api().getVideoList("", 1).blockingFirst().getData().isEmpty());
    }

    @Test
    public void uploadVideoScreenNeedsTextThenPublishesBothUploads() throws Exception {
        verified("13945000104");
        UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        View root = root(upload);
        click(root, R.id.video_add_layout);
        pick(picture("mine.mp4"));
        // Upload stays disabled until text is entered.
        assertFalse(upload.findViewById(R.id.upload_tv).isEnabled());
        ((EditText) upload.findViewById(R.id.edit_text)).setText("周末的海边");
        click(root, R.id.upload_tv);
        idle();
        assertTrue(upload.isFinishing());
        // The VIDEO extra in the result must name the same file path that the server lists first.
        VideoBean sent = (VideoBean) shadowOf(upload).getResultIntent().getSerializableExtra(UploadVideoActivity.VIDEO);
        assertEquals(sent.getVideoPath(), api().getVideoList("", 1).blockingFirst().getData().get(0).getVideoPath());
    }
}
