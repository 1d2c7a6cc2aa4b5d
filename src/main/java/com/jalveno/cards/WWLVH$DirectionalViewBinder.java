/*
 * Connects a WWLVH card to the library's directional swipe stack, inflating the video_webview
 * layout. bindViews stores the web view and okay button on the holder, and resolveView then runs
 * the holder's setup. Swipe events go to the holder's handlers: head, in and out through the
 * passed holder, the state events through getResolver(). unbind clears those view fields and drops
 * the resolver, so the holder no longer holds the views.
 */
package com.jalveno.cards;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.jalveno.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class WWLVH$DirectionalViewBinder extends com.mindorks.placeholderview.SwipeDirectionalViewBinder<WWLVH, SwipePlaceHolderView.FrameView, com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption, com.mindorks.placeholderview.SwipeDecor>
{
    public WWLVH$DirectionalViewBinder(WWLVH holder)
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
     * Sends okay-button clicks to holder.onClick. The holder's onSwipeHead later puts its own
     * listener on this same button and replaces this one.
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
     * Both swipe directions lead to a result submission: onSwipedOut here and onSwipeIn through
     * bindSwipeIn.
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

    /**
     * The view, long-click, direction and touch-position hooks are empty, so this binder acts only
     * on the non-directional swipe events.
     */
    @Override
    protected void bindSwipeView(SwipePlaceHolderView.FrameView frame) {}

    @Override
    protected void bindLongClick(WWLVH holder, SwipePlaceHolderView.FrameView frame) {}

    @Override
    protected void bindSwipingDirection(com.mindorks.placeholderview.SwipeDirection direction) {}

    @Override
    protected void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent) {}

    @Override
    protected void bindSwipeInDirectional(com.mindorks.placeholderview.SwipeDirection direction) {}

    @Override
    protected void bindSwipeOutDirectional(com.mindorks.placeholderview.SwipeDirection direction) {}

    /**
     * Clears only when a resolver exists and the base class reports the binder as nullable;
     * otherwise the holder keeps its view references.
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
