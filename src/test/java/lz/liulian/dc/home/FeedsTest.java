/*
 * Drives the home's discover page, moments feed and short-video feed. The backend is seeded with
 * posts before login, then HomeTestBase helpers find fragments, lay out rows, and read the dialogs
 * and started intents. The ShenzhenGeocoder shadow is installed for the whole class by @Config and
 * answers every reverse geocode with one province and city. With it, lookups after
 * locateInShenzhen always name the same place. After each tap that reaches the backend, idle lets
 * responses arrive before the screen or the api() reads are checked.
 */
package lz.liulian.dc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bean.DynamicListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.activity.VideoCallActivity;
import lz.liulian.dc.fragment.ActiveUserFragment;
import lz.liulian.dc.fragment.DiaryFragment;
import lz.liulian.dc.fragment.DynamicFragment;
import lz.liulian.dc.fragment.FindFragment;
import lz.liulian.dc.fragment.NearbyFragment;
import lz.liulian.dc.fragment.VideoFragment;
import lz.liulian.dc.view.ChatCoinLackDialog;
import lz.liulian.dc.view.PhotoShowDialog;

/** J12 discover, J13 the moments feed, J15 the short-video feed. */
@Config(shadows = FeedsTest.ShenzhenGeocoder.class)
public class FeedsTest extends HomeTestBase {

    /** The device's geocoder answers one address wherever it is asked. */
    @Implements(Geocoder.class)
    public static class ShenzhenGeocoder {
        /**
         * Replaces Geocoder.getFromLocation. The coordinates and maxResults are ignored, and one
         * Address is returned with admin area 广东省 and locality 深圳市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void discoverListsActiveUsersAndNearbyOnesOnceLocated() {
        // Must run before login, so the home finds the permission granted and a last known
        // location when it starts.
        locateInShenzhen();
        MainActivity home = loginAsMember("13912000001").get();

        // The test expects 小雨 at the top of the active-user list.
        RecyclerView active = fragment(home, ActiveUserFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals("小雨", text(row(active, 0), R.id.tv_nickname));
        row(active, 0).performClick();
        assertEquals(UserInfoActivity.class.getName(), startedName(home));
        // Two greet taps in a row: only the first may start a chat. startedName takes that one
        // intent, so started must then find nothing.
        row(active, 0).findViewById(R.id.tvGreet).performClick();
        row(active, 0).findViewById(R.id.tvGreet).performClick();
        assertEquals(ChatActivity.class.getName(), startedName(home));
        assertEquals("a quick second tap opens no second chat", null, started(home));

        ((ViewPager) fragment(home, FindFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Moving FindFragment's pager to page 1 brings up NearbyFragment; idle lets it attach
        // before it is looked up.
        idle();
        View nearby = fragment(home, NearbyFragment.class).getView();
        ((SmartRefreshLayout) nearby.findViewById(R.id.refresh_layout)).autoRefresh();
        // autoRefresh starts the nearby load, and after idle the first nearby row must be 大伟.
        idle();
        RecyclerView list = nearby.findViewById(R.id.recycler_view);
        assertEquals("大伟", text(row(list, 0), R.id.tv_nickname));
    }

    @Test
    public void momentsFeedReactsShowsPicturesPlaysVideoAndOpensTheAuthor() {
        // Both moments come from the same member. The test reads row 0 as the later one, posted
        // with true and showing a play button, and row 1 as the picture moment.
        int author = backend.otherMembers().get(1);
        backend.memberPostsMoment(author, "今天的晚霞", false);
        backend.memberPostsMoment(author, "海边的视频", true);
        MainActivity home = loginAsMember("13912000002").get();
        selectTab(home, 1);
        RecyclerView feed = fragment(home, DynamicFragment.class).getView().findViewById(R.id.recycler_view);
        View video = row(feed, 0);
        View picture = row(feed, 1);
        assertEquals("今天的晚霞", text(picture, R.id.etv_content));

        // The cl_haoye reaction must change the row's count text to 1人表态. The same item on page 1
        // of the API must then show a haoye total of 1 and isLike 1.
        picture.findViewById(R.id.cl_haoye).performClick();
        idle();
        assertEquals("1人表态", text(picture, R.id.tv_pronounce));
        DynamicListBean seen = api().getMomentsList(1).blockingFirst().getData().get(1);
        assertEquals(1, seen.getPronounceHaoyeTotal());
        assertEquals(1, seen.getIsLike());

        // The picture opens PhotoShowDialog in place. The play button starts the dynamic module's
        // VideoPlayActivity, named here by string, and the avatar opens the author's profile.
        picture.findViewById(R.id.riv_type1).performClick();
        assertNotNull(shown(PhotoShowDialog.class));
        video.findViewById(R.id.iv_play_type1).performClick();
        assertEquals("com.fenlavel.dynamic.ui.VideoPlayActivity", startedName(home));
        video.findViewById(R.id.head_img).performClick();
        assertEquals(UserInfoActivity.class.getName(), startedName(home));
    }

    @Test
    public void oneReactionPerMoment() {
        // A member may react to a moment only once. The kuxiao tap counts, and the gaoleng tap
        // after it is refused with the 您已经表态 toast and leaves its total at 0.
        backend.memberPostsMoment(backend.otherMembers().get(2), "一起去爬山", false);
        MainActivity home = loginAsMember("13912000003").get();
        selectTab(home, 1);
        RecyclerView feed = fragment(home, DynamicFragment.class).getView().findViewById(R.id.recycler_view);
        View first = row(feed, 0);
        first.findViewById(R.id.cl_kuxiao).performClick();
        idle();
        first.findViewById(R.id.cl_gaoleng).performClick();
        idle();
        assertEquals("您已经表态", ShadowToast.getTextOfLatestToast());
        DynamicListBean seen = api().getMomentsList(1).blockingFirst().getData().get(0);
        assertEquals(1, seen.getPronounceKuxiaoTotal());
        assertEquals(0, seen.getPronounceGaolengTotal());
    }

    /**
     * Moments and videos share DiaryFragment's pager on tab 1, and page 1 is the video feed.
     */
    private VideoFragment openVideos(MainActivity home) {
        selectTab(home, 1);
        ((ViewPager) fragment(home, DiaryFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        return fragment(home, VideoFragment.class);
    }

    /**
     * TiktokAdapter reports the page it treats as primary. The test reads it again after each
     * change of the current item, because that view changes.
     */
    private static View page(VideoFragment videos) {
        return ((lz.liulian.dc.adapter.TiktokAdapter) ((ViewPager) videos.getView().findViewById(R.id.view_pager)).getAdapter()).getPrimaryItem();
    }

    @Test
    public void videoFeedLikesFollowsOpensAndCallsTheAuthor() {
        // Two videos by one author give the pager a second page to move to at the end of the test.
        int author = backend.otherMembers().get(4);
        backend.memberPostsVideo(author);
        backend.memberPostsVideo(author);
        MainActivity home = loginAsMember("13912000004").get();
        VideoFragment videos = openVideos(home);
        View page = page(videos);
        // Liking makes the count 1. Following hides add_favorite_iv, and favoriteCheck then
        // returns 1 for the author.
        page.findViewById(R.id.tiktok_like_view).performClick();
        idle();
        assertEquals("1", text(page, R.id.tiktok_tv_like_amount));
        page.findViewById(R.id.add_favorite_iv).performClick();
        idle();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.add_favorite_iv).getVisibility());
        assertEquals(Integer.valueOf(1), api().favoriteCheck(String.valueOf(author)).blockingFirst().getData());
        page.findViewById(R.id.tiktok_iv_avatar).performClick();
        assertEquals(UserInfoActivity.class.getName(), startedName(home));
        // With no coins the call tap shows ChatCoinLackDialog. After collectBindingReward grants
        // coins, the same tap starts VideoCallActivity.
        page.findViewById(R.id.tiktok_iv_call).performClick();
        idle();
        assertNotNull("no coins yet", shown(ChatCoinLackDialog.class));
        collectBindingReward();
        page.findViewById(R.id.tiktok_iv_call).performClick();
        idle();
        assertEquals(VideoCallActivity.class.getName(), startedName(home));

        ((ViewPager) videos.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Nothing was liked on the second video, so its count shows the word 赞 instead of a
        // number.
        idle();
        assertEquals("赞", text(page(videos), R.id.tiktok_tv_like_amount));
    }

    @Test
    public void videoFeedLoadsTheNextPageAgainAfterARefresh() {
        // With only three videos, the load-more fired by moving to firstPage - 2 finds nothing
        // new, so the count stays at firstPage.
        int author = backend.otherMembers().get(5);
        for (int i = 0; i < 3; i++) {
            backend.memberPostsVideo(author);
        }
        VideoFragment videos = openVideos(loginAsMember("13912000005").get());
        ViewPager pager = videos.getView().findViewById(R.id.view_pager);
        int firstPage = pager.getAdapter().getCount();
        pager.setCurrentItem(firstPage - 2, false);
        idle();
        assertEquals("the next page was empty", firstPage, pager.getAdapter().getCount());

        // After twenty more videos and a refresh from position 0, the list is replaced by exactly
        // 20 items. Moving to item 18 then appends the next page; for example, if firstPage was 3,
        // the count becomes 23.
        for (int i = 0; i < 20; i++) {
            backend.memberPostsVideo(author);
        }
        pager.setCurrentItem(0, false);
        ((SmartRefreshLayout) videos.getView().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        idle();
        assertEquals(20, pager.getAdapter().getCount());
        pager.setCurrentItem(18, false);
        idle();
        assertEquals(20 + firstPage, pager.getAdapter().getCount());

        // A null page must leave the adapter's count as it was, neither clearing the list nor
        // throwing.
        videos.showVideoList(null);
        assertEquals("a page without data adds nothing", 20 + firstPage, pager.getAdapter().getCount());
    }
}
