// Stand-in for the placeholderview library (not served): the base of the generated binders. It inflates the
// resolver's layout and binds it in the order the project's binders expect.
package com.mindorks.placeholderview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBinder<T, V extends View> {
    private T resolver;
    private final int layoutId;
    private final boolean nullable;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    /** Inflates the layout into the given root and binds views, clicks and the resolver. */
    @SuppressWarnings("unchecked")
    final void bind(V root, int position) {
        LayoutInflater.from(root.getContext()).inflate(layoutId, (ViewGroup) root, true);
        bindViews(resolver, root);
        bindViewPosition(resolver, position);
        bindClick(resolver, root);
        bindLongClick(resolver, root);
        resolveView(resolver);
    }

    protected T getResolver() {
        return resolver;
    }

    protected void setResolver(T resolver) {
        this.resolver = resolver;
    }

    protected void setAnimationResolver(Object animationResolver) {
    }

    protected boolean isNullable() {
        return nullable;
    }

    protected abstract void bindViewPosition(T resolver, int position);

    protected abstract void bindViews(T resolver, V view);

    protected abstract void recycleView();

    protected abstract void resolveView(T resolver);

    protected abstract void bindClick(T resolver, V view);

    protected abstract void bindLongClick(T resolver, V view);

    protected abstract void unbind();
}
