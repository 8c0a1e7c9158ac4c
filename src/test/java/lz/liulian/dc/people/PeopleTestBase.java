package lz.liulian.dc.people;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.api.ApiService;
import com.bean.LoginInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import lz.liulian.dc.AppTestBase;
import lz.liulian.dc.R;
import lz.liulian.dc.util.UserPreferenceUtil;

/** Helpers for the people jobs: other members acting on their own devices, lists on screen. */
abstract class PeopleTestBase extends AppTestBase {

    protected int myId() {
        return Integer.parseInt(UserPreferenceUtil.getString("userId", ""));
    }

    /** A member on its own device does what acts says through its own session; returns its id. */
    protected int newMemberDoes(String device, Consumer<ApiService> acts) {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        String myDevice = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
        String myToken = UserPreferenceUtil.getString("token", "");
        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, device);
        LoginInfoBean other = api().deviceRegister().blockingFirst().getData();
        Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, myDevice);
        UserPreferenceUtil.putString("token", other.getToken());
        try {
            acts.accept(api());
        } finally {
            UserPreferenceUtil.putString("token", myToken);
        }
        return Integer.parseInt(other.getId());
    }

    protected String nickname(int memberId) {
        return api().queryMemberInfo(String.valueOf(memberId)).blockingFirst().getData().getNickname();
    }

    /** Buys the cheapest coin pack and pays for it through the payment stand-in. */
    protected void recharge() {
        int item = api().getChargePackageList(1).blockingFirst().getData().get(0).getId();
        String order = api().getAliPayInfo("alipay", item, 0, 0).blockingFirst().getData();
        PayTask.setPaidForTest(true);
        new PayTask(null).payV2(order, true);
        api().queryMemberInfo("").blockingFirst();
        PayTask.setPaidForTest(false);
    }

    /** Every clip plays (5 s long); returns the players the app makes, newest last. */
    protected static List<MediaPlayer> clipsPlay() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    /** The latest start of the given activity the app asked for (others on the way skipped), or null. */
    protected Intent started(Class<?> type) {
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Starts the activity the app asked for, as the system would. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent next = started(type);
        Assert.assertNotNull(type.getName() + " not started", next);
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** The pages of the given kind the activity holds, in pager order. */
    protected static <F extends Fragment> View page(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return f.requireView();
            }
        }
        return null;
    }

    /** Lets the screen lay its lists out (a frame or two). */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The text each laid-out row of the list under root shows in its view textId. */
    protected List<String> shown(View root, int textId) {
        settle();
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The first row of the list under root. */
    protected static View row(View root) {
        settle();
        return ((RecyclerView) root.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Data rows of the list under root. */
    protected static int rows(View root) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    protected static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }
}
