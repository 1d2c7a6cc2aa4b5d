/*
 * Connects a VideoCard to a swipe-deck frame that also reports swipe direction. It inflates
 * R.layout.video_fakeapp, copies four child views into the card's public fields, and sends clicks
 * on the vveflua view to VideoCard.onClick. Swipe state changes and finished swipes go to the
 * card's callbacks, while the direction, touch, long-click and position hooks do nothing, so
 * direction data is dropped. VideoCard.onResolved uses imageView, btn_like and btn_next, which
 * stay null until bindViews has filled them. unbind clears the card's fields and detaches it only
 * when isNullable() is true.
 */
package com.jalveno.video.helpers;

import android.widget.Button;
import android.widget.ImageView;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;

@Keep
public class VideoCard$DirectionalViewBinder extends SwipeDirectionalViewBinder<VideoCard, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {

    public VideoCard$DirectionalViewBinder(VideoCard resolver) {
        // The false flag goes to the library unchanged; every id looked up in bindViews must exist
        // in this layout, because findViewById returns null for a missing id and onResolved would
        // then fail on that field.
        super(resolver, R.layout.video_fakeapp, false);
    }

    @Override
    protected void bindViews(final VideoCard resolver, SwipePlaceHolderView.FrameView holder) {
        // Each cast throws ClassCastException if an id belongs to a widget of another type.
        resolver.imageView = (ImageView) holder.findViewById(R.id.vveflua);
        resolver.btn_like = (Button) holder.findViewById(R.id.blfolu);
        resolver.imagePlaceholder = (ImageView) holder.findViewById(R.id.ivefoas);
        resolver.btn_next = (Button) holder.findViewById(R.id.bsfo);
    }

    @Override
    protected void bindClick(final VideoCard resolver, SwipePlaceHolderView.FrameView holder) {
        // Only the vveflua view gets a listener here; btn_like and btn_next get theirs later, in
        // VideoCard.onResolved.
        holder.findViewById(R.id.vveflua).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                resolver.onClick();
            }
        });
    }

    @Override
    protected void bindLongClick(final VideoCard resolver, SwipePlaceHolderView.FrameView holder) {
        // no-op
    }

    @Override
    protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {
        // no-op
    }

    @Override
    protected void bindViewPosition(final VideoCard resolver, final int adapterPosition) {
        // no-op
    }

    @Override
    protected void bindSwipingDirection(SwipeDirection swipeDirection) {

    }

    @Override
    protected void bindSwipeInDirectional(SwipeDirection swipeDirection) {

    }

    @Override
    protected void bindSwipeOutDirectional(SwipeDirection swipeDirection) {

    }

    @Override
    protected void bindSwipeCancelState() {
        // These state hooks get no card argument, so the card comes from getResolver(), which
        // unbind may set to null.
        getResolver().onSwipeCancelState();
    }

    @Override
    protected void bindSwipeInState() {
        getResolver().onSwipeInState();
    }

    @Override
    protected void bindSwipeOutState() {
        getResolver().onSwipeOutState();
    }

    @Override
    protected void bindSwipeIn(final VideoCard resolver) {
        // Swiping in and swiping out both end in the same submitResult call on the card's item id.
        resolver.onSwipeIn();
    }

    @Override
    protected void bindSwipeOut(final VideoCard resolver) {
        resolver.onSwipedOut();
    }

    @Override
    protected void bindSwipeHead(final VideoCard resolver) {
        // The card at the head of the deck unlocks the deck's views.
        resolver.onSwipeHead();
    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView holder) {
    }

    @Override
    protected void resolveView(final VideoCard resolver) {
        resolver.onResolved();
    }

    @Override
    protected void recycleView(){
        VideoCard resolver = getResolver();
    }

    @Override
    protected void unbind() {
        VideoCard resolver = getResolver();
        boolean nullable = isNullable();
        // Nothing is cleared unless a card is still attached and isNullable() is true.
        if (resolver != null && nullable) {
            resolver.imageView = null;
            resolver.btn_like = null;
            resolver.imagePlaceholder = null;
            resolver.btn_next = null;
            // onResolved calls type.equals, so a card cleared here must not be resolved again.
            resolver.type = null;
            // Detaching the resolver and its animation resolver means the binder no longer refers
            // to this card.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

}
