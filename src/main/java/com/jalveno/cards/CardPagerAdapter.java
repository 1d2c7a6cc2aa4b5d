/*
 * Pager adapter that serves fragments from a list the caller supplies, in list order.
 */
package com.jalveno.cards;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class CardPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Fragment> fragments;

    /**
     * Stores the caller's list reference, so changes the caller makes to it show in getItem and
     * getCount.
     */
    public CardPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> frags) {
        super(fragmentManager);
        fragments = frags;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount()
    {
        return fragments.size();
    }
}
