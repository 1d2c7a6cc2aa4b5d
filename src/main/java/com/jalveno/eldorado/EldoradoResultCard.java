/*
 * Backs one swipeable quiz card built from a `QuizAnswer`. Its three view fields are filled by the
 * binders. `onResolved` shows the question text and an optional image, plus a checked or unchecked
 * overlay taken from `isAnswerCorrect`. A swipe in or out stores true or false as the selected
 * answer, then reports to the play activity through `updateProgress`. When the card reaches the
 * head of the stack, the swipe view is unlocked.
 */
package com.jalveno.eldorado;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalveno.cards.QuizAnswer;
import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.squareup.picasso.Picasso;

@Layout(R.layout.video_eldorado_result)
public class EldoradoResultCard {

    private QuizAnswer question;
    private final SwipePlaceHolderView mSwipeView;
    private EldoradoPlayActivity context;

    public ImageView imageView;

    public ImageView ivOverlay;

    public TextView questionText;

    public EldoradoResultCard(QuizAnswer question, SwipePlaceHolderView mSwipeView, EldoradoPlayActivity context) {
        this.context = context;
        this.question = question;
        this.mSwipeView = mSwipeView;
    }

    private void resolve() {
        // Without a play activity the selection is still stored, but no progress update is sent.
        if (context != null) {
            if (question.getSelectedAnswer().equals(question.getCorrectAnswer())) {
            }
            context.updateProgress();
        }
    }

    @SuppressLint("JavascriptInterface")
    public void onResolved(){

        questionText.setText(question.getQuestionText());

        // With a null url the image view is left as it was.
        if (question.getUrl() != null) {
            // The url holds either a drawable resource id or a remote address
            try {
                // A value such as "123" parses and is loaded as resource id 123; a value that
                // fails to parse is loaded as an address in the catch branch.
                int id = Integer.valueOf(question.getUrl());
                Picasso.get().load(id).into(imageView);
            } catch (NumberFormatException e) {
                Picasso.get().load(question.getUrl()).into(imageView);
            }
        }

        if(question.isAnswerCorrect()){
            ivOverlay.setImageResource(R.drawable.checked);
        } else {
            ivOverlay.setImageResource(R.drawable.unchecked);
        }
    }

    public void onSwipedOut(){
        question.setSelectedAnswer(false);
        resolve();
    }

    public void onSwipeCancelState(){
    }

    public void onSwipeIn(){
        question.setSelectedAnswer(true);
        resolve();
    }

    public void onSwipeInState(){
    }

    public void onSwipeOutState(){
    }

    public void onSwipeHead(){
        // Lets the swipe view accept gestures again once this card is on top.
        mSwipeView.unlockViews();
    }
}
