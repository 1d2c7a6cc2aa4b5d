/*
 * Connects a VideoCard to a swipe-deck frame. It inflates R.layout.video_fakeapp, copies four
 * child views into the card's public fields, sends clicks on the vveflua view to
 * VideoCard.onClick, and relays swipe states and finished swipes to the card. It matches
 * VideoCard$DirectionalViewBinder except that it has no direction or touch hooks.
 * VideoCard.onResolved reads the fields that bindViews fills. unbind clears them and detaches the
 * card only when isNullable() is true.
 */
package com.jalveno.video.helpers;

import android.widget.Button;
import android.widget.ImageView;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeViewBinder;

@Keep
public class VideoCard$SwipeViewBinder extends SwipeViewBinder<VideoCard, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public VideoCard$SwipeViewBinder(VideoCard resolver) {
        super(resolver, R.layout.video_fakeapp, false);
    }

    @Override
    protected void bindViews(final VideoCard resolver, SwipePlaceHolderView.FrameView holder) {
        // A cast throws ClassCastException for a wrongly typed widget, and an id missing from the
        // layout leaves the field null until onResolved trips on it.
        resolver.imageView = (ImageView) holder.findViewById(R.id.vveflua);
        resolver.btn_like = (Button) holder.findViewById(R.id.blfolu);
        resolver.imagePlaceholder = (ImageView) holder.findViewById(R.id.ivefoas);
        resolver.btn_next = (Button) holder.findViewById(R.id.bsfo);
    }

    @Override
    protected void bindClick(final VideoCard resolver, SwipePlaceHolderView.FrameView holder) {
        // Only the vveflua view is wired here; the card sets the button listeners itself in
        // onResolved.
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
    protected void bindViewPosition(final VideoCard resolver, final int adapterPosition) {
        // no-op
    }

    @Override
    protected void bindSwipeCancelState() {
        // With no card argument, the card comes from getResolver(), which unbind can set to null.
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
        // Swiping in and swiping out both submit a result for the same item id.
        resolver.onSwipeIn();
    }

    @Override
    protected void bindSwipeOut(final VideoCard resolver) {
        resolver.onSwipedOut();
    }

    @Override
    protected void bindSwipeHead(final VideoCard resolver) {
        // Reaching the head of the deck unlocks the deck's views through the card.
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
        // Fields are cleared only when a card is attached and isNullable() is true; type is
        // cleared too, so onResolved must not run again afterwards.
        if (resolver != null && nullable) {
            resolver.imageView = null;
            resolver.btn_like = null;
            resolver.imagePlaceholder = null;
            resolver.btn_next = null;
            resolver.type = null;
            // Detaching both resolvers means the binder no longer refers to the card.
            setResolver(null);
            setAnimationResolver(null);
        }
    }

}
