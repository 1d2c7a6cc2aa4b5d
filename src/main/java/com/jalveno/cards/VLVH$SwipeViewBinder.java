/*
 * Connects VLVH cards to the swipe deck library. When a card's layout is inflated, it stores the
 * image and the two buttons in the VLVH fields. It then forwards the deck's resolve, swipe-in,
 * swipe-out and head events to the matching VLVH methods. The empty overrides give those states no
 * behaviour.
 */
package com.jalveno.cards;

import android.widget.Button;
import android.widget.ImageView;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class VLVH$SwipeViewBinder extends SwipeViewBinder<VLVH, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    public VLVH$SwipeViewBinder(VLVH resolver) {
        // Every card inflates video_fakeapp, the same layout that the @Layout annotation on VLVH
        // names.
        super(resolver, R.layout.video_fakeapp, false);
    }

    @Override
    protected void bindViews(VLVH resolver, SwipePlaceHolderView.FrameView holder) {
        // These fields must be set before resolveView calls onResolved, because that method loads
        // the image into imageView and sets listeners on both buttons.
        resolver.imageView = (ImageView) holder.findViewById(R.id.vveflua);
        resolver.btn_like = (Button) holder.findViewById(R.id.blfolu);
        resolver.btn_next = (Button) holder.findViewById(R.id.bsfo);
    }

    @Override
    protected void bindClick(VLVH resolver, SwipePlaceHolderView.FrameView holder) {
    }

    @Override
    protected void bindLongClick(VLVH resolver, SwipePlaceHolderView.FrameView holder) {
    }

    @Override
    protected void bindViewPosition(VLVH resolver, int position) {
    }

    @Override
    protected void bindSwipeCancelState() {
    }

    @Override
    protected void bindSwipeInState() {
    }

    @Override
    protected void bindSwipeOutState() {
    }

    @Override
    protected void bindSwipeIn(VLVH resolver) {
        resolver.onSwipeIn();
    }

    @Override
    protected void bindSwipeOut(VLVH resolver) {
        resolver.onSwipedOut();
    }

    @Override
    protected void bindSwipeHead(VLVH resolver) {
        resolver.onSwipeHead();
    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView holder) {
    }

    @Override
    protected void resolveView(VLVH resolver) {
        resolver.onResolved();
    }

    @Override
    protected void recycleView() {
    }

    @Override
    protected void unbind() {
        VLVH resolver = getResolver();
        // The view references and the resolver are cleared only for a nullable binder. Otherwise
        // the card keeps its views.
        if (resolver != null && isNullable()) {
            resolver.imageView = null;
            resolver.btn_like = null;
            resolver.btn_next = null;
            setResolver(null);
        }
    }
}
