package com.meldatra.tmyl.hybrid;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.meldatra.tmyl.comm.ServerConfig;

/**
 * A web page: an address, or a path of the app's server.
 */
public class WebActivity extends AppCompatActivity {
    /**
     * Each key is read by onCreate from the starting intent.
     */
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_URL = "url";
    static final String EXTRA_SHOW_TITLE = "showTitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        // The bar hides only when showTitle is explicitly false. A missing extra keeps it shown.
        if (getSupportActionBar() != null && !getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, true)) {
            getSupportActionBar().hide();
        }
        WebView web = new WebView(this);
        // Without a client, the WebView hands link taps to an outside browser.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Any url beginning with "http" loads as given. Otherwise one leading slash is dropped and
        // the rest is appended, so "/a/b" becomes getBaseUrl() + "a/b".
        web.loadUrl(url.startsWith("http") ? url : ServerConfig.getBaseUrl() + url.replaceFirst("^/", ""));
    }
}
