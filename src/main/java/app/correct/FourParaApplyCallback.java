/*
 * Dialog button handler that writes a four-parameter plane result and a height-fitting result into
 * the activity's CoordinateSystem, then saves it off the UI thread. onClick edits the object in
 * place: it turns RTCM off, clears the datum and selects the four-parameter grid. It then copies
 * shift, rotation and scale, copies one of two height-fit parameter sets, and zeroes the
 * correction offsets. The save runs on ThreadPoolUtil, and onApplySuccess then runs back on the UI
 * thread through runOnUiThread.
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
import com.solravo.coordlib.model.FourParaResult;
import com.solravo.coordlib.model.HFitParaResult;
import com.solravo.device.ui.coordinatesystem.event.UpdateCoordinateSystemEvent;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;

import device.ui.Rstring;

import org.greenrobot.eventbus.EventBus;

public final class FourParaApplyCallback implements MaterialDialog.SingleButtonCallback {


    public final PointCorrectActivity activity;
    public final HFittingEnum fitting;
    public final FourParaResult fourResult;
    public final HFitParaResult hFitResult;

    public FourParaApplyCallback(PointCorrectActivity activity, HFittingEnum fitting, FourParaResult fourResult, HFitParaResult hFitResult) {
        this.activity = activity;
        this.fitting = fitting;
        this.fourResult = fourResult;
        this.hFitResult = hFitResult;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        CoordinateSystem coordinateSystem = activity.coordinateSystem;

        coordinateSystem.useRtcm = false;
        coordinateSystem.datum = DatumEnum.NULL;
        coordinateSystem.grid = GridEnum.FOUR_PARA;
        coordinateSystem.hFitting = fitting;
        coordinateSystem.fourDx = fourResult.getDx();
        coordinateSystem.fourDy = fourResult.getDy();
        // Only the rotation goes through radianToDmsDouble; dx, dy and scale are stored exactly as
        // the result returns them, so readers of fourRot get the converted form.
        coordinateSystem.fourRot = Util.radianToDmsDouble(fourResult.getRotate(), false);
        coordinateSystem.fourScl = fourResult.getScale();

        // The branch tests the result's own fit type, not the fitting argument stored above. Only
        // one parameter set is overwritten: for TGO the origin, slope and constant fields,
        // otherwise A0 to A5, N and E. The other set keeps its earlier values.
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

        // Earlier correction values are cleared so they are not kept alongside the newly applied
        // parameters.
        coordinateSystem.correctN = 0;
        coordinateSystem.correctE = 0;
        coordinateSystem.correctH = 0;

        ThreadPoolUtil.execute(() -> {
            activity.saveCoordinateSystem(activity.coordinateSystem);
            // This is reached only if saveCoordinateSystem returns without throwing. It is posted
            // to the UI thread because it shows a toast and may finish the activity.
            activity.runOnUiThread(FourParaApplyCallback.this::onApplySuccess);
        });
    }

    private void onApplySuccess() {
        ToastUtils.showShort(Rstring.apply_success());
        int launchFrom = PointCorrectActivity.getLaunchFrom(activity);
        // Only a getLaunchFrom value of 1 posts the update event and closes with RESULT_OK; any
        // other value leaves the activity open after the toast.
        if (launchFrom == 1) {
            EventBus.getDefault().post(new UpdateCoordinateSystemEvent());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
