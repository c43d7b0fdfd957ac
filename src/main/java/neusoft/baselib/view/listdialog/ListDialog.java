/*
 * Shows a titled, cancellable list of strings in a dialog and reports which row was tapped. The
 * constructor only stores its arguments. onCreate inflates the layout, sizes the list by the
 * six-row rule, wires the cancel paths, sets the content and then calls initListViewData, which
 * builds the adapter and the item click handler. refreshData swaps the list and applies the same
 * sizing rule, so it depends on the views and adapter that onCreate assigns.
 */
package neusoft.baselib.view.listdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import neusoft.baselib.R;

/**
 * 列表Dialog
 */
public class ListDialog extends Dialog{

    private Context mContext;
    private String mTitle;
    private ListDialogClickListener mListener;
    /**
     * Must be non-null before onCreate, which calls size() on it; on click, the row label is read
     * from here by position.
     */
    private List<String> mDatas;
    private ListView dataListView;

    private ListDialogAdapter mAdapter;

    /**
     * @param context
     * @param listener 菜单回调监听
     * @param datas 需要显示的列表名称集合
     */
    public ListDialog(Context context, String title, ListDialogClickListener listener, List<String> datas) {
        // Applies the library's dialog style resource; no views are built until onCreate.
        super(context, R.style.blend_theme_dialog);
        mContext = context;
        mTitle = title;
        mListener = listener;
        mDatas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_list_layout, null);
        //标题
        TextView dialogTitle = (TextView) layout.findViewById(R.id.dialog_title);
        dialogTitle.setText(mTitle);
        //取消按钮
        TextView cancelBtn = (TextView) layout.findViewById(R.id.dialog_cancle_btn);
        cancelBtn.setText("取消");
        //数据列表
        dataListView = (ListView) layout.findViewById(R.id.listview_list_dialog);
        // More than six rows gets a fixed height of Dp2Px(290) so the list scrolls inside it; six
        // or fewer wraps its content. For example, 7 items are capped and 6 are not.
        if (mDatas.size() > 6){
            ViewGroup.LayoutParams layoutParams = dataListView.getLayoutParams();
            layoutParams.height = Dp2Px(290);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dataListView.setLayoutParams(layoutParams);
        }else {// 不超过6项时自动适应高度
            ViewGroup.LayoutParams layoutParams = dataListView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dataListView.setLayoutParams(layoutParams);
        }

        // Touching outside cancels the dialog, and the cancel listener below then dismisses it.
        setCanceledOnTouchOutside(true);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
        /**
         * 点击“取消”
         */
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        // Must run after dataListView is found above, because it sets the adapter on that view.
        initListViewData();
    }

    /**
     * DP转成PX(单位：像素)
     *
     * @param dpValue 需要转化的DP值
     * @return 返回值为PX值
     */
    private int Dp2Px(float dpValue) {
        // Rounds to the nearest pixel. At density 2.0, 290dp gives 290*2+0.5 = 580.5, truncated to
        // 580; at density 1.5 it gives 435.5, truncated to 435.
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 初始化列表数据
     */
    public void initListViewData(){
        //初始化adapter
        mAdapter = new ListDialogAdapter(mContext, mDatas);
        // Each call builds a new adapter over the current mDatas and replaces the one already set.
        dataListView.setAdapter(mAdapter);
        //列表点击回调
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before notifying the listener; with a null listener the tap only
                // closes the dialog.
                dismiss();
                if (null != mListener){
                    // Passes the row index and the string found at that index in mDatas.
                    mListener.onListItemClick(position, mDatas.get(position));
                }
            }
        });
    }

    /**
     * Only valid after onCreate, since dataListView and mAdapter are assigned there; datas must be
     * non-null for size().
     */
    public void refreshData(List<String> datas){
        mDatas = datas;
        if (mDatas.size() > 6){
            ViewGroup.LayoutParams layoutParams = dataListView.getLayoutParams();
            layoutParams.height = Dp2Px(290);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dataListView.setLayoutParams(layoutParams);
        }else {
            ViewGroup.LayoutParams layoutParams = dataListView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dataListView.setLayoutParams(layoutParams);
        }
        // Asks the adapter built in initListViewData to redraw its rows.
        mAdapter.notifyDataSetChanged();
    }
}
