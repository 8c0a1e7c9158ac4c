/*
 * Covers recharging the wallet with Alipay, the recharge history and the account statement.
 * Payments go through the pay dialog that opens when a package is tapped, and
 * PayTask.setPaidForTest decides whether a payment succeeds or is cancelled. Each test compares
 * the wallet's coin text with the balance the server reports.
 */
package lz.liulian.dc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bean.ChargeItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.BillDetailActivity;
import lz.liulian.dc.activity.ChargeRecordActivity;
import lz.liulian.dc.activity.MyWalletActivity;
import lz.liulian.dc.view.RechargeDialog;
import lz.liulian.dc.view.TitleBar;

/** J53 recharge, J54 recharge history, J55 account statement. */
public class WalletTest extends ProfileTestBase {

    /** Picks the second package and pays by Alipay in the pay dialog; returns the wallet. */
    private MyWalletActivity payForSecondPackage(String mobile, boolean agree) {
        // Logs in, opens the wallet from the "me" tab, then delegates to the overload below.
        click(mine(mobile), R.id.ivMyWallet);
        MyWalletActivity wallet = open(MyWalletActivity.class);
        payForSecondPackage(wallet, agree);
        return wallet;
    }

    private void payForSecondPackage(MyWalletActivity wallet, boolean agree) {
        RecyclerView packages = wallet.findViewById(R.id.charge_recycler_view);
        // Tapping the second package selects it, clears the first and opens the pay dialog, which
        // the code then reads as the latest dialog.
        item(packages, 1).performClick();
        idle();
        List<ChargeItemBean> items = ((BaseQuickAdapter<ChargeItemBean, ?>) packages.getAdapter()).getData();
        assertFalse(items.get(0).isSelect());
        assertTrue(items.get(1).isSelect());
        Dialog pay = ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(R.id.alipay_rb)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.agreement_cb)).setChecked(agree);
        pay.findViewById(R.id.pay_btn).performClick();
        idle();
    }

    private static String coins(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.coin_amount_tv)).getText().toString();
    }

    @Test
    public void paidRechargeCreditsThePackageAndShowsInHistoryAndStatement() {
        MyWalletActivity wallet = payForSecondPackage("13945000401", true);
        // The first attempt runs before payments are set to succeed, so it is cancelled with a
        // toast. The retry then goes through.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        PayTask.setPaidForTest(true);
        payForSecondPackage(wallet, true);
        int credited = api().queryAccountInfo().blockingFirst().getData().getMoney();
        // Paying for the second package credits 330 coins, and the wallet text must show the same
        // number.
        assertEquals(330, credited);
        assertEquals(String.valueOf(credited), coins(wallet));

        click(root(wallet), R.id.charge_record_tv);
        ChargeRecordActivity history = open(ChargeRecordActivity.class);
        RecyclerView records = history.findViewById(R.id.recycler_view);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size());
        ((TitleBar) history.findViewById(R.id.title_bar)).getRightTextView().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        idle();
        assertTrue(api().getChargeRecordList("", 0, 1).blockingFirst().getData().isEmpty());

        ((TitleBar) wallet.findViewById(R.id.title_bar)).getRightTextView().performClick();
        BillDetailActivity bills = open(BillDetailActivity.class);
        // The statement still lists the one recharge after the history was cleared.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) bills.findViewById(R.id.recycler_view)).getAdapter()).getData().size());
    }

    @Test
    public void rechargeAddsToTheBalanceTheServerReports() {
        View mine = mine("13945000403");
        // The cheapest package is paid straight through PayTask, outside the UI. The wallet must
        // then show the server's combined balance after a second payment.
        int cheapest = api().getChargePackageList(1).blockingFirst().getData().get(0).getId();
        PayTask.setPaidForTest(true);
        new PayTask(null).payV2(api().getAliPayInfo("alipay", cheapest, 0, 0).blockingFirst().getData(), true);
        click(mine, R.id.ivMyWallet);
        MyWalletActivity wallet = open(MyWalletActivity.class);
        payForSecondPackage(wallet, true);
        int credited = api().queryAccountInfo().blockingFirst().getData().getMoney();
        assertEquals(String.valueOf(credited), coins(wallet));
    }

    @Test
    public void unpaidOrNotAgreedRechargeCreditsNothing() {
        // Without agreement, payment is refused with a toast. Agreeing and paying again is
        // cancelled, because payments were not set to succeed, so the balance stays 0.
        MyWalletActivity wallet = payForSecondPackage("13945000402", false);
        assertEquals("请阅读并同意支付协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.agreement_cb)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_btn).performClick();
        idle();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api().queryAccountInfo().blockingFirst().getData().getMoney());
        assertEquals("0", coins(wallet));
    }

    @Test
    public void quickRechargeDialogPaysForTheTappedItem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ChargeItemBean> list = api().getChargePackageList(1).blockingFirst().getData();
        RechargeDialog dialog = new RechargeDialog(host, list);
        ChargeItemBean[] paid = new ChargeItemBean[1];
        dialog.setConfirmClickListener(new RechargeDialog.OnClickListener() {
            @Override
            public void zfb(ChargeItemBean item) {
                paid[0] = item;
            }

            @Override
            public void wx(ChargeItemBean item) {
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        idle();
        // Tapping position 2 and then the Alipay button hands that same list object to zfb(), and
        // the first item stays unselected.
        item(dialog.findViewById(R.id.recycler_view), 2).performClick();
        dialog.findViewById(R.id.zfb_tv).performClick();
        assertSame(list.get(2), paid[0]);
        assertFalse(list.get(0).isSelect());
    }
}
