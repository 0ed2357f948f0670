/*
 * Static accessors return the indices of the `LSettingView` styleable attributes from the SDK's
 * `R` class, and `getLSettingViewStyleable` returns the attribute array itself. On Android such
 * indices are positions within that array. A view reading its XML attributes obtains a
 * `TypedArray` with the array and looks each value up by these indices, so the indices and the
 * array must come from the same styleable.
 */
package app.ui.resources;

import com.solravo.sdk.R;

public final class SettingViewStyleable {
    public static int getIsShowUnderLine() {
        return R.styleable.LSettingView_isShowUnderLine;
    }

    public static int getLeftIcon() {
        return R.styleable.LSettingView_leftIcon;
    }

    public static int getLeftIconSize() {
        return R.styleable.LSettingView_leftIconSize;
    }

    public static int getRightIcon() {
        return R.styleable.LSettingView_rightIcon;
    }

    public static int getLeftText() {
        return R.styleable.LSettingView_leftText;
    }

    public static int getLeftTextMarginLeft() {
        return R.styleable.LSettingView_leftTextMarginLeft;
    }

    public static int getLeftTextSize() {
        return R.styleable.LSettingView_leftTextSize;
    }

    public static int getLeftTextColor() {
        return R.styleable.LSettingView_leftTextColor;
    }

    public static int getRightText() {
        return R.styleable.LSettingView_rightText;
    }

    public static int getRightTextSize() {
        return R.styleable.LSettingView_rightTextSize;
    }

    public static int getRightTextColor() {
        return R.styleable.LSettingView_rightTextColor;
    }

    public static int getIsRightChecked() {
        return R.styleable.LSettingView_isRightChecked;
    }

    public static int getIsTextBold() {
        return R.styleable.LSettingView_isTextBold;
    }

    public static int getInputType() {
        return R.styleable.LSettingView_inputType;
    }

    public static int getRightTextEditable() {
        return R.styleable.LSettingView_isRightTextEditable;
    }

    public static int getRightStyle() {
        return R.styleable.LSettingView_rightStyle;
    }

    /**
     * Pass this array to `obtainStyledAttributes`. The int getters above are meaningful only as
     * indices into the `TypedArray` that call returns.
     */
    public static int[] getLSettingViewStyleable() {
        return R.styleable.LSettingView;
    }
}
