/*
 * Draws each day cell of the month calendar. Every cell gets a white rounded card. Days whose
 * scheme string is "1" get a second card in the selected paint. Then comes the day number, or "今天"
 * for today, and one star bitmap for each scheme of type 1 to 5, placed along the lower part of
 * the cell. Cell size, baseline and text paints come from the base MonthView. onDrawSelected only
 * sets the selected paint's color, onDrawScheme draws nothing, and onDrawText does all visible
 * drawing.
 */
package com.neusoft.dxhospital.patient.main.hospital.check.checkorder.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.ui.calendarview.Calendar;
import com.neusoft.dxhospital.patient.ui.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mNotSelectedPaint = new Paint();

    private int mRadius;
    private float mCircleRadius;
    private int mPadding;
    private float mSchemeBaseLine;
    private float mPointRadius;

    public CustomMonthView(Context context) {
        super(context);
        // Opaque fill for the base card drawn behind every day, whether or not it is marked or
        // selected.
        mNotSelectedPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSolarTermTextPaint.setColor(0xff4ba1ff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffecf0f5);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
        mCircleRadius = dipToPx(getContext(), 7);

        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 3);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline for text centred in a circle of radius mCircleRadius: the radius, minus the
        // font descent, plus half the full font height (bottom minus top), plus 1dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
        // A software layer is needed because BlurMaskFilter is not drawn under hardware
        // acceleration; both calls set the same layer type.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        // SOLID blur keeps the shape opaque and adds a 28px soft halo outside its edge.
        mSchemeBasicPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, so the result is rounded down to a multiple
        // of 2. For a smallest side of 100 the radius is 100/5*2 = 40; for 98 it is 19*2 = 38.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth;
        int cy = y + mItemHeight;
        // Nothing is drawn here; the selected paint only gets the fill color that onDrawText uses
        // for days marked "1".
        mSelectedPaint.setColor(0xffecf0f5);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Raises the label 10dp above the base baseline inside the row that starts at y; at
        // density 2 that is 20px.
        final float baselineY = mTextBaseLine + y - dipToPx(getContext(), 10);
        final int cx = x + dipToPx(getContext(), 15);

        // Colors are set again on each cell because these paints belong to the base view and are
        // shared by all cells.
        mSelectTextPaint.setColor(0xff4ba1ff);
        mCurMonthTextPaint.setColor(0xff4ba1ff);
        mSchemeTextPaint.setColor(0xff4ba1ff);
        mOtherMonthTextPaint.setColor(0xffe1e1e1);

        // A 1dp inset on each side leaves a visible gap between neighbouring cards.
        int margin = dipToPx(getContext(), 1);

        // The plain card is drawn first so the highlight, text and stars are painted over it.
        canvas.drawRoundRect(new RectF(x + margin, y + margin, x + mItemWidth - margin, y + mItemHeight - margin), 5, 5, mNotSelectedPaint);

        // Bold is switched off on each draw so no earlier setting carries into this cell's text.
        mSchemeTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        // 标记为"1"的日期绘制选中背景
        if (calendar != null && calendar.getScheme() != null) {
            if ("1".equals(calendar.getScheme())) {
                canvas.drawRoundRect(new RectF(x + margin, y + margin, x + mItemWidth - margin, y + mItemHeight - margin), 5, 5, mSelectedPaint);
            }
        }

        // A selected day always uses the select paint; today is labelled "今天" instead of its
        // number.
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                canvas.drawText("今天", cx, baselineY, mSelectTextPaint);
            } else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            // When the day is today the ternary below always resolves to mCurDayTextPaint; in the
            // else branch it falls through to the current-month paint or, for days outside the
            // month, the other-month paint.
            if (calendar.isCurrentDay()) {
                canvas.drawText("今天", cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            } else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }

        // 按标记类型在日期格内绘制对应的星标
        if (calendar != null && calendar.getSchemes() != null) {
            // Each type from 1 to 5 has its own slot, with left = x + mItemWidth*(6−type)/7 and
            // top = y + mItemHeight*7/10; other types draw nothing. For a 140×100 cell, type 1
            // lands at x+100, type 3 at x+60 and type 5 at x+20, all at y+70.
            for (Calendar.Scheme scheme : calendar.getSchemes()) {
                switch (scheme.getType()) {
                    case 1:
                        // The cast needs the star resource to be a bitmap drawable; it is fetched
                        // again on every draw of the cell.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(com.neusoft.dxhospital.patient.R.drawable.star_1);
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        canvas.drawBitmap(bitmap, x + (mItemWidth) * 5 / 7, y + (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 2:
                        BitmapDrawable bitmapDrawable1 = (BitmapDrawable) getResources().getDrawable(com.neusoft.dxhospital.patient.R.drawable.star_2);
                        Bitmap bitmap1 = bitmapDrawable1.getBitmap();
                        canvas.drawBitmap(bitmap1, x + (mItemWidth) * 4 / 7, y + (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 3:
                        BitmapDrawable bitmapDrawable2 = (BitmapDrawable) getResources().getDrawable(com.neusoft.dxhospital.patient.R.drawable.star_3);
                        Bitmap bitmap2 = bitmapDrawable2.getBitmap();
                        canvas.drawBitmap(bitmap2, x + (mItemWidth) * 3 / 7, y + (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 4:
                        BitmapDrawable bitmapDrawable3 = (BitmapDrawable) getResources().getDrawable(com.neusoft.dxhospital.patient.R.drawable.star_4);
                        Bitmap bitmap3 = bitmapDrawable3.getBitmap();
                        canvas.drawBitmap(bitmap3, x + (mItemWidth) * 2 / 7, y + (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 5:
                        BitmapDrawable bitmapDrawable4 = (BitmapDrawable) getResources().getDrawable(com.neusoft.dxhospital.patient.R.drawable.star_5);
                        Bitmap bitmap4 = bitmapDrawable4.getBitmap();
                        canvas.drawBitmap(bitmap4, x + (mItemWidth) * 1 / 7, y + (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                }
            }
        }
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpVal   dp值
     * @return px值
     */
    private static int dipToPx(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8dp at density 1.5 is 12 + 0.5
        // = 12.5, giving 12.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }
}
