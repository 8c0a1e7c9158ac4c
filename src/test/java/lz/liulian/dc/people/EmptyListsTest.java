/*
 * Checks that a member with no activity sees each list's empty-state text: both relationship
 * pages, the favorites list, their own moments page and the voice stack. The voice stack's reload
 * panel must stay visible after a reload tap, because there is still nothing to load.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.FavoriteListActivity;
import lz.liulian.dc.activity.MyselfDynamicActivity;
import lz.liulian.dc.activity.RelationshipActivity;
import lz.liulian.dc.activity.SoundEncounterActivity;
import lz.liulian.dc.fragment.FansListFragment;
import lz.liulian.dc.fragment.WatchListFragment;

/** A new member's lists are empty and say so; the voice stack offers a reload. */
public class EmptyListsTest extends PeopleTestBase {

    @Test
    public void emptyListsSaySo() {
        loginAsMember("13921001001");
        RelationshipActivity relations = open(RelationshipActivity.class);
        assertEquals("还没有喜欢的人\n快去发现有趣的人吧~", emptyText(page(relations, WatchListFragment.class)));
        assertEquals("暂无人喜欢\n快去完善自我资料吧~", emptyText(page(relations, FansListFragment.class)));
        assertEquals("暂无喜欢\n快去发现作品吧～", emptyText(screen(open(FavoriteListActivity.class))));

        // open() builds activities without extras, so this screen is built by hand with the
        // member's own id under userId.
        Intent mine = new Intent(relations, MyselfDynamicActivity.class).putExtra("userId", String.valueOf(myId()));
        MyselfDynamicActivity moments = Robolectric.buildActivity(MyselfDynamicActivity.class, mine).setup().get();
        idle();
        assertEquals(View.VISIBLE, moments.findViewById(R.id.emptyView).getVisibility());

        SoundEncounterActivity voices = open(SoundEncounterActivity.class);
        assertEquals(View.VISIBLE, voices.findViewById(R.id.voice_reload).getVisibility());
        // Reloading an empty stack must leave the reload panel showing.
        voices.findViewById(R.id.reload_tv).performClick();
        idle();
        assertEquals(View.VISIBLE, voices.findViewById(R.id.voice_reload).getVisibility());
    }

    /**
     * Settles first so the list under root has laid out, then returns the text of its empty_tv
     * view.
     */
    private String emptyText(View root) {
        settle();
        return ((TextView) root.findViewById(R.id.empty_tv)).getText().toString();
    }
}
