/*
 * Draws each day cell of the single-row week calendar in the same way as the month view, but
 * without a row offset. Every day gets a white rounded card. A day whose scheme string is "1" gets
 * a second card in the selected paint, which here also carries a blur mask. The label is the day
 * number, or "今天" for today, and each scheme of type 1 to 5 adds a star bitmap in its own slot.
 * Cell size, baseline and text paints come from the base WeekView. onDrawSelected only sets the
 * selected paint's color, and all visible drawing happens in onDrawText.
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
import com.neusoft.dxhospital.patient.ui.calendarview.WeekView;

public class CustomWeekView extends WeekView {

    private Paint mTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * White fill for the card drawn under every day of the week row.
     */
    private Paint mNotSelectedPaint = new Paint();

    private int mRadius;
    private float mCircleRadius;
    private int mPadding;
    private float mSchemeBaseLine;
    private float mPointRadius;

    public CustomWeekView(Context context) {
        super(context);
        mNotSelectedPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffeaeaea);
        mCircleRadius = dipToPx(getContext(), 7);

        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline for text centred in a circle of radius mCircleRadius: the radius, minus the
        // font descent, plus half the font's full height, plus 1dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);

        // Software layers are needed for BlurMaskFilter, which hardware acceleration does not
        // draw; both setLayerType calls request the same software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // Unlike the month view, the selected paint gets a SOLID blur, so the highlight card for
        // days marked "1" has a 28px soft halo around its edge.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeBasicPaint);
        mSchemeBasicPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // Keeps the term text the same size as the base view's lunar text; the size is read here,
        // before the cells are drawn.
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first, so the radius is 5/11 of the smaller side rounded down: for
        // 100 it is 100/11 = 9, times 5 = 45.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    /**
     * 设置选中画笔的颜色
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme hasScheme 是否有标记
     * @return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Only the color is set; the card in this color is drawn in onDrawText for days whose
        // scheme is "1".
        mSelectedPaint.setColor(0xffecf0f5);
        return true;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme hasScheme 是否有标记
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // No y offset is added because the week view is a single row starting at 0; the label sits
        // 10dp above the base baseline.
        final float baselineY = mTextBaseLine - dipToPx(getContext(), 10);
        final int cx = x + dipToPx(getContext(), 15);
        final int cy = mItemHeight / 2;

        // Set on each cell because these paints are shared with the base class and with every
        // other cell.
        mSelectTextPaint.setColor(0xff4ba1ff);
        mCurMonthTextPaint.setColor(0xff4ba1ff);
        mSchemeTextPaint.setColor(0xff4ba1ff);
        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        // The 1dp inset on all sides keeps a gap between neighbouring cards.
        int margin = dipToPx(getContext(), 1);

        // The card runs from margin to mItemHeight − margin vertically, so it fills the whole row
        // height apart from the inset.
        canvas.drawRoundRect(new RectF(x + margin, margin, x + mItemWidth - margin, mItemHeight - margin), 5, 5, mNotSelectedPaint);
        int lymargin = -mItemHeight / 6;

        // Bold is switched off on each draw so earlier settings do not carry into this cell.
        mSchemeTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        // 标记为"1"的日期绘制选中背景
        if (calendar != null && calendar.getScheme() != null) {
            if ("1".equals(calendar.getScheme())) {
                canvas.drawRoundRect(new RectF(x + margin, margin, x + mItemWidth - margin, mItemHeight - margin), 5, 5, mSelectedPaint);
            }
        }


        // A selected day always uses the select paint; today shows "今天" in place of its number.
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                canvas.drawText("今天", cx, baselineY, mSelectTextPaint);
            } else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            // When the day is today the ternary below always resolves to mCurDayTextPaint; in the
            // else branch it falls through to the current-month or other-month paint.
            if (calendar.isCurrentDay()) {
                canvas.drawText("今天", cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            } else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }

        // 按标记类型在日期格内绘制对应的星标
        if (calendar != null && calendar.getSchemes() != null) {
            // Each type from 1 to 5 draws one star at left = x + mItemWidth*(6−type)/7, top =
            // mItemHeight*7/10; any other type draws nothing. For a 140×120 cell, type 2 goes at
            // x+80 and type 4 at x+40, both 84px down.
            for (Calendar.Scheme scheme : calendar.getSchemes()) {
                switch (scheme.getType()) {
                    case 1:
                        // The cast needs the star resource to be a bitmap drawable; the resource
                        // is looked up again on every cell draw.
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.star_1);
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        canvas.drawBitmap(bitmap, x + (mItemWidth) * 5 / 7, (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 2:
                        BitmapDrawable bitmapDrawable1 = (BitmapDrawable) getResources().getDrawable(R.drawable.star_2);
                        Bitmap bitmap1 = bitmapDrawable1.getBitmap();
                        canvas.drawBitmap(bitmap1, x + (mItemWidth) * 4 / 7, (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 3:
                        BitmapDrawable bitmapDrawable2 = (BitmapDrawable) getResources().getDrawable(R.drawable.star_3);
                        Bitmap bitmap2 = bitmapDrawable2.getBitmap();
                        canvas.drawBitmap(bitmap2, x + (mItemWidth) * 3 / 7, (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 4:
                        BitmapDrawable bitmapDrawable3 = (BitmapDrawable) getResources().getDrawable(R.drawable.star_4);
                        Bitmap bitmap3 = bitmapDrawable3.getBitmap();
                        canvas.drawBitmap(bitmap3, x + (mItemWidth) * 2 / 7, (mItemHeight) * 7 / 10, mPointPaint);
                        break;
                    case 5:
                        BitmapDrawable bitmapDrawable4 = (BitmapDrawable) getResources().getDrawable(R.drawable.star_5);
                        Bitmap bitmap4 = bitmapDrawable4.getBitmap();
                        canvas.drawBitmap(bitmap4, x + (mItemWidth) * 1 / 7, (mItemHeight) * 7 / 10, mPointPaint);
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
        // Rounds to the nearest pixel: 3dp at density 2.75 is 8.25 + 0.5 = 8.75, truncated to 8.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }
}
