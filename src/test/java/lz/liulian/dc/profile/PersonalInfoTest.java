/*
 * Edits the member's own profile from the "me" tab: nickname, signature, avatar, hobbies,
 * self-introduction and native city. Each change is made through its screen or dialog, and the
 * final profile is then fetched from the server and compared field by field. openProfile() stores
 * the member id that profile() and the introduction lookup use later.
 */
package lz.liulian.dc.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bean.UserInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.HobbySelectActivity;
import lz.liulian.dc.activity.IntroduceMyselfActivity;
import lz.liulian.dc.activity.IntroduceMyselfExampleActivity;
import lz.liulian.dc.activity.PersonalInfoActivity;

/** J45: editing the own profile from the "me" tab. */
public class PersonalInfoTest extends ProfileTestBase {

    /**
     * Set by openProfile() and read by profile(), so openProfile() must run first.
     */
    private String me;

    /**
     * Reads the id after login, because verified() is what stores userId.
     */
    private PersonalInfoActivity openProfile(String mobile) {
        click(verified(mobile), R.id.edit_tv);
        me = me();
        return open(PersonalInfoActivity.class);
    }

    /**
     * Passes the member's own id as both arguments to fetch the profile as the server now holds
     * it.
     */
    private UserInfoBean profile() {
        return api().checkUserInfo2(me, me).blockingFirst().getData();
    }

    /** Types into the dialog shown last and confirms it. */
    private void confirmDialog(String text) {
        // Takes the dialog shown last, so it must be called straight after the tap that opens the
        // dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_text)).setText(text);
        d.findViewById(R.id.confirm_tv).performClick();
        idle();
    }

    @Test
    public void editsNameAvatarHobbiesIntroSignatureAndCity() throws Exception {
        PersonalInfoActivity info = openProfile("13945000001");
        View root = root(info);

        click(root, R.id.nickname_layout);
        confirmDialog("小明");
        click(root, R.id.signature_layout);
        confirmDialog("今天也要开心");

        click(root, R.id.avatar_layout);
        pick(picture("avatar.png"));

        click(root, R.id.hobby_layout);
        HobbySelectActivity hobbies = open(HobbySelectActivity.class);
        ((ViewGroup) hobbies.findViewById(R.id.hobby_flexbox_layout)).getChildAt(0).performClick();
        click(root(hobbies), R.id.save_tv);
        returnTo(info, hobbies);

        click(root, R.id.yourself_layout);
        IntroduceMyselfActivity intro = open(IntroduceMyselfActivity.class);
        View introRoot = root(intro);
        click(introRoot, R.id.example_tv);
        // The example screen is only opened; the intro screen behind it stays the one the test
        // keeps using.
        open(IntroduceMyselfExampleActivity.class);
        click(introRoot, R.id.submit_tv);
        // Submitting with no text is refused with a toast.
        assertEquals("请输入自我介绍", ShadowToast.getTextOfLatestToast());
        ((EditText) intro.findViewById(R.id.content_edt)).setText("喜欢旅行");
        click(introRoot, R.id.photo_iv);
        pick(picture("intro.png"));
        click(introRoot, R.id.submit_tv);
        returnTo(info, intro);

        // Idles up to 50 times until the private isJsonLoaded flag is true, because the city
        // picker needs its data before it opens.
        for (int i = 0; i < 50 && !ReflectionHelpers.<Boolean>getField(info, "isJsonLoaded"); i++) {
            idle();
        }
        click(root, R.id.city_layout);
        // Confirms whatever the picker selects first. The test checks only that the city is
        // non-empty and matches the view.
        confirmPicker();

        UserInfoBean p = profile();
        assertEquals("小明", p.getNickname());
        assertEquals("今天也要开心", p.getSignature());
        // The uploaded avatar's URL must contain "/head/" followed by the member id.
        assertTrue(p.getPhoto(), p.getPhoto().contains("/head/" + me + "/"));
        assertEquals(1, p.getHobbiesList().size());
        assertFalse(p.getNativeCity().isEmpty());
        assertEquals(p.getNativeCity(), ((TextView) info.findViewById(R.id.city_tv)).getText().toString());
        assertEquals("喜欢旅行", api().getMemberIntroduce(me).blockingFirst().getData().getContent());
    }
}
