/*
 * Follows a moment from the task centre's publish task through the ImageActivity composer and into
 * the feed. The composer is built from the intent recorded by the task's button. It is then given
 * a picture by hand, through its selected item collection and updateBottomToolbar, and some text.
 * Sending is tried without text, with the picture file still missing, and with the file written,
 * and the result is read back through the API. A second composer then sends after the backend has
 * expired its STS tokens. Geocoding goes through FeedsTest's shadow, so the saved city is the one
 * that shadow returns.
 */
package lz.liulian.dc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.bean.DynamicListBean;
import com.fenlavel.dynamic.internal.data.MediaItem;
import com.fenlavel.dynamic.ui.ImageActivity;
import com.fenlavel.dynamic.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.TaskRewardActivity;

/** J14 publishing a moment: the composer hands it to the home, which uploads and releases it. */
@Config(shadows = FeedsTest.ShenzhenGeocoder.class)
public class PublishMomentTest extends HomeTestBase {

    @Test
    public void composerPublishesThroughTheHome() throws IOException, InterruptedException {
        // Storage is granted and the device located before login, so the composer can read the
        // picked file and fill in a city.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locateInShenzhen();
        loginAsMember("13914000001");
        TaskRewardActivity tasks = Robolectric.buildActivity(TaskRewardActivity.class).setup().get();
        idle();
        taskRow(tasks.findViewById(R.id.daily_task_rv), "发布动态").findViewById(R.id.brought_tv).performClick();
        Intent compose = started(tasks);
        ImageActivity composer = Robolectric.buildActivity(ImageActivity.class, compose).setup().get();
        idle();

        Thread.sleep(3100); // the composer holds its first warning back for 3 s after opening
        composer.findViewById(R.id.tv_send).performClick();
        // With no text the send is refused by a toast, and nothing is uploaded.
        assertEquals("动态文字不能为空", ShadowToast.getTextOfLatestToast());

        // The file is named in the cache dir but not yet written, so the first send with it fails
        // the upload and leaves the composer open.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sunset.png");
        composer.provideSelectedItemCollection().add(new MediaItem(Uri.fromFile(picture), picture.getPath()));
        composer.updateBottomToolbar();
        ((EditText) composer.findViewById(R.id.edit_text)).setText("海边的日落");
        composer.findViewById(R.id.tv_send).performClick();
        idle();
        assertEquals("the picture is gone, so the upload fails", "上传失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(composer.isFinishing());

        // Once the file holds a few bytes, the send shows LoadingDialog at once. After idle lets
        // the upload and release finish, the dialog is gone and the composer finishes.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        composer.findViewById(R.id.tv_send).performClick();
        LoadingDialog loading = shown(LoadingDialog.class);
        assertTrue(loading.isShowing());
        idle();

        assertFalse(loading.isShowing());
        assertTrue(composer.isFinishing());
        // The newest moment is first on page 1. Its uploaded picture's URL must report the file's
        // exact length, showing the bytes arrived.
        DynamicListBean mine = api().getMomentsList(1).blockingFirst().getData().get(0);
        assertEquals("海边的日落", mine.getContent());
        assertEquals("the city the composer shows", "深圳市", mine.getCity());
        assertEquals(picture.length(), new URL(mine.getPhotoUrlList()).openConnection().getContentLengthLong());

        // After the backend expires the STS tokens, a fresh composer's first send is refused and
        // it stays open. The retry succeeds, so the newest moment carries the new text.
        backend.expireStsTokens();
        ImageActivity again = Robolectric.buildActivity(ImageActivity.class, compose).setup().get();
        again.provideSelectedItemCollection().add(new MediaItem(Uri.fromFile(picture), picture.getPath()));
        again.updateBottomToolbar();
        ((EditText) again.findViewById(R.id.edit_text)).setText("又一次日落");
        again.findViewById(R.id.tv_send).performClick();
        idle();
        assertFalse("the expired token is refused", again.isFinishing());
        again.findViewById(R.id.tv_send).performClick();
        idle();
        assertTrue("the retry uploads with fresh credentials", again.isFinishing());
        assertEquals("又一次日落", api().getMomentsList(1).blockingFirst().getData().get(0).getContent());
    }
}
