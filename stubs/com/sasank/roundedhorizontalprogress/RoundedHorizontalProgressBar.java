// Stand-in for the roundedhorizontalprogress library (not served): a horizontal ProgressBar whose a() runs the
// answer-time bar, from full to empty in the quiz's 8 seconds.
package com.sasank.roundedhorizontalprogress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void a() {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getMax(), 0);
        animator.setDuration(8000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
