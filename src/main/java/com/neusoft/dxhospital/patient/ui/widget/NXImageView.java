/*
 * Shows a bitmap on top of a second image view that by default holds a blurred copy of the same
 * bitmap as a backdrop. init inflates the two image views into this layout and reads the attribute
 * that picks NORMAL or THUMBNAIL. THUMBNAIL turns the blur off and gives the back view a stroke
 * drawable instead. setImage then fills one or both views.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.BlurUtils;

public class NXImageView extends LinearLayout {

	private ImageView mBackground;
	private ImageView mTopImage;

	private boolean isBlur = true;
	private ImageBackground mImageBackground = ImageBackground.NORMAL;

	public enum ImageBackground {
		NORMAL, THUMBNAIL
	}

	/**
	 * Maps the integer attribute value to a mode by position: 0 is NORMAL and 1 is THUMBNAIL.
	 */
	private static final ImageBackground[] sImageBackgroundArray = {
			ImageBackground.NORMAL, ImageBackground.THUMBNAIL };

	public NXImageView(Context context) {
		super(context);
		init(context, null);
	}

	public NXImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public NXImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_nximage_view, this);
		mBackground = (ImageView) view.findViewById(R.id.blur_image_view);
		mTopImage = (ImageView) view.findViewById(R.id.image_view);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.nx_image_view);
			// Reads the first attribute of the styleable; it is -1 when absent, which keeps
			// NORMAL.
			int imgBgIndex = typedArray.getInt(0, -1);
			if (imgBgIndex >= 0) {
				mImageBackground = sImageBackgroundArray[imgBgIndex];
			}
			switch (mImageBackground) {
				case NORMAL:
				default:
					break;
				case THUMBNAIL:
					isBlur = false;
					mBackground.setBackgroundResource(R.drawable.image_stroke_bg);
					break;
			}
			typedArray.recycle();
		}
	}

	public void setImage(Bitmap bitmap) {
		// Insets both images by 1 pixel on every side.
		setPadding(1, 1, 1, 1);
		if (bitmap == null) {
			mBackground.setImageBitmap(null);
			mTopImage.setImageBitmap(null);
		} else {
			if (isBlur) {
				// A mutable ARGB_8888 copy is blurred, so the bitmap shown on top is not the one
				// passed to the blur routine. In THUMBNAIL mode the back view gets no bitmap and
				// shows only its stroke background.
				Bitmap blur = BlurUtils.fastblur(getContext(), bitmap.copy(Bitmap.Config.ARGB_8888, true), 20);
				mBackground.setImageBitmap(blur);
			}
			mTopImage.setImageBitmap(bitmap);
		}
	}

}
