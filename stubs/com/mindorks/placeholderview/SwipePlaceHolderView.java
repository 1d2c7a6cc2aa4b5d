// Stand-in for the placeholderview library (not served): a working stack of swipe cards.
// addView(resolver) builds a card through the generated "<resolver class>$SwipeViewBinder"; at most the builder's count
// of cards are attached at once and the rest wait in order. The top card gets bindSwipeHead. doSwipe(true) swipes
// the top card in and doSwipe(false) out, as a drag past a third of the width does; lockViews and unlockViews
// stop and allow swiping.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SwipePlaceHolderView extends FrameLayout {
    private final List<SwipeViewBinder> waiting = new ArrayList<>();
    private final List<SwipeViewBinder> attached = new ArrayList<>();
    private final List<FrameView> frames = new ArrayList<>();
    private SwipeViewBinder head;
    private int displayCount = 20;
    private SwipeDecor decor = new SwipeDecor();
    private boolean locked;
    private int position;
    private float downX;

    public SwipePlaceHolderView(Context context) {
        super(context);
    }

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder getBuilder() {
        return new Builder();
    }

    public class Builder {
        public Builder setDisplayViewCount(int count) {
            displayCount = count;
            return this;
        }

        public Builder setSwipeDecor(SwipeDecor swipeDecor) {
            decor = swipeDecor;
            return this;
        }
    }

    /** Adds a card for the resolver. */
    public SwipePlaceHolderView addView(Object resolver) {
        try {
            Class<?> binderClass = Class.forName(resolver.getClass().getName() + "$SwipeViewBinder");
            waiting.add((SwipeViewBinder) binderClass.getConstructor(resolver.getClass()).newInstance(resolver));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No swipe binder for " + resolver.getClass(), e);
        }
        fill();
        return this;
    }

    /** Locks swiping. */
    public void lockViews() {
        locked = true;
    }

    /** Unlocks swiping. */
    public void unlockViews() {
        locked = false;
    }

    /** Swipes the top card in (true) or out (false), unless swiping is locked. */
    public void doSwipe(boolean in) {
        if (locked || attached.isEmpty()) {
            return;
        }
        SwipeViewBinder binder = attached.remove(0);
        removeView(frames.remove(0));
        head = null;
        if (in) {
            binder.bindSwipeIn(binder.getResolver());
        } else {
            binder.bindSwipeOut(binder.getResolver());
        }
        binder.unbind();
        fill();
    }

    @Override
    public void removeAllViews() {
        waiting.clear();
        attached.clear();
        frames.clear();
        head = null;
        super.removeAllViews();
    }

    private void fill() {
        while (attached.size() < displayCount && !waiting.isEmpty()) {
            SwipeViewBinder binder = waiting.remove(0);
            FrameView frame = new FrameView(getContext());
            binder.bind(frame, position++);
            binder.bindSwipeView(frame);
            attached.add(binder);
            frames.add(frame);
            // earlier cards lie on top
            addView(frame, 0, new LayoutParams(decor.width > 0 ? decor.width : LayoutParams.MATCH_PARENT,
                    decor.height > 0 ? decor.height : LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        if (head == null && !attached.isEmpty()) {
            head = attached.get(0);
            head.bindSwipeHead(head.getResolver());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float distance = event.getX() - downX;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !attached.isEmpty() && !locked) {
            if (distance > 0) {
                attached.get(0).bindSwipeInState();
            } else {
                attached.get(0).bindSwipeOutState();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !attached.isEmpty()) {
            if (Math.abs(distance) > getWidth() / 3f) {
                doSwipe(distance > 0);
            } else {
                attached.get(0).bindSwipeCancelState();
            }
        }
        return true;
    }

    /** The frame that holds one card's layout. */
    public static class FrameView extends FrameLayout {
        public FrameView(Context context) {
            super(context);
        }
    }

    /** Swipe settings of a card. */
    public static class SwipeOption {
    }
}
