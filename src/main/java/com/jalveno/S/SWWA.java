/*
 * Displays the page given in the "url" extra in a WebView, with a button that moves on to MA.
 * Links to the shop host or its subdomains load in place. Other http and https links go to an
 * external viewer, and any other scheme is handed back to the WebView.
 */
package com.jalveno.S;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.jalveno.A.MA;
import com.jalveno.R;

import java.util.Locale;

public class SWWA extends AppCompatActivity {

    /**
     * Same host test as in MNLP and ShopWebViewFragment; a null host counts as outside.
     */
    private static boolean isShopHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("tokenshop.example") || host.endsWith(".tokenshop.example");
    }

    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_web_view);

        // Kept so the click listener can build its Intent, since inside that inner class `this` is
        // the listener.
        context = this;

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        WebView webView = findViewById(R.id.wwstara);
        Button startButton = findViewById(R.id.wwstabo);

        // A WebView holds one client, so the one set just below replaces this.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        //Web links outside the shop open in an external browser
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself. For example, a tel: link
                // has no host and is not http or https, so it falls through to false.
                if(url!=null&&!isShopHost(Uri.parse(url))){
                    if(url.startsWith("http://") || url.startsWith("https://")){
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                }
                return false;
            }
        });

        webView.loadUrl(url);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting MA does not finish this activity, so pressing back returns here.
                Intent intent = new Intent(context, MA.class);
                startActivity(intent);
            }
        });



    }
}
