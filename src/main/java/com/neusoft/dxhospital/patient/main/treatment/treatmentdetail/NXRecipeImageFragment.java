/*
 * Shows one recipe image in a fragment. newInstance stores the image URL in the arguments bundle,
 * and the view comes from the recipe-image layout. Once the view exists its fields are injected
 * and a PhotoViewAttacher adds zoom gestures to the image view. When the activity is created, the
 * URL is read back from the arguments and the progress bar is shown.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseV4Fragment;

import uk.co.senab.photoview.PhotoViewAttacher;

public class NXRecipeImageFragment extends NXBaseV4Fragment {
    private final static String KEY_URL = "url";
    private String mUrl;

    @ViewInject(R.id.recipe_image)
    private ImageView mImageView;

    @ViewInject(R.id.image_progress)
    private ProgressBar mProgressBar;
    private PhotoViewAttacher mAttacher;

    public static NXRecipeImageFragment newInstance(String url) {
        // Passing the URL through arguments lets it survive the system recreating the fragment.
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        NXRecipeImageFragment fragment = new NXRecipeImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.item_recipe_images, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.inject(this, view);
        mAttacher = new PhotoViewAttacher(mImageView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUrl = getArguments().getString(KEY_URL);
        mProgressBar.setVisibility(View.VISIBLE);
    }

}
