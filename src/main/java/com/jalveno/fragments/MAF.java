/*
 * Hosts five fragments in a ViewPager and keeps a BottomNavigationView in step with it. onCreate
 * sets up a JavaScript-enabled WebView panel and a demo banner that opens LauncherActivity. It
 * then builds the pages in a fixed order: LikeFragment, FollowFragment, ShopDemoFragment,
 * LikesPagerFragment and SettingsFragment. Menu taps map item ids to page indexes 0 to 4, and page
 * changes map back, so the two switches and the fragment list must stay in the same order. Back
 * needs two presses within two seconds to go to the home screen.
 */
package com.jalveno.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.cards.CPL;
import com.jalveno.cards.CardPagerAdapter;
import com.jalveno.launcher.LauncherActivity;
import com.jalveno.R;

import java.util.ArrayList;
import java.util.List;

public class MAF extends androidx.appcompat.app.AppCompatActivity {

    ViewPager pager;

    BottomNavigationView bottomNavigation;
    Context context;

    /**
     * Returning true marks the tapped item as selected. Ids not listed leave the page unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.nav_like:
                            pager.setCurrentItem(0);
                            break;
                        case R.id.nav_follow:
                            pager.setCurrentItem(1);
                            break;
                        case R.id.nav_shop:
                            pager.setCurrentItem(2);
                            break;
                        case R.id.nav_get_likes:
                            pager.setCurrentItem(3);
                            break;
                        case R.id.nav_more:
                            pager.setCurrentItem(4);
                            break;
                    }
                    return true;
                }
            };
    /**
     * Assigned at the end of onCreate. The close button reads it only when clicked, which is after
     * that assignment.
     */
    FrameLayout webContainer;

    /**
     * True for 2000 ms after a first back press.
     */
    boolean exitPending = false;
    /**
     * A first press shows a toast and opens a two-second window. A second press inside it starts
     * the home screen instead of finishing this activity. Presses at 0 s and 1.5 s go home;
     * presses at 0 s and 2.5 s show the toast twice.
     */
    @Override
    public void onBackPressed() {
        if (exitPending)
        {
            Intent intent= new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
        else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The delayed Runnable clears the flag, so the next press starts a new window.
            Handler pending = new Handler();
            pending.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        WebView webPanel = findViewById(R.id.wegesta);
        ImageView close = findViewById(R.id.cloweb);
        close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webContainer.removeAllViews();
                        webContainer.setVisibility(View.GONE);
                    }
                }
        );
        webPanel.getSettings().setJavaScriptEnabled(true); // enable javascript
        webPanel.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading( WebView view, WebResourceRequest request) {
                        Uri uri = request.getUrl();

                        String url= uri.toString();
                        if(!url.contains(CPL.NativeCalls.x69()))
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (android.content.ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.loadUrl(url);
                        }

                        return true;
                    }
                }


        );

        String appId = getResources().getString(R.string.appajdi);
        // The first page is the CPL.NativeCalls.x68() address with the app_id string resource
        // added as a query parameter.
        webPanel.loadUrl(CPL.NativeCalls.x68() + "?app_id=" + appId);



        findViewById(R.id.demo_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_demo).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, LauncherActivity.class);
                        startActivity(i);
                        // Finishing this activity keeps back from returning to the demo after LauncherActivity
                        // starts.
                        finish();
                    }
                }
        );

        pager = findViewById(R.id.pager_main);
        // A limit of six offscreen pages is more than the five pages held, so every fragment stays
        // alive once created.
        pager.setOffscreenPageLimit(6);



        AnalyticsTracker.trackEvent(this, "widok", "wejscie w glowna czesc aplikacji DEMO");


        // Fragments are configured before going to the pager. init on the follow and like screens
        // stores this activity as their context and starts their logins with id "-2".
        LikesPagerFragment likesFragment = new LikesPagerFragment();
        likesFragment.setContext(this);

        FollowFragment secondFragment = new FollowFragment();
        secondFragment.init(this, "-2");

        LikeFragment mainFragment = new LikeFragment();
        mainFragment.init(this, "-2");


        bottomNavigation = findViewById(R.id.bottom_navigation);
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setBottomNav(bottomNavigation);

        // The order of this list sets the page index that both navigation mappings depend on.
        List<androidx.fragment.app.Fragment> fragmentsList = new ArrayList<>();
        fragmentsList.add(mainFragment);
        fragmentsList.add(secondFragment);

        ShopDemoFragment shopFragment = new ShopDemoFragment();
        shopFragment.setBottomNav(bottomNavigation);

        fragmentsList.add(shopFragment);
        fragmentsList.add(likesFragment);
        fragmentsList.add(settingsFragment);

        CardPagerAdapter pagerAdapter = new CardPagerAdapter(getSupportFragmentManager(), new ArrayList<androidx.fragment.app.Fragment>(fragmentsList));
        pager.setAdapter(pagerAdapter);

        // setSelectedItemId here also fires navListener, which asks for the page that is already
        // shown.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        bottomNavigation.setSelectedItemId(R.id.nav_like);
                        break;
                    case 1:
                        bottomNavigation.setSelectedItemId(R.id.nav_follow);
                        break;
                    case 2:
                        bottomNavigation.setSelectedItemId(R.id.nav_shop);
                        break;
                    case 3:
                        bottomNavigation.setSelectedItemId(R.id.nav_get_likes);
                        break;
                    case 4:
                        bottomNavigation.setSelectedItemId(R.id.nav_more);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // BOTTOM NAVIGATION

        bottomNavigation.setOnNavigationItemSelectedListener(navListener);
        // The panel container the close button clears and hides.
        webContainer = findViewById(R.id.flgelsta);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

}
