/*
 * Binds `EldoradoResultCard` to the swipe placeholder's non-directional card lifecycle, using the
 * video_eldorado_result layout. Views are looked up into the card's public fields. `resolveView`
 * has the card render into them. Swipe in, swipe out, head and state events are forwarded to the
 * card's methods. `unbind` releases the views and detaches the card when the binder is nullable.
 */
package com.jalveno.eldorado;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeViewBinder;

@Keep
public class EldoradoResultCard$SwipeViewBinder extends SwipeViewBinder<EldoradoResultCard, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {
    public EldoradoResultCard$SwipeViewBinder(EldoradoResultCard adapter) {
        super(adapter, R.layout.video_eldorado_result, false);
    }

    @Override
    protected void unbind() {
        EldoradoResultCard resolver = getResolver();
        boolean nullable = isNullable();
        // With no card or a non-nullable binder nothing is released, so the card keeps its view
        // references.
        if (resolver == null || !nullable) {
            
            
            
            
        } else {
            // Clearing these before detaching stops the card from holding views after the binder
            // lets go of it.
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
        // These lookups must run before `resolveView`, because `onResolved` dereferences all three
        // fields.
        resolver.imageView = mViewHolder.findViewById(R.id.eldovideo_image);
        resolver.ivOverlay = mViewHolder.findViewById(R.id.eldorado_result_overlay);
        resolver.questionText = mViewHolder.findViewById(R.id.eldovideo_question_text);
    }

    @Override
    protected void bindSwipeCancelState() {
        EldoradoResultCard resolver = getResolver();
        // Requires an attached card; after a nullable unbind, `setResolver(null)` has detached it.
        resolver.onSwipeCancelState();
    }

    @Override
    protected void bindSwipeHead(EldoradoResultCard resolver) {
        // Reaching the head unlocks the swipe view for the next gesture.
        resolver.onSwipeHead();
    }

    @Override
    protected void resolveView(EldoradoResultCard resolver) {
        resolver.onResolved();
    }

    @Override
    protected void bindSwipeIn(EldoradoResultCard resolver) {
        // A swipe in stores true as the selected answer, then reports progress through the card's
        // `resolve`.
        resolver.onSwipeIn();
    }

    @Override
    protected void bindSwipeInState() {
        EldoradoResultCard resolver = getResolver();
        resolver.onSwipeInState();
    }

    @Override
    protected void bindSwipeOut(EldoradoResultCard resolver) {
        // A swipe out stores false as the selected answer before progress is reported.
        resolver.onSwipedOut();
    }

    @Override
    protected void bindSwipeOutState() {
        EldoradoResultCard resolver = getResolver();
        resolver.onSwipeOutState();
    }

}
