/*
 * Hosts a three-page ViewPager of order screens. onAttach builds the OrderPagerAdapter on the
 * child fragment manager, onCreateView inflates the layout, and onViewCreated attaches the pager
 * to that adapter and logs a view event. The adapter must exist before onViewCreated runs, and the
 * attach-then-create lifecycle order ensures that.
 */
package com.jalveno.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.jalveno.fragments.order.OrderPagerAdapter;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.R;


public final class LikesPagerFragment extends androidx.fragment.app.Fragment {
    Context context;
    private ViewPager pager;
    OrderPagerAdapter pagerAdapter;
    private Integer pendingPage = null;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_getlikes, viewGroup, false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle
        // rather than to the activity's.
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager(), getContext());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The context field is only set through setContext, so that call must happen before the
        // view is created for this event to receive it.
        AnalyticsTracker.trackEvent(context, "widok", "widok zamowienie");
        this.pager = (ViewPager) view.findViewById(R.id.pager);
        // A limit of 2 on each side means that, with three pages, every page stays created
        // whichever one is shown.
        this.pager.setOffscreenPageLimit(2);
        this.pager.setAdapter(this.pagerAdapter);
        // pendingPage is applied only after setAdapter, because setCurrentItem needs the adapter's
        // page count.
        if (this.pendingPage != null) {
            this.pager.setCurrentItem(this.pendingPage);
        }
        ((PagerTabStrip) view.findViewById(R.id.pager_title_strip)).setDrawFullUnderline(false);
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
