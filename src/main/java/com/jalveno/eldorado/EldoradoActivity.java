/*
 * Shows the entry screen of the Eldorado quiz and sends the user on from it. The start button
 * clears the stored game state and opens the play screen. The correct and wrong buttons open the
 * result screen in a "positive" or "negative" mode. Both result buttons first need a question
 * list, saved as JSON under the "game" key of the "eldo" preferences and parsed into `questions`.
 * Each button disables itself for three seconds after a tap. `onResume` parses the list again and
 * shows the two result buttons once it exists.
 */
package com.jalveno.eldorado;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalveno.R;
import com.jalveno.cards.QuizAnswer;

import java.util.ArrayList;

public class EldoradoActivity extends AppCompatActivity {

    /**
     * Null until a question list has been saved under "game", and the result buttons use that null
     * as their "quiz not done" check.
     */
    ArrayList<QuizAnswer> questions;
    EldoradoActivity activity;
    SharedPreferences preferences;

    Button wrongButton;
    Button correctButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eldorado);

        // Kept so the anonymous listeners below can pass the activity as a Context, since `this`
        // inside them is the listener.
        activity = this;
        preferences = getSharedPreferences("eldo", Context.MODE_PRIVATE);

        Button startButton = (Button) findViewById(R.id.eldo_start);
        correctButton = (Button) findViewById(R.id.eldo_correct);
        wrongButton = (Button) findViewById(R.id.eldo_wrong);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Re-enabled by the posted Runnable after 3000 ms, so repeated taps in that window
                // cannot start the play screen twice.
                view.setEnabled(false);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        view.setEnabled(true);
                    }
                }, 3000);

                // Resets the stored game_state to an empty string before the play screen is
                // launched.
                preferences.edit().putString("game_state", "").apply();

                Intent i = new Intent(activity, EldoradoPlayActivity.class);
                startActivity(i);
            }
        });

        // Missing key yields null, and Gson returns null for null input, so `questions` stays null
        // until a list has been saved.
        String json = getSharedPreferences("eldo", Context.MODE_PRIVATE).getString("game", null);

        questions = new Gson().fromJson(json, new TypeToken<ArrayList<QuizAnswer>>() {}.getType());

        correctButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                view.setEnabled(false);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        view.setEnabled(true);
                    }
                }, 3000);

                // Only a parsed, non-null list lets the user through; an empty but present list
                // still passes.
                if (questions == null) {
                    Toast.makeText(activity, "You need to complete the quizz first!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(activity,  QuizResultActivity.class);
                    // The result screen receives the mode as a string extra, "positive" here and
                    // "negative" from the wrong button.
                    i.putExtra("mode", "positive");
                    startActivity(i);
                }
            }
        });

        wrongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                view.setEnabled(false);
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        view.setEnabled(true);
                    }
                }, 3000);

                if (questions == null) {
                    Toast.makeText(activity, "You need to complete the quizz first!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(activity,  QuizResultActivity.class);
                    i.putExtra("mode", "negative");
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume, so a list saved while another screen was in front is picked
        // up without recreating the activity.
        String json = getSharedPreferences("eldo", Context.MODE_PRIVATE).getString("game", null);

        questions = new Gson().fromJson(json, new TypeToken<ArrayList<QuizAnswer>>() {}.getType());

        // No branch here hides the buttons again, so once shown they stay visible for the life of
        // this instance.
        if (questions != null) {
            correctButton.setVisibility(View.VISIBLE);
            wrongButton.setVisibility(View.VISIBLE);
        }
    }
}
