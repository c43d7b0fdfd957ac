/*
 * Builds a preview page from a file path kept in the fragment's arguments. The layout is inflated,
 * the progress bar is hidden at once, and Glide loads the file into the zoomable PhotoView. Taps
 * on the picture are handed to the host activity, which toggles its bars.
 */
package com.neusoft.dxhospital.patient.main.user.imageselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseV4Fragment;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One page of NXImagePreviewActivity: the local picture at the given path, zoomable; a tap shows
 * or hides the preview's bars.
 */
public class NXFragmentImagePreview extends NXBaseV4Fragment {

    private static final String PATH = "path";

    @ViewInject(R.id.show_img)
    private PhotoView photoView;
    @ViewInject(R.id.progress)
    private ProgressBar progress;

    /**
     * The path goes into the arguments rather than a field, so it is still there when Android
     * re-creates the fragment.
     */
    public static NXFragmentImagePreview getInstance(String path) {
        NXFragmentImagePreview fragment = new NXFragmentImagePreview();
        Bundle args = new Bundle();
        args.putString(PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.pic_show_layout, container, false);
        ViewUtils.inject(this, rootView);
        progress.setVisibility(View.GONE);
        // A missing path argument makes new File throw a NullPointerException here, so the
        // fragment must be created through getInstance.
        Glide.with(this).load(new File(getArguments().getString(PATH))).into(photoView);
        // The cast requires the host to be NXImagePreviewActivity; any other host throws
        // ClassCastException on the first tap.
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View v, float x, float y) {
                ((NXImagePreviewActivity) getActivity()).switchBarVisibility();
            }
        });
        return rootView;
    }
}
