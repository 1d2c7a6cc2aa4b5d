/*
 * Opens the single page from CPL.NativeCalls.x74() in a JavaScript-enabled WebView. It sends the
 * user agent stored in the "insta" preferences, or a fixed mobile Chrome string when none is
 * stored. The plain WebViewClient makes every link load inside this view instead of an external
 * browser.
 */
package com.jalveno.Q;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalveno.cards.CPL;
import com.jalveno.R;

public class FQ extends AppCompatActivity {

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        webView = findViewById(R.id.fqwew);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        SharedPreferences prefs = getSharedPreferences("insta", Context.MODE_PRIVATE);
        String uAgent = prefs.getString(CPL.NativeCalls.x40(), "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36");
        // The user agent is set before loadUrl, so the first request already carries it.
        webView.getSettings().setUserAgentString(uAgent);
        webView.loadUrl(CPL.NativeCalls.x74());


    }
}
