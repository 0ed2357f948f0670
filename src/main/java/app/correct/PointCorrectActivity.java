/*
 * Computes coordinate transformation parameters from matching point pairs held in a
 * CoordinateSystem, shows the result with per-pair residuals, and lets the user apply it.
 * Subclasses supply loading and saving of the system, the list adapter, adding a pair and opening
 * configuration. onCreate finds the views and asks loadCoordinateSystem for the system; the first
 * delivery runs bindCoordinateSystem, which fills both spinners from the saved settings and wires
 * the buttons. The calc button picks one of the three static show*Fitting methods by transform
 * spinner position. Each method counts usable pairs, calls CoordinateConverter, builds dialog text
 * and hands the results to an apply callback.
 */
package app.correct;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DefaultMatchingPointAdapter;
import app.adapter.MatchingPointAdapter;
import app.codec2.CoordinateConverter;
import app.geo2.GeoStateException;
import app.geo2.InfiniteLongitudeException;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import text.TextBuilder;
import app.ui.recycler.DividerDecoration;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.model.FourParaResult;
import com.solravo.coordlib.model.HFitParaResult;
import com.solravo.coordlib.model.PlaneTgoParaResult;
import com.solravo.coordlib.model.SevenParaResult;
import com.solravo.sdk.R;
import com.solravo.utils.IOnSingleGetCallback;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;

import device.ui.Rstring;

import geo.Ellipsoid;

import org.polaric.colorful.ColorfulActivity;

/**
 * Subclasses implement the five abstract methods; onCreate and onOptionsItemSelected are final, so
 * the screen's setup order cannot be changed by a subclass.
 */
public abstract class PointCorrectActivity extends ColorfulActivity {


    /**
     * The view fields below are assigned in onCreate right after setContentView and are null
     * before that.
     */
    public Toolbar toolbar;

    /**
     * Position order is fixed in bindCoordinateSystem: transform 0 TGO, 1 four-parameter, 2
     * seven-parameter; fit 0 FIX, 1 PLANE, 2 CURVE, 3 TGO.
     */
    public Spinner transformSpinner;
    public Spinner fitSpinner;

    public RecyclerView recyclerView;

    public Button newPairButton;
    public Button calcButton;
    public View fitMethodLayout;

    /**
     * Replaced with a fresh adapter every time the load callback delivers a coordinate system.
     */
    public MatchingPointAdapter adapter;
    /**
     * Null until the first load callback; the button listeners that read it are only attached by
     * bindCoordinateSystem, which sets it first.
     */
    public CoordinateSystem coordinateSystem;

    public int launchFrom = -1; // "from" extra of the launching intent, -1 when absent

    /**
     * Static accessor for the value bindCoordinateSystem read from the launching intent.
     */
    public static int getLaunchFrom(PointCorrectActivity activity) {
        return activity.launchFrom;
    }

    /**
     * Counts usable pairs, validates the chosen height fitting, computes plane TGO and height-fit
     * parameters over all pairs, then shows a dialog whose apply button passes both results to
     * TgoApplyCallback. Every failed check shows a toast and returns with no dialog.
     */
    public static void showTgoFitting(PointCorrectActivity activity) {
        // A pair counts toward the horizontal total when isUseH is set and toward the vertical
        // total when isUseV is set, so one pair can count toward both.
        int availableHorPairCount = 0, availableVerPairCount = 0;
        for (int i = 0; i < activity.coordinateSystem.getPairs().size(); ++i) {
            if (activity.coordinateSystem.getPairs().get(i).isUseH()) {
                ++availableHorPairCount;
            }
            if (activity.coordinateSystem.getPairs().get(i).isUseV()) {
                ++availableVerPairCount;
            }
        }
        if (availableHorPairCount < 1) { //小于1对坐标不做参数计算
            ToastUtils.showShort(Rstring.tgo_parameters_at_least_need_one_hor_matching_point());
            return;
        }

        // The initial TGO is overwritten by every branch. Minimum vertical pairs: FIX 1, PLANE 3,
        // CURVE 6, TGO 1; for example 4 vertical pairs with position 2 selected toasts and returns
        // before any calculation.
        HFittingEnum hFitting = HFittingEnum.TGO;
        switch (activity.fitSpinner.getSelectedItemPosition()) {
            case 0:
                hFitting = HFittingEnum.FIX;
                if (availableVerPairCount < 1) {
                    ToastUtils.showShort(Rstring.height_fix_fitting_at_least_need_one_vertical_matching_point());
                    return;
                }
                break;
            case 1:
                hFitting = HFittingEnum.PLANE;
                if (availableVerPairCount < 3) {
                    ToastUtils.showShort(Rstring.height_plane_fitting_at_least_need_three_vertical_matching_points());
                    return;
                }
                break;
            case 2:
                hFitting = HFittingEnum.CURVE;
                if (availableVerPairCount < 6) {
                    ToastUtils.showShort(Rstring.height_curve_fitting_at_least_need_six_vertical_matching_points());
                    return;
                }
                break;
            // Covers position 3 and also -1, which a Spinner reports when nothing is selected.
            default:
                hFitting = HFittingEnum.TGO;
                if (availableVerPairCount < 1) {
                    ToastUtils.showShort(Rstring.height_tgo_fitting_at_least_need_one_vertical_matching_point());
                    return;
                }
                break;
        }


        PlaneTgoParaResult planeTgoParaResult;
        HFitParaResult hFitParaResult;
        // Both calculations use the target ellipsoid; only the plane calculation also takes the
        // target projection.
        Ellipsoid ellipsoid = activity.coordinateSystem.getTargetEllipsoid();
        planeTgoParaResult = CoordinateConverter.calcPlaneTgoPara(ellipsoid, activity.coordinateSystem.getTargetProjection(),
                activity.coordinateSystem.getPairs());
        hFitParaResult = CoordinateConverter.calcHFitPara(ellipsoid, hFitting, activity.coordinateSystem.getPairs());

        // A null from either calculation aborts the whole result, so the dialog never shows one
        // half without the other.
        if (planeTgoParaResult == null || hFitParaResult == null) {
            ToastUtils.showShort(Rstring.transform_fail());
            return;
        }

        // Offsets and base point use 6 decimals, rotation is converted from radians to a DMS
        // string, and the scale keeps 18 decimals.
        String tgoStr = activity.getString(Rstring.tgo_parameters()) + "\n" +
                activity.getString(Rstring.tgo_parameters_basex()) + "：" + Util.formatDouble2String(planeTgoParaResult.getBaseX(), 6) + "\n" +
                activity.getString(Rstring.tgo_parameters_basey()) + "：" + Util.formatDouble2String(planeTgoParaResult.getBaseY(), 6) + "\n" +
                activity.getString(Rstring.tgo_parameters_dx()) + "：" + Util.formatDouble2String(planeTgoParaResult.getDx(), 6) + "\n" +
                activity.getString(Rstring.tgo_parameters_dy()) + "：" + Util.formatDouble2String(planeTgoParaResult.getDy(), 6) + "\n" +
                activity.getString(Rstring.tgo_parameters_rotate()) + "：" +
                Util.radianToDmsString(planeTgoParaResult.getRotate(), 6, false) + "\n" +
                activity.getString(Rstring.tgo_parameters_k()) + "：" +
                Util.formatDouble2String(planeTgoParaResult.getScale(), 18);


        // The layout depends on the type the result reports: TGO gives origins, slopes and a
        // constant with fixed labels, every other type gives coefficients A0 to A5 plus the base
        // north and east.
        String heightStr = activity.getString(Rstring.elevation_fitting()) + "\n";
        if (hFitParaResult.gethFitType() == HFittingEnum.TGO) {
            heightStr += "北原点:" + Util.formatDouble2String(hFitParaResult.gethFitNorthOrigin(), 4) + "\n" +
                    "东原点:" + Util.formatDouble2String(hFitParaResult.gethFitEastOrigin(), 4) + "\n" +
                    "北斜坡(ppm):" + Util.formatDouble2String(hFitParaResult.gethFitNorthSlope(), 10) + "\n" +
                    "东斜坡(ppm):" + Util.formatDouble2String(hFitParaResult.gethFitEastSlope(), 10) + "\n" +
                    "高差常量:" + Util.formatDouble2String(hFitParaResult.gethFitHdConstant(), 4) + "\n";
        } else {
            heightStr += "A0:" + Util.formatDouble2String(hFitParaResult.gethFitA0(), 6) + "\n" +
                    "A1:" + Util.formatDouble2String(hFitParaResult.gethFitA1(), 10) + "\n" +
                    "A2:" + Util.formatDouble2String(hFitParaResult.gethFitA2(), 10) + "\n" +
                    "A3:" + Util.formatDouble2String(hFitParaResult.gethFitA3(), 15) + "\n" +
                    "A4:" + Util.formatDouble2String(hFitParaResult.gethFitA4(), 15) + "\n" +
                    "A5:" + Util.formatDouble2String(hFitParaResult.gethFitA5(), 15) + "\n" +
                    activity.getString(Rstring.elevation_fitting_base_n()) + ":" + Util.formatDouble2String(hFitParaResult.gethFitN(), 6) + "\n" +
                    activity.getString(Rstring.elevation_fitting_base_e()) + ":" + Util.formatDouble2String(hFitParaResult.gethFitE(), 6);
        }


        // The residual section lists only pairs that have at least one non-null residual entry; a
        // pair with both entries null gets no heading.
        StringBuilder builder = new StringBuilder(activity.getString(Rstring.residual())
                + "(" + activity.getString(Rstring.unit()) + ":m):\n");
        for (int i = 0; i < activity.coordinateSystem.getPairs().size(); ++i) {
            // Both residual lists are read by pair index, so entry i belongs to the i-th pair of
            // the coordinate system.
            if (planeTgoParaResult.getRmsList().get(i) != null || hFitParaResult.getRmsList().get(i) != null) {
                builder
                        .append(activity.getString(Rstring.zh_di()))
                        .append(i + 1)
                        .append(activity.getString(Rstring.row_point()))
                        .append("：\n");

                // The horizontal residual is the X of the plane result's entry. Its absolute value
                // above 0.05 m adds the overrun note, so -0.07 is flagged while exactly 0.05 is
                // not.
                if (planeTgoParaResult.getRmsList().get(i) != null) {
                    builder
                            .append(activity.getString(Rstring.transverse_residual()))
                            .append("=")
                            .append(Util.formatDouble2String(planeTgoParaResult.getRmsList().get(i).getX()))
                            .append(Math.abs(planeTgoParaResult.getRmsList().get(i).getX()) > 0.05
                                    ? TextBuilder.newBuilder("(").append(activity.getString(Rstring.residual_overrun())).append(")\n").toString() : "\n");
                }
                // The vertical residual is the X of the height-fit entry, checked against the same
                // 0.05 m limit.
                if (hFitParaResult.getRmsList().get(i) != null) {
                    builder
                            .append(activity.getString(Rstring.vertical_residual()))
                            .append("=")
                            .append(Util.formatDouble2String(hFitParaResult.getRmsList().get(i).getX()))
                            .append(Math.abs(hFitParaResult.getRmsList().get(i).getX()) > 0.05
                                    ? TextBuilder.newBuilder("(").append(activity.getString(Rstring.residual_overrun())).append(")\n").toString() : "\n");
                }
            }
        }

        // hFitting is reassigned in the switch, so an effectively final copy is passed to the
        // apply callback.
        HFittingEnum finalHFitting = hFitting;
        // With exactly two pairs a note advising more pairs is appended. The apply button receives
        // the chosen fitting and both results; close adds no action of its own.
        new MaterialDialog.Builder(activity)
                .title(Rstring.tgo_parameters_elevation_fitting_result())
                .content(tgoStr + "\n" + heightStr + "\n"
                        + builder + "\n"
                        + (activity.coordinateSystem.getPairs().size() == 2 ? activity.getString(Rstring.point_pair_number_is_better_more_than_two()) : ""))
                .positiveText(Rstring.global_apply())
                .onPositive(new TgoApplyCallback(activity, finalHFitting, planeTgoParaResult, hFitParaResult))
                .negativeText(Rstring.close())
                .show();
    }

    /**
     * Same flow as showTgoFitting, but with four-parameter plane results, which carry no base X/Y.
     * GeoStateException is declared and is caught by the calc button listener.
     */
    public static void showFourParaFitting(PointCorrectActivity activity) throws GeoStateException {
        int availableHorPairCount = 0, availableVerPairCount = 0;
        for (int i = 0; i < activity.coordinateSystem.getPairs().size(); ++i) {
            if (activity.coordinateSystem.getPairs().get(i).isUseH()) {
                ++availableHorPairCount;
            }
            if (activity.coordinateSystem.getPairs().get(i).isUseV()) {
                ++availableVerPairCount;
            }
        }
        if (availableHorPairCount < 1) { //小于1对坐标不做参数计算
            ToastUtils.showShort(Rstring.four_parameters_at_least_need_one_matching_point());
            return;
        }

        // Same position-to-fitting mapping and vertical-pair minimums as in showTgoFitting.
        HFittingEnum hFitting = HFittingEnum.TGO;
        switch (activity.fitSpinner.getSelectedItemPosition()) {
            case 0:
                hFitting = HFittingEnum.FIX;
                if (availableVerPairCount < 1) {
                    ToastUtils.showShort(Rstring.height_fix_fitting_at_least_need_one_vertical_matching_point());
                    return;
                }
                break;
            case 1:
                hFitting = HFittingEnum.PLANE;
                if (availableVerPairCount < 3) {
                    ToastUtils.showShort(Rstring.height_plane_fitting_at_least_need_three_vertical_matching_points());
                    return;
                }
                break;
            case 2:
                hFitting = HFittingEnum.CURVE;
                if (availableVerPairCount < 6) {
                    ToastUtils.showShort(Rstring.height_curve_fitting_at_least_need_six_vertical_matching_points());
                    return;
                }
                break;
            default:
                hFitting = HFittingEnum.TGO;
                if (availableVerPairCount < 1) {
                    ToastUtils.showShort(Rstring.height_tgo_fitting_at_least_need_one_vertical_matching_point());
                    return;
                }
                break;
        }

        FourParaResult fourParaResult;
        HFitParaResult hFitParaResult;
        Ellipsoid ellipsoid = activity.coordinateSystem.getTargetEllipsoid();
        fourParaResult = CoordinateConverter.calcFourPara(ellipsoid, activity.coordinateSystem.getTargetProjection(),
                activity.coordinateSystem.getPairs());
        // The height fit is computed independently of the four-parameter result, using the same
        // ellipsoid and pairs.
        hFitParaResult = CoordinateConverter.calcHFitPara(ellipsoid, hFitting, activity.coordinateSystem.getPairs());

        // Either result missing means no dialog, only the failure toast.
        if (fourParaResult == null || hFitParaResult == null) {
            ToastUtils.showShort(Rstring.transform_fail());
            return;
        }

        // Offsets use 6 decimals, rotation goes from radians to DMS, scale keeps 18 decimals.
        String fourParaStr = activity.getString(Rstring.four_parameters()) + "\n" +
                activity.getString(Rstring.four_parameters_dx()) + "：" + Util.formatDouble2String(fourParaResult.getDx(), 6) + "\n" +
                activity.getString(Rstring.four_parameters_dy()) + "：" + Util.formatDouble2String(fourParaResult.getDy(), 6) + "\n" +
                activity.getString(Rstring.four_parameters_rotate()) + "：" +
                Util.radianToDmsString(fourParaResult.getRotate(), 6, false) + "\n" +
                activity.getString(Rstring.four_parameters_k()) + "：" + Util.formatDouble2String(fourParaResult.getScale(), 18);


        // Text is built the same way as in showTgoFitting, chosen by the fitting type the result
        // reports.
        String heightStr = activity.getString(Rstring.elevation_fitting()) + "\n";
        if (hFitParaResult.gethFitType() == HFittingEnum.TGO) {
            heightStr += "北原点:" + Util.formatDouble2String(hFitParaResult.gethFitNorthOrigin(), 4) + "\n" +
                    "东原点:" + Util.formatDouble2String(hFitParaResult.gethFitEastOrigin(), 4) + "\n" +
                    "北斜坡(ppm):" + Util.formatDouble2String(hFitParaResult.gethFitNorthSlope(), 10) + "\n" +
                    "东斜坡(ppm):" + Util.formatDouble2String(hFitParaResult.gethFitEastSlope(), 10) + "\n" +
                    "高差常量:" + Util.formatDouble2String(hFitParaResult.gethFitHdConstant(), 4) + "\n";
        } else {
            heightStr += "A0:" + Util.formatDouble2String(hFitParaResult.gethFitA0(), 6) + "\n" +
                    "A1:" + Util.formatDouble2String(hFitParaResult.gethFitA1(), 10) + "\n" +
                    "A2:" + Util.formatDouble2String(hFitParaResult.gethFitA2(), 10) + "\n" +
                    "A3:" + Util.formatDouble2String(hFitParaResult.gethFitA3(), 15) + "\n" +
                    "A4:" + Util.formatDouble2String(hFitParaResult.gethFitA4(), 15) + "\n" +
                    "A5:" + Util.formatDouble2String(hFitParaResult.gethFitA5(), 15) + "\n" +
                    activity.getString(Rstring.elevation_fitting_base_n()) + ":" + Util.formatDouble2String(hFitParaResult.gethFitN(), 6) + "\n" +
                    activity.getString(Rstring.elevation_fitting_base_e()) + ":" + Util.formatDouble2String(hFitParaResult.gethFitE(), 6);
        }

        StringBuilder builder = new StringBuilder(activity.getString(Rstring.residual())
                + "(" + activity.getString(Rstring.unit()) + ":m):\n");
        // Residual entries are matched to pairs by index; the 0.05 m overrun limit applies to each
        // component.
        for (int i = 0; i < activity.coordinateSystem.getPairs().size(); ++i) {
            if (fourParaResult.getRmsList().get(i) != null || hFitParaResult.getRmsList().get(i) != null) {
                builder
                        .append(activity.getString(Rstring.zh_di()))
                        .append(i + 1)
                        .append(activity.getString(Rstring.row_point()))
                        .append("：\n");

                if (fourParaResult.getRmsList().get(i) != null) {
                    builder
                            .append(activity.getString(Rstring.transverse_residual()))
                            .append("=")
                            .append(Util.formatDouble2String(fourParaResult.getRmsList().get(i).getX()))
                            .append(Math.abs(fourParaResult.getRmsList().get(i).getX()) > 0.05
                                    ? TextBuilder.newBuilder("(").append(activity.getString(Rstring.residual_overrun())).append(")\n").toString() : "\n");
                }
                if (hFitParaResult.getRmsList().get(i) != null) {
                    builder
                            .append(activity.getString(Rstring.vertical_residual()))
                            .append("=")
                            .append(Util.formatDouble2String(hFitParaResult.getRmsList().get(i).getX()))
                            .append(Math.abs(hFitParaResult.getRmsList().get(i).getX()) > 0.05
                                    ? TextBuilder.newBuilder("(").append(activity.getString(Rstring.residual_overrun())).append(")\n").toString() : "\n");
                }
            }
        }

        // Effectively final copy of hFitting for the apply callback.
        HFittingEnum finalHFitting = hFitting;
        // The apply button passes the fitting and both results to FourParaApplyCallback.
        new MaterialDialog.Builder(activity)
                .title(Rstring.four_parameters_elevation_fitting_result())
                .content(fourParaStr + "\n" + heightStr + "\n"
                        + builder + "\n"
                        + (activity.coordinateSystem.getPairs().size() == 2 ? activity.getString(Rstring.point_pair_number_is_better_more_than_two()) : ""))
                .positiveText(Rstring.global_apply())
                .onPositive(new FourParaApplyCallback(activity, finalHFitting, fourParaResult, hFitParaResult))
                .negativeText(Rstring.close())
                .show();
    }

    /**
     * Needs at least three pairs flagged for both horizontal and vertical use; the fit spinner is
     * not read here and no separate height fit is computed. InfiniteLongitudeException is declared
     * and caught by the calc button listener.
     */
    public static void showSevenParaFitting(PointCorrectActivity activity) throws InfiniteLongitudeException {
        //小于3对坐标不做参数计算
        int countAvailHorizontalVerticalPairs = 0;
        // Only pairs with both flags count: flags (H,V) of (yes,yes), (yes,no), (yes,yes) give 2
        // and the method stops with a toast.
        for (int i = 0; i < activity.coordinateSystem.getPairs().size(); ++i) {
            if (activity.coordinateSystem.getPairs().get(i).isUseH() &&
                    activity.coordinateSystem.getPairs().get(i).isUseV()) {
                ++countAvailHorizontalVerticalPairs;
            }
        }

        if (countAvailHorizontalVerticalPairs < 3) {
            ToastUtils.showShort(Rstring.seven_parameters_at_least_need_three_horizontal_vertical_matching_points());
            return;
        }
        // Unlike the other two methods, a single result carries both the parameters and the
        // residuals.
        SevenParaResult sevenParaResult = CoordinateConverter.calcSevenPara(activity.coordinateSystem.getTargetEllipsoid(),
                activity.coordinateSystem.getTargetProjection(), activity.coordinateSystem.getPairs());
        if (sevenParaResult == null) {
            ToastUtils.showShort(Rstring.transform_fail());
            return;
        }

        StringBuilder builder = new StringBuilder(activity.getString(Rstring.residual())
                + "(" + activity.getString(Rstring.unit()) + ":m):\n");
        // Walks the result's own residual list rather than the pair list; each non-null entry
        // gives a transverse residual from X and a vertical one from Y, each flagged above 0.05 m.
        for (int i = 0; i < sevenParaResult.getRmsList().size(); ++i) {
            if (sevenParaResult.getRmsList().get(i) != null) {
                builder
                        .append(activity.getString(Rstring.zh_di()))
                        .append(i + 1)
                        .append(activity.getString(Rstring.row_point()))
                        .append("：\n");
                builder
                        .append(activity.getString(Rstring.transverse_residual()))
                        .append("=")
                        .append(Util.formatDouble2String(sevenParaResult.getRmsList().get(i).getX()))
                        .append(Math.abs(sevenParaResult.getRmsList().get(i).getX()) > 0.05
                                ? TextBuilder.newBuilder("(").append(activity.getString(Rstring.residual_overrun())).append(")\n").toString() : "\n");

                builder
                        .append(activity.getString(Rstring.vertical_residual()))
                        .append("=")
                        .append(Util.formatDouble2String(sevenParaResult.getRmsList().get(i).getY()))
                        .append(Math.abs(sevenParaResult.getRmsList().get(i).getY()) > 0.05
                                ? TextBuilder.newBuilder("(").append(activity.getString(Rstring.residual_overrun())).append(")\n").toString() : "\n");
            }
        }

        // Translations use 6 decimals; rotations and scale (ppm) use 8 and are shown as given,
        // without DMS conversion.
        String para = activity.getString(Rstring.seven_parameters_dx()) + "：" + Util.formatDouble2String(sevenParaResult.getDx(), 6) + "\n" +
                activity.getString(Rstring.seven_parameters_dy()) + "：" + Util.formatDouble2String(sevenParaResult.getDy(), 6) + "\n" +
                activity.getString(Rstring.seven_parameters_dz()) + "：" + Util.formatDouble2String(sevenParaResult.getDz(), 6) + "\n" +
                activity.getString(Rstring.seven_parameters_rx()) + "：" + Util.formatDouble2String(sevenParaResult.getRx(), 8) + "\n" +
                activity.getString(Rstring.seven_parameters_ry()) + "：" + Util.formatDouble2String(sevenParaResult.getRy(), 8) + "\n" +
                activity.getString(Rstring.seven_parameters_rz()) + "：" + Util.formatDouble2String(sevenParaResult.getRz(), 8) + "\n" +
                activity.getString(Rstring.seven_parameters_ppm()) + "：" + Util.formatDouble2String(sevenParaResult.getPpm(), 8);

        // No two-pair note here because this path requires at least three pairs.
        new MaterialDialog.Builder(activity)
                .title(Rstring.seven_parameters_result())
                .content(para + "\n" + builder)
                .positiveText(Rstring.global_apply())
                .onPositive(new SevenParaApplyCallback(activity, sevenParaResult))
                .negativeText(Rstring.close())
                .show();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, which otherwise return
        // null.
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutPointCorrect());
        toolbar = findViewById(R.id.toolbar);
        transformSpinner = findViewById(R.id.activity_point_correct_spinner_transform_method);
        fitSpinner = findViewById(R.id.activity_point_correct_spinner_fit_method);
        recyclerView = findViewById(R.id.recycler_view_point_correct);
        newPairButton = findViewById(R.id.activity_point_correct_btn_new_point_pair);
        calcButton = findViewById(R.id.activity_point_correct_btn_calc);
        fitMethodLayout = findViewById(R.id.activity_point_correct_layout_fit_method);

        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected by finishing the activity.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is separated by the divider drawable supplied through DrawableIds.
        recyclerView.addItemDecoration(new DividerDecoration(
                getResources().getDrawable(DrawableIds.listDividerDrawable())
        ));

        // Binding happens only on the first delivery, while the field is still null; later
        // deliveries just swap the system and rebuild the adapter. Listeners read the field at
        // click time, so they see the latest system.
        loadCoordinateSystem((cs) -> {
            if (coordinateSystem == null) {
                bindCoordinateSystem(cs);
            }
            this.coordinateSystem = cs;
            adapter = createAdapter(this, cs);
            recyclerView.setAdapter(adapter);
        });
    }

    /**
     * The returned adapter is stored and attached to the list on every load callback.
     */
    public abstract DefaultMatchingPointAdapter createAdapter(Context context, CoordinateSystem coordinateSystem);

    /**
     * Called when the user confirms the configuration hint dialog.
     */
    public abstract void goToConfig();

    /**
     * Sets the field, fills both spinners, selects entries from the saved fitting, grid and datum,
     * wires the buttons and applies the launch mode from the intent. Runs once per activity
     * instance from the first load callback.
     */
    public final void bindCoordinateSystem(CoordinateSystem coordinateSystem) {
        this.coordinateSystem = coordinateSystem;

        //公式选择
        transformSpinner.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                new String[]{
                        getString(Rstring.tgo_method()),
                        getString(Rstring.four_parameters()),
                        getString(Rstring.seven_parameters())}));
        //高程拟合选择
        fitSpinner.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                new String[]{
                        getString(Rstring.fixed_correction()),
                        getString(Rstring.plane_fitting()),
                        getString(Rstring.surface_fitting()),
                        getString(Rstring.tgo_fitting())
                }
        ));
        // Any hFitting other than FIX, PLANE or CURVE, including TGO, selects position 3.
        switch (coordinateSystem.hFitting) {
            case FIX:
                fitSpinner.setSelection(0);
                break;
            case PLANE:
                fitSpinner.setSelection(1);
                break;
            case CURVE:
                fitSpinner.setSelection(2);
                break;
            default:
                fitSpinner.setSelection(3);
                break;
        }
        // Seven-parameter calculation has no height fitting step, so the fit selector is hidden
        // for position 2 and shown for 0 and 1. The listener is attached before the selection
        // below so that selection also sets the visibility.
        transformSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        fitMethodLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        fitMethodLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        fitMethodLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //公式选择数据绑定
        if (coordinateSystem.grid != GridEnum.NULL) {
            switch (coordinateSystem.grid) {
                case FOUR_PARA:
                    transformSpinner.setSelection(1);
                    break;
                default:
                    transformSpinner.setSelection(0);
                    break;
            }
        } else if (coordinateSystem.datum != DatumEnum.NULL) {
            transformSpinner.setSelection(2);
        } else {
            transformSpinner.setSelection(0);
        }

        newPairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding pairs is left to the subclass.
                addPointPair();
            }
        });
        //完成转换
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch follows the transform spinner order. Checked exceptions from the four-
                // and seven-parameter paths become a toast with the illegal-value text instead of
                // reaching the click handler.
                if (transformSpinner.getSelectedItemPosition() == 0) {
                    showTgoFitting(PointCorrectActivity.this);
                } else if (transformSpinner.getSelectedItemPosition() == 1) {
                    try {
                        showFourParaFitting(PointCorrectActivity.this);
                    } catch (GeoStateException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(getString(Rstring.illegal_value()) + ": Obl 1");
                    }
                } else {
                    try {
                        showSevenParaFitting(PointCorrectActivity.this);
                    } catch (InfiniteLongitudeException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(getString(Rstring.illegal_value()) + ":" + e.getMessage());
                    }
                }
            }
        });

        // debug builds: a long click fills in three sample point pairs
        newPairButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only in a debuggable app build: replaces all pairs with three fixed sample
                // pairs. Latitude and longitude pass through Util.dmsDoubleToRadian then
                // Math.toDegrees before going into Blh.
                if (AppUtils.isAppDebug()) {
                    PointCorrectActivity.this.coordinateSystem.getPairs().clear();
                    PointCorrectActivity.this.coordinateSystem.getPairs().add(new BlhCoordinatePair("",
                            new Blh(Math.toDegrees(Util.dmsDoubleToRadian(29.2222341657)),
                                    Math.toDegrees(Util.dmsDoubleToRadian(116.0450543619)),
                                    -65.3234),
                            new Coordinate(3250655.977, 507769.985, 49.082)));
                    PointCorrectActivity.this.coordinateSystem.getPairs().add(new BlhCoordinatePair("",
                            new Blh(Math.toDegrees(Util.dmsDoubleToRadian(29.2208211327)),
                                    Math.toDegrees(Util.dmsDoubleToRadian(116.0452386143)),
                                    -74.3303),
                            new Coordinate(3250220.9412, 507819.9756, 40.086)));
                    PointCorrectActivity.this.coordinateSystem.getPairs().add(new BlhCoordinatePair("",
                            new Blh(Math.toDegrees(Util.dmsDoubleToRadian(29.2100500849)),
                                    Math.toDegrees(Util.dmsDoubleToRadian(116.0127564674)),
                                    -80.0736),
                            new Coordinate(3248133.6936, 502296.3579, 34.57)));
                    // The list is refreshed on the calling thread, while the save runs on the
                    // thread pool, so saveCoordinateSystem may be invoked off the main thread.
                    adapter.notifyDataSetChanged();
                    ThreadPoolUtil.execute(() -> saveCoordinateSystem(PointCorrectActivity.this.coordinateSystem));
                }
                // Returning true consumes the long click, also in release builds where nothing
                // else happens, so no normal click follows it.
                return true;
            }
        });

        // adjust the screen to the caller given in the "from" extra
        launchFrom = getIntent().getIntExtra("from", -1);
        // Runs after the grid/datum selection, so launch values 4 and 7 override it and lock the
        // transform spinner on four- or seven-parameter; value 1 only changes the title; any other
        // value leaves the screen as bound.
        switch (launchFrom) {
            case 4:
                transformSpinner.setSelection(1);
                transformSpinner.setEnabled(false);
                getSupportActionBar().setTitle(Rstring.parameter_calc());
                break;
            case 7:
                transformSpinner.setSelection(2);
                transformSpinner.setEnabled(false);
                getSupportActionBar().setTitle(Rstring.parameter_calc());
                break;
            case 1:
                getSupportActionBar().setTitle(Rstring.parameter_calc());
                break;
        }

        // Every launch except value 1, including the absent value -1, shows the hint offering to
        // open configuration first; the negative button only dismisses it.
        if (launchFrom != 1) {
            new MaterialDialog.Builder(this)
                    .title(Rstring.hint())
                    .content(Rstring.seven_or_four_para_hint())
                    .positiveText(Rstring.go_to_config())
                    .onPositive(this::onConfigHintConfirmed)
                    .negativeText(Rstring.configured())
                    .show();
        }
    }

    /**
     * Matches the dialog callback signature so it can be passed as a method reference; dialog and
     * button are ignored.
     */
    private void onConfigHintConfirmed(MaterialDialog dialog, DialogAction which) {
        goToConfig();
    }

    /**
     * Implementations deliver the coordinate system through the callback; onCreate's handling
     * allows more than one delivery.
     */
    public abstract void loadCoordinateSystem(IOnSingleGetCallback<CoordinateSystem> callback);

    public abstract void addPointPair();

    /**
     * Also called from the thread pool by the debug long-click path.
     */
    public abstract void saveCoordinateSystem(CoordinateSystem coordinateSystem);

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the screen; the item is still passed to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
