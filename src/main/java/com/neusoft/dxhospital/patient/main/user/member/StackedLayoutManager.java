package com.neusoft.dxhospital.patient.main.user.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays every card out as a deck: each card a small step (1/60 of the screen height) below the
 * one before and drawn over it, so getChildAt(i) is card i. The screen moves the cards apart
 * with their translation. When attached to another page (where the cards are always tiled) the
 * deck scrolls vertically over the tiled extent.
 */
public class StackedLayoutManager extends RecyclerView.LayoutManager {

    private final int stackedStep;
    private final boolean attached;
    private int scrollOffset;

    public StackedLayoutManager(int screenHeight, boolean attached) {
        // Integer division: a 1920 px screen gives a 32 px step between cards.
        this.stackedStep = screenHeight / 60;
        this.attached = attached;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every card is laid out on each pass, not only the visible ones. Adding them in item
        // order draws later cards on top and keeps getChildAt(i) as card i.
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i++) {
            View card = recycler.getViewForPosition(i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            // Subtracting scrollOffset keeps the scroll position across a relayout.
            int top = getPaddingTop() + i * stackedStep - scrollOffset;
            layoutDecorated(card, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(card),
                    top + getDecoratedMeasuredHeight(card));
        }
    }

    @Override
    public boolean canScrollVertically() {
        return attached;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            // Translation counts, so the scroll range follows where the screen has moved the
            // cards.
            bottom = Math.max(bottom, (int) (card.getBottom() + card.getTranslationY()));
        }
        // Downward scrolling stops when the lowest card's bottom meets the bottom padding, and
        // upward scrolling stops at offset 0. With bottom 2000, height 1800 and no padding, at
        // most 200 px is consumed.
        int consumed = dy > 0 ? Math.min(dy, Math.max(0, bottom - getHeight() + getPaddingBottom()))
                : Math.max(dy, -scrollOffset);
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
