/*
 * Builds the whole settings screen in onCreateView. It reads a private preferences file for a
 * count of extra link buttons and adds one button per stored text/url pair. It also loads a page
 * into a JavaScript-enabled WebView, starts loading a rewarded video ad, and wires the support,
 * logout and swipe handling. Swipes change the selected item of a BottomNavigationView, which must
 * be supplied through setBottomNav before any swipe arrives. Of the ad listener callbacks, f and
 * j_ disable the reward button and the rest do nothing.
 */
package com.jalveno.fragments;

import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.cards.CPL;
import com.jalveno.cards.SwipeGestureListener;
import com.jalveno.launcher.LauncherActivity;
import com.jalveno.R;


public final class SettingsFragment extends androidx.fragment.app.Fragment implements com.google.android.gms.ads.reward.RewardedVideoAdListener {
    private BottomNavigationView bottomNav;
    com.google.android.gms.ads.reward.RewardedVideoAd rewardAd;
    Button rewardButton;
    /**
     * Logout only starts LauncherActivity. This listener changes no other state.
     */
    private View.OnClickListener navigateListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), LauncherActivity.class);

            startActivity(intent);
        }
    };
    Button logoutButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The file name comes from CPL.NativeCalls.x1(). The same file supplies how_many_buttons
        // and the buttonNtext and buttonNurl keys read below.
        final SharedPreferences sp = getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);

        AnalyticsTracker.trackEvent(getContext(), "widok", "widok settings");
        Button supportButton = (Button) view.findViewById(R.id.conseto);
        final LinearLayout customButtons = (LinearLayout) view.findViewById(R.id.dbholo);
        Button rateButton = (Button) view.findViewById(R.id.etob);
        this.rewardButton =  (Button) view.findViewById(R.id.rewdeol);
        rateButton.setEnabled(false);
        this.rewardAd = MobileAds.getRewardedVideoAdInstance(this.getContext());
        this.rewardAd.setRewardedVideoAdListener(this);
        // Loading runs asynchronously, and its outcome arrives through this class's listener
        // methods, registered on the line above.
        this.rewardAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new com.google.android.gms.ads.AdRequest.Builder().build());
        WebView webView = (WebView) view.findViewById(R.id.wesuap);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(CPL.NativeCalls.x73());
        // With no stored value the count is 0 and no buttons are added. With 3, keys button0text
        // to button2text and button0url to button2url are read.
        Integer amount = sp.getInt("how_many_buttons", 0);
        // The support button's layout params are reused for every added button, so all of them
        // share its sizing and margins.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) supportButton.getLayoutParams();
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "You cannot contact support as DEMO USER! Log in to proceed.", Toast.LENGTH_SHORT).show();
            }
        });
        // One extra button per stored text/url pair
        for (int i = 0; i < amount; i++) {
            final Button customButton = new Button(getContext());
            // Missing text falls back to "No text". A missing url falls back to "No url", which is
            // still parsed and launched on click.
            customButton.setText(sp.getString(String.format("button%dtext", i), "No text"));
            customButton.setPadding(20,0,20,0);
            customButton.setTextColor(Color.parseColor("#ffffff"));
            customButton.setBackground(getContext().getDrawable(R.drawable.button_background_round));
            final String url = sp.getString(String.format("button%durl",i), "No url");
            customButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Disabling the button for 2000 ms stops a quick double tap from opening the
                    // browser twice. The Handler posts back to the UI thread that runs onClick.
                    customButton.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            customButton.setEnabled(true);
                        }
                    }, 2000);
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(url));
                    startActivity(browserIntent);
                }
            });
            customButtons.addView(customButton, layoutParams);
        }

        this.rewardButton.setEnabled(false);

        this.logoutButton = (Button) view.findViewById(R.id.btn_logout);
        this.logoutButton.setEnabled(true);
        this.logoutButton.setOnClickListener(this.navigateListener);
        // A right swipe selects the fourth navigation item (index 3) and a left swipe selects the
        // first (index 0). bottomNav must be set, and its menu needs at least four items or
        // getItem fails.
        view.setOnTouchListener(new SwipeGestureListener(getContext()) {
            public void onSwipeRight() {
                SettingsFragment.this.bottomNav.setSelectedItemId(SettingsFragment.this.bottomNav.getMenu().getItem(3).getItemId());
            }

            public void onSwipeLeft() {
                SettingsFragment.this.bottomNav.setSelectedItemId(SettingsFragment.this.bottomNav.getMenu().getItem(0).getItemId());
            }
        });
        return view;
    }

    /**
     * Both swipe handlers read this field, so call this before the view can receive touches.
     */
    public void setBottomNav(BottomNavigationView bottomNav) {
        this.bottomNav = bottomNav;
    }

    @Override
    public void f() {
        // rewardButton is assigned in onCreateView, so this relies on the view having been
        // created.
        this.rewardButton.setEnabled(false);
    }

    @Override
    public void c() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void j_() {
        // Like f(), this depends on rewardButton having been assigned in onCreateView.
        this.rewardButton.setEnabled(false);
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
    }

    @Override
    public void i_() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void k_() {
    }
}
