/*
 * Draws one row per combo showing its name, and gives the row whose selection flag is true the
 * selected state plus highlight text and background colours. Both lists are held by reference, so
 * after changing the combos or the flags the caller must call notifyDataSetChanged to redraw.
 */
package com.neusoft.dxhospital.patient.main.physical;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.PhysicalComboDto;

import java.util.List;

/**
 * Catalogue of the sections (combos) of a physical exam report; the entry whose flag in the
 * selection list is true is highlighted. Both lists are the caller's and are read on each draw.
 */
public class PhysicalDetailCatalogueAdapter extends BaseAdapter {

    private final Context context;
    private final List<PhysicalComboDto> catalogues;
    private final List<Boolean> isSelect;

    public PhysicalDetailCatalogueAdapter(Context context, List<PhysicalComboDto> catalogues, List<Boolean> isSelect) {
        this.context = context;
        this.catalogues = catalogues;
        this.isSelect = isSelect;
    }

    @Override
    public int getCount() {
        // A null catalogue gives an empty list rather than a crash. getItem and getView still
        // expect a non-null list, but they are only asked for positions below this count.
        return catalogues == null ? 0 : catalogues.size();
    }

    @Override
    public PhysicalComboDto getItem(int position) {
        return catalogues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it comes. Text, selected state, text colour and background
        // are all rewritten on each call, so nothing from the previous combo survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_catalogue, parent, false);
        }
        // A flag list shorter than the catalogue counts the missing entries as unselected, and a
        // null entry also reads false. For example, with three combos and flags [false, true],
        // only the second row is highlighted.
        boolean selected = position < isSelect.size() && Boolean.TRUE.equals(isSelect.get(position));
        TextView name = (TextView) convertView.findViewById(R.id.tv_catalogue_name);
        name.setText(getItem(position).getComboName());
        name.setSelected(selected);
        name.setTextColor(selected ? 0xff4ba1ff : 0xff333333);
        convertView.setBackgroundColor(selected ? 0xffecf0f5 : 0xffffffff);
        return convertView;
    }
}
