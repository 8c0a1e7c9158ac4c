/*
 * Drives the verification screens end to end under Robolectric, using the base class helpers to
 * log in, tap views, build the activity started last and hand results back to the caller. One test
 * walks a selfie check from the verification centre through the avatar change, the declaration
 * screen and a camera capture to an automatic pass. The other shows that the beauty application is
 * refused until identity details are submitted. Each test then checks both the views and what the
 * backend API reports.
 */
package lz.liulian.dc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.AuthCenterActivity;
import lz.liulian.dc.activity.AuthDeclareActivity;
import lz.liulian.dc.activity.AuthTypeActivity;
import lz.liulian.dc.activity.BeautyAuthActivity;
import lz.liulian.dc.activity.CameraActivity;
import lz.liulian.dc.activity.IdentityAuthActivity;
import lz.liulian.dc.activity.RealPictureAuthActivity;
import lz.liulian.dc.util.UserPreferenceUtil;

/** J49 real-person photo verification, J50 verification centre, identity and beauty certification. */
public class AuthTest extends ProfileTestBase {

    /**
     * Relies on the generic return of findViewById to type the view, so an id that does not belong
     * to a TextView fails with a ClassCastException.
     */
    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void selfieVerificationFromTheCentrePassesAutomatically() throws Exception {
        click(mine("13945000201"), R.id.ivAuthCenter);
        // The preference is written after login but before open() builds the centre, so it is
        // already in place when the centre is created.
        UserPreferenceUtil.putString("userSex", "1");
        AuthCenterActivity centre = open(AuthCenterActivity.class);
        assertEquals("去认证", text(centre, R.id.real_auth_status_tv).getText().toString());
        click(root(centre), R.id.real_auth_status_tv);
        AuthTypeActivity type = open(AuthTypeActivity.class);
        click(root(type), R.id.self_help_iv);
        RealPictureAuthActivity real = open(RealPictureAuthActivity.class);
        View root = root(real);

        // Tapping verify before any avatar is uploaded must be refused with a toast; the upload
        // below is what lets the second tap go through.
        click(root, R.id.auth_tv);
        assertEquals("请先更换本人头像", ShadowToast.getTextOfLatestToast());
        click(root, R.id.upload_avatar_tv);
        pick(picture("me.png"));
        click(root, R.id.auth_tv);
        // Confirming the dialog that follows the second tap starts the declaration screen, which
        // open() then builds.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        AuthDeclareActivity declare = open(AuthDeclareActivity.class);
        click(root(declare), R.id.confrim_tv);
        // The declaration screen has finished, and its result goes back to the photo screen, which
        // then starts the camera.
        returnTo(real, declare);

        CameraActivity camera = open(CameraActivity.class);
        // The camera screen's private photoPath names the file it expects to hold the shot, so the
        // test fills that file before reporting success.
        try (FileOutputStream out = new FileOutputStream(ReflectionHelpers.<String>getField(camera, "photoPath"))) {
            out.write(java.nio.file.Files.readAllBytes(picture("selfie.png").toPath()));
        }
        // answer() completes whatever the camera screen started for a result, and returnTo() then
        // passes the camera's own result up to the photo screen.
        answer(camera, Activity.RESULT_OK, null);
        returnTo(real, camera);
        idle();

        assertEquals("认证成功", text(real, R.id.textView4).getText().toString());
        // The test expects the local authenticate flag to be 1, while the server's member info
        // reports 2 for the same member.
        assertEquals(1, UserPreferenceUtil.getInt("authenticate", 0));
        click(root, R.id.auth_result_confirm_tv);
        // The confirm button on the result view finishes the photo screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(real).getResultCode());
        assertEquals(2, api().queryMemberInfo("").blockingFirst().getData().getAuthenticate());
    }

    @Test
    public void identityThenBeautyCertificationIsApplied() {
        // verified() marks the real-person check as passed, which is the state this flow starts
        // from.
        click(verified("13945000202"), R.id.ivAuthCenter);
        AuthCenterActivity centre = open(AuthCenterActivity.class);
        assertEquals("去认证", text(centre, R.id.beauty_auth_status_tv).getText().toString());
        click(root(centre), R.id.beauty_auth_status_tv);
        BeautyAuthActivity beauty = open(BeautyAuthActivity.class);
        View root = root(beauty);
        click(root, R.id.apply_tv);
        assertEquals("请先完成身份信息认证", ShadowToast.getTextOfLatestToast());

        click(root, R.id.identity_tv);
        IdentityAuthActivity identity = open(IdentityAuthActivity.class);
        ((EditText) identity.findViewById(R.id.name_edt)).setText("张三");
        ((EditText) identity.findViewById(R.id.id_card_edt)).setText("11010119900307123X");
        click(root(identity), R.id.submit_tv);
        // Submitting finishes the identity screen at once, and no result is handed back, so the
        // beauty screen only learns of it by refreshing itself.
        assertTrue(identity.isFinishing());
        // the profile basics the certification asks for
        api().updateUserInfo(new java.util.HashMap<String, String>() {{
            put("height", "170");
            put("weight", "60");
            put("hobbies", api().getTagList("hobbies").blockingFirst().getData().get(0).getId());
        }}).blockingFirst();
        // The pause and resume pair runs the screen's resume path again, so it can pick up the
        // identity and profile changes that were made outside it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(beauty);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(beauty);
        idle();
        assertEquals("已认证", text(beauty, R.id.identity_tv).getText().toString());
        assertFalse(text(beauty, R.id.identity_tv).isEnabled());
        click(root, R.id.apply_tv);
        // After applying, the button is disabled, and the server reports status 0 for the new
        // application.
        assertFalse(text(beauty, R.id.apply_tv).isEnabled());
        assertEquals(0, api().getBeautyAuthStatus().blockingFirst().getData().getStatus());
    }
}
