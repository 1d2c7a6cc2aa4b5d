/*
 * Inflates a static shop demo layout and has no interaction of its own. setBottomNav only stores
 * the navigation view, and nothing in this class reads that field afterward.
 */
package com.jalveno.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalveno.R;

public final class ShopDemoFragment extends androidx.fragment.app.Fragment {
    private BottomNavigationView bottomNav;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop_demo, group, false);
    }

    public final void setBottomNav(BottomNavigationView bottomNav) {
        this.bottomNav = bottomNav;
    }
}
