/*
 * Adapts a VideoCard to an expandable list row. It fills the same four card fields from
 * R.layout.video_fakeapp, sends clicks on the vveflua view to VideoCard.onClick, and makes a click
 * on the row toggle it between expanded and collapsed. The collapse, expand, long-click and
 * position hooks do nothing, and resolveView hands over to VideoCard.onResolved, which relies on
 * the fields set in bindViews. unbind here leaves the card's fields in place.
 */
package com.jalveno.video.helpers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jalveno.R;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.ExpandableViewBinder;

@Keep
public class VideoCard$ExpandableViewBinder extends ExpandableViewBinder<VideoCard, View> {

    public VideoCard$ExpandableViewBinder(VideoCard resolver) {
        super(resolver, R.layout.video_fakeapp, false, false, false);
    }

    @Override
    protected void bindViews(final VideoCard resolver, View view) {
        // Each cast throws ClassCastException if the id names a different widget type, and an id
        // missing from the layout leaves the field null.
        resolver.imageView = (ImageView) view.findViewById(R.id.vveflua);
        resolver.btn_like = (Button) view.findViewById(R.id.blfolu);
        resolver.imagePlaceholder = (ImageView) view.findViewById(R.id.ivefoas);
        resolver.btn_next = (Button) view.findViewById(R.id.bsfo);
    }

    @Override
    @Deprecated
    protected void bindAnimation(int adapterPosition, int type, View view) {
        // no-op
    }

    @Override
    protected void bindClick(final VideoCard resolver, View view) {
        view.findViewById(R.id.vveflua).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                resolver.onClick();
            }
        });
    }

    @Override
    protected void bindCollapse(final VideoCard resolver) {
        // no-op
    }

    @Override
    protected void bindExpand(final VideoCard resolver) {
        // no-op
    }

    @Override
    protected void bindLongClick(VideoCard resolver, View view) {
        // no-op
    }

    @Override
    protected void bindToggle(VideoCard resolver, View view) {
        // The listener sits on the row's root view; a tap on a child with its own click listener,
        // such as the vveflua view or the two buttons, is taken by that child and does not toggle.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The state is read at the moment of the click, so taps alternate: a collapsed row
                // expands, and tapping again collapses it.
                if(isExpanded())
                    collapse();
                else
                    expand();
            }
        });
    }

    @Override
    protected void bindViewPosition(final VideoCard resolver, final int adapterPosition) {
        // no-op
    }

    @Override
    protected void bindChildPosition(int adapterPosition) {
        // no-op
    }

    @Override
    protected void bindParentPosition(int adapterPosition) {
        //no-op
    }

    @Override
    protected void resolveView(final VideoCard resolver) {
        // onResolved dereferences the fields filled in bindViews, so bindViews must already have
        // run.
        resolver.onResolved();
    }

    @Override
    protected void recycleView(){
        VideoCard resolver = getResolver();
    }

    @Override
    @Deprecated
    protected void unbind() {
        //no-op
    }

}
