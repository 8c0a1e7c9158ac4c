package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lz.liulian.dc.AppTestBase;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.util.UserPreferenceUtil;

/** Helpers for the settings, money and invitation screens. */
public abstract class SettingsTestBase extends AppTestBase {

    /** Logs in on the named device (each device is its own member in the stand-in). */
    protected ActivityController<MainActivity> loginOnDevice(String device, String mobile) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        return loginAsMember(mobile);
    }

    protected int myId() {
        return Integer.parseInt(UserPreferenceUtil.getString("userId", ""));
    }

    /** Opens the activity the app started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> follow(Class<T> expected) {
        Intent next = nextStarted();
        assertNotNull("nothing was started", next);
        while (!expected.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = nextStarted();
            assertNotNull(expected.getSimpleName() + " was not started", next);
        }
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        idle();
        return c;
    }

    protected void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Clicks once the last click's debounce has passed, and waits for what it starts. */
    protected void tap(View v) {
        idle();
        v.performClick();
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
