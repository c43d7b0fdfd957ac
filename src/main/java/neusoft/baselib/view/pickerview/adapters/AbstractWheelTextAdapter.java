/*
 * Builds wheel rows as centred TextViews styled from its PickerConfig and fills each with the text
 * a subclass gives for that index. An empty item is the same styled view with no text. It also
 * keeps registered data-set observers and lets the config be replaced.
 */
package neusoft.baselib.view.pickerview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import neusoft.baselib.view.pickerview.config.PickerConfig;

/**
 * 以文字显示滚轮项的适配器基类；子类只需给出项数与每项的文字。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    /**
     * Starts with the default colour and size; a replacement from setConfig() styles every view
     * made or reused afterwards.
     */
    private PickerConfig config = new PickerConfig();

    private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indices outside 0 to count minus 1 yield null; for example, an index equal to the item
        // count.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = getTextView(convertView);
        CharSequence text = getItemText(index);
        // Null text is shown as an empty row.
        textView.setText(text == null ? "" : text);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = getTextView(convertView);
        textView.setText("");
        return textView;
    }

    private TextView getTextView(View convertView) {
        // A recycled view is reused only when it is a TextView, and it is restyled every time so a
        // changed config applies.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(config.mWheelTVNormalColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.mWheelTVSize);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    @Override
    public PickerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PickerConfig config) {
        this.config = config;
    }
}
