/*
 * Reassembles RTCM 3 frames from a byte stream and applies the reference-station and
 * coordinate-transformation messages found in them. processData joins each new chunk to the bytes
 * carried in buffer and finds frames that start with 0xD3. It checks each frame's CRC-24 against
 * LookupTable and passes the body to a decode method chosen by its 12-bit message number. The 1005
 * decoder hands a GeoPoint to the listener. The 1021 to 1025 decoders run only when the network
 * reports isUse102X; they write scaled values into the CoordinateSystem held by GnssPosition and
 * call the device's save delegate once if any compared field changed.
 */
package app.bits;

import android.util.Log;

import app.geo.DatumShiftParams;
import app.geo.GeoPoint;
import app.geo.ProjectionParams;
import app.gnss.config.LookupTable;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;
import com.blankj.utilcode.util.StringUtils;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.sdk.R;

import java.util.Arrays;

/**
 * Rtcm协议解析，处理1005(基站坐标)、1021、1022(坐标转换参数)、1023、1024(格网改正参数)、1025(投影参数)
 */
public final class RtcmParser {
	/**
	 * Receives base positions and message numbers. When it is null, processData still parses
	 * frames, but no callback fires and the 1021 to 1025 decoders leave the coordinate system
	 * unchanged, because their updates are gated on it.
	 */
	public final RtcmListener listener;
	/**
	 * Holds bytes from earlier calls that did not yet form a complete frame. processData puts them
	 * in front of new data and replaces this array after each pass. It starts empty. It is reset
	 * to empty when it exceeds 4096 bytes at the start of a call, or when any exception occurs
	 * during parsing.
	 */
	public byte[] buffer;

	/**
	 * Because the buffer starts empty, the first processData call scans only its own data.
	 */
	public RtcmParser(RtcmListener listener) {
		buffer = new byte[0];
		this.listener = listener;
	}

	/**
	 * 取参考站参数信息(1005)
	 */
	public final void decodeBasePosition(byte[] bytes) {
		// Bit offsets count from the start of the message body, where bits 0 to 11 hold the
		// message number. The 12-bit station id follows directly at bit 12.
		int baseId = BitReader.readUnsignedInt(12, 12, bytes);
		// The three coordinates are 38-bit signed fields starting at bits 34, 74 and 114. Each
		// field ends two bits before the next one starts, and those two bits are skipped.
		long xl = BitReader.readSignedLong(0x22, 0x26, bytes);
		long yl = BitReader.readSignedLong(0x4a, 0x26, bytes);
		long zl = BitReader.readSignedLong(0x72, 0x26, bytes);
		// The raw values are in units of 0.0001, so raw 12345678 becomes 1234.5678. A 38-bit
		// integer fits exactly in a double before the scale is applied.
		double x = (double) xl * 0.0001D;
		double y = (double) yl * 0.0001D;
		double z = (double) zl * 0.0001D;
		Log.d("ECEF", (new StringBuilder()).append("baseId:").append(baseId).append(",X:").append(x)
						.append(",Y:").append(y).append(",Z:").append(z).toString());
		// Only index and x, y, z are filled, and index carries the station id.
		GeoPoint gPoint = new GeoPoint();
		gPoint.index = baseId;
		gPoint.x = x;
		gPoint.y = y;
		gPoint.z = z;
		// Unlike the other decoders, this one changes no coordinate system; the point goes only to
		// the listener.
		if(listener != null)
			listener.onBasePosition(gPoint);
	}

	/**
	 * 解析坐标转换参数-Helmert中的七参数(1021)
	 */
	public final void decodeHelmertDatum(byte[] bytes) {
		// The cursor datumIdLengthPosition starts after the 12-bit message number and advances by
		// each field's width. Because of this, every field after the two variable-length names has
		// no fixed offset.
		int stringid = BitReader.readUnsignedInt(0, 12, bytes);
		int datumIdLengthPosition = 0xc;
		// A 5-bit character count is followed by that many 8-bit characters. A count of 0 gives an
		// empty name and moves the cursor by only 5 bits.
		int datumIdLength = BitReader.readUnsignedInt(datumIdLengthPosition, 5, bytes);
		datumIdLengthPosition += 5;
		// new String without a charset decodes the bytes with the platform default charset.
		String datumId = new String(RtkUtil.bitToBytes(RtkUtil.getBit(bytes, datumIdLengthPosition, datumIdLength*8)));
		datumIdLengthPosition += datumIdLength*8;

		// Uses the same count-then-characters layout as the datum name. The result is stored as
		// targetEllipsoidName in the update block.
		int ellipsoidIdLength = BitReader.readUnsignedInt(datumIdLengthPosition, 5, bytes);
		datumIdLengthPosition += 5;
		String ellipsoidId = new String(RtkUtil.bitToBytes(RtkUtil.getBit(bytes, datumIdLengthPosition, ellipsoidIdLength*8)));
		datumIdLengthPosition += ellipsoidIdLength*8;

		int systemId = BitReader.readUnsignedInt(datumIdLengthPosition, 8, bytes);
		datumIdLengthPosition += 8;
		// 已使用的转换电文标识
		RtkUtil.getBit(bytes, datumIdLengthPosition, 10);
		datumIdLengthPosition += 10;
		int plateNumber = BitReader.readUnsignedInt(datumIdLengthPosition, 5, bytes);
		datumIdLengthPosition += 5;

		// computationIndicator later selects the datum: 1 gives STRICT, and any other value gives
		// BURSA.
		int computationIndicator = BitReader.readUnsignedInt(datumIdLengthPosition, 4, bytes);
		datumIdLengthPosition += 4;
		int heightIndicator = BitReader.readUnsignedInt(datumIdLengthPosition, 2, bytes);
		datumIdLengthPosition += 2;
		int latOrigin = BitReader.readSignedInt(datumIdLengthPosition, 19, bytes);
		datumIdLengthPosition += 19;

		int lonOrigin = BitReader.readSignedInt(datumIdLengthPosition, 20, bytes);
		datumIdLengthPosition += 20;
		int latExtension = BitReader.readUnsignedInt(datumIdLengthPosition, 14, bytes);
		datumIdLengthPosition += 14;
		int lonExtension = BitReader.readUnsignedInt(datumIdLengthPosition, 14, bytes);
		datumIdLengthPosition += 14;

		// The translations are 23-bit signed, the rotations 32-bit signed and the scale 25-bit
		// signed. Their scale factors are applied only inside the update block below.
		int seven_dx = BitReader.readSignedInt(datumIdLengthPosition, 23, bytes);
		datumIdLengthPosition += 23;
		int seven_dy = BitReader.readSignedInt(datumIdLengthPosition, 23, bytes);
		datumIdLengthPosition += 23;
		int seven_dz = BitReader.readSignedInt(datumIdLengthPosition, 23, bytes);
		datumIdLengthPosition += 23;

		int seven_rx = BitReader.readSignedInt(datumIdLengthPosition, 32, bytes);
		datumIdLengthPosition += 32;
		int seven_ry = BitReader.readSignedInt(datumIdLengthPosition, 32, bytes);
		datumIdLengthPosition += 32;
		int seven_rz = BitReader.readSignedInt(datumIdLengthPosition, 32, bytes);
		datumIdLengthPosition += 32;
		int seven_ppm = BitReader.readSignedInt(datumIdLengthPosition, 25, bytes);
		datumIdLengthPosition += 25;

		// Each ellipsoid axis is a 24-bit (semi-major) or 25-bit (semi-minor) offset in units of
		// 0.001. The update block adds a fixed base value to the target pair to get metres.
		int sourceSemiMajorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 24, bytes);
		datumIdLengthPosition += 24;
		int sourceSemiMinorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 25, bytes);
		datumIdLengthPosition += 25;
		int seven_semiMajorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 24, bytes);
		datumIdLengthPosition += 24;
		int seven_semiMinorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 25, bytes);
		datumIdLengthPosition += 25;

		int seven_flag = BitReader.readUnsignedInt(datumIdLengthPosition, 3, bytes);
		datumIdLengthPosition += 3;
		// seven_r is the last field, so the cursor is not advanced after it.
		int seven_r = BitReader.readUnsignedInt(datumIdLengthPosition, 3, bytes);

		// Every coordinate-system write needs both a non-null listener and the network's isUse102X
		// flag. Without both, the method only reads bits.
		if( listener != null) {
			if (Gnss.getInstance().getNetwork().isUse102X()) {
				// The object returned by GnssPosition is changed in place and later passed to the
				// save delegate.
				CoordinateSystem coordinateSystem = GnssPosition.getInstance().getCoordinateSystem();
				// The name, target ellipsoid name, datum, grid, height fitting and the three
				// corrections are assigned without setting changed. A difference in these fields
				// alone therefore does not trigger the save call.
				coordinateSystem.setName(StringUtils.getString(R.string.ellipsoid_from_rtcm));
				coordinateSystem.targetEllipsoidName = ellipsoidId;
				coordinateSystem.datum = computationIndicator == 1 ? DatumEnum.STRICT : DatumEnum.BURSA;
				coordinateSystem.grid = GridEnum.NULL;
				coordinateSystem.hFitting = HFittingEnum.NULL;
				coordinateSystem.correctN = 0.0;
				coordinateSystem.correctE = 0.0;
				coordinateSystem.correctH = 0.0;
				// changed records whether any compared parameter or the ellipsoid type differs
				// from its current value. The comparison is exact on doubles, so a repeated
				// message with the same raw values does not cause a save.
				boolean changed = false;
				// Translations scale by 0.001, so raw 1234 gives 1.234.
				double dx = seven_dx * 0.001;
				if (coordinateSystem.sevenDx != dx) {
					coordinateSystem.sevenDx = dx;
					changed = true;
				}
				double dy = seven_dy * 0.001;
				if (coordinateSystem.sevenDy != dy) {
					coordinateSystem.sevenDy = dy;
					changed = true;
				}
				double dz = seven_dz * 0.001;
				if (coordinateSystem.sevenDz != dz) {
					coordinateSystem.sevenDz = dz;
					changed = true;
				}
				// Rotations scale by 2e-05, so raw 50000 gives 1.0.
				double rx = seven_rx * 2e-05;
				if (coordinateSystem.sevenRx != rx) {
					coordinateSystem.sevenRx = rx;
					changed = true;
				}
				double ry = seven_ry * 2e-05;
				if (coordinateSystem.sevenRy != ry) {
					coordinateSystem.sevenRy = ry;
					changed = true;
				}
				double rz = seven_rz * 2e-05;
				if (coordinateSystem.sevenRz != rz) {
					coordinateSystem.sevenRz = rz;
					changed = true;
				}
				// The scale factor scales by 1e-05, so raw -250000 gives -2.5.
				double ppm = seven_ppm * 1e-05;
				if (coordinateSystem.sevenPpm != ppm) {
					coordinateSystem.sevenPpm = ppm;
					changed = true;
				}
				// 目标椭球长半轴与扁率倒数
				double semiMajorAxis = seven_semiMajorAxis * 0.001 + 6.37E06;
				// The flattening inverse is a / (a - b). For example, raw 8137000 gives a =
				// 6378137.0 and raw 6752314 gives b = 6356752.314, so rf = 6378137.0 / 21384.686 ≈
				// 298.257.
				double rf = 1.0 / ((semiMajorAxis - (seven_semiMinorAxis * 0.001 + 6.35E06)) / semiMajorAxis);
				if (coordinateSystem.targetEllipsoidA != semiMajorAxis) {
					coordinateSystem.targetEllipsoidA = semiMajorAxis;
					changed = true;
				}
				if (coordinateSystem.targetEllipsoidRf != rf) {
					coordinateSystem.targetEllipsoidRf = rf;
					changed = true;
				}
				// Switching the ellipsoid to FROM_RTCM also counts as a change. A message that
				// arrives while another ellipsoid is selected therefore always leads to a save.
				if (coordinateSystem.getEllipsoid() != EllipsoidEnum.FROM_RTCM) {
					coordinateSystem.setEllipsoid(EllipsoidEnum.FROM_RTCM);
					changed = true;
				}
				// useRtcm is set only together with the save call, and the delegate receives the
				// same CoordinateSystem instance that was just changed.
				if (changed) {
					coordinateSystem.useRtcm = true;
					Device.getInstance().coordinatorSystemSaveDelegate().onCoordinatorChanged(coordinateSystem);
				}
			}
		}
	}

	/**
	 * 解析坐标转换参数-Molodensky-Badekas方法(1022)
	 */
	public final void decodeMolodenskyDatum(byte[] bytes) {
		// The layout matches decodeHelmertDatum up to the scale factor. This message then adds
		// three 35-bit signed rotation-point coordinates before the ellipsoid axes, so every later
		// field sits 105 bits further on.
		int stringid = BitReader.readUnsignedInt(0, 12, bytes);
		int datumIdLengthPosition = 0xc;
		int datumIdLength = BitReader.readUnsignedInt(datumIdLengthPosition, 5, bytes);
		datumIdLengthPosition += 5;
		String datumId = new String(RtkUtil.bitToBytes(RtkUtil.getBit(bytes, datumIdLengthPosition, datumIdLength*8)));
		datumIdLengthPosition += datumIdLength*8;

		int ellipsoidIdLength = BitReader.readUnsignedInt(datumIdLengthPosition, 5, bytes);
		datumIdLengthPosition += 5;
		String ellipsoidId = new String(RtkUtil.bitToBytes(RtkUtil.getBit(bytes, datumIdLengthPosition, ellipsoidIdLength*8)));
		datumIdLengthPosition += ellipsoidIdLength*8;

		int systemId = BitReader.readUnsignedInt(datumIdLengthPosition, 8, bytes);
		datumIdLengthPosition += 8;
		// 已使用的转换电文标识
		RtkUtil.getBit(bytes, datumIdLengthPosition, 10);
		datumIdLengthPosition += 10;
		int plateNumber = BitReader.readUnsignedInt(datumIdLengthPosition, 5, bytes);
		datumIdLengthPosition += 5;

		int computationIndicator = BitReader.readUnsignedInt(datumIdLengthPosition, 4, bytes);
		datumIdLengthPosition += 4;
		int heightIndicator = BitReader.readUnsignedInt(datumIdLengthPosition, 2, bytes);
		datumIdLengthPosition += 2;
		int latOrigin = BitReader.readSignedInt(datumIdLengthPosition, 19, bytes);
		datumIdLengthPosition += 19;

		int lonOrigin = BitReader.readSignedInt(datumIdLengthPosition, 20, bytes);
		datumIdLengthPosition += 20;
		int latExtension = BitReader.readUnsignedInt(datumIdLengthPosition, 14, bytes);
		datumIdLengthPosition += 14;
		int lonExtension = BitReader.readUnsignedInt(datumIdLengthPosition, 14, bytes);
		datumIdLengthPosition += 14;

		int seven_dx = BitReader.readSignedInt(datumIdLengthPosition, 23, bytes);
		datumIdLengthPosition += 23;
		int seven_dy = BitReader.readSignedInt(datumIdLengthPosition, 23, bytes);
		datumIdLengthPosition += 23;
		int seven_dz = BitReader.readSignedInt(datumIdLengthPosition, 23, bytes);
		datumIdLengthPosition += 23;

		int seven_rx = BitReader.readSignedInt(datumIdLengthPosition, 32, bytes);
		datumIdLengthPosition += 32;
		int seven_ry = BitReader.readSignedInt(datumIdLengthPosition, 32, bytes);
		datumIdLengthPosition += 32;
		int seven_rz = BitReader.readSignedInt(datumIdLengthPosition, 32, bytes);
		datumIdLengthPosition += 32;
		int seven_ppm = BitReader.readSignedInt(datumIdLengthPosition, 25, bytes);
		datumIdLengthPosition += 25;

		// These fields are 35 bits wide, which is wider than an int, so they are read as longs.
		long seven_px1 = BitReader.readSignedLong(datumIdLengthPosition, 35, bytes);
		datumIdLengthPosition += 35;
		long seven_py1 = BitReader.readSignedLong(datumIdLengthPosition, 35, bytes);
		datumIdLengthPosition += 35;
		long seven_pz1 = BitReader.readSignedLong(datumIdLengthPosition, 35, bytes);
		datumIdLengthPosition += 35;

		int sourceSemiMajorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 24, bytes);
		datumIdLengthPosition += 24;
		int sourceSemiMinorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 25, bytes);
		datumIdLengthPosition += 25;
		int seven_semiMajorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 24, bytes);
		datumIdLengthPosition += 24;
		int seven_semiMinorAxis = BitReader.readUnsignedInt(datumIdLengthPosition, 25, bytes);
		datumIdLengthPosition += 25;

		int seven_flag = BitReader.readUnsignedInt(datumIdLengthPosition, 3, bytes);
		datumIdLengthPosition += 3;
		int seven_r = BitReader.readUnsignedInt(datumIdLengthPosition, 3, bytes);

		if( listener != null) {
			if (Gnss.getInstance().getNetwork().isUse102X()) {
				CoordinateSystem coordinateSystem = GnssPosition.getInstance().getCoordinateSystem();
				coordinateSystem.setName(StringUtils.getString(R.string.ellipsoid_from_rtcm));
				coordinateSystem.targetEllipsoidName = ellipsoidId;
				// The datum is always MOLODENSKI_BADEKAS here, with no indicator check. Unlike
				// 1021, correctN, correctE and correctH keep their previous values.
				coordinateSystem.datum = DatumEnum.MOLODENSKI_BADEKAS;
				coordinateSystem.grid = GridEnum.NULL;
				coordinateSystem.hFitting = HFittingEnum.NULL;
				boolean changed = false;
				double dx = seven_dx * 0.001;
				if (coordinateSystem.sevenDx != dx) {
					coordinateSystem.sevenDx = dx;
					changed = true;
				}
				double dy = seven_dy * 0.001;
				if (coordinateSystem.sevenDy != dy) {
					coordinateSystem.sevenDy = dy;
					changed = true;
				}
				double dz = seven_dz * 0.001;
				if (coordinateSystem.sevenDz != dz) {
					coordinateSystem.sevenDz = dz;
					changed = true;
				}
				double rx = seven_rx * 2e-05;
				if (coordinateSystem.sevenRx != rx) {
					coordinateSystem.sevenRx = rx;
					changed = true;
				}
				double ry = seven_ry * 2e-05;
				if (coordinateSystem.sevenRy != ry) {
					coordinateSystem.sevenRy = ry;
					changed = true;
				}
				double rz = seven_rz * 2e-05;
				if (coordinateSystem.sevenRz != rz) {
					coordinateSystem.sevenRz = rz;
					changed = true;
				}
				double ppm = seven_ppm * 1e-05;
				if (coordinateSystem.sevenPpm != ppm) {
					coordinateSystem.sevenPpm = ppm;
					changed = true;
				}
				// The rotation point scales by 0.001 like the translations, so raw 4000000000
				// gives 4000000.0.
				double px = seven_px1 * 0.001;
				if (coordinateSystem.sevenPx != px) {
					coordinateSystem.sevenPx = px;
					changed = true;
				}
				double py = seven_py1 * 0.001;
				if (coordinateSystem.sevenPy != py) {
					coordinateSystem.sevenPy = py;
					changed = true;
				}
				double pz = seven_pz1 * 0.001;
				if (coordinateSystem.sevenPz != pz) {
					coordinateSystem.sevenPz = pz;
					changed = true;
				}
				// 目标椭球长半轴与扁率倒数
				double semiMajorAxis = seven_semiMajorAxis * 0.001 + 6.37E06;
				// If the decoded minor axis equals the major axis, a - b is zero and rf becomes
				// Infinity. That value is then compared and stored like any other.
				double rf = 1.0 / ((semiMajorAxis - (seven_semiMinorAxis * 0.001 + 6.35E06)) / semiMajorAxis);
				if (coordinateSystem.targetEllipsoidA != semiMajorAxis) {
					coordinateSystem.targetEllipsoidA = semiMajorAxis;
					changed = true;
				}
				if (coordinateSystem.targetEllipsoidRf != rf) {
					coordinateSystem.targetEllipsoidRf = rf;
					changed = true;
				}
				if (coordinateSystem.getEllipsoid() != EllipsoidEnum.FROM_RTCM) {
					coordinateSystem.setEllipsoid(EllipsoidEnum.FROM_RTCM);
					changed = true;
				}
				if (changed) {
					coordinateSystem.useRtcm = true;
					Device.getInstance().coordinatorSystemSaveDelegate().onCoordinatorChanged(coordinateSystem);
				}
			}
		}
	}

	/**
	 * 解析局部网格数据修正参数1023
	 */
	public final void decodeGridShift1023(byte[] data) {
		// Unlike 1021 and 1022, every field here has a fixed bit offset. After the 12-bit message
		// number come an 8-bit field and two 1-bit flags.
		int stringid = BitReader.readUnsignedInt(0, 12, data);
		int stringid1 = BitReader.readUnsignedInt(12, 8, data);
		int hor = BitReader.readUnsignedInt(20, 1, data);
		int ver = BitReader.readUnsignedInt(21, 1, data);
		// The grid origin is a 21-bit signed latitude and a 22-bit signed longitude. They are
		// followed by two 12-bit extensions and mean offsets of 8, 8 and 15 bits.
		int lab = BitReader.readSignedInt(22, 21, data);
		int lob = BitReader.readSignedInt(43, 22, data);
		int ns = BitReader.readUnsignedInt(65, 12, data);
		int ew = BitReader.readUnsignedInt(77, 12, data);
		int dla = BitReader.readSignedInt(89, 8, data);
		int dlo = BitReader.readSignedInt(97, 8, data);
		int dh = BitReader.readSignedInt(105, 15, data);
		// Sixteen residual triples follow. Each triple is 27 bits of three 9-bit signed values, so
		// triple k starts at bit 120 + 27k. Triple 15 starts at 525 and ends at 552.
		int vlat = BitReader.readSignedInt(120, 9, data);
		int vlon = BitReader.readSignedInt(129, 9, data);
		int vh = BitReader.readSignedInt(138, 9, data);
		int vlat1 = BitReader.readSignedInt(147, 9, data);
		int vlon1 = BitReader.readSignedInt(156, 9, data);
		int vh1 = BitReader.readSignedInt(165, 9, data);
		int vlat2 = BitReader.readSignedInt(174, 9, data);
		int vlon2 = BitReader.readSignedInt(183, 9, data);
		int vh2 = BitReader.readSignedInt(192, 9, data);
		int vlat3 = BitReader.readSignedInt(201, 9, data);
		int vlon3 = BitReader.readSignedInt(210, 9, data);
		int vh3 = BitReader.readSignedInt(219, 9, data);
		int vlat4 = BitReader.readSignedInt(228, 9, data);
		int vlon4 = BitReader.readSignedInt(237, 9, data);
		int vh4 = BitReader.readSignedInt(246, 9, data);
		int vlat5 = BitReader.readSignedInt(255, 9, data);
		int vlon5 = BitReader.readSignedInt(264, 9, data);
		int vh5 = BitReader.readSignedInt(273, 9, data);
		int vlat6 = BitReader.readSignedInt(282, 9, data);
		int vlon6 = BitReader.readSignedInt(291, 9, data);
		int vh6 = BitReader.readSignedInt(300, 9, data);
		int vlat7 = BitReader.readSignedInt(309, 9, data);
		int vlon7 = BitReader.readSignedInt(318, 9, data);
		int vh7 = BitReader.readSignedInt(327, 9, data);
		int vlat8 = BitReader.readSignedInt(336, 9, data);
		int vlon8 = BitReader.readSignedInt(345, 9, data);
		int vh8 = BitReader.readSignedInt(354, 9, data);
		int vlat9 = BitReader.readSignedInt(363, 9, data);
		int vlon9 = BitReader.readSignedInt(372, 9, data);
		int vh9 = BitReader.readSignedInt(381, 9, data);
		int vlat10 = BitReader.readSignedInt(390, 9, data);
		int vlon10 = BitReader.readSignedInt(399, 9, data);
		int vh10 = BitReader.readSignedInt(408, 9, data);
		int vlat11 = BitReader.readSignedInt(417, 9, data);
		int vlon11 = BitReader.readSignedInt(426, 9, data);
		int vh11 = BitReader.readSignedInt(435, 9, data);
		int vlat12 = BitReader.readSignedInt(444, 9, data);
		int vlon12 = BitReader.readSignedInt(453, 9, data);
		int vh12 = BitReader.readSignedInt(462, 9, data);
		int vlat13 = BitReader.readSignedInt(471, 9, data);
		int vlon13 = BitReader.readSignedInt(480, 9, data);
		int vh13 = BitReader.readSignedInt(489, 9, data);
		int vlat14 = BitReader.readSignedInt(498, 9, data);
		int vlon14 = BitReader.readSignedInt(507, 9, data);
		int vh14 = BitReader.readSignedInt(516, 9, data);
		int vlat15 = BitReader.readSignedInt(525, 9, data);
		int vlon15 = BitReader.readSignedInt(534, 9, data);
		int vh15 = BitReader.readSignedInt(543, 9, data);

		int ts = BitReader.readUnsignedInt(552, 2, data);
		int ts_r = BitReader.readUnsignedInt(554, 2, data);
		int ts_s = BitReader.readUnsignedInt(556, 3, data);
		int ts_n = BitReader.readUnsignedInt(559, 3, data);
		int ts_k = BitReader.readUnsignedInt(562, 16, data);

		// The raw integers are first copied into a DatumShiftParams. Its gridShifts is indexed
		// directly from row 0 to row 15, so it must already hold 16 rows of at least 3 entries.
		DatumShiftParams local1023 = new DatumShiftParams();
		local1023.horizontalShift = hor;
		local1023.verticalShift = ver;
		local1023.latOrigin = lab;
		local1023.lonOrigin = lob;
		local1023.nsExtension = ns;
		local1023.ewExtension = ew;
		local1023.meanLatOffset = dla;
		local1023.meanLonOffset = dlo;
		local1023.meanHeightOffset = dh;

		int[][] shiftRatio = local1023.gridShifts;
		shiftRatio[0][0] = vlat;
		shiftRatio[0][1] = vlon;
		shiftRatio[0][2] = vh;
		shiftRatio[1][0] = vlat1;
		shiftRatio[1][1] = vlon1;
		shiftRatio[1][2] = vh1;
		shiftRatio[2][0] = vlat2;
		shiftRatio[2][1] = vlon2;
		shiftRatio[2][2] = vh2;
		shiftRatio[3][0] = vlat3;
		shiftRatio[3][1] = vlon3;
		shiftRatio[3][2] = vh3;
		shiftRatio[4][0] = vlat4;
		shiftRatio[4][1] = vlon4;
		shiftRatio[4][2] = vh4;
		shiftRatio[5][0] = vlat5;
		shiftRatio[5][1] = vlon5;
		shiftRatio[5][2] = vh5;
		shiftRatio[6][0] = vlat6;
		shiftRatio[6][1] = vlon6;
		shiftRatio[6][2] = vh6;
		shiftRatio[7][0] = vlat7;
		shiftRatio[7][1] = vlon7;
		shiftRatio[7][2] = vh7;
		shiftRatio[8][0] = vlat8;
		shiftRatio[8][1] = vlon8;
		shiftRatio[8][2] = vh8;
		shiftRatio[9][0] = vlat9;
		shiftRatio[9][1] = vlon9;
		shiftRatio[9][2] = vh9;
		shiftRatio[10][0] = vlat10;
		shiftRatio[10][1] = vlon10;
		shiftRatio[10][2] = vh10;
		shiftRatio[11][0] = vlat11;
		shiftRatio[11][1] = vlon11;
		shiftRatio[11][2] = vh11;
		shiftRatio[12][0] = vlat12;
		shiftRatio[12][1] = vlon12;
		shiftRatio[12][2] = vh12;
		shiftRatio[13][0] = vlat13;
		shiftRatio[13][1] = vlon13;
		shiftRatio[13][2] = vh13;
		shiftRatio[14][0] = vlat14;
		shiftRatio[14][1] = vlon14;
		shiftRatio[14][2] = vh14;
		shiftRatio[15][0] = vlat15;
		shiftRatio[15][1] = vlon15;
		shiftRatio[15][2] = vh15;

		if( listener != null) {
			if (Gnss.getInstance().getNetwork().isUse102X()) {
				CoordinateSystem coordinateSystem = GnssPosition.getInstance().getCoordinateSystem();
				boolean changed = false;
				// Each 1-bit flag becomes a boolean, and only the value 1 gives true.
				boolean horizontal = local1023.horizontalShift == 1;
				if (coordinateSystem.horizontalShift1023 != horizontal) {
					coordinateSystem.horizontalShift1023 = horizontal;
					changed = true;
				}
				boolean vertical = local1023.verticalShift == 1;
				if (coordinateSystem.verticalShift1023 != vertical) {
					coordinateSystem.verticalShift1023 = vertical;
					changed = true;
				}
				// The origin and extensions are multiplied by 0.5 and divided by 3600. For
				// example, raw 72000 gives 72000 * 0.5 / 3600 = 10.0.
				double latOrigin = local1023.latOrigin * 0.5 / 3600.0;
				if (coordinateSystem.latOriginOfGrids1023 != latOrigin) {
					coordinateSystem.latOriginOfGrids1023 = latOrigin;
					changed = true;
				}
				double lonOrigin = local1023.lonOrigin * 0.5 / 3600.0;
				if (coordinateSystem.lonOriginOfGrids1023 != lonOrigin) {
					coordinateSystem.lonOriginOfGrids1023 = lonOrigin;
					changed = true;
				}
				double nsExtension = local1023.nsExtension * 0.5 / 3600.0;
				if (coordinateSystem.nsGridExtension1023 != nsExtension) {
					coordinateSystem.nsGridExtension1023 = nsExtension;
					changed = true;
				}
				double ewExtension = local1023.ewExtension * 0.5 / 3600.0;
				if (coordinateSystem.ewGridExtension1023 != ewExtension) {
					coordinateSystem.ewGridExtension1023 = ewExtension;
					changed = true;
				}
				// The mean horizontal offsets are multiplied by 0.001 and divided by 3600, so raw
				// 100 gives 0.1 / 3600 ≈ 0.0000278. The height offset only scales by 0.01.
				double meanLatOffset = local1023.meanLatOffset * 0.001 / 3600.0;
				if (coordinateSystem.meanLatitudeOffset1023 != meanLatOffset) {
					coordinateSystem.meanLatitudeOffset1023 = meanLatOffset;
					changed = true;
				}
				double meanLonOffset = local1023.meanLonOffset * 0.001 / 3600.0;
				if (coordinateSystem.meanLongitudeOffset1023 != meanLonOffset) {
					coordinateSystem.meanLongitudeOffset1023 = meanLonOffset;
					changed = true;
				}
				double meanHeightOffset = local1023.meanHeightOffset * 0.01;
				if (coordinateSystem.meanHeightOffset1023 != meanHeightOffset) {
					coordinateSystem.meanHeightOffset1023 = meanHeightOffset;
					changed = true;
				}
				// The loop length comes from local1023.gridShifts, so
				// coordinateSystem.gridShifts1023 needs at least as many rows of 3 entries.
				// Horizontal residuals scale by 3e-05 / 3600 and heights by 0.001, so raw 100
				// gives 0.003 / 3600 and 0.1.
				for (int k = 0; k < local1023.gridShifts.length; k++) {
					int[] shift = local1023.gridShifts[k];
					double dLat = shift[0] * 3e-05 / 3600.0;
					double dLon = shift[1] * 3e-05 / 3600.0;
					double dHeight = shift[2] * 0.001;
					double[] target = coordinateSystem.gridShifts1023[k];
					if (target[0] != dLat) {
						target[0] = dLat;
						changed = true;
					}
					if (target[1] != dLon) {
						target[1] = dLon;
						changed = true;
					}
					if (target[2] != dHeight) {
						target[2] = dHeight;
						changed = true;
					}
				}
				// Nothing outside the grid fields is changed here, so only a difference in the
				// grid values leads to a save.
				if (changed) {
					coordinateSystem.useRtcm = true;
					Device.getInstance().coordinatorSystemSaveDelegate().onCoordinatorChanged(coordinateSystem);
				}
			}
		}
	}

	/**
	 * 解析 网格块网格值1024
	 */
	public final void decodeGridShift1024(byte[] data) {
		// The layout follows decodeGridShift1023, with some differences. The origin is a 25-bit
		// signed northing and a 26-bit unsigned easting, and the horizontal mean offsets are 10
		// bits wide, so the residual block starts at bit 132.
		int stringid = BitReader.readUnsignedInt(0, 12, data);
		int stringid1 = BitReader.readUnsignedInt(12, 8, data);
		int hor = BitReader.readUnsignedInt(20, 1, data);
		int ver = BitReader.readUnsignedInt(21, 1, data);
		int nor = BitReader.readSignedInt(22, 25, data);
		int eor = BitReader.readUnsignedInt(47, 26, data);
		int ns = BitReader.readUnsignedInt(73, 12, data);
		int ew = BitReader.readUnsignedInt(85, 12, data);
		int dla = BitReader.readSignedInt(97, 10, data);
		int dlo = BitReader.readSignedInt(107, 10, data);
		int dh = BitReader.readSignedInt(117, 15, data);
		// Triple k starts at bit 132 + 27k, and the last triple ends at bit 564.
		int vlat = BitReader.readSignedInt(132, 9, data);
		int vlon = BitReader.readSignedInt(141, 9, data);
		int vh = BitReader.readSignedInt(150, 9, data);
		int vlat1 = BitReader.readSignedInt(159, 9, data);
		int vlon1 = BitReader.readSignedInt(168, 9, data);
		int vh1 = BitReader.readSignedInt(177, 9, data);
		int vlat2 = BitReader.readSignedInt(186, 9, data);
		int vlon2 = BitReader.readSignedInt(195, 9, data);
		int vh2 = BitReader.readSignedInt(204, 9, data);
		int vlat3 = BitReader.readSignedInt(213, 9, data);
		int vlon3 = BitReader.readSignedInt(222, 9, data);
		int vh3 = BitReader.readSignedInt(231, 9, data);
		int vlat4 = BitReader.readSignedInt(240, 9, data);
		int vlon4 = BitReader.readSignedInt(249, 9, data);
		int vh4 = BitReader.readSignedInt(258, 9, data);
		int vlat5 = BitReader.readSignedInt(267, 9, data);
		int vlon5 = BitReader.readSignedInt(276, 9, data);
		int vh5 = BitReader.readSignedInt(285, 9, data);
		int vlat6 = BitReader.readSignedInt(294, 9, data);
		int vlon6 = BitReader.readSignedInt(303, 9, data);
		int vh6 = BitReader.readSignedInt(312, 9, data);
		int vlat7 = BitReader.readSignedInt(321, 9, data);
		int vlon7 = BitReader.readSignedInt(330, 9, data);
		int vh7 = BitReader.readSignedInt(339, 9, data);
		int vlat8 = BitReader.readSignedInt(348, 9, data);
		int vlon8 = BitReader.readSignedInt(357, 9, data);
		int vh8 = BitReader.readSignedInt(366, 9, data);
		int vlat9 = BitReader.readSignedInt(375, 9, data);
		int vlon9 = BitReader.readSignedInt(384, 9, data);
		int vh9 = BitReader.readSignedInt(393, 9, data);
		int vlat10 = BitReader.readSignedInt(402, 9, data);
		int vlon10 = BitReader.readSignedInt(411, 9, data);
		int vh10 = BitReader.readSignedInt(420, 9, data);
		int vlat11 = BitReader.readSignedInt(429, 9, data);
		int vlon11 = BitReader.readSignedInt(438, 9, data);
		int vh11 = BitReader.readSignedInt(447, 9, data);
		int vlat12 = BitReader.readSignedInt(456, 9, data);
		int vlon12 = BitReader.readSignedInt(465, 9, data);
		int vh12 = BitReader.readSignedInt(474, 9, data);
		int vlat13 = BitReader.readSignedInt(483, 9, data);
		int vlon13 = BitReader.readSignedInt(492, 9, data);
		int vh13 = BitReader.readSignedInt(501, 9, data);
		int vlat14 = BitReader.readSignedInt(510, 9, data);
		int vlon14 = BitReader.readSignedInt(519, 9, data);
		int vh14 = BitReader.readSignedInt(528, 9, data);
		int vlat15 = BitReader.readSignedInt(537, 9, data);
		int vlon15 = BitReader.readSignedInt(546, 9, data);
		int vh15 = BitReader.readSignedInt(555, 9, data);

		int ts = BitReader.readUnsignedInt(564, 2, data);
		int ts_r = BitReader.readUnsignedInt(566, 2, data);
		int ts_s = BitReader.readUnsignedInt(568, 3, data);
		int ts_n = BitReader.readUnsignedInt(571, 3, data);
		int ts_k = BitReader.readUnsignedInt(574, 16, data);

		// The raw fields are held in a ProjectionParams. Its gridShifts is indexed directly up to
		// row 15, so it needs 16 rows of 3 entries.
		ProjectionParams local1024 = new ProjectionParams();
		local1024.horizontalShift = hor;
		local1024.verticalShift = ver;
		local1024.northingOrigin = nor;
		local1024.eastingOrigin = eor;
		local1024.nsExtension = ns;
		local1024.ewExtension = ew;
		local1024.meanNorthingOffset = dla;
		local1024.meanEastingOffset = dlo;
		local1024.meanHeightOffset = dh;
		int[][] shiftRatio = local1024.gridShifts;
		shiftRatio[0][0] = vlat;
		shiftRatio[0][1] = vlon;
		shiftRatio[0][2] = vh;
		shiftRatio[1][0] = vlat1;
		shiftRatio[1][1] = vlon1;
		shiftRatio[1][2] = vh1;
		shiftRatio[2][0] = vlat2;
		shiftRatio[2][1] = vlon2;
		shiftRatio[2][2] = vh2;
		shiftRatio[3][0] = vlat3;
		shiftRatio[3][1] = vlon3;
		shiftRatio[3][2] = vh3;
		shiftRatio[4][0] = vlat4;
		shiftRatio[4][1] = vlon4;
		shiftRatio[4][2] = vh4;
		shiftRatio[5][0] = vlat5;
		shiftRatio[5][1] = vlon5;
		shiftRatio[5][2] = vh5;
		shiftRatio[6][0] = vlat6;
		shiftRatio[6][1] = vlon6;
		shiftRatio[6][2] = vh6;
		shiftRatio[7][0] = vlat7;
		shiftRatio[7][1] = vlon7;
		shiftRatio[7][2] = vh7;
		shiftRatio[8][0] = vlat8;
		shiftRatio[8][1] = vlon8;
		shiftRatio[8][2] = vh8;
		shiftRatio[9][0] = vlat9;
		shiftRatio[9][1] = vlon9;
		shiftRatio[9][2] = vh9;
		shiftRatio[10][0] = vlat10;
		shiftRatio[10][1] = vlon10;
		shiftRatio[10][2] = vh10;
		shiftRatio[11][0] = vlat11;
		shiftRatio[11][1] = vlon11;
		shiftRatio[11][2] = vh11;
		shiftRatio[12][0] = vlat12;
		shiftRatio[12][1] = vlon12;
		shiftRatio[12][2] = vh12;
		shiftRatio[13][0] = vlat13;
		shiftRatio[13][1] = vlon13;
		shiftRatio[13][2] = vh13;
		shiftRatio[14][0] = vlat14;
		shiftRatio[14][1] = vlon14;
		shiftRatio[14][2] = vh14;
		shiftRatio[15][0] = vlat15;
		shiftRatio[15][1] = vlon15;
		shiftRatio[15][2] = vh15;

		if( listener != null) {
			if (Gnss.getInstance().getNetwork().isUse102X()) {
				CoordinateSystem coordinateSystem = GnssPosition.getInstance().getCoordinateSystem();
				boolean changed = false;
				boolean horizontal = local1024.horizontalShift == 1;
				if (coordinateSystem.horizontalShift1024 != horizontal) {
					coordinateSystem.horizontalShift1024 = horizontal;
					changed = true;
				}
				boolean vertical = local1024.verticalShift == 1;
				if (coordinateSystem.verticalShift1024 != vertical) {
					coordinateSystem.verticalShift1024 = vertical;
					changed = true;
				}
				// The origin and extensions scale by 10, so raw 250000 gives 2500000.0.
				double northingOrigin = local1024.northingOrigin * 10.0;
				if (coordinateSystem.northingOfOrigin1024 != northingOrigin) {
					coordinateSystem.northingOfOrigin1024 = northingOrigin;
					changed = true;
				}
				double eastingOrigin = local1024.eastingOrigin * 10.0;
				if (coordinateSystem.eastingOfOrigin1024 != eastingOrigin) {
					coordinateSystem.eastingOfOrigin1024 = eastingOrigin;
					changed = true;
				}
				double nsExtension = local1024.nsExtension * 10.0;
				if (coordinateSystem.nsGridExtension1024 != nsExtension) {
					coordinateSystem.nsGridExtension1024 = nsExtension;
					changed = true;
				}
				double ewExtension = local1024.ewExtension * 10.0;
				if (coordinateSystem.ewGridExtension1024 != ewExtension) {
					coordinateSystem.ewGridExtension1024 = ewExtension;
					changed = true;
				}
				// The mean offsets scale by 0.01, so raw -37 gives -0.37.
				double meanNorthingOffset = local1024.meanNorthingOffset * 0.01;
				if (coordinateSystem.meanNorthingOffset1024 != meanNorthingOffset) {
					coordinateSystem.meanNorthingOffset1024 = meanNorthingOffset;
					changed = true;
				}
				double meanEastingOffset = local1024.meanEastingOffset * 0.01;
				if (coordinateSystem.meanEastingOffset1024 != meanEastingOffset) {
					coordinateSystem.meanEastingOffset1024 = meanEastingOffset;
					changed = true;
				}
				double meanHeightOffset = local1024.meanHeightOffset * 0.01;
				if (coordinateSystem.meanHeightOffset1024 != meanHeightOffset) {
					coordinateSystem.meanHeightOffset1024 = meanHeightOffset;
					changed = true;
				}
				// All three residual components scale by 0.001, with no division by 3600 as in
				// 1023. The target rows come from gridShifts1024, which has the same size
				// requirement.
				for (int k = 0; k < local1024.gridShifts.length; k++) {
					int[] shift = local1024.gridShifts[k];
					double dNorthing = shift[0] * 0.001;
					double dEasting = shift[1] * 0.001;
					double dHeight = shift[2] * 0.001;
					double[] target = coordinateSystem.gridShifts1024[k];
					if (target[0] != dNorthing) {
						target[0] = dNorthing;
						changed = true;
					}
					if (target[1] != dEasting) {
						target[1] = dEasting;
						changed = true;
					}
					if (target[2] != dHeight) {
						target[2] = dHeight;
						changed = true;
					}
				}
				if (changed) {
					coordinateSystem.useRtcm = true;
					Device.getInstance().coordinatorSystemSaveDelegate().onCoordinatorChanged(coordinateSystem);
				}
			}
		}
	}

	/**
	 * 解析 投影参数 1025
	 */
	public final void decodeProjection(byte[] data) {
		// Only the five numeric projection values set changed. Forcing the projection to TM below
		// does not set it.
		boolean changed = false;
		int stringid = BitReader.readUnsignedInt(0, 12, data);
		int stringid1 = BitReader.readUnsignedInt(12, 8, data);
		// All fields are at fixed offsets: a 6-bit type, a 34-bit origin latitude, a 35-bit
		// longitude, a 30-bit scale, a 36-bit unsigned false easting and a 35-bit signed false
		// northing.
		int pt = BitReader.readUnsignedInt(20, 6, data);
		long lat = BitReader.readSignedLong(26, 34, data);
		long lon = BitReader.readSignedLong(60, 35, data);
		int s0 = BitReader.readUnsignedInt(95, 30, data);
		long fe = BitReader.readUnsignedLong(125, 36, data);
		long fn = BitReader.readSignedLong(161, 35, data);

		if (listener != null) {
			if (Gnss.getInstance().getNetwork().isUse102X()) {
				CoordinateSystem coordinateSystem = GnssPosition.getInstance().getCoordinateSystem();
				// The projection is set to TM whatever pt holds, and this does not count as a
				// change.
				if (coordinateSystem.getProjection() != ProjectionEnum.TM) {
					coordinateSystem.setProjection(ProjectionEnum.TM);
				}
				// The origin latitude and longitude scale by 1.1e-08, so raw 1000000000 gives
				// 11.0.
				double baseLat = lat * 1.1e-08;
				if (coordinateSystem.baseLat != baseLat) {
					coordinateSystem.baseLat = baseLat;
					changed = true;
				}
				double centLng = lon * 1.1e-08;
				if (coordinateSystem.centLng != centLng) {
					coordinateSystem.centLng = centLng;
					changed = true;
				}
				// The scale is stored as an offset from 993000 in units of 1e-05, then divided by
				// 1e6. For example, raw 660000000 gives (6600 + 993000) / 1e6 = 0.9996.
				double projScl = (s0 * 1e-05 + 993000.0) / 1E06;
				if (coordinateSystem.projScl != projScl) {
					coordinateSystem.projScl = projScl;
					changed = true;
				}
				// False easting and northing scale by 0.001, so raw 500000000 gives 500000.0.
				double falseE = fe * 0.001;
				if (coordinateSystem.falseE != falseE) {
					coordinateSystem.falseE = falseE;
					changed = true;
				}
				double falseN = fn * 0.001;
				if (coordinateSystem.falseN != falseN) {
					coordinateSystem.falseN = falseN;
					changed = true;
				}
				if (changed) {
					coordinateSystem.useRtcm = true;
					Device.getInstance().coordinatorSystemSaveDelegate().onCoordinatorChanged(coordinateSystem);
				}
			}
		}
	}

	/**
	 * 缓存收到的数据, 拆分出完整的RTCM电文, 校验后按电文号分发解析
	 */
	public final void processData(byte[] data) {
		// Null or empty input returns before the buffer is touched, so the carried bytes wait for
		// the next call.
		if (data == null || data.length == 0) {
			return;
		}
		try {
			Log.d("remaining", buffer.length+"");
			// This check runs before the new data is appended, so the buffer can exceed 4096 bytes
			// after a call and is only dropped at the start of the next one. Bytes that contain no
			// 0xD3 are carried over too, and this reset is what removes them.
			if (buffer.length > 4096) {
				buffer = new byte[0];
			}

			// wdata is the carried bytes followed by the new chunk. For example, 10 leftover bytes
			// and 20 new ones give a 30-byte array with the new data starting at index 10.
			byte[] wdata = new byte[buffer.length + data.length];
			if (buffer.length > 0) {
				System.arraycopy(buffer, 0, wdata, 0, buffer.length);
			}
			System.arraycopy(data, 0, wdata, buffer.length, data.length);

			// fIndex is the position of the last 0xD3 found, or -1 when none is found. scanIndex
			// is where the next search starts. bufferStart is the first byte that will be carried
			// over.
			int fIndex = 0;
			int scanIndex = 0;
			int bufferStart = 0;
			// The loop runs until no 0xD3 remains or scanIndex passes the end. After the last full
			// frame, buffer has already been set to the bytes after it, which may be none.
			while (fIndex != -1 && scanIndex < wdata.length) {
				boolean flagMoveToNewStart = true;
				//查找标识符
				fIndex = RtkUtil.getByteIndexOf(wdata, new byte[] { (byte) 0xd3 }, scanIndex);
				if (fIndex != -1) {
					//扫到有效包头
					//包头3个字节 + 包尾3个字节, 所以至少6字节才是有效包
					if (fIndex + 3 + 3 <= wdata.length) {
						String fStr = RtkUtil.getBit(wdata[fIndex + 1]);
						// A 0xD3 byte is taken as a frame start only if the top six bits of the
						// next byte are zero. Otherwise the scan resumes at the byte after it.
						if (fStr.startsWith("000000")) {
							// The 10-bit length follows the 0xD3 byte and six zero bits, at bit
							// fIndex*8 + 14. For example, bytes 0xD3 0x00 0x13 give len = 19, so
							// the whole frame is 25 bytes.
							int len = BitReader.readUnsignedInt(fIndex * 8 + 8 + 6, 10, wdata);
							//总长度 = len + 3 + 3
							if (fIndex + 3 + len + 3 <= wdata.length) {
								int endIndex = fIndex + 3 + len + 3;
								// real holds the 3 header bytes, the len body bytes and the 3 CRC
								// bytes, in that order.
								byte[] real = Arrays.copyOfRange(wdata, fIndex, endIndex);
								// 电文号
								int fStr2 = BitReader.readUnsignedInt(24, 12, real);
								if (listener != null) {
									// This callback fires for every complete frame before the CRC
									// check, so it also reports frames that fail the check.
									listener.onCorsLogDiff(fStr2);
								}
								// 电文数据体
								byte[] realContent = Arrays.copyOfRange(real, 3, len + 3);
								Log.d("RTCMParser", "number:" + fStr2 + ", len: " + len + ", data: " + RtkUtil.bytesToHexString(realContent));
								// =======crc24校对
								int crc = 0x000000;
								for (int i = 0; i < real.length - 3; i++) {
									int index = (crc >> 16) ^ real[i];
									crc = (crc << 8) ^ LookupTable.values[index & 0xff];
								}
								// The three trailing bytes must equal the low 24 bits of crc, with
								// the most significant byte first.
								boolean check = real[real.length-3] == (byte)((crc >> 16) & 0xFF)
										&& real[real.length-2] == (byte)((crc >> 8) & 0xFF)
										&& real[real.length-1] == (byte)(crc & 0xFF);
								// end crc24校对 =======
								//校验成功
								if (check) {
									//解析
									switch (fStr2) {
										// Message numbers without a case are ignored. The frame is
										// still consumed below, just like a frame that fails the
										// check.
										case 0x3ED:     //1005
											this.decodeBasePosition(realContent);
											break;
										case 0x3FE:     //1022
											this.decodeMolodenskyDatum(realContent);

											break;
										case 0x3FD:     //1021
											this.decodeHelmertDatum(realContent);

											break;
										case 0x400:     //1024
											this.decodeGridShift1024(realContent);

											break;
										case 0x3ff:     //1023
											this.decodeGridShift1023(realContent);

											break;
										case 0x401:     //1025
											this.decodeProjection(realContent);

											break;
										case 0x402:     //1026
											BitReader.readUnsignedInt(0, 12, realContent);
											BitReader.readUnsignedInt(12, 8, realContent);
											BitReader.readUnsignedInt(20, 6, realContent);
											BitReader.readSignedLong(26, 34, realContent);
											BitReader.readSignedLong(60, 35, realContent);
											BitReader.readSignedLong(95, 34, realContent);
											BitReader.readSignedLong(129, 34, realContent);
											BitReader.readUnsignedLong(163, 36, realContent);
											BitReader.readSignedLong(199, 35, realContent);

											break;
										case 0x403:     //1027
											BitReader.readUnsignedInt(0, 12, realContent);
											BitReader.readUnsignedInt(12, 8, realContent);
											BitReader.readUnsignedInt(20, 6, realContent);
											BitReader.readUnsignedInt(26, 1, realContent);
											BitReader.readSignedLong(27, 34, realContent);
											BitReader.readSignedLong(61, 35, realContent);
											BitReader.readUnsignedLong(96, 35, realContent);
											BitReader.readSignedInt(131, 26, realContent);
											BitReader.readUnsignedInt(157, 30, realContent);
											BitReader.readUnsignedLong(187, 36, realContent);
											BitReader.readSignedLong(223, 35, realContent);

											break;
									}
								} else {
									if (listener != null) {
										new Exception("RTCM crc24 incorrect");
									}
								}
								// 已处理完毕, 移动到新的开始地址
								bufferStart = endIndex;
								// This line runs after decoding. If a decoder throws, it is never
								// reached for that frame, and the catch discards everything,
								// including any later frames in wdata.
								buffer = RtkUtil.subBytes(wdata, bufferStart, wdata.length - bufferStart);
								// The search continues right after the frame, so several frames in
								// one chunk are handled in a single call.
								scanIndex = endIndex;
								flagMoveToNewStart = false;
							}
						} else {
							// A rejected 0xD3 is skipped by one byte only, so a real header that
							// starts right after it can still be found.
							scanIndex = fIndex + 1;
							flagMoveToNewStart = false;
						}
					}
				}
				// This is reached when no 0xD3 is left or when the frame is not complete yet.
				// Everything from scanIndex on is
				// carried over, so the next call rescans those bytes together with the new data.
				if (flagMoveToNewStart) {
					// The carried bytes start at scanIndex, not fIndex, so any non-header bytes in
					// front of a pending 0xD3 are kept too and rescanned next time.
					bufferStart = scanIndex;
					buffer = RtkUtil.subBytes(wdata, bufferStart, wdata.length - bufferStart);
					break;
				}
			}
		} catch (Exception ex) {
			// Any exception, including one thrown by a decoder on a short body, drops all carried
			// bytes. Parsing then starts afresh with the next chunk.
			buffer = new byte[0];
		}
	}

}
