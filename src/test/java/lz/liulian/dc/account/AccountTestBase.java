package lz.liulian.dc.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lz.liulian.dc.AppTestBase;
import lz.liulian.dc.activity.SplashActivity;

/** Start, login and account screens: launch the app, open what it starts, read what it shows. */
abstract class AccountTestBase extends AppTestBase {

    /** Launches the app from its start; returns the screen it opens. */
    protected Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        return started(null);
    }

    /** Drains the started activities; returns the last of class c (any class when c is null), or null. */
    protected Intent started(Class<?> c) {
        Intent found = null;
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (c == null || c.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    protected <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    protected void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    protected void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void seconds(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }
}
