// Stand-in for the placeholderview library (not served): the look of the cards. setViewWidth and setViewHeight set a
// card's width and height in pixels; b(), t() and g() are the style switches the project calls, kept as given.
package com.mindorks.placeholderview;

public class SwipeDecor {
    int width = -1;
    int height = -1;

    public SwipeDecor setViewWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeDecor setViewHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeDecor b() {
        return this;
    }

    public SwipeDecor t() {
        return this;
    }

    public SwipeDecor g() {
        return this;
    }
}
