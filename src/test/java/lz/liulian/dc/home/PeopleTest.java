/*
 * Tests a member's profile, the search screen and the follow toggle. openProfile logs in a new
 * member, taps the first active user on discover, and builds UserInfoActivity from the intent that
 * tap recorded, so the profile gets the same extras as a real tap. The follow state is read back
 * through favorite, which the tests expect to be 1 while following and 0 otherwise.
 */
package lz.liulian.dc.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.ReportActivity;
import lz.liulian.dc.activity.SearchActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.activity.VideoCallActivity;
import lz.liulian.dc.fragment.ActiveUserFragment;
import lz.liulian.dc.view.MoreDialog;
import lz.liulian.dc.view.ReportDialog;
import lz.liulian.dc.view.VideoCallDialog;

/** J19 a member's profile, J20 search, and the follow toggle both rest on. */
public class PeopleTest extends HomeTestBase {

    /** The profile of the first recommended member, opened from discover as a tap does. */
    private UserInfoActivity openProfile(String mobile) {
        // The home from a fresh login supplies the discover list, whose first row is tapped below.
        MainActivity home = loginAsMember(mobile).get();
        RecyclerView active = fragment(home, ActiveUserFragment.class).getView().findViewById(R.id.recycler_view);
        row(active, 0).performClick();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, started(home)).setup().get();
        idle();
        return profile;
    }

    /**
     * Reads the follow state from the API, blocking on its first emission, rather than from the
     * screen.
     */
    private int favorite(int memberId) {
        return api().favoriteCheck(String.valueOf(memberId)).blockingFirst().getData();
    }

    @Test
    public void profileChatsCallsBlocksAndReports() {
        // Camera and microphone are granted before the profile opens, for the video call further
        // down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserInfoActivity profile = openProfile("13913000001");
        // The binding reward supplies the coins for the call below.
        collectBindingReward();
        assertEquals("小雨", text(profile, R.id.title_tv));
        // Exactly one photo item is expected, the avatar at the head of the photos.
        assertEquals("the avatar heads the photos", 1, ((RecyclerView) profile.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        profile.findViewById(R.id.greet_layout).performClick();
        assertEquals(ChatActivity.class.getName(), startedName(profile));
        idle();

        // The call button opens VideoCallDialog, whose video option starts VideoCallActivity.
        profile.findViewById(R.id.tv_call).performClick();
        idle();
        shown(VideoCallDialog.class).findViewById(R.id.click_video).performClick();
        idle();
        assertEquals(VideoCallActivity.class.getName(), startedName(profile));

        // More is tapped again for each action. shown returns the latest MoreDialog, so each
        // action acts on the newest menu.
        profile.findViewById(R.id.more_iv).performClick();
        shown(MoreDialog.class).findViewById(R.id.blacklist_tv).performClick();
        idle();
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.more_iv).performClick();
        idle();
        shown(MoreDialog.class).findViewById(R.id.report_tv).performClick();
        idle();
        // Picking the first report reason must start ReportActivity.
        RecyclerView reasons = shown(ReportDialog.class).findViewById(R.id.recycler_view);
        row(reasons, 0).performClick();
        assertEquals(ReportActivity.class.getName(), startedName(profile));
    }

    @Test
    public void followTogglesBothWays() {
        UserInfoActivity profile = openProfile("13913000002");
        // The test takes other member 0 to be the one at the top of discover, whose profile is
        // open.
        int target = backend.otherMembers().get(0);
        // The first focusOn tap follows and the second unfollows, each checked through the API.
        profile.findViewById(R.id.focusOn).performClick();
        idle();
        assertEquals(1, favorite(target));
        profile.findViewById(R.id.focusOn).performClick();
        idle();
        assertEquals(0, favorite(target));
    }

    @Test
    public void searchFindsByNicknameOrIdAndFollows() {
        loginAsMember("13913000003");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle();
        // Before any search, tips_tv reads 与你有缘. Searching with an empty box is refused with a
        // toast asking for a nickname or ID.
        assertEquals("与你有缘", text(search, R.id.tips_tv));
        search.findViewById(R.id.search_tv).performClick();
        idle();
        assertEquals("请输入昵称或ID", ShadowToast.getTextOfLatestToast());

        // Searching by this member's numeric id must give one hit, 大伟. Its watch button follows,
        // relabels itself 已喜欢, and favorite confirms it.
        int dawei = backend.otherMembers().get(5);
        ((EditText) search.findViewById(R.id.search_edt)).setText(String.valueOf(dawei));
        search.findViewById(R.id.search_tv).performClick();
        idle();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("大伟", text(row(list, 0), R.id.nickname_tv));
        row(list, 0).findViewById(R.id.watch_tv).performClick();
        idle();
        assertEquals("已喜欢", text(row(list, 0), R.id.watch_tv));
        assertEquals(1, favorite(dawei));

        ((EditText) search.findViewById(R.id.search_edt)).setText("没有这个人");
        // A name that no member has must empty the list and show the empty view.
        search.findViewById(R.id.search_tv).performClick();
        idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
