/*
 * Shows feed items as swipeable VideoCard views in a SwipePlaceHolderView and blocks swipes with a
 * touch-swallowing overlay between answers. init stores the Context and starts a login with this
 * fragment as the callback target. onResult then reads timing settings from SharedPreferences and
 * requests a feed, and deliverCards rebuilds the card stack from it. requestCard marks a card as
 * seen, and submitResult raises the score, raises the overlay and starts a three-second timer that
 * lowers it again. submitResult also requests a new feed when pendingCount reaches zero. seenIds,
 * pendingCount and feedActive are the state these callbacks share, and every method that uses
 * context needs init to have run first.
 */
package com.jalveno.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalveno.A.MA;
import com.jalveno.video.helpers.VideoCard;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.cards.AnswerListener;
import com.jalveno.cards.CPL;
import com.jalveno.cards.FeedItem;
import com.jalveno.cards.QuizApiConsumable;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;

public final class FollowFragment extends androidx.fragment.app.Fragment implements QuizApiConsumable, AnswerListener {
    public SwipePlaceHolderView swipeView;
    CountDownTimer timer;
    /**
     * Starts at the same 12321 that onResult writes into the token label, and grows by 10 on each
     * submitResult.
     */
    int score = 12321;
    private String targetId;
    /**
     * True after each feed load until the first requestCard, which clears it and lowers the
     * overlay at once so the first card can be used without a wait.
     */
    Boolean feedActive = true;
    private int currentId;

    private Integer interstitialRate;
    /**
     * Maps every delivered item id to whether requestCard has marked it seen. It stays null until
     * the first non-empty deliverCards, and requestCard needs it to be non-null by then.
     */
    HashMap<String, Boolean> seenIds = null;
    /**
     * Holds this fragment so the anonymous click listener can pass it to ApiClient.
     */
    FollowFragment self;


    /**
     * Reads pixel size from DisplayMetrics on API levels above JELLY_BEAN. On older levels, or if
     * reading the display throws, it returns (0, 0), which makes the card width computed in
     * onCreateView 0 and the card height negative.
     */
    private static Point getScreenSize(WindowManager wm) {
        Point windowSize;

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);

                windowSize = new Point(dm.widthPixels, dm.heightPixels);
            } else {
                windowSize = new Point(0, 0);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
            windowSize = new Point(0, 0);
        }

        return windowSize;
    }

    Button actionButton;
    FrameLayout overlayBlocker;
    TextView nameView;
    TextView tokenCountView;
    Context context;
    /**
     * Minimum milliseconds after an answer before a seen card lifts the overlay. It is 500 until
     * onResult replaces it from preferences, where the default is "2000".
     */
    Integer delayMillis = 500;
    private Integer counter = 0;
    private void incrementCounter() {
        counter += 1;
    }

    ArrayList<FeedItem> feedItems;

    /**
     * Counts the cards still on the stack, excluding "webview" items. Each delivery adds one per
     * card and each submitResult subtracts one. Reaching zero triggers a refetch; if it was
     * already zero, it goes negative and no refetch happens there.
     */
    Integer pendingCount = 0;

    ConstraintLayout likeContainer;
    ImageView tokensIcon;
    View rootView;
    ConstraintLayout noFeedContainer;
    private RotateAnimation spinAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_follow2, container, false);

        swipeView = (SwipePlaceHolderView) v.findViewById(R.id.swipeView);
        overlayBlocker = (FrameLayout) v.findViewById(R.id.overlayBlocker);
        likeContainer = v.findViewById(R.id.likeContainerFollow);
        noFeedContainer = v.findViewById(R.id.nofecolo);
        nameView = v.findViewById(R.id.tvunfo);
        tokenCountView = v.findViewById(R.id.tvutflu);
        actionButton = v.findViewById(R.id.milfo);
        TextView textView3 =  v.findViewById(R.id.tvfoku);
        textView3.setText(CPL.NativeCalls.x83());

        Point windowSize = getScreenSize(getActivity().getWindowManager());

        float heightPerc = 0.9f;
        float widthPerc = 0.9f;

        // 100 dp reserved at the bottom, converted to pixels for the current density. At density
        // 2.75 this is 275 px.
        float convertedBottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());



        // Cards take 90% of the width and 90% of the height left after the margin. On a 1080x2340
        // screen with a 275 px margin, that is 972 by (2340-275)*0.9 = 1858 px after truncation.
        Point mSwipeDecViewSize = new Point((int) (windowSize.x * widthPerc), (int)((windowSize.y - convertedBottomMargin) * heightPerc));



        com.mindorks.placeholderview.SwipeDecor swipeDecor = new com.mindorks.placeholderview.SwipeDecor()
                .setViewWidth(mSwipeDecViewSize.x)
                .setViewHeight(mSwipeDecViewSize.y)
                .b()
                .t()
                .g();


        // Only three cards of the stack are laid out at a time.
        swipeView.getBuilder().setDisplayViewCount(3).setSwipeDecor(swipeDecor);




        return v;
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        rootView = v;
        self = this;
        // A single 300 ms turn of the token icon around its centre, played once per startSpin
        // call.
        spinAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(0);
        spinAnimation.setDuration(300);

        AnalyticsTracker.trackEvent(context, "widok" , "widok follow DEMO");

        // Returning true consumes every touch, so while the overlay is visible the cards beneath
        // cannot be swiped.
        overlayBlocker.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                }
        );
        actionButton.setOnClickListener(actionClickListener);
        tokensIcon = rootView.findViewById(R.id.tokens_icon);
        // rotate
        startSpin();
    }

    /**
     * Called with a success flag. On success it loads the interstitial rate and delay from the
     * preferences file named by CPL.NativeCalls.x1() and fixes the target id to "-2". It shows the
     * fixed demo name and token count, then requests a feed with the overlay raised.
     */
    @Override
    public void onResult(Boolean success) {

        if (success) {

            SharedPreferences prefs = context.getSharedPreferences(
                    CPL.NativeCalls.x1(), Context.MODE_PRIVATE);

            interstitialRate = prefs.getInt("intersitial_rate", 900);
            targetId = "-2";


            currentId = 12321;
            // Integer.valueOf throws NumberFormatException if the stored string is not a whole
            // number.
            delayMillis = Integer.valueOf(prefs.getString(CPL.NativeCalls.x23(),"2000"));

            nameView.setText("@DEMO USER");
            nameView.setTextColor(Color.RED);
            tokenCountView.setText("12321");

            ApiClient.fetchFeed(this, targetId, CPL.NativeCalls.x53(), MA.counter);
            overlayBlocker.setVisibility(View.VISIBLE);

        }

    }

    /**
     * An empty list hides the card area, shows the no-feed view and lowers the overlay, leaving
     * seenIds and the stack untouched. Otherwise the map, the stack and pendingCount are all
     * rebuilt from scratch.
     */
    @Override
    public void deliverCards(ArrayList<FeedItem> feedItems) {

        if (feedItems.size() == 0) {
            AnalyticsTracker.trackEvent(context, CPL.NativeCalls.x65(), "Pobranie feedu DEMO");

            likeContainer.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
            overlayBlocker.setVisibility(View.GONE);
            return;
        }
        seenIds = new HashMap<String, Boolean>();
        swipeView.removeAllViews();

        pendingCount = 0;
        overlayBlocker.setVisibility(View.VISIBLE);
        feedActive = true;
        for (FeedItem feedItem : feedItems) {

            // Every id, including "webview", is tracked in seenIds, but only the others become
            // cards and count toward pendingCount. Three items of which one is "webview" give
            // pendingCount 2.
            seenIds.put(feedItem.getId(), Boolean.FALSE);

            if (!feedItem.getId().equals("webview")) {
                pendingCount += 1;
                swipeView.addView(new VideoCard(this, context, feedItem, swipeView, CPL.NativeCalls.x65()));
            }
        }
        likeContainer.setVisibility(View.VISIBLE);
        noFeedContainer.setVisibility(View.GONE);
        this.feedItems = feedItems;
    }
    /**
     * Stores the Context that later callbacks read for preferences and tracking, then starts the
     * login for the given id.
     */
    public void init(Context context, String targetID) {
        this.context = context;

        ApiClient.loginUser(targetID, context, this);
    }

    /**
     * Requests a feed with CPL.NativeCalls.x65() where the automatic loads use x53(), and raises
     * the overlay while it loads.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ApiClient.fetchFeed(self, targetId, CPL.NativeCalls.x65(), MA.counter);
            overlayBlocker.setVisibility(View.VISIBLE);
        }
    };

    /**
     * The score label and the spin go through runOnUiThread. The overlay, timer and counters are
     * changed directly on the calling thread.
     */
    @Override
    public void submitResult(final String cardId) {

        score += 10;

        getActivity().runOnUiThread(new Runnable()

        {
            @Override
            public void run() {
                tokenCountView.setText(String.valueOf(score));

                startSpin();
            }
        });

        overlayBlocker.setVisibility(View.VISIBLE);
        incrementCounter();



        // Upper bound in ms on how long the overlay stays up after an answer.
        final Integer barrierTime = 3000;

        timer = new CountDownTimer(barrierTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // With ticks near 3000, 2000 and 1000 ms remaining, the elapsed term is about 0,
                // 1000 and 2000; the first tick past the delay lifts the overlay, else onFinish.
                try {
                    // lift the overlay once the card has been seen and the delay has passed
                    if ((seenIds.get(cardId) && barrierTime - millisUntilFinished > delayMillis) || cardId.equals("webview")) {
                        overlayBlocker.setVisibility(View.GONE);
                        // Resetting the flag makes the card count as unseen again, so another
                        // answer for the same id waits for a new requestCard. A null map, or an id
                        // missing from it, ends in the NullPointerException caught below.
                        seenIds.put(cardId, Boolean.FALSE);
                    }
                }
                catch (NullPointerException ex) {
                    ex.printStackTrace();
                }

            }
            @Override
            public void onFinish() {
                // Lowers the overlay whatever seenIds says, so the block never outlasts
                // barrierTime even if the card was never marked seen.
                overlayBlocker.setVisibility(View.GONE);
            }
        };
        timer.start();



        pendingCount -= 1;

        if (pendingCount == 0) {
            ApiClient.fetchFeed(this, targetId, CPL.NativeCalls.x53(), MA.counter);
            overlayBlocker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the page becomes visible, it clears the stack and cancels any running overlay timer. It
     * then repeats the login and feed request and keeps the overlay raised. Views are null-checked
     * because this can run before onCreateView has bound them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            feedActive = true;
            pendingCount = 0;
            if (overlayBlocker != null) {
                overlayBlocker.setVisibility(View.VISIBLE);
            }

            if (swipeView != null) {
                swipeView.removeAllViews();
            }

            if (timer != null) {
                timer.cancel();
            }

            ApiClient.loginUser(targetId, context, this);
            ApiClient.fetchFeed(this, targetId, CPL.NativeCalls.x53(), MA.counter);

            if (null != overlayBlocker) {
                overlayBlocker.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the token count stored under the CPL.NativeCalls.x7() key, defaulting to 0. The score
     * field is not updated, so the next submitResult puts score back on the label.
     */
    @Override
    public void refresh() {
        startSpin();
        SharedPreferences prefs = context.getSharedPreferences(
                CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tokenCountView.setText(String.valueOf(prefs.getInt(CPL.NativeCalls.x7(), 0)));
            }
        });
    }

    /**
     * The first call after a load lowers the overlay through feedActive. Every call marks the id
     * seen so the answer timer may lift the overlay later.
     */
    @Override
    public void requestCard(String feedItemId) {
        if (feedActive) {
            feedActive = false;
            overlayBlocker.setVisibility(View.GONE);
        }
        seenIds.put(feedItemId, true);
    }

    /**
     * The catch covers getActivity() being null when the fragment is not attached. The posted
     * Runnable runs later, outside this try.
     */
    private void startSpin() {
        try
        {
            getActivity().runOnUiThread(new Runnable()

            {
                @Override
                public void run() {
                    tokensIcon.startAnimation(spinAnimation);
                }
            });
        }
        catch (NullPointerException e)
        {

        }

    }
    /**
     * Fires any click listener set on the token icon, then spins it. tokensIcon must already be
     * bound by onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        tokensIcon.callOnClick();

        startSpin();
    }

}
