package com.jalveno.fragments.order;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalveno.cards.CPL;

/**
 * Three fixed pages: likes order, followers order and order progress. The titles and fragments
 * must stay in the same position order, and getCount() must match the number of cases.
 */
public final class OrderPagerAdapter extends FragmentStatePagerAdapter {
    Context context;

    public OrderPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return CPL.NativeCalls.x78();
            case 1: return CPL.NativeCalls.x79();
            case 2: return CPL.NativeCalls.x80();
            // Positions outside 0 to 2 give null. The count of 3 keeps the pager from asking for
            // them.
            default: return null;
        }
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        switch (position) {
            case 0: return new LikesOrderFragment();
            case 1: return new FollowersOrderFragment();
            case 2: return new OrderProgressFragment();
            default: return null;
        }
    }

    @Override
    public final int getCount() {
        return 3;
    }
}
