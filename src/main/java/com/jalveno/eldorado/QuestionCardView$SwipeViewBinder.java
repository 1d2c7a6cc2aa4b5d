/*
 * Binds a QuestionCardView to the video_eldorado layout for a non-directional swipe stack. It
 * mirrors the directional binder without the direction callbacks: bindViews fills the card's view
 * fields, resolveView lets the card populate them, and swipe head, in and out events pass straight
 * to the card. The state callbacks read the card from getResolver(), and unbind releases the view
 * fields and resolver only when isNullable() is true.
 */
package com.jalveno.eldorado;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

@Keep
public class QuestionCardView$SwipeViewBinder extends SwipeViewBinder<QuestionCardView, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, SwipeDecor> {

    @Override
    protected void bindClick(QuestionCardView questionCardView, SwipePlaceHolderView.FrameView frameView) {
    }
    
    @Override
    protected void bindLongClick(QuestionCardView questionCardView, SwipePlaceHolderView.FrameView frameView) {
    }
    
    /**
     * Needs a non-null resolver; after unbind has cleared it, this and the other state callbacks
     * would dereference null.
     */
    @Override
    protected void bindSwipeCancelState() {
        getResolver().onSwipeCancelState();
    }
    
    @Override
    protected void bindSwipeHead(QuestionCardView questionCardView) {
        questionCardView.onSwipeHead();
    }
    
    @Override
    protected void bindSwipeIn(QuestionCardView questionCardView) {
        questionCardView.onSwipeIn();
    }
    
    @Override
    protected void bindSwipeInState() {
        getResolver().onSwipeInState();
    }
    
    /**
     * The card stores false as the selected answer unless its time limit has passed, then stops
     * its timer and reports progress.
     */
    @Override
    protected void bindSwipeOut(QuestionCardView questionCardView) {
        questionCardView.onSwipedOut();
    }
    
    @Override
    protected void bindSwipeOutState() {
        getResolver().onSwipeOutState();
    }
    
    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView frameView) {
    }
    
    @Override
    protected void bindViewPosition(QuestionCardView questionCardView, int i) {
    }
    
    /**
     * Must run before resolveView, which sets text, image and click listeners through these
     * fields. A mismatched widget type for an id throws ClassCastException.
     */
    @Override
    protected void bindViews(QuestionCardView questionCardView, SwipePlaceHolderView.FrameView frameView) {
        questionCardView.imageView = (ImageView) frameView.findViewById(R.id.eldovideo_image);
        questionCardView.eldovideo_btn_left = (ImageView) frameView.findViewById(R.id.eldovideo_btn_left);
        questionCardView.eldovideo_btn_right = (ImageView) frameView.findViewById(R.id.eldovideo_btn_right);
        questionCardView.questionText = (TextView) frameView.findViewById(R.id.eldovideo_question_text);
        questionCardView.progressBar = (RoundedHorizontalProgressBar) frameView.findViewById(R.id.progress_eldorado);
    }
    
    @Override
    protected void recycleView() {
        getResolver();
    }
    
    @Override
    protected void resolveView(QuestionCardView questionCardView) {
        questionCardView.onResolved();
    }
    
    /**
     * Drops the card's references to the frame's views. It is skipped entirely when isNullable()
     * is false or no resolver is set.
     */
    @Override
    protected void unbind() {
        QuestionCardView resolver = getResolver();
        boolean isNullable = isNullable();
        if (resolver != null && isNullable) {
            resolver.imageView = null;
            resolver.eldovideo_btn_left = null;
            resolver.eldovideo_btn_right = null;
            resolver.questionText = null;
            resolver.progressBar = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
    
    public QuestionCardView$SwipeViewBinder(QuestionCardView questionCardView) {
        super(questionCardView, R.layout.video_eldorado, false);
    }
}
