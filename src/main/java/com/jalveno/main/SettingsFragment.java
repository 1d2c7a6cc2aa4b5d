/*
 * Builds the settings screen. It inflates fragment_settings and wires buttons that start other
 * activities, open stored links or compose a support email. It also loads two JavaScript-enabled
 * WebViews whose user agent comes from preferences. Most values come from the SharedPreferences
 * file named by CPL.NativeCalls.x1(), including the user id, the username and a count of extra
 * link buttons created at runtime. The fragment is also the rewarded video ad listener: the reward
 * button starts disabled and is enabled by onRewardedVideoAdLoaded. Logout stays disabled until
 * the profile page finishes loading. setBottomNavigation must be called before any swipe reaches
 * the view, because the swipe handlers dereference that field.
 */
package com.jalveno.main;

import android.os.Bundle;
import android.content.ActivityNotFoundException;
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
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveno.A.extra_tokens.ETActivity;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.cards.CPL;
import com.jalveno.cards.SwipeGestureListener;
import com.jalveno.launcher.LauncherActivity;
import com.jalveno.Q.FQ;
import com.jalveno.R;

public final class SettingsFragment extends androidx.fragment.app.Fragment implements RewardedVideoAdListener {
    Button logoutButton;
    WebView profileWebView;
    Button faqButton;
    Button rewardButton;
    /**
     * One instance is shared: loadAd is called on it in onCreateView, and show is called on it
     * from the reward button handler.
     */
    RewardedVideoAd rewardedAd;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // user id query parameter
        String userID = "?user_id=" + getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString("userId", "-1");
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Captured by the support and link-button click handlers below, so those handlers read
        // preferences at click time rather than at view creation.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
        AnalyticsTracker.trackEvent(getContext(), "widok", "widok settings");

        //support contact
        Button b = (Button) view.findViewById(R.id.conseto);
        final
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dbholo);

        //ET
        Button extraTokensButton = (Button) view.findViewById(R.id.etob);
        // A tap disables the button for 5000 ms, so further taps in that window are ignored and
        // ETActivity is not started repeatedly.
        extraTokensButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                v.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        v.setEnabled(true);
                    }
                }, 5000);

                Intent intent = new Intent(getContext(), ETActivity.class);
                startActivity(intent);
            }
        });

        //FAQ
        faqButton = (Button) view.findViewById(R.id.falqol);
        faqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The button is disabled before startActivity and re-enabled 2000 ms later by a
                // posted Runnable.
                v.setEnabled(false);
                Intent faqActivity = new Intent(getContext(), FQ.class);
                startActivity(faqActivity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        v.setEnabled(true);
                    }
                }, 2000);
            }
        });

        //Admob
        rewardButton = (Button) view.findViewById(R.id.rewdeol);
        // The fragment registers itself as the listener, so the callbacks at the end of the class
        // decide whether the reward button is enabled.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getContext());
        rewardedAd.setRewardedVideoAdListener(this);
        rewardedAd.loadAd("ca-app-pub-3940256099942544/5224354917", new AdRequest.Builder().build());


        //статус
        WebView statusWebView = (WebView) view.findViewById(R.id.wesuap);
        statusWebView.getSettings().setJavaScriptEnabled(true);
        statusWebView.getSettings().setUserAgentString(
                getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE)
                        .getString(CPL.NativeCalls.x40(),
                                "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"
                        )
        );
        // The status URL is x73() followed by the user id query. For example, a stored id of 42
        // appends "?user_id=42", and when no id is stored the default makes it end in
        // "?user_id=-1".
        statusWebView.loadUrl(CPL.NativeCalls.x73() + userID);

        // A missing key yields 0, so no buttons are added. Button i reads keys "button{i}text" and
        // "button{i}url": for i = 2 that is "button2text" and "button2url". Missing entries fall
        // back to "No text" and "No url".
        Integer numberOfButtons = sharedPreferences.getInt("how_many_buttons", 0);
        // Each generated button reuses the support button's layout params so it gets the same size
        // and margins. The cast throws ClassCastException unless that button's parent is a
        // LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) b.getLayoutParams();

        for (int i = 0; i < numberOfButtons; i++) {
            final Button button = new Button(getContext());
            button.setText(sharedPreferences.getString(String.format("button%dtext", i), "No text"));
            button.setPadding(20, 0, 20, 0);
            button.setTextColor(Color.parseColor("#ffffff"));
            button.setBackground(getContext().getDrawable(R.drawable.button_background_round));

            // Captured as a final local per iteration, so each button's handler opens its own URL
            // rather than the last one read.
            final String url = sharedPreferences.getString(String.format("button%durl", i), "No url");

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View v) {
                    v.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            v.setEnabled(true);
                        }
                    }, 2000);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    SettingsFragment.this.startActivity(intent);
                }
            });

            linearLayout.addView(button, lp);
        }

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                b.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        b.setEnabled(true);
                    }
                }, 2000);
                // The user id is read when the button is clicked, so it reflects the stored value
                // at that moment.
                String userId = sharedPreferences.getString("userId", "-1");
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type offers the chooser to mail apps. If starting the chooser
                // throws ActivityNotFoundException, a toast is shown instead of crashing.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{CPL.NativeCalls.x72()});
                intent.putExtra(Intent.EXTRA_SUBJECT, CPL.NativeCalls.x6() + " support message");
                // The body reads, for example, "user id: 42\nApp: " followed by the
                // private_app_name string and a newline.
                intent.putExtra(Intent.EXTRA_TEXT, String.format("user id: %s\nApp: %s\n", userId, getResources().getString(R.string.private_app_name)));
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }

        });

        //Admob setup
        rewardButton.setEnabled(false);
        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                v.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        v.setEnabled(false);
                    }
                }, 5000);

                rewardedAd.show();
            }
        });


        //logout
        logoutButton = view.findViewById(R.id.btn_logout);
        // Enabled by the profile WebView's onPageFinished, set up below.
        logoutButton.setEnabled(false);
        logoutButton.setOnClickListener(logoutClickListener);

        //swipe gestures
        view.setOnTouchListener(new SwipeGestureListener(getContext()) {
            @Override
            public final void onSwipeRight() {
                bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().getItem(3).getItemId());
            }

            @Override
            public final void onSwipeLeft() {
                bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().getItem(0).getItemId());
            }
        });

        profileWebView = (WebView) view.findViewById(R.id.loglofl);
        String username = sharedPreferences.getString("username", "unknown");

        profileWebView.getSettings().setJavaScriptEnabled(true);
        profileWebView.getSettings().setUserAgentString(
                getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE)
                        .getString(CPL.NativeCalls.x40(),
                                "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36")
        );

        // The client is set before loadUrl so the first page's onPageFinished enables logout. It
        // also fires for later loads in this WebView, including the logout URL.
        profileWebView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView view, String url) {
                logoutButton.setEnabled(true);
                super.onPageFinished(view, url);
            }
        });
        // The profile URL is x57() + "/" + username. For example, username "ann" gives x57()
        // followed by "/ann", and the default "unknown" is used when no username is stored.
        profileWebView.loadUrl(CPL.NativeCalls.x57() + "/" + username);
        return view;
    }

    /**
     * f and j_ both disable the reward button. onRewardedVideoAdLoaded is the only callback shown
     * that enables it.
     */
    @Override
    public final void f() {
        rewardButton.setEnabled(false);
    }

    @Override
    public final void j_() {
        rewardButton.setEnabled(false);
    }

    @Override
    public final void c() {

    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        rewardButton.setEnabled(true);
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public final void i_() {

    }

    /**
     * The body is empty, so a failed load leaves the reward button disabled.
     */
    @Override
    public final void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public final void k_() {

    }

    /**
     * The stored logout URL is loaded into the profile WebView before LauncherActivity is started and finish is
     * called on getActivity(). The URL is an empty string when nothing is stored under the x18 key.
     */
    private View.OnClickListener logoutClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
            logoutButton.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    logoutButton.setEnabled(true);
                }
            }, 2000);

            SharedPreferences sharedPreferences = getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
            String logoutUrl = sharedPreferences.getString(CPL.NativeCalls.x18(), "");
            profileWebView.loadUrl(logoutUrl);
            Intent intent = new Intent(getContext(), LauncherActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    };

    /**
     * Stores the navigation view that the swipe handlers in onCreateView use to switch tabs.
     */
    public final void setBottomNavigation(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    private BottomNavigationView bottomNavigation;
}
