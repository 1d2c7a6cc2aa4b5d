/*
 * Builds the shop screen. A WebView loads the URL stored under "shop_url", or an empty string when
 * that key is absent, with JavaScript on and a user agent read from preferences. Its WebViewClient
 * keeps http and https links containing x69() inside the WebView and sends any other http or https
 * link to an ACTION_VIEW intent. A second WebView and two panels form an ad area. When the stored
 * x26() value is "true", a button is shown; tapping it reveals the large panel and loads x88()
 * into the small WebView. Tapping the small panel hides the large one and shows the button again.
 */
package com.jalveno.main;

import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.cards.CPL;
import com.jalveno.R;

public final class ShopFragment extends androidx.fragment.app.Fragment {

    WebView shopWebView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
        AnalyticsTracker.trackEvent(getContext(), "widok", "widok sklep");

        String shopUrl = sharedPreferences.getString("shop_url", "");
        shopWebView = (WebView) view.findViewById(R.id.weresh);
        shopWebView.getSettings().setJavaScriptEnabled(true);
        shopWebView.getSettings().setUserAgentString(
                getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE)
                        .getString(CPL.NativeCalls.x40(),
                                "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"
                        )
        );
        shopWebView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An https URL without the x69() substring is opened externally and true is
                // returned, so the WebView does not load it. A URL with any other scheme, or one
                // containing that substring, returns false and loads in place.
                if (url != null && !url.contains(CPL.NativeCalls.x69()) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });
        shopWebView.setWebChromeClient(new WebChromeClient());
        shopWebView.loadUrl(shopUrl);

        final View smallAd = (View) view.findViewById(R.id.clforalk);
        WebView smallAdWebview = (WebView) view.findViewById(R.id.adsoqw);
        final FrameLayout bigAd = (FrameLayout) view.findViewById(R.id.floweals);
        final Button b = (Button) view.findViewById(R.id.bftoloak);
        smallAdWebview.getSettings().setJavaScriptEnabled(true);
        smallAdWebview.getSettings().setUserAgentString(
                getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE)
                        .getString(CPL.NativeCalls.x40(),
                                "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"
                        )
        );
        // The check is an exact match with "true". A missing key yields "false", so the button is
        // neither made visible nor given a click listener here.
        if (getContext()
                .getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE)
                .getString(CPL.NativeCalls.x26(), "false").equals("true")
            ) {
            b.setVisibility(View.VISIBLE);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    bigAd.setVisibility(View.VISIBLE);
                    // Each tap reloads x88(), since the load happens inside the click handler
                    // rather than once at setup.
                    smallAdWebview.loadUrl(CPL.NativeCalls.x88());
                    b.setVisibility(View.GONE);
                }
            });
        }
        // This listener is attached whether or not the x26() flag is "true".
        smallAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                bigAd.setVisibility(View.GONE);
                b.setVisibility(View.VISIBLE);

            }
        });

        return view;
    }

    public final void setBottomNavigation(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    private BottomNavigationView bottomNavigation;
}
