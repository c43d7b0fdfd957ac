package com.neusoft.dxhospital.patient.main.common.hlistview.util.v11;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;

/**
 * Multichoice Mode Listener
 * 
 * 3.0 and up 多选模式和上下文操作模式的回调接口
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public interface MultiChoiceModeListener extends ActionMode.Callback {
	/**
	 * Called when an item is checked or unchecked during selection mode.
	 * 
	 * @param mode
	 *            The {@link android.view.ActionMode} providing the selection
	 *            mode
	 * @param position
	 *            Adapter position of the item that was checked or unchecked
	 * @param id
	 *            Adapter ID of the item that was checked or unchecked
	 * @param checked
	 *            <code>true</code> if the item is now checked, <code>false</code> if
	 *            the item is now unchecked.
	 *            
	 *            当某个item被 选中（或反选）时回调
	 */
	public void onItemCheckedStateChanged(ActionMode mode,
			int position, long id, boolean checked);
}
