/*
 * Keeps its own copy of the folder list, which bindFolder replaces as a whole. Each row shows the
 * folder's first picture loaded by Glide, the folder name and the picture count. Row taps go to a
 * single optional listener, which receives the adapter and the tapped row's position at the moment
 * of the tap.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMedia;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the picture folders: the first picture, the folder name and the number of pictures.
 */
public class ImageFolderAdapter extends RecyclerView.Adapter<ImageFolderAdapter.FolderHolder> {

    /**
     * Receives the adapter itself and the row's current adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(ImageFolderAdapter adapter, int position);
    }

    private final Context context;
    private final List<LocalMediaFolder> folders = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ImageFolderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given folders into the adapter's own list, so later changes to the caller's list
     * have no effect until the next call. Null clears all rows.
     */
    public void bindFolder(List<LocalMediaFolder> folders) {
        this.folders.clear();
        if (folders != null) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final FolderHolder holder = new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_image_folder, parent, false));
        // The click listener is set once per holder and reads the position at tap time. It skips
        // taps on a row that is being removed or is not yet laid out (NO_POSITION), and does
        // nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(ImageFolderAdapter.this, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        LocalMediaFolder folder = folders.get(position);
        List<LocalMedia> images = folder.getImages();
        // A folder whose picture list is null or empty shows a count of 0.
        int count = images == null ? 0 : images.size();
        holder.name.setText(folder.getName());
        holder.count.setText(String.valueOf(count));
        // For example, a folder of 12 pictures shows 12 and its first picture. An empty folder
        // clears the image so a recycled row does not keep another folder's picture.
        if (count > 0) {
            Glide.with(context).load(new File(images.get(0).getPath())).centerCrop().into(holder.first);
        } else {
            holder.first.setImageDrawable(null);
        }
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final ImageView first;
        final TextView name, count;

        FolderHolder(View itemView) {
            super(itemView);
            first = (ImageView) itemView.findViewById(R.id.iv_folder_first);
            name = (TextView) itemView.findViewById(R.id.tv_folder_name);
            count = (TextView) itemView.findViewById(R.id.tv_folder_count);
        }
    }
}
