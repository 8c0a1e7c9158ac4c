/*
 * Covers the visitor video feed, the first-login profile, phone binding, and how BaseObserver
 * handles replies. Visitor mode comes from backend.setLoginMode("visitor"); a visitor can browse,
 * but greeting leads to BindMobileActivity, and a successful bind stores loginMode "normal".
 * firstLoginPicksGender reads the LoginInfoBean the launch intent carries as "bean" and passes it
 * to PerfectInfomationActivity as "info". baseObserverRules provokes an error reply with a wrong
 * SMS code, then sends an unknown token, and expects the token cleared and LoginActivity started
 * with showExitLoginTips.
 */
package lz.liulian.dc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bean.LoginInfoBean;

import org.junit.Test;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.BindMobileActivity;
import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.PerfectInfomationActivity;
import lz.liulian.dc.activity.VideoActivity;
import lz.liulian.dc.util.UserPreferenceUtil;

/** J5 visitor feed, J6 first-login profile, J7 phone binding, and BaseObserver's rules. */
public class ProfileTest extends AccountTestBase {

    @Test
    public void visitorWatchesVideosAndMustBindToGreet() {
        // Another member posts a video first, so the feed has at least one page.
        backend.memberPostsVideo(backend.otherMembers().get(0));
        backend.setLoginMode("visitor");
        VideoActivity feed = open(VideoActivity.class, launch());
        // In the visitor feed the title bar is hidden.
        assertEquals(View.GONE, feed.findViewById(R.id.titleBar).getVisibility());
        ViewPager pager = feed.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter().getCount() > 0);
        // Greets from the first page's item, which must send a visitor to binding.
        pager.getChildAt(0).findViewById(R.id.tiktok_iv_greet).performClick();
        assertNotNull(started(BindMobileActivity.class));
    }

    @Test
    public void firstLoginPicksGender() {
        Intent login = launch();
        LoginInfoBean info = (LoginInfoBean) login.getSerializableExtra("bean");
        PerfectInfomationActivity perfect = open(PerfectInfomationActivity.class,
                new Intent().putExtra("info", info));
        click(perfect, R.id.ivFeMale);
        click(perfect, R.id.confirm_tv);
        click(dialog(), R.id.confirm_tv);
        assertNotNull(started(MainActivity.class));
        // The female choice is expected to be stored as "2" both on the server and locally.
        assertEquals("2", api().checkUserInfo2("", "").blockingFirst().getData().getSex());
        assertEquals("2", UserPreferenceUtil.getString("userSex", ""));
    }

    @Test
    public void visitorBindsPhoneAndGoesHome() {
        backend.setLoginMode("visitor");
        launch();
        BindMobileActivity bind = open(BindMobileActivity.class, new Intent());
        // A visitor opening the bind screen sees the empty layout and a toast asking to bind
        // first.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.empty_layout).getVisibility());
        assertEquals("进行互动操作需先绑定账号", toast());
        type(bind, R.id.mobile_edt, "13910020001");
        click(bind, R.id.get_verify_code_tv);
        // Requesting a code starts the countdown, which disables the button.
        assertTrue(!bind.findViewById(R.id.get_verify_code_tv).isEnabled());
        type(bind, R.id.verify_code_edt, backend.lastSmsCode("13910020001"));
        click(bind, R.id.bind_tv);
        assertEquals("绑定成功！", toast());
        assertNotNull(started(MainActivity.class));
        // Binding turns the visitor into a normal member.
        assertEquals("normal", UserPreferenceUtil.getString("loginMode", ""));
        assertEquals("13910020001", api().checkUserInfo2("", "").blockingFirst().getData().getMobile());
    }

    /** Issue [A]: success reaches onSuccess, an unknown token goes back to login, other codes show their message. */
    @Test
    public void baseObserverRules() {
        launch();
        BindMobileActivity bind = open(BindMobileActivity.class, new Intent());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.empty_layout).getVisibility());
        type(bind, R.id.mobile_edt, "13910020002");
        click(bind, R.id.get_verify_code_tv);
        // Picks a code that cannot match the one sent: "111111" when the real code is "000000",
        // otherwise "000000".
        type(bind, R.id.verify_code_edt, "000000".equals(backend.lastSmsCode("13910020002")) ? "111111" : "000000");
        click(bind, R.id.bind_tv);
        // An error reply shows the backend's message as a toast.
        assertEquals("验证码错误", toast());
        UserPreferenceUtil.putString("token", "unknown");
        // With a token the backend does not know, simply opening the screen sends the app back to
        // login.
        open(BindMobileActivity.class, new Intent());
        Intent relogin = started(LoginActivity.class);
        assertTrue(relogin.getBooleanExtra("showExitLoginTips", false));
        // The unknown token is cleared to an empty string, not removed, so the default "x" is not
        // returned.
        assertEquals("", UserPreferenceUtil.getString("token", "x"));
    }
}
