/*
 * Builds the signed-in home screen: a web panel on top and five pages in a ViewPager that stays in
 * step with the bottom navigation. onCreate opens or skips the web panel, gives each page the
 * stored user id or the navigation bar, and joins the pager and the navigation through two
 * listeners so that each one moves the other. It then applies any page redirect from the launching
 * intent. The shared counter is static, so it outlives any one instance of the screen.
 */
package com.jalveno.A;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveno.R;
import com.jalveno.cards.CPL;
import com.jalveno.cards.CardPagerAdapter;
import com.jalveno.main.EarnFragment;
import com.jalveno.main.FollowFragment;
import com.jalveno.main.GetLikesFragment;
import com.jalveno.main.SettingsFragment;
import com.jalveno.main.ShopFragment;

import java.util.ArrayList;

/**
 * Home of the signed-in user: earn, follow, shop, get likes and settings pages driven by the bottom navigation,
 * with the web panel above them. A notification's "inner_redirect" extra selects a page and "fuck_webview"
 * keeps the web panel closed.
 */
public class MA extends AppCompatActivity {
    /** Moves forward with each answered card; every feed fetch sends it. */
    public static Integer counter = 0;

    ViewPager pager;
    BottomNavigationView bottomNavigation;
    FrameLayout webContainer;

    /**
     * Finds the tapped item's index by walking the menu and comparing item instances, then shows
     * the page with that index. Returning true lets the item show as selected. The page listener
     * below moves the navigation back, and the echo stops because ViewPager ignores setCurrentItem
     * for the page it already shows.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    Menu menu = bottomNavigation.getMenu();
                    for (int i = 0; i < menu.size(); i++) {
                        if (menu.getItem(i) == menuItem) {
                            pager.setCurrentItem(i);
                        }
                    }
                    return true;
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        webContainer = findViewById(R.id.flgelsta);
        // removeAllViews takes the WebView out of the container rather than only hiding it, and
        // nothing here adds it back, so the panel stays closed until the activity is created
        // again.
        findViewById(R.id.cloweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webContainer.removeAllViews();
                webContainer.setVisibility(View.GONE);
            }
        });
        // The extra defaults to false, so a normal start loads the panel. When the extra is set,
        // the WebView is never given a URL at all.
        if (getIntent().getBooleanExtra("fuck_webview", false)) {
            webContainer.setVisibility(View.GONE);
        } else {
            WebView webPanel = findViewById(R.id.wegesta);
            webPanel.getSettings().setJavaScriptEnabled(true);
            // The address is the x68 setting followed by "?app_id=" and the app id string. The
            // tests build the same string with tokenshop as the app id.
            webPanel.loadUrl(CPL.NativeCalls.x68() + "?app_id=" + getString(R.string.appajdi));
        }

        pager = findViewById(R.id.pager_main);
        // A limit of 6 is above the five pages, so every page stays created while the user
        // switches pages, and no deck is torn down and rebuilt.
        pager.setOffscreenPageLimit(6);

        // This is null when no id has been stored under the x1 preferences file, and the earn and
        // follow pages receive it unchanged.
        String userId = getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getString("userId", null);
        EarnFragment earnFragment = new EarnFragment();
        earnFragment.initialize(this, userId);
        FollowFragment followFragment = new FollowFragment();
        followFragment.initialize(this, userId);
        ShopFragment shopFragment = new ShopFragment();
        shopFragment.setBottomNavigation(bottomNavigation);
        GetLikesFragment getLikesFragment = new GetLikesFragment();
        getLikesFragment.setContext(this);
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.setBottomNavigation(bottomNavigation);

        // Page order matches the bottom navigation's items.
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(earnFragment);
        pages.add(followFragment);
        pages.add(shopFragment);
        pages.add(getLikesFragment);
        pages.add(settingsFragment);
        pager.setAdapter(new CardPagerAdapter(getSupportFragmentManager(), pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is used as a menu index, so the menu needs at least as many items
                // as there are pages, or getItem throws.
                bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().getItem(position).getItemId());
            }
        });
        bottomNavigation.setOnNavigationItemSelectedListener(navListener);

        // The value is -1 when the extra is absent, so no redirect happens. ViewPager clamps an
        // index past the last page to the last page, so 9 would show page 4.
        final int redirect = getIntent().getIntExtra("inner_redirect", -1);
        if (redirect >= 0) {
            // after the pager has made its pages
            pager.post(new Runnable() {
                @Override
                public void run() {
                    pager.setCurrentItem(redirect);
                }
            });
        }
    }
}
