/*
 * Adds a load-more hook to the plain WWLVH binder. Both overloads do nothing, and the Object one
 * first casts its argument to WWLVH.
 */
package com.jalveno.cards;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class WWLVH$LoadMoreViewBinder extends WWLVH$ViewBinder
{
    public WWLVH$LoadMoreViewBinder(WWLVH holder)
    {
        super(holder);
    }

    public void bindLoadMore(WWLVH holder) {}

    public void bindLoadMore(Object resolver)
    {
        bindLoadMore((WWLVH)resolver);
    }
}
