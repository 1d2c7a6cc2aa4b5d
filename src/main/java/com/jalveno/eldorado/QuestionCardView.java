/*
 * Models one quiz question shown as a timed card. After a binder fills the view fields, onResolved
 * shows the question text and image and wires the two buttons to programmatic swipes. onSwipeHead
 * starts an 8000 ms timer that marks the time as up and calls back into the activity. A swipe in
 * or out records true or false, unless time is up; resolve then cancels the timer, forces a wrong
 * answer if time ran out, and asks the activity to update progress.
 */
package com.jalveno.eldorado;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalveno.R;
import com.jalveno.cards.QuizAnswer;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.squareup.picasso.Picasso;


@Layout(R.layout.video_eldorado)
public class QuestionCardView {
    public ImageView eldovideo_btn_left;
    public ImageView eldovideo_btn_right;
    private boolean timeIsUp = false;
    private Handler handler;
    private final QuestionCardView self;
    private final SwipePlaceHolderView mSwipeView;
    private QuizAnswer question;
    public ImageView imageView;
    public TextView questionText;
    public RoundedHorizontalProgressBar progressBar;
    private EldoradoPlayActivity context;

    public QuestionCardView(QuizAnswer question, SwipePlaceHolderView mSwipeView, EldoradoPlayActivity context) {
        this.context = context;
        this.question = question;
        this.mSwipeView = mSwipeView;
        this.self = this;
    }

    /**
     * handler is created only in onSwipeHead, so onSwipeHead must have run first. When time is up,
     * the selected answer becomes the opposite of the correct one; for example, a correct answer
     * of true gives a selected answer of false.
     */
    private void resolve() {
        handler.removeCallbacksAndMessages(null);

        if(context != null) {
            if(self.timeIsUp) {
                question.setSelectedAnswer(!question.getCorrectAnswer());
            } else {
                question.getSelectedAnswer().equals(question.getCorrectAnswer());
            }
            context.updateProgress();
        }
    }

    @SuppressLint("JavascriptInterface")
    public void onResolved(){
        questionText.setText(question.getQuestionText());
        if(question.getUrl() != null) {
            // The url may also hold a drawable resource id
            try {
                // A numeric string such as "42" loads as a resource id; any other string throws
                // NumberFormatException and is loaded as a path instead.
                int resId = Integer.valueOf(question.getUrl());
                Picasso.get().load(resId).into(imageView);
            } catch(NumberFormatException e) {
                Picasso.get().load(question.getUrl()).into(imageView);
            }
        }
        eldovideo_btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mSwipeView.doSwipe(false);
            }
        });
        eldovideo_btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mSwipeView.doSwipe(true);
            }
        });
    }

    public void onSwipeCancelState(){
    }

    /**
     * Each call replaces handler, so resolve can cancel only the latest timer. The no-argument
     * Handler binds to the calling thread's Looper, and timeIsUp, once set by the timer, is never
     * reset.
     */
    public void onSwipeHead(){

        mSwipeView.unlockViews();
        progressBar.a();

        // Time limit for answering the card
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                QuestionCardView.this.self.timeIsUp = true;
                context.enableSwiping();
            }
        }, 8000);
    }

    public void onSwipeIn(){
        if(!timeIsUp) {
            question.setSelectedAnswer(true);
        }
        resolve();
    }

    public void onSwipeInState(){
    }

    public void onSwipeOutState(){
    }

    public void onSwipedOut(){
        if(!timeIsUp) {
            question.setSelectedAnswer(false);
        }
        resolve();
    }
}
