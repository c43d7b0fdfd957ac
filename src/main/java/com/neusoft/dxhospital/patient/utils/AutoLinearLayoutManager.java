/*
 * LinearLayoutManager whose scrolling can be switched off. Both scroll checks return false while
 * the flag is false; otherwise they defer to the superclass's orientation.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭滚动的线性布局管理器（嵌在可滚动的父布局中时关闭自身滚动）
 */
public class AutoLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public AutoLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Takes effect at the next scroll check; no layout is requested.
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
