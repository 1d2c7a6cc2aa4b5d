/*
 * Second page of the order pager. It shows the chosen post image or the profile picture, the
 * per-reaction rate and the token balance, and lets the user enter an amount and place the order.
 * setLikeOrder or setFollowOrder must be called before the view is created, because onCreateView
 * reads type at once. onSaveInstanceState stores type and target so a recreated page can restore
 * them. While the amount is typed, price and remaining balance are recomputed, and the order
 * button stays enabled only while the balance covers the price. onPurchaseCompleted stores a new
 * balance and closes the page.
 */
package com.jalveno.order;

import android.os.Bundle;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.kochava.base.Tracker;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.cards.CPL;
import com.jalveno.cards.KeyValue;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;
import com.squareup.picasso.Picasso;

public final class ConfirmOrderFragment extends Fragment {

    private ImageView image;
    private TextView tokensText;
    private TextView tokensAfterText;
    private TextView priceText;
    private TextView rateText;
    private EditText amountInput;
    private ConstraintLayout warningLayout;
    private TextView titleText;
    private Button cancelButton;
    private Button backButton;
    private Button orderButton;
    private ViewPager pager;
    /**
     * The like target; its value is loaded as the picture.
     */
    private KeyValue target;
    /**
     * This fragment, kept so the order listener's inner class can pass it to ApiClient.sendGift.
     */
    private ConfirmOrderFragment fragment;
    private String username;
    private String userId;
    String type;
    /**
     * Tokens charged per reaction.
     */
    Integer rate;
    SharedPreferences prefs;
    /**
     * Balance read once from the "tokens" preference; only onPurchaseCompleted changes it
     * afterwards.
     */
    Integer tokens;
    /**
     * Parsed amount; it is null while the field is empty or does not parse as an int, and the
     * order listener refuses to send while it is null.
     */
    private Integer amount;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment = this;
        View rootView = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        image = rootView.findViewById(R.id.icpol);
        tokensText = rootView.findViewById(R.id.cmtok);
        tokensAfterText = rootView.findViewById(R.id.ctapu);
        priceText = rootView.findViewById(R.id.ctpri);
        rateText = rootView.findViewById(R.id.conrat);
        amountInput = rootView.findViewById(R.id.conamo);
        warningLayout = rootView.findViewById(R.id.conwar);
        titleText = rootView.findViewById(R.id.textView8);
        titleText.setText(CPL.NativeCalls.x82());
        cancelButton = rootView.findViewById(R.id.cocan);
        backButton = rootView.findViewById(R.id.coor);
        orderButton = rootView.findViewById(R.id.orclop);

        // Both type branches below enable the button again.
        orderButton.setEnabled(false);

        // A page the system recreates has had no setter called, so it reads them back.
        if(savedInstanceState != null){
            type = savedInstanceState.getString("type");
            target = new Gson().fromJson(savedInstanceState.getString("target"), KeyValue.class);
        }

        rate = 1;

        //Getting connected to prefs
        prefs = getContext().getSharedPreferences("insta", Context.MODE_PRIVATE);
        userId = prefs.getString("userId","unknown");

        // Likes default to 3 tokens per reaction and every other type to 6. A stored value that is
        // not a decimal integer makes Integer.valueOf throw.
        if(type.equals("like")){
           rate = Integer.valueOf(prefs.getString(CPL.NativeCalls.x33(),"3"));
        }
        else{
            rate = Integer.valueOf(prefs.getString(CPL.NativeCalls.x28(),"6"));
        }

        rateText.setText(String.format("Rate: %d tokens for 1 reaction",rate));

        if(type.equals("like")){
            Picasso.get().load(target.getValue()).into(image);
            orderButton.setEnabled(true);
            rateText.setText(String.format("Rate: %d tokens for 1 reaction",rate));
        }
        else{
            orderButton.setEnabled(true);
            Picasso.get().load(prefs.getString("profilowka","https://style.anu.edu.au/_anu/4/images/placeholders/person.png")).into(image);
            rateText.setText(String.format("Rate: %d tokens for 1 reaction",rate));
        }


        // The text watcher compares against this cached balance, not the stored one.
        tokens = prefs.getInt("tokens",0);
        tokensText.setText(String.format("My tokens: %d",tokens));

        backButton.setOnClickListener(backListener);
        orderButton.setOnClickListener(orderListener);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {

            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start,
                                                int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start,
                                            int before, int count) {
                if(s.length() > 0) {
                    // Input beyond int range is more than any balance pays for.
                    Integer val;
                    try {
                        val = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        amount = null;
                        orderButton.setEnabled(false);
                        return;
                    }
                    amount = val;
                    // The long casts make the product 64-bit. For example, 1000000000 at rate 3
                    // prices 3000000000 instead of wrapping to a negative int.
                    priceText.setText(String.format("Buy for %d tokens",(long) val*rate));
                    tokensAfterText.setText(String.format("My tokens after purchase: %d",tokens-((long) val*rate)));
                    // With 10 tokens at rate 3, an amount of 3 leaves 1 and keeps ordering on,
                    // while 4 leaves -2 and disables it.
                    if((tokens-((long) val*rate))<0){
                        orderButton.setEnabled(false);
                    }
                    else{
                        orderButton.setEnabled(true);
                    }
                }
                else{
                    // The button keeps its previous state here; the order listener catches the
                    // null amount instead.
                    amount = null;
                    priceText.setText(String.format("Buy for %d tokens",0));
                    tokensAfterText.setText(String.format("My tokens after purchase: %d",tokens));
                }
            }
        });

        cancelButton.setOnClickListener(hideWarningListener);



        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        // KeyValue goes into the Bundle as Gson JSON; the pager is not saved.
        outState.putString("target", new Gson().toJson(target));
    }

    private View.OnClickListener hideWarningListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            warningLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Prepares a like order; must run before onCreateView.
     */
    public final void setLikeOrder(String type, ViewPager pager, KeyValue target) {

        this.type = type;
        this.pager = pager;
        this.target = target;

    }

    /**
     * Prepares a follow order. The userId given here is replaced by the stored one when
     * onCreateView runs.
     */
    public final void setFollowOrder(String type, ViewPager pager, String userId){

        this.type = type;
        this.pager = pager;
        this.username = username;
        this.userId = userId;


    }

    /**
     * The fragment must be attached, because getContext and getActivity are used. commit writes
     * synchronously, so the new balance is on disk before onBackPressed leaves the page.
     */
    public final void onPurchaseCompleted(int tokens){
        SharedPreferences prefs = getContext().getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
        prefs.edit().putInt("tokens",tokens).commit();
        this.tokens = tokens;
        tokensText.setText(String.format("My tokens: %d",this.tokens));
        Context context = getContext();
        String text;
        if(type.equals("like")) text = CPL.NativeCalls.x89();
        else text = CPL.NativeCalls.x90();
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        getActivity().onBackPressed();
    }

    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            getActivity().onBackPressed();
        }
    };

    private View.OnClickListener orderListener = new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {

            // Each click disables the button for 5 seconds to absorb repeated taps. It is
            // re-enabled after that time whatever the outcome.
            v.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // set the button enabled
                    v.setEnabled(true);
                }
            }, 5000);

            if(amount!=null){
                // This check passes only when the product is at most tokens, so the int product
                // amount * rate passed to sendGift cannot overflow.
                if((long) amount*rate<=tokens){
                    if(type.equals("like")) {
                        AnalyticsTracker.trackEvent(getContext(), "zamowienie", "like");
                        Tracker.Event addToCartEvent = new Tracker.Event(2).setName("Add to Cart - jak ktos zrobi order");
                        Tracker.sendEvent(addToCartEvent);
                        ApiClient.sendGift(type, target, amount, userId, fragment, amount * rate);
                    }
                    else{
                        AnalyticsTracker.trackEvent(getContext(), "zamowienie", "follow");
                        Tracker.Event addToCartEvent = new Tracker.Event(2).setName("Add to Cart - jak ktos zrobi order");
                        Tracker.sendEvent(addToCartEvent);
                        // A follow order goes out as "followers", with a KeyValue made from "/"
                        // plus the stored username and the stored profile picture URL. When no
                        // username is stored, the text "null" is used.
                        ApiClient.sendGift("followers", new KeyValue("/" + prefs.getString("username", "null"), prefs.getString("profilowka", "https://style.anu.edu.au/_anu/4/images/placeholders/person.png")), amount, userId, fragment, amount * rate);
                    }
                }
                else{
                    Toast.makeText(getContext(),"Not enought tokens!",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(getContext(),"Amount not set!",Toast.LENGTH_SHORT).show();
            }

        }
    };

}
