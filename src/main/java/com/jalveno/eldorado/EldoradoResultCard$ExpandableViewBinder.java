/*
 * Lets `EldoradoResultCard` be shown as an expandable item in the placeholder library, using the
 * video_eldorado_result layout. `bindViews` fills the card's three view fields, and `resolveView`
 * has the card render into them. A handler view toggles between expanded and collapsed. The click,
 * position and expand/collapse hooks do nothing.
 */
package com.jalveno.eldorado;

import android.view.View;

import com.jalveno.R;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.ExpandableViewBinder;

@Keep
public class EldoradoResultCard$ExpandableViewBinder extends ExpandableViewBinder<EldoradoResultCard, android.view.View> {
    public EldoradoResultCard$ExpandableViewBinder(EldoradoResultCard adapter) {
        super(adapter, R.layout.video_eldorado_result, false, false, false);
    }

    /**
     * Empty, unlike the other binders, so the card's view fields are not cleared when this binder
     * unbinds.
     */
    @Deprecated
    @Override
    protected void unbind() {
        
    }

    @Override
    protected void recycleView() {
        EldoradoResultCard resolver = getResolver();
        
    }

    @Deprecated
    @Override
    protected void bindAnimation(int targetTop, int targetBottom, View expandableView) {
        
    }

    @Override
    protected void bindClick(EldoradoResultCard mHolder, android.view.View holderView) {
        
    }

    @Override
    protected void bindLongClick(EldoradoResultCard mHolder, View mViewHolder) {
        
    }

    @Override
    protected void bindParentPosition(int pos) {
        
    }

    @Override
    protected void bindChildPosition(int pos) {
        
    }

    @Override
    protected void bindViewPosition(EldoradoResultCard mHolder, int pos) {
        
    }

    @Override
    protected void bindViews(EldoradoResultCard resolver, View mViewHolder) {
        // Must precede `resolveView`, since `onResolved` writes into these fields.
        resolver.imageView = mViewHolder.findViewById(R.id.eldovideo_image);
        resolver.ivOverlay = mViewHolder.findViewById(R.id.eldorado_result_overlay);
        resolver.questionText = mViewHolder.findViewById(R.id.eldovideo_question_text);
    }

    @Override
    protected void bindToggle(EldoradoResultCard resolver, View handlerView) {
        // Each click reads the current state, so taps alternate: an expanded item collapses and a
        // collapsed one expands.
        handlerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if(isExpanded()){
                    collapse();
                }else{
                    expand();
                }
            }
        });
    }

    @Override
    protected void bindExpand(EldoradoResultCard resolver) {
        
    }

    @Override
    protected void bindCollapse(EldoradoResultCard resolver) {
        
    }

    @Override
    protected void resolveView(EldoradoResultCard resolver) {
        // Renders question text, image and answer overlay into the views bound above.
        resolver.onResolved();
    }
}
