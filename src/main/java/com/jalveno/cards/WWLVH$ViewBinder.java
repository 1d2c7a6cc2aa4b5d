/*
 * Binds a WWLVH holder to a plain list item with the video_webview layout. It stores the web view
 * and okay button in the holder, runs the holder's setup when resolved and sends okay-button
 * clicks to holder.onClick. The load-more binder extends this class.
 */
package com.jalveno.cards;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.jalveno.R;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.ViewBinder;

@Keep
public class WWLVH$ViewBinder extends ViewBinder<WWLVH, View>
{
    public WWLVH$ViewBinder(WWLVH holder)
    {
        super(holder, R.layout.video_webview, false);
    }

    @Override
    protected void bindViewPosition(WWLVH holder, int position) {}

    @Override
    protected void bindViews(WWLVH holder, View view)
    {
        holder.webView = ((WebView)view.findViewById(R.id.video_web_view));
        holder.btn_forward = ((Button)view.findViewById(R.id.btn_card_okay));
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

    @Override
    protected void bindClick(final WWLVH holder, View view)
    {
        view.findViewById(R.id.btn_card_okay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                holder.onClick();
            }
        });
    }

    @Override
    protected void bindLongClick(WWLVH holder, View view) {}

    /**
     * Drops the holder's view references and the resolver only when a resolver exists and the base
     * class reports the binder as nullable.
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
