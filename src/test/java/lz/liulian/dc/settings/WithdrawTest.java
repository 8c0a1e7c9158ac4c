/*
 * Covers withdrawing points earned from calls. The first test earns them: another member calls,
 * the member answers, 25 minutes pass and the caller hangs up, then the member passes the
 * real-person check and the profile reloads. It then opens the rules and tips dialogs, binds the
 * payout account, withdraws the smallest amount, and checks that the balance drops by 500 and one
 * record is listed. The second test checks refusals: the certification dialog for an unreviewed
 * member, a missing balance, and the bank-card form's name, mobile and id-number checks.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bean.CashAccountInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.WithdrawApplyAccountActivity;
import lz.liulian.dc.activity.WithdrawApplyActivity;
import lz.liulian.dc.activity.WithdrawRecordActivity;
import lz.liulian.dc.activity.WithdrawalActivity;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.TitleBar;
import lz.liulian.dc.view.WithdrawRulesDialog;
import lz.liulian.dc.view.WithdrawTipsDialog;

/** J56: withdraw call earnings, bind the payout account, records and rules. */
public class WithdrawTest extends SettingsTestBase {

    /**
     * Fills the four account fields in the order name, account, mobile, id number. The same helper
     * is reused for each invalid and valid combination below.
     */
    private static void fill(WithdrawApplyAccountActivity a, String name, String account, String mobile, String idNo) {
        ((EditText) a.findViewById(R.id.real_name_edit)).setText(name);
        ((EditText) a.findViewById(R.id.type_edit)).setText(account);
        ((EditText) a.findViewById(R.id.number_edit)).setText(mobile);
        ((EditText) a.findViewById(R.id.id_edit)).setText(idNo);
    }

    /**
     * Taps the ok button of the latest dialog, which is the confirmation that both the account
     * save and the withdrawal ask for.
     */
    private void confirmLatestDialog() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
    }

    /**
     * Reads the member's cash account from the API, so balances and bound accounts are checked
     * server-side rather than on screen.
     */
    private CashAccountInfoBean account() {
        return api().getMemberCashAccountInfo().blockingFirst().getData();
    }

    @Test
    public void memberWithdrawsCallEarningsToAlipay() {
        ActivityController<MainActivity> home = loginAsMember("13910560001");
        int me = myId();
        // otherMembers().get(4) is an existing member other than this one, and it places the call.
        int ajie = backend.otherMembers().get(4);
        backend.memberCalls(ajie, me, true);
        idle();
        backend.memberAnswers(me);
        // 25 passMinute() calls make the call last 25 minutes. The assert below requires that this
        // earns at least the 500 points the smallest withdrawal takes.
        for (int i = 0; i < 25; i++) {
            backend.passMinute();
        }
        backend.memberHangsUp(ajie);
        backend.passRealPersonAuth(me);
        // the "me" tab reloads the profile, with the passed review
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(4, false);
        idle();
        int points = account().getIntegral();
        assertTrue(points >= 500);

        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        idle();
        // The balance label must match the points the API reports.
        assertEquals(String.valueOf(points), text(w, R.id.tvBalance1));
        click(w, R.id.withdraw_rule_tv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawRulesDialog);
        click(w, R.id.tvTops2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WithdrawTipsDialog);
        // The real-person review passed above, so this opens the application screen rather than
        // the certification dialog that the second test gets.
        click(w, R.id.tvWithdrawCash);

        ActivityController<WithdrawApplyActivity> applyC = follow(WithdrawApplyActivity.class);
        WithdrawApplyActivity apply = applyC.get();
        // A dialog appears with the application screen and is confirmed before anything else is
        // tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        click(apply, R.id.tvAli);
        // No account is bound yet, so choosing tvAli shows the not-bound tip.
        assertEquals("你还没有绑定支付宝哦", text(apply, R.id.tvBindingTips));
        click(apply, R.id.tvBinding);

        WithdrawApplyAccountActivity bind = follow(WithdrawApplyAccountActivity.class).get();
        fill(bind, "张三", "zhangsan@example.com", "13910560001", "44030019900101123X");
        click(bind, R.id.withdraw_tv);
        // The save happens only after this confirmation. Then the toast appears, the screen
        // finishes and the API shows the account.
        confirmLatestDialog();
        assertEquals("账户信息保存成功", toast());
        assertTrue(bind.isFinishing());
        assertEquals("zhangsan@example.com", account().getAlipayInfo().getAlipayAccount());

        // Pausing and resuming the same controller checks the original application screen after
        // the binding screen has closed, instead of a new instance.
        applyC.pause().resume();
        assertEquals(View.VISIBLE, apply.findViewById(R.id.amountView).getVisibility());
        click(apply, R.id.tvAmount1);
        confirmLatestDialog();
        assertEquals("你的提交已成功，请耐心等待审核结算", toast());
        // tvAmount1 takes exactly 500 points, so a balance of 600 would drop to 100.
        assertEquals(points - 500, account().getIntegral());

        ((TitleBar) w.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // The record list is opened from the withdrawal screen's title bar and holds the one
        // request just made.
        WithdrawRecordActivity records = follow(WithdrawRecordActivity.class).get();
        RecyclerView rv = records.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void withdrawalChecksReviewBalanceAndAccountFields() {
        loginAsMember("13910560002");
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        idle();
        click(w, R.id.tvWithdrawCash);
        // Without the real-person review, the withdraw button shows the certification dialog
        // instead of opening the application.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RealCertificationDialog);

        // nothing earned: the smallest amount is refused before any request
        WithdrawApplyActivity apply = Robolectric.buildActivity(WithdrawApplyActivity.class).setup().get();
        // The application screen is built directly so its balance check can be reached without
        // passing the review gate.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        click(apply, R.id.tvAmount1);
        // With no points at all, the smallest amount is refused by a toast.
        assertEquals("您的可提现余额不足", toast());

        // The type extra bankCard opens the account form for a bank card, which is checked as
        // account().getBankCardInfo() at the end.
        Intent bankIntent = new Intent().putExtra("type", "bankCard");
        WithdrawApplyAccountActivity bind = Robolectric.buildActivity(WithdrawApplyAccountActivity.class, bankIntent).setup().get();
        // The empty form fails first on the name.
        click(bind, R.id.withdraw_tv);
        assertEquals("请输入账户姓名", toast());
        String card = "6222020000000000";
        // A 10-digit mobile is refused, while the other fields are valid.
        fill(bind, "李四", card, "1391056000", "440300199001011234");
        click(bind, R.id.withdraw_tv);
        assertEquals("请输入正确的手机号", toast());
        // A 17-character id number is refused. The 18-digit one in the next call passes.
        fill(bind, "李四", card, "13910560002", "44030019900101123");
        click(bind, R.id.withdraw_tv);
        assertEquals("请输入正确的身份证号", toast());
        fill(bind, "李四", card, "13910560002", "440300199001011234");
        click(bind, R.id.withdraw_tv);
        // With every field valid, the save is confirmed and the API then holds the card number as
        // the bank account.
        confirmLatestDialog();
        assertEquals(card, account().getBankCardInfo().getBankAccount());
    }
}
