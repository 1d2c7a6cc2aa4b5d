// Stand-in for the placeholderview library (not served): the binder of a card in a SwipePlaceHolderView.
package com.mindorks.placeholderview;

public abstract class SwipeViewBinder<T, F extends SwipePlaceHolderView.FrameView, O extends SwipePlaceHolderView.SwipeOption, D extends SwipeDecor>
        extends ViewBinder<T, F> {

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    protected abstract void bindSwipeView(F frame);

    protected abstract void bindSwipeHead(T resolver);

    protected abstract void bindSwipeIn(T resolver);

    protected abstract void bindSwipeOut(T resolver);

    protected abstract void bindSwipeInState();

    protected abstract void bindSwipeOutState();

    protected abstract void bindSwipeCancelState();
}
