/*
 * Lets the user set the total-station position. Name, X/Y/Z and Hi are prefilled from TsConfig,
 * typed or pasted, and the main button validates them and writes them to TsConfig. It also resets
 * angle difference and type and clears the back-sight list before closing. onCreate builds the
 * whole screen and ends with the subclass hook onViewsReady. The toggle button and onPause both
 * move focus to et0 before calling subclass hooks. When validateInputs returns true it has
 * zero-filled blank numbers, so the parses that follow see no empty text.
 */
package app.rallemex;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.device.Device;
import com.solravo.device.enums.DeviceTypeEnum;
import com.solravo.surveyor.activity.rallemex.RalleMexInputActivity;
import com.solravo.bradelio.TsConfig;
import com.blankj.utilcode.util.ClipboardUtils;
import com.solravo.utils.Util;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import org.polaric.colorful.ColorfulActivity;

import app.correct.TextInputs;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public abstract class RalleMexInputBase extends ColorfulActivity {

    public EditText et0;
    public MaterialEditText metName;
    public MaterialEditText metX;
    public MaterialEditText metY;
    public MaterialEditText metZ;
    public MaterialEditText metHi;
    public View btnOpen;
    public View btnCopy;
    public View btnPaste;
    public Button btnRalleMex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Orientation and the fullscreen flag are chosen from the device before super.onCreate and
        // setContentView, so the window is set up before any content is attached.
        if (Device.getInstance().isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutRalleMexInput());
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar()));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        et0 = (EditText) findViewById(ViewIds.activityRalleMexInputEt0());
        metName = (MaterialEditText) findViewById(ViewIds.activityRalleMexInputMetStationName());
        metX = (MaterialEditText) findViewById(ViewIds.activityRalleMexInputMetStationX());
        metY = (MaterialEditText) findViewById(ViewIds.activityRalleMexInputMetStationY());
        metZ = (MaterialEditText) findViewById(ViewIds.activityRalleMexInputMetStationZ());
        metHi = (MaterialEditText) findViewById(ViewIds.activityRalleMexInputMetHi());
        btnOpen = findViewById(ViewIds.activityRalleMexInputBtnOpen());
        btnCopy = findViewById(ViewIds.activityRalleMexInputBtnCopy());
        btnPaste = findViewById(ViewIds.activityRalleMexInputBtnPaste());
        btnRalleMex = (Button) findViewById(ViewIds.activityRalleMexInputBtnRalleMex());

        // Fields are prefilled from the saved station only on TS devices; on other devices they
        // keep what the layout provides.
        if (Device.getInstance().deviceType == DeviceTypeEnum.DEVICE_TYPE_TS) {
            Coordinate station = TsConfig.getInstance().getStation();
            metName.setText(station.getName());
            metX.setText(Util.formatDouble2String(station.getX()));
            metY.setText(Util.formatDouble2String(station.getY()));
            metZ.setText(Util.formatDouble2String(station.getZ()));
            metHi.setText(Util.formatDouble2String(TsConfig.getInstance().getHi()));
        }

        btnRalleMex.setOnClickListener(v -> {
            if (validateInputs(RalleMexInputBase.this)) {
                // By this point validateInputs has replaced blank numbers with "0" and a blank
                // name with the unknown label, so these reads see those values.
                String stationName = metName.getText().toString().trim();
                double x = Double.parseDouble(metX.getText().toString());
                double y = Double.parseDouble(metY.getText().toString());
                double z = Double.parseDouble(metZ.getText().toString());
                double hi = Double.parseDouble(metHi.getText().toString());

                TsConfig.getInstance().setStationName(stationName);
                TsConfig.getInstance().setStationX(x);
                TsConfig.getInstance().setStationY(y);
                TsConfig.getInstance().setStationZ(z);
                TsConfig.getInstance().setHi(hi);
                // A new station resets angle difference and type to 0 and drops the previous
                // back-sight points, so none of them carry over to this station.
                TsConfig.getInstance().setAngleDifference(0);
                TsConfig.getInstance().setRalleMexType(0);
                TsConfig.getInstance().getBackSightPoints().clear();
                TsConfig.getInstance().save();

                ToastUtils.showShort(Rstring.setup_station_success());
                finish();
            }
        });

        btnOpen.setVisibility(shouldShowToggle() ? View.VISIBLE : View.INVISIBLE);
        btnOpen.setOnClickListener(this::onToggleClicked);

        btnCopy.setOnClickListener(v -> {
            int msgId;
            // Copy is refused only when X, Y and Z are all blank. Hi and the name are never
            // copied, so the text has exactly the three fields the paste handler below requires.
            if ("".equals(metX.getText().toString().trim()) && "".equals(metY.getText().toString().trim()) && "".equals(metZ.getText().toString().trim())) {
                msgId = Rstring.coordinate_is_empty_cannot_copy();
            } else {
                ClipboardUtils.copyText(
                        metX.getText().toString() + "," +
                                metY.getText().toString() + "," +
                                metZ.getText().toString());
                msgId = Rstring.has_copy_to_clipboard();
            }
            ToastUtils.showShort(msgId);
        });

        btnPaste.setOnClickListener(v -> {
            if (ClipboardUtils.getText() != null) {
                String text = ClipboardUtils.getText().toString();
                // A negative limit keeps trailing empty fields, so "1,2,3," has four fields and is
                // rejected. A four-field text with a name, as the check screen copies it, is
                // rejected here too.
                String[] lines = text.split(",", -2);
                if (lines.length != 3) {
                    ToastUtils.showShort(Rstring.paste_format_error());
                    return;
                }

                // X and Y are set before Z is parsed, so "1,2,abc" updates X and Y and then shows
                // the format error.
                try {
                    metX.setText(Util.formatDouble2String(Double.parseDouble(lines[0])));
                    metY.setText(Util.formatDouble2String(Double.parseDouble(lines[1])));
                    metZ.setText(Util.formatDouble2String(Double.parseDouble(lines[2])));
                    ToastUtils.showShort(Rstring.have_pasted());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(Rstring.paste_format_error());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        onViewsReady();
    }

    /**
     * Called at the end of onCreate, after the listeners are set.
     */
    public abstract void onViewsReady();

    private void onToggleClicked(View v) {
        et0.requestFocus();
        onFocusChanged();
        onClearInputs();
    }

    /**
     * Called after the focus moves to et0, on toggle click and in onPause.
     */
    public abstract void onFocusChanged();

    /**
     * Called on toggle click after {@link #onFocusChanged()}.
     */
    public abstract void onClearInputs();

    /**
     * False for RalleMexInputActivity and its subclasses, which hides the toggle button there.
     */
    public boolean shouldShowToggle() {
        return !(this instanceof RalleMexInputActivity);
    }

    /**
     * Static accessors to the input fields; like validateInputs, they take the activity as an
     * argument.
     */
    public static MaterialEditText getNameInput(RalleMexInputBase activity) {
        return activity.metName;
    }

    public static MaterialEditText getXInput(RalleMexInputBase activity) {
        return activity.metX;
    }

    public static MaterialEditText getYInput(RalleMexInputBase activity) {
        return activity.metY;
    }

    public static MaterialEditText getZInput(RalleMexInputBase activity) {
        return activity.metZ;
    }

    public static MaterialEditText getHiInput(RalleMexInputBase activity) {
        return activity.metHi;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow enabled in onCreate, closes the screen; the item is still passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false, and marks every field, when X, Y, Z and Hi are all blank. Otherwise it clears
     * their errors, gives a blank name the unknown label, turns each blank number into "0", and
     * rejects a lone "-", "-." or "." with an error. Fields are processed X, Y, Z, Hi, so the
     * first illegal one returns false with earlier blanks already set to "0". Example: X "12.5"
     * with the rest blank returns true and sets Y, Z and Hi to "0".
     */
    public static boolean validateInputs(RalleMexInputBase activity) {
        boolean isInputAvailable = true;

        String tempX = TextInputs.getTrimmedText(activity.metX);
        String tempY = TextInputs.getTrimmedText(activity.metY);
        String tempZ = TextInputs.getTrimmedText(activity.metZ);
        String tempHi = TextInputs.getTrimmedText(activity.metHi);

        if ("".equals(tempX) && "".equals(tempY) && "".equals(tempZ) && "".equals(tempHi)) {
            isInputAvailable = false;
            activity.metX.setError(activity.getString(Rstring.input_can_not_empty()));
            activity.metY.setError(activity.getString(Rstring.input_can_not_empty()));
            activity.metZ.setError(activity.getString(Rstring.input_can_not_empty()));
            activity.metHi.setError(activity.getString(Rstring.input_can_not_empty()));
        } else {
            activity.metX.setError(null);
            activity.metY.setError(null);
            activity.metZ.setError(null);
            activity.metHi.setError(null);

            // The name is filled only in this branch, so an all-blank form leaves the name
            // unchanged.
            if ("".equals(activity.metName.getText().toString().trim())) {
                activity.metName.setText(activity.getString(Rstring.unknown()));
            }

            //没有这一步inputX.getText().toString() + ... + inputZ.getText().toString()有可能报NumberFormatException: empty String
            if ("".equals(tempX)) {
                activity.metX.setText("0");
            } else if ("-".equals(tempX) || "-.".equals(tempX) || ".".equals(tempX)) {
                activity.metX.setError(activity.getString(Rstring.input_illegal()));
                return false;
            }

            if ("".equals(tempY)) {
                activity.metY.setText("0");
            } else if ("-".equals(tempY) || "-.".equals(tempY) || ".".equals(tempY)) {
                activity.metY.setError(activity.getString(Rstring.input_illegal()));
                return false;
            }

            if ("".equals(tempZ)) {
                activity.metZ.setText("0");
            } else if ("-".equals(tempZ) || "-.".equals(tempZ) || ".".equals(tempZ)) {
                activity.metZ.setError(activity.getString(Rstring.input_illegal()));
                return false;
            }

            if ("".equals(tempHi)) {
                activity.metHi.setText("0");
            } else if ("-".equals(tempHi) || "-.".equals(tempHi) || ".".equals(tempHi)) {
                activity.metHi.setError(activity.getString(Rstring.input_illegal()));
                return false;
            }
        }
        // Reaching here means either all four were blank (false) or every field passed (true).
        return isInputAvailable;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same focus move and hook as the toggle, but without onClearInputs.
        et0.requestFocus();
        onFocusChanged();
    }
}
