/*
 * Binds a QuestionCardView to the video_eldorado layout as a plain list item. bindViews looks up
 * the image, the two buttons, the question text and the progress bar and stores them on the card;
 * resolveView has the card fill them, and unbind clears them again. The click, long-click and
 * position hooks are empty, so all interaction is wired by the card itself in onResolved.
 */
package com.jalveno.eldorado;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalveno.R;
import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

@Keep
public class QuestionCardView$ViewBinder extends ViewBinder<QuestionCardView, View> {

    @Override
    protected void bindClick(QuestionCardView questionCardView, View view) {
    }
    
    @Override
    protected void bindLongClick(QuestionCardView questionCardView, View view) {
    }
    
    @Override
    protected void bindViewPosition(QuestionCardView questionCardView, int i) {
    }
    
    @Override
    protected void bindViews(QuestionCardView questionCardView, View view) {
        questionCardView.imageView = (ImageView) view.findViewById(R.id.eldovideo_image);
        questionCardView.eldovideo_btn_left = (ImageView) view.findViewById(R.id.eldovideo_btn_left);
        questionCardView.eldovideo_btn_right = (ImageView) view.findViewById(R.id.eldovideo_btn_right);
        questionCardView.questionText = (TextView) view.findViewById(R.id.eldovideo_question_text);
        questionCardView.progressBar = (RoundedHorizontalProgressBar) view.findViewById(R.id.progress_eldorado);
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
     * Clears only when a resolver exists and isNullable() is true, then detaches the resolver and
     * the animation resolver so this binder no longer references the card.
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
    
    public QuestionCardView$ViewBinder(QuestionCardView questionCardView) {
        super(questionCardView, R.layout.video_eldorado, false);
    }
}
