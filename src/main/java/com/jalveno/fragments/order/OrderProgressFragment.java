/*
 * Shows a list of reaction orders with their progress. onCreateView builds eleven fixed
 * ReactionOrder values and passes them to onOrdersLoaded. That method stops the refresh indicator,
 * stores the list and binds a new OrderProgressAdapter to the ListView. onOrdersLoaded
 * dereferences refreshLayout and orderList, so it can only run after both fields have been
 * assigned from the inflated view.
 */
package com.jalveno.fragments.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalveno.cards.CPL;
import com.jalveno.cards.ReactionOrder;
import com.jalveno.R;

import java.util.ArrayList;

public final class OrderProgressFragment extends androidx.fragment.app.Fragment {
    /**
     * Set to this fragment itself in onCreateView.
     */
    OrderProgressFragment host;
    SwipeRefreshLayout refreshLayout;
    ArrayList<ReactionOrder> orders;
    ListView orderList;

    /**
     * Each call replaces the adapter rather than updating the existing one, so the whole list is
     * rebound every time.
     */
    public void onOrdersLoaded(ArrayList<ReactionOrder> data) {
        this.refreshLayout.setRefreshing(false);
        this.orders = data;
        // getContext() is non-null only while the fragment is attached, which holds when this is
        // called from onCreateView.
        OrderProgressAdapter progressAdapter = new OrderProgressAdapter(getContext(), data);
        this.orderList.setAdapter(progressAdapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_progress, group, false);
        this.orderList =  (ListView) view.findViewById(R.id.lofolv);
        this.host = this;
        this.refreshLayout =  (SwipeRefreshLayout) view.findViewById(R.id.srlik);
        // Fixed demo orders
        ArrayList orders = new ArrayList();
        // Every row shares the same id, date, trailing flags and image. The second argument takes
        // either CPL.NativeCalls.x58() or x65(), and the two counts vary per row.
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x58(), "2019-01-01 00:00:00", 150, 39, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x58(), "2019-01-01 00:00:00", 120, 24, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x65(), "2019-01-01 00:00:00", 3, 0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x58(), "2019-01-01 00:00:00", 200, 0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x58(), "2019-01-01 00:00:00", 10, 0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x65(), "2019-01-01 00:00:00", 30, 0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x58(), "2019-01-01 00:00:00", 400, 0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x58(), "2019-01-01 00:00:00", 250, 0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x65(), "2019-01-01 00:00:00", 1, 0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x65(), "2019-01-01 00:00:00", 5,0, "1", "1", "http://images.example/demo.jpg"));
        orders.add(new ReactionOrder("123123123", CPL.NativeCalls.x58(), "2019-01-01 00:00:00", 2, 0, "1", "1", "http://images.example/demo.jpg"));
        // Going through onOrdersLoaded clears the refresh state and keeps the orders field equal to
        // what the list shows.
        onOrdersLoaded(orders);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
