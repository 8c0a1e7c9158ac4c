/*
 * Sets the switchEnvironmentDialogShow flag so the splash shows the server choice dialog, picks
 * the local option, and checks that an empty address is refused with a toast. The address is then
 * typed without the last character of backend.baseUrl(), and the test expects
 * KEY_ENVIRONMENT_LOCAL to hold the full baseUrl, so the dialog must add that character back.
 * KEY_ENVIRONMENT then reads local test and LoginActivity starts.
 */
package lz.liulian.dc.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.activity.SplashActivity;
import lz.liulian.dc.util.Constants;

/** J1: the tester's server choice at launch (EnvironmentChoiceDialog). */
public class EnvironmentTest extends AccountTestBase {

    @Test
    public void typedServerIsKeptAndLoggedInto() {
        SPUtils.getInstance().put("switchEnvironmentDialogShow", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        Dialog choice = dialog();
        ((RadioButton) choice.findViewById(R.id.local_rb)).setChecked(true);
        click(choice, R.id.tvOK);
        assertEquals("请输入服务器地址", toast());

        // Drops only the final character of the base URL.
        String address = backend.baseUrl().substring(0, backend.baseUrl().length() - 1);
        ((EditText) choice.findViewById(R.id.address_et)).setText(address);
        click(choice, R.id.tvOK);
        assertEquals(backend.baseUrl(), SPUtils.getInstance().getString(Constants.KEY_ENVIRONMENT_LOCAL));
        assertEquals(Constants.ENVIRONMENT_LOCAL_TEST, SPUtils.getInstance().getString(Constants.KEY_ENVIRONMENT));
        assertEquals(LoginActivity.class.getName(), started(null).getComponent().getClassName());
    }
}
