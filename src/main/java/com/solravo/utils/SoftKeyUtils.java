/*
 * Hides the soft keyboard for a given activity or, when passed null, for the top activity from
 * ActivityUtils. With a focused view it asks InputMethodManager to hide input for that view's
 * window. With no focus there is no window token, so it toggles the keyboard only if KeyboardUtils
 * reports it visible.
 */
package com.solravo.utils;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class SoftKeyUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKey() {
        hideSoftKey(null);
    }

    public static void hideSoftKey(Activity act) {
        if (act != null) {
            if (act.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
            } else {
                // Only toggles when visible, because toggling a hidden keyboard would show it.
                if (KeyboardUtils.isSoftInputVisible(act)) {
                    KeyboardUtils.toggleSoftInput();
                }
            }
        } else {
            // If there is no top activity, nothing happens.
            if (ActivityUtils.getTopActivity() == null) {
                return;
            }
            if (ActivityUtils.getTopActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) ActivityUtils.getTopActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ActivityUtils.getTopActivity().getCurrentFocus().getWindowToken(), 0);
            } else {
                if (KeyboardUtils.isSoftInputVisible(ActivityUtils.getTopActivity())) {
                    KeyboardUtils.toggleSoftInput();
                }
            }
        }

    }
}
