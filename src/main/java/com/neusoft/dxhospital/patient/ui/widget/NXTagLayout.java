package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * This widget "NXTagLayout" is based on "FlowLayout"
 * 
 */
public class NXTagLayout extends NXFlowLayout {

	/** The string of log tag */
	private static final String TAG = "NXTagLayout";

	/** This field stands for print the log */
	private static LogUtils logUtil = LogUtils.getLog();

	private static final int THROTTLE_TIME = 500;

	private List<TagHolder> tagList = new ArrayList<TagHolder>();

	private String selectedItem = null;

	private ICallback callBack = null;

	public NXTagLayout(Context context) {
		super(context);
	}

	public NXTagLayout(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public NXTagLayout(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}

	/**
	 * Add the given items as tags
	 * 
	 * @param itemList
	 *            The list of the content which we want to display
	 */
	public void add(final List<String> itemList) {
		if (itemList != null) {
			try {
				logUtil.d(TAG, "in add(), " + "strList=" + itemList);

				for (int i = 0; i < itemList.size(); i++) {
					String tag = itemList.get(i);

					if (!TextUtils.isEmpty(tag)) {
						TagHolder th = new TagHolder();
						// A tag equal to the current selection is created already selected, so a
						// selection set before the items are added is kept.
						if (tag.equals(selectedItem)) {
							th.isSelected = true;
							logUtil.d(TAG, "in add(), select item=" + tag
									+ ", selectedItem=" + selectedItem);
						} else {
							th.isSelected = false;
						}

						th.tag = tag;

						tagList.add(th);

						inflateTagView(th);
					}
				}
			} catch (Exception e) {
				logUtil.e(TAG, "in add(), ERROR !!", e);
			}
		}
	}

	/**
	 * Replace all tags with the given ones
	 */
	private void set(List<TagHolder> lists) {
		try {
			removeAllViews();
			tagList.clear();

			for (int i = 0; i < lists.size(); i++) {
				TagHolder th = lists.get(i);

				String tag = th.tag;

				// Empty tags are never marked selected here, although set() still adds and
				// inflates them.
				if (!TextUtils.isEmpty(tag) && tag.equals(selectedItem)) {
					th.isSelected = true;
					logUtil.d(TAG, "in set(), "
							+ ", selectedItem=" + selectedItem);
				} else {
					th.isSelected = false;
				}

				tagList.add(th);

				inflateTagView(th);
			}
		} catch (Exception e) {
			logUtil.e(TAG, "in set(), ERROR !!", e);
		}
	}

	@Override
	public void setMaxLines(int maxLines) {
		try {
			// Setting the max lines rebuilds all tag views through set(), reusing the same
			// holders.
			super.setMaxLines(maxLines);

			// The list is copied first because set() clears tagList before it reads the entries.
			List<TagHolder> lists = new ArrayList<TagHolder>(tagList);

			set(lists);
		} catch (Exception e) {
			logUtil.e(TAG, "in setMaxLines(), ERROR !!", e);
		}
	}

	/**
	 * Add item dynamically
	 * 
	 * @param th
	 *            Into a bean
	 */
	private void inflateTagView(final TagHolder th) {
		try {
			View tagView = View.inflate(getContext(), R.layout.layout_tag, null);

			setClickObserver(tagView);

			tagView.setTag(th);

			/** Set the tag text */
			TextView tvTag = (TextView) tagView.findViewById(R.id.tv_tag);
			tvTag.setText(th.tag);

			/** Set the state of the tag */
			ImageView ivTagSelected = (ImageView) tagView
					.findViewById(R.id.iv_tag_selected);

			if (th.isSelected) {
				tagView.setActivated(true);
				ivTagSelected.setVisibility(View.VISIBLE);
			} else {
				tagView.setActivated(false);
				ivTagSelected.setVisibility(View.INVISIBLE);
			}

			addView(tagView);
		} catch (Exception e) {
			logUtil.e(TAG, "in inflateTagView(), ERROR !!", e);
		}
	}

	/**
	 * The process of Rxbinding
	 * 
	 * @param item
	 *            The "TextView" item which was added previously.
	 */
	private void setClickObserver(final View item) {
		RxView.clicks(item).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						try {
							setSelected((TagHolder) item.getTag());
						} catch (Exception e) {
							logUtil.e(TAG, "in setClickObserver(), ERROR !!", e);
						}
					}
				});
	}

	/**
	 * Simple getter & setter.
	 */
	public String getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Setter for setting item you want to select.
	 */
	public void setSelectedItem(String item) {
		logUtil.d(TAG, "in setSelectedItem(), " + "item=" + item);

		selectedItem = item;

		/** Callback to the outside to tell him that this item has be selected */
		if (callBack != null) {
			callBack.onItemSelected(selectedItem);
		}

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.setActivated(false);

			ImageView ivTagSelected = (ImageView) child
					.findViewById(R.id.iv_tag_selected);
			ivTagSelected.setVisibility(View.INVISIBLE);

			// Every child must carry a TagHolder tag and an iv_tag_selected view; inflateTagView
			// guarantees both.
			TagHolder _th = (TagHolder) child.getTag();
			_th.isSelected = false;

			// All children are reset first, then every child whose tag equals selectedItem is
			// activated, so duplicate tags light up together.
			if (selectedItem != null && selectedItem.equals(_th.tag)) {
				child.setActivated(true);
				_th.isSelected = true;

				ivTagSelected.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 1. set the state of the item 2. start the callback to the outside
	 * 
	 * @param th
	 *            The holder of the clicked item
	 */
	private void setSelected(TagHolder th) {

		// Clicking the selected tag again clears the selection, so at most one value is selected
		// at a time.
		th.isSelected = !th.isSelected;

		/** If selected, then set the selectedItem, otherwise clear it */
		if (th.isSelected) {
			selectedItem = th.tag;
		} else {
			selectedItem = null;
		}

		logUtil.d(TAG, "in setSelected(), " + "selectedItem=" + selectedItem
				+ ", tag=" + th.tag);

		/** Callback to the outside to tell him that this item has be selected */
		if (callBack != null) {
			callBack.onItemSelected(selectedItem);
		}

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			child.setActivated(false);

			ImageView ivTagSelected = (ImageView) child
					.findViewById(R.id.iv_tag_selected);
			ivTagSelected.setVisibility(View.INVISIBLE);

			TagHolder _th = (TagHolder) child.getTag();
			_th.isSelected = false;

			if (selectedItem != null && selectedItem.equals(_th.tag)) {
				child.setActivated(true);
				_th.isSelected = true;

				ivTagSelected.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Set the callback for outside
	 */
	public void setICallback(ICallback cb) {
		this.callBack = cb;
	}

	/**
	 * Define a interface for further operation
	 */
	public interface ICallback {
		public void onItemSelected(String selectedItem);
	}

	/**
	 * The class for item holding
	 * 
	 */
	static class TagHolder {
		/** Stand for current state of this item. */
		boolean isSelected = false;

		/** The content of this item. */
		String tag = null;
	}

}
