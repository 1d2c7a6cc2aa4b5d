// Stand-in for the placeholderview library (not served): the direction of a swipe.
package com.mindorks.placeholderview;

public enum SwipeDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
