/*
 * Sets up a total station from a known station point and one known back-sight point. initViews
 * binds the widgets, pre-fills the station when the device is a total station and wires the
 * buttons; the measure button asks BradeLio for a distance measurement, whose result comes back as
 * a TsMeasureSdAngleEvent on the main thread. That handler stores the derived instrument height,
 * azimuth, angle difference and back-sight residuals in shared fields and enables the setup
 * button. Setup writes these values to TsConfig, saves, calls ralleMex, and closes the screen when
 * TsRalleMexDoneEvent arrives while its progress dialog is showing. Subclasses supply loadData,
 * refreshUi and showHelp.
 */
package app.rallemex;

import android.app.ProgressDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.sdk.R;
import com.solravo.surveyor.activity.rallemex.RalleMexKnownBackSightActivity;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.event.TsChangeReflectorEvent;
import com.solravo.bradelio.event.TsMeasureSdAngleEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;
import com.solravo.bradelio.event.TsUpdateBatteryEvent;
import com.blankj.utilcode.util.ClipboardUtils;
import com.solravo.utils.Util;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.codec2.CoordinateUtils;
import app.correct.TextInputs;
import app.resource.ViewIds;
import app.station.settings.BaseSurveyActivity;

/**
 * Setup station screen with a known station point and a back-sight.
 * The open buttons and the help menu item are shown unless
 * {@link #isBackSightEnabled()} returns false.
 */
public abstract class BaseKnownBackSightActivity extends BaseSurveyActivity {

    /**
     * Takes focus in both open-button handlers and in onPause, which moves focus away from the
     * coordinate fields.
     */
    public EditText lbEdit0;
    public MaterialEditText stationNameEdit, backSightNameEdit, stationXEdit, stationYEdit, stationZEdit,
            backSightXEdit, backSightYEdit, backSightZEdit;
    public MaterialEditText slopeDistEdit, horizontalAngleEdit, verticalAngleEdit, hiEdit;
    public MaterialEditText azimuthEdit, horizontalDistEdit, angleDiffEdit;
    public Button setupButton, measureButton;
    public View stationOpenBtn1, stationCopyBtn1, stationPasteBtn1,
            backSightOpenBtn2, backSightCopyBtn2, backSightPasteBtn2;

    /**
     * Station coordinates parsed from the edit fields; the setup click, the measure click and the
     * measurement event each parse them again before use.
     */
    public double stationX, stationY, stationZ;
    public double backSightX, backSightY, backSightZ;
    /**
     * Difference between the back-sight position computed from the last measurement and the
     * entered back-sight. These stay 0 until a measurement event succeeds, and setup stores them
     * as the second coordinate of the back-sight pair.
     */
    public double residualX, residualY, residualZ;
    public double horizontalDist;
    /**
     * Instrument height: typed in hiEdit or derived in the measurement handler. The setup click
     * uses 0 when the field is empty.
     */
    public double hi;
    /**
     * azimuth is computed from station to back-sight. angleDiff is the measured clockwise
     * horizontal angle minus that azimuth, and setup writes it to TsConfig.
     */
    public double azimuth, angleDiff;

    /**
     * Shown while ralleMex runs. Whether it is showing decides if the done event finishes the
     * activity.
     */
    public ProgressDialog progressDialog;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_setup_station_known_back_sight;
    }

    /**
     * Whether the open buttons and the help menu item are shown; false for
     * {@link RalleMexKnownBackSightActivity}.
     */
    public boolean isBackSightEnabled() {
        // Returns false only for RalleMexKnownBackSightActivity and its subclasses.
        return !(this instanceof RalleMexKnownBackSightActivity);
    }

    @Override
    public final void initViews() {
        lbEdit0 = findViewById(ViewIds.activityRalleMexKnownBackSightEt0());

        stationNameEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetStationName());
        backSightNameEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetBacksightName());
        stationXEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetStationX());
        stationYEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetStationY());
        stationZEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetStationZ());
        backSightXEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetBacksightX());
        backSightYEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetBacksightY());
        backSightZEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetBacksightZ());
        slopeDistEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetSlopeDistance());
        horizontalAngleEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetBacksightHorAngle());
        verticalAngleEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetBacksightVerAngle());
        horizontalDistEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetHorDistanceDifference());
        hiEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetHi());
        azimuthEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetDesignHorAngle());
        angleDiffEdit = findViewById(ViewIds.activityRalleMexKnownBackSightMetHorAngleDifference());

        setupButton = findViewById(ViewIds.activityRalleMexKnownBackSightBtnApply());
        measureButton = findViewById(ViewIds.activityRalleMexKnownBackSightBtnSurvey());

        stationOpenBtn1 = findViewById(ViewIds.activityRalleMexKnownBackSightBtnOpen1());
        stationCopyBtn1 = findViewById(ViewIds.activityRalleMexKnownBackSightBtnCopy1());
        stationPasteBtn1 = findViewById(ViewIds.activityRalleMexKnownBackSightBtnPaste1());
        backSightOpenBtn2 = findViewById(ViewIds.activityRalleMexKnownBackSightBtnOpen2());
        backSightCopyBtn2 = findViewById(ViewIds.activityRalleMexKnownBackSightBtnCopy2());
        backSightPasteBtn2 = findViewById(ViewIds.activityRalleMexKnownBackSightBtnPaste2());

        // Pre-fill from current total-station configuration (TS only).
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            Coordinate station = TsConfig.getInstance().getStation();
            stationNameEdit.setText(station.getName());
            stationXEdit.setText(Util.formatDouble2String(station.getX()));
            stationYEdit.setText(Util.formatDouble2String(station.getY()));
            stationZEdit.setText(Util.formatDouble2String(station.getZ()));
            angleDiffEdit.setText(Util.radianToDmsString(TsConfig.getInstance().getAngleDifference(), 1, false));
        }

        // Setup stays disabled until a successful TsMeasureSdAngleEvent enables it. This way
        // angleDiff and the residuals come from a measurement before they are saved.
        setupButton.setEnabled(false);

        // isInputValid writes "0" into empty coordinate fields and rejects lone sign or dot input,
        // so the parses below run on the rewritten field text.
        setupButton.setOnClickListener(v -> {
            if (isInputValid()) {
                stationX = Double.parseDouble(stationXEdit.getText().toString());
                stationY = Double.parseDouble(stationYEdit.getText().toString());
                stationZ = Double.parseDouble(stationZEdit.getText().toString());
                backSightX = Double.parseDouble(backSightXEdit.getText().toString());
                backSightY = Double.parseDouble(backSightYEdit.getText().toString());
                backSightZ = Double.parseDouble(backSightZEdit.getText().toString());
                // An empty hi field gives hi = 0. The text is compared untrimmed here, although
                // validation checked the trimmed text.
                hi = "".equals(hiEdit.getText().toString()) ? 0
                        : Double.parseDouble(hiEdit.getText().toString());

                String staName = stationNameEdit.getText().toString().trim();
                TsConfig.getInstance().setStationName(staName);
                TsConfig.getInstance().setStationX(stationX);
                TsConfig.getInstance().setStationY(stationY);
                TsConfig.getInstance().setStationZ(stationZ);
                TsConfig.getInstance().setHi(hi);
                TsConfig.getInstance().setAngleDifference(angleDiff);
                TsConfig.getInstance().setRalleMexType(1);
                // Clearing before the add leaves exactly one back-sight pair. Its first coordinate
                // is the entered back-sight and its second holds the residuals, both under the
                // back-sight name.
                TsConfig.getInstance().getBackSightPoints().clear();
                CoordinatePair pair = new CoordinatePair();
                pair.setCoordinate1(new Coordinate(
                        backSightNameEdit.getText().toString(), backSightX, backSightY, backSightZ));
                pair.setCoordinate2(new Coordinate(
                        backSightNameEdit.getText().toString(), residualX, residualY, residualZ));
                TsConfig.getInstance().getBackSightPoints().add(pair);
                TsConfig.getInstance().save();

                // Any dialog from an earlier click is dismissed before the field is replaced, so
                // no older dialog stays on screen.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(Rstring.setup_station()));
                progressDialog.show();
                // Completion arrives as TsRalleMexDoneEvent. That handler acts only while this
                // dialog is showing.
                BradeLio.getInstance().ralleMex();
            }
        });

        // The distance request is sent right after validation. The azimuth shown here comes from
        // the coordinates alone, before the measurement returns; the event handler computes it
        // again.
        measureButton.setOnClickListener(v -> {
            refreshDeviceState();
            if (isInputValid()) {
                BradeLio.getInstance().requestMeasDist();
                stationX = Double.parseDouble(stationXEdit.getText().toString());
                stationY = Double.parseDouble(stationYEdit.getText().toString());
                stationZ = Double.parseDouble(stationZEdit.getText().toString());
                backSightX = Double.parseDouble(backSightXEdit.getText().toString());
                backSightY = Double.parseDouble(backSightYEdit.getText().toString());
                backSightZ = Double.parseDouble(backSightZEdit.getText().toString());
                azimuth = CoordinateUtils.azimuth(new Coordinate(stationX, stationY),
                        new Coordinate(backSightX, backSightY));
                azimuthEdit.setText(Util.radianToDmsString(azimuth, 1, false));
            }
        });

        // INVISIBLE hides the button but keeps its layout space, so the rows stay aligned whether
        // or not the open buttons are shown.
        stationOpenBtn1.setVisibility(isBackSightEnabled() ? View.VISIBLE : View.INVISIBLE);
        stationOpenBtn1.setOnClickListener(this::onSetupFocus);
        // Copying is refused only when all three coordinates are blank. Otherwise the field text
        // is copied as "name,x,y,z", for example "P1,100.5,200,10", which the paste buttons accept
        // as the four-part form.
        stationCopyBtn1.setOnClickListener(v -> {
            int msg = Rstring.has_copy_to_clipboard();
            if ("".equals(stationXEdit.getText().toString().trim())
                    && "".equals(stationYEdit.getText().toString().trim())
                    && "".equals(stationZEdit.getText().toString().trim())) {
                msg = Rstring.coordinate_is_empty_cannot_copy();
            } else {
                String sb = stationNameEdit.getText().toString() +
                        "," + stationXEdit.getText().toString() +
                        "," + stationYEdit.getText().toString() +
                        "," + stationZEdit.getText().toString();
                ClipboardUtils.copyText(sb);
            }
            ToastUtils.showShort(msg);
        });
        // Does nothing, with no toast, when the clipboard has no text. A negative split limit
        // keeps trailing empty parts, so "1,2," gives three parts whose last is empty, and parsing
        // it raises NumberFormatException and shows the format-error toast.
        stationPasteBtn1.setOnClickListener(v -> {
            if (ClipboardUtils.getText() != null) {
                String cb = ClipboardUtils.getText().toString();
                String[] str = cb.split(",", -2);
                try {
                    int msg = Rstring.have_pasted();
                    // Three parts are read as x,y,z and four parts as name,x,y,z. Fields are set
                    // one after another, so a bad later number leaves the earlier fields already
                    // changed. In the four-part case the name is set before any number is parsed.
                    if (str.length == 3) {
                        stationXEdit.setText(Util.formatDouble2String(Double.parseDouble(str[0])));
                        stationYEdit.setText(Util.formatDouble2String(Double.parseDouble(str[1])));
                        stationZEdit.setText(Util.formatDouble2String(Double.parseDouble(str[2])));
                    } else if (str.length == 4) {
                        stationNameEdit.setText(str[0]);
                        stationXEdit.setText(Util.formatDouble2String(Double.parseDouble(str[1])));
                        stationYEdit.setText(Util.formatDouble2String(Double.parseDouble(str[2])));
                        stationZEdit.setText(Util.formatDouble2String(Double.parseDouble(str[3])));
                    } else {
                        msg = Rstring.paste_format_error();
                    }
                    ToastUtils.showShort(msg);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(Rstring.paste_format_error());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        backSightOpenBtn2.setVisibility(isBackSightEnabled() ? View.VISIBLE : View.INVISIBLE);
        backSightOpenBtn2.setOnClickListener(this::onMeasureFocus);
        // Works like the station copy button but reads the back-sight fields.
        backSightCopyBtn2.setOnClickListener(v -> {
            int msg = Rstring.has_copy_to_clipboard();
            if ("".equals(backSightXEdit.getText().toString().trim())
                    && "".equals(backSightYEdit.getText().toString().trim())
                    && "".equals(backSightZEdit.getText().toString().trim())) {
                msg = Rstring.coordinate_is_empty_cannot_copy();
            } else {
                String sb = backSightNameEdit.getText().toString() +
                        "," + backSightXEdit.getText().toString() +
                        "," + backSightYEdit.getText().toString() +
                        "," + backSightZEdit.getText().toString();
                ClipboardUtils.copyText(sb);
            }
            ToastUtils.showShort(msg);
        });
        // Works like the station paste button: three or four comma-separated parts. An absent
        // clipboard does nothing, and any other count gives the format-error toast.
        backSightPasteBtn2.setOnClickListener(v -> {
            if (ClipboardUtils.getText() != null) {
                String cb = ClipboardUtils.getText().toString();
                String[] str = cb.split(",", -2);
                try {
                    int msg = Rstring.have_pasted();
                    if (str.length == 3) {
                        // Back-sight values are parsed and reformatted. Non-numeric text ends in the
                        // NumberFormatException toast.
                        backSightXEdit.setText(Util.formatDouble2String(Double.parseDouble(str[0])));
                        backSightYEdit.setText(Util.formatDouble2String(Double.parseDouble(str[1])));
                        backSightZEdit.setText(Util.formatDouble2String(Double.parseDouble(str[2])));
                    } else if (str.length == 4) {
                        // The name is written before the numbers are parsed, so a bad number after
                        // it still leaves the new name in place.
                        backSightNameEdit.setText(str[0]);
                        backSightXEdit.setText(Util.formatDouble2String(Double.parseDouble(str[1])));
                        backSightYEdit.setText(Util.formatDouble2String(Double.parseDouble(str[2])));
                        backSightZEdit.setText(Util.formatDouble2String(Double.parseDouble(str[3])));
                    } else {
                        msg = Rstring.paste_format_error();
                    }
                    ToastUtils.showShort(msg);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(Rstring.paste_format_error());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs after every listener is attached, so a subclass can fill the fields in loadData.
        loadData();

        // Asks for a battery and reflector update and switches LDP on. onDestroy switches LDP off
        // again.
        EventBus.getDefault().post(new TsUpdateBatteryEvent());
        EventBus.getDefault().post(new TsChangeReflectorEvent());
        BradeLio.getInstance().requestLdpOn(true);
    }

    /**
     * True when the station, back-sight and hi fields pass validation.
     * Empty coordinates are set to 0 and empty names to the unknown label.
     */
    public final boolean isInputValid() {
        // Every check reads trimmed text, but the method writes back into the fields. Callers must
        // parse the fields after it returns true, not before.
        String stationX = TextInputs.getTrimmedText(stationXEdit);
        String stationY = TextInputs.getTrimmedText(stationYEdit);
        String stationZ = TextInputs.getTrimmedText(stationZEdit);
        String backSightX = TextInputs.getTrimmedText(backSightXEdit);
        String backSightY = TextInputs.getTrimmedText(backSightYEdit);
        String backSightZ = TextInputs.getTrimmedText(backSightZEdit);
        String hi = TextInputs.getTrimmedText(hiEdit);

        // The whole station is rejected only when all three coordinates are blank. If just some
        // are blank, they are filled with "0" further down; for example X "12" with Y and Z blank
        // becomes 12, 0, 0.
        if ("".equals(stationX) && "".equals(stationY) && "".equals(stationZ)) {
            stationXEdit.setError(getString(Rstring.input_can_not_empty()));
            stationYEdit.setError(getString(Rstring.input_can_not_empty()));
            stationZEdit.setError(getString(Rstring.input_can_not_empty()));
            return false;
        }
        // Errors are cleared once the check passes, so a marker left by an earlier failed check
        // goes away.
        stationXEdit.setError(null);
        stationYEdit.setError(null);
        stationZEdit.setError(null);

        if ("".equals(backSightX) && "".equals(backSightY) && "".equals(backSightZ)) {
            backSightXEdit.setError(getString(Rstring.input_can_not_empty()));
            backSightYEdit.setError(getString(Rstring.input_can_not_empty()));
            backSightZEdit.setError(getString(Rstring.input_can_not_empty()));
            return false;
        }
        backSightXEdit.setError(null);
        backSightYEdit.setError(null);
        backSightZEdit.setError(null);

        // A blank name becomes the unknown label, so setup never saves an empty station or
        // back-sight name.
        if ("".equals(stationNameEdit.getText().toString().trim())) {
            stationNameEdit.setText(getString(Rstring.unknown()));
        }
        if ("".equals(backSightNameEdit.getText().toString().trim())) {
            backSightNameEdit.setText(getString(Rstring.unknown()));
        }

        // Each coordinate follows the same rule. Empty text becomes "0". A lone "+", "-", ".",
        // "+." or "-." is marked illegal and stops validation at that field.
        if ("".equals(stationX)) {
            stationXEdit.setText("0");
        } else if ("+".equals(stationX) || ".".equals(stationX) || "+.".equals(stationX)
                || "-".equals(stationX) || "-.".equals(stationX)) {
            stationXEdit.setError(getString(Rstring.input_illegal()));
            return false;
        }
        if ("".equals(stationY)) {
            stationYEdit.setText("0");
        } else if ("+".equals(stationY) || ".".equals(stationY) || "+.".equals(stationY)
                || "-".equals(stationY) || "-.".equals(stationY)) {
            stationYEdit.setError(getString(Rstring.input_illegal()));
            return false;
        }
        if ("".equals(stationZ)) {
            stationZEdit.setText("0");
        } else if ("+".equals(stationZ) || ".".equals(stationZ) || "+.".equals(stationZ)
                || "-".equals(stationZ) || "-.".equals(stationZ)) {
            stationZEdit.setError(getString(Rstring.input_illegal()));
            return false;
        }
        if ("".equals(backSightX)) {
            backSightXEdit.setText("0");
        } else if ("+".equals(backSightX) || ".".equals(backSightX) || "+.".equals(backSightX)
                || "-".equals(backSightX) || "-.".equals(backSightX)) {
            backSightXEdit.setError(getString(Rstring.input_illegal()));
            return false;
        }
        if ("".equals(backSightY)) {
            backSightYEdit.setText("0");
        } else if ("+".equals(backSightY) || ".".equals(backSightY) || "+.".equals(backSightY)
                || "-".equals(backSightY) || "-.".equals(backSightY)) {
            backSightYEdit.setError(getString(Rstring.input_illegal()));
            return false;
        }
        if ("".equals(backSightZ)) {
            backSightZEdit.setText("0");
        } else if ("+".equals(backSightZ) || ".".equals(backSightZ) || "+.".equals(backSightZ)
                || "-".equals(backSightZ) || "-.".equals(backSightZ)) {
            backSightZEdit.setError(getString(Rstring.input_illegal()));
            return false;
        }

        // hi may stay empty and is not set to "0". The setup click and the measurement handler
        // each treat empty hi in their own way.
        if ("+".equals(hi) || ".".equals(hi) || "+.".equals(hi)
                || "-".equals(hi) || "-.".equals(hi)) {
            hiEdit.setError(getString(Rstring.input_illegal()));
            return false;
        }

        // The comparison uses parsed values, so "1" and "1.0" count as equal. A station identical
        // to the back-sight in all three axes is rejected, since no bearing can be taken between
        // them.
        if (Double.parseDouble(stationXEdit.getText().toString()) ==
                Double.parseDouble(backSightXEdit.getText().toString())
                && Double.parseDouble(stationYEdit.getText().toString()) ==
                Double.parseDouble(backSightYEdit.getText().toString())
                && Double.parseDouble(stationZEdit.getText().toString()) ==
                Double.parseDouble(backSightZEdit.getText().toString())) {
            ToastUtils.showShort(Rstring.station_cannot_equal_back_sight());
            return false;
        }
        return true;
    }

    @Override
    public final void initData() {
    }

    /**
     * Called at the end of {@link #initViews()}.
     */
    public abstract void loadData();

    /**
     * Called when either open button is clicked.
     */
    public abstract void refreshUi();

    /**
     * Called when the help menu item is selected.
     */
    public abstract void showHelp();

    /**
     * The help item is hidden whenever isBackSightEnabled returns false. The method still returns
     * true, so the menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_activity_setup_station_known_back_sight, menu);
        MenuItem item = menu.findItem(R.id.menu_activity_setup_station_known_back_sight_help);
        if (item != null && !isBackSightEnabled()) {
            item.setVisible(false);
        }
        return true;
    }

    /**
     * The help item calls showHelp and then still falls through to the superclass, whose result is
     * returned for every item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_activity_setup_station_known_back_sight_help) {
            showHelp();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches LDP off, matching the requestLdpOn(true) at the end of initViews.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        BradeLio.getInstance().requestLdpOn(false);
    }

    /**
     * Runs on the main thread for each measurement result. The raw slope distance and angles are
     * shown even if the validation that follows fails, and in that case nothing is derived and
     * setup stays as it was.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsMeasureSdAngleEvent event) {
        if (event.getException() == null) {
            slopeDistEdit.setText(Util.formatDouble2String(event.getSd()));
            horizontalAngleEdit.setText(Util.radianToDmsString(event.getClockwiseHa(), 0, false));
            verticalAngleEdit.setText(Util.radianToDmsString(event.getTopVa(), 0, false));

            if (!isInputValid()) {
                return;
            }

            stationX = Double.parseDouble(stationXEdit.getText().toString());
            stationY = Double.parseDouble(stationYEdit.getText().toString());
            stationZ = Double.parseDouble(stationZEdit.getText().toString());
            backSightX = Double.parseDouble(backSightXEdit.getText().toString());
            backSightY = Double.parseDouble(backSightYEdit.getText().toString());
            backSightZ = Double.parseDouble(backSightZEdit.getText().toString());
            // horizontalDist is the plan distance between the entered points. The measured
            // horizontal distance is |sd·sin(topVa)|; for example sd 100 at topVa π/2 gives 100,
            // and a coordinate distance of 99.98 shows a difference of 0.02.
            horizontalDist = CoordinateUtils.distance2D(new Coordinate(stationX, stationY),
                    new Coordinate(backSightX, backSightY));
            double horizontalDistDiff = Math.abs(event.getSd() * Math.sin(event.getTopVa())) - horizontalDist;
            horizontalDistEdit.setText(Util.formatDouble2String(horizontalDistDiff));
            // With hi empty, hi is solved so that the back-sight height matches. For example
            // backSightZ 10, stationZ 5, sd·cos(topVa) 3 and hr 1.5 give hi = 10 − 5 − 3 + 1.5 =
            // 3.5, which is written back to the field.
            if ("".equals(hiEdit.getText().toString())) {
                hi = backSightZ - stationZ - event.getSd() * Math.cos(event.getTopVa()) + TsConfig.getInstance().getHr();
                hiEdit.setText(Util.formatDouble2String(hi));
            } else {
                hi = Double.parseDouble(hiEdit.getText().toString());
            }
            azimuth = CoordinateUtils.azimuth(new Coordinate(stationX, stationY),
                    new Coordinate(backSightX, backSightY));
            azimuthEdit.setText(Util.radianToDmsString(azimuth, 1, false));
            // angleDiff is the instrument's clockwise reading minus the coordinate azimuth; for
            // example a reading of 1.0 rad against an azimuth of 0.8 rad gives 0.2.
            angleDiff = event.getClockwiseHa() - azimuth;
            angleDiffEdit.setText(Util.radianToDmsString(angleDiff, 1, false));

            // clockwiseHa − angleDiff equals the azimuth by construction, so x and y lie along the
            // station-to-back-sight bearing at the event's horizontal distance. The planar
            // residuals then depend only on the distance.
            double x = stationX + event.getHd() * Math.cos(event.getClockwiseHa() - angleDiff);
            double y = stationY + event.getHd() * Math.sin(event.getClockwiseHa() - angleDiff);
            // When hi was derived above from the same hr, z works out to exactly backSightZ, so
            // residualZ is zero up to rounding. Only a typed hi gives a non-zero height residual.
            double z = stationZ + event.getSd() * Math.cos(event.getTopVa()) + hi - TsConfig.getInstance().getHr();
            residualX = x - backSightX;
            residualY = y - backSightY;
            residualZ = z - backSightZ;

            // Enabled only on this successful path, after every field that setup saves has been
            // set.
            setupButton.setEnabled(true);
        } else {
            // On failure the toast shows the exception's description and original text. Fields and
            // the setup button stay unchanged.
            ToastUtils.showLong(event.getException().getDescription() + "\n" + event.getException().getOriginal());
        }
    }

    /**
     * Acts only while the progress dialog is showing. A done event with no dialog on screen is
     * ignored and the activity stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TsRalleMexDoneEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            ToastUtils.showShort(Rstring.setup_station_success());
            finish();
        }
    }

    /**
     * Moves focus to lbEdit0, refreshes the device state and lets the subclass redraw through
     * refreshUi.
     */
    private void onSetupFocus(View v) {
        lbEdit0.requestFocus();
        refreshDeviceState();
        refreshUi();
    }

    /**
     * Same steps as onSetupFocus, for the back-sight open button.
     */
    private void onMeasureFocus(View v) {
        lbEdit0.requestFocus();
        refreshDeviceState();
        refreshUi();
    }

    /**
     * Focus moves to lbEdit0 each time the activity pauses.
     */
    @Override
    public final void onPause() {
        super.onPause();
        lbEdit0.requestFocus();
    }
}
