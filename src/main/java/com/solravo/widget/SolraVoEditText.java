/*
 * Keeps a distance value behind an editable field so the number can be read back without reparsing
 * the text. setText(IText) stores the value and renders it in the unit AppConfig holds at that
 * moment. A text watcher added by each constructor discards the value once the text changes by any
 * other route, and getText wraps the characters with the stored value and unit source.
 */
package com.solravo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.distance.text.DistanceUnitProvider;
import app.editor.DistanceEditable;

import cn.fenralio.surveyor.AppConfig;

import com.solravo.metrefoot.IText;
import com.solravo.sdk.R;

public class SolraVoEditText  extends AppCompatEditText {
	/**
	 * False only while setText(IText) writes its own rendering, so that write does not clear the
	 * value it has just stored.
	 */
	private boolean textWatchSwitch = true;
	private boolean showDistanceUnit = false;
	
	private IText metreDouble;
	private void listenChange(Context context, AttributeSet attrs) {
		if (attrs != null) {
			// The showUnit attribute stays false when it is absent or when the view is built from
			// code.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SolraVoEditText);
			showDistanceUnit = typedArray.getBoolean(R.styleable.SolraVoEditText_showUnit, false);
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
	}
	
	public SolraVoEditText(Context context) {
		super(context);
		listenChange(context, null);
	}
	
	
	public SolraVoEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		listenChange(context, attrs);
	}
	
	
	public SolraVoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		listenChange(context, attrs);
	}
	
	@Override
	public Editable getText() {
		return new DistanceEditable(super.getText(), metreDouble, metreFootSwitcher);
	}
	
	/**
	 * The old switch state is restored rather than forced to true. Null clears the value but
	 * leaves the text as it was. A unit suffix appears only on a disabled field with showUnit set.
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
	 * Reads the global setting on every call, so a changed unit applies at the next render.
	 */
	private final DistanceUnitProvider metreFootSwitcher = () -> AppConfig.instance.distanceUnit;
}
