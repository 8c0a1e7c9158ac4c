package com.fenlavel.dynamic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.fenlavel.dynamic.R;

/**
 * 发布页里点开的发布规范
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.dynamic_publish_rules_title);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadDataWithBaseURL(null, getString(R.string.dynamic_publish_rules), "text/html", "utf-8", null);
    }
}
