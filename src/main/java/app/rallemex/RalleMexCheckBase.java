/*
 * Checks a total-station setup against a known point. The user types or pastes known X/Y/Z values,
 * and a measured coordinate arrives through onCoordinateMeasured. The differences between measured
 * and known values are shown, and Apply stores the known point and the difference as the single
 * check point in TsConfig. Apply reads the station and survey fields rather than the text boxes,
 * and it is enabled only after a measurement passes validation. initViews wires every button,
 * calls the subclass's loadStationData, posts battery and reflector events, and calls
 * requestLdpOn(true); onDestroy later calls requestLdpOn(false).
 */
package app.rallemex;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.sdk.R;
import com.solravo.surveyor.activity.rallemex.RalleMexCheckActivity;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.event.TsChangeReflectorEvent;
import com.solravo.bradelio.event.TsMeasureEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.blankj.utilcode.util.ClipboardUtils;
import com.solravo.utils.Util;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import org.greenrobot.eventbus.EventBus;

import app.correct.TextInputs;
import app.resource.ViewIds;
import app.station.settings.BaseSurveyActivity;

public abstract class RalleMexCheckBase extends BaseSurveyActivity {

    public EditText et0;
    public MaterialEditText metCurrentStationName;
    public MaterialEditText metKnownX;
    public MaterialEditText metKnownY;
    public MaterialEditText metKnownZ;
    public MaterialEditText metMeasuredX;
    public MaterialEditText metMeasuredY;
    public MaterialEditText metMeasuredZ;
    public MaterialEditText metXDiff;
    public MaterialEditText metYDiff;
    public MaterialEditText metZDiff;
    public Button btnApply;
    public Button btnSurvey;
    public View btnOpen;
    public View btnCopy;
    public View btnPaste;

    /**
     * stationName and stationX/Y/Z are set only when a measurement passes validation, while
     * surveyX/Y/Z are overwritten by every measurement. Each measurement disables Apply first, so
     * the two sets agree whenever Apply can be pressed. Edits to the known fields after a
     * measurement are not stored until the next measurement.
     */
    public String stationName = "";
    public double stationX;
    public double stationY;
    public double stationZ;
    public double surveyX;
    public double surveyY;
    public double surveyZ;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_setup_station_check;
    }

    @Override
    public final void initViews() {
        et0 = (EditText) findViewById(ViewIds.activityRalleMexKnownBackSightEt0());
        metCurrentStationName = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetStationName());
        metKnownX = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetCheckX());
        metKnownY = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetCheckY());
        metKnownZ = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetCheckZ());
        metMeasuredX = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetMeasuredX());
        metMeasuredY = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetMeasuredY());
        metMeasuredZ = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetMeasuredZ());
        metXDiff = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetXDiff());
        metYDiff = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetYDiff());
        metZDiff = (MaterialEditText) findViewById(ViewIds.activityRalleMexCheckMetZDiff());

        btnApply = (Button) findViewById(ViewIds.activityRalleMexCheckBtnApply());
        btnSurvey = (Button) findViewById(ViewIds.activityRalleMexCheckBtnSurvey());
        btnOpen = findViewById(ViewIds.activityRalleMexCheckBtnOpen1());
        btnCopy = findViewById(ViewIds.activityRalleMexCheckBtnCopy1());
        btnPaste = findViewById(ViewIds.activityRalleMexCheckBtnPaste1());

        // Apply stays off until onCoordinateMeasured finishes validation and fills the difference
        // fields.
        btnApply.setEnabled(false);

        btnApply.setOnClickListener(v -> {
            // Clearing first leaves exactly one check point. coordinate2 holds measured minus
            // known, not the raw measurement. For example, known (100, 200, 50) and measured
            // (100.012, 199.995, 50.003) store (0.012, -0.005, 0.003) under the same name.
            TsConfig.getInstance().getCheckPoints().clear();
            CoordinatePair pair = new CoordinatePair();
            pair.setCoordinate1(new Coordinate(stationName, stationX, stationY, stationZ));
            pair.setCoordinate2(new Coordinate(stationName, surveyX - stationX, surveyY - stationY, surveyZ - stationZ));
            TsConfig.getInstance().getCheckPoints().add(pair);
            TsConfig.getInstance().save();
            finish();
        });

        btnSurvey.setOnClickListener(v -> {
            refreshDeviceState();
            EventBus.getDefault().post(new TsMeasureEvent());
        });

        // INVISIBLE rather than GONE keeps the button's space in the layout when it is hidden.
        btnOpen.setVisibility(shouldShowSightToggle() ? View.VISIBLE : View.INVISIBLE);
        btnOpen.setOnClickListener(this::onSightClicked);

        btnCopy.setOnClickListener(v -> {
            int msgId;
            // Copy is refused only when all three known fields are blank. With some filled, the
            // blank ones go out as empty fields: name P1 with only X=5 gives "P1,5,,".
            if ("".equals(metKnownX.getText().toString().trim()) && "".equals(metKnownY.getText().toString().trim()) && "".equals(metKnownZ.getText().toString().trim())) {
                msgId = Rstring.coordinate_is_empty_cannot_copy();
            } else {
                // Four comma-separated fields with the name first, matching the four-field branch
                // of the paste handler, so a copied point pastes back with its name. A name that
                // contains a comma adds fields, and that paste is rejected as a format error.
                ClipboardUtils.copyText(
                        metCurrentStationName.getText().toString() + "," +
                                metKnownX.getText().toString() + "," +
                                metKnownY.getText().toString() + "," +
                                metKnownZ.getText().toString());
                msgId = Rstring.has_copy_to_clipboard();
            }
            ToastUtils.showShort(msgId);
        });

        btnPaste.setOnClickListener(v -> {
            if (ClipboardUtils.getText() != null) {
                String text = ClipboardUtils.getText().toString();
                // A negative limit keeps trailing empty fields, so "1,2,3," splits into four
                // parts, not three.
                String[] lines = text.split(",", -2);

                try {
                    int msgId;
                    // Three fields fill X/Y/Z and leave the name alone; four fill the name and
                    // then X/Y/Z. Fields are set one at a time, so a parse failure partway leaves
                    // the earlier ones changed. For example, "1,2,3," sets the name to "1", X to 2
                    // and Y to 3, then fails on the empty Z and shows the format error.
                    if (lines.length == 3) {
                        metKnownX.setText(Util.formatDouble2String(Double.parseDouble(lines[0])));
                        metKnownY.setText(Util.formatDouble2String(Double.parseDouble(lines[1])));
                        metKnownZ.setText(Util.formatDouble2String(Double.parseDouble(lines[2])));
                        msgId = Rstring.have_pasted();
                    } else if (lines.length == 4) {
                        metCurrentStationName.setText(lines[0]);
                        metKnownX.setText(Util.formatDouble2String(Double.parseDouble(lines[1])));
                        metKnownY.setText(Util.formatDouble2String(Double.parseDouble(lines[2])));
                        metKnownZ.setText(Util.formatDouble2String(Double.parseDouble(lines[3])));
                        msgId = Rstring.have_pasted();
                    } else {
                        msgId = Rstring.paste_format_error();
                    }
                    ToastUtils.showShort(msgId);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(Rstring.paste_format_error());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        loadStationData();
        EventBus.getDefault().post(new TsUpdateBatteryEvent());
        EventBus.getDefault().post(new TsChangeReflectorEvent());
        BradeLio.getInstance().requestLdpOn(true);
    }

    /**
     * Focus moves to et0 before the device state is refreshed and the subclass hook runs.
     */
    private void onSightClicked(View v) {
        et0.requestFocus();
        refreshDeviceState();
        onSightMeasured();
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void onCoordinateMeasured(Coordinate coordinate) {
        // Apply is disabled first, so every early return below leaves it off. surveyX/Y/Z are
        // stored before any check, so they hold the latest measurement even when validation fails.
        btnApply.setEnabled(false);
        surveyX = coordinate.getX();
        surveyY = coordinate.getY();
        surveyZ = coordinate.getZ();
        metMeasuredX.setText(Util.formatDouble2String(coordinate.getX()));
        metMeasuredY.setText(Util.formatDouble2String(coordinate.getY()));
        metMeasuredZ.setText(Util.formatDouble2String(coordinate.getZ()));

        boolean isAllInputAvailable = true;

        // The measured fields are read back after being set from the coordinate, so they go
        // through the same checks as the typed known fields.
        String tempKnownX = TextInputs.getTrimmedText(metKnownX);
        String tempKnownY = TextInputs.getTrimmedText(metKnownY);
        String tempKnownZ = TextInputs.getTrimmedText(metKnownZ);
        String tempMeasuredX = TextInputs.getTrimmedText(metMeasuredX);
        String tempMeasuredY = TextInputs.getTrimmedText(metMeasuredY);
        String tempMeasuredZ = TextInputs.getTrimmedText(metMeasuredZ);

        // Known fields are rejected only when all three are blank. Measured fields are checked
        // only when the known ones pass, and they need at least one non-blank value.
        if ("".equals(tempKnownX) && "".equals(tempKnownY) && "".equals(tempKnownZ)) {
            isAllInputAvailable = false;
            metKnownX.setError(getString(Rstring.input_can_not_empty()));
            metKnownY.setError(getString(Rstring.input_can_not_empty()));
            metKnownZ.setError(getString(Rstring.input_can_not_empty()));
        } else {
            metKnownX.setError(null);
            metKnownY.setError(null);
            metKnownZ.setError(null);

            if (!"".equals(tempMeasuredX) || !"".equals(tempMeasuredY) || !"".equals(tempMeasuredZ)) {
                metMeasuredX.setError(null);
                metMeasuredY.setError(null);
                metMeasuredZ.setError(null);
            } else {
                isAllInputAvailable = false;
                metMeasuredX.setError(getString(Rstring.input_can_not_empty()));
                metMeasuredY.setError(getString(Rstring.input_can_not_empty()));
                metMeasuredZ.setError(getString(Rstring.input_can_not_empty()));
            }
        }

        // Each blank field becomes "0", and a lone sign or point ("+", "-", ".", "+.", "-.") stops
        // the check with an error. Fields are handled in order: known X, Y, Z, then measured X, Y,
        // Z. A blank earlier field is already "0" when a later one fails. For example, known X
        // "12.5", Y blank and Z "-" sets Y to "0", marks Z illegal and returns with Apply off.
        if (isAllInputAvailable) {
            //没有这一步inputX.getText().toString() + ... + inputZ.getText().toString()有可能报NumberFormatException: empty String
            if ("".equals(tempKnownX)) {
                metKnownX.setText("0");
            } else if ("+".equals(tempKnownX) || ".".equals(tempKnownX) || "+.".equals(tempKnownX) || "-".equals(tempKnownX) || "-.".equals(tempKnownX)) {
                metKnownX.setError(getString(Rstring.input_illegal()));
                return;
            }

            if ("".equals(tempKnownY)) {
                metKnownY.setText("0");
            } else if ("+".equals(tempKnownY) || ".".equals(tempKnownY) || "+.".equals(tempKnownY) || "-".equals(tempKnownY) || "-.".equals(tempKnownY)) {
                metKnownY.setError(getString(Rstring.input_illegal()));
                return;
            }

            if ("".equals(tempKnownZ)) {
                metKnownZ.setText("0");
            } else if ("+".equals(tempKnownZ) || ".".equals(tempKnownZ) || "+.".equals(tempKnownZ) || "-".equals(tempKnownZ) || "-.".equals(tempKnownZ)) {
                metKnownZ.setError(getString(Rstring.input_illegal()));
                return;
            }

            if ("".equals(tempMeasuredX)) {
                metMeasuredX.setText("0");
            } else if ("+".equals(tempMeasuredX) || ".".equals(tempMeasuredX) || "+.".equals(tempMeasuredX) || "-".equals(tempMeasuredX) || "-.".equals(tempMeasuredX)) {
                metMeasuredX.setError(getString(Rstring.input_illegal()));
                return;
            }

            if ("".equals(tempMeasuredY)) {
                metMeasuredY.setText("0");
            } else if ("+".equals(tempMeasuredY) || ".".equals(tempMeasuredY) || "+.".equals(tempMeasuredY) || "-".equals(tempMeasuredY) || "-.".equals(tempMeasuredY)) {
                metMeasuredY.setError(getString(Rstring.input_illegal()));
                return;
            }

            if ("".equals(tempMeasuredZ)) {
                metMeasuredZ.setText("0");
            } else if ("+".equals(tempMeasuredZ) || ".".equals(tempMeasuredZ) || "+.".equals(tempMeasuredZ) || "-".equals(tempMeasuredZ) || "-.".equals(tempMeasuredZ)) {
                metMeasuredZ.setError(getString(Rstring.input_illegal()));
                return;
            }

            // Known values are parsed after zero-filling, so blanks parse as 0. Each difference is
            // measured minus known: measured X 100.012 against known X 100 shows 0.012.
            stationName = metCurrentStationName.getText().toString();
            stationX = Double.parseDouble(metKnownX.getText().toString());
            stationY = Double.parseDouble(metKnownY.getText().toString());
            stationZ = Double.parseDouble(metKnownZ.getText().toString());
            metXDiff.setText(Util.formatDouble2String(surveyX - stationX));
            metYDiff.setText(Util.formatDouble2String(surveyY - stationY));
            metZDiff.setText(Util.formatDouble2String(surveyZ - stationZ));
            btnApply.setEnabled(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Focus is moved to et0 before the device state is refreshed when the activity loses the foreground.
        et0.requestFocus();
        refreshDeviceState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BradeLio.getInstance().requestLdpOn(false);
    }

    /**
     * False for RalleMexCheckActivity and its subclasses, which hides the sight button there.
     */
    public boolean shouldShowSightToggle() {
        return !(this instanceof RalleMexCheckActivity);
    }

    /**
     * Called when the open button is clicked.
     */
    public abstract void onSightMeasured();

    /**
     * Called at the end of {@link #initViews()}.
     */
    public abstract void loadStationData();
}
