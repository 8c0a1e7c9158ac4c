/*
 * Covers launch and SMS login through the app's screens, the screen chosen by login mode, and,
 * called directly, the rules of LoginUtils.loginCheck. Flags such as the agreement and pending
 * deletions live in ConfigPreferenceUtil; user state such as userId, loginMode and the youth PIN
 * lives in UserPreferenceUtil. SMS codes are read from backend.lastSmsCode, which stays null when
 * no code was sent.
 */
package lz.liulian.dc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.util.ConfigPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicBoolean;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.AdolescentModelSetActivity;
import lz.liulian.dc.activity.DoorActivity;
import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.MobileLoginActivity;
import lz.liulian.dc.activity.SplashActivity;
import lz.liulian.dc.activity.VideoActivity;
import lz.liulian.dc.util.LoginUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.UserProtocalDialog;

/** J1 launch, J2 SMS login, J3 the routing after login. */
public class LoginTest extends AccountTestBase {

    /**
     * Fetched on each call from the current Application, since each test gets a new one.
     */
    private ConfigPreferenceUtil config() {
        return ConfigPreferenceUtil.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void agreementDialogOnFirstLaunch() {
        // AppTestBase turned the agreement off; turning it on makes the splash show the dialog.
        config().putBoolean("showProtocalDialog", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog shown = dialog();
        assertTrue(shown instanceof UserProtocalDialog && shown.isShowing());
        assertTrue(((TextView) shown.findViewById(R.id.content_tv)).getText().toString().contains("《隐私政策》"));
        // While the agreement is up, nothing has been started.
        assertNull(started(null));
        // leaving records no choice: the dialog comes again next time
        click(shown, R.id.exit_tv);
        assertTrue(splash.isFinishing());
        assertTrue(config().getBoolean("showProtocalDialog", true));
        // agreeing records the choice and hands on to login
        UserProtocalDialog agreement = new UserProtocalDialog(Robolectric.buildActivity(Activity.class).setup().get());
        AtomicBoolean agreed = new AtomicBoolean();
        agreement.setMyClickListener(() -> agreed.set(true));
        agreement.show();
        click(agreement, R.id.agree_tv);
        assertTrue(agreed.get());
        assertFalse(agreement.isShowing());
        assertFalse(config().getBoolean("showProtocalDialog", true));
    }

    @Test
    public void loginModeRoutesTheLaunch() {
        // Ticket mode leads to DoorActivity and stores "ticket" under loginMode; visitor mode
        // leads to VideoActivity.
        backend.setLoginMode("ticket");
        assertEquals(DoorActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals("ticket", UserPreferenceUtil.getString("loginMode", ""));
        backend.setLoginMode("visitor");
        assertEquals(VideoActivity.class.getName(), launch().getComponent().getClassName());
        backend.setLoginMode("normal");
        // In normal mode a number is bound over the API first, so the next launch is a returning
        // member and lands on the home.
        api().getSmsVerifyCode("13910010001", "0").blockingFirst();
        api().bindMobilePhone("13910010001", backend.lastSmsCode("13910010001")).blockingFirst();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void smsLoginReachesHome() {
        LoginActivity login = open(LoginActivity.class, launch());
        ((CheckBox) login.findViewById(R.id.agreement_cb)).setChecked(true);
        click(login, R.id.mobile_login);
        MobileLoginActivity mobile = open(MobileLoginActivity.class, started(MobileLoginActivity.class));
        ((CheckBox) mobile.findViewById(R.id.agreement_cb)).setChecked(true);
        type(mobile, R.id.mobile_edt, "13910010002");
        click(mobile, R.id.get_verify_code_tv);
        TextView getCode = mobile.findViewById(R.id.get_verify_code_tv);
        assertFalse(getCode.isEnabled());
        // Right after sending, the button is disabled and reads 59s; seconds(60) advances the
        // looper's clock so the countdown ends, re-enabling it with the retry label.
        assertEquals("59s", getCode.getText().toString());
        seconds(60);
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());
        type(mobile, R.id.verify_code_edt, backend.lastSmsCode("13910010002"));
        click(mobile, R.id.login_tv);
        assertNotNull(started(MainActivity.class));
        assertTrue(mobile.isFinishing());
        // The test expects checkUserInfo2 with empty arguments to return the logged-in member, now
        // bound to this number.
        assertEquals("13910010002", api().checkUserInfo2("", "").blockingFirst().getData().getMobile());
    }

    @Test
    public void smsLoginNeedsAgreementAndNumber() {
        LoginActivity login = open(LoginActivity.class, launch());
        click(login, R.id.mobile_login);
        // Without the agreement ticked, the mobile login screen is not opened.
        assertEquals("请勾选同意后再进行登录注册", toast());
        assertNull(started(MobileLoginActivity.class));
        MobileLoginActivity mobile = open(MobileLoginActivity.class, new Intent());
        type(mobile, R.id.mobile_edt, "13910010003");
        click(mobile, R.id.get_verify_code_tv);
        assertEquals("请勾选同意后再进行登录注册", toast());
        // A null code shows that no SMS was requested.
        assertNull(backend.lastSmsCode("13910010003"));
        ((CheckBox) mobile.findViewById(R.id.agreement_cb)).setChecked(true);
        type(mobile, R.id.mobile_edt, "");
        click(mobile, R.id.get_verify_code_tv);
        // With the agreement ticked, an empty number is refused with its own toast.
        assertEquals("请输入手机号", toast());
    }

    @Test
    public void loginCheckRules() {
        // The member checked below has id 34.
        UserPreferenceUtil.putString("userId", "34");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // only whole ids in the pending-deletion list count
        config().putString("deleteAccouns", "345,134");
        // "345,134" contains "34" as text but not as an item, so loginCheck goes straight to the
        // home.
        new LoginUtils(a).loginCheck();
        assertNotNull(started(MainActivity.class));
        // "12,34,56" holds 34 as an item, so a withdraw dialog shows instead of the home.
        config().putString("deleteAccouns", "12,34,56");
        new LoginUtils(a).loginCheck();
        assertNull(started(MainActivity.class));
        Dialog withdraw = dialog();
        assertEquals("您是否要撤回注销账号申请？", ((TextView) withdraw.findViewById(R.id.title_tv)).getText().toString());
        click(withdraw, R.id.ok_tv);
        // Accepting removes only 34 and keeps the others in order: "12,56".
        assertEquals("12,56", config().getString("deleteAccouns", ""));
        assertNotNull(started(MainActivity.class));
        // a youth-mode PIN sends the login to the PIN screen instead of the home
        UserPreferenceUtil.putString("AdolescentModelPassword", "1234");
        new LoginUtils(a).loginCheck();
        // The PIN screen gets isHomeOpen true, marking it as opened on the way to the home.
        assertTrue(started(AdolescentModelSetActivity.class).getBooleanExtra("isHomeOpen", false));
    }
}
