/*
 * Checks that web content opens in WebViewActivity with the right title and URL: the banner item
 * at position 1 on the home screen, and the user agreement under settings, then about. assertPage
 * follows the started WebViewActivity and checks its title text and the end of the URL its WebView
 * last loaded.
 */
package lz.liulian.dc.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;

import lz.liulian.dc.AppConfig;
import lz.liulian.dc.R;
import lz.liulian.dc.activity.AboutUsActivity;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.SettingActivity;
import lz.liulian.dc.view.TitleBar;
import lz.liulian.dc.webview.WebViewActivity;

/** J64: a banner on the "me" page and the agreements under "about" open in the web screen. */
public class WebPageTest extends SettingsTestBase {

    private void assertPage(String title, String url) {
        WebViewActivity web = follow(WebViewActivity.class).get();
        assertEquals(title, ((TitleBar) web.findViewById(R.id.title_bar)).getTitleTextView().getText().toString());
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the end of the URL is compared, so the host in front may differ. The loaded URL
        // doubles as the failure message.
        assertTrue(loaded, loaded.endsWith(url));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void bannerAndAgreementOpenInWebScreen() {
        MainActivity home = loginAsMember("13910560081").get();
        Banner banner = home.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's adapter is driven by hand: a holder for position 1 is created with the
        // ViewPager2's first child as parent, then bound and clicked, instead of waiting for the
        // banner to scroll there.
        BannerAdapter adapter = banner.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) banner.getViewPager2().getChildAt(0),
                adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertPage("新人福利", "/page/welfare");

        click(home, R.id.tvSet);
        click(follow(SettingActivity.class).get(), R.id.about_us_rl);
        click(follow(AboutUsActivity.class).get(), R.id.user_protocol_tv);
        // The agreement's loaded URL must end with AppConfig.REGIST_PROTOCOL.
        assertPage("用户协议", AppConfig.REGIST_PROTOCOL);
    }
}
