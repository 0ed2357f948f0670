/*
 * Drives a total station through a small state machine held in the inherited state field.
 * requestMeasCoord and requestMeasDist send the same request constant 581 and set state 1 or 4.
 * When processSentence then receives acknowledgement constant 585, it waits the configured comm
 * delay, sends a follow-up request and moves to state 5, 7 or 10. The next sentence is parsed into
 * a Coordinate, or into slope distance and angles. Bad replies are reported through setTarget with
 * a TsException, and ralleMex just posts its done event.
 */
package bradelio.setup;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;

public final class BradeLioSetupController extends BradeLio {

  public BradeLioSetupController() {
    super();
    // With this true, a state-1 acknowledgement can take the coordinate path when ralleMexType is
    // 0.
    isSupportCoordinate = true;
  }

  @Override
  public void init() { }

  /** 设站无需与仪器交互，直接发送设站完成事件 */
  @Override
  public void ralleMex() {
    // The event is posted at once, with nothing sent to the instrument.
    EventBus.getDefault().post(new TsRalleMexDoneEvent());
  }

  /**
   * 处理仪器发来的语句，按当前状态请求并解析坐标或距离角度。
   *
   * @param receivedSentence 从设备发来的原始语句
   */
  @Override
  public void processSentence(ReceivedSentence receivedSentence){
    // 测坐标请求得到应答后，按设站方式继续请求坐标或距离
    if(state == 1 && receivedSentence.text.equals(BradeLioStringConstants.bradeLioString(585))) {
      try {
        // The sleep blocks the calling thread for the comm delay; if interrupted, the stack trace
        // is printed and the follow-up is still sent.
        Thread.sleep(TsConfig.getInstance().getCommDelay().getValue());
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      // This branch sends constant 584 and moves to state 5 for coordinates. Otherwise the code
      // falls through to constant 583 and state 7. The return keeps both requests from being sent.
      if(TsConfig.getInstance().getRalleMexType() == 0 && isSupportCoordinate) {
        sendString2BT(BradeLioStringConstants.bradeLioString(584));
        state = 5;
        return;
      }
      sendString2BT(BradeLioStringConstants.bradeLioString(583));
      state = 7;
    }
    // 测距请求得到应答后，只请求距离
    else if(state == 4 && receivedSentence.text.equals(BradeLioStringConstants.bradeLioString(585))) {
      try {
        Thread.sleep(TsConfig.getInstance().getCommDelay().getValue());
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      // A distance request always follows up with constant 583 and state 10, so its result goes to
      // setSdHaVaOnly instead of setSdHaVa.
      sendString2BT(BradeLioStringConstants.bradeLioString(583));
      state = 10;
    }
    // 解析坐标
    else if(state == 5) {
      String regex = BradeLioStringConstants.bradeLioString(595);
      // A negative limit keeps trailing empty fields. At least five fields are needed, and field 1
      // must equal tag constant 592, otherwise error 582 is reported. This method leaves state at
      // 5 afterwards.
      String[] cache = receivedSentence.text.split(regex, -2);

      if(cache.length < 5) {
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(587)));
        return;
      }
      if(!BradeLioStringConstants.bradeLioString(592).equals(cache[1])) {
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(582)));
        return;
      }

      try {
        // Fields 3 and 2 are swapped into x and y. For example, fields 2, 3 and 4 holding 100.0,
        // 200.0 and 5.0 give Coordinate(200.0, 100.0, 5.0).
        double x = Double.parseDouble(cache[3]);
        double y = Double.parseDouble(cache[2]);
        double z = Double.parseDouble(cache[4]);
        setTarget(new Coordinate(x, y , z));
      } catch (NumberFormatException e) {
        e.printStackTrace();
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(591)));
      } catch (Exception e) {
        e.printStackTrace();
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(594)));
      }
    }
    // 解析斜距和角度
    else if(state == 7) {
      String regex = BradeLioStringConstants.bradeLioString(595);
      String[] cache = receivedSentence.text.split(regex, -2);

      if(cache.length < 5) {
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(587)));
        return;
      }
      if(!BradeLioStringConstants.bradeLioString(589).equals(cache[1])) {
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(582)));
        return;
      }

      try {
        // Field 1 must match tag constant 589. The horizontal angle comes from field 2, the
        // vertical angle from 3 and the slope distance from 4, and they are passed as (sd, ha,
        // va).
        double ha = Double.parseDouble(cache[2]);
        double va = Double.parseDouble(cache[3]);
        double sd = Double.parseDouble(cache[4]);
        setSdHaVa(sd, ha, va);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(591)));
      } catch (Exception e) {
        e.printStackTrace();
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(594)));
      }
    }
    // 只解析斜距和角度
    else if(state == 10) {
      String regex = BradeLioStringConstants.bradeLioString(595);
      String[] cache = receivedSentence.text.split(regex, -2);

      if(cache.length < 5) {
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(587)));
        return;
      }
      if(!BradeLioStringConstants.bradeLioString(589).equals(cache[1])) {
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(582)));
        return;
      }

      // The parse is the same as in state 7, but the result goes to setSdHaVaOnly.
      try {
        double ha = Double.parseDouble(cache[2]);
        double va = Double.parseDouble(cache[3]);
        double sd = Double.parseDouble(cache[4]);
        setSdHaVaOnly(sd, ha, va);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(591)));
      } catch (Exception e) {
        e.printStackTrace();
        setTarget(new TsException(BradeLioStringConstants.bradeLioString(594)));
      }
    }
  }

  @Override
  public void requestMeasCoord() {
    sendString2BT(BradeLioStringConstants.bradeLioString(581));
    // State 1 routes the coming acknowledgement to the follow-up step chosen by ralleMexType.
    state = 1;
  }

  /**
   * This override and the others below with empty bodies send nothing and leave state unchanged.
   */
  @Override
  public void requestChangHr() {

  }

  @Override
  public void requestChangePrism( com.solravo.bradelio.enums.PrismTypeEnum prismTypes) {

  }

  @Override
  public void requestMotorMeasCoord(boolean find, Coordinate target, double range,
      PrismTypeEnum prismType, String serialNo, double prismConstant) {
    // The motor, target and prism arguments are ignored; this runs a plain coordinate measurement.
    requestMeasCoord();
  }

  @Override
  public void requestAtrOn(boolean b) {

  }

  @Override
  public void requestInclineOn(boolean b) {

  }

  @Override
  public void requestMeasCoord(PrismTypeEnum prismType, String serialNo, double prismConstant) {
    requestMeasCoord();
  }

  @Override
  public void requestMeasDist() {
    // The request is the same as requestMeasCoord; only state 4 differs, and that decides the
    // distance-only follow-up.
    sendString2BT(BradeLioStringConstants.bradeLioString(581));
    state = 4;
  }

  @Override
  public void requestMeasDistExact(PrismTypeEnum prismType, String serialNo, double prismConstant) {
    // The prism arguments are ignored.
    requestMeasDist();
  }

  @Override
  public void requestMotorMeasDist(boolean find, boolean fan, boolean c, com.solravo.coordlib.model.Coordinate target,
      double range, double distance, com.solravo.coordlib.model.Coordinate offset, double lockAngle, int times,
      com.solravo.bradelio.enums.PrismTypeEnum prismTypes, String s, double v) {

  }

  @Override
  public void requestChangePrismConstant(double prismConstant) {

  }

  @Override
  public void requestChangeReflector(ReflectorTypeEnum reflectorType) {

  }

  @Override
  public void requestChangeEdmMode(MeasureModeEnum measureMode) {

  }

  @Override
  public void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measureMode,
      PrismTypeEnum prismType, double prismConstant, double apc) {

  }

  @Override
  public void requestLaserOn(boolean b) {

  }

  @Override
  public void requestLdpOn(boolean b) {

  }

  @Override
  public void requestAngles() {

  }

  @Override
  public void queryAngles() {

  }

  @Override
  public void requestChangeFace() {

  }

  @Override
  public void queryBattery() {

  }

  @Override
  public void powerOff() {

  }

  @Override
  public void test() {
    // The test call runs a full coordinate measurement through the same state sequence.
    requestMeasCoord();	
  }

  @Override
  public void zeroHa() {

  }
}
