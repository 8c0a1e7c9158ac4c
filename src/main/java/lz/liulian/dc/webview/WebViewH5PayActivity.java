/*
 * Loads the pay page from the "mWebUrl" extra with a Referer header taken from "configUrl", and
 * sends every later http or https navigation with the same header. Any other scheme goes to an
 * installed app through ACTION_VIEW, and the activity finishes once that start succeeds.
 */
package lz.liulian.dc.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.ToastUtils;

/**
 * 微信H5支付：以 "configUrl" 为 Referer 打开 "mWebUrl"，页面跳转到支付应用后关闭自己；
 * 回到调用页时由调用页查询订单结果。
 */
public class WebViewH5PayActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view_h5_pay;
    }

    @Override
    protected void initView() {
        final String configUrl = getIntent().getStringExtra("configUrl");
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // The pay page checks that it is opened from the registered page.
                    view.loadUrl(url, referer(configUrl));
                    // Returning true stops the WebView's own load, which would not carry the
                    // custom header.
                    return true;
                }
                // weixin:// and other app schemes hand the payment to the app.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    // The activity finishes only when the intent resolved; if no app handles the
                    // scheme, it stays open and shows a toast.
                    finish();
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("微信未安装");
                }
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("mWebUrl"), referer(configUrl));
    }

    /**
     * With a null configUrl the map is empty and the load carries no extra header.
     */
    private static Map<String, String> referer(String configUrl) {
        Map<String, String> headers = new HashMap<>();
        if (configUrl != null) {
            headers.put("Referer", configUrl);
        }
        return headers;
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases it together with the activity.
        webView.destroy();
        super.onDestroy();
    }
}
