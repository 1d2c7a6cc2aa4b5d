/*
 * Holds one feed item shown as a swipe card and reacts to binder callbacks. When resolved, it
 * requests the card by id, loads the item's image into imageView with Picasso, may relabel
 * btn_like, and makes btn_like and btn_next swipe the deck. A swipe in either direction submits a
 * result for the item id, and reaching the head of the deck unlocks the deck's views.
 */
package com.jalveno.video.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalveno.R;
import com.jalveno.cards.FeedItem;
import com.jalveno.cards.NativeBridge;
import com.jalveno.cards.QuizApiConsumable;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.squareup.picasso.Picasso;

@SuppressWarnings("WeakerAccess")
@Layout(R.layout.video_fakeapp)
public class VideoCard {

    /**
     * Set by a binder's bindViews and read in onResolved; null before binding and after a nullable
     * unbind.
     */
    public ImageView imageView;

    public ImageView imagePlaceholder;

    public Button btn_like;

    public Button btn_next;

    private Context mContext;
    private FeedItem model;
    private SwipePlaceHolderView mSwipeView;
    private ConstraintLayout.LayoutParams params;
    private QuizApiConsumable apiConsumable;
    /**
     * Package-private so the binders can clear it in unbind; must be non-null when onResolved
     * runs.
     */
    String type;

    public VideoCard(QuizApiConsumable quizApiConsumable, Context context, FeedItem profile, SwipePlaceHolderView swipeView, String type) {

        this.type = type;
        this.apiConsumable = quizApiConsumable;
        mContext = context;
        model = profile;
        mSwipeView = swipeView;
    }

    @SuppressLint("JavascriptInterface")
    public void onResolved(){
        apiConsumable.requestCard(model.getId());
        // When type differs from the bridge's card type, btn_like gets the bridge's label;
        // otherwise it keeps the layout's text.
        if (!type.equals(NativeBridge.NativeCalls.getCardType()))
        {
            btn_like.setText(NativeBridge.NativeCalls.getLikeLabel());
        }

        Picasso.get().load(model.getImageUrl()).into(imageView);


        // btn_like swipes with true and btn_next with false, yet both outcomes end in the same
        // submitResult call.
        btn_like.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mSwipeView.doSwipe(true);
            }
        });


        btn_next.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                mSwipeView.doSwipe(false);
            }
        });

    }

    public void onClick(){

    }



    public void onSwipedOut(){
        apiConsumable.submitResult(model.getId());
    }

    public void onSwipeCancelState(){

    }

    public void onSwipeIn(){
        apiConsumable.submitResult(model.getId());
    }

    public void onSwipeInState(){

    }

    public void onSwipeHead(){
        mSwipeView.unlockViews();
    }

    public void onSwipeOutState(){

    }



}
