/*
 * Drives the instrument through a request/reply state machine. Each request method sends a command
 * string with sendString2BT and stores a number in state, and processSentence acts only on a reply
 * whose text matches what that state expects. Replies are split into parts, the trailing numeric
 * parts are parsed, and either the results or a TsException are passed to the inherited setSdHaVa,
 * setTarget, setSdHaVaOnly or setHaVaOnly methods. Most finished exchanges move state to 14, which
 * no branch handles, so stray replies are ignored until the next request. Many overrides are empty
 * final methods.
 */
package gallano;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.TsException;
import com.solravo.bradelio.enums.MeasureModeEnum;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.solravo.bradelio.event.TsMeasureAngleEvent;
import com.solravo.bradelio.event.TsRalleMexDoneEvent;

import org.greenrobot.eventbus.EventBus;

import sentence.ReceivedSentence;

/**
 * 全站仪基类
 */
public abstract class BradeLioBase extends BradeLio {

	/**
	 * Posts the done event at once, without sending any command to the instrument.
	 */
	@Override
	public final void ralleMex() {
		EventBus.getDefault().post(new TsRalleMexDoneEvent());
	}

	/**
	 * This method and the other empty overrides send nothing. Because they are final, subclasses
	 * cannot give them behavior.
	 */
	@Override
	public final void powerOff() {
	}

	@Override
	public final void requestAngles() {
		// The reply to this command is handled by the state 13 branch of processSentence.
		sendString2BT("@PT,5101:1,1\r\n");
		state = 13;
	}

	@Override
	public final void requestMeasCoord(PrismTypeEnum prismType, String prismName, double prismHeight) {
		// Prism type, name and height are ignored, and the plain coordinate measurement is
		// started.
		requestMeasCoord();
	}

	@Override
	public final void requestMeasCoord(){
		// This is the same command that requestMeasDist sends. Only the state set here (7 versus
		// 10) decides how processSentence treats the reply.
		sendString2BT("@PT,5100:1,1\r\n");

		state = 7;
	}

	@Override
	public final void requestMotorMeasCoord(boolean z, Coordinate stationCoordinate, double prismHeight,PrismTypeEnum prismType, String prismName, double prismHeight2) {
		// All motorised arguments are ignored, and a plain coordinate measurement is started.
		requestMeasCoord();
	}

	@Override
	public final void requestMeasDist() {
		sendString2BT("@PT,5100:1,1\r\n");
		state = 10;
	}

	@Override
	public final void requestMeasDistExact(PrismTypeEnum prismType, String prismName, double prismHeight){
		requestMeasDist();
	}

	@Override
	public final void requestChangeFace() {
		
	}

	@Override
	public final void requestMotorMeasDist(boolean z, boolean z2, boolean z3,Coordinate stationCoordinate, double prismHeight, double dstX,Coordinate stationCoordinate2, double dstY, int nbTarget,PrismTypeEnum prismType, String prismName, double dstZ) {
	}

	@Override
	public final void requestAtrOn(boolean laserPointerEnabled) {
	}

	@Override
	public final void requestLdpOn(boolean ldpEnabled) {
	}

	@Override
	public final void requestInclineOn(boolean tiltEnabled) {
	}

	@Override
	public final void init() {
	}

	@Override
	public final void requestChangHr() {
	}

	@Override
	public final void zeroHa() {
	}

	@Override
	public final void queryBattery() {
	}

	@Override
	public final void requestChangePrism(PrismTypeEnum prismType) {
	}

	@Override
	public final void requestChangePrismConstant(double prismConstant) {
	}

	@Override
	public final void requestChangeReflector(ReflectorTypeEnum reflectorType) {
	}

	@Override
	public final void requestChangeEdmMode(MeasureModeEnum measureMode) {
	}

	@Override
	public final void requestChangeAllEdm(ReflectorTypeEnum reflectorType, MeasureModeEnum measureMode, PrismTypeEnum prismType, double hsTmp, double vsTmp) {
	}

	@Override
	public final void requestLaserOn(boolean laserEnabled) {
		// Both directions expect the same reply text. The state (17 for on, 18 for off) tells
		// processSentence which setting to save.
		if (laserEnabled) {
			sendString2BT("@PT,5113:1\r\n");
			state = 17;
		} else {
			sendString2BT("@PT,5113:0\r\n");
			state = 18;
		}
	}

	@Override
	public final void test() {
		// Runs the same exchange as requestMeasCoord.
		requestMeasCoord();
	}

	@Override
	public final void queryAngles() {
	}

	// 测距结果暂存，收到确认应答后再上报
	public double dTmpLast;
	/**
	 * Together with dTmpLast, these hold the second and third parsed parts of a state 10 reply,
	 * which are passed to setSdHaVaOnly after the distance.
	 */
	public double xTmpLast;
	public double yTmpLast;

	@Override
	public final void processSentence(ReceivedSentence sentence) {
		double x;
		double y;
		double d;
		double x2;
		double y2;
		double d2;
		double h;
		double v;
		// When getRalleMexType() is 0, the values in this reply are dropped and a 5002 request
		// follows, answered in state 5. Otherwise '@PT,5100:0,1' is sent and the values are
		// reported from this same reply.
		if (this.state == 7 && (sentence.getContent().startsWith("@PT,1,5100:0,") || sentence.getContent().startsWith("@PT,1,5100:1283,"))) {
			if (TsConfig.getInstance().getRalleMexType() == 0) {
				sendString2BT("@PT,5002:\r\n");
				this.state = 5;
				return;
			} else {
				sendString2BT("@PT,5100:0,1\r\n");
				this.state = 14;
				try {
					// A negative limit keeps trailing empty parts in the count. Five parts read
					// indices 2 to 4 and six parts read 3 to 5, so the code always takes the last
					// three.
					String[] dataArray = sentence.getContent().split(BradeLioStringConstants.bradeLioString(701), -2);
					if (dataArray.length == 5) {
						d = Double.parseDouble(dataArray[2]);
						h = Double.parseDouble(dataArray[3]);
						v = Double.parseDouble(dataArray[4]);
					} else if (dataArray.length == 6) {
						d = Double.parseDouble(dataArray[3]);
						h = Double.parseDouble(dataArray[4]);
						v = Double.parseDouble(dataArray[5]);
					} else {
						setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(694), sentence.getContent()));
						return;
					}
					// A distance of exactly 0 is reported as the error keyed 670 instead of as a
					// measurement.
					if (d == 0.0d) {
						setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(670), sentence.getContent()));
						return;
					} else {
						setSdHaVa(d, h, v);
						return;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(699), sentence.getContent()));
					return;
				} catch (Exception e2) {
					setSdHaVa(new TsException(BradeLioStringConstants.bradeLioString(700), sentence.getContent()));
					e2.printStackTrace();
					return;
				}
			}
		}
		// State 5 builds the target from the last three parts, with the first of them as the
		// Coordinate's second argument and the second as its first. For example, parts ending 10,
		// 20, 3 give Coordinate(20, 10, 3).
		if (this.state == 5 && (sentence.getContent().startsWith("@PT,1,5002:0,") || sentence.getContent().startsWith("@PT,1,5002:1283,"))) {
			this.state = 14;
			try {
				String[] dataArray2 = sentence.getContent().split(BradeLioStringConstants.bradeLioString(701), -2);
				if (dataArray2.length == 5) {
					x2 = Double.parseDouble(dataArray2[3]);
					y2 = Double.parseDouble(dataArray2[2]);
					d2 = Double.parseDouble(dataArray2[4]);
				} else if (dataArray2.length == 6) {
					x2 = Double.parseDouble(dataArray2[4]);
					y2 = Double.parseDouble(dataArray2[3]);
					d2 = Double.parseDouble(dataArray2[5]);
				} else {
					setTarget(new TsException(BradeLioStringConstants.bradeLioString(694), sentence.getContent()));
					return;
				}
				setTarget(new Coordinate(x2, y2, d2));
				return;
			} catch (NumberFormatException e3) {
				e3.printStackTrace();
				setTarget(new TsException(BradeLioStringConstants.bradeLioString(699), sentence.getContent()));
				return;
			} catch (Exception e4) {
				setTarget(new TsException(BradeLioStringConstants.bradeLioString(700), sentence.getContent()));
				e4.printStackTrace();
				return;
			}
		} else if (this.state == 10 && (sentence.getContent().startsWith("@PT,1,5100:0,") || sentence.getContent().startsWith("@PT,1,5100:1283,"))) {
			sendString2BT("@PT,5100:0,1\r\n");
			this.state = 15;
			try {
				String[] dataArray3 = sentence.getContent().split(BradeLioStringConstants.bradeLioString(701), -2);
				if (dataArray3.length == 5) {
					this.dTmpLast = Double.parseDouble(dataArray3[2]);
					this.xTmpLast = Double.parseDouble(dataArray3[3]);
					this.yTmpLast = Double.parseDouble(dataArray3[4]);
					return;
				} else if (dataArray3.length == 6) {
					this.dTmpLast = Double.parseDouble(dataArray3[3]);
					this.xTmpLast = Double.parseDouble(dataArray3[4]);
					this.yTmpLast = Double.parseDouble(dataArray3[5]);
					return;
				} else {
					// Failures go to state 14 instead of 15, so values stored from an earlier
					// measurement are never reported by a later confirmation.
					this.state = 14;
					setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(694), sentence.getContent()));
					return;
				}
			} catch (NumberFormatException e5) {
				e5.printStackTrace();
				this.state = 14;
				setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(699), sentence.getContent()));
				return;
			} catch (Exception e6) {
				this.state = 14;
				setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(700), sentence.getContent()));
				e6.printStackTrace();
				return;
			}
		} else if (this.state == 15 && sentence.getContent().equals("@PT,1,5100:0")) {
			this.state = 14;
			// The stored distance is checked again, so a zero distance reaches the caller as error
			// 670 rather than as a result.
			if (this.dTmpLast != 0.0d) {
				setSdHaVaOnly(this.dTmpLast, this.xTmpLast, this.yTmpLast);
				return;
			} else {
				setSdHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(670), sentence.getContent()));
				return;
			}
		} else if (this.state == 13 && (sentence.getContent().startsWith("@PT,1,5101:0,") || sentence.getContent().startsWith("@PT,1,5101:1283,"))) {
			this.state = 14;
			try {
				String[] dataArray4 = sentence.getContent().split(BradeLioStringConstants.bradeLioString(701), -2);
				// Angle replies carry one part fewer: four parts read indices 2 and 3, and five
				// parts read 3 and 4.
				if (dataArray4.length == 4) {
					x = Double.parseDouble(dataArray4[2]);
					y = Double.parseDouble(dataArray4[3]);
				} else if (dataArray4.length == 5) {
					x = Double.parseDouble(dataArray4[3]);
					y = Double.parseDouble(dataArray4[4]);
				} else {
					setHaVaOnly(new TsException(BradeLioStringConstants.bradeLioString(694), sentence.getContent()));
					return;
				}
				setHaVaOnly(x, y);
				return;
			} catch (NumberFormatException e7) {
				// Unlike the other branches, parse failures here post TsMeasureAngleEvent directly
				// rather than calling setHaVaOnly.
				e7.printStackTrace();
				EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(699), sentence.getContent())));
				return;
			} catch (Exception e8) {
				EventBus.getDefault().post(new TsMeasureAngleEvent(new TsException(BradeLioStringConstants.bradeLioString(700), sentence.getContent())));
				e8.printStackTrace();
				return;
			}
		} else if (this.state == 17 && sentence.getContent().equals("@PT,1,5113:0")) {
			// The state stays 17 after saving, so a repeated reply saves the same value again.
			TsConfig.getInstance().setLaserOn(true);
			TsConfig.getInstance().save();
			return;
		} else if (this.state == 18 && sentence.getContent().equals("@PT,1,5113:0")) {
			TsConfig.getInstance().setLaserOn(false);
			TsConfig.getInstance().save();
		}
	}
}
