/*
 * Walks through a report made from the chat settings. The reason dialog lists reasons, and tapping
 * the second opens ReportActivity. A description on its own is refused. Once a picture returns
 * from the picker, the submit goes through and a tips dialog appears. The picture is a file
 * written to the app cache and handed back as a file Uri.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.tool.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatSetActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.ReportActivity;
import lz.liulian.dc.view.ReportTipsDialog;

/** J29: report a member from the chat settings: reason, description, screenshot. */
public class ReportTest extends PeopleTestBase {
    /**
     * Bytes written to the cache file that the picker returns as the screenshot.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void reportWithReasonTextAndScreenshotIsSent() throws Exception {
        MainActivity home = loginAsMember("13921000901").get();
        ChatSetActivity.startChatSetting(home, String.valueOf(backend.otherMembers().get(4)), null);
        ChatSetActivity chatSet = follow(ChatSetActivity.class);
        chatSet.findViewById(R.id.report_tv).performClick();
        idle();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Index 1 is the second reason, the same entry tapped on the next line.
        assertEquals("骚扰谩骂", shown(reasons.getWindow().getDecorView(), R.id.name_tv).get(1));
        ((RecyclerView) reasons.findViewById(R.id.recycler_view)).getChildAt(1).performClick();

        ReportActivity report = follow(ReportActivity.class);
        ((EditText) report.findViewById(R.id.edit_text)).setText("他在聊天里一直骂人，很不文明");
        report.findViewById(R.id.tvSubmit).performClick();
        // A description without a screenshot is refused with a toast.
        assertEquals("请添加对方的违规行为截图", ShadowToast.getTextOfLatestToast());

        File shot = new File(report.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), PNG);
        // The first row of the report's image list opens the picker.
        row(screen(report)).performClick();
        // The picker is built from the intent ReportActivity sent, so its own result handling
        // runs.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started(PictureSelectorActivity.class)).setup().get();
        // The picker's own request is answered with RESULT_OK and the file's Uri as the chosen
        // image.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(shot)));
        idle();
        // Two rows are expected once the picked picture has been added to the screen's list.
        assertEquals(2, rows(screen(report)));

        report.findViewById(R.id.tvSubmit).performClick();
        idle();
        // A ReportTipsDialog on top shows that the submit went through.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportTipsDialog);
    }
}
