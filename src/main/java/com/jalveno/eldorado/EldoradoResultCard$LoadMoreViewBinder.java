/*
 * Adds an empty load-more hook to the plain card binder, so inflating, binding and resolving the
 * card work as they do there.
 */
package com.jalveno.eldorado;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class EldoradoResultCard$LoadMoreViewBinder extends EldoradoResultCard$ViewBinder {
    public EldoradoResultCard$LoadMoreViewBinder(EldoradoResultCard adapter) {
        super(adapter);
    }

    public void bindLoadMore(EldoradoResultCard mHolder) {
        
    }
}
