// Stand-in for the placeholderview library (not served): only the option type that the directional binders name.
package com.mindorks.placeholderview;

public class SwipeDirectionalView {
    public static class SwipeDirectionalOption extends SwipePlaceHolderView.SwipeOption {
    }
}
