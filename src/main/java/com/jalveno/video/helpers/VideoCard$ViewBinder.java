/*
 * Binds a VideoCard to a plain list row inflated from R.layout.video_fakeapp. bindViews stores
 * four child views in the card, bindClick routes clicks on the vveflua view to VideoCard.onClick,
 * and resolveView calls VideoCard.onResolved, which needs those stored views.
 * VideoCard$LoadMoreViewBinder inherits all of this.
 */
package com.jalveno.video.helpers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jalveno.R;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.ViewBinder;

@Keep
public class VideoCard$ViewBinder extends ViewBinder<VideoCard, View> {

    public VideoCard$ViewBinder(VideoCard resolver) {
        super(resolver, R.layout.video_fakeapp, false);
    }

    @Override
    protected void bindViews(final VideoCard resolver, View view) {
        // Casts fail with ClassCastException on a wrongly typed widget; an id missing from the
        // layout leaves the field null.
        resolver.imageView = (ImageView) view.findViewById(R.id.vveflua);
        resolver.btn_like = (Button) view.findViewById(R.id.blfolu);
        resolver.imagePlaceholder = (ImageView) view.findViewById(R.id.ivefoas);
        resolver.btn_next = (Button) view.findViewById(R.id.bsfo);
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
    protected void bindLongClick(VideoCard resolver, View view) {
        // no-op
    }

    @Override
    protected void bindViewPosition(final VideoCard resolver, final int adapterPosition) {
        // no-op
    }

    @Override
    protected void resolveView(final VideoCard resolver) {
        // Runs after bindViews, because onResolved reads imageView, btn_like and btn_next.
        resolver.onResolved();
    }

    @Override
    protected void recycleView(){
        VideoCard resolver = getResolver();
    }

    @Override
    protected void unbind() {
        VideoCard resolver = getResolver();
        boolean nullable = isNullable();
        // Clearing happens only with a card attached and isNullable() true; afterwards the card's
        // view fields and type are null.
        if (resolver != null && nullable) {
            resolver.imageView = null;
            resolver.btn_like = null;
            resolver.imagePlaceholder = null;
            resolver.btn_next = null;
            resolver.type = null;
            setResolver(null);
            setAnimationResolver(null);
        }
    }

}
