/*
 * Plays the quiz screens: the start screen, the play screen's swipe deck of ten true/false cards,
 * and the result screen. Answers are given by clicking the buttons on the top card. When a round
 * ends, the play screen saves it as JSON under "game" in the "eldo" preferences, which savedRound
 * reads back with Gson. The result screen is opened with the intent the play screen starts, with
 * its mode extra changed to filter the answers.
 */
package com.jalveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalveno.cards.QuizAnswer;
import com.jalveno.eldorado.EldoradoActivity;
import com.jalveno.eldorado.EldoradoPlayActivity;
import com.jalveno.eldorado.QuizResultActivity;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class QuizTest extends HostTest {

    /**
     * Gson deserialises the saved list of answers, and the result is null when no round was saved.
     */
    private static List<QuizAnswer> savedRound() {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("eldo", 0).getString("game", null);
        return new Gson().fromJson(json, new TypeToken<ArrayList<QuizAnswer>>() {}.getType());
    }

    @Test
    public void resultsNeedACompletedQuiz() {
        EldoradoActivity start = Robolectric.buildActivity(EldoradoActivity.class).setup().get();
        // Without a completed round, the results button only shows a toast, while the start button
        // opens the play screen.
        start.findViewById(R.id.eldo_correct).performClick();
        assertEquals("You need to complete the quizz first!", toast());
        start.findViewById(R.id.eldo_start).performClick();
        assertEquals(EldoradoPlayActivity.class.getName(), started(start).getComponent().getClassName());
    }

    @Test
    public void tenSwipedAnswersAreScoredSavedAndFiltered() {
        EldoradoPlayActivity play = Robolectric.buildActivity(EldoradoPlayActivity.class).setup().get();
        SwipePlaceHolderView deck = play.findViewById(R.id.swipeViewEldo);
        for (int i = 0; i < 10; i++) {
            // Even cards get the right button and odd cards the left, so the saved selections
            // alternate true, false, … from index 0.
            topCard(deck).findViewById(i % 2 == 0 ? R.id.eldovideo_btn_right : R.id.eldovideo_btn_left).performClick();
        }
        assertEquals(View.VISIBLE, play.findViewById(R.id.final_overlay).getVisibility());
        List<QuizAnswer> round = savedRound();
        int correct = 0;
        for (int i = 0; i < 10; i++) {
            assertEquals(i % 2 == 0, round.get(i).getSelectedAnswer());
            correct += round.get(i).isAnswerCorrect() ? 1 : 0;
        }
        // Each correct answer is worth 100 points, so 6 correct answers would read "+600".
        assertEquals("+" + correct * 100, ((TextView) play.findViewById(R.id.points_earned)).getText().toString());

        play.findViewById(R.id.button).performClick();
        Intent all = started(play);
        assertEquals("all", all.getStringExtra("mode"));
        // "all" lists all ten answers, "positive" only the correct ones and "negative" the rest,
        // so the two filtered counts add up to 10.
        assertEquals(10, results(all).getChildCount());
        Intent positive = new Intent(all).putExtra("mode", "positive");
        Intent negative = new Intent(all).putExtra("mode", "negative");
        assertEquals(correct, results(positive).getChildCount());
        assertEquals(10 - correct, results(negative).getChildCount());
    }

    @SuppressWarnings("unchecked")
    private static List<QuizAnswer> round(EldoradoPlayActivity play) throws Exception {
        // Reflection reads the play screen's private question list, since a card's correct answer
        // is not shown on screen.
        Field questions = EldoradoPlayActivity.class.getDeclaredField("questions");
        questions.setAccessible(true);
        return (List<QuizAnswer>) questions.get(play);
    }

    @Test
    public void anUnansweredCardTimesOutAsWrongAndKeepsItsAnswer() throws Exception {
        EldoradoPlayActivity play = Robolectric.buildActivity(EldoradoPlayActivity.class).setup().get();
        boolean answer = round(play).get(0).getCorrectAnswer();
        SwipePlaceHolderView deck = play.findViewById(R.id.swipeViewEldo);
        View first = topCard(deck);
        // No button is pressed here: await advances the main looper 250 ms at a time until the
        // card's timer replaces the top card, after which the progress reads 1/10.
        assertTrue(await(() -> topCard(deck) != first));
        assertEquals("1/10", ((TextView) play.findViewById(R.id.questions_progress_eldorado)).getText().toString());
        for (int i = 0; i < 9; i++) {
            topCard(deck).findViewById(R.id.eldovideo_btn_right).performClick();
        }
        // Nine more clicks end the round; the timed-out first card is saved as wrong but still
        // holds its original correct answer.
        assertFalse(savedRound().get(0).isAnswerCorrect());
        assertEquals(answer, savedRound().get(0).getCorrectAnswer());
    }

    @Test
    public void noQuestionGivesItsAnswerAway() throws Exception {
        for (int i = 0; i < 15; i++) {
            // create alone is enough to fill the question list, and fifteen fresh rounds are
            // checked.
            for (QuizAnswer question : round(Robolectric.buildActivity(EldoradoPlayActivity.class).create().get())) {
                // No question text may end in a space followed by "true" or "false"; the failing
                // text is used as the assertion message.
                assertFalse(question.getQuestionText(), question.getQuestionText().matches(".* (true|false)"));
            }
        }
    }

    private static LinearLayout results(Intent intent) {
        QuizResultActivity results = Robolectric.buildActivity(QuizResultActivity.class, intent).setup().get();
        return results.findViewById(R.id.eldo_container);
    }
}
