// Stand-in for the roundedhorizontalprogress library (not served): a horizontal ProgressBar whose a() runs the
// answer-time bar, from full to empty in the quiz's 8 seconds.
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {
    private static final long ANSWER_TIME = 8000;

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void a() {
        final long start = SystemClock.uptimeMillis();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                long left = Math.max(0, ANSWER_TIME - (SystemClock.uptimeMillis() - start));
                setProgress((int) (getMax() * left / ANSWER_TIME));
                if (left > 0) {
                    handler.postDelayed(this, 100);
                }
            }
        });
    }
}
