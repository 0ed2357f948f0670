/*
 * Edits or adds one control-point pair in a coordinate system: a latitude, longitude and height,
 * which can be averaged from ten position fixes or typed, matched to local x/y/z values and flags
 * for horizontal and vertical use. initViews reads the pair index from the intent, wires the
 * buttons, lets the subclass set up its views, then asks the subclass for the coordinate system.
 * loadCoordinateSystem fills the form when the index names an existing pair. The start button
 * resets the sample counters and sets the device's running flag, after which onBlhUpdated sums
 * incoming fixes until ten have arrived. Confirm validates the form, replaces or appends the pair,
 * saves on a worker thread and closes the screen with RESULT_OK.
 */
package app.correct;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.solravo.sdk.R;
import com.solravo.utils.ColorUtil;
import com.solravo.utils.IOnSingleGetCallback;
import com.solravo.utils.SoftKeyUtils;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import app.resource.ViewIds;
import app.station.settings.BaseSurveyActivity;

/**
 * Subclasses supply the extra view setup, where the coordinate system comes from and how it is
 * saved, and what the two pick views do; the rest of the flow is final here.
 */
public abstract class MatchingPointsActivity extends BaseSurveyActivity {
    public Button startButton;
    public Button confirmButton;
    public View blhPickView;
    public View xyzPickView;
    public MaterialEditText latitudeEditText;
    public MaterialEditText longitudeEditText;
    public MaterialEditText heightEditText;
    public MaterialEditText nameEditText;
    public MaterialEditText xEditText;
    public MaterialEditText yEditText;
    public MaterialEditText zEditText;
    public CheckBox horizontalCheck;
    public CheckBox verticalCheck;
    public NumberProgressBar progressBar;
    public EditText focusView;
    /**
     * Delivered by requestCoordinateSystem through loadCoordinateSystem; confirm reads and changes
     * its pair list, so it must be set before the confirm button is used.
     */
    public CoordinateSystem coordinateSystem;
    /**
     * Index of the pair being edited, taken from the intent extra; -1 or any index outside the
     * pair list makes confirm append a new pair instead of replacing one.
     */
    public int position = -1;

    /**
     * Latitude and longitude in degrees, height as entered; filled by averaging, by loading an
     * existing pair or by parsing the form on confirm. The form shows latitude and longitude as
     * DMS text.
     */
    public double avgLatitude;
    public double avgLongitude;
    public double avgAltitude;

    /**
     * Local coordinates of the pair, copied from the loaded pair or parsed from the x/y/z fields
     * on confirm.
     */
    public double coordX;
    public double coordY;
    public double coordZ;

    /**
     * -1 means no averaging run has been started, so fixes are dropped; start sets it to 0 and
     * onBlhUpdated counts it up to 10, after which further fixes are dropped until start is
     * pressed again.
     */
    public int sampleCount = -1;
    /**
     * Running sums of the fixes received since start; each is divided by sampleCount once it
     * reaches 10.
     */
    public double latSum;
    public double lonSum;
    public double altSum;

    @Override
    public final boolean isEdmSettingHidden() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_rtk_matching_points;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initViews() {
        // A missing extra gives -1, which puts the screen in add mode.
        position = getIntent().getIntExtra("position", -1);

        // Every click handler moves focus here before hiding the keyboard, so the field being
        // edited loses focus first.
        focusView = findViewById(ViewIds.activityRtkMatchingPointsEt0());
        latitudeEditText = findViewById(ViewIds.activityRtkMatchingPointsMetB());
        longitudeEditText = findViewById(ViewIds.activityRtkMatchingPointsMetL());
        heightEditText = findViewById(ViewIds.activityRtkMatchingPointsMetH());
        nameEditText = findViewById(ViewIds.activityRtkMatchingPointsMetName());
        xEditText = findViewById(ViewIds.activityRtkMatchingPointsMetX());
        yEditText = findViewById(ViewIds.activityRtkMatchingPointsMetY());
        zEditText = findViewById(ViewIds.activityRtkMatchingPointsMetZ());
        blhPickView = findViewById(ViewIds.activityRtkMatchingPointsBtnOpen1());
        xyzPickView = findViewById(ViewIds.activityRtkMatchingPointsBtnOpen2());
        startButton = findViewById(ViewIds.activityRtkMatchingPointsBtnCollect());
        confirmButton = findViewById(ViewIds.activityRtkMatchingPointsBtnSave());
        horizontalCheck = findViewById(ViewIds.activityRtkMatchingPointsCbUseHorizontal());
        verticalCheck = findViewById(ViewIds.activityRtkMatchingPointsCbUseVertical());
        progressBar = findViewById(ViewIds.activityRtkMatchingPointsProgressbar());
        progressBar.setReachedBarColor(ColorUtil.getColorPrimary(this));

        startButton.setOnClickListener(v -> {
            focusView.requestFocus();
            SoftKeyUtils.hideSoftKey();

            // Averaging only proceeds while this shared device flag is set; onBlhUpdated checks it
            // on every fix.
            Device.getInstance().isRtkRunning = true;
            // Restarting the counter at 0, from either -1 or 10, opens a new ten-fix window and
            // discards the earlier sums.
            sampleCount = 0;
            latSum = 0;
            lonSum = 0;
            altSum = 0;

            // Cleared so the old position isn't taken for the new average; the fields stay empty
            // until the tenth fix arrives.
            latitudeEditText.setText("");
            longitudeEditText.setText("");
            heightEditText.setText("");

            progressBar.setProgress(0);
        });
        confirmButton.setOnClickListener(v -> {
            focusView.requestFocus();
            SoftKeyUtils.hideSoftKey();

            // Invalid input leaves the errors on the fields and keeps the screen open without
            // touching the coordinate system.
            if (!validateInputs(this)) {
                return;
            }
            coordX = Double.parseDouble(xEditText.getText().toString());
            coordY = Double.parseDouble(yEditText.getText().toString());
            coordZ = Double.parseDouble(zEditText.getText().toString());

            // The form holds DMS text; converting to radians and then to degrees gives the same
            // degree values that Blh stores and loadCoordinateSystem displays.
            avgLatitude = Math.toDegrees(Util.dmsStringToRadian(latitudeEditText.getText().toString(), false));
            avgLongitude = Math.toDegrees(Util.dmsStringToRadian(longitudeEditText.getText().toString(), false));
            avgAltitude = Double.parseDouble(heightEditText.getText().toString());

            // An index in range replaces that pair in place; any other index, including the
            // default -1, appends a new pair at the end. Names are not checked for duplicates.
            if (position >= 0 && position < coordinateSystem.getPairs().size()) {
                coordinateSystem.getPairs().set(position, new BlhCoordinatePair(
                        nameEditText.getText().toString(),
                        new Blh(
                                avgLatitude,
                                avgLongitude,
                                avgAltitude
                        ),
                        new Coordinate(
                                coordX,
                                coordY,
                                coordZ
                        ),
                        horizontalCheck.isChecked(),
                        verticalCheck.isChecked()
                ));
            } else {
                coordinateSystem.getPairs().add(new BlhCoordinatePair(
                        nameEditText.getText().toString(),
                        new Blh(
                                avgLatitude,
                                avgLongitude,
                                avgAltitude
                        ),
                        new Coordinate(
                                coordX,
                                coordY,
                                coordZ
                        ),
                        horizontalCheck.isChecked(),
                        verticalCheck.isChecked()
                ));
            }
            // Disabled before the background save so another tap cannot add or replace the pair a
            // second time; the screen finishes afterwards, so it is not re-enabled here.
            confirmButton.setEnabled(false);
            // saveCoordinateSystem runs off the UI thread; setResult and finish go back through
            // runOnUiThread once it returns.
            ThreadPoolUtil.execute(() -> {
                saveCoordinateSystem(coordinateSystem);

                runOnUiThread(() -> {
                    setResult(RESULT_OK);
                    finish();
                });
            });
        });
        // Both pick views only clear focus and then delegate to the subclass, which decides what
        // is sampled or picked.
        blhPickView.setOnClickListener(v -> {
            focusView.requestFocus();
            SoftKeyUtils.hideSoftKey();

            startSampling();
        });
        xyzPickView.setOnClickListener(v -> {
            focusView.requestFocus();
            SoftKeyUtils.hideSoftKey();

            saveSample();
        });

        // Runs after the base listeners are attached, so a subclass may replace any of them
        // through the public fields.
        setupViews();

        // Requested last, once every view has been found, because loadCoordinateSystem writes into
        // the fields.
        requestCoordinateSystem(this::loadCoordinateSystem);
    }

    /**
     * Callback target for requestCoordinateSystem. Stores the system and, when position names an
     * existing pair, copies its position, local coordinates, name and use flags into the cached
     * values and the fields; an index out of range leaves the form unchanged.
     */
    public final void loadCoordinateSystem(CoordinateSystem coordinateSystem) {
        this.coordinateSystem = coordinateSystem;
        if (position >= 0 && position < coordinateSystem.getPairs().size()) {
            avgLatitude = coordinateSystem.getPairs().get(position).getBlh().getLatitude();
            avgLongitude = coordinateSystem.getPairs().get(position).getBlh().getLongitude();
            avgAltitude = coordinateSystem.getPairs().get(position).getBlh().getAltitude();

            coordX = coordinateSystem.getPairs().get(position).getCoordinate().getX();
            coordY = coordinateSystem.getPairs().get(position).getCoordinate().getY();
            coordZ = coordinateSystem.getPairs().get(position).getCoordinate().getZ();

            // Degrees are turned back into radians for the DMS formatter; confirm reverses this
            // with dmsStringToRadian and toDegrees.
            latitudeEditText.setText(Util.radianToDmsDoubleString(Math.toRadians(avgLatitude), 6, false));
            longitudeEditText.setText(Util.radianToDmsDoubleString(Math.toRadians(avgLongitude), 6, false));
            heightEditText.setText(Util.formatDouble2String(avgAltitude));

            nameEditText.setText(this.coordinateSystem.getPairs().get(position).getName());
            xEditText.setText(Util.formatDouble2String(coordX));
            yEditText.setText(Util.formatDouble2String(coordY));
            zEditText.setText(Util.formatDouble2String(coordZ));

            horizontalCheck.setChecked(this.coordinateSystem.getPairs().get(position).isUseH());
            verticalCheck.setChecked(this.coordinateSystem.getPairs().get(position).isUseV());
        }
    }

    // Averages ten position fixes into the latitude, longitude and height fields
    @Override
    public final void onBlhUpdated(Blh blh) {
        // Both gates must pass: the device flag set by start and a counter in 0..9. Before the
        // first start the counter is -1, and after ten fixes it is 10, so in either case the fix
        // is dropped.
        if (Device.getInstance().isRtkRunning) {
            if (sampleCount >= 0 && sampleCount < 10) {
                latSum += blh.getLatitude();
                lonSum += blh.getLongitude();
                altSum += blh.getAltitude();
                sampleCount++;
                // Progress advances by one per fix and reaches 10 on the last one.
                progressBar.setProgress(sampleCount);
                // Worked example: ten fixes whose latitudes sum to 301.5 give an average of 30.15
                // degrees, which is shown in the field as DMS text.
                if (sampleCount == 10) {
                    avgLatitude = latSum / sampleCount;
                    avgLongitude = lonSum / sampleCount;
                    avgAltitude = altSum / sampleCount;
                    latitudeEditText.setText(
                            Util.radianToDmsDoubleString(
                                    Math.toRadians(avgLatitude),
                                    6, false
                            )
                    );
                    longitudeEditText.setText(
                            Util.radianToDmsDoubleString(
                                    Math.toRadians(avgLongitude),
                                    6, false
                            )
                    );
                    heightEditText.setText(
                            Util.formatDouble2String(avgAltitude)
                    );
                }
            }
        }
    }

    /**
     * Checks every field and sets an error on each failing one, so several errors appear together;
     * returns false if any check fails. If neither use flag is checked, only a toast is shown and
     * no field is checked.
     */
    public static boolean validateInputs(MatchingPointsActivity activity) {
        boolean ok = true;

        if (!activity.horizontalCheck.isChecked() && !activity.verticalCheck.isChecked()) {
            ToastUtils.showShort(Rstring.use_horizontal_or_use_vertical_must_check_at_least_one());
            ok = false;
        } else {
            String latitudeInput = TextInputs.getTrimmedText(activity.latitudeEditText);
            String longitudeInput = TextInputs.getTrimmedText(activity.longitudeEditText);
            String heightInput = TextInputs.getTrimmedText(activity.heightEditText);

            String xInput = TextInputs.getTrimmedText(activity.xEditText);
            String yInput = TextInputs.getTrimmedText(activity.yEditText);
            String zInput = TextInputs.getTrimmedText(activity.zEditText);

            // Rejects text that is empty or only a sign, a dot, or a sign followed by a dot such
            // as "-."; any other text passes here, and latitude and longitude are then parsed.
            boolean validB = !("".equals(latitudeInput)
                    || "-".equals(latitudeInput)
                    || "+".equals(latitudeInput)
                    || ".".equals(latitudeInput)
                    || "-.".equals(latitudeInput)
                    || "+.".equals(latitudeInput)
            );
            if (!validB) {
                activity.latitudeEditText.setError(activity.getString(Rstring.illegal_value()));
                ok = false;
            } else {
                try {
                    // Parses the DMS text to degrees; a valid latitude lies in -90..90 inclusive,
                    // so 90.5 degrees is rejected and -90 is accepted.
                    double degrees = Math
                            .toDegrees(Util.dmsStringToRadian(activity.latitudeEditText.getText().toString(), false));
                    if (degrees < -90 || degrees > 90) {
                        activity.latitudeEditText.setError(activity.getString(Rstring.latitude_invalid()));
                        ok = false;
                    } else {
                        activity.latitudeEditText.setError(null);
                    }
                } catch (NumberFormatException e) {
                    // Text that passes the blank check but cannot be parsed gets the same latitude
                    // error as an out-of-range value.
                    activity.latitudeEditText.setError(activity.getString(Rstring.latitude_invalid()));
                    ok = false;
                }
            }
            boolean validL = !("".equals(longitudeInput)
                    || "-".equals(longitudeInput)
                    || "+".equals(longitudeInput)
                    || ".".equals(longitudeInput)
                    || "-.".equals(longitudeInput)
                    || "+.".equals(longitudeInput)
            );
            if (!validL) {
                activity.longitudeEditText.setError(activity.getString(Rstring.illegal_value()));
                ok = false;
            } else {
                try {
                    double degrees = Math.toDegrees(Util.dmsStringToRadian(activity.longitudeEditText.getText().toString(), false));
                    // Longitude must lie in -180..180 inclusive; a parse failure below gets the
                    // same message.
                    if (degrees < -180 || degrees > 180) {
                        activity.longitudeEditText.setError(activity.getString(Rstring.longitude_invalid()));
                        ok = false;
                    } else {
                        activity.longitudeEditText.setError(null);
                    }
                } catch (NumberFormatException e) {
                    activity.longitudeEditText.setError(activity.getString(Rstring.longitude_invalid()));
                    ok = false;
                }
            }

            boolean validH = !("".equals(heightInput)
                    || "-".equals(heightInput)
                    || "+".equals(heightInput)
                    || ".".equals(heightInput)
                    || "-.".equals(heightInput)
                    || "+.".equals(heightInput)
            );
            // Height only has to pass the blank check; no range is enforced.
            if (!validH) {
                activity.heightEditText.setError(activity.getString(Rstring.illegal_value()));
                ok = false;
            } else {
                activity.heightEditText.setError(null);
            }

            boolean validX = !("".equals(xInput)
                    || "-".equals(xInput)
                    || "+".equals(xInput)
                    || ".".equals(xInput)
                    || "-.".equals(xInput)
                    || "+.".equals(xInput)
            );
            // The x, y and z fields use a different message from the geodetic fields and get only
            // the blank check.
            if (!validX) {
                activity.xEditText.setError(activity.getString(Rstring.input_illegal()));
                ok = false;
            } else {
                activity.xEditText.setError(null);
            }

            boolean validY = !("".equals(yInput)
                    || "-".equals(yInput)
                    || "+".equals(yInput)
                    || ".".equals(yInput)
                    || "-.".equals(yInput)
                    || "+.".equals(yInput)
            );
            if (!validY) {
                activity.yEditText.setError(activity.getString(Rstring.input_illegal()));
                ok = false;
            } else {
                activity.yEditText.setError(null);
            }

            boolean validZ = !("".equals(zInput)
                    || "-".equals(zInput)
                    || "+".equals(zInput)
                    || ".".equals(zInput)
                    || "-.".equals(zInput)
                    || "+.".equals(zInput)
            );
            if (!validZ) {
                activity.zEditText.setError(activity.getString(Rstring.input_illegal()));
                ok = false;
            } else {
                activity.zEditText.setError(null);
            }

            if (!(validB && validL && validH && validX && validY && validZ)) {
                ok = false;
            }
        }

        return ok;
    }

    /**
     * Called near the end of initViews, after the base click listeners are attached.
     */
    public abstract void setupViews();

    /**
     * Must pass the coordinate system to the callback, which is loadCoordinateSystem.
     */
    public abstract void requestCoordinateSystem(IOnSingleGetCallback<CoordinateSystem> callback);

    /**
     * Called on a worker thread from the confirm handler after the pair list has been changed; the
     * screen finishes once it returns.
     */
    public abstract void saveCoordinateSystem(CoordinateSystem coordinateSystem);

    /**
     * Invoked by the latitude/longitude/height pick view after focus is cleared.
     */
    public abstract void startSampling();

    /**
     * Invoked by the x/y/z pick view after focus is cleared.
     */
    public abstract void saveSample();
}
