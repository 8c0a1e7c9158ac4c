/*
 * Covers the comment tabs on the member's own moments, the price settings that depend on charm
 * grade, and the chat price popup. Moment data is set up through the API, with the token
 * preference swapped between two accounts. The screens are then read back through their pagers,
 * picker dialogs and adapters. The popup test shows the popup on a bare activity, away from the
 * app's screens.
 */
package lz.liulian.dc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bean.LivePriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.util.ConfigPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.CommentActivity;
import lz.liulian.dc.activity.GlamourRatingActivity;
import lz.liulian.dc.activity.PriceSettingActivity;
import lz.liulian.dc.activity.SettingActivity;
import lz.liulian.dc.adapter.CommonFragmentPagerAdapter;
import lz.liulian.dc.popup.ForChatPricePopup;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.UserPreferenceUtil;

/** J51 likes and comments on my moments, J52 prices and charm rating. */
public class CommentAndPriceTest extends ProfileTestBase {

    /**
     * Switches the pager, then idles so the page fragment creates and loads its view, and then
     * counts the items in that page's recycler_view adapter. requireView() throws if the fragment
     * has no view yet, so the idle must come before it.
     */
    private int count(Activity a, int page) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(page);
        idle();
        View pageView = ((CommonFragmentPagerAdapter) pager.getAdapter()).getItem(page).requireView();
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) pageView.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    @Test
    public void likesAndCommentsOnMyMomentAreListed() {
        // The fan logs in first and its token is saved, because the owner's login below replaces
        // the token preference.
        loginAsMember("13945000301");
        String fanToken = UserPreferenceUtil.getString("token", "");
        // Stored under Constants.DEVICE_ID before the owner's login, so that login runs with this
        // device id in place.
        ConfigPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).putString(Constants.DEVICE_ID, "device-of-moment-owner");
        View mine = mine("13945000302");
        String me = me();
        // The moment is posted while the owner's token is current, since mine() logged the owner
        // in last.
        api().releaseMoments("", "", "", "深圳", "海边的日落", Integer.parseInt(me), "广东").blockingFirst();
        int moment = api().momentsPageQuery(1, me).blockingFirst().getData().get(0).getId();
        String myToken = UserPreferenceUtil.getString("token", "");
        // The like and the comment are sent with the fan's token, and the owner's token is put
        // back before the comment screen loads.
        UserPreferenceUtil.putString("token", fanToken);
        api().likeMoments(moment, 1).blockingFirst();
        api().releaseComment(moment, "真好看").blockingFirst();
        UserPreferenceUtil.putString("token", myToken);

        click(mine, R.id.tvStart);
        CommentActivity comments = open(CommentActivity.class);
        // One like and one comment give counts of 1, 0 and 1 on pages 0, 1 and 2.
        assertEquals(1, count(comments, 0));
        assertEquals(0, count(comments, 1));
        assertEquals(1, count(comments, 2));
    }

    @Test
    public void pricesFollowTheCharmGradeAndTheRatingShowsIt() {
        click(mine("13945000303"), R.id.tvSet);
        SettingActivity settings = open(SettingActivity.class);
        click(root(settings), R.id.charging_ll);
        PriceSettingActivity prices = open(PriceSettingActivity.class);
        View root = root(prices);
        assertEquals("10金币/分钟", ((TextView) prices.findViewById(R.id.voice_price_tv)).getText().toString());

        click(root, R.id.message_price_layout);
        // Confirming the message picker without moving it shows no toast and sets the price to 0.
        confirmPicker();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("0金币/条", ((TextView) prices.findViewById(R.id.message_price_tv)).getText().toString());

        click(root, R.id.voice_price_layout);
        // findFirst() digs the wheel out of the dialog, and its change listener is called directly
        // with old value 0 and new value 1, because no scrolling happens under Robolectric.
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) findFirst(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        org.robolectric.Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        confirmPicker();
        // A nonzero voice price is refused with a toast for a member whose charm grade is below
        // V1.
        assertEquals("魅力等级达到V1才可设置", ShadowToast.getTextOfLatestToast());

        click(root, R.id.ivLook);
        GlamourRatingActivity rating = open(GlamourRatingActivity.class);
        assertEquals("V1", ((TextView) rating.findViewById(R.id.tvMax)).getText().toString());
    }

    @Test
    public void chatPricePopupAnswersTheShownPriceWhenNothingMoved() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds two LivePriceBean entries, with prices 20 and 30.
        List<LivePriceBean> list = new Gson().fromJson("[{\"price\":\"20\"},{\"price\":\"30\"}]",
                new TypeToken<List<LivePriceBean>>() { }.getType());
        ForChatPricePopup popup = new ForChatPricePopup(host, list);
        String[] answer = new String[1];
        popup.setOnOkListener(price -> answer[0] = price);
        new XPopup.Builder(host).asCustom(popup).show();
        // Tapping OK without touching the wheel must report the first entry, "20", rather than
        // null.
        popup.findViewById(R.id.tv_ok).performClick();
        assertNotNull(answer[0]);
        assertEquals("20", answer[0]);
    }

    /**
     * Depth-first search in child index order that returns the first NumberPicker, checking the
     * view itself before its children. It returns null when the tree has none.
     */
    private static View findFirst(View v) {
        if (v instanceof android.widget.NumberPicker) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findFirst(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
