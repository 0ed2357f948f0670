/*
 * Static helpers for a total-station workflow. calcMotorStation splits observed PositionState
 * records by their valid flag. It orients the instrument either from a given station coordinate or
 * by solving a free station from two or more known points, checks the fit, and writes recomputed
 * angle and distance values into the records. It returns null when a record is invalid or a
 * distance check fails, and otherwise a newly constructed StationResult. The other methods are
 * independent: enum-name lists, hex and byte-array conversion and search, whole-file text read and
 * write, and a compact timestamp.
 */
package com.solravo.bradelio.util;

import app.model.position.PositionState;
import position.StationResult;

import app.codec2.CoordinateConverter;
import app.codec2.CoordinateUtils;

import app.drawing.ForwardXCalc;
import app.drawing.ForwardYCalc;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinatePair;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.CommDelayEnum;
import com.solravo.bradelio.enums.BradeLioEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 工具类
 *
 */

public class TsUtil {

  /**
   * With isMeasure true every record is marked invalid, so any non-empty positions list returns
   * null after the flags have already been changed in the caller's objects. With isMeasure false,
   * a single invalid record also returns null. Otherwise a non-null station selects the
   * known-station branch and a null station selects the free-station branch.
   */
  public static StationResult calcMotorStation(Coordinate station, double instrumentHeight, List<PositionState> positions, boolean isMeasure) {
    List<PositionState> listStations = new ArrayList<>();	//设站点
    List<PositionState> listCoords = new ArrayList<>();	// 测量点
    List<PositionState> listAvalibCoord = new ArrayList<>();	// 有效点
    boolean isConceptionCoord = isMeasure;			//是否理论点推算
    Coordinate conceptionPoint = new Coordinate();
    if(isConceptionCoord){
      conceptionPoint = new Coordinate();
    }else
      conceptionPoint = station;

    // baseVar stays 0, so every height step that adds or subtracts it leaves Z unchanged.
    double baseVar = 0;

    // Valid records go into both listStations and listAvalibCoord, so once the invalid-point check
    // passes, the two lists hold the same objects in the same order.
    for (int i = 0; i < positions.size(); i++) {
      if(isConceptionCoord){ // 传入理论值，全部视为无效点
        positions.get(i).valid = false;
        listCoords.add(positions.get(i));
      }else {
        if (positions.get(i).valid) {
          listStations.add(positions.get(i));
          listAvalibCoord.add(positions.get(i));
        } else {
          listCoords.add(positions.get(i));
        }
      }
    }
    // 存在无效点时不计算
    if (!listCoords.isEmpty()) {
      return null;
    }
    // Known-station branch: orientation comes from a single backsight, the first valid record.
    if (conceptionPoint != null) {
      if (!listStations.isEmpty()) {
        // 由首个设站点求方位旋转量
        double firstAngle = listStations.get(0).xOffset;
        // Horizontal readings are brought to a clockwise circle; a counterclockwise reading of 0.5
        // rad becomes 2π − 0.5 ≈ 5.783 rad.
        if(TsConfig.getInstance().isCounterclockwise()){ //若是反时针
          firstAngle = 2 * Math.PI - firstAngle;		//顺时针角度
        }
        // If the vertical circle reads zero at the zenith, the reading is the zenith distance as
        // it stands. Otherwise the reading is taken from the horizon and π/2 is added, so 0.1 rad
        // becomes about 1.671 rad.
        double firstZenith;
        if(TsConfig.getInstance().isVerTopZero())
          firstZenith = listStations.get(0).yOffset;
        else
          firstZenith = listStations.get(0).yOffset + Math.PI / 2;	//天顶距
        // A zenith distance above π is treated as the opposite telescope face, so π is added to
        // the horizontal reading to match the other face's direction.
        if (firstZenith > Math.PI) {
          firstAngle += Math.PI;
        }
        // rotation is the offset between the instrument circle and the grid azimuth. A reading of
        // 1.0 rad toward a point at azimuth 0.4 rad gives 0.6 rad. The value is not wrapped into
        // [0, 2π).
        double rotation = firstAngle - CoordinateUtils.azimuth(conceptionPoint, listStations.get(0).coordinate);
        // 检查测量平距与设计平距
        for (int i = 0; i < listStations.size(); i++) {
          double ntheta;
          if(TsConfig.getInstance().isVerTopZero())
            ntheta = listStations.get(i).yOffset;
          else
            ntheta = listStations.get(i).yOffset + Math.PI / 2;	//天顶距
          // Zenith distances above π are folded back into [0, π] as 2π − θ; for example, 4.5 rad
          // becomes about 1.783 rad.
          if (ntheta > Math.PI) {
            ntheta = 2 * Math.PI - ntheta;
          }
          // Horizontal distance comes from the slope distance in zOffset: 25.00 × sin(π/2) =
          // 25.00. Against a design distance of 24.85, the 0.15 m gap exceeds the 0.1 tolerance,
          // so the call shows a short toast and returns null.
          double distance = Math.abs(Math.sin(ntheta) * listStations.get(i).zOffset);
          if (Math.abs(distance - CoordinateUtils.distance2D(conceptionPoint, listStations.get(i).coordinate)) > 0.1) {
            ToastUtils.showShort("平距与设计相差超过10cm，请检查是否瞄准正确的点");
            return null;
          }
        }
        // 对测量点重新计算坐标
        for (int i = 0; i < listCoords.size(); i++) {
          // 测量角度
          double polarAngle = listCoords.get(i).xOffset;
          // 天顶距
          double schenith = listCoords.get(i).yOffset;
          if(TsConfig.getInstance().isCounterclockwise()){ //若是反时针
            polarAngle= 2 * Math.PI - polarAngle;		//顺时针角度
          }
          if(TsConfig.getInstance().isVerTopZero())
            schenith = schenith ;
          else
            schenith = schenith + Math.PI / 2;	//天顶距
          if (schenith > Math.PI) {
            polarAngle += Math.PI;
            schenith = 2 * Math.PI - schenith;
          }
          double distance = Math.abs(Math.sin(schenith) * listCoords.get(i).zOffset);

          polarAngle = polarAngle - rotation;
          double reflectX = ForwardXCalc.calcX(polarAngle, distance, conceptionPoint.getX());
          double reflectY = ForwardYCalc.calcY(polarAngle, distance, conceptionPoint.getY());
          double reflectZ = conceptionPoint.getZ() + Math.cos(schenith) * listCoords.get(i).zOffset + instrumentHeight;

          // 保存计算结果（位置、要素）
          listCoords.get(i).coordinate = new Coordinate(reflectX,reflectY,reflectZ-baseVar);
        }
        // 处理静态坐标
        for (int i = 0; i < listAvalibCoord.size(); i++) {
          double cx = conceptionPoint.getX();
          double cy = conceptionPoint.getY();
          // cz is the instrument axis height, the station height plus instrumentHeight; the zenith
          // angle below is measured from this point.
          double cz = conceptionPoint.getZ() + instrumentHeight;
          Coordinate design = new Coordinate(cx, cy, cz);
          // The values are rebuilt from design geometry, not from the observation. setup is the 3D
          // distance from the instrument axis to the known point. The results overwrite the
          // record's zOffset, xOffset and yOffset, replacing the measured readings.
          double setup = CoordinateUtils.distance3D(design, new Coordinate(listAvalibCoord.get(i).coordinate.getX(), listAvalibCoord.get(i).coordinate.getY(), listAvalibCoord.get(i).coordinate.getZ() + baseVar));
          // Adding rotation turns a grid azimuth back into an instrument circle reading, the
          // inverse of the subtraction that formed rotation.
          double phi = CoordinateUtils.azimuth(conceptionPoint, listAvalibCoord.get(i).coordinate)+ rotation;
          double tha = 0;
          // A zero distance would divide by zero inside acos, so the zenith angle is set to 0.
          // Otherwise, a point 10 m away at axis height gives acos(0 / 10) = π/2.
          if(setup==0)
            tha = 0;
          else
            tha = Math.acos(((listAvalibCoord.get(i).coordinate.getZ() + baseVar) - cz) / setup);

          // 保存计算结果（要素转换）
          listAvalibCoord.get(i).zOffset = setup;
          listAvalibCoord.get(i).xOffset = phi;
          listAvalibCoord.get(i).yOffset = tha;
        }
        // The useful output lives in the mutated records; the returned object is built with no
        // arguments.
        return new StationResult();
      }
      if (listAvalibCoord.isEmpty()) {
        // 以已知测站计算各点坐标
        for (int i = 0; i < positions.size(); i++) {
          // 测量角度
          double polarAngle = positions.get(i).xOffset;
          double ntheta = positions.get(i).yOffset;
          if(TsConfig.getInstance().isCounterclockwise()){ //若是反时针
            polarAngle= 2 * Math.PI - polarAngle;		//顺时针角度
          }
          if(TsConfig.getInstance().isVerTopZero())
            ntheta = ntheta ;
          else
            ntheta = ntheta + Math.PI / 2;	//天顶距
          if (ntheta > Math.PI) {
            polarAngle += Math.PI;
            ntheta = 2 * Math.PI - ntheta;
          }
          // 平距
          double distance = Math.abs(Math.sin(ntheta) * positions.get(i).zOffset);

          double reflectX = ForwardXCalc.calcX(polarAngle, distance, conceptionPoint.getX());
          double reflectY = ForwardYCalc.calcY(polarAngle, distance, conceptionPoint.getY());
          double reflectZ = conceptionPoint.getZ() + Math.cos(ntheta) * positions.get(i).zOffset + instrumentHeight;

          // 保存计算结果（位置、要素）
          positions.get(i).coordinate = new Coordinate(reflectX,reflectY,reflectZ-baseVar);
        }
        return new StationResult();
      }
      return new StationResult();
    }
    //自由设站时，考虑多点计算
    if (listStations.size() >= 2) {
      // Free-station branch: each valid record becomes a pair of its instrument-frame offset and
      // its known coordinate, and CoordinateConverter fits the pairs.
      List<CoordinatePair> listPair = new ArrayList<>();
      for (int i = 0; i < listStations.size(); i++) {
        PositionState positionState = listStations.get(i);

        // 设站测量角度
        double polarAngle = positionState.xOffset;
        // 天顶距
        double schenith = positionState.yOffset;
        if(TsConfig.getInstance().isCounterclockwise()){ //若是反时针
          polarAngle= 2 * Math.PI - polarAngle;		//顺时针角度
        }
        if(TsConfig.getInstance().isVerTopZero())
          schenith = schenith ;
        else
          schenith = schenith + Math.PI / 2;	//天顶距
        if (schenith > Math.PI) {
          polarAngle += Math.PI;
          schenith = 2 * Math.PI - schenith;
        }
        double NaturalDistance = Math.abs(Math.sin(schenith) * positionState.zOffset);

        // Polar-to-rectangular conversion: x = cos(angle) · hd, y = sin(angle) · hd, z =
        // cos(zenith) · slope distance. With angle 0, zenith π/2 and slope 20, the point is about
        // (20, 0, 0).
        double offX = Math.cos(polarAngle) * NaturalDistance;
        double offY = Math.sin(polarAngle) * NaturalDistance;
        double offZ = Math.cos(schenith) * positionState.zOffset;

        CoordinatePair temp = new CoordinatePair();
        // 相对测站的坐标
        temp.setCoordinate1(new Coordinate(offX, offY, offZ));
        // 已知坐标
        temp.setCoordinate2(new Coordinate(positionState.coordinate.getX(),
            positionState.coordinate.getY(),
            positionState.coordinate.getZ() + baseVar));
        listPair.add(temp);
      }
      // A null parameter array means no fit, and the else branch returns a StationResult without
      // touching any record.
      double[] retValue = CoordinateConverter.solveParams(listPair);
      double offst_z = CoordinateConverter.computeOffset(listPair, new Coordinate());
      if (retValue != null) {
        // Transforming the local origin gives the station's grid position.
        Coordinate coord = CoordinateConverter.transformPoint(new Coordinate(), retValue);
        // The station Z is stored without instrumentHeight, because later steps add
        // instrumentHeight back to reach the instrument axis.
        coord.setZ(offst_z - instrumentHeight);
        // Element 2 of the fitted parameters is negated and used as rotation in the same sense as
        // the known-station branch, where it is added to grid azimuths.
        double rotation = -1 * retValue[2];
        // Each local point is mapped back to grid coordinates and compared with its known X and Y.
        // A miss above 0.1 on either axis ends the call with a StationResult before any record is
        // rewritten.
        for(int i =0;i<listStations.size();i++){
          PositionState positionState = listStations.get(i);
          double x = listPair.get(i).getCoordinate1().getX();
          double y = listPair.get(i).getCoordinate1().getY();
          double z = listPair.get(i).getCoordinate1().getZ();

          Coordinate coord0  = CoordinateConverter.transformPoint(new Coordinate(x, y), retValue);
          double error_x = coord0.getX() - positionState.coordinate.getX();
          double error_y = coord0.getY() - positionState.coordinate.getY();
          double error_z = z - positionState.coordinate.getZ();
          if(Math.abs(error_x)>0.1 || Math.abs(error_y)>0.1){
            return new StationResult();
          }
        }
        // 对测量点重新计算坐标
        for (int i = 0; i < listCoords.size(); i++) {
          PositionState positionState = listCoords.get(i);

          // 测量角度
          double polarAngle = positionState.xOffset;
          // 天顶距
          double schenith = positionState.yOffset;
          if(TsConfig.getInstance().isCounterclockwise()){ //若是反时针
            polarAngle= 2 * Math.PI - polarAngle;		//顺时针角度
          }
          if(TsConfig.getInstance().isVerTopZero())
            schenith = schenith ;
          else
            schenith = schenith + Math.PI / 2;	//天顶距

          if (schenith > Math.PI) {
            polarAngle += Math.PI;
            schenith = 2 * Math.PI - schenith;
          }
          double distance = Math.abs(Math.sin(schenith) * positionState.zOffset);

          polarAngle = polarAngle - rotation;
          double reflectX = ForwardXCalc.calcX(polarAngle, distance, coord.getX());
          double reflectY = ForwardYCalc.calcY(polarAngle, distance, coord.getY());
          double reflectZ = coord.getZ() +Math.cos(schenith) * positionState.zOffset+instrumentHeight;

          // 保存计算结果（位置、要素）
          listCoords.get(i).coordinate = new Coordinate(reflectX,reflectY,reflectZ-baseVar);
        }
        // 处理静态坐标
        for (int i = 0; i < listAvalibCoord.size(); i++) {
          // Same rewrite as the known-station branch, but measured from the solved station coord
          // instead of the given station.
          double cx = coord.getX();
          double cy = coord.getY();
          double cz = coord.getZ() + instrumentHeight;
          Coordinate design = new Coordinate(cx, cy, cz);
          double setup = CoordinateUtils.distance3D(design, new Coordinate(listAvalibCoord.get(i).coordinate.getX(), listAvalibCoord.get(i).coordinate.getY(), listAvalibCoord.get(i).coordinate.getZ() + baseVar));
          double phi = CoordinateUtils.azimuth(coord, listAvalibCoord.get(i).coordinate)+ rotation;
          double tha = 0;
          if(setup==0)
            tha = 0;
          else
            tha = Math.acos(((listAvalibCoord.get(i).coordinate.getZ() + baseVar) - cz) / setup);

          // 保存计算结果（要素转换）
          listAvalibCoord.get(i).zOffset = setup;
          listAvalibCoord.get(i).xOffset = phi;
          listAvalibCoord.get(i).yOffset = tha;
        }
        return new StationResult();
      } else {
        return new StationResult();
      }
    }
    if(listAvalibCoord.isEmpty()){ // 无有效点时计算相对测站的坐标
      Coordinate coordAvage = new Coordinate();
      for (int i = 0; i < positions.size(); i++) {
        // 测量角度
        double polarAngle = positions.get(i).xOffset;
        double ntheta = positions.get(i).yOffset;
        if(TsConfig.getInstance().isCounterclockwise()){ //若是反时针
          polarAngle= 2 * Math.PI - polarAngle;		//顺时针角度
        }
        if(TsConfig.getInstance().isVerTopZero())
          ntheta = ntheta ;
        else
          ntheta = ntheta + Math.PI / 2;	//天顶距

        if (ntheta > Math.PI) {
          polarAngle += Math.PI;
          ntheta = 2 * Math.PI - ntheta;
        }
        double distance = Math.abs(Math.sin(ntheta) * positions.get(i).zOffset);
        double offX = Math.cos(polarAngle) * distance;
        double offY = Math.sin(polarAngle) * distance;
        double offZ = ForwardXCalc.calcX(ntheta, positions.get(i).zOffset, instrumentHeight);

        positions.get(i).coordinate = new Coordinate(offX, offY, offZ - baseVar);
      }
      return new StationResult();
    }
    // Also reached with exactly one valid record and no station; no orientation can be formed, so
    // nothing is written.
    return new StationResult();
  }

  /**
   * 传回所有枚举值
   */
  public static List<String> getBradeLioEnumNames() {
    // The list index equals the enum ordinal, so a position picked from this list maps back
    // through BradeLioEnum.values()[index].
    List<String> arr = new ArrayList<>();
    for (int i = 0; i < BradeLioEnum.values().length; i++) {
      arr.add(BradeLioEnum.values()[i].getName());
    }
    return arr;
  }

  public static List<String> getCommDelayEnumNames() {
    // Same index-to-ordinal order as getBradeLioEnumNames.
    List<String> arr = new ArrayList<>();
    for (int i = 0; i < CommDelayEnum.values().length; i++) {
      arr.add(CommDelayEnum.values()[i].getName());
    }
    return arr;
  }

  /**
   * Hex字符串转byte
   *
   * @param hexString Hex字符串
   * @return byte数组
   */
  public static byte[] hexStringToBytes(String hexString) {
    if (hexString == null) {
      return null;
    }
    // Spaces are removed first, so "0A 1F" and "0A1F" both give {0x0A, 0x1F}. A string of only
    // spaces becomes empty and returns null.
    hexString = hexString.replaceAll(" ", "");
    if (hexString.equals("")) {
      return null;
    }
    // Upper-casing is needed because charToByte looks characters up in an uppercase-only table.
    hexString = hexString.toUpperCase();
    // An odd-length string drops its last character, so "ABC" yields the single byte 0xAB.
    int length = hexString.length() / 2;
    char[] hexChars = hexString.toCharArray();
    byte[] d = new byte[length];
    for (int i = 0; i < length; i++) {
      int pos = i * 2;
      // The high nibble is shifted left 4 and ORed with the low nibble: "AB" gives 10 << 4 | 11 =
      // 171, stored as the signed byte -85.
      d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
    }
    return d;
  }

  /**
   * 字节转Hex字符串
   *
   * @param bytes byte数组
   * @return 16进制字符串
   */
  public static String bytesToHexString(byte[] bytes) {
    StringBuilder stringBuilder = new StringBuilder();
    // Null or empty input returns the four-character text "null", not a null reference.
    if (null == bytes || bytes.length <= 0) {
      return "null";
    }
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0xff stops sign extension, so (byte) 0xFF prints as "ff" rather than
      // "ffffffff". Values below 16 get a leading 0, and every byte, the last included, is
      // followed by a space: {0x0A, (byte) 0xFF} gives "0a ff ".
      int v = bytes[i] & 0xff;
      String hv = Integer.toHexString(v);
      if (hv.length() < 2) {
        stringBuilder.append(0);
      }
      stringBuilder.append(hv + " ");
    }
    return stringBuilder.toString();
  }

  private static byte charToByte(char c) {
    // Returns the character's position in the table, 0 to 15, or -1 when the character is not in
    // it.
    return (byte) "0123456789ABCDEF".indexOf(c);
  }

  public static String checkDesignAndMeasureValue(Coordinate conceptionPoint,double instHeight,List<PositionState> listStations, boolean isMeasure){
    if (isMeasure)
      return null;

    Coordinate targetPoint = null;
    if (conceptionPoint != null) {
      targetPoint = new Coordinate(conceptionPoint.getX(), conceptionPoint.getY(), conceptionPoint.getZ());
    }
    List<CoordinatePair> listPair = new ArrayList<>();
    for (int i = 0; i < listStations.size(); i++) {
      PositionState ptStation = listStations.get(i);
    }
    return null;
  }

  /**
   * 取出字节数组byte[]中的某一段子数组
   *
   * @param bytes  字节数组byte[]
   * @param offset 起始点
   * @param length 截取长度
   */

  public static byte[] subBytes(byte[] bytes, int offset, int length) {
    // Bounds are left to the JVM: a negative length throws NegativeArraySizeException, and a range
    // past the end of bytes makes arraycopy throw IndexOutOfBoundsException.
    byte[] bt = new byte[length];
    System.arraycopy(bytes, offset, bt, 0, length);
    return bt;
  }

  /**
   * 读取文件字符串
   */
  public static String readString(File file) {
    return readString(file, "utf-8");
  }

  /**
   * 读取文件字符串
   */
  public static String readString(File file, String charset) {
    // Returns "" when the file is null, missing or unreadable, so an empty result does not tell
    // failure apart from an empty file.
    String content = "";
    if (file != null && file.exists()) {
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(file);
        // The buffer is sized by available() and filled by one read call. An unsupported charset
        // name throws UnsupportedEncodingException in the decode step, which is caught and leaves
        // "".
        byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        String text = new String(buffer, charset);
        fis.close();
        content = text;
      } catch (Exception e) {
        try {
          e.printStackTrace();
        } catch (Exception e2) {
          e2.printStackTrace();
        }
      } finally {
        // This close also runs after the earlier close in the try block, where closing a
        // FileInputStream again has no effect. When reading throws, this is where the stream gets
        // released.
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException e3) {
            e3.printStackTrace();
          }
        }
      }
    }
    return content;
  }

  /**
   * 保存文件字符串
   */
  public static boolean writeString(String cont, File file) {
    return writeString(cont, file, "utf-8");
  }

  /**
   * 保存文件字符串
   */
  public static boolean writeString(String cont, File file, String charset) {
    FileOutputStream fos = null;
    OutputStreamWriter osw = null;
    try {
      // Missing parent directories are created first; if mkdirs fails, false is returned before
      // the file is opened.
      File parent = file.getParentFile();
      if (parent != null && !parent.exists()) {
        if (!parent.mkdirs()) {
          return false;
        }
      }
      // FileOutputStream without append truncates any existing content.
      fos = new FileOutputStream(file);
      osw = new OutputStreamWriter(fos, charset);
      osw.write(cont);
      // The writer is closed before the stream so that its buffered characters are flushed into
      // fos.
      osw.close();
      fos.close();
      return true;
    } catch (IOException e) {
      try {
        e.printStackTrace();
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      return false;
    } finally {
      try {
        if (osw != null) {
          osw.close();
        }
      } catch (IOException e3) {
        e3.printStackTrace();
      }
      try {
        if (fos != null) {
          fos.close();
        }
      } catch (IOException e4) {
        e4.printStackTrace();
      }
    }
  }

  public static int getByteIndexOf(byte[] source, byte[] target, int from) {
    // source must be non-null, because source.length is read here before the overload's null
    // check. The search runs from the given index to the end.
    return getByteIndexOf(source, target, from, source.length);
  }

  private static int getByteIndexOf(byte[] source, byte[] target, int from, int to) {

    // Null or empty arrays mean no match, so -1 is returned.
    if (source == null || target == null || source.length == 0 || target.length
            == 0) {
      return -1;
    }

    if (to > source.length) {
      to = source.length;
    }
    // A negative from throws ArrayIndexOutOfBoundsException on the first access to source[i].
    for (int i = from; i < to; i++) {
      // A candidate needs its first byte to match and enough room for the whole target before to.
      // Example: source {1,2,3,2,3}, target {2,3}, from 2; index 2 fails on the first byte, index
      // 3 matches both bytes, so 3 is returned.
      if (source[i] == target[0] && i + target.length <= to) {
        int tmp = 1;
        for (; tmp < target.length; tmp++) {
          if (source[i + tmp] != target[tmp]) {
            break;
          }
        }

        // tmp reaches target.length only when the inner loop finished without a mismatch.
        if (tmp == target.length) {
          return i;
        }
      }
    }
    return -1;
  }

  public static String toFullWithoutSpace(Date... date) {
    // Only the first date argument is used, and with none the current time is formatted. The
    // pattern gives a 14-digit string in the default time zone with no separators, and Locale.US
    // keeps the digits ASCII.
    return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            .format(date.length > 0 ? date[0] : new Date());
  }

}
