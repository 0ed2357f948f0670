/*
 * Derives the position and attitude of a tunnel boring machine from its front and rear reference
 * points. cal7Parameter wraps the work in enterLogic/quitLogic. actualCal7Parameter transforms
 * both reference points with the parameter array and projects each onto the alignment to get K and
 * D. It compares them with the design offset and elevation to produce transverse and vertical
 * differences, builds two charts of these along K and, when the parameter array is present,
 * computes rotation, yaw and pitch angles. Front results are written before rear ones, so a rear
 * failure still returns the front texts.
 */
package com.solravo.logic;

import android.content.Context;
import android.graphics.DashPathEffect;

import com.blankj.utilcode.util.ToastUtils;

import chart.ChartData;
import chart.LineSeries;
import chart.PointValue;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import app.codec2.CoordinateConverter;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;
import com.solravo.utils.PointUtils;
import com.solravo.utils.Util;
import com.solravo.utils.ValidateUtil;

import java.util.ArrayList;

public final class SubwayTbmPoseLogic extends BaseLogic {

  public SubwayTbmPoseLogic(IProvider<Context> context) {
    super(context);
  }

  /**
   * A missing reference point is replaced by the origin (0, 0, 0) before transformation, and the
   * calculation continues with that coordinate.
   */
  private Result actualCal7Parameter(IRoadEditor roadEditor, Configs configs, Parameter parameter) {
    Result result = new Result();

    IRoad road = roadEditor.getRoad();
    BasePoint frontPoint = road.getTbmFrontReferencePoint();
    BasePoint front = frontPoint;
    Coordinate frontReference = new Coordinate(front == null ? 0.0 : front.getX(), front == null ? 0.0 : front.getY(), front == null ? 0.0 : front.getZ());
    Coordinate transformFront =
        CoordinateConverter.transform(frontReference, parameter.mSevenParas);
    BasePoint backPoint = road.getTbmRearReferencePoint();
    BasePoint back = backPoint;
    Coordinate backReference = new Coordinate(back == null ? 0.0 : back.getX(), back == null ? 0.0 : back.getY(), back == null ? 0.0 : back.getZ());
    Coordinate transformBack = CoordinateConverter.transform(backReference, parameter.mSevenParas);


    // Both points are projected before either is checked. The front result gates everything; the
    // rear is checked only after the front texts are filled.
    KDPointResult frontKD = roadEditor.XY2K(transformFront.getX(), transformFront.getY(), "90");
    KDPointResult backKD = roadEditor.XY2K(transformBack.getX(), transformBack.getY(), "90");

    // If the front projection fails, reset is set and no output texts are filled.
    if (!frontKD.validate()) {
      result.reset = true;
      ToastUtils.showShort(R.string.xy2k_fail);
      return result;
    }
    KDPoint kdPoint = frontKD.kdPoint();

    result.met_front_calculation_k = TextFactory.continueK2KString(kdPoint.getK(), true, roadEditor);
    result.met_front_calculation_d = TextFactory.formatDouble2String(kdPoint.getD(),
        configs.notNumber);

    KDPoint frontK = frontKD.kdPoint();
    // backK is read here already because the sign of the front transverse difference depends on
    // which end lies at the larger K. For example, front K 1200, rear K 1190, front D 0.30 and
    // offset 0.10 give +0.20. With the front at the smaller K, the same numbers give -0.20.
    KDPoint backK = backKD.kdPoint();
    //计算竖曲线上k点设计高程
    double frontDesignH = roadEditor.calVerDesignH(frontK.getK()); // 设计高程

    //中线偏距
    double frontMiddleOffset = roadEditor.calMiddleLineOffset(frontK.getK());

    //设计管片中心高程差
    double frontDesignHd = roadEditor.getTcsCenterDesignHd(frontK.getK());

    //横向设计偏差
    result.met_front_transverse_diff =
       TextFactory.formatDouble2String(((frontK.getK() > backK.getK()) ? (frontK.getD() - frontMiddleOffset) : (frontMiddleOffset-frontK
            .getD())),
          configs.notNumber);
    //竖向设计偏差=实测高程-设计高程-设计管片中心高程差
    result.met_front_vertical_diff =
        TextFactory.formatDouble2String(transformFront.getZ() - frontDesignH - frontDesignHd,
          configs.notNumber);

    //中线偏距
    result.met_front_subway_middle_offset = TextFactory.formatDouble2String(frontMiddleOffset,
        configs.notNumber);
    //设计管片中心高程差
    result.met_front_subway_center_design_hd =
        TextFactory.formatDouble2String(frontDesignHd, configs.notNumber);

    //计算坐标X
    result.met_front_calculation_x =
        TextFactory.formatDouble2String(transformFront.getX(),  configs.notNumber);
    //计算坐标Y
    result.met_front_calculation_y =
        TextFactory.formatDouble2String(transformFront.getY(),  configs.notNumber);

    //计算坐标Z
    result.met_front_calculation_z =
        TextFactory.formatDouble2String(transformFront.getZ() , configs.notNumber);



    // Reached after all front texts are set. On a rear failure the returned Result carries reset
    // together with the front values, but no charts or angles.
    if (ValidateUtil.inValidate(backK)) {
      result.reset = true;
      ToastUtils.showShort(R.string.xy2k_fail);
      return result;
    }
    // The rear values mirror the front ones, using the same K-order sign rule for the transverse
    // difference.
    result.met_rear_calculation_k = TextFactory.continueK2KString(backK.getK(), true, roadEditor);
    result.met_rear_calculation_d = TextFactory.formatDouble2String(backK.getD(), configs.notNumber);

    //计算竖曲线上k点设计高程
    double rearDesignH = roadEditor.calVerDesignH(backK.getK()); // 设计高程

    //中线偏距
    double rearMiddleOffset = roadEditor.calMiddleLineOffset(backK.getK());

    //设计管片中心高程差
    double rearDesignHd = roadEditor.getTcsCenterDesignHd(backK.getK());

    //横向设计偏差
    result.met_rear_transverse_diff = TextFactory.formatDouble2String(((frontK.getK() > backK.getK()) ? (backK
        .getD() - rearMiddleOffset) : (rearMiddleOffset - backK
        .getD())), configs.notNumber);
    //竖向设计偏差=实测高程-设计高程-设计管片中心高程差
    result.met_rear_vertical_diff = TextFactory.formatDouble2String(transformBack.getZ() - rearDesignH - rearDesignHd,
        configs.notNumber);

    //中线偏距
    result.met_rear_subway_middle_offset = TextFactory.formatDouble2String(rearMiddleOffset, configs.notNumber);
    //设计管片中心高程差
    result.met_rear_subway_center_design_hd = TextFactory.formatDouble2String(rearDesignHd, configs.notNumber);

    //计算坐标X
    result.met_rear_calculation_x = TextFactory.formatDouble2String(transformBack.getX(), configs.notNumber);
    //计算坐标Y
    result.met_rear_calculation_y = TextFactory.formatDouble2String(transformBack.getY(), configs.notNumber);

    //计算坐标Z
    result.met_rear_calculation_z = TextFactory.formatDouble2String(transformBack.getZ(), configs.notNumber);

    //Chart
    ArrayList<ChartData> transverseDatas = new ArrayList<>();
    // Each chart holds a zero baseline from front K to rear K and a two-point line of the
    // differences at the same K positions.
    ChartData transverseData = new ChartData();

    ArrayList<PointValue> transverseVirtualLineDatas = new ArrayList<>();
    // Chainages are cast to float for the chart points, so large K values lose precision here.
    transverseVirtualLineDatas.add(new PointValue((float) frontK.getK(), 0.0));
    transverseVirtualLineDatas.add(new PointValue((float) backK.getK() , 0.0));
    LineSeries transverseVirtualLineSeries = new LineSeries(transverseVirtualLineDatas);
    new DashPathEffect(new float[]{1, 2, 4, 8}, 1);
    transverseVirtualLineSeries.setLineWidth(0xff888888);
    transverseData.series.add(transverseVirtualLineSeries);

    ArrayList<PointValue> transverseDatasSeries = new ArrayList<>();
    // The plotted transverse value is (D minus middle offset), scaled by 10 and negated,
    // regardless of K order. For front K 1200 with D 0.30 and offset 0.10, the point sits at -2.0
    // while the text shows +0.20.
    PointValue transverseFrontPositionPointSeries = new PointValue((float)frontK.getK(),
        (float) (frontK.getD() - frontMiddleOffset) * 10 * -1);
    // The front or rear label is attached to each point as a char array tag.
    transverseFrontPositionPointSeries.tag = getString(R.string.tbm_reference_front).toCharArray();
    transverseDatasSeries.add(transverseFrontPositionPointSeries);
    PointValue transverseBackPositionPointSeries = new PointValue((float)backK.getK(),
        (float) (backK.getD()-rearMiddleOffset) * 10 * -1);
    transverseBackPositionPointSeries.tag = getString(R.string.tbm_reference_rear).toCharArray();
    transverseDatasSeries.add(transverseBackPositionPointSeries);
    LineSeries transverseSeries = new LineSeries(transverseDatasSeries);
    transverseSeries.setLineWidth(0xff000000);

    transverseData.series.add(transverseSeries);
    transverseDatas.add(transverseData);

    ArrayList<ChartData> verticalDatas = new ArrayList<>();
    ChartData verticalData = new ChartData();

    ArrayList<PointValue> verticalVirtualLineDatas = new ArrayList<>();
    verticalVirtualLineDatas.add(new PointValue((float) frontK.getK(), 0.0));
    verticalVirtualLineDatas.add(new PointValue((float) backK.getK() , 0.0));
    LineSeries verticalVirtualLineSeries = new LineSeries(verticalVirtualLineDatas);
    new DashPathEffect(new float[]{1, 2, 4, 8}, 1);
    verticalVirtualLineSeries.setLineWidth(0xff888888);
    verticalData.series.add(verticalVirtualLineSeries);

    ArrayList<PointValue> verticalDatasSeries = new ArrayList<>();
    // The plotted vertical value is the vertical difference scaled by 10 without negation, so 0.05
    // plots at 0.5.
    PointValue verticalFrontPositionPointSeries = new PointValue((float)frontK.getK(),
        (float) (transformFront.getZ()-frontDesignH-frontDesignHd) * 10);
    verticalFrontPositionPointSeries.tag = getString(R.string.tbm_reference_front).toCharArray();
    verticalDatasSeries.add(verticalFrontPositionPointSeries);
    PointValue verticalBackPositionPointSeries = new PointValue((float)backK.getK(),
        (float) (transformBack.getZ()-rearDesignH-rearDesignHd) * 10);
    verticalBackPositionPointSeries.tag = getString(R.string.tbm_reference_rear).toCharArray();
    verticalDatasSeries.add(verticalBackPositionPointSeries);
    LineSeries verticalSeries = new LineSeries(verticalDatasSeries);
    verticalSeries.setLineWidth(0xff000000);

    verticalData.series.add(verticalSeries);
    verticalDatas.add(verticalData);

    // Charts and angles are attached only when the parameter array exists. Otherwise
    // met_rotate_angle holds the failure text and the chart lists stay null.
    double[] scl = parameter.mSevenParas;

    if (scl != null) {
      result.transverseDatas = transverseDatas;
      result.verticalDatas = verticalDatas;

      // Element 3 of the array is read as arc-seconds and turned into radians. For example, 36
      // arc-seconds is 0.01°, about 0.000175 rad.
      double ε = Math.toRadians(scl[3] / 3600.0);

      // Rotation is the road's initial machine rotation, converted from its DMS number to radians,
      // plus that correction.
      double β = Util.dmsDoubleToRadian(road.getTbmInitRotate(), false) + ε;
      // Yaw divides the difference between the front and rear transverse deviations by the plan
      // distance between the untransformed reference points. For example, 0.02 over 4.0 gives
      // asin(0.005) ≈ 0.005 rad ≈ 0.29°. Math.asin returns NaN when the ratio leaves [-1, 1].
      double γ = Math.asin(
          (frontK.getD() - frontMiddleOffset - backK.getD() + rearMiddleOffset) / PointUtils
              .getDistance2D(road.getTbmFrontReferencePoint(), road.getTbmRearReferencePoint()));
      // Pitch divides the transformed height difference (front minus rear) by the same plan
      // distance. A front 0.04 higher over 4.0 gives about 0.57°.
      double α = Math.asin((transformFront.getZ() - transformBack.getZ()) / PointUtils
          .getDistance2D(road.getTbmFrontReferencePoint(), road.getTbmRearReferencePoint()));
      // Each angle is shown in degrees with two decimals, with an explicit minus for values not
      // above zero. Its sine times 1000, with one decimal, follows in brackets, so the yaw above
      // reads 0.29°(5.0).
      result.met_rotate_angle = (β > 0 ? Util.formatDouble2String(Math.toDegrees(β), 2) : ("-" + Util.formatDouble2String(Math.toDegrees(β * -1.0), 2)))+"°("+Util.formatDouble2String(Math.sin(β)*1000, 1)+")";
      result.met_yaw_angle = (γ > 0 ? Util.formatDouble2String(Math.toDegrees(γ), 2) : ("-" + Util.formatDouble2String(Math.toDegrees(γ * -1.0), 2)))+"°("+Util.formatDouble2String(Math.sin(γ)*1000, 1)+")";
      result.met_pitch_angle = (α > 0 ? Util.formatDouble2String(Math.toDegrees(α), 2) : ("-" + Util
          .formatDouble2String(Math.toDegrees(α * -1.0), 2)))+"°("+Util.formatDouble2String(Math.sin(α)*1000, 1)+")";
    } else {
      result.met_rotate_angle = getString(R.string.calculate_failed);
    }
    return result;
  }

  /**
   * Returns null without computing when enterLogic refuses; otherwise quitLogic follows the
   * calculation.
   */
  public Result cal7Parameter(IRoadEditor roadEditor, Configs configs, Parameter parameter) {
    if (!enterLogic()) {
      return null;
    }

    Result result = actualCal7Parameter(roadEditor, configs, parameter);

    quitLogic();

    return result;
  }


  /**
   * notNumber is handed to every formatDouble2String call for the IText outputs.
   */
  public static class Configs {
    public final int notNumber;

    public Configs(int notNumber) {
      this.notNumber = notNumber;
    }
  }

  public static class Parameter {
    /**
     * Transformation parameters passed to CoordinateConverter.transform for both reference points.
     * Element 3 is also read directly as arc-seconds for the rotation correction.
     */
    public final double[] mSevenParas;

    public Parameter(double[] sevenParas) {
      this.mSevenParas = sevenParas;
    }
  }

  public static class Result {
    /**
     * reset marks a failed projection. Yaw, pitch and the chart lists are filled only when both
     * projections succeed and the parameter array is present.
     */
    public boolean reset = false;
    public IText met_front_calculation_k;
    public IText met_front_calculation_d;
    public IText met_front_transverse_diff;
    public IText met_front_vertical_diff;
    public IText met_front_subway_middle_offset;
    public IText met_front_subway_center_design_hd;
    public IText met_front_calculation_x;
    public IText met_front_calculation_y;
    public IText met_front_calculation_z;

    public IText met_rear_calculation_k;
    public IText met_rear_calculation_d;
    public IText met_rear_transverse_diff;
    public IText met_rear_vertical_diff;
    public IText met_rear_subway_middle_offset;
    public IText met_rear_subway_center_design_hd;
    public IText met_rear_calculation_x;
    public IText met_rear_calculation_y;
    public IText met_rear_calculation_z;

    public String met_rotate_angle;
    public String met_yaw_angle;
    public String met_pitch_angle;
    public ArrayList<ChartData> transverseDatas;
    public ArrayList<ChartData> verticalDatas;
  }
}
