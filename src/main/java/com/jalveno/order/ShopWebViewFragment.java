/*
 * First page of the order pager. It loads the URL stored under "shop_url" in a WebView with the
 * stored or default user agent. Shop-host links stay inside the view, and other web links go to an
 * external viewer. The buy button moves the pager to the confirm page, and the close button leaves
 * the activity. setPager must be called before the buy button is tapped.
 */
package com.jalveno.order;

import android.os.Bundle;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalveno.cards.CPL;
import com.jalveno.R;

import java.util.Locale;

public final class ShopWebViewFragment extends Fragment {

    /**
     * Same host test as in MNLP and SWWA; a null host counts as outside.
     */
    private static boolean isShopHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("tokenshop.example") || host.endsWith(".tokenshop.example");
    }

    private ViewPager pager;
    WebView webView;
    Button buyButton;
    Button closeButton;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_shop_web_view, container, false);
        SharedPreferences prefs = getActivity().getSharedPreferences("insta",Context.MODE_PRIVATE);
        prefs.getString("userId","unknown");

        webView = rootView.findViewById(R.id.resolpl);
        String uAgent = prefs.getString(CPL.NativeCalls.x40(), "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36");
        // Set before loadUrl, so the first request already carries this user agent.
        webView.getSettings().setUserAgentString(uAgent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An http or https link to another host opens externally and returns true. Shop
                // links and non-web schemes such as tel: return false and load here.
                if(url!=null&&!isShopHost(Uri.parse(url))){
                    if(url.startsWith("http://") || url.startsWith("https://")){
                        view.getContext().startActivity(
                                new android.content.Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                }
                return false;

            }
        });
        webView.loadUrl(prefs.getString("shop_url",""));

        buyButton = rootView.findViewById(R.id.bcontor);
        closeButton = rootView.findViewById(R.id.bcorlo);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Index 1 is the ConfirmOrderFragment in OrderPagerAdapter.
                pager.setCurrentItem(1);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Delegates to the hosting activity's back handling.
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }

    /**
     * The buy button relies on this having been called.
     */
    public final void setPager(ViewPager pager) {
        this.pager = pager;
    }
}
