/*
 * Flips through a list of single-line notices every three seconds, with one TextView child per
 * notice. startWithList() sets the enter and exit animations, then start() rebuilds the children
 * and begins flipping. Each child's click reports its list index and view to whichever listener is
 * set when the tap happens.
 */
package com.telralor.ui.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notice board: shows the texts one after another, each sliding in from below, and
 * reports a tap with the position of the text shown.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL = 3000;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flip interval in milliseconds, set once here and used later by startFlipping().
        setFlipInterval(INTERVAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Starts showing the texts with the default slide-up animation. */
    public void startWithList(List<String> notices) {
        // Each notice enters from one own height below to its place and leaves by one height
        // upward, each in 500 ms.
        setAnimations(slide(1f, 0f), slide(0f, -1f));
        start(notices);
    }

    /** Starts showing the texts with the given enter and exit animations. */
    public void startWithList(List<String> notices, int inAnimResId, int outAnimResId) {
        setAnimations(AnimationUtils.loadAnimation(getContext(), inAnimResId), AnimationUtils.loadAnimation(getContext(), outAnimResId));
        start(notices);
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own size, so the slide matches any height.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    private void setAnimations(Animation in, Animation out) {
        setInAnimation(in);
        setOutAnimation(out);
    }

    private void start(List<String> notices) {
        // Stops and clears first, so a repeated call replaces the previous notices instead of
        // appending to them.
        stopFlipping();
        removeAllViews();
        // A null list leaves the view empty and stopped.
        if (notices == null) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            final TextView tv = new TextView(getContext());
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            tv.setText(notices.get(i));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after startWithList()
                    // still takes effect.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, tv);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single notice is shown still, without flipping.
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
