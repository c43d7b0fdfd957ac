/*
 * Feeds a grid of picked image paths followed by one trailing add cell. The list passed in is held
 * by reference, so the caller and this adapter share the same entries: delete buttons remove from
 * it, and setData swaps it and redraws. getCount decides whether the add cell appears by comparing
 * list size plus one against maxImages. getView then renders positions below the list size as
 * rounded, center-cropped thumbnails, and the remaining position as the add cell.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.GlideRoundTransform;
import com.neusoft.dxhospital.patient.utils.ScreenUtils;

import java.io.File;
import java.util.List;

/**
 * Function : 添加元素gridview 的适配器
 */

public class GridViewAddImgesAdpter extends BaseAdapter {

    /**
     * Paths or URIs that Glide loads; when null, only the add cell is shown.
     */
    private List<String> mUris;
    private LayoutInflater inflater;
    /**
     * Upper limit of cells; once the list fills it, the add cell disappears.
     */
    private int maxImages = 9;
    private Context context;
    /**
     * Side length in pixels of each square cell; set it before the grid draws, since getView uses
     * it for both dimensions.
     */
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    OnItemClickListener mOnItemClickListener;

    public GridViewAddImgesAdpter(List<String> uris, Context context) {
        this.mUris = uris;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    void setData(List<String> uris) {
        mUris = uris;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // one extra cell for the "add" button, unless the limit is reached
        int count = mUris == null ? 1 : mUris.size() + 1;
        // Example with maxImages 9: 3 paths give count 4 (3 images plus the add cell); 9 paths
        // give 10, which exceeds 9, so 9 cells are returned and the add cell is dropped.
        return count > maxImages ? mUris.size() : count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, so the holder is built fresh and the recycled view
        // passed in is not reused.
        view = inflater.inflate(R.layout.item_published_grida, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, width);
        holder.llytItem.setLayoutParams(layoutParams);

        if (mUris != null && position < mUris.size()) {
            // File built from the same string so the delete handler can remove the local copy; for
            // a string that is not a local path, exists() is false and only the list entry goes.
            final File file = new File(mUris.get(position).toString());
            Glide.with(context)
                    .load(mUris.get(position))
                    .priority(Priority.HIGH)
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, ScreenUtils.dip2px(context, 5)))
                    .into(holder.ivimage);
            holder.btdel.setVisibility(View.VISIBLE);
            holder.btdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (file.exists()) {
                        file.delete();
                    }
                    // position was captured when the cell was bound; removing shrinks the shared
                    // list, and notifyDataSetChanged rebinds so later images shift down one cell.
                    mUris.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // Positions at or past the list size are the add cell, which shows the load drawable
            // and hides the delete button.
            Glide.with(context)
                    .load(R.drawable.load)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .into(holder.ivimage);
            holder.btdel.setVisibility(View.GONE);
        }

        return view;
    }

    public class ViewHolder {
        public final View root;
        public final ImageView ivimage;
        public final Button btdel;
        public final LinearLayout llytItem;

        public ViewHolder(View root) {
            this.ivimage = (ImageView) root.findViewById(R.id.iv_image);
            this.btdel = (Button) root.findViewById(R.id.bt_del);
            this.llytItem = (LinearLayout) root.findViewById(R.id.llyt_item);
            this.root = root;
        }
    }

    /**
     * Callback type stored through setmOnItemClickListener.
     */
    public interface OnItemClickListener {
        public void clickItemView(int position);
    }
}
