/*
 * Adds load-more hooks that do nothing to the plain VideoCard binder, and inherits its binding and
 * unbinding unchanged.
 */
package com.jalveno.video.helpers;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class VideoCard$LoadMoreViewBinder extends VideoCard$ViewBinder {

    public VideoCard$LoadMoreViewBinder(VideoCard resolver) {
        super(resolver);
    }

    public void bindLoadMore(final VideoCard resolver) {
        // no-op
    }

    /**
     * Untyped entry point: it casts and forwards, throwing ClassCastException for anything that is
     * not a VideoCard.
     */
    public void bindLoadMore(Object resolver) {
        bindLoadMore((VideoCard) resolver);
    }
}
