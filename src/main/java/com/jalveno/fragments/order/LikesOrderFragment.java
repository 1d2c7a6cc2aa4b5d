/*
 * Shows the likes-order page as a grid of six fixed photos. onCreateView hides the progress bar,
 * builds a local list of KeyValue pairs and hands it to a new LikesGridAdapter. Taps on the grid
 * end in the adapter's demo toast, so nothing is ordered from here.
 */
package com.jalveno.fragments.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.jalveno.cards.KeyValue;
import com.jalveno.R;

import java.util.ArrayList;

public final class LikesOrderFragment extends androidx.fragment.app.Fragment {
    ProgressBar progressBar;
    GridView likesGrid;
    /**
     * The grid is fed by the local list built in onCreateView, which shadows this field.
     */
    ArrayList<KeyValue> likes = new ArrayList();

    @Override
    @SuppressLint({"JavascriptInterface"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_likes, group, false);
        this.likesGrid = (GridView) view.findViewById(R.id.logvo);
        this.progressBar = (ProgressBar) view.findViewById(R.id.lppg);
        // The bar is hidden at once because the grid data is built synchronously and nothing is
        // loading.
        this.progressBar.setVisibility(View.GONE);
        // Fixed demo photos
        ArrayList<KeyValue> likes = new ArrayList<>();
        likes.add(new KeyValue("http://images.example/demo.jpg", "http://images.example/demo.jpg"));
        likes.add(new KeyValue("http://images.example/demo.jpg", "http://images.example/demo.jpg"));
        likes.add(new KeyValue("http://images.example/demo.jpg", "http://images.example/demo.jpg"));
        likes.add(new KeyValue("http://images.example/demo.jpg", "http://images.example/demo.jpg"));
        likes.add(new KeyValue("http://images.example/demo.jpg", "http://images.example/demo.jpg"));
        likes.add(new KeyValue("http://images.example/demo.jpg", "http://images.example/demo.jpg"));
        // A fresh adapter and list are built on every view creation, so returning to this page
        // rebuilds all six items.
        LikesGridAdapter likesGridAdapter = new LikesGridAdapter(likes, getContext());
        this.likesGrid.setAdapter(likesGridAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
