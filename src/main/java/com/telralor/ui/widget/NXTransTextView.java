/*
 * TextView that slides its single line of text left on a long click, to show the part that does
 * not fit its parent. A second long click slides it back. The parent must hold only this view, and
 * its width is the visible window. setSpeed must be given a positive number of pixels per second
 * before sliding.
 */
package com.telralor.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NXTransTextView extends TextView implements View.OnLongClickListener,
		Animator.AnimatorListener {
	private boolean translating, translated;
	private int speed;

	public NXTransTextView(Context context) {
		super(context);
		init();
	}

	public NXTransTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NXTransTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		translating = false;
		translated = false;
		speed = -1;
		setSingleLine();
		setOnLongClickListener(this);

		post(new Runnable() {
			@Override
			public void run() {
				ViewGroup group = (ViewGroup) getParent();
				if (null != group) {
					if (1 != group.getChildCount())
						throw new IllegalStateException(
								"This View Should Be Included in an Individual View Group Which Has This as Its Only Child");
				}
			}
		});
	}

	public void setSpeed(int speedPerSecond) {
		if (speedPerSecond <= 0) {
			throw new IllegalArgumentException(
					"The Speed Should Be a Positive Integer");
		}

		speed = speedPerSecond;
	}

	@Override
	public boolean onLongClick(View v) {
		if (!translating) {
			int winWidth = ((ViewGroup) getParent()).getWidth();
			// Zero specs are UNSPECIFIED, so the measured width is the full natural width of the
			// text.
			measure(0, 0);
			int conWidth = getMeasuredWidth();
			if (conWidth > winWidth) {
				// Widening the view to the full text width keeps the text from being clipped while
				// it is translated.
				ViewGroup.LayoutParams params = getLayoutParams();
				params.width = conWidth;
				setLayoutParams(params);

				// Duration is in whole seconds: 900-pixel text in a 500-pixel parent at speed 100
				// gives 4 s, and with speed still at its default of -1 the result is negative.
				int duration = (conWidth - winWidth) / speed;
				if (duration < 0) {
					throw new IllegalStateException(
							"The Translating Speed Should Be Specified");
				} else if (0 == duration) {
					duration = 1;
				}

				ObjectAnimator anim = ObjectAnimator.ofFloat(this,
						View.TRANSLATION_X,
						new float[] { getTranslationX(),
								translated ? 0 : (winWidth - conWidth) });
				anim.setDuration(duration * 1000);
				anim.addListener(this);
				anim.start();
			}
		}

		return true;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		translating = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		translating = false;
		// A negative offset means the text was shifted left, so the next long click animates it
		// back to 0.
		translated = (getTranslationX() < 0) ? true : false;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

}
