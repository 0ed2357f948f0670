/*
 * Dialog button handler that applies a TGO plane result plus a height-fitting result to the
 * activity's CoordinateSystem and saves it on a background thread. onClick selects the TGO grid
 * with no datum and RTCM off, and copies the base point, shifts, rotation and scale. It then
 * copies one of two height-fit parameter sets, chosen by the result's own fit type, and zeroes the
 * correction offsets. After the save returns on the pool thread, onApplySuccess runs on the UI
 * thread to toast. When getLaunchFrom returns 1 it also posts an update event and finishes with
 * RESULT_OK.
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
import com.solravo.coordlib.model.HFitParaResult;
import com.solravo.coordlib.model.PlaneTgoParaResult;
import com.solravo.device.ui.coordinatesystem.event.UpdateCoordinateSystemEvent;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;

import device.ui.Rstring;

import org.greenrobot.eventbus.EventBus;

public final class TgoApplyCallback implements MaterialDialog.SingleButtonCallback {


    /**
     * None of the four values is checked at construction; a null tgoResult or hFitResult only
     * fails once the button is clicked and onClick dereferences it.
     */
    public final PointCorrectActivity activity;
    public final HFittingEnum fitting;
    public final PlaneTgoParaResult tgoResult;
    public final HFitParaResult hFitResult;

    public TgoApplyCallback(PointCorrectActivity activity,
                            HFittingEnum fitting,
                            PlaneTgoParaResult tgoResult,
                            HFitParaResult hFitResult) {
        this.activity = activity;
        this.fitting = fitting;
        this.tgoResult = tgoResult;
        this.hFitResult = hFitResult;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        CoordinateSystem coordinateSystem = activity.coordinateSystem;
        coordinateSystem.useRtcm = false;
        coordinateSystem.datum = DatumEnum.NULL;
        coordinateSystem.grid = GridEnum.TGO;
        coordinateSystem.hFitting = fitting;
        coordinateSystem.tgoBaseX = tgoResult.getBaseX();
        coordinateSystem.tgoBaseY = tgoResult.getBaseY();
        coordinateSystem.tgoDx = tgoResult.getDx();
        coordinateSystem.tgoDy = tgoResult.getDy();
        // Only the rotation is converted with radianToDmsDouble; the base point, shifts and scale
        // are stored exactly as returned.
        coordinateSystem.tgoRot = Util.radianToDmsDouble(tgoResult.getRotate(), false);
        coordinateSystem.tgoScl = tgoResult.getScale();

        // Exactly one parameter set is overwritten. For TGO fitting, the A0 to A5, N and E fields
        // keep their prior values; otherwise the origin, slope and constant fields do.
        if (hFitResult.gethFitType() == HFittingEnum.TGO) {
            coordinateSystem.hFitNorthOrigin = hFitResult.gethFitNorthOrigin();
            coordinateSystem.hFitEastOrigin = hFitResult.gethFitEastOrigin();
            coordinateSystem.hFitNorthSlope = hFitResult.gethFitNorthSlope();
            coordinateSystem.hFitEastSlope = hFitResult.gethFitEastSlope();
            coordinateSystem.hFitHdConstant = hFitResult.gethFitHdConstant();
        } else {
            coordinateSystem.hFitA0 = hFitResult.gethFitA0();
            coordinateSystem.hFitA1 = hFitResult.gethFitA1();
            coordinateSystem.hFitA2 = hFitResult.gethFitA2();
            coordinateSystem.hFitA3 = hFitResult.gethFitA3();
            coordinateSystem.hFitA4 = hFitResult.gethFitA4();
            coordinateSystem.hFitA5 = hFitResult.gethFitA5();
            coordinateSystem.hFitN = hFitResult.gethFitN();
            coordinateSystem.hFitE = hFitResult.gethFitE();
        }

        coordinateSystem.correctN = 0;
        coordinateSystem.correctE = 0;
        coordinateSystem.correctH = 0;

        ThreadPoolUtil.execute(() -> {
            activity.saveCoordinateSystem(activity.coordinateSystem);
            // Runs only after the save returns normally. It is posted to the UI thread because it
            // shows a toast and may finish the activity.
            activity.runOnUiThread(TgoApplyCallback.this::onApplySuccess);
        });
    }

    private void onApplySuccess() {
        ToastUtils.showShort(Rstring.apply_success());
        int launchFrom = PointCorrectActivity.getLaunchFrom(activity);
        // Any value other than 1 leaves the activity open after the toast.
        if (launchFrom == 1) {
            EventBus.getDefault().post(new UpdateCoordinateSystemEvent());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
