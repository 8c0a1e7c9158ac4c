/*
 * Drives the blacklist screen against the test backend. Blocks made through this member's own API
 * calls show up as rows, and a tap on a row removes that block on screen and on the server. Two
 * quick taps must remove both blocks, and scrolling to the last of 20 loaded rows must fetch the
 * 21st. An empty list shows its message.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.BlacklistActivity;
import lz.liulian.dc.activity.SettingActivity;

/** J28: the blacklist from the settings: a tap unblocks; the end of the list loads the next page; empty says so. */
public class BlacklistTest extends PeopleTestBase {

    @Test
    public void blockedMembersAreListedAndATapUnblocks() {
        loginAsMember("13921000401");
        api().addBlacklist("", String.valueOf(backend.otherMembers().get(2))).blockingFirst();
        api().addBlacklist("", String.valueOf(backend.otherMembers().get(3))).blockingFirst();
        open(SettingActivity.class).findViewById(R.id.blacklist_ll).performClick();
        BlacklistActivity screen = follow(BlacklistActivity.class);
        // The screen is reached through the settings entry and follow(), and its laid-out rows
        // must name both blocked members in this order.
        assertEquals(Arrays.asList("若溪", "糖糖"), shown(screen(screen), R.id.name_tv));

        row(screen(screen)).performClick();
        idle();
        assertEquals(Collections.singletonList("糖糖"), shown(screen(screen), R.id.name_tv));
        // The server is checked as well: after one tap, one of the two blocks remains.
        assertEquals(1, api().getBlacklist("", 1).blockingFirst().getData().size());
    }

    @Test
    public void twoQuickTapsUnblockBothMembers() {
        loginAsMember("13921000404");
        api().addBlacklist("", String.valueOf(backend.otherMembers().get(2))).blockingFirst();
        api().addBlacklist("", String.valueOf(backend.otherMembers().get(3))).blockingFirst();
        BlacklistActivity screen = open(BlacklistActivity.class);
        settle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Both taps land before idle() runs any response, so the second row is still at position 1
        // and its unblock must not be lost when the first one updates the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(0, rows(screen(screen)));
        assertEquals(0, api().getBlacklist("", 1).blockingFirst().getData().size());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPage() {
        loginAsMember("13921000402");
        // 21 blocks is one more than the 20 rows the first page holds, so exactly one row is left
        // for the next page: 20 + 1 = 21.
        for (int i = 0; i < 21; i++) {
            api().addBlacklist("", String.valueOf(newMemberDoes("dev-black-" + i, a -> { }))).blockingFirst();
        }
        BlacklistActivity screen = open(BlacklistActivity.class);
        assertEquals(20, rows(screen(screen)));
        ((RecyclerView) screen.findViewById(R.id.recycler_view)).scrollToPosition(19);
        // settle() lays out the list at its last loaded row, and idle() then delivers whatever
        // that row's appearance requested.
        settle();
        idle();
        assertEquals(21, rows(screen(screen)));
    }

    @Test
    public void emptyBlacklistSaysSo() {
        loginAsMember("13921000403");
        BlacklistActivity screen = open(BlacklistActivity.class);
        // The list is allowed to finish its first layout before the empty text is read.
        settle();
        assertEquals("暂无黑名单~", ((TextView) screen.findViewById(R.id.empty_tv)).getText().toString());
    }
}
