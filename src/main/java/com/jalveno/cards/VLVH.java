/*
 * Each instance is one card bound to one FeedItem. The binder fills the view fields, and
 * onResolved then requests the card, loads the thumbnail and wires the buttons. Both swipe
 * directions submit a result for the item id, so the action and skip buttons differ only in the
 * reward call made before the swipe in.
 */
package com.jalveno.cards;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import com.jalveno.R;
import com.jalveno.actions.ApiClient;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.squareup.picasso.Picasso;

/**
 * Feed card of the signed-in user: the post's image, an action button that pays the reward, and a skip button.
 */
@Layout(R.layout.video_fakeapp)
public class VLVH {

    public ImageView imageView;

    public Button btn_like;

    public Button btn_next;

    private QuizApiConsumable apiConsumable;
    private Context mContext;
    private FeedItem model;
    private SwipePlaceHolderView mSwipeView;
    String type;
    private Activity activity;

    public VLVH(QuizApiConsumable apiConsumable, Context context, FeedItem feedItem, SwipePlaceHolderView swipeView, String type, Activity activity) {
        this.apiConsumable = apiConsumable;
        this.mContext = context;
        this.model = feedItem;
        this.mSwipeView = swipeView;
        this.type = type;
        this.activity = activity;
    }

    public void onResolved() {
        apiConsumable.requestCard(model.getId());
        // type must not be null. When it differs from the card_type setting, the action button
        // takes the like_label text; otherwise it keeps the label from the layout.
        if (!type.equals(NativeBridge.NativeCalls.getCardType())) {
            btn_like.setText(NativeBridge.NativeCalls.getLikeLabel());
        }

        Picasso.get().load(model.getImageUrl()).into(imageView);

        // The reward is paid for the action, then the card is swiped in.
        btn_like.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The reward is requested before the swipe. The swipe in that follows also calls
                // onSwipeIn, which submits a result, so one action click sends the item id to
                // apiConsumable twice.
                ApiClient.submitReward(model, mContext, "success", apiConsumable);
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

    public void onSwipedOut() {
        apiConsumable.submitResult(model.getId());
    }

    public void onSwipeIn() {
        apiConsumable.submitResult(model.getId());
    }

    public void onSwipeHead() {
        // Runs when this card reaches the top of the deck and releases any lock the deck holds, so
        // the new top card can be swiped.
        mSwipeView.unlockViews();
    }
}
