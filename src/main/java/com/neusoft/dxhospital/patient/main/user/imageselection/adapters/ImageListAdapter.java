/*
 * Keeps its own copies of the folder's pictures and of the selected ones, and maps adapter
 * positions to picture indexes, shifted by one when the camera cell leads. One listener receives
 * onTakePhoto for the camera cell and onPictureClick for pictures in single mode or with preview.
 * It also gets onChange with the live selected list after each selection change. Selection is
 * matched by path and capped at maxSelectNum.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.imageselection.NXImageSelectorActivity;
import com.neusoft.dxhospital.patient.main.user.imageselection.models.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Square cells of the pictures of a folder, led by a camera cell when asked for. In multiple mode
 * each picture has a check mark that selects it, up to the maximum; tapping a picture opens it
 * (single mode or with preview) or else toggles its selection.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {

    /**
     * onChange receives the adapter's own selection list, not a copy, so editing it changes the
     * selection without a redraw.
     */
    public interface OnImageSelectChangedListener {
        void onChange(List<LocalMedia> selectImages);

        void onTakePhoto();

        /** position is the picture's index in getImages(). */
        void onPictureClick(LocalMedia media, int position);
    }

    private static final int TYPE_CAMERA = 1, TYPE_PICTURE = 2;

    private final Context context;
    private final int maxSelectNum;
    private final int selectMode;
    private final boolean showCamera;
    private final boolean enablePreview;
    private final List<LocalMedia> images = new ArrayList<>();
    private final List<LocalMedia> selectImages = new ArrayList<>();
    private OnImageSelectChangedListener listener;

    public ImageListAdapter(Context context, int maxSelectNum, int selectMode, boolean showCamera, boolean enablePreview) {
        this.context = context;
        this.maxSelectNum = maxSelectNum;
        this.selectMode = selectMode;
        this.showCamera = showCamera;
        this.enablePreview = enablePreview;
    }

    /**
     * Replaces the pictures with a copy of the given list; null leaves only the camera cell, if
     * shown.
     */
    public void bindImages(List<LocalMedia> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection with a copy, redraws every cell and reports the selection through
     * onChange, even when nothing changed.
     */
    public void bindSelectImages(List<LocalMedia> images) {
        selectImages.clear();
        if (images != null) {
            selectImages.addAll(images);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(selectImages);
        }
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public List<LocalMedia> getSelectedImages() {
        return selectImages;
    }

    public void setOnImageSelectChangedListener(OnImageSelectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Compares paths, not objects, so a LocalMedia from another list still counts as selected when
     * its path matches; -1 means not selected.
     */
    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectImages.size(); i++) {
            if (selectImages.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A selected picture is removed; an unselected one is added only while fewer than maxSelectNum
     * are chosen. For example, with maxSelectNum 9 and nine pictures chosen, tapping a tenth shows
     * the limit toast and returns before any redraw or onChange. Only the tapped cell is redrawn.
     */
    private void toggle(LocalMedia media, int adapterPosition) {
        int index = indexOfSelected(media);
        if (index >= 0) {
            selectImages.remove(index);
        } else if (selectImages.size() >= maxSelectNum) {
            Toast.makeText(context, context.getString(R.string.message_max_num, String.valueOf(maxSelectNum)), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectImages.add(media);
        }
        notifyItemChanged(adapterPosition);
        if (listener != null) {
            listener.onChange(selectImages);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 20 pictures with the camera shown give 21 cells.
        return images.size() + (showCamera ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        // Cells are square: their height is the list's width divided by the grid's span count,
        // e.g. 1080 px over 4 spans gives 270 px. Before layout the width is 0, so the screen
        // width is used instead. A non-grid layout manager counts as one span.
        RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        view.getLayoutParams().height = width / span;
        final ImageHolder holder = new ImageHolder(view, viewType == TYPE_CAMERA);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, because the holder may have moved since it was
                // created.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (getItemViewType(position) == TYPE_CAMERA) {
                    if (listener != null) {
                        listener.onTakePhoto();
                    }
                    return;
                }
                // With the camera shown, position 3 maps to images[2]. The listener receives this
                // picture index, not the adapter position.
                int index = showCamera ? position - 1 : position;
                // Without a listener, the tap toggles the selection even in single mode or with
                // preview on.
                if ((selectMode == NXImageSelectorActivity.MODE_SINGLE || enablePreview) && listener != null) {
                    listener.onPictureClick(images.get(index), index);
                } else {
                    toggle(images.get(index), position);
                }
            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The check mark always toggles the selection, whatever the mode or preview
                    // setting.
                    toggle(images.get(showCamera ? position - 1 : position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // Camera holders have nothing to bind; their cell was fully set up in the holder
        // constructor.
        if (holder.camera) {
            return;
        }
        LocalMedia media = images.get(showCamera ? position - 1 : position);
        boolean selected = indexOfSelected(media) >= 0;
        // The check mark shows only in MODE_MULTIPLE. The mark and the colour filter are set on
        // every bind, so recycled cells do not keep an old state.
        holder.check.setVisibility(selectMode == NXImageSelectorActivity.MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        holder.check.setImageResource(selected ? R.drawable.check_on : R.drawable.check_off);
        holder.picture.setColorFilter(selected ? 0x80000000 : 0);
        Glide.with(context).load(new File(media.getPath())).centerCrop().into(holder.picture);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final boolean camera;
        final ImageView picture, check;

        /**
         * The view type fixes each holder's role once: camera cells show only the camera label,
         * and picture cells hide it.
         */
        ImageHolder(View itemView, boolean camera) {
            super(itemView);
            this.camera = camera;
            picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            check = (ImageView) itemView.findViewById(R.id.iv_check);
            itemView.findViewById(R.id.tv_camera).setVisibility(camera ? View.VISIBLE : View.GONE);
            picture.setVisibility(camera ? View.GONE : View.VISIBLE);
            if (camera) {
                check.setVisibility(View.GONE);
            }
        }
    }
}
