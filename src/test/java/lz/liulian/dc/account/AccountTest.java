/*
 * Drives the settings screens end to end through the AccountTestBase helpers: each test logs a
 * member in or opens a screen, clicks views by id, idles the looper, then checks toasts, dialogs,
 * started intents and stored preferences. Youth mode is kept as a PIN under
 * AdolescentModelPassword in UserPreferenceUtil, and deletion requests as ids in the deleteAccouns
 * config entry. Each test that logs in uses its own phone number.
 */
package lz.liulian.dc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.util.ConfigPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.AccountDeleteActivity;
import lz.liulian.dc.activity.AdolescentModelActivity;
import lz.liulian.dc.activity.AdolescentModelSetActivity;
import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.SettingActivity;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.PasswordView;

/** J8 youth mode, J9 logout and forced logout, J10 account deletion. */
public class AccountTest extends AccountTestBase {

    /**
     * Types a digit string into the PasswordView as key presses, then presses next; only the
     * characters '0' to '9' map to key codes.
     */
    private void pin(AdolescentModelSetActivity set, String digits) {
        PasswordView view = set.findViewById(R.id.passwordView);
        for (char c : digits.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so '7' - '0' = 7 lands on KEYCODE_7.
            int code = KeyEvent.KEYCODE_0 + c - '0';
            view.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        click(set, R.id.tvNext);
    }

    @Test
    public void youthModeOnThenOffAtLogin() {
        loginAsMember("13910030001");
        // Drains the intents the login started, so later started(...) calls see only what this
        // test triggers.
        started(null);
        click(open(SettingActivity.class, new Intent()), R.id.adolescent_model_rl);
        ActivityController<AdolescentModelActivity> youth =
                Robolectric.buildActivity(AdolescentModelActivity.class, started(AdolescentModelActivity.class)).setup();
        TextView status = youth.get().findViewById(R.id.status_tv);
        assertEquals("青少年模式未开启", status.getText().toString());
        click(youth.get(), R.id.switch_tv);
        click(dialog(), R.id.confirm_tv);
        AdolescentModelSetActivity set = open(AdolescentModelSetActivity.class, started(AdolescentModelSetActivity.class));
        // The PIN is entered twice: once to set it and once to confirm it.
        pin(set, "1234");
        pin(set, "1234");
        assertEquals("青少年模式已开启", toast());
        // The assertion expects the status text to be reread when the screen resumes.
        youth.pause().resume();
        assertEquals("青少年模式已开启", status.getText().toString());

        // the next login asks for the PIN before the home
        set = open(AdolescentModelSetActivity.class, launch());
        click(set, R.id.tvNext);
        pin(set, "1234");
        assertEquals("青少年模式已关闭", toast());
        assertNotNull(started(MainActivity.class));
        // Turning youth mode off stores an empty PIN; the default "x" would come back if the key
        // were removed instead.
        assertEquals("", UserPreferenceUtil.getString("AdolescentModelPassword", "x"));
    }

    @Test
    public void youthPinChecks() {
        AdolescentModelSetActivity set = open(AdolescentModelSetActivity.class, new Intent());
        // Two digits fail the four-digit rule.
        pin(set, "12");
        assertEquals("请输入4位数字密码", toast());
        pin(set, "1234");
        // A confirmation that differs from the first PIN is refused.
        pin(set, "4321");
        assertEquals("两次输入的密码不一致，请重新设置", toast());
        // With a PIN already stored, the screen checks the entered PIN instead of setting one; a
        // wrong PIN leaves the stored value unchanged.
        UserPreferenceUtil.putString("AdolescentModelPassword", "1234");
        set = open(AdolescentModelSetActivity.class, new Intent());
        pin(set, "0000");
        assertEquals("密码错误", toast());
        assertEquals("1234", UserPreferenceUtil.getString("AdolescentModelPassword", ""));
    }

    @Test
    public void logoutFromSettings() {
        loginAsMember("13910030002");
        started(null);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // Before logout the IM SDK is logged in as the stored userId; after it, the login user is
        // empty.
        assertEquals(UserPreferenceUtil.getString("userId", ""), TIMManager.getInstance().getLoginUser());
        click(settings, R.id.logout_tv);
        click(dialog(), R.id.ok_tv);
        assertNotNull(started(LoginActivity.class));
        assertEquals("", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void frozenMemberIsSentToLogin() {
        loginAsMember("13910030003");
        started(null);
        // userId is stored as a string and parsed to the int that freezeMember takes.
        int id = Integer.parseInt(UserPreferenceUtil.getString("userId", ""));
        backend.freezeMember(id, "您的账号因违规已被冻结");
        // No click follows: the test expects the app to notice the freeze on its own and open
        // LoginActivity with the backend's reason in a dialog.
        idle();
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        Dialog notice = dialog();
        assertTrue(notice.isShowing());
        assertEquals("您的账号因违规已被冻结", ((TextView) notice.findViewById(R.id.message_tv)).getText().toString());
        // A later launch of the frozen account is refused with a fixed toast, not the backend's
        // reason.
        launch();
        assertEquals("该账号已被冻结，如有疑问请联系客服", toast());
    }

    @Test
    public void deleteAccountThenWithdraw() {
        loginAsMember("13910030004");
        started(null);
        String id = UserPreferenceUtil.getString("userId", "");
        SettingActivity settings = open(SettingActivity.class, new Intent());
        click(settings, R.id.delete_rl);
        AccountDeleteActivity delete = open(AccountDeleteActivity.class, started(AccountDeleteActivity.class));
        click(delete, R.id.delete_tv);
        click(dialog(), R.id.ok_tv);
        assertEquals("注销申请已提交", toast());
        assertNotNull(started(LoginActivity.class));
        ConfigPreferenceUtil config = ConfigPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // Submitting the deletion records the member's id in deleteAccouns.
        assertEquals(id, config.getString("deleteAccouns", ""));
        // logging in again offers to withdraw the deletion
        launch();
        // With this id as the only entry, accepting the withdrawal leaves the list empty and goes
        // on to the home.
        click(dialog(), R.id.ok_tv);
        assertEquals("", config.getString("deleteAccouns", "x"));
        assertNotNull(started(MainActivity.class));
    }
}
