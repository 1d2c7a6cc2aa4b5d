/*
 * Hosts a tabbed pager of order pages. The adapter is built on attach and bound to the pager in
 * onViewCreated. selectTab may run before or after the view exists; the index is kept and applied
 * once the pager is there.
 */
package com.jalveno.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.kochava.base.Tracker;
import com.jalveno.fragments.order.OrderPagerAdapter;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.R;

public final class GetLikesFragment extends Fragment {
    private ViewPager viewPager;
    OrderPagerAdapter pagerAdapter;
    Context context;
    private Integer selectedTab = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_getlikes, container, false);
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before onViewCreated binds it, with the child fragment manager, so this
        // fragment owns the pages.
        this.pagerAdapter = new OrderPagerAdapter(this.getChildFragmentManager(), this.getContext());

    }

    @Override
    public void onViewCreated(View fragment, Bundle hints) {
        super.onViewCreated(fragment, hints);
        // Logs with whatever context setContext supplied, which is null if it was never called.
        AnalyticsTracker.trackEvent(this.context, "widok", "widok zamowienie");

        this.viewPager = (ViewPager) fragment.findViewById(R.id.pager);
        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not rebuild them.
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Applies a tab chosen through selectTab before the view existed.
        if (this.selectedTab != null) {
            this.viewPager.setCurrentItem(this.selectedTab);
        }

        PagerTabStrip tabStrip = (PagerTabStrip) fragment.findViewById(R.id.pager_title_strip);
        tabStrip.setDrawFullUnderline(false);
    }

    

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Sends the tracking event each time this fragment becomes visible.
        if (isVisible) Tracker.sendEvent(new Tracker.Event(4).setName("Checkout Start - jak ktos odpali sklep przezzakladke sklep (nie przy robieniu orderu)"));
    }

    /**
     * Stores the index so onViewCreated can reapply it, and moves the pager now if it already
     * exists.
     */
    public void selectTab(int tabIndex) {
        this.selectedTab = tabIndex;
        if (viewPager != null) {

            viewPager.setCurrentItem(tabIndex);
        }

    }
}
