/*
 * Shows and edits the ellipsoid of the coordinate system held by the parent container fragment.
 * onCreateView binds the type item and the two number fields and applies the "readonly" argument.
 * onActivityCreated applies dark-theme colours, fills the views through updateView and wires the
 * type picker, which writes the chosen enum straight into the shared CoordinateSystem and
 * refreshes the view. syncData2Object copies the typed radius and flattening back only for the
 * CUSTOM type. Every read and write goes through getParentCoordinateSystem, so the fragment works
 * only when nested in an AbstractCoordinateSystemContainerFragment.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.enums.EllipsoidEnum;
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

import java.util.Arrays;

/**
 * Keeps no coordinate data of its own. The three view fields are null until onCreateView binds
 * them, so every method that touches them must run after the view exists.
 */
public class EllipsoidFragment extends Fragment implements CoordinatorFragmentInterface.ICoordinatorAttributeFragment {
    private LSettingItem item_type;
    private SolraVoMaterialEditText met_long_radius;
    private MaterialEditText met_flatness;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_coordinate_system_ellipsoid, container, false);

        item_type = v.findViewById(R.id.fragment_coordinate_system_ellipsoid_type);
        met_long_radius = v.findViewById(R.id.fragment_coordinate_system_ellipsoid_long_radius);
        met_flatness = v.findViewById(R.id.fragment_coordinate_system_ellipsoid_flatness);
        // The flag defaults to false when the bundle lacks it. With no arguments, or a root of
        // another type, the layout's own readOnly value stays as it is.
        if (v instanceof InterceptTouchLinearLayout && getArguments() != null) {
            ((InterceptTouchLinearLayout) v).readOnly = getArguments().getBoolean("readonly", false);
        }
        return v;
    }
    /**
     * Only the dark theme changes anything here. In the light theme the fields keep the colours
     * set in the layout.
     */
    private void initMaterialEditTextColor(){
        if (Device.getInstance().isThemeDark) {
            met_long_radius.setMetTextColor(Color.WHITE);
            met_flatness.setMetTextColor(Color.WHITE);
            met_long_radius.setPrimaryColor(Color.LTGRAY);
            met_flatness.setPrimaryColor(Color.LTGRAY);
            met_long_radius.setFocusFraction(1f);
            met_flatness.setFocusFraction(1f);
            met_long_radius.setMetHintTextColor(Color.LTGRAY);
            met_flatness.setMetHintTextColor(Color.LTGRAY);
            met_long_radius.setUnderlineColor(Color.LTGRAY);
            met_flatness.setUnderlineColor(Color.LTGRAY);
        }
    }
    /**
     * The args bundle is where onCreateView later looks for the "readonly" flag.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new EllipsoidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks the container up again on every call, so it always returns the container's current
     * system rather than a cached one. It throws IllegalStateException when the parent is of any
     * other type.
     */
    public CoordinateSystem getParentCoordinateSystem() {
        if (getParentFragment() instanceof AbstractCoordinateSystemContainerFragment) {
            return ((AbstractCoordinateSystemContainerFragment) getParentFragment()).currentCoordinateSystem();
        } else {
            throw new IllegalStateException("Parent fragment not CoordinateSystemFragment");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Colours are set before updateView fills the text. Both steps need the views bound in
        // onCreateView.
        initMaterialEditTextColor();
        updateView();
        item_type.setOnSettingItemClick(new LSettingItem.f_2() {

            @Override
            public void click(boolean checked) {
                // The dialog preselects the current ellipsoid by its ordinal, and the callback
                // maps the chosen row back with valueOf(which). The order of listNames() must
                // therefore match the enum's ordinal order.
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.ellipsoid())
                        .items(EllipsoidEnum.listNames())
                        .itemsCallbackSingleChoice(getParentCoordinateSystem().getEllipsoid().ordinal(), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                Arrays.asList(EllipsoidEnum.values()).indexOf(EllipsoidEnum.TEMPLATE);
                                // For example, picking the third row stores valueOf(2) at once.
                                // updateView then refills both fields, replacing any typed but
                                // unsaved text.
                                getParentCoordinateSystem().setEllipsoid(EllipsoidEnum.valueOf(which));
                                updateView();
                                return false;
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public boolean syncData2Object() {
        try {
            if (getParentCoordinateSystem().getEllipsoid() == EllipsoidEnum.CUSTOM) {
                if (StringUtils.isEmpty(met_long_radius.getText().toString())) {
                    met_long_radius.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                if (StringUtils.isEmpty(met_flatness.getText().toString())) {
                    met_flatness.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }

                getParentCoordinateSystem().targetEllipsoidA = Double.parseDouble(met_long_radius.getText().toString());
                // If the radius parses but the flattening does not, targetEllipsoidA has already
                // been overwritten when false is returned.
                getParentCoordinateSystem().targetEllipsoidRf = Double.parseDouble(met_flatness.getText().toString());
            }
            return true;
        } catch (NumberFormatException e) {
            ToastUtils.showShort(Rstring.number_format_exception());
            return false;
        }
    }

    @Override
    public void updateView() {
        if (getParentCoordinateSystem().getEllipsoid() == EllipsoidEnum.CUSTOM) {
            item_type.setRightText(getParentCoordinateSystem().getEllipsoid().getName());

            met_long_radius.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().targetEllipsoidA, 7));
            met_flatness.setText(Util.formatDouble2String(getParentCoordinateSystem().targetEllipsoidRf, 10));
            met_long_radius.setEnabled(true);
            met_flatness.setEnabled(true);
        } else if (getParentCoordinateSystem().getEllipsoid() == EllipsoidEnum.FROM_RTCM) {
            item_type.setRightText(getString(Rstring.ellipsoid_from_rtcm()) + "(" + getParentCoordinateSystem().targetEllipsoidName + ")");

            met_long_radius.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().targetEllipsoidA, 7));
            met_flatness.setText(Util.formatDouble2String(getParentCoordinateSystem().targetEllipsoidRf, 10));
            met_long_radius.setEnabled(false);
            met_flatness.setEnabled(false);
        } else if (getParentCoordinateSystem().getEllipsoid() == EllipsoidEnum.TEMPLATE) {
            item_type.setRightText(getString(Rstring.ellipsoid_template()) + "(" + getParentCoordinateSystem().targetEllipsoidName + ")");

            met_long_radius.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().targetEllipsoidA, 7));
            met_flatness.setText(Util.formatDouble2String(getParentCoordinateSystem().targetEllipsoidRf, 10));
            met_long_radius.setEnabled(false);
            met_flatness.setEnabled(false);
        } else {
            item_type.setRightText(getParentCoordinateSystem().getEllipsoid().getName());

            met_long_radius.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().getEllipsoid().getA(), 7));
            met_flatness.setText(Util.formatDouble2String(getParentCoordinateSystem().getEllipsoid().getRf(), 10));
            met_long_radius.setEnabled(false);
            met_flatness.setEnabled(false);
        }
    }
}
