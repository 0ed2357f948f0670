/*
 * Stand-in for the setting-row view of lsettingviewlibrary (com.leon.lib.settingview, not served
 * by any registry). A row: left icon and text, right text (editable when isRightTextEditable),
 * then by rightStyle an arrow icon, nothing, a check box or a switch. Its attributes are the
 * LSettingView styleable of the app's resources. Clicking the row toggles the check box or switch
 * and tells the listener (f_2) the new state; a() reads that state.
 */
package com.leon.lib.settingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.solravo.sdk.R;

public class LSettingItem extends LinearLayout {

    /**
     * Click listener of a row; isChecked is the state of its check box or switch after the click.
     */
    public interface f_2 {
        void click(boolean isChecked);
    }

    private static final int STYLE_ICON_SHOW = 0;
    private static final int STYLE_ICON_HIDE = 1;
    private static final int STYLE_ICON_CHECK = 2;
    private static final int STYLE_ICON_SWITCH = 3;

    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView rightText;
    private final ImageView rightIcon;
    private CompoundButton rightCheck;
    private f_2 listener;

    public LSettingItem(Context context) {
        this(context, null);
    }

    public LSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LSettingView);
        boolean editable = a.getBoolean(R.styleable.LSettingView_isRightTextEditable, false);
        int style = a.getInt(R.styleable.LSettingView_rightStyle, STYLE_ICON_SHOW);

        leftIcon = new ImageView(context);
        if (a.hasValue(R.styleable.LSettingView_leftIcon)) {
            leftIcon.setImageDrawable(a.getDrawable(R.styleable.LSettingView_leftIcon));
            int size = a.getDimensionPixelSize(R.styleable.LSettingView_leftIconSize, dp(24));
            addView(leftIcon, new LayoutParams(size, size));
        }

        leftText = new TextView(context);
        leftText.setText(a.getString(R.styleable.LSettingView_leftText));
        leftText.setTextColor(a.getColor(R.styleable.LSettingView_leftTextColor, Color.DKGRAY));
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.LSettingView_leftTextSize, sp(15)));
        if (a.getBoolean(R.styleable.LSettingView_isTextBold, false)) {
            leftText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        LayoutParams leftParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        leftParams.leftMargin = a.getDimensionPixelSize(R.styleable.LSettingView_leftTextMarginLeft, dp(8));
        addView(leftText, leftParams);

        if (editable) {
            EditText edit = new EditText(context);
            edit.setInputType(a.getInt(R.styleable.LSettingView_inputType, android.text.InputType.TYPE_CLASS_TEXT));
            edit.setSingleLine(true);
            edit.setBackground(null);
            rightText = edit;
        } else {
            rightText = new TextView(context);
        }
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightText.setText(a.getString(R.styleable.LSettingView_rightText));
        rightText.setTextColor(a.getColor(R.styleable.LSettingView_rightTextColor, Color.GRAY));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.LSettingView_rightTextSize, sp(14)));
        addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightIcon = new ImageView(context);
        if (a.hasValue(R.styleable.LSettingView_rightIcon)) {
            rightIcon.setImageDrawable(a.getDrawable(R.styleable.LSettingView_rightIcon));
        }
        addView(rightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (style != STYLE_ICON_SHOW) {
            rightIcon.setVisibility(GONE);
        }

        if (style == STYLE_ICON_CHECK || style == STYLE_ICON_SWITCH) {
            rightCheck = style == STYLE_ICON_CHECK ? new CheckBox(context) : new Switch(context);
            rightCheck.setChecked(a.getBoolean(R.styleable.LSettingView_isRightChecked, false));
            rightCheck.setClickable(false);
            rightCheck.setFocusable(false);
            addView(rightCheck, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        a.recycle();

        setOnClickListener(v -> {
            if (rightCheck != null) {
                rightCheck.setChecked(!rightCheck.isChecked());
            }
            if (listener != null) {
                listener.click(a());
            }
        });
    }

    public void setOnSettingItemClick(f_2 listener) {
        this.listener = listener;
    }

    /**
     * State of the check box or switch; false for a row without one.
     */
    public boolean a() {
        return rightCheck != null && rightCheck.isChecked();
    }

    public void setChecked(boolean checked) {
        if (rightCheck != null) {
            rightCheck.setChecked(checked);
        }
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setInputEnable(boolean enable) {
        rightText.setEnabled(enable);
    }

    public void setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        rightText.setEnabled(enabled);
        if (rightCheck != null) {
            rightCheck.setEnabled(enabled);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
