/*
 * Adapts a list of MenuItem entries to grid cells inflated from item_home_menu, filling each
 * cell's image from the entry's resource and its text from the entry's name.
 */
package com.neusoft.dxhospital.patient.main.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.models.MenuItem;

import java.util.List;

/**
 * Cells of the home page's menu grid: each menu entry's icon above its name.
 */
public class HomeMenuAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The list is kept as passed in, and getCount reads its size on each call. Changes to the list
     * show once the adapter is told the data changed.
     */
    private final List<MenuItem> menuItems;

    public HomeMenuAdapter(Context context, List<MenuItem> menuItems) {
        this.inflater = LayoutInflater.from(context);
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still holds another entry's icon and name, so both are set on every
        // call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_menu, parent, false);
        }
        MenuItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_menu_icon)).setImageResource(item.getMenuImage());
        ((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(item.getMenuName());
        return convertView;
    }
}
