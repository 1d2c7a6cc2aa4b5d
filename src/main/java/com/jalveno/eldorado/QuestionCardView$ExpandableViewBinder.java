/*
 * Binds a QuestionCardView to the video_eldorado layout as an expandable item. It fills the same
 * five view fields as the other binders and asks the card to resolve. Its expand, collapse, click
 * and position hooks do nothing, and unbind leaves the view fields and resolver in place. Its only
 * behaviour of its own is a click listener that toggles the expanded state.
 */
package com.jalveno.eldorado;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalveno.R;
import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

@Keep
public class QuestionCardView$ExpandableViewBinder extends ExpandableViewBinder<QuestionCardView, View> {

    @Override
    @Deprecated
    protected void bindAnimation(int i, int j, View view) {
    }
    
    @Override
    protected void bindChildPosition(int i) {
    }
    
    @Override
    protected void bindClick(QuestionCardView questionCardView, View view) {
    }
    
    @Override
    protected void bindCollapse(QuestionCardView questionCardView) {
    }
    
    @Override
    protected void bindExpand(QuestionCardView questionCardView) {
    }
    
    @Override
    protected void bindLongClick(QuestionCardView questionCardView, View view) {
    }
    
    @Override
    protected void bindParentPosition(int i) {
    }
    
    /**
     * The listener checks isExpanded() at click time, so each click flips the state: an expanded
     * item collapses and a collapsed one expands. bindExpand and bindCollapse are empty, so the
     * card is not told of either change.
     */
    @Override
    protected void bindToggle(QuestionCardView questionCardView, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (QuestionCardView$ExpandableViewBinder.this.isExpanded()) {
                    QuestionCardView$ExpandableViewBinder.this.collapse();
                } else {
                    QuestionCardView$ExpandableViewBinder.this.expand();
                }
            }
        });
    }
    
    @Override
    protected void bindViewPosition(QuestionCardView questionCardView, int i) {
    }
    
    /**
     * Same lookups as the swipe binders; a cast fails with ClassCastException if an id names a
     * different widget type.
     */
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
     * Nothing is cleared here, so the card keeps its view references after unbinding, unlike with
     * the other binders.
     */
    @Override
    @Deprecated
    protected void unbind() {
    }
    
    public QuestionCardView$ExpandableViewBinder(QuestionCardView questionCardView) {
        super(questionCardView, R.layout.video_eldorado, false, false, false);
    }
}
