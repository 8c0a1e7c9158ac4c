/*
 * Checks that a whiteness level set on the beauty settings screen is still there when a new
 * instance of that screen opens, reaching it from the member's home screen with camera permission
 * already granted.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.FaceBeautySettingActivity;

/** J62: beauty levels are kept for the next time. */
public class FaceBeautyTest extends SettingsTestBase {

    @Test
    public void levelsAreKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(loginAsMember("13910560061").get(), R.id.tvSkin);
        FaceBeautySettingActivity a = follow(FaceBeautySettingActivity.class).get();
        SeekBar whiteness = a.findViewById(R.id.whiteness_sb);
        // 5 is the level a new member sees before changing anything.
        assertEquals(5, whiteness.getProgress());
        whiteness.setProgress(8);
        // A freshly built activity has to read the stored level back, so seeing 8 here shows the
        // level was kept, not just that the same SeekBar still holds its value.
        FaceBeautySettingActivity again = Robolectric.buildActivity(FaceBeautySettingActivity.class).setup().get();
        assertEquals(8, ((SeekBar) again.findViewById(R.id.whiteness_sb)).getProgress());
    }
}
