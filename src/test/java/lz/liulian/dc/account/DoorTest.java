/*
 * Follows a ticket-mode login to DoorActivity and through its pay dialog twice: first with PayTask
 * reporting unpaid, then after setPaidForTest(true). A package under WeChat's package name is
 * installed on the shadow PackageManager before paying. payAndReturn presses pay, opens the H5
 * page it started, checks that the WebView loaded the intent's mWebUrl, then pauses and resumes
 * the door, after which the test expects the result toast. AppTestBase clears the paid flag after
 * the test.
 */
package lz.liulian.dc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.DoorActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.webview.WebViewH5PayActivity;

/** J4: a ticket user pays the entry fee at the door (billing answers unpaid unless the test pays). */
public class DoorTest extends AccountTestBase {

    @Test
    public void ticketUserStaysAtDoorUntilPaid() {
        backend.setLoginMode("ticket");
        ActivityController<DoorActivity> door = Robolectric.buildActivity(DoorActivity.class, launch()).setup();
        idle();
        // The door shows the entry fee the backend quotes for ticket mode.
        assertEquals("￥9.9", ((TextView) door.get().findViewById(R.id.tvPrice)).getText().toString());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(door.get().getPackageManager()).installPackage(wechat);

        click(door.get(), R.id.llJoin);
        Dialog pay = dialog();
        click(pay, R.id.pay_btn);
        // Paying before the agreement box is ticked only toasts and starts no H5 page.
        assertEquals("请阅读并同意支付协议", toast());
        ((CheckBox) pay.findViewById(R.id.agreement_cb)).setChecked(true);
        payAndReturn(door, pay);
        assertEquals("未完成支付", toast());
        // An unpaid order leaves the user at the door: no MainActivity intent is started.
        assertNull(started(MainActivity.class));

        // From here billing reports paid; the same pay dialog object is used for the second order.
        PayTask.setPaidForTest(true);
        click(door.get(), R.id.llJoin);
        payAndReturn(door, pay);
        assertEquals("支付成功", toast());
        assertNotNull(started(MainActivity.class));
        // the order left unpaid before is never credited
        assertEquals(100, api().queryAccountInfo().blockingFirst().getData().getMoney());
    }

    private void payAndReturn(ActivityController<DoorActivity> door, Dialog pay) {
        click(pay, R.id.pay_btn);
        Intent h5 = started(WebViewH5PayActivity.class);
        WebViewH5PayActivity page = open(WebViewH5PayActivity.class, h5);
        assertEquals(h5.getStringExtra("mWebUrl"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        door.pause().resume();
        idle();
    }
}
