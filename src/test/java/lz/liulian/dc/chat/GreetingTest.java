/*
 * Covers the greeting-template screen. Four text templates and two picture templates are saved
 * through the API. The fifth text row is then added and edited through its dialog, and a photo
 * opens a preview marked 1/2. A voice clip is recorded, refused while too short, then previewed
 * and kept. Each check reads the saved list back from queryAccost.
 */
package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bean.AccostBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatUpSetActivity;
import lz.liulian.dc.view.AudioTestDialog;

/** J34 greeting templates: texts, photos and a voice clip recorded, previewed and kept. */
public class GreetingTest extends ChatTestBase {

    /**
     * Lays the list out 1080 wide so that the holder at the given position exists before it is
     * clicked.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<AccostBean> greetings() {
        return api().queryAccost().blockingFirst().getData();
    }

    @Test
    public void greetingsAreAddedEditedViewedAndRecorded() throws Exception {
        loginAsMember("13931000501");
        for (int i = 1; i <= 4; i++) {
            api().saveAccost("招呼" + i, "word", null, 0, 0).blockingFirst();
        }
        api().saveAccost("seed/p1.png", "picture", null, 0, 0).blockingFirst();
        api().saveAccost("seed/p2.png", "picture", null, 0, 0).blockingFirst();
        ChatUpSetActivity screen = Robolectric.buildActivity(ChatUpSetActivity.class).setup().get();
        idle();
        RecyclerView words = screen.findViewById(R.id.recycler_view);
        for (String text : new String[]{"第五条", "改过的第五条"}) {
            // Row 4 comes after the four saved texts. The first pass fills it, and the second
            // edits the template that the first pass added.
            row(words, 4).performClick();
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.edit_text)).setText(text);
            edit.findViewById(R.id.confirm_tv).performClick();
            idle();
        }
        // 4 texts + 2 pictures + 1 added row = 7. The edit kept the count and changed the last
        // entry, index 6.
        assertEquals(7, greetings().size());
        assertEquals("改过的第五条", greetings().get(6).getContent());
        row(screen.findViewById(R.id.rv_photo), 1).performClick();
        assertEquals("1/2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());

        screen.findViewById(R.id.voice_layout).performClick();
        idle();
        screen.findViewById(R.id.voice_layout).performClick();
        // The second tap stops the recording at once, below the minimum length, so a toast is
        // expected.
        assertEquals("最小录制时长6秒", ShadowToast.getTextOfLatestToast());
        // Waits 6.5 seconds of real time, past the 6-second minimum, before the next stop.
        Thread.sleep(6500);
        idle();
        // Writes three bytes to the path held in the screen's private localPath field, so that a
        // file exists there when the recording stops.
        try (FileOutputStream out = new FileOutputStream((String) get(screen, "localPath"))) {
            out.write(new byte[]{1, 2, 3});
        }
        screen.findViewById(R.id.voice_layout).performClick();
        idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof AudioTestDialog);
        preview.findViewById(R.id.sure_tv).performClick();
        idle();
        // Index 7 is the eighth template, the voice clip kept from the preview.
        assertEquals("audio", greetings().get(7).getType());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.data_voice_layout).getVisibility());
    }
}
