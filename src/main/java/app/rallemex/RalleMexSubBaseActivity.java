/*
 * Screen for entering one back sight: its known name and coordinates, typed or pasted, plus an
 * observation from the instrument. The survey button refreshes device state and asks BradeLio for
 * a distance measurement. The resulting TsMeasureSdAngleEvent fills the angle and distance fields
 * and is kept as lastMeasurement. Confirm checks the fields, parses the coordinates and returns a
 * CoordParams built from them, TsConfig's getHr() and the kept measurement. It goes back as the
 * "result" extra with RESULT_OK, the form RalleMexBaseActivity's onActivityResult accepts. Copy
 * and paste move "name,x,y,z" or "x,y,z" text through the clipboard.
 */
package app.rallemex;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.sdk.R;
import com.solravo.surveyor.activity.rallemex.RalleMexResectionSubActivity;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.event.TsMeasureSdAngleEvent;
import com.blankj.utilcode.util.ClipboardUtils;
import com.solravo.utils.Util;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.position.CoordParams;
import app.station.settings.BaseSurveyActivity;
import app.correct.TextInputs;

/**
 * 手工新建后视点
 */
@SuppressWarnings("ConstantConditions")
abstract public class RalleMexSubBaseActivity extends BaseSurveyActivity {

    /**
     * nameEdit is the view that onPause and onOpenClick move focus to.
     */
    public EditText nameEdit;

    public MaterialEditText backSightNameEdit;
    public MaterialEditText backSightXEdit;
    public MaterialEditText backSightYEdit;
    public MaterialEditText backSightZEdit;
    public MaterialEditText slopeDistanceEdit;
    public MaterialEditText horizontalDistanceEdit;
    public MaterialEditText verticalDistanceEdit;
    public MaterialEditText horAngleEdit;
    public MaterialEditText verAngleEdit;
    public Button confirmButton;
    public Button surveyButton;

    public View openButton;
    public View copyButton;

    public View pasteButton;

    /**
     * This is null until the first measurement event without an exception, and confirm refuses to
     * return a point while it is null. Editing the observation fields by hand does not change it.
     */
    public TsMeasureSdAngleEvent lastMeasurement;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_setup_station_resection_sub;
    }

    /**
     * Views are bound first, then listeners, and bindListeners() runs last so the subclass sees
     * every field already set.
     */
    @Override
    public final void initViews() {

        nameEdit = findViewById(R.id.activity_setup_station_resection_sub_et_0);

        backSightNameEdit = findViewById(R.id.activity_setup_station_resection_sub_met_back_sight_name);
        backSightXEdit = findViewById(R.id.activity_setup_station_resection_sub_met_back_sight_x);
        backSightYEdit = findViewById(R.id.activity_setup_station_resection_sub_met_back_sight_y);
        backSightZEdit = findViewById(R.id.activity_setup_station_resection_sub_met_back_sight_z);
        slopeDistanceEdit = findViewById(R.id.activity_setup_station_resection_sub_met_slope_distance);
        horizontalDistanceEdit = findViewById(R.id.activity_setup_station_resection_sub_met_horizontal_distance);
        verticalDistanceEdit = findViewById(R.id.activity_setup_station_resection_sub_met_vertical_distance);
        horAngleEdit = findViewById(R.id.activity_setup_station_resection_sub_met_hor_angle);
        verAngleEdit = findViewById(R.id.activity_setup_station_resection_sub_met_ver_angle);
        confirmButton = findViewById(R.id.activity_setup_station_resection_sub_btn_confirm);
        surveyButton = findViewById(R.id.activity_setup_station_resection_sub_btn_survey);

        openButton = findViewById(R.id.activity_setup_station_resection_sub_btn_open);
        copyButton = findViewById(R.id.activity_setup_station_resection_sub_btn_copy);
        pasteButton = findViewById(R.id.activity_setup_station_resection_sub_btn_paste);

        confirmButton.setOnClickListener(v -> {
            // Device state is refreshed before validation on every confirm click, even when the
            // check then fails.
            runHelp(this);

            // checkInputs may write "0" into blank coordinate fields and a default name into a
            // blank name field, so the reads below see those values. Text it lets through that is
            // still not a number makes parseDouble throw, and that is caught below.
            if (checkInputs(RalleMexSubBaseActivity.this)) {
                try {
                    String name = backSightNameEdit.getText().toString();
                    double x = Double.parseDouble(backSightXEdit.getText().toString());
                    double y = Double.parseDouble(backSightYEdit.getText().toString());
                    double z = Double.parseDouble(backSightZEdit.getText().toString());
                    //在此处返回后视点信息
                    if (lastMeasurement == null) {
                        ToastUtils.showShort(Rstring.survey_result_null());
                        return;
                    }
                    Intent intent = new Intent();
                    // The angles and slope distance come from lastMeasurement, not from the edit
                    // fields, so values typed into those fields never reach the result.
                    intent.putExtra("result", new CoordParams(name, x, y, z,
                            TsConfig.getInstance().getHr(),
                            lastMeasurement.getClockwiseHa(),
                            lastMeasurement.getTopVa(),
                            lastMeasurement.getSd()));
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (NumberFormatException ignored) {
                    ToastUtils.showShort(Rstring.input_illegal());
                }
            }
        });

        // The measurement arrives later, as a TsMeasureSdAngleEvent handled by onMessageEvent.
        surveyButton.setOnClickListener(v -> {
            refreshDeviceState();
            BradeLio.getInstance().requestMeasDist();
        });

        // INVISIBLE, unlike GONE, keeps the button's space in the layout when help is not shown.
        openButton.setVisibility(canShowHelp() ? View.VISIBLE : View.INVISIBLE);
        openButton.setOnClickListener(this::onOpenClick);

        copyButton.setOnClickListener(v -> {
            int excInfo;
            // Copying is refused only when all three coordinate fields are blank. Otherwise name,
            // X, Y and Z are joined with commas, which is the four-part form that paste accepts.
            if ("".equals(backSightXEdit.getText().toString().trim()) && "".equals(backSightYEdit.getText().toString().trim()) && "".equals(backSightZEdit.getText().toString().trim())) {
                excInfo = Rstring.coordinate_is_empty_cannot_copy();
            } else {
                ClipboardUtils.copyText(backSightNameEdit.getText().toString() + "," + backSightXEdit.getText().toString() + "," + backSightYEdit.getText().toString() + "," + backSightZEdit.getText().toString());
                excInfo = Rstring.has_copy_to_clipboard();
            }
            ToastUtils.showShort(excInfo);
        });

        pasteButton.setOnClickListener(v -> {
            if (ClipboardUtils.getText() != null) {
                String s_excInfo = ClipboardUtils.getText().toString();
                // A negative limit keeps trailing empty strings. So "P1,1,2," splits into four
                // parts and fills the name and X, Y, Z, with Z left empty. "1,2,3" fills only X, Y
                // and Z, and any other count of parts is a format error. Pasted values are not
                // checked as numbers until confirm.
                String[] str_Array = s_excInfo.split(",", -2);
                try {
                    int msgId;
                    if (str_Array.length == 3) {
                        backSightXEdit.setText(str_Array[0]);
                        backSightYEdit.setText(str_Array[1]);
                        backSightZEdit.setText(str_Array[2]);
                        msgId = Rstring.have_pasted();
                    } else if (str_Array.length == 4) {
                        backSightNameEdit.setText(str_Array[0]);
                        backSightXEdit.setText(str_Array[1]);
                        backSightYEdit.setText(str_Array[2]);
                        backSightZEdit.setText(str_Array[3]);
                        msgId = Rstring.have_pasted();
                    } else msgId = Rstring.paste_format_error();
                    ToastUtils.showShort(msgId);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(Rstring.paste_format_error());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // bindListeners() is called last, after every base view is bound.
        bindListeners();
    }


    /**
     * No data is loaded for this screen.
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Focus moves to nameEdit when the screen is paused, as it also does in onOpenClick.
        nameEdit.requestFocus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(TsMeasureSdAngleEvent event) {
        // A failed measurement only raises a toast with the exception's description and original
        // text. The fields and lastMeasurement keep their earlier values.
        if (event.getException() == null) {
            lastMeasurement = event;
            // The horizontal and vertical angles are turned from radians into DMS text for
            // display. The distances are shown through Util.formatDouble2String.
            horAngleEdit.setText(Util.radianToDmsString(event.getClockwiseHa(), 0, false));
            verAngleEdit.setText(Util.radianToDmsString(event.getTopVa(), 0, false));
            slopeDistanceEdit.setText(Util.formatDouble2String(event.getSd()));
            horizontalDistanceEdit.setText(Util.formatDouble2String(event.getHd()));
            verticalDistanceEdit.setText(Util.formatDouble2String(event.getVd()));
        } else {
            ToastUtils.showLong(event.getException().getDescription() + "\n" + event.getException().getOriginal());
        }
    }

    /**
     * 绑定监听事件
     */
    public abstract void bindListeners();

    /**
     * 刷新控件状态（是否可用）
     */
    public abstract void updateState();

    /**
     * 刷新设备状态
     */
    public static void runHelp(RalleMexSubBaseActivity activity) {
        // This static wrapper only forwards to the activity's refreshDeviceState().
        activity.refreshDeviceState();
    }

    /**
     * 判断是否显示帮助
     */
    public boolean canShowHelp() {
        // Returning false here makes the open button invisible in initViews.
        return !(this instanceof RalleMexResectionSubActivity);
    }

    private void onOpenClick(View v) {
        // Focus moves first, then the device state is refreshed, and updateState() runs last so it
        // sees that refreshed state.
        nameEdit.requestFocus();
        refreshDeviceState();
        updateState();
    }

    /**
     * 检查输入合法性
     *
     * @return 验证结果
     */
    public static boolean checkInputs(RalleMexSubBaseActivity activity) {
        // The checks run in this order: observation fields, coordinate fields, name, then each
        // coordinate. Any failure returns false at once. An observation or coordinate group fails
        // only when every field in it is empty, so one filled field is enough to pass.
        boolean pass = false;
        MaterialEditText et;
        int id;
        String horAngle = TextInputs.getTrimmedText(activity.horAngleEdit);
        String verAngle = TextInputs.getTrimmedText(activity.verAngleEdit);
        String slopeDistance = TextInputs.getTrimmedText(activity.slopeDistanceEdit);
        String horizontalDistance = TextInputs.getTrimmedText(activity.horizontalDistanceEdit);
        String verticalDistance = TextInputs.getTrimmedText(activity.verticalDistanceEdit);

        if ("".equals(horAngle)
                && "".equals(verAngle)
                && "".equals(slopeDistance)
                && "".equals(horizontalDistance)
                && "".equals(verticalDistance)) {
            // All five fields are marked, because the failure is about the group as a whole and
            // not any one field.
            activity.horAngleEdit.setError(activity.getString(Rstring.survey_result_null()));
            activity.verAngleEdit.setError(activity.getString(Rstring.survey_result_null()));
            activity.slopeDistanceEdit.setError(activity.getString(Rstring.survey_result_null()));
            activity.horizontalDistanceEdit.setError(activity.getString(Rstring.survey_result_null()));
            activity.verticalDistanceEdit.setError(activity.getString(Rstring.survey_result_null()));
            return pass;
        } else {
            // Errors left from an earlier failed attempt are cleared once any observation field
            // has content.
            activity.horAngleEdit.setError(null);
            activity.verAngleEdit.setError(null);
            activity.slopeDistanceEdit.setError(null);
            activity.horizontalDistanceEdit.setError(null);
            activity.verticalDistanceEdit.setError(null);
        }

        //x坐标
        String backSightXEdit = TextInputs.getTrimmedText(activity.backSightXEdit);
        //y坐标
        String backSightYEdit = TextInputs.getTrimmedText(activity.backSightYEdit);
        //z坐标
        String backSightZEdit = TextInputs.getTrimmedText(activity.backSightZEdit);
        //坐标不能全空
        if ("".equals(backSightXEdit) && "".equals(backSightYEdit) && "".equals(backSightZEdit)) {
            activity.backSightXEdit.setError(activity.getString(Rstring.input_can_not_empty()));
            activity.backSightYEdit.setError(activity.getString(Rstring.input_can_not_empty()));
            et = activity.backSightZEdit;
            id = Rstring.input_can_not_empty();
            et.setError(activity.getString(id));
            return pass;
        } else {
            activity.backSightXEdit.setError(null);
            activity.backSightYEdit.setError(null);
            activity.backSightZEdit.setError(null);
        }

        // Unlike the other fields, the name is trimmed, so a name of only spaces is replaced by
        // the unknown text.
        String name = activity.backSightNameEdit.getText().toString().trim();
        if ("".equals(name)) {
            activity.backSightNameEdit.setText(activity.getString(Rstring.unknown()));
        }

        // A blank coordinate becomes "0" so confirm can parse it. For example, X "12.5" with Y and
        // Z blank passes as 12.5, 0, 0. A lone "-" in X sets an error on X and returns before Y
        // and Z are looked at.
        if ("".equals(backSightXEdit)) {
            activity.backSightXEdit.setText("0");
        } else {
            if ("+".equals(backSightXEdit) || ".".equals(backSightXEdit) || "+.".equals(backSightXEdit) || "-".equals(backSightXEdit) || "-.".equals(backSightXEdit)) {
                et = activity.backSightXEdit;
                id = Rstring.input_illegal();
                et.setError(activity.getString(id));
                return pass;
            }
        }
        if ("".equals(backSightYEdit)) {
            activity.backSightYEdit.setText("0");
        } else {
            if ("+".equals(backSightYEdit) || ".".equals(backSightYEdit) || "+.".equals(backSightYEdit) || "-".equals(backSightYEdit) || "-.".equals(backSightYEdit)) {
                et = activity.backSightYEdit;
                id = Rstring.input_illegal();
                et.setError(activity.getString(id));
                return pass;
            }
        }

        if ("".equals(backSightZEdit)) {
            activity.backSightZEdit.setText("0");
        } else {
            if ("+".equals(backSightZEdit) || ".".equals(backSightZEdit) || "+.".equals(backSightZEdit) || "-".equals(backSightZEdit) || "-.".equals(backSightZEdit)) {
                et = activity.backSightZEdit;
                id = Rstring.input_illegal();
                et.setError(activity.getString(id));
                return pass;
            }
        }

        pass = true;

        return pass;
    }
}
