/*
 * Tests the settings screen against the API's view of the member. One test turns on
 * do-not-disturb, hides the location, turns off the ring and opens the account-type page, checking
 * each effect through the profile the API returns or the stored preference. The other test fills
 * the internal and external cache directories, checks the size shown, and checks that clearing
 * empties the cache.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.TextView;

import com.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.AccountTypeActivity;
import lz.liulian.dc.activity.SettingActivity;
import lz.liulian.dc.util.UserPreferenceUtil;

/** J59: do-not-disturb, hide location, ring, account type (about: WebPageTest); cache size and clearing. */
public class SettingsTest extends SettingsTestBase {

    /**
     * Fetches the logged-in member's own profile by passing the same id as both arguments, and
     * blocks for the first emission.
     */
    private UserInfoBean me() {
        String id = String.valueOf(myId());
        return api().checkUserInfo2(id, id).blockingFirst().getData();
    }

    @Test
    public void memberSetsDoNotDisturbHidesLocationAndChecksAccount() {
        click(loginAsMember("13910560031").get(), R.id.tvSet);
        SettingActivity s = follow(SettingActivity.class).get();
        click(s, R.id.switch_btn_wr);
        assertEquals("勿扰模式开启", toast());
        // After the do-not-disturb switch, the profile's status reads 2.
        assertEquals(2, me().getStatus());

        // A location is submitted first so the hide switch has something to clear. The city must
        // then be null or empty.
        api().submitUserLocate("广东", "深圳", "22.54", "114.05").blockingFirst();
        click(s, R.id.switch_btn_ycdw);
        assertTrue(me().getCity() == null || me().getCity().isEmpty());
        click(s, R.id.switch_btn_ls);
        // The ring setting is a local preference read with a default of true, so false proves the
        // switch wrote it.
        assertFalse(UserPreferenceUtil.getBoolean("APP_USER_RING_SETTING", true));

        click(s, R.id.check_account_type_rl);
        AccountTypeActivity type = follow(AccountTypeActivity.class).get();
        assertEquals("手机号账号", text(type, R.id.account_type_tv));
        assertEquals(String.valueOf(myId()), text(type, R.id.user_id_tv));
    }

    /**
     * Creates the directory if it is missing and writes a file of zero bytes with the given
     * length. The file is named after its size, so two calls with different sizes never overwrite
     * each other.
     */
    private static void write(File dir, int bytes) throws IOException {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "f" + bytes))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void cacheSizeCountsBothCachesAndClearsToZero() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        write(new File(app.getCacheDir(), "img"), 1024);
        write(app.getExternalCacheDir(), 512);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = s.findViewById(R.id.cache_size_tv);
        // 1024 bytes in the internal cache plus 512 in the external cache make 1536 bytes, which
        // is shown as 1.50KB with two decimals.
        assertEquals("1.50KB", size.getText().toString());
        click(s, R.id.clear_cache_rl);
        // After clearing, the label reads 0B and the internal cache directory has no entries at
        // all, including the img subfolder.
        assertEquals("0B", size.getText().toString());
        assertEquals(0, s.getCacheDir().listFiles().length);
    }
}
