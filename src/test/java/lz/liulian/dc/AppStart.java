package lz.liulian.dc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.activity.SplashActivity;

/**
 * The README's start: Robolectric (the host) creates MyApplication and launches SplashActivity
 * against the backend stand-in, then follows each screen the app opens and prints it with the
 * text it shows. Run with -Dtest=AppStart; the test suite does not pick it up by name.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5 && screen != null; i++) {
            idle();
            print(screen);
            Intent next = nextStarted();
            screen = next == null ? null : Robolectric.buildActivity(
                    classOf(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + screen.getClass().getSimpleName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
