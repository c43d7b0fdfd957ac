/*
 * Single-line TextView whose overflowing text scrolls as a marquee only while the view is
 * selected, and a long-click handler flips that selected state.
 */
package com.telralor.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class NXMarqueeTextView extends TextView implements View.OnLongClickListener {

    public NXMarqueeTextView(Context context) {
        super(context);

        initMarquee();
    }

    public NXMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initMarquee();
    }

    public NXMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initMarquee();
    }

    /**
     * Marquee scrolling needs single-line text and a selected view, so starting unselected keeps
     * the text still, and a repeat limit of 1 runs the scroll once each time it starts.
     */
    private void initMarquee() {
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(1);
        setSelected(false);
    }

    @Override
    public boolean onLongClick(View v) {
        boolean sel = isSelected();
        sel = sel ? false : true;
        setSelected(sel);
        return true;
    }

}
