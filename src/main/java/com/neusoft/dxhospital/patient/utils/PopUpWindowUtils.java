/*
 * Builds a full-width popup for picking one of three sort orders. The caller's click listener
 * receives clicks on all three option rows, and chosen marks the current one with its check image.
 * Releasing a touch above the top of layout_sort dismisses the popup.
 */
package com.neusoft.dxhospital.patient.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.neusoft.dxhospital.patient.R;

/**
 * 排序的弹出框工具
 *
 */

public class PopUpWindowUtils extends PopupWindow {
    private View mMenuView;
    private RelativeLayout layoutNoLimitSort, layoutLevelSort, layoutnumberSort ;
    private ImageView ivNoLimitSort, ivLevelSort, ivNumberSort;

    @SuppressWarnings("deprecation")
    public PopUpWindowUtils(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are not applied; the popup's
        // width and height are set below instead.
        mMenuView = inflater.inflate(R.layout.activity_popupwindow, null);

        layoutNoLimitSort = (RelativeLayout) mMenuView
                .findViewById(R.id.layout_no_limit_sort);
        layoutLevelSort = (RelativeLayout) mMenuView
                .findViewById(R.id.layout_level_sort);
        layoutnumberSort = (RelativeLayout) mMenuView
                .findViewById(R.id.layout_number_sort);

        ivNoLimitSort = (ImageView) mMenuView.findViewById(R.id.iv_no_limit_sort);
        ivLevelSort = (ImageView) mMenuView.findViewById(R.id.iv_level_sort);
        ivNumberSort = (ImageView) mMenuView.findViewById(R.id.iv_number_sort);

        // 排序选项点击
        layoutNoLimitSort.setOnClickListener(itemsOnClick);
        // One listener serves all three rows, so the caller tells them apart by the clicked view's
        // id.
        layoutLevelSort.setOnClickListener(itemsOnClick);
        layoutnumberSort.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top edge of layout_sort splits the dimmed area from the options. With a top
                // of 300, a release at y 120 dismisses the popup and a release at y 450 does not.
                int height = mMenuView.findViewById(R.id.layout_sort).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including ACTION_DOWN.
                // That keeps the gesture's ACTION_UP arriving here.
                return true;
            }
        });

    }

    /**
     * 设置中间的图片
     *
     * @param witch 设置参数，选中哪一项
     * @return 当前弹出框
     */
    public PopUpWindowUtils chosen(int witch) {
        // For 0, 1 or 2, exactly one check image is visible; any other value leaves the images as
        // they were. Returning this allows chaining before showing the popup.
        if (witch == 0) {
            ivNoLimitSort.setVisibility(View.VISIBLE);
            ivLevelSort.setVisibility(View.GONE);
            ivNumberSort.setVisibility(View.GONE);
        } else if (witch == 1) {
            ivNoLimitSort.setVisibility(View.GONE);
            ivLevelSort.setVisibility(View.VISIBLE);
            ivNumberSort.setVisibility(View.GONE);
        } else if (witch == 2) {
            ivNoLimitSort.setVisibility(View.GONE);
            ivLevelSort.setVisibility(View.GONE);
            ivNumberSort.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
