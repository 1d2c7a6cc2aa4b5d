/*
 * Connects the swipe placeholder library's directional card lifecycle to `EldoradoResultCard`,
 * inflating the video_eldorado_result layout for it. `bindViews` looks up the image, overlay and
 * question text views and stores them in the card's public fields. `resolveView` then has the card
 * fill those views. Swipe-in and swipe-out events are forwarded to the card, and so is a card
 * reaching the head of the stack. `unbind` clears the view fields and detaches the card. Touch
 * progress and the swipe direction are ignored, so only whether a card went in or out reaches the
 * card.
 */
package com.jalveno.eldorado;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;

@Keep
public class EldoradoResultCard$DirectionalViewBinder extends SwipeDirectionalViewBinder<EldoradoResultCard, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {
    public EldoradoResultCard$DirectionalViewBinder(EldoradoResultCard adapter) {
        super(adapter, R.layout.video_eldorado_result, false);
    }

    @Override
    protected void unbind() {
        EldoradoResultCard resolver = getResolver();
        boolean nullable = isNullable();
        // Cleanup happens only when a card is attached and the binder is nullable; otherwise the
        // card keeps its view references.
        if (resolver == null || !nullable) {
            
            
            
            
        } else {
            // Dropping these references and the resolver releases the inflated views held by the
            // card.
            resolver.imageView = null;
            resolver.ivOverlay = null;
            resolver.questionText = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

    @Override
    protected void recycleView() {
        EldoradoResultCard resolver = getResolver();
        
    }

    @Override
    protected void bindClick(EldoradoResultCard mHolder, final SwipePlaceHolderView.FrameView mViewHolder) {
        
    }

    @Override
    protected void bindLongClick(EldoradoResultCard mHolder, final SwipePlaceHolderView.FrameView mViewHolder) {
        
    }

    @Override
    protected void bindSwipeView(final SwipePlaceHolderView.FrameView mViewHolder) {
        
    }

    @Override
    protected void bindViewPosition(EldoradoResultCard mHolder, int pos) {
        
    }

    @Override
    protected void bindViews(EldoradoResultCard resolver, SwipePlaceHolderView.FrameView mViewHolder) {
        // `onResolved` writes into these three fields, so they must be set before `resolveView`
        // runs for this card.
        resolver.imageView = mViewHolder.findViewById(R.id.eldovideo_image);
        resolver.ivOverlay = mViewHolder.findViewById(R.id.eldorado_result_overlay);
        resolver.questionText = mViewHolder.findViewById(R.id.eldovideo_question_text);
    }

    @Override
    protected void bindSwipeCancelState() {
        EldoradoResultCard resolver = getResolver();
        // Requires a card still attached, because a nullable `unbind` detaches it through
        // `setResolver(null)`.
        resolver.onSwipeCancelState();
    }

    @Override
    protected void bindSwipeHead(EldoradoResultCard resolver) {
        // The card at the head of the stack unlocks the swipe view so the user can swipe again.
        resolver.onSwipeHead();
    }

    @Override
    protected void resolveView(EldoradoResultCard resolver) {
        resolver.onResolved();
    }

    @Override
    protected void bindSwipeIn(EldoradoResultCard resolver) {
        // Swiping in records the answer true on the card's question; swiping out records false.
        resolver.onSwipeIn();
    }

    @Override
    protected void bindSwipeInState() {
        EldoradoResultCard resolver = getResolver();
        resolver.onSwipeInState();
    }

    @Override
    protected void bindSwipeOut(EldoradoResultCard resolver) {
        resolver.onSwipedOut();
    }

    @Override
    protected void bindSwipeOutState() {
        EldoradoResultCard resolver = getResolver();
        resolver.onSwipeOutState();
    }

    /**
     * Partial drag progress is not passed to the card.
     */
    @Override
    protected void bindSwipeTouch(float xPercent, float yPercent, float animXPercent, float animYPercent) {
        
    }

    /**
     * Direction-specific events are empty, so only the plain in and out callbacks carry an answer.
     */
    @Override
    protected void bindSwipeInDirectional(SwipeDirection direction) {
        
    }

    @Override
    protected void bindSwipeOutDirectional(SwipeDirection direction) {
        
    }

    @Override
    protected void bindSwipingDirection(SwipeDirection direction) {
        
    }
}
