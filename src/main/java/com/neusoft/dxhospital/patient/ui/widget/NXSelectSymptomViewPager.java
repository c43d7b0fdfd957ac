package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.TextMeasureUtil;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * A flow layout showing the selected symptoms as tags. Clicking a tag removes
 * it from the list.
 */
public class NXSelectSymptomViewPager extends NXFlowLayout {

	/** The string of log tag */
	private static final String TAG = "NXSelectSymptomViewPager";

	private static final int THROTTLE_TIME = 500;

	/** This field stands for print the log */
	private static LogUtils logUtil = LogUtils.getLog();

	private Context context = null;

	private int screenWidth = -1;

	private int maxTagWidth = -1;

	private int verticalSpacing = -1;

	private List<TagHolder> tagList = new ArrayList<TagHolder>();

	private String clickedItem = "";

	private ICallback cb = null;

	public interface AddSymptomCallback {
		public void callGetSymptoms();
	}

	private AddSymptomCallback callback = null;

	public NXSelectSymptomViewPager(Context context) {
		super(context);
		init(context, null, -1);
	}

	public NXSelectSymptomViewPager(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, -1);
	}

	public NXSelectSymptomViewPager(Context context, AttributeSet attr,
			int defStyle) {
		super(context, attr, defStyle);
		init(context, attr, defStyle);
	}

	private void init(Context context, AttributeSet attr, int defStyle) {
		this.context = context;
		maxTagWidth = NXSelectSymptomBar.maxTagWidth - 12;
		verticalSpacing = NXSelectSymptomBar.verticalSpacing;
		tagList.clear();
	}

	/**
	 * Whether there is no tag in this layout.
	 */
	public boolean isEmpty() {
		// tagList is never reassigned after construction, so in practice only the size check
		// decides the result.
		return ((tagList == null) || (tagList != null && tagList.size() == 0));
	}

	/**
	 * Get the number of characters of the string.
	 * 
	 * @param pString
	 *            The string to measure.
	 */
	private int getStringLength(String pString) {
		return pString.length();
	}

	/**
	 * Add a tag to viewer named "NXFlowLayout"
	 * 
	 * @param tag
	 *            The content of the tag.
	 */
	public void add(String tag) {
		try {
			if (!TextUtils.isEmpty(tag)) {
				// Create a Bean for holding the message from outside
				TagHolder th = new TagHolder();

				th.tag = tag;

				// Only the first tag added to an empty list is marked original, and that tag is
				// later drawn activated.
				if (tagList != null && tagList.size() == 0) {
					th.isOriginal = true;
				} else {
					th.isOriginal = false;
				}

				tagList.add(th);

				inflateTagView(th);
			}
		} catch (Exception e) {
			logUtil.e(TAG, "in add(), ERROR !!", e);
		}
	}

	/**
	 * Remove a tag from the tag list and rebuild the tag views.
	 * 
	 * @param tag
	 *            The content of the tag.
	 */
	public void remove(String tag) {
		try {
			if (!TextUtils.isEmpty(tag)) {
				// Create a Bean for holding the message from outside
				TagHolder th = new TagHolder();

				th.tag = tag;

				if (tagList != null && tagList.size() == 0) {
					th.isOriginal = true;
				} else {
					th.isOriginal = false;
				}

				// Matching compares the tag strings; the first equal entry is removed and the
				// remaining tags are rebuilt through add().
				for (int i = 0; i < tagList.size(); i++) {
					if (th.compareTo(tagList.get(i)) == 0) {
						tagList.remove(i);
						List<TagHolder> lists = new ArrayList<TagHolder>(tagList);
						removeAllViews();
						tagList.clear();
						for (int j = 0; j < lists.size(); j++) {
							add(lists.get(j).tag);
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			logUtil.e(TAG, "in add(), ERROR !!", e);
		}
	}

	/**
	 * Observe the clicks on a tag item; a click removes the tag.
	 * 
	 * @param item
	 *            The "TextView" item which was added previously.
	 */
	private void setClickObserver(final View item) {

		RxView.clicks(item).throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						try {
							TextView tvSymptom = (TextView) item
									.findViewById(R.id.tv_symptom);

							logUtil.d(TAG, "tvSymptom = " + tvSymptom.getText());

							if (callback != null) {
								callback.callGetSymptoms();
							}
							// The holder comes from the view's tag, set in inflateTagView, so the
							// clicked view and its holder always stay paired.
							handle((TagHolder) item.getTag());

						} catch (Exception e) {
							logUtil.e(TAG, "in setClickObserver(), ERROR !!", e);
						}
					}
				});
	}

	public void setAddSymptomCallback(AddSymptomCallback pCallback) {
		this.callback = pCallback;
	}

	/**
	 * Remove the clicked item and rebuild the remaining tags.
	 * 
	 * @param removedItem
	 *            The "TextView" item which was added previously.
	 */
	private void handle(TagHolder removedItem) {
		try {
			int index = -1;

			/** Find out the removedItem's index */
			for (int i = 0; i < tagList.size(); i++) {
				// Matching uses compareTo, which compares the tag strings, so when tags repeat the
				// first equal entry is removed, whichever one was clicked.
				if (removedItem.compareTo(tagList.get(i)) == 0) {
					index = i;

					break;
				}
			}

			logUtil.d(TAG, "in handle(), " + "removedItem=" + removedItem
					+ ", " + "index=" + index + ", " + "tagList.size="
					+ tagList.size() + ", " + "tagList=" + tagList);

			/** If we find this item, then remove it */
			if (index >= 0) {
				// After removal the listener gets the remaining tag strings in display order,
				// before the views are rebuilt.
				tagList.remove(index);

				List<String> cbLst = new ArrayList<String>();

				for (int i = 0; i < tagList.size(); i++) {
					cbLst.add(tagList.get(i).tag);
				}

				if (cb != null) {
					cb.onItemClicked(cbLst);
				}

				List<TagHolder> lists = new ArrayList<TagHolder>(tagList);

				logUtil.d(TAG, "in remove(), after remove, lists=" + lists);

				// Views and list are cleared and then rebuilt through add(), so the first
				// remaining tag becomes the new original and is drawn activated.
				removeAllViews();
				tagList.clear();

				for (int i = 0; i < lists.size(); i++) {
					add(lists.get(i).tag);
				}
			}

		} catch (Exception e) {
			logUtil.e(TAG, "in remove(), ERROR !!", e);
		}
	}

	/** Get the screen width and init some properties */
	private void getWidths() {

		// This recomputes only when a width or spacing is not positive; init takes both from
		// NXSelectSymptomBar less 12 px, so it runs only if those are not positive.
		if (maxTagWidth <= 0 || verticalSpacing <= 0) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Point outSize = new Point();
			wm.getDefaultDisplay().getSize(outSize);

			screenWidth = outSize.x;

			logUtil.d(TAG, "in NXSelectSymptomViewPager " + "screenWidth = "
					+ screenWidth + " getVerticalSpacing(getLayoutParams()) = "
					+ getVerticalSpacing() + " getPaddingLeft() = "
					+ getPaddingLeft());

			// This fits four tags per row with three gaps; e.g. screen 1080, spacing 20, padding
			// 30 gives (1080-60-60)/4 = 240.
			maxTagWidth = (screenWidth - getVerticalSpacing() * 3 - getPaddingLeft()
					* 2) / 4;

			verticalSpacing = getVerticalSpacing();
		}

	}

	/**
	 * Add a tag item at the end of the tag viewer
	 * 
	 * @param th
	 *            The message from the outside.
	 */
	private void inflateTagView(final TagHolder th) {
		try {
			View tagView = View.inflate(getContext(),
					R.layout.item_select_symptom_viewpager, null);

			// Each inflated view gets its own click subscription; the throttle drops repeat clicks
			// within 500 ms.
			setClickObserver(tagView);

			tagView.setTag(th);

			/** Set the symptom */
			TextView tvSymptom = (TextView) tagView
					.findViewById(R.id.tv_symptom);

			getWidths();

			// textWidthLimit is computed here but is not read anywhere after.
			int textWidthLimit = maxTagWidth - tvSymptom.getPaddingLeft() * 2;

			tvSymptom.setText(th.tag);

			TextMeasureUtil.getTextWidth(tvSymptom);

			// Text longer than three characters takes two tag widths plus one gap, so it lines up
			// with two short tags; e.g. 240*2+20 = 500.
			if (getStringLength(tvSymptom.getText().toString()) > 3) {
				tvSymptom.setWidth(maxTagWidth * 2 + verticalSpacing);
			} else {
				tvSymptom.setWidth(maxTagWidth);
			}

			/** Set the state of symptom */
			if (th.isOriginal) {
				tagView.setActivated(true);
			} else {
				tagView.setActivated(false);
			}

			addView(tagView);


		} catch (Exception e) {
			logUtil.e(TAG, "in inflateTagView(), ERROR !!", e);
		}
	}

	/**
	 * Set the callback notified with the remaining tags after a click
	 */
	public void setCallback(ICallback pCb) {
		this.cb = pCb;
	}

	/**
	 * Define a interface for further operation
	 */
	public interface ICallback {
		/**
		 * Called with the remaining tags after a tag has been clicked and
		 * removed.
		 */
		public void onItemClicked(List<String> lDatas);
	}

	/**
	 * The bean for holding the message from outside, then we can operation on
	 * this class for anything
	 * 
	 */
	static class TagHolder implements Comparable<TagHolder> {

		/** This field stands for whether this tag item is the first one added. */
		boolean isOriginal = false;

		/** The content which we want to list. */
		String tag = null;

		@Override
		public int compareTo(TagHolder u) {
			return this.tag.compareTo(u.tag);
		}

		@Override
		public String toString() {
			return "TagHolder[isOriginal=" + isOriginal + ", tag=" + tag + "]";
		}

	}

}
