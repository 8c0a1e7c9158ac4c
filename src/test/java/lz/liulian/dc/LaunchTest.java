/*
 * Checks that a device with no stored login, once SplashActivity has run and the main looper has
 * idled, starts LoginActivity next.
 */
package lz.liulian.dc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.activity.SplashActivity;

public class LaunchTest extends AppTestBase {

    @Test
    public void newDeviceReachesLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the backend's answers reach the splash before the started intent is read.
        idle();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
