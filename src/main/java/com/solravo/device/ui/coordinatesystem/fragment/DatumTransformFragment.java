/*
 * Edits the datum transformation of the shared coordinate system: a datum type chosen from a
 * dialog, three translations, three rotations and a scale value in ppm. Like the correction page,
 * it keeps no data itself and reads and writes the parent container's working copy on every
 * access. The datum type decides which fields are shown, which must be filled and which are saved.
 * NULL shows and saves nothing; THREE uses only the translations and zeroes the rest; any other
 * type uses all seven. Picking a type in the dialog writes it into the copy at once and redraws
 * the page.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.solravo.device.ui.coordinatesystem.InterceptTouchLinearLayout;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorAttributeFragment;
import com.solravo.metrefoot.TextFactory;
import com.solravo.sdk.R;
import com.solravo.utils.Util;
import com.solravo.widget.SolraVoMaterialEditText;
import com.leon.lib.settingview.LSettingItem;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

/**
 * 提供基准变换配置的界面。
 * 实现 ICoordinatorAttributeFragment 接口，以同步 CoordinateSystem 对象的数据。
 */
public class DatumTransformFragment extends Fragment
        implements ICoordinatorAttributeFragment {

    /**
     * This row shows the current datum name, and clicking it opens the type picker.
     */
    private LSettingItem item_type;
    /**
     * Translation inputs, stored into sevenDx, sevenDy and sevenDz for every type except NULL.
     */
    private SolraVoMaterialEditText met_dx;
    private SolraVoMaterialEditText met_dy;
    private SolraVoMaterialEditText met_dz;
    /**
     * Rotation and scale inputs, read only when the datum is neither NULL nor THREE.
     */
    private MaterialEditText met_rx;
    private MaterialEditText met_ry;
    private MaterialEditText met_rz;
    private MaterialEditText met_ppm;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coordsys_datum_transform,
                container, false);
        item_type = view.findViewById(R.id.fragment_coordinate_system_datum_type);
        met_dx = view.findViewById(R.id.fragment_coordinate_system_datum_transform_met_dx);
        met_dy = view.findViewById(R.id.fragment_coordinate_system_datum_transform_met_dy);
        met_dz = view.findViewById(R.id.fragment_coordinate_system_datum_transform_met_dz);
        met_rx = view.findViewById(R.id.fragment_coordinate_system_datum_transform_met_rx);
        met_ry = view.findViewById(R.id.fragment_coordinate_system_datum_transform_met_ry);
        met_rz = view.findViewById(R.id.fragment_coordinate_system_datum_transform_met_rz);
        met_ppm = view.findViewById(R.id.fragment_coordinate_system_datum_transform_met_ppm);

        // Read-only arguments block touches on the whole page, including the type picker row, but
        // only when the root is the touch-blocking container.
        if (view instanceof InterceptTouchLinearLayout) {
            if (getArguments() != null) {
                ((InterceptTouchLinearLayout) view).readOnly = getArguments().getBoolean(AbstractCoordinateSystemContainerFragment.KEY_READ_ONLY, false);
            }
        }

        return view;
    }

    private void initMaterialEditTextColor() {
        // Only the dark theme is restyled. The rotation and ppm fields are plain MaterialEditText,
        // yet they take the same styling calls as the translation fields.
        if (Device.getInstance().isThemeDark) {
            met_dx.setMetTextColor(Color.WHITE);
            met_dy.setMetTextColor(Color.WHITE);
            met_dz.setMetTextColor(Color.WHITE);

            met_rx.setMetTextColor(Color.WHITE);
            met_ry.setMetTextColor(Color.WHITE);
            met_rz.setMetTextColor(Color.WHITE);
            met_ppm.setMetTextColor(Color.WHITE);

            met_dx.setPrimaryColor(Color.LTGRAY);
            met_dy.setPrimaryColor(Color.LTGRAY);
            met_dz.setPrimaryColor(Color.LTGRAY);

            met_rx.setPrimaryColor(Color.LTGRAY);
            met_ry.setPrimaryColor(Color.LTGRAY);
            met_rz.setPrimaryColor(Color.LTGRAY);
            met_ppm.setPrimaryColor(Color.LTGRAY);

            met_dx.setFocusFraction(1f);
            met_dy.setFocusFraction(1f);
            met_dz.setFocusFraction(1f);

            met_rx.setFocusFraction(1f);
            met_ry.setFocusFraction(1f);
            met_rz.setFocusFraction(1f);
            met_ppm.setFocusFraction(1f);

            met_dx.setMetHintTextColor(Color.LTGRAY);
            met_dy.setMetHintTextColor(Color.LTGRAY);
            met_dz.setMetHintTextColor(Color.LTGRAY);

            met_rx.setMetHintTextColor(Color.LTGRAY);
            met_ry.setMetHintTextColor(Color.LTGRAY);
            met_rz.setMetHintTextColor(Color.LTGRAY);
            met_ppm.setMetHintTextColor(Color.LTGRAY);

            met_dx.setUnderlineColor(Color.LTGRAY);
            met_dy.setUnderlineColor(Color.LTGRAY);
            met_dz.setUnderlineColor(Color.LTGRAY);

            met_rx.setUnderlineColor(Color.LTGRAY);
            met_ry.setUnderlineColor(Color.LTGRAY);
            met_rz.setUnderlineColor(Color.LTGRAY);
            met_ppm.setUnderlineColor(Color.LTGRAY);
        }
    }

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new DatumTransformFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws when the page is not inside the container. Every data access on this page goes
     * through here, so each call reads the container's current copy.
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

        // Fields are styled and filled before the click handler is attached, so the picker always
        // opens over a page that already shows the current datum.
        initMaterialEditTextColor();

        updateView();

        item_type.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean isChecked) {
                // The preselected index is the datum's ordinal, and the chosen index is mapped
                // back through DatumEnum.valueOf(which). The order of listNames() therefore has to
                // line up with those indices.
                new MaterialDialog.Builder(getActivity())
                        .items(DatumEnum.listNames())
                        .itemsCallbackSingleChoice(getParentCoordinateSystem().datum.ordinal(),
                                new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                        // The type is written into the working copy right away,
                                        // not deferred to syncData2Object. updateView then
                                        // switches the visible fields to the new type.
                                        getParentCoordinateSystem().datum = DatumEnum.valueOf(which);

                                        updateView();
                                        return false;
                                    }
                                }).show();
            }
        });
    }

    @Override
    public boolean syncData2Object() {
        try {
            // With datum NULL nothing is checked or written, so the seven-parameter values already
            // in the copy stay as they are and the method returns true.
            if (getParentCoordinateSystem().datum != DatumEnum.NULL) {
                // Here an empty field is an error rather than a zero. The field is flagged, and
                // checking stops at the first empty one in the order dx, dy, dz, rx, ry, rz, ppm.
                if (StringUtils.isEmpty(met_dx.getText().toString())) {
                    met_dx.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }

                if (StringUtils.isEmpty(met_dy.getText().toString())) {
                    met_dy.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }

                if (StringUtils.isEmpty(met_dz.getText().toString())) {
                    met_dz.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }

                // Rotations and ppm are required only for types other than THREE, because THREE
                // hides those fields.
                if (getParentCoordinateSystem().datum != DatumEnum.THREE) {
                    if (StringUtils.isEmpty(met_rx.getText().toString())) {
                        met_rx.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }

                    if (StringUtils.isEmpty(met_ry.getText().toString())) {
                        met_ry.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }

                    if (StringUtils.isEmpty(met_rz.getText().toString())) {
                        met_rz.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }

                    if (StringUtils.isEmpty(met_ppm.getText().toString())) {
                        met_ppm.setError(getString(Rstring.cannot_be_empty()));
                        return false;
                    }
                }


                // Parsing starts only after every emptiness check passes, but values are still
                // stored one at a time. For example, dx "12.5" with dy "1,2" leaves sevenDx at
                // 12.5 when the exception sends the method to the toast branch.
                getParentCoordinateSystem().sevenDx = Double.parseDouble(met_dx.getText().toString());
                getParentCoordinateSystem().sevenDy = Double.parseDouble(met_dy.getText().toString());
                getParentCoordinateSystem().sevenDz = Double.parseDouble(met_dz.getText().toString());

                // THREE forces the rotations and scale to zero, so no values left over from an
                // earlier type are saved with it.
                if (getParentCoordinateSystem().datum == DatumEnum.THREE) {
                    getParentCoordinateSystem().sevenRx = 0d;
                    getParentCoordinateSystem().sevenRy = 0d;
                    getParentCoordinateSystem().sevenRz = 0d;
                    getParentCoordinateSystem().sevenPpm = 0d;

                } else {
                    // All three rotations are parsed before any is stored, so a bad rotation
                    // leaves the old rotations untouched. The ppm value is parsed only after the
                    // rotations are stored, so a bad ppm still keeps the new rotations.
                    double rx = Double.parseDouble(met_rx.getText().toString());
                    double ry = Double.parseDouble(met_ry.getText().toString());
                    double rz = Double.parseDouble(met_rz.getText().toString());

                    getParentCoordinateSystem().sevenRx = rx;
                    getParentCoordinateSystem().sevenRy = ry;
                    getParentCoordinateSystem().sevenRz = rz;

                    double ppm = Double.parseDouble(met_ppm.getText().toString());

                    getParentCoordinateSystem().sevenPpm = ppm;
                }
            }

            return true;
        } catch (NumberFormatException nfe) {
            // Format errors show only a toast, while empty fields are marked on the field itself.
            // Either way the container receives false.
            ToastUtils.showShort(Rstring.number_format_exception());

            return false;
        }
    }

    @Override
    public void updateView() {
        // Each call reapplies visibility as well as text for the current datum, which is why it
        // also serves to switch the layout after a type change.
        item_type.setRightText(getParentCoordinateSystem().datum.getName());
        switch (getParentCoordinateSystem().datum) {
            // NULL hides every input but leaves their text as it was.
            case NULL:
                met_dx.setVisibility(View.GONE);
                met_dy.setVisibility(View.GONE);
                met_dz.setVisibility(View.GONE);
                met_rx.setVisibility(View.GONE);
                met_ry.setVisibility(View.GONE);
                met_rz.setVisibility(View.GONE);
                met_ppm.setVisibility(View.GONE);

                break;

            // THREE refreshes only the translation text; the hidden rotation and ppm fields keep
            // whatever text they had.
            case THREE:
                met_dx.setVisibility(View.VISIBLE);
                met_dy.setVisibility(View.VISIBLE);
                met_dz.setVisibility(View.VISIBLE);
                met_rx.setVisibility(View.GONE);
                met_ry.setVisibility(View.GONE);
                met_rz.setVisibility(View.GONE);
                met_ppm.setVisibility(View.GONE);

                met_dx.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().sevenDx, 4));
                met_dy.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().sevenDy, 4));
                met_dz.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().sevenDz, 4));

                break;

            // Any other datum shows all seven inputs. Translations are formatted by TextFactory
            // with precision 4, while rotations and ppm are formatted by Util with precision 8.
            default:
                met_dx.setVisibility(View.VISIBLE);
                met_dy.setVisibility(View.VISIBLE);
                met_dz.setVisibility(View.VISIBLE);
                met_rx.setVisibility(View.VISIBLE);
                met_ry.setVisibility(View.VISIBLE);
                met_rz.setVisibility(View.VISIBLE);
                met_ppm.setVisibility(View.VISIBLE);

                met_dx.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().sevenDx, 4));
                met_dy.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().sevenDy, 4));
                met_dz.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().sevenDz, 4));

                met_rx.setText(Util.formatDouble2String(getParentCoordinateSystem().sevenRx, 8));
                met_ry.setText(Util.formatDouble2String(getParentCoordinateSystem().sevenRy, 8));
                met_rz.setText(Util.formatDouble2String(getParentCoordinateSystem().sevenRz, 8));
                met_ppm.setText(Util.formatDouble2String(getParentCoordinateSystem().sevenPpm, 8));

                break;
        }
    }
}
