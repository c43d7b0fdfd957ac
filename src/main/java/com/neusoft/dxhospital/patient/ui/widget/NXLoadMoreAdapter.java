/*
 * Adapter in which every position is the load-more footer: getItemViewType returns TYPE_FOOTER for
 * all positions, and onCreateViewHolder wraps the view given to setFooterView. Binding the footer
 * picks one of the two strings from setLoadMoreStr according to isAll. Unless isCallBack is set,
 * binding also fires the onRecyclerViewBottom listener so the caller can fetch the next page. The
 * caller sets isCallBack and isAll to decide whether a bind triggers loading and which text
 * appears.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;

/**
 * @Description: 此adapater是将footerView作为底部提示栏实现上拉加载
 */
public class NXLoadMoreAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {

    private View footerView;
    private String isAllStr;
    private String notAllStr;
    private final String TAG = "NXLoadMoreAdapter";
    private final int TYPE_FOOTER = 100;
    /**
     * While true, binding the footer does not call the bottom listener.
     */
    private boolean isCallBack = false;
    private boolean isAll = false;

	public interface onRecyclerViewBottom{
        void onRecyclerViewBottom();
    }

    //因确定当前状态是否应该执行回调函数，设置IsAll、IsCallBack
    public void setCallBackStatus(boolean isCallBack) {
        this.isCallBack = isCallBack;
    }
    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }

    public void setLoadMoreStr(String notAllStr,String isAllStr){
        this.notAllStr = notAllStr;
        this.isAllStr = isAllStr;
    }
    private onRecyclerViewBottom onRecyclerViewBottom;

    public void setOnRecyclerViewBottom(onRecyclerViewBottom onRecyclerViewBottom) {
        this.onRecyclerViewBottom = onRecyclerViewBottom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when the type is not TYPE_FOOTER or no footer view was set, so setFooterView
        // must be called before the first holder is created.
        RecyclerView.ViewHolder holder = null;	//返回值

        if (viewType == TYPE_FOOTER) {
            if (footerView == null) {
                Log.d(TAG, "footer view must not null!");
            }else{
                // The same footerView instance is wrapped each time a holder is created.
                holder = new FooterView(footerView);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
			// Note that isAllStr is shown when isAll is true and notAllStr when it is false. Check
			// the setLoadMoreStr argument order against this.
			if(isAll){
				((FooterView)holder).textView.setText(isAllStr);
			}else{
				((FooterView)holder).textView.setText(notAllStr);
			}
            // The listener is called without a null check, so it must be set whenever isCallBack
            // is false.
            if(!isCallBack){
                onRecyclerViewBottom.onRecyclerViewBottom();
            }
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_FOOTER;
    }

    public void setFooterView(View view){
        footerView = view;
    }

    //提示加载的Item
    public class FooterView extends RecyclerView.ViewHolder{
        TextView textView;

        public FooterView(View itemView) {
            super(itemView);
            // The footer view must contain a TextView with the id load_more.
            textView = (TextView) itemView.findViewById(R.id.load_more);
        }
    }
}
