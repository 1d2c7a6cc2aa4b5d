/*
 * Shows the answers of the last saved quiz round as a vertical list of cards. onCreate reads the
 * Gson JSON that EldoradoPlayActivity stored under "game" in the "eldo" preferences. It keeps all,
 * only wrong, or only right answers depending on the "mode" extra. It then wraps each kept
 * QuizAnswer in an EldoradoResultCard inside its own SwipePlaceHolderView.
 */
package com.jalveno.eldorado;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalveno.R;
import com.jalveno.cards.QuizAnswer;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.ArrayList;

public class QuizResultActivity extends AppCompatActivity {


    ArrayList<QuizAnswer> filteredQuestions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizz_result);

        filteredQuestions = new ArrayList<>();

        // The mode extra must be present, because a switch on a null String throws
        // NullPointerException. Any value other than the three cases leaves the list empty, so no
        // cards appear.
        String mode = getIntent().getStringExtra("mode");

        SharedPreferences prefs = this.getSharedPreferences(
                "eldo", Context.MODE_PRIVATE);
        // Needs a game saved earlier; if none is stored, json is null and Gson returns null for
        // the list.
        String json = prefs.getString("game", null);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // QuizAnswer objects instead of generic maps.
        java.lang.reflect.Type listType = new TypeToken<ArrayList<QuizAnswer>>(){}.getType();

        ArrayList<QuizAnswer> questions = (new Gson()).fromJson(json, listType);


        switch (mode){
            case "all":
                filteredQuestions.addAll(questions);
                break;
            case "negative":
                for (QuizAnswer a : questions){
                    // An answer counts as wrong when the selected and correct answers are not
                    // equal by equals. getSelectedAnswer must not return null here, and the same
                    // holds for the positive case.
                    if(!a.getSelectedAnswer().equals(a.getCorrectAnswer())){
                        filteredQuestions.add(a);
                    }
                }
                break;
            case "positive":
                for (QuizAnswer a : questions){
                    if(a.getSelectedAnswer().equals(a.getCorrectAnswer())){
                        filteredQuestions.add(a);
                    }
                }
                break;

        }

        LinearLayout container = (LinearLayout) findViewById(R.id.eldo_container);
        for (QuizAnswer i : filteredQuestions){
            // Each card gets its own SwipePlaceHolderView, locked and disabled, so the cards are
            // only displayed and cannot be swiped away.
            SwipePlaceHolderView swipeView = new SwipePlaceHolderView(this);
            swipeView.lockViews();
            swipeView.setEnabled(false);
            swipeView.addView(new EldoradoResultCard(i, swipeView, null));
            container.addView(swipeView);
        }
    }
}
