/*
 * Does the same as the plain distance edit text on a MaterialEditText, and can also append the
 * current unit string to the floating label. Each constructor reads the flags, installs a watcher
 * that drops the stored value on any edit not made by setText(IText), and then suffixes the label.
 * Later labels pass through the overridden setFloatingLabelText, which adds the suffix while
 * showLabelUnit is set.
 */
package com.solravo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import app.distance.text.DistanceUnitProvider;
import app.editor.DistanceEditable;
import app.resource.StyleableIds;

import cn.fenralio.surveyor.AppConfig;

import com.solravo.metrefoot.DistanceConverter;
import com.solravo.metrefoot.IText;
import com.solravo.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Same distance-backed text as SolraVoEditText, plus an optional unit suffix on the floating label.
 */
public final class SolraVoMaterialEditText extends MaterialEditText {
	private boolean textWatchSwitch = true;
	private boolean showDistanceUnit = false;
	/**
	 * Set only from XML. When it is false, labels pass through unchanged both here and in
	 * setFloatingLabelText.
	 */
	private boolean showLabelUnit = false;
	
	private IText metreDouble;
	private void listenChange(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.solraVoMaterialEditTextStyleable());
			showDistanceUnit = typedArray.getBoolean(StyleableIds.showUnitAttr(), false);
			showLabelUnit = typedArray.getBoolean(StyleableIds.showFloatLabelUnitAttr(), false);
			typedArray.recycle();
		}
		addTextChangedListener(new TextWatcher() {
			@Override
			public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public final void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public final void afterTextChanged(Editable s) {
				// Editing by the user drops the stored distance value
				if (textWatchSwitch)
					metreDouble = null;
			}
		});
		// The label has already been applied by the super constructor, so it is read back and
		// suffixed once here. For example, "Height" with unit string "m" becomes "Height(m)". An
		// empty or null label gets no suffix.
		CharSequence label = getFloatingLabelText();
		if (label != null && !StringUtil.isEmpty(label.toString()) && showLabelUnit)
			super.setFloatingLabelText(label.toString() + "(" + DistanceConverter.distanceUnitString() + ")");
	}
	
	public SolraVoMaterialEditText(Context context) {
		super(context);
		listenChange(context, null);
	}
	
	
	public SolraVoMaterialEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		listenChange(context, attrs);
	}
	
	
	public SolraVoMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		listenChange(context, attrs);
	}
	
	@Override
	public Editable getText() {
		return new DistanceEditable(super.getText(), metreDouble, metreFootSwitcher);
	}
	
	@Override
	public void setFloatingLabelText(CharSequence floatingLabelText) {
		if (showLabelUnit)
			super.setFloatingLabelText((floatingLabelText != null ? floatingLabelText.toString() : "") +
					"(" + DistanceConverter.distanceUnitString() + ")");
		else super.setFloatingLabelText(floatingLabelText);
	}
	
	/**
	 * The watcher is muted during the write so that the value just stored survives. The unit shows
	 * only on a disabled field with showUnit set, and null leaves the text unchanged.
	 */
	public void setText(IText metreDouble) {
		boolean watchSwitch = textWatchSwitch;
		textWatchSwitch = false;
		this.metreDouble = metreDouble;
		if (metreDouble != null)
			setText(metreDouble.getString(!isEnabled() && showDistanceUnit, metreFootSwitcher.getDistanceUnit()));
		textWatchSwitch = watchSwitch;
	}
	/**
	 * Evaluated at each call, so the rendered unit follows AppConfig at the moment of setText.
	 */
	private final DistanceUnitProvider metreFootSwitcher = () -> AppConfig.instance.distanceUnit;
}
