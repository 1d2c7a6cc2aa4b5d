/*
 * Binds a QuestionCardView to the video_eldorado layout for a directional swipe stack and relays
 * swipe events to it. bindViews fills the card's public view fields from the inflated frame,
 * resolveView then has the card populate those views, and the swipe head, in and out callbacks are
 * forwarded to the matching card methods. The state callbacks reach the card through getResolver()
 * rather than a parameter, so they depend on the resolver still being set. unbind clears the view
 * fields and the resolver only when isNullable() allows it.
 */
package com.jalveno.eldorado;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

@Keep
public class QuestionCardView$DirectionalViewBinder extends SwipeDirectionalViewBinder<QuestionCardView, SwipePlaceHolderView.FrameView, SwipeDirectionalView.SwipeDirectionalOption, SwipeDecor> {

    @Override
    protected void bindClick(QuestionCardView questionCardView, SwipePlaceHolderView.FrameView frameView) {
    }
    
    @Override
    protected void bindLongClick(QuestionCardView questionCardView, SwipePlaceHolderView.FrameView frameView) {
    }
    
    /**
     * Goes through getResolver(), so it needs a resolver; once unbind has set it to null, this
     * call would dereference null.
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
    
    /**
     * Direction is ignored here and in bindSwipeOutDirectional: the card only learns that a swipe
     * went in or out, not which way.
     */
    @Override
    protected void bindSwipeInDirectional(SwipeDirection direction) {
    }
    
    @Override
    protected void bindSwipeInState() {
        getResolver().onSwipeInState();
    }
    
    @Override
    protected void bindSwipeOut(QuestionCardView questionCardView) {
        questionCardView.onSwipedOut();
    }
    
    @Override
    protected void bindSwipeOutDirectional(SwipeDirection direction) {
    }
    
    @Override
    protected void bindSwipeOutState() {
        getResolver().onSwipeOutState();
    }
    
    @Override
    protected void bindSwipeTouch(float x1, float y1, float x2, float y2) {
    }
    
    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView frameView) {
    }
    
    @Override
    protected void bindSwipingDirection(SwipeDirection direction) {
    }
    
    @Override
    protected void bindViewPosition(QuestionCardView questionCardView, int i) {
    }
    
    /**
     * Each lookup is cast to the widget type the card field expects, so an id bound to another
     * widget type in the layout throws ClassCastException. This must run before resolveView, which
     * writes through these fields.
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
     * Nulls the card's view references and detaches both resolvers only when a resolver is present
     * and isNullable() is true; otherwise the card keeps pointing at the frame's views.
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
    
    public QuestionCardView$DirectionalViewBinder(QuestionCardView questionCardView) {
        super(questionCardView, R.layout.video_eldorado, false);
    }
}
