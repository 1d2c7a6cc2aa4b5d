/*
 * Runs one ten-question swipe quiz round: onCreate builds a fixed pool of questions, shuffles it,
 * keeps the first ten in the questions field and puts a QuestionCardView for each into a swipe
 * stack. The cards receive this activity. Each call to updateProgress advances the on-screen
 * counter and decrements remaining, and the tenth call runs showResults. showResults scores the
 * round, stores it as JSON in shared preferences and shows the result overlay. The results button
 * then opens QuizResultActivity, which reads that stored JSON back.
 */
package com.jalveno.eldorado;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.kochava.base.Tracker;
import com.jalveno.R;
import com.jalveno.cards.QuizAnswer;
import com.jalveno.main.FollowFragment;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.ArrayList;
import java.util.Collections;

public class EldoradoPlayActivity extends AppCompatActivity {

    /**
     * Stack of question cards, set in onCreate; enableSwiping uses it, so enableSwiping is only
     * valid after onCreate.
     */
    SwipePlaceHolderView swipeView;
    /**
     * Holds this activity so the anonymous click listener can build its Intent.
     */
    Context context;
    /**
     * Stays hidden until showResults makes it visible after the last answer.
     */
    ScrollView finalOverlay;
    /**
     * The ten questions of this round, the same objects handed to the cards, so their state when
     * showResults runs is what gets scored and saved.
     */
    ArrayList<QuizAnswer> questions;
    TextView progressText;
    TextView pointsText;
    /**
     * Answers still to come; it starts at questions.size(), which is 10, and reaching 0 triggers
     * showResults.
     */
    int remaining;

    /**
     * Scores 100 points per question whose answer is correct, so 7 correct out of 10 shows "+700".
     * It then serializes the whole question list with Gson into the private "eldo" preferences
     * under "game", which is where QuizResultActivity reads it back.
     */
    private void showResults(){
        // Reports a completed-quiz event to the Kochava tracker before scoring; it has no effect
        // on the points or the saved game.
        Tracker.sendEvent(new Tracker.Event(1)
                .setName("Achievement - daj to jak ktos skonczy quiz"));
        int points = 0;
        for (QuizAnswer a : questions){
            if (a.isAnswerCorrect()) points += 100;
        }
        pointsText.setText("+"+String.valueOf(points));
        String json = new Gson().toJson(questions);

        SharedPreferences prefs = this.getSharedPreferences(
                "eldo", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the saved game is stored before the overlay that leads
        // to the result screen becomes visible.
        prefs.edit().putString("game", json).commit();
        finalOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Expects one call per answered question and shows the count before decrementing. With
     * remaining at 10 the text is "1/10" and remaining becomes 9. On the tenth call it shows
     * "10/10", remaining reaches 0 and showResults runs. The fixed 11 and "/10" rely on the round
     * holding exactly ten questions, which the subList in onCreate guarantees.
     */
    public final void updateProgress(){
        progressText.setText((11-remaining) + "/10");
        remaining--;
        if (remaining==0) showResults();
    }

    /**
     * Makes the swipe view swipe its top card in code, passing true as the direction flag to
     * doSwipe.
     */
    public final void enableSwiping(){
        swipeView.doSwipe(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eldorado_play);
        progressText = findViewById(R.id.questions_progress_eldorado);
        pointsText = findViewById(R.id.points_earned);
        finalOverlay = findViewById(R.id.final_overlay);
        // Kept so the button's anonymous listener, where this means the listener, can still pass
        // the activity to the Intent.
        context = this;
        questions = new ArrayList<>();

        
        // Question pool. Each entry's first argument is a web address, a drawable resource id
        // written as a string, or null, followed by the question text and a boolean. The pool must
        // hold at least ten entries, or subList(0,10) below throws IndexOutOfBoundsException.
        ArrayList<QuizAnswer> questions1 = new ArrayList<>();


        questions1.add(new QuizAnswer("https://upload.wikimedia.org/wikipedia/commons/8/8c/Cristiano_Ronaldo_2018.jpg", "Is Cristiano Ronaldo the most popular celebrity on Instagram?",true));
        // String.valueOf turns the drawable id into decimal text, so web addresses and local
        // images share the same String argument.
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.ariana), "Is Ariana Grande more popular than Selena Gomez?",true));
        questions1.add(new QuizAnswer("https://i1.wp.com/metro.co.uk/wp-content/uploads/2017/05/miley.jpg?quality=90&strip=all&zoom=1&resize=644%2C354&ssl=1", "Is Miley Cyrus in Top10 of Instagram accounts?",false));
        questions1.add(new QuizAnswer("https://ocs-pl.oktawave.com/v1/AUTH_2887234e-384a-4873-8bc5-405211db13a2/splay/2018/04/dwayne-johnson-1180x736.jpg", "Is The Rock the most popular actor on Instagram?",true));
        // Entries with null as the first argument carry no address or drawable id.
        questions1.add(new QuizAnswer(null, "Is Kim Kardashian most popular Reality TV star on instagram?",true));


        questions1.add(new QuizAnswer(null, "Is GUCCI more popular than Chanel on instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.wiz_khalifa), "Is Wiz Khalifa more popular than Snoop Dogg on instagram?",true));
        questions1.add(new QuizAnswer("https://www.kuchniaplus.pl/assets/thumbnails/b8/b89773944ca5b6bb009608538608fa5e.jpg", "Is Gordon Ramsey the most popular chef on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.nba), "Is NBA more popular than UEFA on Instagram?",false));
        questions1.add(new QuizAnswer("https://sciencesprings.files.wordpress.com/2015/01/national-geographic.jpg?w=632", "Is NatGeo the most popular popsci page on Instagram?",true));
        questions1.add(new QuizAnswer("https://www.abc.net.au/news/image/10714652-3x2-700x467.jpg", "Is this the most popular photo on Instagram?",true));
        questions1.add(new QuizAnswer("https://upload.wikimedia.org/wikipedia/commons/d/d8/CSKA-RM18_%2811%29.jpg", "Is Karim Benzema more popular than his football team on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.comic7), "Is DC more popular than Marvel on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Nike more popular than Adidas on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Bentley more popular than BMW on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.emma), "Is Emma Watson more popular than Daniel Radcliffe on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Johny Deep more popular than Orlando Bloom on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.comic5), "Is Lobo more popular than Punisher on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Katy Perry more popular than 50Cent on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Real Madrid more popular than FC Barcelona on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.pope), "Is Pope more popular than Miley Cyrus on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.messi), "Is US President more popular than Lionel Messi on Instagram?",false));
        questions1.add(new QuizAnswer("https://cdn2.downdetector.com/static/uploads/logo/wikipedia-logo_1.png", "Does Wikipedia have more than 200k followers on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.method_man), "Is Method Man more popular than RZA on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.nineGAG), "Is 9gag more popular than Youtube on instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Facebook more popular on Instagram than Instagram on Facebook?",false));
        questions1.add(new QuizAnswer(null, "Is Instagram more popular on Twitter than Twitter on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.david), "Is David Beckham at least twice as popular as his wife on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Robert Downey Jr more popular than Samuel L Jackson on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Laurence Fishburne more popular than Samuel L Jackson on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.matrix), "Is Keanu Reeves more popular than Carrie-Anne Moss?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.keanu), "Is Halle Berry more popular than Keanu Reeves on Instagram?",false));
        questions1.add(new QuizAnswer("https://s.yimg.com/ny/api/res/1.2/0xOHRlVvJN3zyqOEyVKIbw--~A/YXBwaWQ9aGlnaGxhbmRlcjtzbT0xO3c9ODAw/http://media.zenfs.com/en-GB/homerun/omnisport.uk/1f2ab8463be2c0bff843614545018845", "Does Angel Di Maria have at least 1/10 of Lionel Messi followers amount on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Star Wars more popular than Pirates of the Caribbean on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is DELL more popular than Lenovo on instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Lord of the Ring more popular than Game of Thrones on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.emilia), "Is Emilia Clarke more popular than Kit Harington on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.lord_of_the_ring), "Is Hugo Weaving more popular than Ian McKellen on Instagram ?",false));
        questions1.add(new QuizAnswer(null, "Is Jennifer Lopes more popular than Miley Cyrus on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Beyonce more popular than Taylor Swift on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Justin Timberlake more popular than Demi Lovato on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Justin Bieber more popular than Rihanna on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.shakira), "Is Shakira more popular than Beyonce on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Drake more popular than Katy Perry on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Nicki Minaj more popular than Chris Brown on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Maluma more popular than Shawn Mendes on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Kendal Jenner more popular than Gigi Hadid?",true));
        questions1.add(new QuizAnswer(null, "Is Victoria’s Secret the most popular brand on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Neymar more popular than Ronaldinho on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Kevin Hart more popular than Elen DeGeneres on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is LeBron James the most popular NBA player on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Gareth Bale more popular than James Rodriguez on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Vin Diesel more popular than Robert Downey JR?",true));
        questions1.add(new QuizAnswer(null, "Is Playstation more popular than xBox on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Liverpool FC more popular than Chelsea FC on Instagram?",true));
        questions1.add(new QuizAnswer(null, "Is Ford Mustang the most popular car on Instagram?",true));
        questions1.add(new QuizAnswer("https://apollo-ireland.akamaized.net/v1/files/eyJmbiI6Ijd4bDZnZDVmajg0bDEtT1RPTU9UT1BMIiwidyI6W3siZm4iOiJ3ZzRnbnFwNnkxZi1PVE9NT1RPUEwiLCJzIjoiMTYiLCJwIjoiMTAsLTEwIiwiYSI6IjAifV19.XiRZL315VlD6JDGjBzaM8OVDdxmFFXCQp1I0TzfFfMg/image;s=1080x720;cars_;/920046887_;slot=1;filename=eyJmbiI6Ijd4bDZnZDVmajg0bDEtT1RPTU9UT1BMIiwidyI6W3siZm4iOiJ3ZzRnbnFwNnkxZi1PVE9NT1RPUEwiLCJzIjoiMTYiLCJwIjoiMTAsLTEwIiwiYSI6IjAifV19.XiRZL315VlD6JDGjBzaM8OVDdxmFFXCQp1I0TzfFfMg_rev001.jpg", "Is Bentley Continental the most popular car on Instagram?",false));
        questions1.add(new QuizAnswer("https://upload.wikimedia.org/wikipedia/commons/thumb/9/94/Old_Nike_logo.jpg/220px-Old_Nike_logo.jpg", "Is Nike the most popular brand on Instagram?",true));
        questions1.add(new QuizAnswer("https://upload.wikimedia.org/wikipedia/commons/thumb/9/97/9GAG_new_logo.svg/140px-9GAG_new_logo.svg.png", "Is 9gag the most popular social service on Instagram?",false));
        questions1.add(new QuizAnswer("https://ocs-pl.oktawave.com/v1/AUTH_2887234e-384a-4873-8bc5-405211db13a2/splay/2018/04/dwayne-johnson-1180x736.jpg", "Is The Rock the most popular person on Instagram?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.marvel), "Is Marvel in the Top100 of Instagram accounts?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.playstation), "Is PlayStation in the Top100 of Instagram accounts?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.disney), "Is Disney in the Top100 of Instagram accounts?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.skrillex), "Is Skrillex in the Top200 of Instagram accounts?",false));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.harry_kane), "Does Harry Kane have more than 5m followers on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.porsche), "Does Porsche have more than 15m followers on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.fortnite_logo), "Is Fortnite most popular game on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.nfl), "Does NFL have more than 10m followers on Instagram?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.golden), "Does Golden State Warriors have more than 10m followers?",true));
        questions1.add(new QuizAnswer(String.valueOf(R.drawable.comic), "Is Stan Lee more popular on Instagram than Avengers: Endgame?",false));



        questions1.add(new QuizAnswer(null, "Is Porsche the most popular car brand on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Does John Cena have more than 10m followers on instagram?",true));
        questions1.add(new QuizAnswer(null, "Does Tutorials Inspirations have more than 5m followers?",true));
        questions1.add(new QuizAnswer(null, "Is LA Lakers most popular NBA team on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Does Skrillex have more than 10m followers on Instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Gucci more popular on Instagram than Zara?",true));
        questions1.add(new QuizAnswer(null, "Is Dan Blitzerian in the Top50 of instagram accounts?",false));
        questions1.add(new QuizAnswer(null, "Is Dolce&Gabbana the most popular fashion brand on instagram?",false));
        questions1.add(new QuizAnswer(null, "Is Calvin Klein most popular menswear brand on instagram?",false));
        questions1.add(new QuizAnswer(null, "Does Paris Hilton have more than 10m followers on Instagram?",true));


        // pick 10 random questions for this round
        Collections.shuffle(questions1);

        // subList returns a view on the shuffled pool; copying it into a new ArrayList gives
        // questions its own list. Taking indices 0 to 9 after the shuffle picks ten different
        // entries at random.
        questions = new ArrayList<>(questions1.subList(0,10));


        // Always 10 here, the starting value that updateProgress counts down from.
        remaining = questions.size();
        swipeView = (SwipePlaceHolderView)findViewById(R.id.swipeViewEldo);

        // Converts 100 dp to pixels for the current density; this height is taken off the screen
        // before the card height is computed.
        float topPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                getResources().getDisplayMetrics());
        // Worked example: on a 1080x1920 screen at density 3.0, topPadding is 300 px. Each card is
        // then 1080*0.9 = 972 px wide and (1920-300)*0.9 = 1458 px tall.
        Point screenSize = FollowFragment.getScreenSize(this.getWindowManager());

        // At most three cards are shown stacked at once; the others wait behind them in the stack.
        swipeView.getBuilder()
                .setDisplayViewCount(3)
                .setSwipeDecor(new com.mindorks.placeholderview.SwipeDecor()
                        .setViewWidth((int) (screenSize.x*0.9f)).setViewHeight((int) ((screenSize.y - topPadding) * 0.9f)).b()
                        .t().g()
                );


        // Cards are added in list order, so the stack plays the round in its shuffled order. Each
        // card gets its question, the stack and this activity.
        for (QuizAnswer i : questions)
            swipeView.addView(new QuestionCardView(i, swipeView, this));

        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disables the tapped view right away and re-enables it after 3000 ms, so a quick
                // second tap cannot start the result screen twice.
                v.setEnabled(false);

                // A Handler built with no arguments uses the current thread's looper, here the
                // main thread, so run executes on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 3000);

                // Mode "all" makes QuizResultActivity list every saved question. finish() removes
                // this round from the back stack, so pressing back does not return to the finished
                // quiz.
                Intent intent = new Intent(context, QuizResultActivity.class);
                intent.putExtra("mode", "all");
                startActivity(intent);
                finish();
            }
        });



    }
}
