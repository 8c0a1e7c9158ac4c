package lz.liulian.dc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import com.blankj.utilcode.util.SPUtils;
import com.util.ConfigPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lz.liulian.dc.util.Constants;

/**
 * Starts the backend stand-in and points the app at it the way a tester does on a device: the
 * user agreement accepted once, KEY_ENVIRONMENT = ENVIRONMENT_LOCAL_TEST and the local address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
        ConfigPreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
                .putBoolean("showProtocalDialog", false);
        SPUtils.getInstance().put(Constants.KEY_ENVIRONMENT, Constants.ENVIRONMENT_LOCAL_TEST);
        SPUtils.getInstance().put(Constants.KEY_ENVIRONMENT_LOCAL, backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.shutdown();
    }

    /** Runs the main looper until the stand-in's answers have been shown (bounded). */
    protected void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
