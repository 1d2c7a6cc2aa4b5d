package com.jalveno.fragments.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalveno.H.CPL;
import com.jalveno.R;
import com.squareup.picasso.t;

/**
 * Demo followers order screen: the order button shows a toast instead of ordering.
 */
public final class FollowersOrderFragment extends androidx.fragment.app.d_2 {
    String userId;
    ImageView avatar;

    private final View.OnClickListener demoClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Toast.makeText(l(), "You cannot make an order as DEMO ACCOUNT! Log in to proceed.", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public final View a(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_order_followers, group, false);
        ((Button) view.findViewById(R.id.orfogolo)).setText(CPL.NativeCalls.x84());
        this.avatar =  (ImageView) view.findViewById(R.id.profo);
        // userId is fixed at "-2", and the avatar always shows the placeholder person image.
        this.userId = "-2";
        t.b().a("https://style.anu.edu.au/_anu/4/images/placeholders/person.png").a(this.avatar);
        ((Button) view.findViewById(R.id.orfogolo)).setOnClickListener(this.demoClickListener);
        return view;
    }

    @Override
    public void y() {
        super.y();
    }
}
