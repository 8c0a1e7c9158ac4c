/*
 * Checks three screens that follow a finished video call. Each test logs in a new member, uses
 * callAnchor to leave the backend with one call to an anchor, then opens the call records list,
 * the call cost fragment or the rating presenter and checks what it shows. callAnchor needs the
 * login and top-up first because it places the call as me(). idle() follows each step so queued
 * work settles before anything is read. firstRow lays a list out by hand, because a RecyclerView
 * under Robolectric binds no rows until it is measured and laid out.
 */
package lz.liulian.dc.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.BlacklistStatusBean;
import com.bean.RevenueBean;
import com.bean.TagBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.CallRecordActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.contract.CallEvaluateContract;
import lz.liulian.dc.fragment.VideoCallIncomeFragment;
import lz.liulian.dc.presenter.CallEvaluatePresenter;

/** J42 call records, J43 call costs, J44 rating a call. */
public class RecordsTest extends ChatTestBase {

    /** A two-minute video call from the app's user to anchor i, answered and hung up by her. */
    private void callAnchor(int i) {
        // The member places the call with the flag true. The anchor answers, the backend clock
        // moves on with passMinute, and she ends it, so the later screens see exactly one call.
        backend.memberCalls(me(), other(i), true);
        backend.memberAnswers(other(i));
        backend.passMinute();
        backend.memberHangsUp(other(i));
        // Lets the app handle the hang-up before any screen is opened.
        idle();
    }

    /**
     * getAdapter returns a plain Adapter, so the cast is needed to reach getData for counting
     * rows.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** The list's first row, laid out. */
    private static View firstRow(RecyclerView list) {
        // Measure specs of 0 are UNSPECIFIED. The layout then gives a 1080x2000 box so that
        // position 0 gets a bound view holder; without it findViewHolderForAdapterPosition finds
        // none.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void callRecordsListTheCallAndOpenThePeer() {
        loginAsMember("13931000301");
        topUp(3);
        callAnchor(0);
        // setup runs the activity through create, start and resume so the list asks for its
        // records, and idle delivers them.
        CallRecordActivity records = Robolectric.buildActivity(CallRecordActivity.class).setup().get();
        idle();
        BaseQuickAdapter<?, ?> adapter = adapter(records.findViewById(R.id.recycler_view));
        assertEquals(1, adapter.getData().size());
        // Tapping the call's row must start the peer's profile; nextStarted reads the intent that
        // the tap recorded.
        firstRow(records.findViewById(R.id.recycler_view)).performClick();
        idle();
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void callCostsShowTheCoinsSpentAndClear() {
        loginAsMember("13931000302");
        topUp(3);
        callAnchor(1);
        // A bare FragmentActivity hosts the cost fragment on its own. commitNow attaches it
        // synchronously, so getView is non-null on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoCallIncomeFragment costs = new VideoCallIncomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, costs).commitNow();
        idle();
        BaseQuickAdapter<?, ?> adapter = adapter(costs.getView().findViewById(R.id.recycler_view));
        assertEquals(1, adapter.getData().size());
        // The single call's row must show its coin sum in sum_tv as "+40".
        assertEquals("+40", ((TextView) firstRow(costs.getView().findViewById(R.id.recycler_view)).findViewById(R.id.sum_tv)).getText().toString());
        // Clearing goes through the fragment's own method, and after idle the adapter must hold no
        // rows, so the clear has to empty the shown list as well.
        costs.clearVideoCallCostRecord();
        idle();
        assertEquals(0, adapter.getData().size());
    }

    /** The rating screen's side of the contract: what the presenter hands back. */
    static class RatingView implements CallEvaluateContract.View {
        /**
         * Starts empty, so reading a tag before the presenter answers fails on the index rather
         * than on null.
         */
        List<TagBean> likes = new ArrayList<>();
        boolean committed;

        @Override public void showLikeTagList(List<TagBean> list) { likes = list; }
        @Override public void commitSuccess() { committed = true; }
        @Override public void getRevenueSuccess(RevenueBean bean) { }
        @Override public void hasAddBlacklist(BlacklistStatusBean bean) { }
        @Override public void removeFromBlacklistSuccess() { }
        @Override public void addToBlacklistSuccess() { }
        @Override public void showReportItemList(List<TagBean> bean) { }
        @Override public void showDislikeTagList(List<TagBean> list) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showCoinLackDialog() { }
    }

    @Test
    public void rateACallWithATagButNotOneself() {
        loginAsMember("13931000303");
        RatingView view = new RatingView();
        // The presenter is made directly and attached to RatingView with no activity, so its
        // callbacks land in the two fields above.
        CallEvaluatePresenter presenter = new CallEvaluatePresenter();
        presenter.attachView(view);
        presenter.getLikeTagList();
        idle();
        assertEquals("声音好听", view.likes.get(0).getName());
        // The target and the rater are both me(), with the first like tag's id and the arguments
        // "0" and "1". Rating oneself must be refused with a toast and no commit.
        presenter.commitEvaluate(String.valueOf(me()), String.valueOf(me()), view.likes.get(0).getId(), "0", "1");
        idle();
        assertEquals("不能评价自己", ShadowToast.getTextOfLatestToast());
        // Same tag and trailing arguments, but another member is the target, so the commit goes
        // through and commitSuccess sets committed.
        presenter.commitEvaluate(String.valueOf(other(2)), String.valueOf(me()), view.likes.get(0).getId(), "0", "1");
        idle();
        assertTrue(view.committed);
    }
}
