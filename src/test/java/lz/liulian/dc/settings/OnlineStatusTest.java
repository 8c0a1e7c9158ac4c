/*
 * Goes from home to settings to the online-status screen and switches the mood from the first
 * entry to the second. It then checks that the profile fetched from the API carries the second
 * mood and that the first entry is no longer checked.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bean.TagBean;

import org.junit.Test;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.OnlineStatusActivity;
import lz.liulian.dc.activity.SettingActivity;
import lz.liulian.dc.adapter.OnlineStatusAdapter;

/** J60: pick an online mood from the settings. */
public class OnlineStatusTest extends SettingsTestBase {

    @Test
    public void memberPicksAnotherMood() {
        click(loginAsMember("13910560041").get(), R.id.tvSet);
        click(follow(SettingActivity.class).get(), R.id.set_online_status_rl);
        OnlineStatusActivity a = follow(OnlineStatusActivity.class).get();
        RecyclerView rv = a.findViewById(R.id.online_status_rv);
        // moods holds the adapter's list, and its first entry is checked when the screen opens.
        List<TagBean> moods = ((OnlineStatusAdapter) rv.getAdapter()).getData();
        assertTrue(moods.get(0).isChecked());
        // Measuring and laying out gives the RecyclerView child views, so a holder exists at
        // position 1.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_btn).performClick();
        idle();
        String id = String.valueOf(myId());
        // The saved mood is read as the first element of getOnlineMoodV() on the member's own
        // profile.
        TagBean saved = api().checkUserInfo2(id, id).blockingFirst().getData().getOnlineMoodV().get(0);
        assertEquals(moods.get(1).getId(), saved.getId());
        assertFalse(moods.get(0).isChecked());
    }
}
