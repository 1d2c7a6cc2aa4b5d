/*
 * A second swipe-card screen with its own layout that follows the same login, feed and answer
 * flow, but adds 2 per answer and uses a simpler overlay timer. init logs in and requests a feed
 * straight away, while onResult only refreshes settings and the name label. deliverCards appends
 * cards to the SwipePlaceHolderView without clearing it. submitResult refetches when pendingCount
 * reaches zero or the stack has no children. Views and the spin animation come from onCreateView
 * and tokensIcon from onViewCreated, so startSpin needs both to have run.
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

public final class LikeFragment extends androidx.fragment.app.Fragment implements QuizApiConsumable, AnswerListener {
    private SwipePlaceHolderView swipeView;

    private int currentId;
    private RotateAnimation spinAnimation;
    private Integer interstitialRate;
    private Button actionButton;

    private String targetId;

    Context context;
    private CountDownTimer timer;
    private FrameLayout overlayBlocker;

    private ArrayList<FeedItem> feedItems;

    /**
     * deliverCards adds to this without resetting it, so counts build up across deliveries until
     * setUserVisibleHint sets it back to zero.
     */
    private Integer pendingCount = 0;
    private Integer delayMillis = 500;
    private ImageView tokensIcon;
    private TextView userNameView;
    private TextView tokenCountView;
    private ConstraintLayout likeContainer;
    private View rootView;
    private ConstraintLayout noFeedContainer;
    private LikeFragment self;
    /**
     * Holds item id to seen flag. It is null until the first non-empty deliverCards, and
     * requestCard writes to it, so a delivery must come first.
     */
    private HashMap<String, Boolean> seenIds = null;
    private Boolean feedActive = true;
    private Integer counter = 0;

    /**
     * Returns (0, 0) on API levels up to JELLY_BEAN, or when reading the display throws; otherwise
     * the pixel size from DisplayMetrics.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_earn, container, false);
        // setup animation

        spinAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setRepeatCount(0);
        spinAnimation.setDuration(300);


        swipeView = (SwipePlaceHolderView) v.findViewById(R.id.svlil);
        overlayBlocker = (FrameLayout) v.findViewById(R.id.overlayBlocker);
        // Raised from the start, so touches are blocked until something lowers the overlay.
        overlayBlocker.setVisibility(View.VISIBLE);
        likeContainer = v.findViewById(R.id.likeContainer);
        noFeedContainer = v.findViewById(R.id.noFeedContainer);

        userNameView = v.findViewById(R.id.tvun);
        tokenCountView = v.findViewById(R.id.tvut);
        actionButton = v.findViewById(R.id.mfbu);

        TextView textView3 =  v.findViewById(R.id.textView2);
        textView3.setText(CPL.NativeCalls.x83());


        userNameView.setText("@DEMO USER");
        userNameView.setTextColor(Color.RED);

        // Matches the initial value of score, so the first answer shows 12323.
        tokenCountView.setText("12321");


        Point windowSize = getScreenSize(getActivity().getWindowManager());
        float heightPerc = 0.9f;
        float widthPerc = 0.9f;

        // 100 dp in pixels. At density 3 this is 300 px.
        float convertedBottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        // On a 1440x3040 screen with a 300 px margin, cards are 1296 by (3040-300)*0.9 = 2466 px.
        Point mSwipeDecViewSize = new Point((int) (windowSize.x * widthPerc), (int)((windowSize.y - convertedBottomMargin) * heightPerc));




        com.mindorks.placeholderview.SwipeDecor swipeDecor = new com.mindorks.placeholderview.SwipeDecor()
                .setViewWidth(mSwipeDecViewSize.x)
                .setViewHeight(mSwipeDecViewSize.y)
                .b()
                .t()
                .g();


        swipeView.getBuilder().setDisplayViewCount(3).setSwipeDecor(swipeDecor);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        rootView = v;
        self = this;

        AnalyticsTracker.trackEvent(context, "widok" , "like widok DEMO");

        // Consuming all touches stops swipes reaching the cards while the overlay is visible.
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
        startSpin();
    }

    /**
     * Unlike the follow screen, it requests no feed here because init has already done so.
     * Settings are read from the preferences file named by CPL.NativeCalls.x1().
     */
    @Override
    public void onResult(Boolean success) {

        if (success) {

            SharedPreferences prefs = context.getSharedPreferences(
                    CPL.NativeCalls.x1(), Context.MODE_PRIVATE);

            interstitialRate = prefs.getInt("intersitial_rate", 900);
            targetId = "-2";


            currentId = 12321;
            // Integer.valueOf throws NumberFormatException for a stored value that is not a whole
            // number.
            delayMillis = Integer.valueOf(prefs.getString(CPL.NativeCalls.x23(),"2000"));

            userNameView.setText("@DEMO USER");
        }

    }

    /**
     * An empty list shows the no-feed view and lowers the overlay. A non-empty list appends cards
     * to whatever is already stacked; "webview" ids only get a seenIds entry. Delivering 4 normal
     * items while 1 card is pending gives pendingCount 5.
     */
    @Override
    public void deliverCards(ArrayList<FeedItem> feedItems) {
        if (feedItems.size() == 0) {
            AnalyticsTracker.trackEvent(context, CPL.NativeCalls.x58(), "Pobranie feedu");
            likeContainer.setVisibility(View.GONE);
            overlayBlocker.setVisibility(View.GONE);
            noFeedContainer.setVisibility(View.VISIBLE);
            return;
        }
        seenIds = new HashMap<String, Boolean>();
        feedActive = true;
        for (FeedItem feedItem : feedItems) {
            seenIds.put(feedItem.getId(), Boolean.FALSE);

            if (!feedItem.getId().equals("webview")) {
                pendingCount += 1;
                swipeView.addView(new VideoCard(this, context, feedItem, swipeView, CPL.NativeCalls.x52()));
            }
        }
        likeContainer.setVisibility(View.VISIBLE);
        noFeedContainer.setVisibility(View.GONE);
        this.feedItems = feedItems;
    }

    /**
     * targetID is passed to both calls directly because the targetId field is set only later, in
     * onResult.
     */
    public void init(Context context, String targetID) {
        this.context = context;

        ApiClient.loginUser(targetID, context, this);

        ApiClient.fetchFeed(this, targetID, CPL.NativeCalls.x52(), MA.counter);
    }

    /**
     * Fetches with CPL.NativeCalls.x58() instead of the x52() used for automatic loads, with the
     * overlay raised.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ApiClient.fetchFeed(self, targetId, CPL.NativeCalls.x58(), MA.counter);
            overlayBlocker.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Posts the score label update and the spin to the UI thread, then raises the overlay.
     */
    @Override
    public void submitResult(final String feedItemId) {
        score = score + 2;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tokenCountView.setText(String.valueOf(score));
                startSpin();
            }
        });


        overlayBlocker.setVisibility(View.VISIBLE);

        final Integer barrierTime = 3000;

        // Neither seenIds nor delayMillis is consulted. The first tick follows shortly after start
        // and lowers the overlay, and onFinish lowers it again at 3000 ms.
        timer = new CountDownTimer(barrierTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                overlayBlocker.setVisibility(View.GONE);
            }
            @Override
            public void onFinish() {
                overlayBlocker.setVisibility(View.GONE);
            }
        };
        timer.start();


        pendingCount -= 1;

        // Refetches when this was the last pending card or the stack is empty. With pendingCount
        // going 5 to 4 and cards still stacked, no fetch happens.
        if (pendingCount == 0 || swipeView.getChildCount() == 0) {
            ApiClient.fetchFeed(this, targetId, CPL.NativeCalls.x52(), MA.counter);
            overlayBlocker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets feed state, clears the stack and cancels the overlay timer when the page becomes
     * visible. It logs in and fetches again only once onResult has set targetId; before that, the
     * requests from init stand.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            feedActive = true;
            pendingCount = 0;

            if (swipeView != null) {
                swipeView.removeAllViews();
            }

            if (timer != null) {
                timer.cancel();
            }

            if (null != targetId) {
                ApiClient.loginUser(targetId, context, this);
                ApiClient.fetchFeed(this, targetId, CPL.NativeCalls.x52(), MA.counter);
            }

            if (null != overlayBlocker) {
                overlayBlocker.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Starts the animation directly, with no UI-thread posting or null guard. It needs tokensIcon
     * bound by onViewCreated and must run on the main thread.
     */
    private void startSpin() {
        tokensIcon.startAnimation(spinAnimation);
    }


    /**
     * Field order does not matter to the methods above. It starts at the 12321 shown in the label
     * and grows by 2 per answer.
     */
    int score = 12321;

    /**
     * Only spins the icon; the token label is left as it is.
     */
    @Override
    public void refresh() {
        startSpin();
    }

    /**
     * An id of "0" always lowers the overlay and clears feedActive. Any other id does this only
     * for the first request after a delivery. Either way the id is then marked seen, which needs
     * seenIds to exist.
     */
    @Override
    public void requestCard(String feedItemId) {

        if (feedItemId.equals("0")) {
            feedActive = false;
            overlayBlocker.setVisibility(View.GONE);
        }

        if (feedActive) {
            feedActive = false;
            overlayBlocker.setVisibility(View.GONE);
        }

        seenIds.put(feedItemId, true);
    }
    @Override
    public void onResume() {
        super.onResume();

    }

}
