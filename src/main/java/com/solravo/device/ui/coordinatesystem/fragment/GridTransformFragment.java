/*
 * Shows and edits the plane grid transform of the coordinate system held by the parent container
 * fragment. The GridEnum type decides which of six fields are shown: NULL hides all of them, TGO
 * shows all six, and FOUR_PARA hides the base pair. The type picker writes the chosen grid into
 * the shared CoordinateSystem and calls updateView. syncData2Object then checks the shown fields
 * in screen order and parses them into the tgo* or four* fields. The two types share the dx, dy,
 * rotate and k views but store into separate fields, so each type refills the views with its own
 * saved values.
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
import com.solravo.coordlib.enums.GridEnum;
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
 * The base and shift fields use the project's edit-text subclass, while rotate and k are plain
 * MaterialEditText. All six are null until onCreateView binds them.
 */
public class GridTransformFragment extends Fragment implements CoordinatorFragmentInterface.ICoordinatorAttributeFragment {
    private LSettingItem item_type;
    private SolraVoMaterialEditText met_base_x, met_base_y, met_dx, met_dy;
    private MaterialEditText met_rotate, met_k;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_coordsys_plane_transform, container, false);
        item_type = v.findViewById(R.id.fragment_coordinate_system_grid_type);
        met_base_x = v.findViewById(R.id.fragment_coordinate_system_plane_transform_met_base_x);
        met_base_y = v.findViewById(R.id.fragment_coordinate_system_plane_transform_met_base_y);
        met_dx = v.findViewById(R.id.fragment_coordinate_system_plane_transform_met_dx);
        met_dy = v.findViewById(R.id.fragment_coordinate_system_plane_transform_met_dy);
        met_rotate = v.findViewById(R.id.fragment_coordinate_system_plane_transform_met_rotate);
        met_k = v.findViewById(R.id.fragment_coordinate_system_plane_transform_met_k);
        // The flag defaults to false when absent. With no arguments, or a root of another type,
        // the layout's own readOnly value is left unchanged.
        if (v instanceof InterceptTouchLinearLayout && getArguments() != null) {
            ((InterceptTouchLinearLayout) v).readOnly = getArguments().getBoolean("readonly", false);
        }
        return v;
    }

    /**
     * Only the dark theme changes anything here, and it gives all six fields the same colours. In
     * the light theme they keep the colours set in the layout.
     */
    private void initMaterialEditTextColor(){
        if (Device.getInstance().isThemeDark) {
            met_base_x.setMetTextColor(Color.WHITE);
            met_base_y.setMetTextColor(Color.WHITE);
            met_dx.setMetTextColor(Color.WHITE);
            met_dy.setMetTextColor(Color.WHITE);
            met_rotate.setMetTextColor(Color.WHITE);
            met_k.setMetTextColor(Color.WHITE);
            met_base_x.setPrimaryColor(Color.LTGRAY);
            met_base_y.setPrimaryColor(Color.LTGRAY);
            met_dx.setPrimaryColor(Color.LTGRAY);
            met_dy.setPrimaryColor(Color.LTGRAY);
            met_rotate.setPrimaryColor(Color.LTGRAY);
            met_k.setPrimaryColor(Color.LTGRAY);
            met_base_x.setFocusFraction(1f);
            met_base_y.setFocusFraction(1f);
            met_dx.setFocusFraction(1f);
            met_dy.setFocusFraction(1f);
            met_rotate.setFocusFraction(1f);
            met_k.setFocusFraction(1f);
            met_base_x.setMetHintTextColor(Color.LTGRAY);
            met_base_y.setMetHintTextColor(Color.LTGRAY);
            met_dx.setMetHintTextColor(Color.LTGRAY);
            met_dy.setMetHintTextColor(Color.LTGRAY);
            met_rotate.setMetHintTextColor(Color.LTGRAY);
            met_k.setMetHintTextColor(Color.LTGRAY);
            met_base_x.setUnderlineColor(Color.LTGRAY);
            met_base_y.setUnderlineColor(Color.LTGRAY);
            met_dx.setUnderlineColor(Color.LTGRAY);
            met_dy.setUnderlineColor(Color.LTGRAY);
            met_rotate.setUnderlineColor(Color.LTGRAY);
            met_k.setUnderlineColor(Color.LTGRAY);
        }
    }

    /**
     * The args bundle is where onCreateView later reads the "readonly" flag.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new GridTransformFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks the container up again on every call, so edits always land in the container's current
     * system. It throws IllegalStateException when the parent is of any other type.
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
        initMaterialEditTextColor();
        // Colours are applied before updateView sets text and visibility. Both steps need the
        // views bound in onCreateView.
        updateView();

        item_type.setOnSettingItemClick(new LSettingItem.f_2() {

            @Override
            public void click(boolean checked) {
                // The dialog has no title and preselects the current grid by its ordinal. The
                // callback maps the chosen row back with valueOf(which), so the order of
                // listNames() must match the enum's ordinal order.
                new MaterialDialog.Builder(getActivity())
                        .items(GridEnum.listNames())
                        .itemsCallbackSingleChoice(getParentCoordinateSystem().grid.ordinal(), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The shared object changes at once, before any sync. updateView
                                // then refills the fields from the values stored for the new type,
                                // so typed but unsaved numbers are lost.
                                getParentCoordinateSystem().grid = GridEnum.valueOf(which);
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
        getParentCoordinateSystem().grid = getParentCoordinateSystem().grid;
        try {
            switch (getParentCoordinateSystem().grid) {
                case TGO:
                    getParentCoordinateSystem().grid = GridEnum.TGO;
                    if (StringUtils.isEmpty(met_base_x.getText().toString())) {
                        met_base_x.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_base_y.getText().toString())) {
                        met_base_y.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_dx.getText().toString())) {
                        met_dx.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_dy.getText().toString())) {
                        met_dy.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_rotate.getText().toString())) {
                        met_rotate.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_k.getText().toString())) {
                        met_k.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }

                    // Values are stored one by one in screen order. If a later field fails to
                    // parse, the earlier ones are already written. For example, base X "100.5" is
                    // stored, then a dx of "1,2" throws; a toast is shown and false is returned
                    // with tgoBaseX already changed.
                    getParentCoordinateSystem().tgoBaseX = Double.parseDouble(met_base_x.getText().toString());
                    getParentCoordinateSystem().tgoBaseY = Double.parseDouble(met_base_y.getText().toString());
                    getParentCoordinateSystem().tgoDx = Double.parseDouble(met_dx.getText().toString());
                    getParentCoordinateSystem().tgoDy = Double.parseDouble(met_dy.getText().toString());
                    getParentCoordinateSystem().tgoRot = Double.parseDouble(met_rotate.getText().toString());
                    getParentCoordinateSystem().tgoScl = Double.parseDouble(met_k.getText().toString());
                    break;
                case FOUR_PARA:
                    getParentCoordinateSystem().grid = GridEnum.FOUR_PARA;
                    if (StringUtils.isEmpty(met_dx.getText().toString())) {
                        met_dx.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_dy.getText().toString())) {
                        met_dy.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_rotate.getText().toString())) {
                        met_rotate.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                    if (StringUtils.isEmpty(met_k.getText().toString())) {
                        met_k.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }

                    // The same dx, dy, rotate and k views feed the four* fields here, so TGO
                    // values typed earlier do not reach this type. A failed parse leaves the
                    // earlier fields already written, as in the TGO case.
                    getParentCoordinateSystem().fourDx = Double.parseDouble(met_dx.getText().toString());
                    getParentCoordinateSystem().fourDy = Double.parseDouble(met_dy.getText().toString());
                    getParentCoordinateSystem().fourRot = Double.parseDouble(met_rotate.getText().toString());
                    getParentCoordinateSystem().fourScl = Double.parseDouble(met_k.getText().toString());
                    break;
            }
            return true;
        } catch (NumberFormatException e) {
            ToastUtils.showShort(Rstring.number_format_exception());
            return false;
        }
    }

    @Override
    public void updateView() {
        item_type.setRightText(getParentCoordinateSystem().grid.getName());
        switch (getParentCoordinateSystem().grid) {
            case NULL: {
                met_base_x.setVisibility(View.GONE);
                met_base_y.setVisibility(View.GONE);
                met_dx.setVisibility(View.GONE);
                met_dy.setVisibility(View.GONE);
                met_rotate.setVisibility(View.GONE);
                met_k.setVisibility(View.GONE);
                break;
            }
            case TGO:
                met_base_x.setVisibility(View.VISIBLE);
                met_base_y.setVisibility(View.VISIBLE);
                met_dx.setVisibility(View.VISIBLE);
                met_dy.setVisibility(View.VISIBLE);
                met_rotate.setVisibility(View.VISIBLE);
                met_k.setVisibility(View.VISIBLE);

                // The base and shift fields are formatted with 4 digits, and rotation and scale
                // with 12.
                met_base_x.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().tgoBaseX, 4));
                met_base_y.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().tgoBaseY, 4));
                met_dx.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().tgoDx, 4));
                met_dy.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().tgoDy, 4));
                met_rotate.setText(Util.formatDouble2String(getParentCoordinateSystem().tgoRot, 12));
                met_k.setText(Util.formatDouble2String(getParentCoordinateSystem().tgoScl, 12));
                break;
            case FOUR_PARA:
                // The hidden base fields keep whatever TGO text they had, and FOUR_PARA sync never
                // reads them.
                met_base_x.setVisibility(View.GONE);
                met_base_y.setVisibility(View.GONE);
                met_dx.setVisibility(View.VISIBLE);
                met_dy.setVisibility(View.VISIBLE);
                met_rotate.setVisibility(View.VISIBLE);
                met_k.setVisibility(View.VISIBLE);

                // This overwrites any TGO numbers in the four shared views. Switching back to TGO
                // refills them from the tgo* fields.
                met_dx.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().fourDx, 4));
                met_dy.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().fourDy, 4));
                met_rotate.setText(Util.formatDouble2String(getParentCoordinateSystem().fourRot, 12));
                met_k.setText(Util.formatDouble2String(getParentCoordinateSystem().fourScl, 12));
                break;
        }
    }
}
