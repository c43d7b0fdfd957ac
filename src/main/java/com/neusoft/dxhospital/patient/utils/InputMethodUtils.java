/*
 * Shows or hides the soft keyboard for an EditText through InputMethodManager.
 */
package com.neusoft.dxhospital.patient.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public class InputMethodUtils {

    public static void show(EditText editText) {
        // Focus is requested first so the keyboard is shown for this view; with SHOW_IMPLICIT the
        // system may choose not to show it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so it does nothing useful before the view is attached.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
