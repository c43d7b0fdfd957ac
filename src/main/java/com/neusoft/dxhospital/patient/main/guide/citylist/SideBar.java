/*
 * Draws its entries stacked top to bottom, each in an equal share of the view's height. The same
 * share turns a touch's y into an index, so drawing and touch handling always agree. Only a move
 * onto a new entry is reported to the listener. The entry under the finger is drawn in a highlight
 * color until the finger lifts. cutHot replaces the entry list at any time and clears the
 * highlight.
 */
package com.neusoft.dxhospital.patient.main.guide.citylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical index of letters beside a sorted list; touching or sliding over it reports the letter
 * under the finger. It starts with a "hot" entry above "#" and A-Z.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * The first entry in a new bar, above the letters.
     */
    private static final String HOT = "热";
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Drawn top to bottom in this order, and indexed the same way by touches.
     */
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener mListener;
    /**
     * Index of the entry under the finger, or -1 when none is touched.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLetters.add(HOT);
        mLetters.addAll(Arrays.asList(LETTERS));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // An 11sp text size, scaled by the user's font setting.
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Drops the "hot" entry. With a list, the bar shows just those entries; with null, "#" and
     * A-Z.
     */
    public void cutHot(List<String> letters) {
        mLetters.clear();
        if (letters != null && !letters.isEmpty()) {
            mLetters.addAll(letters);
        } else {
            mLetters.addAll(Arrays.asList(LETTERS));
        }
        // A highlight index from the old list could point at the wrong entry or past the end, so
        // it is cleared.
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        // With 28 entries on a 560 px view, each entry gets 20 px.
        float itemHeight = (float) getHeight() / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            // The touched entry is drawn in the highlight color and in bold; the rest use the
            // plain color.
            mPaint.setColor(i == mChoose ? 0xff4ba1ff : 0xff666666);
            mPaint.setFakeBoldText(i == mChoose);
            // The ascent is negative, so subtracting half of ascent plus descent centers the
            // glyphs vertically in their slot instead of sitting them on the slot's midline.
            canvas.drawText(mLetters.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        // With 28 entries on 560 px, y = 110 gives (int)(110 / 560 * 28) = 5, the sixth entry,
        // "D". Touches above or below the view give an index out of range, and it is ignored.
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling only clears the highlight; no letter is reported.
            mChoose = -1;
        } else if (index != mChoose && index >= 0 && index < mLetters.size()) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mLetters.get(index));
            }
        }
        invalidate();
        // Claiming the touch makes the view receive the move and up events that follow.
        return true;
    }
}
