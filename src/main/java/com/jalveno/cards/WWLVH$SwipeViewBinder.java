/*
 * Connects a WWLVH card to the library's non-directional swipe stack with the video_webview
 * layout. Views are looked up into the holder's fields, then resolveView runs the holder's setup.
 * Swipe events reach the holder's handlers, the state events through getResolver(). Unlike the
 * directional binder, it has no direction or touch hooks.
 */
package com.jalveno.cards;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeViewBinder;

@Keep
public class WWLVH$SwipeViewBinder extends SwipeViewBinder<WWLVH, SwipePlaceHolderView.FrameView, SwipePlaceHolderView.SwipeOption, com.mindorks.placeholderview.SwipeDecor>
{
    public WWLVH$SwipeViewBinder(WWLVH holder)
    {
        super(holder, R.layout.video_webview, false);
    }

    @Override
    protected void bindViewPosition(WWLVH holder, int position) {}

    /**
     * onResolved reads webView, so these fields must be set before resolveView runs.
     */
    @Override
    protected void bindViews(WWLVH holder, SwipePlaceHolderView.FrameView frame)
    {
        holder.webView = ((WebView)frame.findViewById(R.id.video_web_view));
        holder.btn_forward = ((Button)frame.findViewById(R.id.btn_card_okay));
    }

    @Override
    protected void recycleView()
    {
        getResolver();
    }

    @Override
    protected void resolveView(WWLVH holder)
    {
        holder.onResolved();
    }

    /**
     * Sends okay-button clicks to holder.onClick until the holder's onSwipeHead sets its own
     * listener on the same button.
     */
    @Override
    protected void bindClick(final WWLVH holder, SwipePlaceHolderView.FrameView frame)
    {
        frame.findViewById(R.id.btn_card_okay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                holder.onClick();
            }
        });
    }

    @Override
    protected void bindSwipeCancelState()
    {
        getResolver().onSwipeCancelState();
    }

    @Override
    protected void bindSwipeHead(WWLVH holder)
    {
        holder.onSwipeHead();
    }

    @Override
    protected void bindSwipeIn(WWLVH holder)
    {
        holder.onSwipeIn();
    }

    @Override
    protected void bindSwipeInState()
    {
        getResolver().onSwipeInState();
    }

    /**
     * Swipe-out and swipe-in both reach handlers that submit the card's result, so it is sent
     * whichever way the card leaves.
     */
    @Override
    protected void bindSwipeOut(WWLVH holder)
    {
        holder.onSwipedOut();
    }

    @Override
    protected void bindSwipeOutState()
    {
        getResolver().onSwipeOutState();
    }

    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView frame) {}

    @Override
    protected void bindLongClick(WWLVH holder, SwipePlaceHolderView.FrameView frame) {}

    /**
     * Clears the views and the resolver only when a resolver exists and the base class reports the
     * binder as nullable.
     */
    @Override
    protected void unbind()
    {
        WWLVH resolver = getResolver();
        if ((resolver != null) && (isNullable()))
        {
            resolver.webView = null;
            resolver.btn_forward = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }
}
