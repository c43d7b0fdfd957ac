// Stand-in for AigeStudio's WheelPicker: a vertical wheel that draws its visible items with a
// Paint; dragging or flinging turns it, and the item that settles in the middle is selected.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int itemHeight;
    private VelocityTracker velocityTracker;
    private List<?> data = new ArrayList<Object>();
    private int visibleItemCount = 5;
    private boolean curved;
    private boolean atmospheric;
    private int selectedPosition;
    /** How far the wheel is turned, in pixels; selectedPosition * itemHeight when at rest. */
    private float scrollPosition;
    private float lastY;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // The attributes go only to View; the library's WheelPicker reads its wheel_* XML
        // attributes, such as data, text size and curved, from them, so a layout's wheel settings
        // have no effect in this stub.
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        // Counts below 1 become 1 here and even counts stay even, while the library throws for
        // counts below 2 and rounds an even count up to the next odd one.
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setData(List<?> data) {
        this.data = data;
        setSelectedItemPosition(selectedPosition);
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollPosition = selectedPosition * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize((int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // A curved wheel is a drum whose front half spans the visible items.
        float radius = itemHeight * visibleItemCount / (float) Math.PI;
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        int middle = Math.round(scrollPosition / itemHeight);
        int reach = visibleItemCount / 2 + 1;
        for (int i = Math.max(0, middle - reach); i <= Math.min(data.size() - 1, middle + reach); i++) {
            float distance = i * itemHeight - scrollPosition;
            float y = distance;
            float scale = 1;
            if (curved) {
                double angle = distance / radius;
                if (Math.abs(angle) >= Math.PI / 2) {
                    continue;
                }
                y = (float) (radius * Math.sin(angle));
                scale = (float) Math.cos(angle);
            }
            paint.setColor(Math.abs(distance) < itemHeight / 2f ? COLOR_SELECTED : COLOR_NORMAL);
            if (atmospheric) {
                float fade = Math.min(1, Math.abs(distance) / (itemHeight * (visibleItemCount / 2f + 0.5f)));
                paint.setAlpha((int) (255 * (1 - 0.8f * fade)));
            }
            canvas.save();
            canvas.translate(centerX, centerY + y);
            canvas.scale(1, scale);
            canvas.drawText(String.valueOf(data.get(i)), 0, textOffset, paint);
            canvas.restore();
        }
        paint.setColor(COLOR_NORMAL);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollPosition = Math.max(0, Math.min(scrollPosition + lastY - event.getY(), maxScroll()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) scrollPosition, 0, -velocity, 0, 0, 0, maxScroll());
                    invalidate();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPosition = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }

    private int maxScroll() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    /** Snaps to the nearest item, then selects it. */
    private void settle() {
        int position = Math.round(scrollPosition / itemHeight);
        int target = position * itemHeight;
        if (Math.abs(target - scrollPosition) >= 1) {
            scroller.startScroll(0, (int) scrollPosition, 0, target - (int) scrollPosition, 200);
            invalidate();
            return;
        }
        scrollPosition = target;
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(position), position);
            }
        }
        invalidate();
    }
}
