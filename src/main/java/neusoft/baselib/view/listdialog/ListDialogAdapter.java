/*
 * Adapts a list of strings to rows of the platform's simple one-line list item, one string per
 * row, reusing a recycled row when one is given.
 */
package neusoft.baselib.view.listdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 列表Dialog的数据适配器，每行显示一个名称
 */
public class ListDialogAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mDatas;

    public ListDialogAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With attachToRoot false, the parent only supplies layout parameters and the list
            // attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mDatas.get(position));
        return convertView;
    }
}
