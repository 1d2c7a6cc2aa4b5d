// Stand-in for the placeholderview library (not served): a binder whose card can be expanded and collapsed.
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {
    private boolean expanded;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean childExpandable, boolean singleTop) {
        super(resolver, layoutId, nullable);
    }

    protected boolean isExpanded() {
        return expanded;
    }

    /**
     * Here expand and collapse only flip the flag; the library also shows or hides the parent's
     * children.
     */
    protected void expand() {
        expanded = true;
        bindExpand(getResolver());
    }

    protected void collapse() {
        expanded = false;
        bindCollapse(getResolver());
    }

    protected abstract void bindAnimation(int newPosition, int oldPosition, V view);

    protected abstract void bindChildPosition(int position);

    protected abstract void bindParentPosition(int position);

    protected abstract void bindCollapse(T resolver);

    protected abstract void bindExpand(T resolver);

    protected abstract void bindToggle(T resolver, V view);
}
