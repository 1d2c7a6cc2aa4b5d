package com.jalveno.cards;

import androidx.fragment.app.d_2;
import androidx.fragment.app.j;
import androidx.fragment.app.n;

import java.util.ArrayList;

public final class CardPagerAdapter extends n {

    ArrayList<d_2> fragments;

    public CardPagerAdapter(j fragmentManager, ArrayList<d_2> frags) {
        super(fragmentManager);
        // The caller's list is kept by reference, so later edits to it change the pages.
        fragments = frags;
    }

    @Override
    public final d_2 a(int position) {
        // A position outside 0 to size-1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final int b()
    {
        return fragments.size();
    }
}
