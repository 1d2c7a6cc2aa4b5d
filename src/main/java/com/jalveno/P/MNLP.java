/*
 * Shows one of two shop pages in a WebView, chosen by the "nologin" string extra. Navigation stays
 * inside the shop host, and every other link goes to an external viewer. The extra is compared
 * with two values from CPL.NativeCalls, and each match loads a URL also taken from
 * CPL.NativeCalls. A value that matches neither leaves the view blank.
 */
package com.jalveno.P;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalveno.cards.CPL;
import com.jalveno.R;

import java.util.Locale;

public class MNLP extends AppCompatActivity {

    /**
     * Compares the lower-cased host either exactly or as a subdomain. The leading dot in the
     * suffix stops a host that only ends with the same letters from matching. A URI with no host,
     * such as a mailto: link, counts as outside.
     */
    private static boolean isShopHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("tokenshop.example") || host.endsWith(".tokenshop.example");
    }

    @Override
    protected void onCreate(Bundle savedInstances){
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_main_no_login_purchase);

        Intent intent = getIntent();
        String webType = intent.getStringExtra("nologin");
        WebView webView = (WebView) findViewById(R.id.wwnlp);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Shop links are loaded by hand, and true is returned in both branches, so the
                // WebView never navigates on its own.
                if(!isShopHost(request.getUrl())) { android.content.Intent i = new android.content.Intent(Intent.ACTION_VIEW, Uri.parse(url)); startActivity(i); }
                else{ view.loadUrl(url); }
                return true;
            }
        });

        if(webType.equals(CPL.NativeCalls.x52())){
            webView.loadUrl(CPL.NativeCalls.x76());
        }
        else if(webType.equals(CPL.NativeCalls.x53())){
            webView.loadUrl(CPL.NativeCalls.x77());
        }
    }
}
