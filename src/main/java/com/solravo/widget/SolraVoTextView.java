/*
 * Shows a distance value in the app's configured unit while reporting it through getText in
 * metres. setText(IText) stores the value and renders it, with a unit suffix when the showUnit
 * attribute is true. There is no text watcher, so the stored value persists until setText(IText)
 * replaces it.
 */
package com.solravo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.distance.text.DistanceUnitProvider;

import cn.fenralio.surveyor.AppConfig;

import com.solravo.metrefoot.DistanceUnit;
import com.solravo.metrefoot.IText;
import com.solravo.sdk.R;

public final class SolraVoTextView extends AppCompatTextView {
	private IText metreDouble;
	private boolean showDistanceUnit = false;
	private void listenChange(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SolraVoTextView);
			showDistanceUnit = typedArray.getBoolean(R.styleable.SolraVoTextView_showUnit, false);
			typedArray.recycle();
		}
	}
	
	public SolraVoTextView(Context context) {
		super(context);
		listenChange(context, null);
	}
	
	public SolraVoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listenChange(context, attrs);
	}
	
	public SolraVoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		listenChange(context, attrs);
	}

	/**
	 * While a value is stored, the metre form without a unit is returned, whatever the screen
	 * shows.
	 */
	@Override
	public CharSequence getText() {
		if (metreDouble != null)
			return metreDouble.getString(false, DistanceUnit.inMetres);
		return super.getText();
	}
	
	/**
	 * Null clears the stored value but keeps the displayed text, so getText then returns those
	 * characters.
	 */
	public void setText(IText metreDouble) {
		this.metreDouble = metreDouble;
		if (metreDouble != null)
			setText(metreDouble.getString(showDistanceUnit, metreFootSwitcher.getDistanceUnit()));
	}
	
	private final DistanceUnitProvider metreFootSwitcher = () -> AppConfig.instance.distanceUnit;
}
