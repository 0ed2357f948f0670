/*
 * Computes the pose deviation of a tunnel segment from one measured X/Y/Z point against the road's
 * horizontal and vertical design. calculate wraps the work in enterLogic/quitLogic.
 * actualCalculate first runs checkCalEnable, which checks the alignment and the text inputs and
 * writes per-field error texts into the Result. It then projects the point onto the alignment to
 * get chainage K and offset D, and from them derives design elevation, design coordinates and the
 * transverse and vertical differences as formatted texts. The last successful K is kept in kNum
 * for getK.
 */
package com.solravo.logic;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPoint;
import cn.fenralio.surveyor.model.horizontalcurve.KDPointResult;

import com.solravo.logic.bean.ParameterResult;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;
import com.solravo.road.IRoad;
import com.solravo.road.IRoadEditor;
import com.solravo.sdk.R;
import com.solravo.utils.IProvider;

public final class SubwaySegmentPoseLogic extends BaseLogic {
  /**
   * Chainage of the last projected point. It is -1 after any failure inside actualCalculate, but
   * left unchanged when calculate returns null because enterLogic refused.
   */
  public double kNum = -1;

  public SubwaySegmentPoseLogic(IProvider<Context> context) {
    super(context);
  }


  /**
   * A failure is reported through the ParameterResult fields and resetUIWhenFailure. A success is
   * reported through the IText fields and mBtnRecord.
   */
  private Result actualCalculate(IRoadEditor roadEditor, Configs configs, Parameter parameter) {
    Result result = new Result();

    IRoad road = roadEditor.getRoad();
    // On this failure all output texts stay null; only the input fields that checkCalEnable marked
    // carry messages.
    if (!checkCalEnable(road, parameter, result)) {
      kNum = -1;
      result.resetUIWhenFailure = true;
      return result;
    }

    // Each number is parsed from metreString over the raw input and that field's check result. For
    // a blank entry, that result holds the zero text set by checkCalEnable.
    double x =
        Double.parseDouble(
            ParameterResult.metreString(parameter.met_measured_x, result.met_measured_x));
    double y =
        Double.parseDouble(
            ParameterResult.metreString(parameter.met_measured_y, result.met_measured_y));
    double z =
        Double.parseDouble(
            ParameterResult.metreString(parameter.met_measured_z, result.met_measured_z));

    // Only X and Y are used to project onto the horizontal alignment; Z enters later, in the
    // vertical difference.
    KDPointResult kdPointResult = roadEditor.XY2K(x, y, "90");

    // A point that cannot be projected clears kNum and asks the UI to reset, with no output texts
    // filled.
    if (!kdPointResult.validate()) {
      kNum = -1;
      result.resetUIWhenFailure = true;
      ToastUtils.showShort(R.string.xy2k_fail);

      return result;
    }

    KDPoint kdPoint = kdPointResult.kdPoint();

    // K is stored both as display text and as the raw number in kNum, so getK matches what was
    // shown.
    result.met_k = TextFactory.continueK2KString(kdPoint.getK(), true, roadEditor);

    kNum = kdPoint.getK();

    result.met_d =
        TextFactory.formatDouble2String(kdPoint.getD(), configs.notNumber);

    //计算竖曲线上k点设计高程
    KDPoint kdPoint1 = kdPointResult.kdPoint();
    // Design elevation, middle-line offset and center height difference are all looked up at the
    // same K. The design X/Y comes from K2XY at that K, called with the middle-line offset and an
    // angle of π/2.
    double designH = roadEditor.calVerDesignH(kdPoint1.getK()); // 设计高程

    //中线偏距
    double middleOffset = roadEditor.calMiddleLineOffset(kdPoint1.getK());

    //设计管片中心高程差
    double designHd = roadEditor.getTcsCenterDesignHd(kdPoint1.getK());

    //设计坐标
    BasePoint designXY =
        roadEditor.K2XY(kdPoint1.getK(), middleOffset, Math.PI / 2);

    //设计高程
    result.met_design_h = TextFactory.formatDouble2String(designH, configs.notNumber);
    //横向设计偏差
    result.met_transverse_diff =
        TextFactory.formatDouble2String((kdPoint1.getD() - middleOffset), configs.notNumber);
    //竖向设计偏差=实测高程+中心轴标尺高程-设计高程-设计管片中心高程差
    result.met_vertical_diff =
        TextFactory.formatDouble2String(z + road.getSubwayCenterRulerHd() - designH - designHd,
            configs.notNumber);

    //中线偏距
    result.met_middle_offset = TextFactory.formatDouble2String(middleOffset, configs.notNumber);
    //设计管片中心高程差
    result.met_center_design_hd = TextFactory.formatDouble2String(designHd, configs.notNumber);
    //设计坐标X
    result.met_design_x =
        TextFactory.formatDouble2String(designXY.getX(), configs.notNumber);
    //设计坐标Y
    result.met_design_y =
        TextFactory.formatDouble2String(designXY.getY(), configs.notNumber);

    //设计坐标Z =设计高程+设计管片中心高程差
    result.met_design_z =
        TextFactory.formatDouble2String(designH + designHd, configs.notNumber);

    // mBtnRecord is set only on this success path. For example, D 0.35 with middle offset 0.10
    // gives a transverse difference of 0.25. Z 12.5 plus ruler height 0.2, minus design elevation
    // 12.0 and center difference 0.6, gives a vertical difference of 0.1.
    result.mBtnRecord = true;
    return result;
  }


  /**
   * Returns false on the first blocking problem. Alignment problems are reported as a toast, input
   * problems in the matching Result field. In JD mode the JD list needs at least two entries, the
   * first being a begin point; otherwise the horizontal element list must be non-empty.
   */
  private boolean checkCalEnable(IRoad road, Parameter parameter, Result result) {

    if (road.isUseJD()) {
      if (road.getJdHorList().size() < 2) {
        ToastUtils.showShort(getString(R.string.jd_list_can_not_less_two_element));
        return false;
      }
      if (!road.getJdHorList().get(0).isBeginPoint()) {
        ToastUtils.showShort(getString(R.string.jd_list_must_begin_with_begin_point));
        return false;
      }
    } else {
      if (road.getHorList().isEmpty()) {
        ToastUtils.showShort(getString(R.string.hor_list_can_not_be_empty));
        return false;
      }
    }

    if (road.getVerList().isEmpty()) {
      ToastUtils.showShort(getString(R.string.ver_list_can_not_empty));
    } else if (road.getVerList().size() < 2) {
      ToastUtils.showShort(getString(R.string.ver_list_can_not_less_two_element));
    }


    // Inputs are compared after trim, so whitespace counts as blank. Only when all three
    // coordinates are blank is it an error for all of them. A single blank coordinate gets the
    // zero text instead, so "", "5", "" is accepted with X and Z as zero.
    if ("".equals(parameter.met_measured_x.trim())
        && "".equals(parameter.met_measured_y.trim())
        && "".equals(parameter.met_measured_z.trim())) {
      result.met_measured_x = new ParameterResult(getString(R.string.input_can_not_empty));
      result.met_measured_y = new ParameterResult(getString(R.string.input_can_not_empty));
      result.met_measured_z = new ParameterResult(getString(R.string.input_can_not_empty));
      return false;
    } else {
      // Lone signs or dots ("-", "+", ".", "-.", "+.") are rejected here because
      // Double.parseDouble would throw on them.
      if ("".equals(parameter.met_measured_x.trim())) {
        result.met_measured_x = new ParameterResult(TextFactory.zeroString());
      } else if ("-".equals(parameter.met_measured_x.trim())
          || "-.".equals(parameter.met_measured_x.trim())
          || ".".equals(parameter.met_measured_x.trim())
          || "+.".equals(parameter.met_measured_x.trim())
          || "+".equals(parameter.met_measured_x.trim())) {
        result.met_measured_x = new ParameterResult(getString(R.string.input_illegal));
        return false;
      }
      if ("".equals(parameter.met_measured_y.trim())) {
        result.met_measured_y = new ParameterResult(TextFactory.zeroString());
      } else if ("-".equals(parameter.met_measured_y.trim())
          || "-.".equals(parameter.met_measured_y.trim())
          || ".".equals(parameter.met_measured_y.trim())
          || "+.".equals(parameter.met_measured_y.trim())
          || "+".equals(parameter.met_measured_y.trim())) {
        result.met_measured_y = new ParameterResult(getString(R.string.input_illegal));
        return false;
      }
      if ("".equals(parameter.met_measured_z.trim())) {
        result.met_measured_z = new ParameterResult(TextFactory.zeroString());
      } else if ("-".equals(parameter.met_measured_z.trim())
          || "-.".equals(parameter.met_measured_z.trim())
          || ".".equals(parameter.met_measured_z.trim())
          || "+.".equals(parameter.met_measured_z.trim())
          || "+".equals(parameter.met_measured_z.trim())) {
        result.met_measured_z = new ParameterResult(getString(R.string.input_illegal));
        return false;
      }
    }

    // The segment number must be non-blank and not a lone sign or dot. Unlike the coordinates, a
    // blank value is rejected rather than zero-filled.
    if ("".equals(parameter.met_segment_number.trim())
        || "-".equals(parameter.met_segment_number.trim())
        || "-.".equals(parameter.met_segment_number.trim())
        || ".".equals(parameter.met_segment_number.trim())
        || "+.".equals(parameter.met_segment_number.trim())
        || "+".equals(parameter.met_segment_number.trim())) {
      result.met_segment_number = new ParameterResult(getString(R.string.input_illegal));
      return false;
    }

    return true;
  }


  /**
   * Returns null without computing when enterLogic refuses, so callers must handle null. Otherwise
   * quitLogic runs once actualCalculate has returned.
   */
  public Result calculate(IRoadEditor roadEditor, Configs configs, Parameter parameter) {

    if (!enterLogic()) {
      return null;
    }

    Result result = actualCalculate(roadEditor, configs, parameter);

    quitLogic();

    return result;
  }

  public double getK() {
    return kNum;
  }

  /**
   * notNumber is passed unchanged to every formatDouble2String call for the numeric outputs.
   */
  public static class Configs {
    public final int notNumber;

    public Configs(int notNumber) {
      this.notNumber = notNumber;
    }
  }

  /**
   * Raw text inputs as typed. None may be null, since checkCalEnable calls trim on each.
   */
  public static class Parameter {
    public final String met_measured_x;
    public final String met_measured_y;
    public final String met_measured_z;
    public final String met_segment_number;

    public Parameter(String measured_x, String measured_y, String measured_z, String segment_number) {
      this.met_measured_x = measured_x;
      this.met_measured_y = measured_y;
      this.met_measured_z = measured_z;
      this.met_segment_number = segment_number;
    }
  }

  /**
   * resetUIWhenFailure marks a failure that should clear the display. The ParameterResult fields
   * are set only for inputs that checkCalEnable flagged or filled with zero.
   */
  public static class Result {
    public boolean resetUIWhenFailure = false;
    public IText met_k;
    public IText met_d;
    public IText met_design_h;
    public IText met_transverse_diff;
    public IText met_vertical_diff;
    public IText met_middle_offset;
    public IText met_center_design_hd;
    public ParameterResult met_measured_x;
    public ParameterResult met_measured_y;
    public ParameterResult met_measured_z;
    public ParameterResult met_segment_number;
    public IText met_design_x;
    public IText met_design_y;
    public IText met_design_z;
    public boolean mBtnRecord;
  }
}
