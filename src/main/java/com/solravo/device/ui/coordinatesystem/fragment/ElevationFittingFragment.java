/*
 * Edits the height-fitting settings of a coordinate system that belongs to the parent fragment.
 * onCreateView inflates the layout, binds the input fields and applies the optional read-only
 * flag. onActivityCreated then applies dark-theme colours, fills the fields through updateView and
 * wires up the fitting-type picker. The parent's CoordinateSystem is the only shared state, and
 * every read and write goes through getParentCoordinateSystem, so the fragment must be nested in
 * an AbstractCoordinateSystemContainerFragment. updateView shows one of three field groups
 * according to hFitting, and syncData2Object validates that same group and parses it back into the
 * object.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.solravo.device.ui.coordinatesystem.InterceptTouchLinearLayout;
import com.solravo.metrefoot.TextFactory;
import com.solravo.sdk.R;
import com.solravo.utils.Util;
import com.solravo.widget.SolraVoMaterialEditText;
import com.leon.lib.settingview.LSettingItem;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

/**
 * 高程拟合部分
 */
public class ElevationFittingFragment
		extends Fragment
		implements CoordinatorFragmentInterface.ICoordinatorAttributeFragment
{
	/**
	 * Setting row that shows the current fitting type's name and opens the type chooser when
	 * clicked.
	 */
	private LSettingItem            item_type;
	/**
	 * a0 to a5, x0 and y0 form the field group used by every fitting type other than NULL and TGO;
	 * x0 and y0 are stored in hFitN and hFitE.
	 */
	private SolraVoMaterialEditText  met_a0;
	private SolraVoMaterialEditText  met_a1;
	private SolraVoMaterialEditText  met_a2;
	private SolraVoMaterialEditText  met_a3;
	private SolraVoMaterialEditText  met_a4;
	private SolraVoMaterialEditText  met_a5;
	private SolraVoMaterialEditText  met_x0;
	private SolraVoMaterialEditText  met_y0;
	/**
	 * North/east origin, the two slopes and the hd constant form the field group used only by the
	 * TGO type.
	 */
	private SolraVoMaterialEditText  met_north_origin;
	private SolraVoMaterialEditText  met_east_origin;
	/**
	 * The two slope fields are plain MaterialEditText views, and updateView formats them with Util
	 * instead of TextFactory, at 15 decimals.
	 */
	private MaterialEditText        met_north_slope;
	private MaterialEditText        met_east_slope;
	private SolraVoMaterialEditText	met_hd_constant;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_coordsys_elevation_fitting, container, false);
		item_type = (LSettingItem) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_type);
		met_a0 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_a0);
		met_a1 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_a1);
		met_a2 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_a2);
		met_a3 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_a3);
		met_a4 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_a4);
		met_a5 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_a5);
		met_x0 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_x0);
		met_y0 = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_y0);
		met_north_origin = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_north_origin);
		met_east_origin = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_east_origin);
		met_north_slope = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_north_slope);
		met_east_slope = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_east_slope);
		met_hd_constant = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_elevation_fitting_met_hd_constant);
		// The read-only flag applies only when the layout root is an InterceptTouchLinearLayout.
		// With no arguments the layout's own readOnly value stays as it is; with arguments and no
		// "readonly" key it becomes false.
		if (view instanceof InterceptTouchLinearLayout)
		{
			if (getArguments() != null)
			{
				((InterceptTouchLinearLayout) view).readOnly = getArguments().getBoolean("readonly", false);
			}
		}
		return view;
	}
	
	/**
	 * Changes colours only under the dark theme; under the light theme the layout's colours stay.
	 * It needs the fields bound in onCreateView, so it must not run earlier.
	 */
	private void initMaterialEditTextColor()
	{
		if (Device.getInstance().isThemeDark)
		{
			met_a0.setMetTextColor(Color.WHITE);
			met_a1.setMetTextColor(Color.WHITE);
			met_a2.setMetTextColor(Color.WHITE);
			met_a3.setMetTextColor(Color.WHITE);
			met_a4.setMetTextColor(Color.WHITE);
			met_a5.setMetTextColor(Color.WHITE);
			met_x0.setMetTextColor(Color.WHITE);
			met_y0.setMetTextColor(Color.WHITE);
			met_north_origin.setMetTextColor(Color.WHITE);
			met_east_origin.setMetTextColor(Color.WHITE);
			met_north_slope.setMetTextColor(Color.WHITE);
			met_east_slope.setMetTextColor(Color.WHITE);
			met_hd_constant.setMetTextColor(Color.WHITE);
			
			met_a0.setPrimaryColor(Color.LTGRAY);
			met_a1.setPrimaryColor(Color.LTGRAY);
			met_a2.setPrimaryColor(Color.LTGRAY);
			met_a3.setPrimaryColor(Color.LTGRAY);
			met_a4.setPrimaryColor(Color.LTGRAY);
			met_a5.setPrimaryColor(Color.LTGRAY);
			met_x0.setPrimaryColor(Color.LTGRAY);
			met_y0.setPrimaryColor(Color.LTGRAY);
			met_north_origin.setPrimaryColor(Color.LTGRAY);
			met_east_origin.setPrimaryColor(Color.LTGRAY);
			met_north_slope.setPrimaryColor(Color.LTGRAY);
			met_east_slope.setPrimaryColor(Color.LTGRAY);
			met_hd_constant.setPrimaryColor(Color.LTGRAY);
			
			met_a0.setFocusFraction(1);
			met_a1.setFocusFraction(1);
			met_a2.setFocusFraction(1);
			met_a3.setFocusFraction(1);
			met_a4.setFocusFraction(1);
			met_a5.setFocusFraction(1);
			met_x0.setFocusFraction(1);
			met_y0.setFocusFraction(1);
			met_north_origin.setFocusFraction(1);
			met_east_origin.setFocusFraction(1);
			met_north_slope.setFocusFraction(1);
			met_east_slope.setFocusFraction(1);
			met_hd_constant.setFocusFraction(1);
			
			met_a0.setMetHintTextColor(Color.LTGRAY);
			met_a1.setMetHintTextColor(Color.LTGRAY);
			met_a2.setMetHintTextColor(Color.LTGRAY);
			met_a3.setMetHintTextColor(Color.LTGRAY);
			met_a4.setMetHintTextColor(Color.LTGRAY);
			met_a5.setMetHintTextColor(Color.LTGRAY);
			met_x0.setMetHintTextColor(Color.LTGRAY);
			met_y0.setMetHintTextColor(Color.LTGRAY);
			met_north_origin.setMetHintTextColor(Color.LTGRAY);
			met_east_origin.setMetHintTextColor(Color.LTGRAY);
			met_north_slope.setMetHintTextColor(Color.LTGRAY);
			met_east_slope.setMetHintTextColor(Color.LTGRAY);
			met_hd_constant.setMetHintTextColor(Color.LTGRAY);
			
			met_a0.setUnderlineColor(Color.LTGRAY);
			met_a1.setUnderlineColor(Color.LTGRAY);
			met_a2.setUnderlineColor(Color.LTGRAY);
			met_a3.setUnderlineColor(Color.LTGRAY);
			met_a4.setUnderlineColor(Color.LTGRAY);
			met_a5.setUnderlineColor(Color.LTGRAY);
			met_x0.setUnderlineColor(Color.LTGRAY);
			met_y0.setUnderlineColor(Color.LTGRAY);
			met_north_origin.setUnderlineColor(Color.LTGRAY);
			met_east_origin.setUnderlineColor(Color.LTGRAY);
			met_north_slope.setUnderlineColor(Color.LTGRAY);
			met_east_slope.setUnderlineColor(Color.LTGRAY);
			met_hd_constant.setUnderlineColor(Color.LTGRAY);
			
		}
	}
	
	/**
	 * The args bundle may carry the "readonly" boolean that onCreateView reads.
	 */
	public static Fragment newInstance(Bundle args)
	{
		Fragment fragment = new ElevationFittingFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Looks up the container's current coordinate system on every call instead of caching it, so a
	 * system the parent swaps in is picked up at once. It throws IllegalStateException when there
	 * is no parent fragment (instanceof on null is false) or when the parent is another type.
	 */
	public CoordinateSystem getParentCoordinateSystem()
	{
		if (getParentFragment() instanceof AbstractCoordinateSystemContainerFragment)
		{
			return ((AbstractCoordinateSystemContainerFragment) getParentFragment()).currentCoordinateSystem();
		} else
		{
			throw new IllegalStateException("Parent fragment not CoordinateSystemFragment");
		}
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Colours are set before updateView, and both depend on the views bound in onCreateView
		// and on the parent being attached.
		initMaterialEditTextColor();
		updateView();
		item_type.setOnSettingItemClick(new LSettingItem.f_2()
		{
			
			@Override
			public void click(boolean isChecked)
			{
				// The dialog preselects the current type's ordinal, and the chosen index goes back
				// through HFittingEnum.valueOf(which), so the order of listNames and the enum
				// order are treated as the same.
				new MaterialDialog.Builder(getActivity()).items(HFittingEnum.listNames()).itemsCallbackSingleChoice(getParentCoordinateSystem().hFitting.ordinal(), new MaterialDialog.ListCallbackSingleChoice()
				{
					@Override
					public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text)
					{
						// Only the type is stored here. The following updateView rewrites the
						// visible fields from the object, so text typed since the last
						// syncData2Object call in the newly shown group is replaced by the stored
						// values.
						getParentCoordinateSystem().hFitting = HFittingEnum.valueOf(which);
						updateView();
						return false;
					}
				}).show();
			}
		});
	}
	
	/**
	 * 同步输入框的数据到坐标系对象中
	 */
	@Override
	public boolean syncData2Object()
	{
		// Checks the fields in order and stops at the first empty one, which gets an error message
		// while the later fields are left unchecked. Parsing happens only after every field in the
		// group has passed the empty check.
		try
		{
			// TGO needs all five of its fields. The polynomial fields are neither checked nor
			// changed in this branch, so their stored values stay as they were.
			if (getParentCoordinateSystem().hFitting == HFittingEnum.TGO)
			{
				if (StringUtils.isEmpty(met_north_origin.getText().toString()))
				{
					met_north_origin.setError(getString(Rstring.cannot_be_empty()));
					return false;
				}
				if (StringUtils.isEmpty(met_east_origin.getText().toString()))
				{
					met_east_origin.setError(getString(Rstring.cannot_be_empty()));
					return false;
				}
				if (StringUtils.isEmpty(met_north_slope.getText().toString()))
				{
					met_north_slope.setError(getString(Rstring.cannot_be_empty()));
					return false;
				}
				if (StringUtils.isEmpty(met_east_slope.getText().toString()))
				{
					met_east_slope.setError(getString(Rstring.cannot_be_empty()));
					return false;
				}
				if (StringUtils.isEmpty(met_hd_constant.getText().toString()))
				{
					met_hd_constant.setError(getString(Rstring.cannot_be_empty()));
					return false;
				}
				// Double.parseDouble accepts forms such as "-12.5" or "1e-6", but "12,5" or "abc"
				// throws NumberFormatException, which the catch below handles.
				getParentCoordinateSystem().hFitNorthOrigin = Double.parseDouble(met_north_origin.getText().toString());
				getParentCoordinateSystem().hFitEastOrigin = Double.parseDouble(met_east_origin.getText().toString());
				getParentCoordinateSystem().hFitNorthSlope = Double.parseDouble(met_north_slope.getText().toString());
				getParentCoordinateSystem().hFitEastSlope = Double.parseDouble(met_east_slope.getText().toString());
				getParentCoordinateSystem().hFitHdConstant = Double.parseDouble(met_hd_constant.getText().toString());
			} else
			{
				// Every type other than NULL and TGO reads the a0 to a5, x0 and y0 group, matching
				// the default branch of updateView.
				if (getParentCoordinateSystem().hFitting != HFittingEnum.NULL)
				{
					if (StringUtils.isEmpty(met_a0.getText().toString()))
					{
						met_a0.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					if (StringUtils.isEmpty(met_a1.getText().toString()))
					{
						met_a1.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					if (StringUtils.isEmpty(met_a2.getText().toString()))
					{
						met_a2.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					if (StringUtils.isEmpty(met_a3.getText().toString()))
					{
						met_a3.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					if (StringUtils.isEmpty(met_a4.getText().toString()))
					{
						met_a4.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					if (StringUtils.isEmpty(met_a5.getText().toString()))
					{
						met_a5.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					if (StringUtils.isEmpty(met_x0.getText().toString()))
					{
						met_x0.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					if (StringUtils.isEmpty(met_y0.getText().toString()))
					{
						met_y0.setError(getString(Rstring.cannot_be_empty()));
						return false;
					}
					getParentCoordinateSystem().hFitA0 = Double.parseDouble(met_a0.getText().toString());
					getParentCoordinateSystem().hFitA1 = Double.parseDouble(met_a1.getText().toString());
					getParentCoordinateSystem().hFitA2 = Double.parseDouble(met_a2.getText().toString());
					getParentCoordinateSystem().hFitA3 = Double.parseDouble(met_a3.getText().toString());
					getParentCoordinateSystem().hFitA4 = Double.parseDouble(met_a4.getText().toString());
					getParentCoordinateSystem().hFitA5 = Double.parseDouble(met_a5.getText().toString());
					getParentCoordinateSystem().hFitN = Double.parseDouble(met_x0.getText().toString());
					getParentCoordinateSystem().hFitE = Double.parseDouble(met_y0.getText().toString());
				} else
				{
					// NULL resets the polynomial values to zero but leaves the TGO values
					// unchanged.
					getParentCoordinateSystem().hFitA0 = 0.0;
					getParentCoordinateSystem().hFitA1 = 0.0;
					getParentCoordinateSystem().hFitA2 = 0.0;
					getParentCoordinateSystem().hFitA3 = 0.0;
					getParentCoordinateSystem().hFitA4 = 0.0;
					getParentCoordinateSystem().hFitA5 = 0.0;
					getParentCoordinateSystem().hFitN = 0.0;
					getParentCoordinateSystem().hFitE = 0.0;
				}
			}
		} catch (NumberFormatException e)
		{
			// A parse failure shows only a short toast and marks no particular field, so the user
			// is not told which value is malformed.
			ToastUtils.showShort(Rstring.number_format_exception());
			return false;
		}
		// True means the group matching the current type was stored, or the coefficients were
		// zeroed for NULL.
		return true;
	}
	
	@Override
	public void updateView()
	{
		// The current type is read again on each call, so this also refreshes the fields after the
		// picker changes hFitting.
		item_type.setRightText(getParentCoordinateSystem().hFitting.getName());
		switch (getParentCoordinateSystem().hFitting)
		{
			/**
			 * {@link HFittingEnum#NULL},无拟合模型
			 */
			case NULL:
				// NULL hides every field but leaves their text unchanged; syncData2Object reads
				// none of them for this type.
				met_a0.setVisibility(View.GONE);
				met_a1.setVisibility(View.GONE);
				met_a2.setVisibility(View.GONE);
				met_a3.setVisibility(View.GONE);
				met_a4.setVisibility(View.GONE);
				met_a5.setVisibility(View.GONE);
				met_x0.setVisibility(View.GONE);
				met_y0.setVisibility(View.GONE);
				met_north_origin.setVisibility(View.GONE);
				met_east_origin.setVisibility(View.GONE);
				met_north_slope.setVisibility(View.GONE);
				met_east_slope.setVisibility(View.GONE);
				met_hd_constant.setVisibility(View.GONE);
				break;
			case TGO:
				met_a0.setVisibility(View.GONE);
				met_a1.setVisibility(View.GONE);
				met_a2.setVisibility(View.GONE);
				met_a3.setVisibility(View.GONE);
				met_a4.setVisibility(View.GONE);
				met_a5.setVisibility(View.GONE);
				met_x0.setVisibility(View.GONE);
				met_y0.setVisibility(View.GONE);
				
				met_north_origin.setVisibility(View.VISIBLE);
				met_east_origin.setVisibility(View.VISIBLE);
				met_north_slope.setVisibility(View.VISIBLE);
				met_east_slope.setVisibility(View.VISIBLE);
				met_hd_constant.setVisibility(View.VISIBLE);
				
				// Origins and the hd constant are shown with 4 decimals and the slopes with 15.
				// syncData2Object parses this same text back, so a stored value keeps only what
				// the displayed text holds.
				met_north_origin.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitNorthOrigin, 4));
				met_east_origin.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitEastOrigin, 4));
				met_north_slope.setText(Util.formatDouble2String(getParentCoordinateSystem().hFitNorthSlope, 15));
				met_east_slope.setText(Util.formatDouble2String(getParentCoordinateSystem().hFitEastSlope, 15));
				met_hd_constant.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitHdConstant, 4));
				break;
			// Handles every type that is neither NULL nor TGO, the same set as the non-TGO,
			// non-NULL branch of syncData2Object.
			default:
				met_a0.setVisibility(View.VISIBLE);
				met_a1.setVisibility(View.VISIBLE);
				met_a2.setVisibility(View.VISIBLE);
				met_a3.setVisibility(View.VISIBLE);
				met_a4.setVisibility(View.VISIBLE);
				met_a5.setVisibility(View.VISIBLE);
				met_x0.setVisibility(View.VISIBLE);
				met_y0.setVisibility(View.VISIBLE);
				
				met_north_origin.setVisibility(View.GONE);
				met_east_origin.setVisibility(View.GONE);
				met_north_slope.setVisibility(View.GONE);
				met_east_slope.setVisibility(View.GONE);
				met_hd_constant.setVisibility(View.GONE);
				
				// Decimals shown: a0 at 6, a1 and a2 at 10, a3 to a5 at 15, and x0/y0 at 4.
				// Higher-order coefficients get more decimals, and a round trip through
				// syncData2Object stores the values at the precision shown here.
				met_a0.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitA0, 6));
				met_a1.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitA1, 10));
				met_a2.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitA2, 10));
				met_a3.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitA3, 15));
				met_a4.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitA4, 15));
				met_a5.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitA5, 15));
				met_x0.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitN, 4));
				met_y0.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().hFitE, 4));
				
				break;
		}
	}
	
}
