/*
 * Card holder that shows one feed item's URL in a web view inside a swipe stack and reports
 * through QuizApiConsumable. A binder fills webView and btn_forward and then calls onResolved,
 * which sets up the page and loads it. When the card reaches the head, onSwipeHead locks the
 * stack, asks for another card and blocks the forward button for three seconds. Swiping the card
 * away in either direction submits the item's id.
 */
package com.jalveno.cards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;

@Layout(R.layout.video_webview)
public class WWLVH {


    private QuizApiConsumable apiConsumable;
    private Context mContext;
    private SwipePlaceHolderView mSwipeView;
    private FeedItem model;

    /**
     * Set by a binder before onResolved and set back to null when a binder unbinds.
     */
    public WebView webView;

    public Button btn_forward;

    public WWLVH(QuizApiConsumable apiConsumable, Context mContext, FeedItem feedItem, SwipePlaceHolderView mSwipeView) {
        this.apiConsumable = apiConsumable;
        this.mContext = mContext;
        this.model = feedItem;
        this.mSwipeView = mSwipeView;

    }


    public void onClick() {

    }

    public void onResolved()
    {
        webView.getSettings().setJavaScriptEnabled(true);
        // The user agent is read from private preferences, with a fixed fallback string when none
        // is stored. The settings and the client are applied before loadUrl, so the first load
        // already uses them.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(CPL.NativeCalls.x1(), mContext.MODE_PRIVATE);
        webView.getSettings().setUserAgentString
                (sharedPreferences.getString(CPL.NativeCalls.x40(), "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"));
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //Hands http(s) links to an external app unless they match the native filter
                if(url!=null && !url.contains(CPL.NativeCalls.x69()) && (url.startsWith("http://") || url.startsWith("https://")))
                {
                    // Example: an https link without the filter text opens in another app while
                    // the web view stays put. A null or non-http link returns false and loads in
                    // the web view.
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                    return true;
                }
                else
                {
                    return false;
                }
            }
        });
        webView.loadUrl(model.getUrl());

    }

    /**
     * Swipe-out and swipe-in both submit the item's id, so the result is sent either way.
     */
    public void onSwipedOut(){
        apiConsumable.submitResult(model.getId());

    }

    public void onSwipeCancelState(){

    }

    public void onSwipeIn(){
        apiConsumable.submitResult(model.getId());
    }

    public void onSwipeOutState(){

    }

    public void onSwipeInState(){

    }

    public void onSwipeHead(){


        mSwipeView.lockViews();

        // Requests one more card with the fixed id "0".
        apiConsumable.requestCard("0");

        //Swiping stays locked and the button disabled for three seconds
        btn_forward.setEnabled(false);
        // Handler() attaches to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeView.unlockViews();
                btn_forward.setEnabled(true);
            }
        }, 3000);



        // Replaces any earlier listener on the button, including the binder's one that calls
        // onClick, so a click unlocks the stack and swipes the card by code.
        btn_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeView.unlockViews();
                mSwipeView.doSwipe(true);

            }
        });



    }
}
