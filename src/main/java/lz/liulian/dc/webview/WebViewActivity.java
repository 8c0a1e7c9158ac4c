/*
 * Opens the intent's URL in a WebView under a TitleBar. The title extra is shown as given; when it
 * is empty, each page's reported title replaces it. Back, from the bar or the system, first steps
 * back through page history and closes the screen only when none is left.
 */
package lz.liulian.dc.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.view.TitleBar;

/**
 * 网页：协议、活动等页面。标题为空时显示网页自身的标题。
 */
public class WebViewActivity extends BaseActivity {
    private static final String TITLE = "title";
    private static final String URL = "url";
    private WebView webView;
    private TitleBar titleBar;
    private String title;

    /**
     * Packs the title and URL under the TITLE and URL keys that initView reads back.
     */
    public static void starWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        // Callers include dialogs, whose context may not be an activity.
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity needs a new task;
            // without this flag, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra(TITLE);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(title);
        titleBar.setOnLeftIvClickListener(new TitleBar.OnLeftIvClickListener() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // The title field is read from the intent only once, so a page title never
                // overrides a non-empty title that was passed in.
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitleText(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    /**
     * Back walks the page history first.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its resources along with the screen.
        webView.destroy();
        super.onDestroy();
    }
}
