package lz.liulian.dc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.Backend;

import com.alipay.sdk.app.PayTask;
import com.api.ApiService;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.util.ConfigPreferenceUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.SplashActivity;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.http.RetrofitClient;
import lz.liulian.dc.util.Constants;

/**
 * Points the app at the backend stand-in the way a tester does on a device: the user agreement
 * accepted once, KEY_ENVIRONMENT = ENVIRONMENT_LOCAL_TEST and the local address. One stand-in
 * serves a test class (surefire gives each class its own JVM), as the app's HTTP client is a
 * process-wide singleton.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @Before
    public void pointAppAtBackend() {
        if (backend == null) {
            backend = Backend.start();
        }
        // utilcode keeps the first test's Application: hand it this test's, a new install
        Utils.init(RuntimeEnvironment.getApplication());
        // ButterKnife re-arms its click debounce by a post that an ended test may have dropped
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // a new Application per test: let it set its SDKs up again
        MyApplication.isInit = false;
        ConfigPreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
                .putBoolean("showProtocalDialog", false);
        SPUtils.getInstance().put(Constants.KEY_ENVIRONMENT, Constants.ENVIRONMENT_LOCAL_TEST);
        SPUtils.getInstance().put(Constants.KEY_ENVIRONMENT_LOCAL, backend.baseUrl());
    }

    @After
    public void resetSettings() {
        backend.setLoginMode("normal");
        PayTask.setPaidForTest(false);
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

    protected ApiService api() {
        return RetrofitClient.newInstance().getRetrofit().create(ApiService.class);
    }

    /**
     * A new device logs in (splash), binds the given mobile with its SMS code, and opens the home:
     * the state every login reaches.
     */
    protected ActivityController<MainActivity> loginAsMember(String mobile) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        nextStarted();
        api().getSmsVerifyCode(mobile, "0").blockingFirst();
        api().bindMobilePhone(mobile, backend.lastSmsCode(mobile)).blockingFirst();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return home;
    }
}
