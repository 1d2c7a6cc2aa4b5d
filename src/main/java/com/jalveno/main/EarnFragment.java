/*
 * Runs a swipeable card feed where each submitted card bumps a shared counter and may trigger a
 * full-screen ad. initialize stores the context and starts a login and a feed fetch. The login
 * callback onResult fills the header and settings from shared preferences, and deliverCards turns
 * the fetched items into card views. Those views get this fragment as their listener and call back
 * into submitResult and requestCard. Between them, those two callbacks raise and lower a
 * touch-blocking overlay and refetch once the counted cards run out. Becoming visible again resets
 * the counters, clears the stack and repeats the login and fetch.
 */
package com.jalveno.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalveno.cards.AnalyticsTracker;
import com.jalveno.cards.CPL;
import com.jalveno.cards.VLVH;
import com.jalveno.cards.WWLVH;
import com.jalveno.A.MA;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;

public final class EarnFragment extends Fragment implements com.jalveno.cards.QuizApiConsumable, com.jalveno.cards.AnswerListener {
    RotateAnimation spinAnimation;
    private String userId;
    private ConstraintLayout noFeedContainer;
    private FrameLayout overlayBlocker;
    private Button loadMoreButton;
    /**
     * Show an ad once every this many submitted cards; replaced by the stored rate after login,
     * with 900 as the fallback there too.
     */
    private Integer interstitialRate = 900;
    /**
     * Set in onViewCreated, the same step that attaches the load-more listener that reads it.
     */
    private EarnFragment fragmentSelf;
    private InterstitialAd interstitialAd;
    private ConstraintLayout likeContainer;
    private ImageView tokensIcon;
    private TextView usernameText;
    private TextView tokensText;
    private View rootView;
    private SwipePlaceHolderView swipeView;
    private CountDownTimer countDownTimer;
    private int tokenCount;
    Context context;
    private ArrayList<com.jalveno.cards.FeedItem> currentCards;
    /**
     * Delivered cards not yet submitted; deliverCards adds to it, submitResult takes one away, and
     * reaching zero triggers a refetch.
     */
    private Integer cardCount = 0;
    private Integer swipeDelay = 500;
    /**
     * Per-card flags, set false on delivery and true once requestCard reports the key; null until
     * the first non-empty batch arrives.
     */
    private HashMap<String, Boolean> cardStatus = null;
    /**
     * True until the first card of a batch is requested, so requestCard can lift the overlay at
     * once for it.
     */
    private Boolean firstLoad = true;
    /**
     * Counts submissions for the fragment's lifetime; it is never reset, so the ad cadence carries
     * across feed reloads.
     */
    private Integer interstitialCounter = 0;
    /**
     * Fetches another batch with the same argument the empty-feed analytics event logs, and blocks
     * the screen until deliverCards answers.
     */
    private View.OnClickListener loadMoreClickListener = new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        ApiClient.fetchFeed(EarnFragment.this.fragmentSelf, EarnFragment.this.userId, CPL.NativeCalls.x58(), MA.counter);
        EarnFragment.this.overlayBlocker.setVisibility(View.VISIBLE);
      }
    };

    /**
     * Returns the default display size in pixels; on API 17 and up it reads the display metrics,
     * otherwise, or if that throws, it returns (0, 0).
     */
    private static Point getScreenSize(WindowManager wm) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                Display display = wm.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                return new Point(metrics.widthPixels, metrics.heightPixels);
            }
            return new Point(0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Point(0, 0);
        }
    }
    
    /**
     * Plays the token icon's spin on the UI thread; if the fragment is detached, getActivity()
     * returns null and the NullPointerException is dropped, so nothing spins.
     */
    private void startSpinAnimation(){
		try {
		    getActivity().runOnUiThread(new Runnable() {public void run() {
		    	tokensIcon.startAnimation(spinAnimation);
		    }});
		    } catch (NullPointerException e) {
		    }
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_earn, container, false);
        this.swipeView = (SwipePlaceHolderView) fragmentView.findViewById(R.id.svlil);
        this.overlayBlocker = (FrameLayout) fragmentView.findViewById(R.id.overlayBlocker);
        // The overlay starts visible so nothing can be swiped until a card is requested.
        this.overlayBlocker.setVisibility(View.VISIBLE);

        this.likeContainer = (ConstraintLayout) fragmentView.findViewById(R.id.likeContainer);
        this.noFeedContainer = (ConstraintLayout) fragmentView.findViewById(R.id.noFeedContainer);
        this.usernameText = (TextView) fragmentView.findViewById(R.id.tvun);
        this.tokensText = (TextView) fragmentView.findViewById(R.id.tvut);
        this.loadMoreButton = (Button) fragmentView.findViewById(R.id.mfbu);
        TextView askTextView = (TextView) fragmentView.findViewById(R.id.textView2);
        askTextView.setText(CPL.NativeCalls.x83());
        final Point point = getScreenSize(this.getActivity().getWindowManager());
        // 100 dp in pixels, kept free above the cards; at density 2.625 this is 262.5 px.
        float offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, this.getResources().getDisplayMetrics());

        com.mindorks.placeholderview.SwipeDecor swipeDecor = new com.mindorks.placeholderview.SwipeDecor();

        // Cards take 90% of the width and 90% of the height left after the offset; on a 1080 x
        // 1920 screen at density 2.625 that is 972 x 1491 px.
        swipeDecor.setViewWidth((int) (point.x * 0.9F));
        swipeDecor.setViewHeight((int) ((point.y - offset) * 0.9F));
        swipeDecor.b();
        swipeDecor.t();

        // Renders at most three stacked cards at a time.
        this.swipeView.getBuilder().setDisplayViewCount(3).setSwipeDecor(swipeDecor.g());

        return fragmentView;
    }

    @Override
    public void onViewCreated(View fragment, Bundle hints) {
        super.onViewCreated(fragment, hints);

        this.rootView = fragment;
        this.fragmentSelf = this;
      
        
    	 // One full turn about the icon's centre at constant speed, played once over 300 ms each
    	 // time startSpinAnimation runs.
    	 spinAnimation = new RotateAnimation(0, 360, 
   		        	Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
   		        	0.5f);
   		        	spinAnimation.setInterpolator(new LinearInterpolator());
   		        	spinAnimation.setRepeatCount(0);
   		        	spinAnimation.setDuration(300);

        AnalyticsTracker.trackEvent(this.context, "widok", "like widok");
        this.overlayBlocker.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Swallow touches while the overlay is shown
                return true;
            }
        });
        this.loadMoreButton.setOnClickListener(this.loadMoreClickListener);
        this.tokensIcon = (ImageView) this.rootView.findViewById(R.id.tokens_icon);



    }

    /**
     * Callback from ApiClient.loginUser; on success it loads the ad rate, user id, token count and
     * swipe delay from preferences and fills the header. On failure nothing changes, so userId can
     * stay null and setUserVisibleHint will not refetch.
     */
    @Override
    public void onResult(Boolean done) {
        if (done) {
            SharedPreferences prefs = this.context.getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE);
            this.interstitialRate = prefs.getInt("intersitial_rate", 900);
            this.userId = prefs.getString("userId", "Unknown");
            this.tokenCount = prefs.getInt(CPL.NativeCalls.x7(), -1);
            // The delay is stored as a string and parsed here; a non-numeric value throws
            // NumberFormatException.
            this.swipeDelay = Integer.valueOf(prefs.getString(CPL.NativeCalls.x23(), "2000"));
            String firstLine = "@" + prefs.getString("username", "Unknown");
            // Same key and -1 default as tokenCount, so the header shows -1 when no balance is
            // stored.
            String secondLine = String.valueOf(prefs.getInt(CPL.NativeCalls.x7(), -1));
            this.usernameText.setText(firstLine);
            this.tokensText.setText(secondLine);
        }

    }

    /**
     * Adds one card view per item and shows the card area, or shows the no-feed panel and lifts
     * the overlay for an empty list. Existing views are not cleared here; setUserVisibleHint does
     * that before refetching.
     */
    @Override
    public void deliverCards(ArrayList<com.jalveno.cards.FeedItem> cards) {

        if (cards.size() == 0) {
            AnalyticsTracker.trackEvent(this.context, CPL.NativeCalls.x58(), "Pobranie feedu");
            this.likeContainer.setVisibility(View.GONE);
            this.overlayBlocker.setVisibility(View.GONE);
            this.noFeedContainer.setVisibility(View.VISIBLE);
        } else {
            // A fresh map per batch; keys are card types, so cards of the same type share one
            // entry.
            cardStatus = new HashMap<String, Boolean>();
            this.firstLoad = true;

            for (com.jalveno.cards.FeedItem card : cards) {
                // Incremented rather than reset, so cards left from an earlier batch still count;
                // 2 left over plus 3 new gives 5.
                this.cardCount = this.cardCount + 1;
                cardStatus.put(card.getType(), false);


                // Only the exact type "webview" gets WWLVH; every other type, including a
                // differently cased one, gets VLVH.
                if (card.getType().equals("webview")) {
                    this.swipeView.addView(new WWLVH(this, this.context, card, this.swipeView));
                } else {

                    this.swipeView.addView(new VLVH(this, this.context, card, this.swipeView, CPL.NativeCalls.x52(), this.getActivity()));
                }
            }
            this.likeContainer.setVisibility(View.VISIBLE);
            this.noFeedContainer.setVisibility(View.GONE);
            this.currentCards = cards;
        }


    }

    /**
     * Must run before use, since every preference read goes through this context. With a null
     * userId nothing is requested, and userId stays null because only onResult sets it.
     */
    public void initialize(Context ctx, String userId) {
        this.context = ctx;
        if (userId != null) {
            ApiClient.loginUser(userId,this.context,  this);
            ApiClient.fetchFeed(this, userId, CPL.NativeCalls.x52(), MA.counter);
        }
    }

    /**
     * cardIndex is not used; each call counts one submission whatever card it names.
     */
    @Override
    public void submitResult(String cardIndex) {
    	// MA.counter is static, so it is shared across fragments, and every fetch sends its
    	// current value.
    	MA.counter++;

        // Posted through runOnUiThread; requestCard hides the overlay again.
        getActivity().runOnUiThread(new Runnable() {public void run() {EarnFragment.this.overlayBlocker.setVisibility(View.VISIBLE);}});
        this.maybeShowInterstitial();
        this.cardCount = this.cardCount - 1;
        // Refetch when the count reaches zero or no card views remain; for a batch of 3 this
        // happens on the third submission.
        if (this.cardCount == 0 || this.swipeView.getChildCount() == 0) {
        	ApiClient.fetchFeed(this, this.userId, CPL.NativeCalls.x52(), MA.counter);
            this.overlayBlocker.setVisibility(View.VISIBLE);

        }


    }

    
    /**
     * Spins the token icon and shows the stored balance, defaulting to 0 when none is stored.
     */
    @Override
    public void refresh(){
    	startSpinAnimation();
   
     	final SharedPreferences prefs = context.getSharedPreferences(CPL.NativeCalls.x1(), context.MODE_PRIVATE); 
		
	    getActivity().runOnUiThread(new Runnable() {public void run() {tokensText.setText(String.valueOf(prefs.getInt(CPL.NativeCalls.x7(), 0)));}});
		
    }
    
    
    /**
     * Counts one submission and, on each interstitialRate-th one, creates and loads a new
     * interstitial; with a rate of 900 that is the 900th, 1800th and so on.
     */
    private void maybeShowInterstitial() {

        this.interstitialCounter += 1;

        // Show an interstitial once every interstitialRate submitted cards
        if ((this.interstitialCounter % this.interstitialRate) == 0) {
            this.interstitialAd = new InterstitialAd(getContext());

            this.interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            AdRequest adRequest = new AdRequest.Builder().build();

            this.interstitialAd.loadAd(adRequest);
            // The ad is shown only from onAdLoaded, so a load that never completes shows nothing.
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    EarnFragment.this.interstitialAd.show();
                }
            });
        }

    }

    /**
     * On becoming visible, resets the batch state, empties the card stack and, if a user id is
     * known, logs in again and refetches, keeping the overlay up until cards arrive. The null
     * checks cover calls made before onCreateView has built the views.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            this.firstLoad = true;

            this.cardCount = 0;
           
            if (this.swipeView != null) {

                this.swipeView.removeAllViews();
            }
            
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }

            if (this.userId != null) {
                ApiClient.loginUser(this.userId,this.context, this);
                ApiClient.fetchFeed(this, this.userId, CPL.NativeCalls.x52(), MA.counter);

            }

            if (this.overlayBlocker != null) {
                this.overlayBlocker.setVisibility(View.VISIBLE);
            }

        }
    }
    
  
    
    /**
     * Key "0" lifts the overlay at once and any other key after 700 ms; either way the key is
     * marked true in cardStatus, which must already exist from a delivered batch.
     */
    @Override
    public void requestCard(String key) {
        if (key.equals("0")) {
            this.firstLoad = false;
            overlayBlocker.setVisibility(View.GONE);

        } else {
            // A no-argument Handler binds to the calling thread's Looper; the delayed hide is
            // re-posted to the UI thread and skipped if the fragment has been detached by then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (EarnFragment.this.getActivity() == null) {
                        return;
                    }
                    EarnFragment.this.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            EarnFragment.this.overlayBlocker.setVisibility(View.GONE);
                        }
                    });

                }
            }, 700);
        }
        // The first request of a batch also lifts the overlay immediately, whatever its key.
        if (this.firstLoad) {
            this.firstLoad = false;
            overlayBlocker.setVisibility(View.GONE);

        }
        this.cardStatus.put(key, true);
    }

    /**
     * Refreshes the balance each time the fragment resumes, defaulting to 0 rather than the -1
     * used in onResult.
     */
    @Override
    public void onResume() {
        super.onResume();

        String resultCoins = String.valueOf(this.context.getSharedPreferences(CPL.NativeCalls.x1(), Context.MODE_PRIVATE).getInt(CPL.NativeCalls.x7(), 0));
        this.tokensText.setText(resultCoins);
    }
}
