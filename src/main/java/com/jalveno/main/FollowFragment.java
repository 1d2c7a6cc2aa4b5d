/*
 * Runs a swipeable card feed where each submitted card bumps a shared counter and may trigger a
 * full-screen ad. initialize stores the context and only logs in; the feed is requested from
 * onResult once login succeeds. deliverCards then replaces the whole card stack and restarts the
 * count. Card views call back into submitResult and requestCard, which raise and lower a
 * touch-blocking overlay, and submitResult refetches when the count reaches zero. The token icon
 * spins when the view is created, on each resume and on refresh.
 */
package com.jalveno.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.jalveno.cards.AnswerListener;
import com.jalveno.cards.CPL.NativeCalls;
import com.jalveno.cards.FeedItem;
import com.jalveno.cards.QuizApiConsumable;
import com.jalveno.cards.VLVH;
import com.jalveno.cards.WWLVH;
import com.jalveno.A.MA;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;

public final class FollowFragment extends Fragment implements QuizApiConsumable, AnswerListener {
	ImageView tokensIcon;
    FollowFragment fragmentSelf;
    TextView usernameText;
    TextView tokensText;
    View rootView;
    CountDownTimer countDownTimer;
	private String userId;
	private RotateAnimation spinAnimation;
    Context context;
    private int tokenCount;
    /**
     * Public so other code can reach the card stack; it stays null until onCreateView runs.
     */
    public SwipePlaceHolderView swipeView;
    Button loadMoreButton;
    /**
     * Cards in the current batch not yet submitted; deliverCards resets it to the batch size.
     */
    Integer cardCount = 0;
    Integer swipeDelay = 500;
    ArrayList<FeedItem> currentCards;
    FrameLayout overlayBlocker;
    /**
     * Counts submissions for the fragment's lifetime and is never reset, so the ad cadence carries
     * across reloads.
     */
    private Integer interstitialCounter = 0;
    /**
     * Uses the same argument as the empty-feed analytics event and the VLVH cards, not the x53
     * argument of the regular fetches.
     */
    private View.OnClickListener loadMoreClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ApiClient.fetchFeed(FollowFragment.this.fragmentSelf, FollowFragment.this.userId, NativeCalls.x65(), MA.counter);
			FollowFragment.this.overlayBlocker.setVisibility(View.VISIBLE);

		}
	};
    
    /**
     * True until the first card of a batch is requested, so requestCard can lift the overlay at
     * once for it.
     */
    Boolean firstLoad = true;
	private Integer interstitialRate = 900;
	private InterstitialAd interstitialAd;
    
    /**
     * Returns the default display size in pixels on API 17 and up; lower versions, or an exception
     * while reading, give (0, 0).
     */
    public static Point getScreenSize(WindowManager wm)
    {
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;

            try
            {

                    if (currentApiVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            Display display = wm.getDefaultDisplay();
                            DisplayMetrics metrics = new DisplayMetrics();
                            display.getMetrics(metrics);

                            int width = metrics.widthPixels;
                            int height = metrics.heightPixels;

                            return new Point(width, height);
                    } else
                    {
                            return new Point(0,0);
                    }

            } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Point(0,0);
            }

    }
    ConstraintLayout likeContainer;
    ConstraintLayout noFeedContainer;
    
     
    /**
     * Stores the context used by every preference read and starts only the login; with a null
     * userId nothing is requested, and no feed loads until onResult succeeds.
     */
    public void initialize(Context context, String userId) {
    	this.context = context;
		if(userId != null){
			ApiClient.loginUser(userId, context, this);
		}
		
	}
    
    /**
     * Per-card flags keyed by card type; null until the first non-empty batch arrives.
     */
    HashMap<String, Boolean> cardStatus = null;

	/**
	 * Creates and loads a new interstitial on every interstitialRate-th submission; with a rate of
	 * 900 that is the 900th, 1800th and so on.
	 */
	private void maybeShowInterstitial() {

		interstitialCounter += 1;

		// Show an interstitial once every interstitialRate submitted cards
		if(interstitialCounter % interstitialRate == 0){
			interstitialAd = new InterstitialAd(getContext());
			 
			interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitialAd.loadAd(adRequest);
			// The ad is shown only from onAdLoaded, so a load that never completes shows nothing.
			interstitialAd.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			    	interstitialAd.show();
			    }
			});
		}

	}
	
	/**
	 * If the fragment is detached, getActivity() returns null and the NullPointerException is
	 * dropped, so nothing spins.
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
		
		    View fragmentView = inflater.inflate(R.layout.fragment_follow2, container, false);
		    
		    // Built here rather than in onViewCreated, so it exists before the spin that
		    // onViewCreated starts.
		    spinAnimation = new RotateAnimation(0, 360, 
		        	Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
		        	0.5f);
		        	spinAnimation.setInterpolator(new LinearInterpolator());
		        	spinAnimation.setRepeatCount(0);
		        	spinAnimation.setDuration(300);
		    
		    swipeView = (SwipePlaceHolderView) fragmentView.findViewById(R.id.swipeView);
		    
		    overlayBlocker = (FrameLayout) fragmentView.findViewById(R.id.overlayBlocker);
		    likeContainer = (ConstraintLayout) fragmentView.findViewById(R.id.likeContainerFollow);
		    noFeedContainer = (ConstraintLayout) fragmentView.findViewById(R.id.nofecolo);

		    
		    usernameText = (TextView) fragmentView.findViewById(R.id.tvunfo);
		    tokensText = (TextView) fragmentView.findViewById(R.id.tvutflu);
		    loadMoreButton = (Button) fragmentView.findViewById(R.id.milfo);
		    TextView askTextView =  (TextView) fragmentView.findViewById(R.id.tvfoku);
            askTextView.setText(NativeCalls.x83());

		    


		    final Point point = getScreenSize(getActivity().getWindowManager());
		    // 100 dp in pixels, kept free above the cards; at density 2.625 this is 262.5 px.
		    float offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
		    
		    com.mindorks.placeholderview.SwipeDecor swipeDecor = new com.mindorks.placeholderview.SwipeDecor();
		    
		    // On a 1080 x 1920 screen at density 2.625 the card is 972 x 1491 px: 90% of the
		    // width, and 90% of the height left after the offset.
		    swipeDecor.setViewWidth((int) (point.x * 0.9F));
		    swipeDecor.setViewHeight((int)((point.y - offset) * 0.9F));
		    swipeDecor.b();
		    swipeDecor.t();
		   

		    swipeView.getBuilder().setDisplayViewCount(3).setSwipeDecor(swipeDecor.g());

		    return fragmentView;
		  }

	@Override
	public void onViewCreated(View fragment, Bundle hints) {
		super.onViewCreated(fragment, hints);
		rootView = fragment;
		
		
		fragmentSelf = this;


		// Runs after initialize only if initialize was called before the view was created;
		// otherwise the context is still null here.
		AnalyticsTracker.trackEvent(context, "widok", "widok follow");
		overlayBlocker.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Swallow touches while the overlay is shown
				return true;
			}
		});
		loadMoreButton.setOnClickListener(loadMoreClickListener);
		tokensIcon = (ImageView) rootView.findViewById(R.id.tokens_icon);
        // Spins the token icon once as the view appears.
        startSpinAnimation();

    }
    
    /**
     * On success, loads the ad rate, user id, token count and swipe delay from preferences, fills
     * the header, then requests the feed with the overlay up. On failure no feed is requested.
     */
    @Override
    public void onResult(Boolean isLogged) {
    	if(isLogged){
    		SharedPreferences prefs = context.getSharedPreferences(NativeCalls.x1(), context.MODE_PRIVATE);
    		interstitialRate = prefs.getInt("intersitial_rate", 900);
    		userId = prefs.getString("userId", "Unknown");
    		tokenCount = prefs.getInt(NativeCalls.x7(), -1);
    		// Stored as a string and parsed; a non-numeric value throws NumberFormatException.
    		swipeDelay = Integer.valueOf(prefs.getString(NativeCalls.x23(), "2000"));
    		String firstLine = "@"+prefs.getString("username", "Unknown");
    		String secondLine = String.valueOf(prefs.getInt(NativeCalls.x7(), -1));
    		usernameText.setText(firstLine);
    		tokensText.setText(secondLine);
    		
    		ApiClient.fetchFeed(this, userId, NativeCalls.x53(), MA.counter);
    		overlayBlocker.setVisibility(View.VISIBLE);

    	}

    }

    /**
     * An empty list shows the no-feed panel and lifts the overlay. Otherwise the stack and count
     * are rebuilt from scratch, one view per item.
     */
    @Override
    public void deliverCards(ArrayList<FeedItem> cards) {
    	
    	
    	if(cards.size() == 0){

			AnalyticsTracker.trackEvent(context, NativeCalls.x65(), "Pobranie feedu");
			
			likeContainer.setVisibility(View.GONE);
			noFeedContainer.setVisibility(View.VISIBLE);
			overlayBlocker.setVisibility(View.GONE);


    	}else{
    		cardStatus = new HashMap<String, Boolean>();
    		// Clearing first means leftover cards from an earlier batch are dropped, so cardCount
    		// matches exactly the views added below.
    		swipeView.removeAllViews();
        	cardCount = 0;
    		overlayBlocker.setVisibility(View.VISIBLE);
    		firstLoad = true;

        	for(FeedItem card : cards){
        		cardCount = cardCount + 1;
        		// Keys are card types, so two cards of the same type share one entry.
        		cardStatus.put(card.getType(), false);

        		// Only the exact type "webview" gets WWLVH; any other type gets VLVH.
        		if(card.getType().equals("webview")){
        					swipeView.addView(new WWLVH(this, context, card, swipeView));
            		
        		}else{
            		swipeView.addView(new VLVH(this, context, card, swipeView, NativeCalls.x65(), getActivity()));

        		}

    		}
        	
        	likeContainer.setVisibility(View.VISIBLE);
        	noFeedContainer.setVisibility(View.GONE);
        	currentCards = cards;
    	}
      }

    /**
     * cardIndex is not used; each call counts one submission.
     */
    @Override
    public void submitResult(String cardIndex) {
    	
    	// MA.counter is static and shared across fragments; the next fetch sends this value.
    	MA.counter++;


            // Posted through runOnUiThread; requestCard hides the overlay again.
            getActivity().runOnUiThread(new Runnable() {public void run() {overlayBlocker.setVisibility(View.VISIBLE);}});
             
             maybeShowInterstitial();
    		cardCount = cardCount - 1;
    		// Only the count decides when to refetch; for a batch of 3 this happens on the third
    		// submission.
    		if(cardCount == 0){
    			ApiClient.fetchFeed(this, userId, NativeCalls.x53(), MA.counter);
    			overlayBlocker.setVisibility(View.VISIBLE);

    		}
    	
    	
    }


    @Override
    public void setUserVisibleHint(boolean isVisible) {
    	super.setUserVisibleHint(isVisible);
    	// Login and fetch are sent even when userId is still null. The overlay may not exist yet.
    	if(isVisible){
    		firstLoad = true;
    		cardCount = 0;
    		if(overlayBlocker != null){
    			overlayBlocker.setVisibility(View.VISIBLE);
    		}
        	if(swipeView != null){
        		swipeView.removeAllViews();

        	}
        	
        	if(countDownTimer != null){
        		countDownTimer.cancel();	
        	}
        	// Logs in again and refetches on every visibility gain, so the feed is rebuilt each
        	// time the tab is shown.
        	ApiClient.loginUser(userId, context, this);
        	ApiClient.fetchFeed(this, userId, NativeCalls.x53(), MA.counter);

            if(overlayBlocker != null){
            	overlayBlocker.setVisibility(View.VISIBLE);
            }
    		

    	}
    }
    
    /**
     * Spins the token icon and shows the stored balance, defaulting to 0 when none is stored.
     */
    @Override
    public void refresh(){
    	startSpinAnimation();
    	
    	
     	final SharedPreferences prefs = context.getSharedPreferences(NativeCalls.x1(), context.MODE_PRIVATE); 
		
	    getActivity().runOnUiThread(new Runnable() {public void run() {tokensText.setText(String.valueOf(prefs.getInt(NativeCalls.x7(), 0)));}});

    	
    }
    

    
    
    /**
     * Key "0" lifts the overlay at once, any other key after 700 ms, and the key is marked true in
     * cardStatus, which must already exist from a delivered batch.
     */
    @Override
    public void requestCard(String key) {
    		
    
    	if(key.equals("0")){
    		firstLoad = false;
    		overlayBlocker.setVisibility(View.GONE);

    	}else{
		    // A no-argument Handler binds to the calling thread's Looper; the delayed hide is
		    // posted back to the UI thread and skipped if the fragment is detached by then.
		    Handler handler = new Handler(); 
		    handler.postDelayed(new Runnable() { 
		         public void run() { 
		        	 if(getActivity() != null) getActivity().runOnUiThread(new Runnable() {public void run() {overlayBlocker.setVisibility(View.GONE);}});

		         } 
		    }, 700); 
    	}
    	    	// The first request of a batch lifts the overlay immediately, whatever its key.
    	    	if(firstLoad){
    	    		firstLoad = false;
            		overlayBlocker.setVisibility(View.GONE);

    	}
    	
    	// Sets true for a key whether or not deliverCards registered it.
    	cardStatus.put(key, true);
    }

	@Override
	public void onResume() {
		super.onResume();
		
		  // Runs any click listener set on the icon, then spins it; the balance text itself is not
		  // reread here.
		  tokensIcon.callOnClick();
	        startSpinAnimation();
	}

	
}
