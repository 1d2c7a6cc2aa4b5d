/*
 * Turns touch events on a view into left and right swipe callbacks. onTouch passes every event to
 * a GestureDetector. Its FlingDetector checks whether a finished fling was horizontal, long enough
 * and fast enough, then calls onSwipeRight or onSwipeLeft, which subclasses override.
 */
package com.jalveno.cards;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener implements android.view.View.OnTouchListener {

  private final class FlingDetector extends android.view.GestureDetector.SimpleOnGestureListener
  {

        /**
         * Claims the down event so the detector keeps getting the rest of the gesture and can
         * report a fling.
         */
        public final boolean onDown(MotionEvent event)
        {
            return true;
        }

        /**
         * The axis with more movement wins, and both distance and speed on it must exceed 100.
         * Example: diffX 150, diffY 40 and velocityX 300 call onSwipeRight and return true. A
         * qualifying vertical fling is consumed with no callback. An exception is printed and
         * reported as unhandled.
         */
        public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
        {
            try
            {
                float diffY = end.getY() - start.getY();
                float diffX = end.getX() - start.getX();
                if(Math.abs(diffX) > Math.abs(diffY))
                {
                    if(Math.abs(diffX) > 100F && Math.abs(velocityX) > 100F)
                    {
                        if(diffX > 0.0F)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        return true;
                    }
                } else
                if(Math.abs(diffY) > 100F && Math.abs(velocityY) > 100F)
                {
                    return true;
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                return false;
            }
            return false;
        }

        private FlingDetector()
        {
        }

    }


  private final GestureDetector gestureDetector;

  public SwipeGestureListener(Context context) {
    gestureDetector = new GestureDetector(context, new FlingDetector());
  }

  public void onSwipeRight() {}

  public void onSwipeLeft() {}


  public boolean onTouch(android.view.View v, MotionEvent event) {
    return gestureDetector.onTouchEvent(event);
  }


}
