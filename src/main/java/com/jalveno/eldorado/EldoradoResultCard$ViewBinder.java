/*
 * Binds `EldoradoResultCard` as a plain, non-swiping item of the video_eldorado_result layout. It
 * looks up the card's three views, has the card render into them, and clears them on a nullable
 * unbind. The load-more binder extends it.
 */
package com.jalveno.eldorado;

import android.view.View;

import com.jalveno.R;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.ViewBinder;

@Keep
public class EldoradoResultCard$ViewBinder extends ViewBinder<EldoradoResultCard, android.view.View> {
    public EldoradoResultCard$ViewBinder(EldoradoResultCard adapter) {
        super(adapter, R.layout.video_eldorado_result, false);
    }

    @Override
    protected void unbind() {
        EldoradoResultCard resolver = getResolver();
        boolean nullable = isNullable();
        // Releases nothing unless a card is attached and the binder is nullable.
        if (resolver == null || !nullable) {
            
            
            
            
        } else {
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
    protected void bindClick(EldoradoResultCard mHolder, android.view.View holderView) {
        
    }

    @Override
    protected void bindLongClick(EldoradoResultCard mHolder, View mViewHolder) {
        
    }

    @Override
    protected void bindViewPosition(EldoradoResultCard mHolder, int pos) {
        
    }

    @Override
    protected void bindViews(EldoradoResultCard resolver, View mViewHolder) {
        // `onResolved` needs these three fields set, so binding must come before resolving.
        resolver.imageView = mViewHolder.findViewById(R.id.eldovideo_image);
        resolver.ivOverlay = mViewHolder.findViewById(R.id.eldorado_result_overlay);
        resolver.questionText = mViewHolder.findViewById(R.id.eldovideo_question_text);
    }

    @Override
    protected void resolveView(EldoradoResultCard resolver) {
        // Renders text, image and overlay for the bound question.
        resolver.onResolved();
    }

}
