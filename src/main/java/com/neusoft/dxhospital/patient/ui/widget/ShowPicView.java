/*
 * Full-screen picture overlay. Building the view inflates its layout, binds the image and progress
 * views, and starts loading the picture at the given url with ".png" appended. A successful load
 * hides the progress bar and shows the bitmap in the PhotoView; a failed load shows a toast and
 * calls dismiss. show attaches the view to the parent it was given, which must be a
 * RelativeLayout, and a touch handled by this view's listener removes it again.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.JPushUtil;

import uk.co.senab.photoview.PhotoView;

public class ShowPicView extends RelativeLayout implements View.OnTouchListener {
    private String url;
    private View parent;
    @ViewInject(R.id.show_img)
    private PhotoView photoView;
    @ViewInject(R.id.progress)
    private ProgressBar progressBar;
    /**
     * Set only by show and cleared by dismiss, so it tracks whether this view is attached to
     * parent, not its visibility.
     */
    private boolean isShown = false;

    public ShowPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * url and parent are assigned before initView because initView starts the load with url, and
     * the failure callback reaches parent through dismiss.
     */
    public ShowPicView(Context context, View mParent, String imgUrl) {
        super(context);
        url = imgUrl;
        parent = mParent;
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.pic_show_layout, this, true);
        // Must come after the inflate call, because the annotated fields are filled from the views
        // just inflated; until then photoView and progressBar are null.
        ViewUtils.inject(this);
        setOnTouchListener(this);
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        bitmapUtils.display(photoView,
                url + ".png",
                new BitmapLoadCallBack<PhotoView>() {

                    @Override
                    public void onLoadCompleted(PhotoView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                        progressBar.setVisibility(GONE);
                        imageView.setImageBitmap(bitmap);

                    }

                    @Override
                    public void onLoadFailed(PhotoView imageView, String url, Drawable drawable) {

                        JPushUtil.showToast(context.getString(R.string.pic_show_faild), context);
                        dismiss();
                    }
                }

        );
    }

    public void show() {
        ((RelativeLayout) parent).addView(this);
        isShown = true;
    }

    /**
     * The removal runs only after show, so a repeated call, or a load failure before show, does
     * nothing.
     */
    public void dismiss() {
        if (isShown) {
            ((RelativeLayout) parent).removeView(this);
        }
        isShown = false;
    }

    @Override
    public boolean isShown() {
        return isShown;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        // Returning true consumes the touch, so the gesture ends here once the overlay is
        // dismissed.
        return true;
    }
}
