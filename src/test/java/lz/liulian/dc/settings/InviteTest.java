/*
 * Covers the invite binding dialog and what the inviter sees afterwards. Two members log in under
 * separate device ids. The invitee binds the inviter's id and gets 20 coins. The inviter's invite
 * list then shows one entry, and 21 taps on the title lead to the invitee list and one invitee's
 * detail. A second test checks the dialog's input rules: a five-digit id keeps the button
 * disabled, the member's own id is refused, and after a successful bind, reopening the dialog
 * shows the finished state.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.InvitationListActivity;
import lz.liulian.dc.activity.MyInviteListActivity;
import lz.liulian.dc.activity.YesterdayDataActivity;
import lz.liulian.dc.view.InviteBindingSuccessfulDialog;
import lz.liulian.dc.view.TitleBar;

/** J57: bind an inviter and claim the reward; the inviter's income, invitees and their detail. */
public class InviteTest extends SettingsTestBase {

    /**
     * Asks the API for the member by id, with an empty first argument, and blocks for the first
     * emission to read the coin balance.
     */
    private int coins(int id) {
        return api().checkUserInfo2("", String.valueOf(id)).blockingFirst().getData().getMoney();
    }

    /** Opens the invite screen and its binding dialog. */
    private Dialog openBinding() {
        // The screen is built fresh on each call, so the dialog reflects the binding state as it
        // is now.
        MyInviteListActivity a = Robolectric.buildActivity(MyInviteListActivity.class).setup().get();
        idle();
        ((TitleBar) a.findViewById(R.id.title_bar)).getRightTextView().performClick();
        idle();
        // The dialog opened by the title bar's right text is taken as the most recently shown one.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The click goes through tap(), which idles before and after it, so whatever the bind starts
     * has run when this returns.
     */
    private void bind(Dialog d, String id) {
        ((EditText) d.findViewById(R.id.edit_text_id)).setText(id);
        tap(d.findViewById(R.id.invite_binding));
    }

    @Test
    public void inviteeClaimsRewardAndInviterSeesIncomeAndDetail() {
        // Each login sets its own device id first, so the two mobiles end up as two distinct
        // members. myId() reads the id stored by the latest login.
        loginOnDevice("inviter-device", "13910560011");
        int inviter = myId();
        loginOnDevice("invitee-device", "13910560012");
        int invitee = myId();
        // The balance is read before binding so the reward can be checked as a difference of 20
        // rather than as a fixed total.
        int before = coins(invitee);
        bind(openBinding(), String.valueOf(inviter));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof InviteBindingSuccessfulDialog);
        // The success dialog shows the reward count, 20, and the balance must rise by exactly that
        // amount.
        assertEquals("20", ((TextView) done.findViewById(R.id.count_tv)).getText().toString());
        assertEquals(before + 20, coins(invitee));

        // Switching back to the inviter's device id logs the inviter in again, so the list below
        // is the inviter's own view.
        loginOnDevice("inviter-device", "13910560011");
        MyInviteListActivity list = Robolectric.buildActivity(MyInviteListActivity.class).setup().get();
        idle();
        // Exactly one item: the single invitee bound above.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.invite_list_rv)).getAdapter().getItemCount());
        TextView title = ((TitleBar) list.findViewById(R.id.title_bar)).getTitleTextView();
        // 21 clicks on the title text are what start InvitationListActivity. follow() then skips
        // any other started intents until it finds that one.
        for (int i = 0; i < 21; i++) {
            title.performClick();
        }
        InvitationListActivity invitees = follow(InvitationListActivity.class).get();
        RecyclerView rv = invitees.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The RecyclerView has to be measured and laid out before findViewHolderForAdapterPosition
        // can return a holder. Without layout it has no child views.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        YesterdayDataActivity detail = follow(YesterdayDataActivity.class).get();
        // The detail screen belongs to the invitee and shows the id with an ID: prefix.
        assertEquals("ID:" + invitee, text(detail, R.id.tvID));
    }

    @Test
    public void bindingRefusesShortIdAndOwnIdAndShowsTakenReward() {
        loginAsMember("13910560013");
        Dialog d = openBinding();
        ((EditText) d.findViewById(R.id.edit_text_id)).setText("12345");
        assertFalse(d.findViewById(R.id.invite_binding).isEnabled());
        // Binding the member's own id is refused with a toast. The same dialog d is used for the
        // next attempt.
        bind(d, String.valueOf(myId()));
        assertEquals("不能绑定自己的邀请码", toast());

        // otherMembers().get(4) supplies an existing id that is not the member's own, so this bind
        // succeeds.
        bind(d, String.valueOf(backend.otherMembers().get(4)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteBindingSuccessfulDialog);
        Dialog again = openBinding();
        // Reopening after a bind shows the finished marker, because the reward has already been
        // taken.
        assertEquals(View.VISIBLE, again.findViewById(R.id.invite_binding_finish).getVisibility());
    }
}
