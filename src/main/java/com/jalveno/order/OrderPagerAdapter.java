/*
 * Supplies the two pages of the order flow. Position 0 is a ShopWebViewFragment, and position 1 is
 * a ConfirmOrderFragment set up as a like or a follow order. setLikeData or setFollowData must run
 * before the pager asks for page 1, because getItem reads type then. The same pager is handed to
 * both pages so the shop page can switch to the confirm page.
 */
package com.jalveno.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalveno.cards.KeyValue;

public final class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private ViewPager pager;
    String type;
    private KeyValue likeTarget;
    private String followUserId;

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        // Each call builds a new fragment. FragmentStatePagerAdapter calls this only when it holds
        // no saved state for the position; restored pages rebuild themselves from their own saved
        // state.
        switch(position) {
            case 0:
                ShopWebViewFragment shopWebViewFragment = new ShopWebViewFragment();
                shopWebViewFragment.setPager(pager);
                return shopWebViewFragment;
            case 1:
                ConfirmOrderFragment confirmOrderFragment = new ConfirmOrderFragment();
                // Only "like" takes the like path; any other type is set up as a follow order.
                if(type.equals("like")) { confirmOrderFragment.setLikeOrder(type, pager, likeTarget); }
                else { confirmOrderFragment.setFollowOrder(type, pager, followUserId); }
                return confirmOrderFragment;

        }
        // Any position other than 0 or 1 falls back to the shop page; with getCount at 2 this is
        // not reached.
        ShopWebViewFragment shopWebViewFragment = new ShopWebViewFragment();
        shopWebViewFragment.setPager(pager);
        return shopWebViewFragment;
    }

    public final void setLikeData(String type, ViewPager pager, KeyValue target) {

        this.type = type;
        this.pager = pager;
        this.likeTarget = target;

    }

    public final void setFollowData(String type, ViewPager pager, String userId) {

        this.type = type;
        this.pager = pager;
        this.followUserId = userId;

    }



    @Override
    public int getCount() {
        return 2;
    }

}
