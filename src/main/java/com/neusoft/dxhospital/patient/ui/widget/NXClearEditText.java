package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end, shown while it has focus and text; tapping the
 * button empties the field. The button is the layout's right drawable, or a grey dot without one.
 * onTextChanged is public so that text watchers of other classes can refresh the button.
 */
public class NXClearEditText extends EditText {

    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public NXClearEditText(Context context) {
        this(context, null);
    }

    public NXClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NXClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 of the compound drawables is the right one, as set in the layout.
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xffbbbbbb);
            int size = (int) (16 * getResources().getDisplayMetrics().density);
            dot.setSize(size, size);
            right = dot;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set once here.
        // Without them the button would have no size.
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        mClearDrawable = right;
        // The button starts hidden and is shown by focus and text changes; mClearDrawable keeps it
        // while it is hidden.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        mHasFocus = focused;
        // The button is shown only while the field is focused and not empty.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the EditText is built, before the button exists.
        if (mClearDrawable != null) {
            setClearIconVisible(mHasFocus && text != null && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the left edge of the right drawable to the right padding. It
        // counts only while the button shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text also hides the button through onTextChanged.
            setText("");
        }
        // The event still goes to EditText, so focus and cursor handling keep working.
        return super.onTouchEvent(event);
    }
}
