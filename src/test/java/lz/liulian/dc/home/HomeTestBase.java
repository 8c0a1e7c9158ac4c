package lz.liulian.dc.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.TaskListBean;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.AppTestBase;
import lz.liulian.dc.R;
import lz.liulian.dc.util.UserPreferenceUtil;

/** Finding the home's tabs, their pages, list rows and the dialogs shown. */
abstract class HomeTestBase extends AppTestBase {

    /** Selects a tab of the home the way a tap does. */
    void selectTab(FragmentActivity home, int index) {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
    }

    /** The fragment of that class among the activity's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Location granted, the device last located in Shenzhen (named by FeedsTest's geocoder). */
    static void locateInShenzhen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.59);
        here.setLongitude(114.05);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** The row view at position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the task of that name. */
    static View taskRow(RecyclerView tasks, String name) {
        for (int i = 0; i < tasks.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(tasks, i), R.id.task_name_tv))) {
                return row(tasks, i);
            }
        }
        throw new AssertionError("no task " + name);
    }

    /** The last dialog of that class shown. */
    static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /** The activity the screen started last, or null. */
    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The member collects its mobile-binding reward: 20 coins, a minute of a member's video call. */
    void collectBindingReward() {
        for (TaskListBean.TaskBean task : api().getTaskList().blockingFirst().getData().getTaskNewbieList()) {
            if ("bindMobile".equals(task.getTaskCode())) {
                api().receiveAward(task.getId(), "newbie").blockingFirst();
            }
        }
    }

    static String startedName(Activity screen) {
        return started(screen).getComponent().getClassName();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    static String myId() {
        return UserPreferenceUtil.getString("userId", "");
    }
}
