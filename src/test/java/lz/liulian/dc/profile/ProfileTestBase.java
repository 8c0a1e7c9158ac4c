package lz.liulian.dc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.tool.PictureSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lz.liulian.dc.AppTestBase;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.fragment.MyFragment;
import lz.liulian.dc.util.UserPreferenceUtil;

/** Opens screens from the "me" tab and answers the system picker and camera as a user would. */
abstract class ProfileTestBase extends AppTestBase {

    /** Logs a new member in and returns the "me" tab's view. */
    protected View mine(String mobile) {
        MainActivity home = loginAsMember(mobile).get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** The same, for a member whose real-person check staff have passed. */
    protected View verified(String mobile) {
        View mine = mine(mobile);
        backend.passRealPersonAuth(Integer.parseInt(me()));
        UserPreferenceUtil.putInt("authenticate", 1);
        return mine;
    }

    protected static String me() {
        return UserPreferenceUtil.getString("userId", "");
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks a view and idles. */
    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Builds the activity the app started last, which must be of the given class. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the result of the activity started last for a result back to it. */
    protected void answer(Activity caller, int resultCode, Intent data) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, resultCode, data);
        idle();
    }

    /** The result a finished child screen hands back to the screen that started it. */
    protected void returnTo(Activity caller, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The laid-out view of a list item. */
    protected static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the option picker shown last. */
    protected void confirmPicker() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle();
    }

    /** Clicks the first view under root showing this text. */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user picks this file in the system picker the app opened. */
    protected void pick(File file) {
        PictureSelectorActivity picker = open(PictureSelectorActivity.class);
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** A small picture in the app's cache, as a gallery holds. */
    protected static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
