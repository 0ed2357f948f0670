/*
 * Edits the three correction values of the shared coordinate system (correctN, correctE and
 * correctH) through three text fields. The page keeps no system of its own; every read and write
 * goes through the parent container's working copy, so it must be hosted as a child of
 * AbstractCoordinateSystemContainerFragment. The container calls updateView to fill the fields
 * from the copy and syncData2Object to write them back. Empty fields count as zero.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.solravo.device.ui.coordinatesystem.InterceptTouchLinearLayout;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorAttributeFragment;
import com.solravo.metrefoot.TextFactory;
import com.solravo.sdk.R;
import com.solravo.widget.SolraVoMaterialEditText;

import device.ui.Rstring;

public class BaseCorrectionFragment extends Fragment
        implements ICoordinatorAttributeFragment {

    /**
     * These map in order to correctN, correctE and correctH, not to any x/y/z fields of the
     * system.
     */
    private SolraVoMaterialEditText met_dx;
    private SolraVoMaterialEditText met_dy;
    private SolraVoMaterialEditText met_dz;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coordsys_base_correction,
                container, false);
        met_dx = root.findViewById(R.id.fragment_coordinate_system_base_correction_met_dx);
        met_dy = root.findViewById(R.id.fragment_coordinate_system_base_correction_met_dy);
        met_dz = root.findViewById(R.id.fragment_coordinate_system_base_correction_met_dz);

        // Read-only mode applies only when the layout root is the touch-blocking container. When
        // the argument is missing, the page stays editable.
        if (root instanceof InterceptTouchLinearLayout) {
            if (getArguments() != null) {
                ((InterceptTouchLinearLayout) root).readOnly = getArguments().getBoolean(AbstractCoordinateSystemContainerFragment.KEY_READ_ONLY, false);
            }
        }

        return root;
    }

    private void initMaterialEditTextColor() {
        // Only the dark theme is restyled here; a light theme keeps the colours defined in the
        // layout.
        if (Device.getInstance().isThemeDark) {
            met_dx.setMetTextColor(Color.WHITE);
            met_dy.setMetTextColor(Color.WHITE);
            met_dz.setMetTextColor(Color.WHITE);

            met_dx.setPrimaryColor(Color.LTGRAY);
            met_dy.setPrimaryColor(Color.LTGRAY);
            met_dz.setPrimaryColor(Color.LTGRAY);

            met_dx.setFocusFraction(1f);
            met_dy.setFocusFraction(1f);
            met_dz.setFocusFraction(1f);

            met_dx.setMetHintTextColor(Color.LTGRAY);
            met_dy.setMetHintTextColor(Color.LTGRAY);
            met_dz.setMetHintTextColor(Color.LTGRAY);

            met_dx.setUnderlineColor(Color.LTGRAY);
            met_dy.setUnderlineColor(Color.LTGRAY);
            met_dz.setUnderlineColor(Color.LTGRAY);
        }
    }

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new BaseCorrectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws rather than returning null when the page is not nested in the container. It can still
     * return null if the container holds no copy yet.
     */
    public CoordinateSystem getParentCoordinateSystem() {
        if (getParentFragment() instanceof AbstractCoordinateSystemContainerFragment) {
            return ((AbstractCoordinateSystemContainerFragment) getParentFragment()).currentCoordinateSystem();
        } else {
            throw new IllegalStateException("Parent fragment not CoordinateSystemFragment");
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Colours are applied first, then the fields are filled. This requires the parent's copy
        // to be non-null by the time the activity is created.
        initMaterialEditTextColor();

        updateView();
    }


    /**
     * 补正数输入框允许为空，空值按 0.0000 处理
     *
     * @return 数值格式正确时返回 true
     */
    @Override
    public boolean syncData2Object() {
        try {
            // A blank field is filled with "0.0000" in the widget itself, so the user sees the
            // value that gets saved.
            if (StringUtils.isEmpty(met_dx.getText().toString())) {
                met_dx.setText("0.0000");
            }

            if (StringUtils.isEmpty(met_dy.getText().toString())) {
                met_dy.setText("0.0000");
            }

            if (StringUtils.isEmpty(met_dz.getText().toString())) {
                met_dz.setText("0.0000");
            }

            // Each value is parsed and stored in turn, and getParentCoordinateSystem is looked up
            // again for every write. For example, with dx "1.5" and dy "abc", correctN becomes 1.5
            // before the exception, so the copy keeps it even though the method returns false.
            getParentCoordinateSystem().correctN = Double.parseDouble(met_dx.getText().toString());
            getParentCoordinateSystem().correctE = Double.parseDouble(met_dy.getText().toString());
            getParentCoordinateSystem().correctH = Double.parseDouble(met_dz.getText().toString());

            return true;
        } catch (NumberFormatException nfe) {
            // The failure shows only as a short toast. The false return makes the container stop
            // the save at this page.
            ToastUtils.showShort(Rstring.number_format_exception());

            return false;
        }
    }

    @Override
    public void updateView() {
        // Precision 4 is used for all three values, matching the "0.0000" default written for
        // empty fields.
        met_dx.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().correctN, 4));
        met_dy.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().correctE, 4));
        met_dz.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().correctH, 4));
    }

}
