/*
 * Builds its whole view in code when the dialog is created: a backdrop filling the window, with a
 * panel at the bottom holding one button per added title and the cancel button last. Each button's
 * tag carries its item index, or -1 for cancel. The shared onClick closes the dialog and passes
 * that index to both listeners. The panel is built only once, in onCreate, so items must be added
 * before the first showMenu.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Menu sliding up from the bottom of the screen: one button per item and a cancel button below
 * them. A tap on an item closes the menu and reports the item's position.
 */
public class ActionSheet extends Dialog implements View.OnClickListener {

    public interface MenuItemClickListener {
        void onItemClick(ActionSheet actionSheet, int itemPosition);
    }

    /**
     * Tag value of the cancel button; item indexes start at 0, so it never collides with one.
     */
    private static final int CANCEL = -1;

    private final int type;
    private final List<String> items = new ArrayList<>();
    private String cancelTitle;
    private MenuItemClickListener itemClickListener;
    private OnWheelViewClickListener wheelClickListener;
    private boolean cancelableOnTouchOutside;

    public ActionSheet(Context context) {
        this(context, 0);
    }

    /** type is handed back by getType, to tell several menus with one listener apart. */
    public ActionSheet(Context context, int type) {
        // The translucent theme with no title bar lets the root layout span the window.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void addItems(String... titles) {
        if (titles != null) {
            items.addAll(Arrays.asList(titles));
        }
    }

    public void setCancelButtonTitle(String title) {
        cancelTitle = title;
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        itemClickListener = listener;
    }

    /** The listener gets this dialog and the tapped item's position. */
    public void setWheelChangedListener(OnWheelViewClickListener listener) {
        wheelClickListener = listener;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    public void showMenu() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the backdrop close the menu only after
                // setCancelableOnTouchMenuOutside(true).
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xffdddddd);
        // Clickable, so taps on the panel between buttons stop here instead of reaching the
        // backdrop and closing the menu.
        panel.setClickable(true);
        for (int i = 0; i < items.size(); i++) {
            addButton(panel, items.get(i), i, 1, density);
        }
        // Item buttons sit 1 pixel apart and the cancel button 8 dp below them, letting the panel
        // colour show through as separators. At density 2 the cancel gap is 16 px.
        addButton(panel, cancelTitle, CANCEL, (int) (8 * density), density);
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    private void addButton(LinearLayout panel, String title, int position, int topMargin, float density) {
        TextView button = new TextView(getContext());
        button.setText(title);
        button.setTextSize(17);
        button.setTextColor(position == CANCEL ? Color.GRAY : 0xff4ba1ff);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        button.setTag(position);
        button.setOnClickListener(this);
        // 48 dp tall, converted to pixels; at density 2 that is 96 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));
        lp.topMargin = topMargin;
        panel.addView(button, lp);
    }

    @Override
    public void onClick(View v) {
        // The menu closes before the listeners run, on any button including cancel.
        dismiss();
        int position = (Integer) v.getTag();
        if (position == CANCEL) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, position);
        }
        if (wheelClickListener != null) {
            // When both listeners are set, both get the same position.
            wheelClickListener.onWheelClickListener(this, position);
        }
    }
}
