/*
 * Edits the projection settings of a coordinate system owned by a parent container fragment. Once
 * the view exists, onActivityCreated colours the inputs for a dark theme, calls updateView, and
 * wires up dialogs and a GNSS button; each of these changes the shared CoordinateSystem and then
 * redraws. updateView chooses which rows are visible for the current projection and fills them
 * from the coordinate system. syncData2Object later reads back only the visible inputs, validates
 * them and writes them into the same object, so the visibility set by updateView decides what gets
 * saved. Every read and write goes through getParentCoordinateSystem, so the fragment only works
 * when nested in an AbstractCoordinateSystemContainerFragment.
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
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.solravo.device.ui.coordinatesystem.InterceptTouchLinearLayout;
import com.solravo.metrefoot.TextFactory;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.sdk.R;
import com.solravo.widget.SolraVoMaterialEditText;
import com.leon.lib.settingview.LSettingItem;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import java.util.ArrayList;
import java.util.List;

import geo.projection.CoordTransform;

import app.codec2.CoordinateUtils;

/**
 * A container drives this fragment through the attribute-fragment interface: updateView to redraw
 * and syncData2Object to commit edits. Projection values live only in the input widgets and in the
 * parent's CoordinateSystem.
 */
public class ProjectionFragment extends Fragment implements CoordinatorFragmentInterface.ICoordinatorAttributeFragment {

    /**
     * Tappable rows that open single-choice dialogs; their right-hand text shows the current
     * projection name, hemisphere and UTM zone.
     */
    private LSettingItem     item_type;
    private LSettingItem     item_hemisphere;
    private LSettingItem     item_utm_zone;

    /**
     * Inputs for plain decimal values (false easting, false northing, projection height), read
     * with Double.parseDouble in syncData2Object.
     */
    private SolraVoMaterialEditText met_false_easting;
    private SolraVoMaterialEditText met_false_northing;
    private SolraVoMaterialEditText met_projection_height;
    /**
     * Longitude of origin as DMS text. In UTM it is disabled and filled from the zone, but it
     * stays visible, so syncData2Object still copies it into centLng.
     */
    private MaterialEditText       met_long_of_origin;

    /**
     * Fills either the longitude of origin or the UTM zone from the current GNSS fix, depending on
     * the projection.
     */
    private View            btn_auto_longitude;
    /**
     * Angle inputs hold DMS text; syncData2Object parses them with CoordinateUtils.parseDms, which
     * yields radians, and converts to degrees before checking ranges.
     */
    private MaterialEditText met_lat_of_origin;
    /**
     * Scale factor input, shown with ten decimals and parsed as a plain decimal.
     */
    private MaterialEditText met_projection_scale;
    private MaterialEditText met_projection_cut_lat;
    private MaterialEditText met_projection_lat1;
    private MaterialEditText met_projection_long1;
    private MaterialEditText met_projection_lat2;
    private MaterialEditText met_projection_long2;
    private MaterialEditText met_projection_std_parallel1;
    private MaterialEditText met_projection_std_parallel2;
    private MaterialEditText met_projection_bearing;
    private MaterialEditText met_projection_azimuth;

    /**
     * Zone labels "1" to "60" in order, so a list position plus one is the zone number; filled by
     * the constructor.
     */
    private List<String> zoneList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container itself.
        View view = inflater.inflate(R.layout.fragment_coordsys_projection, container, false);

        // Each row and input is looked up once here; updateView, syncData2Object and the colour
        // setup all dereference these fields, so they must not run before onCreateView.
        item_type = (LSettingItem) view.findViewById(R.id.fragment_coordinate_system_projection_type);
        item_hemisphere = (LSettingItem) view.findViewById(R.id.fragment_coordinate_system_projection_hemisphere);
        item_utm_zone = (LSettingItem) view.findViewById(R.id.fragment_coordinate_system_projection_utm_zone);

        met_long_of_origin = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_long_of_origin);
        btn_auto_longitude = view.findViewById(R.id.fragment_coordinate_system_projection_btn_auto_longitude);

        met_lat_of_origin = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_lat_of_origin);
        met_projection_scale = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_projection_scale);
        met_false_easting = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_false_easting);
        met_false_northing = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_false_northing);
        met_projection_height = (SolraVoMaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_projection_height);
        met_projection_cut_lat = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_cut_lat);
        met_projection_lat1 = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_lat1);
        met_projection_long1 = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_long1);
        met_projection_lat2 = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_lat2);
        met_projection_long2 = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_long2);
        met_projection_std_parallel1 = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_stdParallel1);
        met_projection_std_parallel2 = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_stdParallel2);
        met_projection_bearing = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_bearing);
        met_projection_azimuth = (MaterialEditText) view.findViewById(R.id.fragment_coordinate_system_projection_met_azimuth);


        // 根据参数 "readonly" 设置布局为只读
        if (view instanceof InterceptTouchLinearLayout && getArguments() != null) {
            ((InterceptTouchLinearLayout) view).readOnly = getArguments().getBoolean("readonly", false);
        }


        return view;
    }


    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment. It fills
     * zoneList so index i holds String.valueOf(i + 1): index 0 is "1" and index 59 is "60".
     */
    public ProjectionFragment() {
        for (int i = 0; i < 60; i++) {
            zoneList.add(String.valueOf(i + 1));
        }
    }


    /**
     * Acts only when Device reports a dark theme. Then each of the fifteen edit texts gets white
     * text, light-grey primary, hint and underline colours, and a focus fraction of 1. On a light
     * theme the layout's own styling is left unchanged.
     */
    private void initMaterialEditTextColor() {
        if (Device.getInstance().isThemeDark) {
            // Text colour is set first; the groups below repeat the same fifteen fields so the
            // dark style is applied evenly.
            met_long_of_origin.setMetTextColor(Color.WHITE);
            met_lat_of_origin.setMetTextColor(Color.WHITE);
            met_projection_scale.setMetTextColor(Color.WHITE);
            met_false_easting.setMetTextColor(Color.WHITE);
            met_false_northing.setMetTextColor(Color.WHITE);
            met_projection_height.setMetTextColor(Color.WHITE);
            met_projection_cut_lat.setMetTextColor(Color.WHITE);
            met_projection_lat1.setMetTextColor(Color.WHITE);
            met_projection_long1.setMetTextColor(Color.WHITE);
            met_projection_lat2.setMetTextColor(Color.WHITE);
            met_projection_long2.setMetTextColor(Color.WHITE);
            met_projection_std_parallel1.setMetTextColor(Color.WHITE);
            met_projection_std_parallel2.setMetTextColor(Color.WHITE);
            met_projection_bearing.setMetTextColor(Color.WHITE);
            met_projection_azimuth.setMetTextColor(Color.WHITE);

            met_long_of_origin.setPrimaryColor(Color.LTGRAY);
            met_lat_of_origin.setPrimaryColor(Color.LTGRAY);
            met_projection_scale.setPrimaryColor(Color.LTGRAY);
            met_false_easting.setPrimaryColor(Color.LTGRAY);
            met_false_northing.setPrimaryColor(Color.LTGRAY);
            met_projection_height.setPrimaryColor(Color.LTGRAY);
            met_projection_cut_lat.setPrimaryColor(Color.LTGRAY);
            met_projection_lat1.setPrimaryColor(Color.LTGRAY);
            met_projection_long1.setPrimaryColor(Color.LTGRAY);
            met_projection_lat2.setPrimaryColor(Color.LTGRAY);
            met_projection_long2.setPrimaryColor(Color.LTGRAY);
            met_projection_std_parallel1.setPrimaryColor(Color.LTGRAY);
            met_projection_std_parallel2.setPrimaryColor(Color.LTGRAY);
            met_projection_bearing.setPrimaryColor(Color.LTGRAY);
            met_projection_azimuth.setPrimaryColor(Color.LTGRAY);

            // A focus fraction of 1 is applied to every field, the same as the colour groups
            // around it.
            met_long_of_origin.setFocusFraction(1);
            met_lat_of_origin.setFocusFraction(1);
            met_projection_scale.setFocusFraction(1);
            met_false_easting.setFocusFraction(1);
            met_false_northing.setFocusFraction(1);
            met_projection_height.setFocusFraction(1);
            met_projection_cut_lat.setFocusFraction(1);
            met_projection_lat1.setFocusFraction(1);
            met_projection_long1.setFocusFraction(1);
            met_projection_lat2.setFocusFraction(1);
            met_projection_long2.setFocusFraction(1);
            met_projection_std_parallel1.setFocusFraction(1);
            met_projection_std_parallel2.setFocusFraction(1);
            met_projection_bearing.setFocusFraction(1);
            met_projection_azimuth.setFocusFraction(1);

            met_long_of_origin.setMetHintTextColor(Color.LTGRAY);
            met_lat_of_origin.setMetHintTextColor(Color.LTGRAY);
            met_projection_scale.setMetHintTextColor(Color.LTGRAY);
            met_false_easting.setMetHintTextColor(Color.LTGRAY);
            met_false_northing.setMetHintTextColor(Color.LTGRAY);
            met_projection_height.setMetHintTextColor(Color.LTGRAY);
            met_projection_cut_lat.setMetHintTextColor(Color.LTGRAY);
            met_projection_lat1.setMetHintTextColor(Color.LTGRAY);
            met_projection_long1.setMetHintTextColor(Color.LTGRAY);
            met_projection_lat2.setMetHintTextColor(Color.LTGRAY);
            met_projection_long2.setMetHintTextColor(Color.LTGRAY);
            met_projection_std_parallel1.setMetHintTextColor(Color.LTGRAY);
            met_projection_std_parallel2.setMetHintTextColor(Color.LTGRAY);
            met_projection_bearing.setMetHintTextColor(Color.LTGRAY);
            met_projection_azimuth.setMetHintTextColor(Color.LTGRAY);

            met_long_of_origin.setUnderlineColor(Color.LTGRAY);
            met_lat_of_origin.setUnderlineColor(Color.LTGRAY);
            met_projection_scale.setUnderlineColor(Color.LTGRAY);
            met_false_easting.setUnderlineColor(Color.LTGRAY);
            met_false_northing.setUnderlineColor(Color.LTGRAY);
            met_projection_height.setUnderlineColor(Color.LTGRAY);
            met_projection_cut_lat.setUnderlineColor(Color.LTGRAY);
            met_projection_lat1.setUnderlineColor(Color.LTGRAY);
            met_projection_long1.setUnderlineColor(Color.LTGRAY);
            met_projection_lat2.setUnderlineColor(Color.LTGRAY);
            met_projection_long2.setUnderlineColor(Color.LTGRAY);
            met_projection_std_parallel1.setUnderlineColor(Color.LTGRAY);
            met_projection_std_parallel2.setUnderlineColor(Color.LTGRAY);
            met_projection_bearing.setUnderlineColor(Color.LTGRAY);
            met_projection_azimuth.setUnderlineColor(Color.LTGRAY);
        }
    }


    /**
     * Passes args through setArguments so they are restored along with the fragment; onCreateView
     * reads the boolean "readonly" key from them.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ProjectionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns the parent container's current coordinate system, asking the parent again on every
     * call. If the fragment is not nested in an AbstractCoordinateSystemContainerFragment it
     * throws IllegalStateException, and updateView, syncData2Object and every click handler fail
     * the same way.
     */
    public CoordinateSystem getParentCoordinateSystem() {
        if (!(getParentFragment() instanceof AbstractCoordinateSystemContainerFragment))
            throw new IllegalStateException("Parent fragment not CoordinateSystemFragment");
        AbstractCoordinateSystemContainerFragment parentCoordinateSystemFragment = (AbstractCoordinateSystemContainerFragment) getParentFragment();
        return parentCoordinateSystemFragment.currentCoordinateSystem();
    }


    /**
     * Runs after onCreateView, so all widget fields are set. Colours are applied first, then
     * updateView shows and fills the rows for the current projection, and only then are the click
     * handlers attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initMaterialEditTextColor();
        updateView();

        // Projection picker. The dialog preselects the entry at the projection's ordinal, so the
        // preselection is correct only while ProjectionEnum.listNames is in ordinal order. The
        // chosen position is mapped back to an enum with ProjectionEnum.valueOf(int).
        item_type.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean b) {
                CoordinateSystem currentCoordinateSystem = getParentCoordinateSystem();
                // The dialog is built from getActivity, so this handler relies on the fragment
                // being attached when the row is tapped.
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.projection_model())
                        .items(ProjectionEnum.listNames())
                        .itemsCallbackSingleChoice(currentCoordinateSystem.getProjection().ordinal(), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // The new projection goes straight into the shared coordinate
                                // system. updateView then switches the visible rows, which also
                                // changes which inputs syncData2Object will read. Any visible text
                                // not yet synced is replaced by stored values.
                                getParentCoordinateSystem().setProjection(ProjectionEnum.valueOf(which));
                                updateView();
                                return false;
                            }
                        }).show();
            }
        });

        // Hemisphere picker with position 0 for N and 1 for S; isSouth true preselects 1.
        item_hemisphere.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean b) {
                CoordinateSystem currentCoordinateSystem = getParentCoordinateSystem();
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.hemisphere())
                        .items(new String[]{"N", "S"})
                        .itemsCallbackSingleChoice(currentCoordinateSystem.isSouth ? 1 : 0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Only position 1 sets isSouth; any other position clears it.
                                // updateView then redraws the N/S label.
                                getParentCoordinateSystem().isSouth = which == 1;
                                updateView();
                                return false;
                            }
                        }).show();
            }
        });

        // UTM zone picker. zoneList.indexOf maps a zone in 1..60 to zone - 1, so zone 33 gives
        // index 32. A zone outside that range gives -1 as the preselected index.
        item_utm_zone.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean b) {
                CoordinateSystem currentCoordinateSystem = getParentCoordinateSystem();
                int index = zoneList.indexOf(String.valueOf(currentCoordinateSystem.utmZone));
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.utm_zone())
                        .items(zoneList)
                        .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Position plus one is the zone: picking the 33rd entry (which =
                                // 32) stores zone 33. updateView then redraws the zone label and
                                // the central meridian derived from it.
                                getParentCoordinateSystem().utmZone = (which + 1);
                                updateView();
                                return false;
                            }
                        }).show();
            }
        });

        // Uses the receiver's current WGS84 position to choose a zone or a central meridian.
        btn_auto_longitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when GnssPosition reports a valid fix; otherwise it shows a short
                // toast and changes nothing.
                if (GnssPosition.getInstance().validate) {
                    CoordinateSystem currentCoordinateSystem = getParentCoordinateSystem();
                    if (currentCoordinateSystem.getProjection() == ProjectionEnum.UTM) {
                        // For UTM the zone is computed from the fix's longitude, converted to
                        // radians because utmZoneFromLongitude takes radians. updateView then
                        // shows the matching central meridian.
                        currentCoordinateSystem.utmZone = CoordTransform.utmZoneFromLongitude(Math.toRadians(GnssPosition.getInstance().getWgs84Blh().getLongitude()));
                        updateView();
                    } else {
                        // Other projections snap the fix longitude to a multiple of 3 degrees:
                        // 116.4 / 3 = 38.8, rounded to zero decimals gives 39, times 3 gives 117.
                        // Only the input text changes here; centLng is updated when
                        // syncData2Object runs.
                        double longitude = CoordinateUtils.roundDecimal(GnssPosition.getInstance().getWgs84Blh().getLongitude() / 3, 0) * 3;
                        met_long_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(longitude), 8, false));
                    }
                } else {
                    ToastUtils.showShort(Rstring.rtk_not_positioning());
                }
            }
        });
    }

    /**
     * Copies the visible inputs into the parent coordinate system in a fixed order and returns
     * true only if every visible one passes. Hidden inputs are skipped, so their stored values
     * stay as they were. It stops at the first failure and marks that input with an error, but
     * values stored before that point remain written. A NumberFormatException from any parse is
     * caught and reported with a toast, returning false.
     */
    @Override
    public boolean syncData2Object() {
        try {
            // Empty text is rejected before parsing. Otherwise the DMS text is trimmed, parsed to
            // radians, converted to degrees and checked against -180..180 inclusive.
            if (met_long_of_origin.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_long_of_origin.getText().toString())) {
                    met_long_of_origin.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double longitude = Math.toDegrees(CoordinateUtils.parseDms(met_long_of_origin.getText().toString().trim(), false));
                if (longitude < -180 || longitude > 180) {
                    met_long_of_origin.setError(getString(Rstring.longitude_invalid()));
                    return false;
                }
                // centLng is kept in degrees; updateView converts it back to radians for display.
                this.getParentCoordinateSystem().centLng = longitude;
            }

            // Latitude of origin follows the same path with the range -90..90 inclusive, stored as
            // baseLat in degrees.
            if (met_lat_of_origin.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_lat_of_origin.getText().toString())) {
                    met_lat_of_origin.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double latitude = Math.toDegrees(CoordinateUtils.parseDms(met_lat_of_origin.getText().toString().trim(), false));
                if (latitude < -90 || latitude > 90) {
                    met_lat_of_origin.setError(getString(Rstring.latitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().baseLat = latitude;
            }

            // Scale is a plain decimal with no range check. Text such as "1,0" makes
            // Double.parseDouble throw NumberFormatException, which the outer catch handles.
            if (met_projection_scale.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_scale.getText().toString())) {
                    met_projection_scale.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                this.getParentCoordinateSystem().projScl = Double.parseDouble(met_projection_scale.getText().toString());
            }

            // False easting and northing have no range check, so any parseable value, including a
            // negative one, is stored.
            if (met_false_easting.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_false_easting.getText().toString())) {
                    met_false_easting.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                this.getParentCoordinateSystem().falseE = Double.parseDouble(met_false_easting.getText().toString());
            }

            if (met_false_northing.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_false_northing.getText().toString())) {
                    met_false_northing.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                this.getParentCoordinateSystem().falseN = Double.parseDouble(met_false_northing.getText().toString());
            }

            if (met_projection_scale.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_scale.getText().toString())) {
                    met_projection_scale.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                this.getParentCoordinateSystem().projScl = Double.parseDouble(met_projection_scale.getText().toString());
            }

            // Height is visible in every case of updateView, so for those projections projAlt is
            // always read back from this input.
            if (met_projection_height.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_height.getText().toString())) {
                    met_projection_height.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                this.getParentCoordinateSystem().projAlt = Double.parseDouble(met_projection_height.getText().toString());
            }

            // The point latitudes are visible only for OBLIQUE_MERCATOR_TWO_POINT. Each must fall
            // within -90..90 degrees before it is stored in lat1 or lat2.
            if (met_projection_lat1.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_lat1.getText().toString())) {
                    met_projection_lat1.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double latitude = Math.toDegrees(CoordinateUtils.parseDms(met_projection_lat1.getText().toString().trim(), false));
                if (latitude < -90 || latitude > 90) {
                    met_projection_lat1.setError(getString(Rstring.latitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().lat1 = latitude;
            }

            if (met_projection_lat2.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_lat2.getText().toString())) {
                    met_projection_lat2.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double latitude = Math.toDegrees(CoordinateUtils.parseDms(met_projection_lat2.getText().toString().trim(), false));
                if (latitude < -90 || latitude > 90) {
                    met_projection_lat2.setError(getString(Rstring.latitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().lat2 = latitude;
            }

            // The point longitudes are checked against -180..180 degrees and stored in long1 and
            // long2 for the cross-check below.
            if (met_projection_long1.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_long1.getText().toString())) {
                    met_projection_long1.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double longitude = Math.toDegrees(CoordinateUtils.parseDms(met_projection_long1.getText().toString().trim(), false));
                if (longitude < -180 || longitude > 180) {
                    met_projection_long1.setError(getString(Rstring.longitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().long1 = longitude;
            }

            if (met_projection_long2.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_long2.getText().toString())) {
                    met_projection_long2.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double longitude = Math.toDegrees(CoordinateUtils.parseDms(met_projection_long2.getText().toString().trim(), false));
                if (longitude < -180 || longitude > 180) {
                    met_projection_long2.setError(getString(Rstring.longitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().long2 = longitude;
            }

            // For two-point oblique Mercator, the two stored longitudes must differ by at least
            // 1e-10 degrees; for example 120 and 120 are rejected and both longitude inputs get an
            // error. The check reads the values just stored, so it reflects the current input.
            if (getParentCoordinateSystem().getProjection() == ProjectionEnum.OBLIQUE_MERCATOR_TWO_POINT && Math.abs(getParentCoordinateSystem().long1 - getParentCoordinateSystem().long2) < 1e-10) {
                met_projection_long1.setError(getString(Rstring.latitude_invalid()));
                met_projection_long2.setError(getString(Rstring.latitude_invalid()));
                return false;
            }

            // The standard parallels are visible only for Lambert conformal conic and must each
            // fall within -90..90 degrees.
            if (met_projection_std_parallel1.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_std_parallel1.getText().toString())) {
                    met_projection_std_parallel1.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double latitude = Math.toDegrees(CoordinateUtils.parseDms(met_projection_std_parallel1.getText().toString().trim(), false));
                if (latitude < -90 || latitude > 90) {
                    met_projection_std_parallel1.setError(getString(Rstring.latitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().stdParallel1 = latitude;
            }

            if (met_projection_std_parallel2.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_std_parallel2.getText().toString())) {
                    met_projection_std_parallel2.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double latitude = Math.toDegrees(CoordinateUtils.parseDms(met_projection_std_parallel2.getText().toString().trim(), false));
                if (latitude < -90 || latitude > 90) {
                    met_projection_std_parallel2.setError(getString(Rstring.latitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().stdParallel2 = latitude;
            }

            // For Lambert conformal conic, parallels whose sum is within 1e-10 of zero are
            // rejected, for example 30 and -30, and both inputs are marked.
            if (getParentCoordinateSystem().getProjection() == ProjectionEnum.LAMBERT_CONFORMAL_CONIC && Math.abs(getParentCoordinateSystem().stdParallel1 + getParentCoordinateSystem().stdParallel2) < 1e-10) {
                met_projection_std_parallel1.setError(getString(Rstring.latitude_invalid()));
                met_projection_std_parallel2.setError(getString(Rstring.latitude_invalid()));
                return false;
            }

            // Azimuth is entered in DMS like the angles above, but it must fall within 0..360
            // degrees inclusive.
            if (met_projection_azimuth.getVisibility() == View.VISIBLE) {
                if (StringUtils.isEmpty(met_projection_azimuth.getText().toString())) {
                    met_projection_azimuth.setError(getString(Rstring.cannot_be_empty()));
                    return false;
                }
                double azimuth = Math.toDegrees(CoordinateUtils.parseDms(met_projection_azimuth.getText().toString().trim(), false));
                if (azimuth < 0 || azimuth > 360) {
                    met_projection_azimuth.setError(getString(Rstring.latitude_invalid()));
                    return false;
                }
                this.getParentCoordinateSystem().azimuth = azimuth;
            }
            // Reached only when every visible input has passed its checks.
            return true;
        } catch (NumberFormatException e) {
            // The toast replaces a field error here, since the failing input is not tracked inside
            // the try block.
            ToastUtils.showShort(Rstring.number_format_exception());
            return false;
        }
    }


    /**
     * Redraws from the coordinate system. It sets the type label, then switches on the projection
     * to set the visibility of every row and input and fill the visible ones. A projection with no
     * case here only gets its label updated, and the rows keep their previous state. Text typed
     * but not yet saved by syncData2Object is overwritten with stored values.
     */
    @Override
    public void updateView() {
        item_type.setRightText(getParentCoordinateSystem().getProjection().getName());

        switch (getParentCoordinateSystem().getProjection()) {
            // UTM shows only the hemisphere, zone, a disabled longitude of origin, the GNSS button
            // and height. The longitude comes from the zone, not from centLng.
            case UTM:
                item_hemisphere.setVisibility(View.VISIBLE);
                item_utm_zone.setVisibility(View.VISIBLE);

                met_false_northing.setVisibility(View.GONE);
                met_false_easting.setVisibility(View.GONE);
                met_long_of_origin.setVisibility(View.VISIBLE);
                btn_auto_longitude.setVisibility(View.VISIBLE);
                met_long_of_origin.setEnabled(false);
                met_lat_of_origin.setVisibility(View.GONE);
                met_projection_scale.setVisibility(View.GONE);
                met_projection_height.setVisibility(View.VISIBLE);
                met_projection_cut_lat.setVisibility(View.GONE);
                met_projection_lat1.setVisibility(View.GONE);
                met_projection_long1.setVisibility(View.GONE);
                met_projection_lat2.setVisibility(View.GONE);
                met_projection_long2.setVisibility(View.GONE);
                met_projection_std_parallel1.setVisibility(View.GONE);
                met_projection_std_parallel2.setVisibility(View.GONE);
                met_projection_bearing.setVisibility(View.GONE);
                met_projection_azimuth.setVisibility(View.GONE);

                // Hemisphere and zone labels are refreshed here because the dialogs and the GNSS
                // button change those values and then call updateView.
                item_hemisphere.setRightText(getParentCoordinateSystem().isSouth ? "S" : "N");
                item_utm_zone.setRightText(String.valueOf(getParentCoordinateSystem().utmZone));
                // The UTM central meridian is zone * 6 - 183 degrees: zone 1 gives -177, zone 31
                // gives 3, and zone 60 gives 177.
                met_long_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().utmZone * 6 - 183), 8, false));
                met_projection_height.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().projAlt));
                break;
            // UPS shows only the hemisphere and height, so syncData2Object writes nothing but
            // projAlt.
            case UPS:
                item_hemisphere.setVisibility(View.VISIBLE);
                item_utm_zone.setVisibility(View.GONE);

                met_false_northing.setVisibility(View.GONE);
                met_false_easting.setVisibility(View.GONE);
                met_long_of_origin.setVisibility(View.GONE);
                btn_auto_longitude.setVisibility(View.GONE);
                // The longitude input is re-enabled in every non-UTM case because the UTM case
                // disables it and the same view is reused when the projection changes.
                met_long_of_origin.setEnabled(true);
                met_lat_of_origin.setVisibility(View.GONE);
                met_projection_scale.setVisibility(View.GONE);
                met_projection_height.setVisibility(View.VISIBLE);
                met_projection_cut_lat.setVisibility(View.GONE);
                met_projection_lat1.setVisibility(View.GONE);
                met_projection_long1.setVisibility(View.GONE);
                met_projection_lat2.setVisibility(View.GONE);
                met_projection_long2.setVisibility(View.GONE);
                met_projection_std_parallel1.setVisibility(View.GONE);
                met_projection_std_parallel2.setVisibility(View.GONE);
                met_projection_bearing.setVisibility(View.GONE);
                met_projection_azimuth.setVisibility(View.GONE);

                item_hemisphere.setRightText(getParentCoordinateSystem().isSouth ? "S" : "N");
                met_projection_height.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().projAlt));
                break;
            // These six projections share one layout: origin longitude and latitude, scale, false
            // easting and northing, and height.
            case GAUSS:
            case TM:
            case LAMBERT_AZIMUTHAL_EQUAL_AREA:
            case BONNE:
            case CASSINI_SOLDNER:
            case OBLIQUE_STEREOGRAPHIC:
                item_hemisphere.setVisibility(View.GONE);
                item_utm_zone.setVisibility(View.GONE);

                met_false_northing.setVisibility(View.VISIBLE);
                met_false_easting.setVisibility(View.VISIBLE);
                met_long_of_origin.setVisibility(View.VISIBLE);
                btn_auto_longitude.setVisibility(View.VISIBLE);
                met_long_of_origin.setEnabled(true);
                met_lat_of_origin.setVisibility(View.VISIBLE);
                met_projection_scale.setVisibility(View.VISIBLE);
                met_projection_height.setVisibility(View.VISIBLE);
                met_projection_cut_lat.setVisibility(View.GONE);
                met_projection_lat1.setVisibility(View.GONE);
                met_projection_long1.setVisibility(View.GONE);
                met_projection_lat2.setVisibility(View.GONE);
                met_projection_long2.setVisibility(View.GONE);
                met_projection_std_parallel1.setVisibility(View.GONE);
                met_projection_std_parallel2.setVisibility(View.GONE);
                met_projection_bearing.setVisibility(View.GONE);
                met_projection_azimuth.setVisibility(View.GONE);

                // Stored angles are in degrees and are converted to radians here, matching the
                // radians that syncData2Object gets from parseDms.
                met_long_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().centLng), 8, false));
                met_lat_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().baseLat), 8, false));
                met_projection_scale.setText(CoordinateUtils.formatDecimal(getParentCoordinateSystem().projScl, 10));
                met_false_easting.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseE));
                met_false_northing.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseN));
                met_projection_height.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().projAlt));
                break;
            // Scale is hidden here, so syncData2Object leaves projScl unchanged even though its
            // text is still filled. The two standard parallels are shown instead.
            case LAMBERT_CONFORMAL_CONIC:
                item_hemisphere.setVisibility(View.GONE);
                item_utm_zone.setVisibility(View.GONE);

                met_false_northing.setVisibility(View.VISIBLE);
                met_false_easting.setVisibility(View.VISIBLE);
                met_long_of_origin.setVisibility(View.VISIBLE);
                btn_auto_longitude.setVisibility(View.VISIBLE);
                met_long_of_origin.setEnabled(true);
                met_lat_of_origin.setVisibility(View.VISIBLE);
                met_projection_scale.setVisibility(View.GONE);
                met_projection_height.setVisibility(View.VISIBLE);
                met_projection_cut_lat.setVisibility(View.GONE);
                met_projection_lat1.setVisibility(View.GONE);
                met_projection_long1.setVisibility(View.GONE);
                met_projection_lat2.setVisibility(View.GONE);
                met_projection_long2.setVisibility(View.GONE);
                met_projection_std_parallel1.setVisibility(View.VISIBLE);
                met_projection_std_parallel2.setVisibility(View.VISIBLE);
                met_projection_bearing.setVisibility(View.GONE);
                met_projection_azimuth.setVisibility(View.GONE);

                met_long_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().centLng), 8, false));
                met_lat_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().baseLat), 8, false));
                // The parallels are filled in the same degree-to-radian DMS form that
                // syncData2Object parses back.
                met_projection_std_parallel1.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().stdParallel1), 8, false));
                met_projection_std_parallel2.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().stdParallel2), 8, false));
                met_projection_scale.setText(CoordinateUtils.formatDecimal(getParentCoordinateSystem().projScl, 10));
                met_false_easting.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseE));
                met_false_northing.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseN));
                met_projection_height.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().projAlt));
                break;
            // Same rows as the shared group, plus the azimuth input.
            case OBLIQUE_MERCATOR_AZIMUTH:
                item_hemisphere.setVisibility(View.GONE);
                item_utm_zone.setVisibility(View.GONE);

                met_false_northing.setVisibility(View.VISIBLE);
                met_false_easting.setVisibility(View.VISIBLE);
                met_long_of_origin.setVisibility(View.VISIBLE);
                btn_auto_longitude.setVisibility(View.VISIBLE);
                met_long_of_origin.setEnabled(true);
                met_lat_of_origin.setVisibility(View.VISIBLE);
                met_projection_scale.setVisibility(View.VISIBLE);
                met_projection_height.setVisibility(View.VISIBLE);
                met_projection_cut_lat.setVisibility(View.GONE);
                met_projection_lat1.setVisibility(View.GONE);
                met_projection_long1.setVisibility(View.GONE);
                met_projection_lat2.setVisibility(View.GONE);
                met_projection_long2.setVisibility(View.GONE);
                met_projection_std_parallel1.setVisibility(View.GONE);
                met_projection_std_parallel2.setVisibility(View.GONE);
                met_projection_bearing.setVisibility(View.GONE);
                met_projection_azimuth.setVisibility(View.VISIBLE);

                met_long_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().centLng), 8, false));
                met_lat_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().baseLat), 8, false));
                met_projection_scale.setText(CoordinateUtils.formatDecimal(getParentCoordinateSystem().projScl, 10));
                met_false_easting.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseE));
                met_false_northing.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseN));
                met_projection_height.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().projAlt));
                // Azimuth is stored in degrees and shown as DMS, so syncData2Object's 0..360 check
                // applies to the degree value.
                met_projection_azimuth.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().azimuth), 8, false));
                break;
            // Scale is hidden and the two defining points are shown; syncData2Object accepts them
            // only if their longitudes differ.
            case OBLIQUE_MERCATOR_TWO_POINT:
                item_hemisphere.setVisibility(View.GONE);
                item_utm_zone.setVisibility(View.GONE);

                met_false_northing.setVisibility(View.VISIBLE);
                met_false_easting.setVisibility(View.VISIBLE);
                met_long_of_origin.setVisibility(View.VISIBLE);
                btn_auto_longitude.setVisibility(View.VISIBLE);
                met_long_of_origin.setEnabled(true);
                met_lat_of_origin.setVisibility(View.VISIBLE);
                met_projection_scale.setVisibility(View.GONE);
                met_projection_height.setVisibility(View.VISIBLE);
                met_projection_cut_lat.setVisibility(View.GONE);
                met_projection_lat1.setVisibility(View.VISIBLE);
                met_projection_long1.setVisibility(View.VISIBLE);
                met_projection_lat2.setVisibility(View.VISIBLE);
                met_projection_long2.setVisibility(View.VISIBLE);
                met_projection_std_parallel1.setVisibility(View.GONE);
                met_projection_std_parallel2.setVisibility(View.GONE);
                met_projection_bearing.setVisibility(View.GONE);
                met_projection_azimuth.setVisibility(View.GONE);

                met_long_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().centLng), 8, false));
                met_lat_of_origin.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().baseLat), 8, false));
                // Both points are filled from stored degrees so that a later sync writes back the
                // same values unless the user edits them.
                met_projection_lat1.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().lat1), 8, false));
                met_projection_lat2.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().lat2), 8, false));
                met_projection_long1.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().long1), 8, false));
                met_projection_long2.setText(CoordinateUtils.toCompactDms(Math.toRadians(getParentCoordinateSystem().long2), 8, false));
                met_projection_scale.setText(CoordinateUtils.formatDecimal(getParentCoordinateSystem().projScl, 10));
                met_false_easting.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseE));
                met_false_northing.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().falseN));
                met_projection_height.setText(TextFactory.formatDouble2String(getParentCoordinateSystem().projAlt));
                break;
        }
    }


}
