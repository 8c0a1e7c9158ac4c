/*
 * Tests the relationship screen's two pages: WatchListFragment lists whom this member likes, and
 * FansListFragment lists who likes them. Fans and blockers are made with newMemberDoes, whose acts
 * run under the other member's token. After each toggle, the server state is checked through
 * favoriteCheck from this member's session. Tapping the avatar of a fan frozen by the backend
 * opens the frozen notice.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.LllegalBanActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.RelationshipActivity;
import lz.liulian.dc.fragment.FansListFragment;
import lz.liulian.dc.fragment.WatchListFragment;

/** J22: whom I like and who likes me, from the "me" tab; the like toggle. J30: a frozen fan's notice. */
public class RelationshipTest extends PeopleTestBase {

    @Test
    public void followingAndFollowersAreListed() {
        MainActivity home = loginAsMember("13921000101").get();
        int me = myId();
        // The fan follows this member from its own session, while the next line follows a seeded
        // member from this member's own session.
        int fan = newMemberDoes("dev-fan-1", a -> a.addAttention(String.valueOf(me), 1).blockingFirst());
        api().addAttention(String.valueOf(backend.otherMembers().get(1)), 1).blockingFirst();

        home.findViewById(R.id.like_tv).performClick();
        RelationshipActivity screen = follow(RelationshipActivity.class);
        assertEquals(Collections.singletonList("安琪"), shown(page(screen, WatchListFragment.class), R.id.nickname_tv));
        assertEquals(Collections.singletonList(nickname(fan)), shown(page(screen, FansListFragment.class), R.id.nickname_tv));
    }

    @Test
    public void likeToggleFollowsAndUnfollowsButNotWhoBlockedMe() {
        loginAsMember("13921000102");
        int me = myId();
        int fan = newMemberDoes("dev-fan-2", a -> a.addAttention(String.valueOf(me), 1).blockingFirst());
        // The blocker does nothing when it registers. This member follows it first, and only then
        // does it block this member.
        int blocker = newMemberDoes("dev-fan-3", a -> { });
        api().addAttention(String.valueOf(blocker), 1).blockingFirst();
        // The same device id is used again, so the block is expected to come from the member
        // registered earlier on that device.
        newMemberDoes("dev-fan-3", a -> a.addBlacklist("", String.valueOf(me)).blockingFirst());
        RelationshipActivity screen = open(RelationshipActivity.class);

        View fans = page(screen, FansListFragment.class);
        // The fan has not been followed back yet, so its button shows the not-yet-liked label.
        assertEquals(Collections.singletonList("喜欢"), shown(fans, R.id.watch_tv));
        assertEquals(Collections.singletonList("已喜欢"), tapLike(fans));
        // favoriteCheck returns 1 while this member follows the fan and 0 once the second tap
        // undoes it.
        assertEquals(1, (int) api().favoriteCheck(String.valueOf(fan)).blockingFirst().getData());
        tapLike(fans);
        assertEquals(0, (int) api().favoriteCheck(String.valueOf(fan)).blockingFirst().getData());

        View watching = page(screen, WatchListFragment.class);
        // The blocker was followed before the block, so this first tap unfollows it and the label
        // shows like.
        assertEquals(Collections.singletonList("喜欢"), tapLike(watching));
        // The second tap tries to follow again and is refused with the blocked toast, so the label
        // is unchanged.
        assertEquals(Collections.singletonList("喜欢"), tapLike(watching));
        assertEquals("对方已将你拉黑，无法关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frozenFanShowsTheFrozenNotice() {
        loginAsMember("13921000103");
        int me = myId();
        backend.freezeMember(newMemberDoes("dev-fan-4", a -> a.addAttention(String.valueOf(me), 1).blockingFirst()), "违规");
        RelationshipActivity screen = open(RelationshipActivity.class);
        // The avatar on the frozen fan's row must lead to the ban notice activity.
        row(page(screen, FansListFragment.class)).findViewById(R.id.avatar_iv).performClick();
        idle();
        LllegalBanActivity notice = follow(LllegalBanActivity.class);
        assertEquals("该用户已被冻结", ((TextView) notice.findViewById(R.id.tv_tips_title)).getText().toString());
    }

    /**
     * Taps the first row's like button, waits for the response and returns the labels now shown,
     * so each call toggles the first listed member once.
     */
    private List<String> tapLike(View list) {
        row(list).findViewById(R.id.watch_tv).performClick();
        idle();
        return shown(list, R.id.watch_tv);
    }
}
