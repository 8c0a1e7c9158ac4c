/*
 * Covers the visitor screens. A new member views this member's profile through checkUserInfo2, and
 * this member views a seeded member, so each VisitorFragment page holds one row. A double tap on a
 * visitor row must start only one chat. The visitor count is read from RecentVisitorFragment
 * hosted in a bare FragmentActivity, where two members who each visit twice count as two.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.RecentVisitorActivity;
import lz.liulian.dc.fragment.RecentVisitorFragment;
import lz.liulian.dc.fragment.VisitorFragment;

/** J21: who saw me and whom I saw, from the "me" tab; how many saw me. */
public class VisitorsTest extends PeopleTestBase {

    @Test
    public void visitorsShowWhoSawMeAndWhomISaw() {
        MainActivity home = loginAsMember("13921000001").get();
        int me = myId();
        int visitor = newMemberDoes("dev-visitor-1", a -> a.checkUserInfo2("", String.valueOf(me)).blockingFirst());
        api().checkUserInfo2("", String.valueOf(backend.otherMembers().get(0))).blockingFirst();

        home.findViewById(R.id.tvVisitor).performClick();
        RecentVisitorActivity screen = follow(RecentVisitorActivity.class);
        List<View> pages = new java.util.ArrayList<>();
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VisitorFragment)
                .forEach(f -> pages.add(f.requireView()));
        assertEquals(Collections.singletonList(nickname(visitor)), shown(pages.get(0), R.id.tv_nickname));
        assertEquals(Collections.singletonList("小雨"), shown(pages.get(1), R.id.tv_nickname));

        row(pages.get(0)).performClick();
        // The two taps come with no idle() between them. started() consumes the chat intent, so
        // the second call finds nothing only if the second tap started no chat.
        row(pages.get(0)).performClick();
        assertNotNull(started(ChatActivity.class));
        assertNull("a second tap at once opens no second chat", started(ChatActivity.class));
    }

    @Test
    public void visitorCountCountsDistinctVisitors() {
        loginAsMember("13921000002");
        int me = myId();
        // Two members visit twice each: four visits but two distinct visitors, which is the number
        // the label must show.
        for (String device : new String[]{"dev-visitor-2", "dev-visitor-3"}) {
            newMemberDoes(device, a -> {
                a.checkUserInfo2("", String.valueOf(me)).blockingFirst();
                a.checkUserInfo2("", String.valueOf(me)).blockingFirst();
            });
        }
        FragmentActivity host = open(FragmentActivity.class);
        // commitNow attaches the fragment at once, so the idle() that follows runs its loading.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecentVisitorFragment()).commitNow();
        idle();
        assertEquals("有2人来看过你", ((TextView) host.findViewById(R.id.visitor_amount_tv)).getText().toString());
    }
}
