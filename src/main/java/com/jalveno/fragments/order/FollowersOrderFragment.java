/*
 * Shows the followers-order page as a demo. onCreateView labels the order button from
 * CPL.NativeCalls.x84() and loads a fixed avatar image with Picasso. It also routes every press of
 * that button to a toast saying an order needs a login. No order request is built or sent from
 * this class.
 */
package com.jalveno.fragments.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalveno.cards.CPL;
import com.jalveno.R;
import com.squareup.picasso.Picasso;

public final class FollowersOrderFragment extends androidx.fragment.app.Fragment {
    String userId;
    ImageView avatar;

    private final View.OnClickListener demoClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Toast.makeText(getContext(), "You cannot make an order as DEMO ACCOUNT! Log in to proceed.", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_followers, group, false);
        ((Button) view.findViewById(R.id.orfogolo)).setText(CPL.NativeCalls.x84());
        this.avatar =  (ImageView) view.findViewById(R.id.profo);
        // userId is reset to "-2" each time the view is created.
        this.userId = "-2";
        // Picasso loads the image asynchronously, so the view is returned before the avatar
        // appears.
        Picasso.get().load("https://style.anu.edu.au/_anu/4/images/placeholders/person.png").into(this.avatar);
        ((Button) view.findViewById(R.id.orfogolo)).setOnClickListener(this.demoClickListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
