/*
 * Walks from the home screen to the permission settings and checks the intent each shortcut
 * starts. The notification shortcut opens the system app-notification page for this package, and
 * the background shortcut starts an intent whose data is this package's package: URI. The guide
 * leads to a per-brand steps screen whose title names the brand and whose second image is visible.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.NotifyGuideActivity;
import lz.liulian.dc.activity.NotifyStepsActivity;
import lz.liulian.dc.activity.PermissionSettingsActivity;
import lz.liulian.dc.view.TitleBar;

/** J61: the permission shortcuts open the system pages; the notification guide per brand. */
public class PermissionGuideTest extends SettingsTestBase {

    @Test
    public void shortcutsOpenSystemPagesAndBrandGuide() {
        click(loginAsMember("13910560051").get(), R.id.tvPermission);
        PermissionSettingsActivity p = follow(PermissionSettingsActivity.class).get();
        click(p, R.id.notice_tv);
        // Each click is checked against the next started intent. A shortcut that starts nothing,
        // or starts extra intents, would throw the following checks out of step.
        Intent notice = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notice.getAction());
        assertEquals(p.getPackageName(), notice.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        click(p, R.id.background_tv);
        // Only the data URI is checked for this shortcut, not its action.
        assertEquals("package:" + p.getPackageName(), nextStarted().getDataString());

        click(p, R.id.notifyguide_tv);
        // The brand button must open the steps screen, whose title is that brand's guide.
        click(follow(NotifyGuideActivity.class).get(), R.id.tvXiaomi);
        NotifyStepsActivity steps = follow(NotifyStepsActivity.class).get();
        assertEquals("小米手机指南", ((TitleBar) steps.findViewById(R.id.titleBar)).getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, steps.findViewById(R.id.image2).getVisibility());
    }
}
