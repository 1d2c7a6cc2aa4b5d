/*
 * Adds load-more hooks to the plain view binder; both do nothing beyond the Object overload
 * casting its argument to QuestionCardView.
 */
package com.jalveno.eldorado;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class QuestionCardView$LoadMoreViewBinder extends QuestionCardView$ViewBinder {

    public void bindLoadMore(QuestionCardView questionCardView) {
    }

    public void bindLoadMore(Object resolver) {
        bindLoadMore((QuestionCardView) resolver);
    }

    public QuestionCardView$LoadMoreViewBinder(QuestionCardView questionCardView) {
        super(questionCardView);
    }
}
