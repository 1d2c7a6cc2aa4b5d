/*
 * Binds a WWLVH card inside the library's expandable list with the video_webview layout. It fills
 * the holder's web view and okay button fields and runs the holder's setup on resolve. It sends
 * okay-button clicks to the holder and makes a click on the item view switch it between expanded
 * and collapsed.
 */
package com.jalveno.cards;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.jalveno.R;
import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class WWLVH$ExpandableViewBinder extends com.mindorks.placeholderview.ExpandableViewBinder<WWLVH, View>
{
    public WWLVH$ExpandableViewBinder(WWLVH holder)
    {
        super(holder, R.layout.video_webview, false, false, false);
    }

    @Override
    @Deprecated
    protected void bindAnimation(int newPosition, int oldPosition, View view) {}

    @Override
    protected void bindChildPosition(int position) {}

    @Override
    protected void bindParentPosition(int position) {}

    @Override
    protected void bindViewPosition(WWLVH holder, int position) {}

    @Override
    protected void bindViews(WWLVH holder, View view)
    {
        // onResolved reads webView, so this lookup must come before resolveView.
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

    /**
     * Leaves the holder's view references in place, unlike the other binders for this holder.
     */
    @Override
    @Deprecated
    protected void unbind() {}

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
     * Expanding and collapsing call nothing on the holder.
     */
    @Override
    protected void bindCollapse(WWLVH holder) {}

    @Override
    protected void bindExpand(WWLVH holder) {}

    /**
     * A click on the item view collapses it when expanded and expands it otherwise. The okay
     * button keeps its own listener from bindClick.
     */
    @Override
    protected void bindToggle(WWLVH holder, View view)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View clickedView)
            {
                if (WWLVH$ExpandableViewBinder.this.isExpanded())
                {
                    WWLVH$ExpandableViewBinder.this.collapse();
                    return;
                }
                WWLVH$ExpandableViewBinder.this.expand();
            }
        });
    }
}
