/*
 * Dialog button handler that applies a seven-parameter result to the activity's CoordinateSystem
 * and saves it in the background. onClick turns RTCM off, selects the BURSA datum and sets both
 * grid and height fitting to NULL. It copies the three shifts, three rotations and ppm unchanged,
 * then zeroes the correction offsets. The save runs on ThreadPoolUtil first; onApplySuccess
 * follows on the UI thread to toast and, when getLaunchFrom returns 1, post an update event and
 * finish with RESULT_OK.
 */
package app.correct;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.model.SevenParaResult;
import com.solravo.device.ui.coordinatesystem.event.UpdateCoordinateSystemEvent;
import com.solravo.utils.ThreadPoolUtil;

import device.ui.Rstring;

import org.greenrobot.eventbus.EventBus;

public final class SevenParaApplyCallback implements MaterialDialog.SingleButtonCallback {


    public final PointCorrectActivity activity;
    public final SevenParaResult sevenResult;

    public SevenParaApplyCallback(PointCorrectActivity activity, SevenParaResult sevenResult) {
        this.activity = activity;
        this.sevenResult = sevenResult;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        CoordinateSystem coordinateSystem = activity.coordinateSystem;
        coordinateSystem.useRtcm = false;
        coordinateSystem.datum = DatumEnum.BURSA;
        // Only the grid and hFitting enums are reset here; stored four-parameter, TGO and
        // height-fit values on the object are left as they were.
        coordinateSystem.grid = GridEnum.NULL;
        coordinateSystem.hFitting = HFittingEnum.NULL;
        coordinateSystem.sevenDx = sevenResult.getDx();
        coordinateSystem.sevenDy = sevenResult.getDy();
        coordinateSystem.sevenDz = sevenResult.getDz();
        // Rotations are copied as returned, with no radianToDmsDouble conversion, unlike the
        // four-parameter and TGO rotation fields.
        coordinateSystem.sevenRx = sevenResult.getRx();
        coordinateSystem.sevenRy = sevenResult.getRy();
        coordinateSystem.sevenRz = sevenResult.getRz();
        coordinateSystem.sevenPpm = sevenResult.getPpm();
        coordinateSystem.correctN = 0;
        coordinateSystem.correctE = 0;
        coordinateSystem.correctH = 0;

        ThreadPoolUtil.execute(() -> {
            activity.saveCoordinateSystem(activity.coordinateSystem);
            activity.runOnUiThread(SevenParaApplyCallback.this::onApplySuccess);
        });
    }

    private void onApplySuccess() {
        ToastUtils.showShort(Rstring.apply_success());
        int launchFrom = PointCorrectActivity.getLaunchFrom(activity);
        if (launchFrom == 1) {
            EventBus.getDefault().post(new UpdateCoordinateSystemEvent());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
