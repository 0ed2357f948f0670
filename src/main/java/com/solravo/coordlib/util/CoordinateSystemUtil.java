/*
 * Converts coordinate-system parameter sets between a CoordinateSystem object and two shareable
 * text forms: a semicolon-delimited key,value text and JSON. exportCoordSysString writes the
 * scalar parameters, the known point pairs, the optional phone pairs and both grid-shift tables as
 * one record each. importCoordSysString reads those records back by key into a fresh
 * CoordinateSystem, so keys and field counts must match on both sides. The JSON path uses Gson,
 * with IntValueAdapter storing each enum field as a plain integer. The two file importers find a
 * fixed file name inside a given directory and pass its text to the matching string importer.
 */
package com.solravo.coordlib.util;

import android.util.Log;

import app.codec2.FileUtils;

import com.solravo.coordlib.enums.DatumEnum;
import com.solravo.coordlib.enums.EllipsoidEnum;
import com.solravo.coordlib.enums.GridEnum;
import com.solravo.coordlib.enums.HFittingEnum;
import com.solravo.coordlib.enums.ProjectionEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Holds only static converters and keeps no state between calls; each import returns a newly built
 * CoordinateSystem or null.
 */
public class CoordinateSystemUtil {

    /**
     * 导出用于txt字符串分享的坐标系参数
     */
    public static String exportCoordSysString(CoordinateSystem cs) {
        // Fields and getters are read directly, so cs, its pairs list, each pair's Blh and
        // Coordinate, the five enum fields and both grid arrays must be non-null, or this throws
        // NullPointerException.
        StringBuilder sb = new StringBuilder();

        // Each record is the key, a comma, the raw value, then ';' and CRLF. The importer removes
        // all line breaks and splits on ';', so only the ';' ends a record. A text value holding
        // ';', ',' or '，' would be cut at that character on import.
        sb.append("name," + cs.getName() + ";\r\n");
        // Booleans are written as 1 or 0. The importer treats only the integer 1 as true, and a
        // non-numeric value in such a record fails the whole import.
        sb.append("isPreset," + (cs.isPreset ? "1" : "0") + ";\r\n");
        sb.append("continent," + cs.continent + ";\r\n");
        sb.append("country," + cs.country + ";\r\n");
        sb.append("isSouth," + (cs.isSouth ? "1" : "0") + ";\r\n");
        sb.append("utmZone," + cs.utmZone + ";\r\n");
        // Enums are written by constant name, which the importer hands to each enum's
        // convertToEnum, so renaming a constant changes this format. The JSON form stores enums as
        // integers instead.
        sb.append("ellipsoid," + cs.getEllipsoid().name() + ";\r\n");
        sb.append("datum," + cs.datum.name() + ";\r\n");
        sb.append("projection," + cs.getProjection().name() + ";\r\n");
        sb.append("grid," + cs.grid.name() + ";\r\n");
        sb.append("hFitType," + cs.hFitting.name() + ";\r\n");

        // Doubles are concatenated through Double.toString, whose output Double.parseDouble reads
        // back to the same value, including scientific forms such as 1.0E7 for ten million.
        sb.append("centLng," + cs.centLng + ";\r\n");
        sb.append("baseLat," + cs.baseLat + ";\r\n");
        sb.append("projScl," + cs.projScl + ";\r\n");
        sb.append("falseE," + cs.falseE + ";\r\n");
        sb.append("falseN," + cs.falseN + ";\r\n");
        sb.append("projAlt," + cs.projAlt + ";\r\n");
        sb.append("lat1," + cs.lat1 + ";\r\n");
        sb.append("long1," + cs.long1 + ";\r\n");
        sb.append("lat2," + cs.lat2 + ";\r\n");
        sb.append("long2," + cs.long2 + ";\r\n");
        sb.append("stdParallel1," + cs.stdParallel1 + ";\r\n");
        sb.append("stdParallel2," + cs.stdParallel2 + ";\r\n");
        sb.append("bearing," + cs.bearing + ";\r\n");
        sb.append("azimuth," + cs.azimuth + ";\r\n");

        // Import dispatches on the key, not on position, so groups may be reordered or left out of
        // a shared text; a missing key leaves that field as new CoordinateSystem() set it.
        sb.append("sevenDx," + cs.sevenDx + ";\r\n");
        sb.append("sevenDy," + cs.sevenDy + ";\r\n");
        sb.append("sevenDz," + cs.sevenDz + ";\r\n");
        sb.append("sevenRx," + cs.sevenRx + ";\r\n");
        sb.append("sevenRy," + cs.sevenRy + ";\r\n");
        sb.append("sevenRz," + cs.sevenRz + ";\r\n");
        sb.append("sevenPpm," + cs.sevenPpm + ";\r\n");
        sb.append("sevenPx," + cs.sevenPx + ";\r\n");
        sb.append("sevenPy," + cs.sevenPy + ";\r\n");
        sb.append("sevenPz," + cs.sevenPz + ";\r\n");

        sb.append("fourDx," + cs.fourDx + ";\r\n");
        sb.append("fourDy," + cs.fourDy + ";\r\n");
        sb.append("fourRot," + cs.fourRot + ";\r\n");
        sb.append("fourScl," + cs.fourScl + ";\r\n");

        sb.append("tgoBaseX," + cs.tgoBaseX + ";\r\n");
        sb.append("tgoBaseY," + cs.tgoBaseY + ";\r\n");
        sb.append("tgoDx," + cs.tgoDx + ";\r\n");
        sb.append("tgoDy," + cs.tgoDy + ";\r\n");
        sb.append("tgoRot," + cs.tgoRot + ";\r\n");
        sb.append("tgoScl," + cs.tgoScl + ";\r\n");

        sb.append("hFitA0," + cs.hFitA0 + ";\r\n");
        sb.append("hFitA1," + cs.hFitA1 + ";\r\n");
        sb.append("hFitA2," + cs.hFitA2 + ";\r\n");
        sb.append("hFitA3," + cs.hFitA3 + ";\r\n");
        sb.append("hFitA4," + cs.hFitA4 + ";\r\n");
        sb.append("hFitA5," + cs.hFitA5 + ";\r\n");

        sb.append("hFitN," + cs.hFitN + ";\r\n");
        sb.append("hFitE," + cs.hFitE + ";\r\n");
        sb.append("hFitNorthOrigin," + cs.hFitNorthOrigin + ";\r\n");
        sb.append("hFitEastOrigin," + cs.hFitEastOrigin + ";\r\n");
        sb.append("hFitNorthSlope," + cs.hFitNorthSlope + ";\r\n");
        sb.append("hFitEastSlope," + cs.hFitEastSlope + ";\r\n");
        sb.append("hFitHdConstant," + cs.hFitHdConstant + ";\r\n");

        sb.append("correctN," + cs.correctN + ";\r\n");
        sb.append("correctE," + cs.correctE + ";\r\n");
        sb.append("correctH," + cs.correctH + ";\r\n");

        //已知点对
        for (int i = 0; i < cs.getPairs().size(); i++) {
            // Each known pair has ten fields: name, latitude, longitude, altitude, X, Y, Z, then
            // useH and useV as 1/0. The importer accepts this form and also an eight-field form
            // without the flags.
            BlhCoordinatePair pair = cs.getPairs().get(i);
            sb.append("BlhPointPair," + pair.getName()
                    + "," + pair.getBlh().getLatitude() + "," + pair.getBlh().getLongitude() + "," + pair.getBlh().getAltitude()
                    + "," + pair.getCoordinate().getX() + "," + pair.getCoordinate().getY() + "," + pair.getCoordinate().getZ()
                    + "," + (pair.isUseH() ? "1" : "0") + "," + (pair.isUseV() ? "1" : "0") + ";\r\n");
        }
        // Phone pairs are written only when present, with eight fields and no flags, which is the
        // only length the importer accepts for them.
        if (cs.phonePair1 != null) {
            BlhCoordinatePair pair1 = cs.phonePair1;
            sb.append("phoneBlhPointPair1," + pair1.getName()
                    + "," + pair1.getBlh().getLatitude() + "," + pair1.getBlh().getLongitude() + "," + pair1.getBlh().getAltitude()
                    + "," + pair1.getCoordinate().getX() + "," + pair1.getCoordinate().getY() + "," + pair1.getCoordinate().getZ() + ";\r\n");
        }
        if (cs.phonePair2 != null) {
            BlhCoordinatePair pair2 = cs.phonePair2;
            sb.append("phoneBlhPointPair2," + pair2.getName()
                    + "," + pair2.getBlh().getLatitude() + "," + pair2.getBlh().getLongitude() + "," + pair2.getBlh().getAltitude()
                    + "," + pair2.getCoordinate().getX() + "," + pair2.getCoordinate().getY() + "," + pair2.getCoordinate().getZ() + ";\r\n");
        }

        //是否启用基准站[RTCM源] / 数据链
        sb.append("useRtcm," + (cs.useRtcm ? "1" : "0") + ";\r\n");
        //目标椭球名称
        sb.append("targetEllipsoidName," + cs.targetEllipsoidName + ";\r\n");
        //目标椭球长半轴（a）
        sb.append("targetEllipsoidA," + cs.targetEllipsoidA + ";\r\n");
        //目标椭球扁率（1/f）
        sb.append("targetEllipsoidRf," + cs.targetEllipsoidRf + ";\r\n");
        //是否启用水平位移
        sb.append("horizontalShift1023," + (cs.horizontalShift1023 ? "1" : "0") + ";\r\n");
        //是否启用垂直偏移
        sb.append("verticalShift1023," + (cs.verticalShift1023 ? "1" : "0") + ";\r\n");
        //网格的原点纬度(latOriginOfGrids)
        sb.append("latOriginOfGrids1023," + cs.latOriginOfGrids1023 + ";\r\n");
        //网格的原点经度(lonOriginOfGrids)
        sb.append("lonOriginOfGrids1023," + cs.lonOriginOfGrids1023 + ";\r\n");
        //网格的南北范围(nsGridExtension)
        sb.append("nsGridExtension1023," + cs.nsGridExtension1023 + ";\r\n");
        //网格东西范围(ewGridExtension)
        sb.append("ewGridExtension1023," + cs.ewGridExtension1023 + ";\r\n");
        //平均纬度偏差
        sb.append("meanLatitudeOffset1023," + cs.meanLatitudeOffset1023 + ";\r\n");
        //平均经度偏差
        sb.append("meanLongitudeOffset1023," + cs.meanLongitudeOffset1023 + ";\r\n");
        //平均高程偏差
        sb.append("meanHeightOffset1023," + cs.meanHeightOffset1023 + ";\r\n");
        //单组位移值
        //纬度偏差 经度偏差 高程偏差
        for (int i = 0; i < cs.gridShifts1023.length; i++) {
            // Each grid-shift row becomes one record carrying its array index, so import puts it
            // back in the same row. For example, row 3 holding 0.1, 0.2 and 0.3 is written as
            // gridShifts1023,3,0.1,0.2,0.3. Only columns 0 to 2 of each row are written.
            sb.append("gridShifts1023," + i + "," + cs.gridShifts1023[i][0] + "," + cs.gridShifts1023[i][1]
                    + "," + cs.gridShifts1023[i][2] + ";\r\n");
        }
        //是否启用水平位移
        sb.append("horizontalShift1024," + (cs.horizontalShift1024 ? "1" : "0") + ";\r\n");
        //是否启用垂直偏移
        sb.append("verticalShift1024," + (cs.verticalShift1024 ? "1" : "0") + ";\r\n");
        //网格原点北坐标（输入原点位置的北坐标）(northingOfOrigin)
        sb.append("northingOfOrigin1024," + cs.northingOfOrigin1024 + ";\r\n");
        //网格原点东坐标（输入原点位置的东坐标）(eastingOfOrigin)
        sb.append("eastingOfOrigin1024," + cs.eastingOfOrigin1024 + ";\r\n");
        //南北网格范围（输入全部范围，偏移网格中的两点之间的距离）(nsGridExtension)
        sb.append("nsGridExtension1024," + cs.nsGridExtension1024 + ";\r\n");
        //东西网格范围（输入全部范围，偏移网格中的两点之间的距离）(ewGridExtension)
        sb.append("ewGridExtension1024," + cs.ewGridExtension1024 + ";\r\n");
        //平均北偏移
        sb.append("meanNorthingOffset1024," + cs.meanNorthingOffset1024 + ";\r\n");
        //平均东偏移
        sb.append("meanEastingOffset1024," + cs.meanEastingOffset1024 + ";\r\n");
        //平均高程偏差
        sb.append("meanHeightOffset1024," + cs.meanHeightOffset1024 + ";\r\n");
        //单组位移值
        //北偏移 东偏移 高程偏移
        for (int i = 0; i < cs.gridShifts1024.length; i++) {
            // Same record shape as the 1023 table. The importer checks each index against the
            // length of its own receiving array, so rows beyond that length are dropped on import.
            sb.append("gridShifts1024," + i + "," + cs.gridShifts1024[i][0] + "," + cs.gridShifts1024[i][1]
                    + "," + cs.gridShifts1024[i][2] + ";\r\n");
        }

        // After line breaks are removed on import, the trailing CRLF after the last ';' leaves
        // nothing behind.
        return sb.toString();
    }

    /**
     * Parses JSON into a CoordinateSystem and reads the five enum types from integers through
     * IntValueAdapter. Any exception thrown during parsing, including a non-numeric enum value,
     * returns null instead of propagating.
     */
    public static CoordinateSystem importCoordSysJsonString(String json) {
        CoordinateSystem coordinateSystem = null;
        try {
            // Each adapter gets one constant of its enum to act as the converter, and that
            // constant's deserialize(int) maps stored numbers to constants. Pretty printing
            // affects only Gson output, which this method never produces.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(DatumEnum.class, new IntValueAdapter<>(DatumEnum.NULL))
                    .registerTypeAdapter(EllipsoidEnum.class, new IntValueAdapter<>(EllipsoidEnum.WGS_84))
                    .registerTypeAdapter(GridEnum.class, new IntValueAdapter<>(GridEnum.NULL))
                    .registerTypeAdapter(HFittingEnum.class, new IntValueAdapter<>(HFittingEnum.NULL))
                    .registerTypeAdapter(ProjectionEnum.class, new IntValueAdapter<>(ProjectionEnum.GAUSS))
                    .create();
            // Fields of the five registered enum types go through their adapters; all other fields
            // use Gson's default mapping by field name.
            coordinateSystem = gson.fromJson(json, CoordinateSystem.class);
        } catch (Exception e) {
            // 解析失败时返回 null
            return null;
        }

        return coordinateSystem;
    }

    /**
     * The contract the enums implement so that one constant can act as the converter. deserialize
     * maps a stored integer to a constant, and serialize gives the integer for the constant it is
     * called on.
     */
    public interface IntConvertible<E> {
        E deserialize(final int i);

        int serialize();
    }

    /**
     * A Gson adapter that writes an enum as a bare JSON integer instead of its name and reads it
     * back the same way, with the mapping left to IntConvertible.
     */
    public static final class IntValueAdapter<E> implements JsonSerializer<E>, JsonDeserializer<E> {

        /**
         * Used only when reading; writing asks the value itself for its integer.
         */
        private final IntConvertible<E> converter;

        public IntValueAdapter(final IntConvertible<E> converter) {
            this.converter = converter;
        }

        @Override
        public final E deserialize(final JsonElement json, final Type t, final JsonDeserializationContext c) throws JsonParseException {
            // getAsInt throws when the element is neither a number nor a numeric string. For
            // example, 3 and "3" both pass, while "GAUSS" fails, and importCoordSysJsonString
            // turns that failure into null.
            final int i = json.getAsInt();
            return converter.deserialize(i);
        }

        @Override
        public final JsonElement serialize(final E src, final Type t, final JsonSerializationContext c) {
            // The value's own serialize() is used rather than the converter's, so any constant of
            // the registered type that implements IntConvertible is written as its number.
            if (src instanceof IntConvertible<?>) {
                final int i = ((IntConvertible<?>)src).serialize();
                return new JsonPrimitive(i);
            } else {
                // A value that does not implement IntConvertible yields no element.
                return null;
            }
        }
    }

    /**
     * 导入用于txt字符串分享的坐标系参数
     */
    public static CoordinateSystem importCoordSysString(String coordSysStr) {
        // Null input gives null. An empty or blank string gives a CoordinateSystem holding only
        // what its constructor sets, with no pairs.
        if (coordSysStr == null) return null;
        CoordinateSystem cs = new CoordinateSystem();
        // Any pairs the constructor adds are dropped, so the result holds only the BlhPointPair
        // records found in the text.
        cs.getPairs().clear();

        int lineIdx = 0;
        try {
            // Line breaks of every style are removed rather than treated as separators, so a value
            // split across two lines is joined. For example, name,A followed by B on the next line
            // and then ';' reads as the name AB.
            coordSysStr = coordSysStr.replaceAll("\r\n|\n|\r", "");
            String[] lines = coordSysStr.split(";");
            lineIdx = 0;
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                // Empty segments, such as two ';' in a row, are skipped before lineIdx advances.
                // The count in the failure log therefore refers to non-empty records, not physical
                // lines.
                if ("".equals(line))
                    continue;
                lineIdx++;
                // Records that are blank or that start with '#' after trimming are treated as
                // comments; they count toward lineIdx but are otherwise ignored.
                if ("".equals(line.trim()) || line.trim().startsWith("#"))
                    continue;
                // Fields split on the ASCII comma or the full-width comma. The negative limit
                // keeps trailing empty fields, so "name," gives two fields and sets an empty name
                // instead of being skipped.
                String[] strings = line.split("[,，]", -2);
                // A record with no comma has a single field and is ignored.
                if (strings.length < 2)
                    continue;
                String kind = strings[0];
                // The key is matched exactly, case-sensitively and without trimming. There is no
                // default branch, so unknown keys are ignored and texts carrying extra keys still
                // import.
                switch (kind) {
                    case "name"://名称
                        cs.setName(strings[1]);
                        break;
                    case "continent"://地区
                        cs.continent = strings[1];
                        break;
                    case "country"://国家
                        cs.country = strings[1];
                        break;
                    case "utmZone"://UTM区域
                        // Integer.parseInt rejects decimals such as 50.0 and empty values, and the
                        // resulting NumberFormatException fails the whole import.
                        cs.utmZone = Integer.parseInt(strings[1]);
                        break;
                    case "isPreset"://是否内置
                        // Only 1 gives true: 0, 2 or -1 give false, while text such as true fails
                        // the import.
                        cs.isPreset = Integer.parseInt(strings[1]) == 1;
                        break;
                    case "isSouth"://是否南半球
                        cs.isSouth = Integer.parseInt(strings[1]) == 1;
                        break;
                    case "ellipsoid"://椭球
                        cs.setEllipsoid(EllipsoidEnum.convertToEnum(strings[1]));
                        break;
                    case "datum"://基准
                        cs.datum = DatumEnum.convertToEnum(strings[1]);
                        break;
                    case "projection"://投影
                        cs.setProjection(ProjectionEnum.convertToEnum(strings[1]));
                        break;
                    case "grid"://格网
                        cs.grid = GridEnum.convertToEnum(strings[1]);
                        break;
                    case "hFitType"://高程拟合
                        cs.hFitting = HFittingEnum.convertToEnum(strings[1]);
                        break;
                    case "centLng"://中央经线
                        // Double.parseDouble accepts exponents and surrounding spaces, but an
                        // empty value throws and fails the whole import.
                        cs.centLng = Double.parseDouble(strings[1]);
                        break;
                    case "baseLat"://基准纬度
                        cs.baseLat = Double.parseDouble(strings[1]);
                        break;
                    case "projScl"://比例
                        cs.projScl = Double.parseDouble(strings[1]);
                        break;
                    case "falseE"://东偏
                        cs.falseE = Double.parseDouble(strings[1]);
                        break;
                    case "falseN"://北偏
                        cs.falseN = Double.parseDouble(strings[1]);
                        break;
                    case "projAlt"://投影高度
                        cs.projAlt = Double.parseDouble(strings[1]);
                        break;
                    case "lat1"://纬度1
                        cs.lat1 = Double.parseDouble(strings[1]);
                        break;
                    case "long1"://经度1
                        cs.long1 = Double.parseDouble(strings[1]);
                        break;
                    case "lat2"://纬度2
                        cs.lat2 = Double.parseDouble(strings[1]);
                        break;
                    case "long2"://经度2
                        cs.long2 = Double.parseDouble(strings[1]);
                        break;
                    case "stdParallel1"://标准纬线1
                        cs.stdParallel1 = Double.parseDouble(strings[1]);
                        break;
                    case "stdParallel2"://标准纬线2
                        cs.stdParallel2 = Double.parseDouble(strings[1]);
                        break;
                    case "bearing"://方位角
                        cs.bearing = Double.parseDouble(strings[1]);
                        break;
                    case "azimuth"://斜方位角
                        cs.azimuth = Double.parseDouble(strings[1]);
                        break;
                    case "sevenDx"://七参数X平移
                        cs.sevenDx = Double.parseDouble(strings[1]);
                        break;
                    case "sevenDy"://七参数Y平移
                        cs.sevenDy = Double.parseDouble(strings[1]);
                        break;
                    case "sevenDz"://七参数Z平移
                        cs.sevenDz = Double.parseDouble(strings[1]);
                        break;
                    case "sevenRx"://七参数X旋转
                        cs.sevenRx = Double.parseDouble(strings[1]);
                        break;
                    case "sevenRy"://七参数Y旋转
                        cs.sevenRy = Double.parseDouble(strings[1]);
                        break;
                    case "sevenRz"://七参数Z旋转
                        cs.sevenRz = Double.parseDouble(strings[1]);
                        break;
                    case "sevenPpm"://七参数比例
                        cs.sevenPpm = Double.parseDouble(strings[1]);
                        break;
                    case "sevenPx"://七参数比例X
                        cs.sevenPx = Double.parseDouble(strings[1]);
                        break;
                    case "sevenPy"://七参数比例Y
                        cs.sevenPy = Double.parseDouble(strings[1]);
                        break;
                    case "sevenPz"://七参数比例Z
                        cs.sevenPz = Double.parseDouble(strings[1]);
                        break;
                    case "fourDx"://四参数X平移
                        cs.fourDx = Double.parseDouble(strings[1]);
                        break;
                    case "fourDy"://四参数Y平移
                        cs.fourDy = Double.parseDouble(strings[1]);
                        break;
                    case "fourRot"://四参数旋转
                        cs.fourRot = Double.parseDouble(strings[1]);
                        break;
                    case "fourScl"://四参数比例
                        cs.fourScl = Double.parseDouble(strings[1]);
                        break;
                    case "tgoBaseX"://ToGo X基点
                        cs.tgoBaseX = Double.parseDouble(strings[1]);
                        break;
                    case "tgoBaseY"://ToGo Y基点
                        cs.tgoBaseY = Double.parseDouble(strings[1]);
                        break;
                    case "tgoDx"://ToGo X平移
                        cs.tgoDx = Double.parseDouble(strings[1]);
                        break;
                    case "tgoDy"://ToGo Y平移
                        cs.tgoDy = Double.parseDouble(strings[1]);
                        break;
                    case "tgoRot"://ToGo 旋转
                        cs.tgoRot = Double.parseDouble(strings[1]);
                        break;
                    case "tgoScl"://ToGo 比例
                        cs.tgoScl = Double.parseDouble(strings[1]);
                        break;
                    case "hFitA0"://高程拟合参数A0
                        cs.hFitA0 = Double.parseDouble(strings[1]);
                        break;
                    case "hFitA1"://高程拟合参数A1
                        cs.hFitA1 = Double.parseDouble(strings[1]);
                        break;
                    case "hFitA2"://高程拟合参数A2
                        cs.hFitA2 = Double.parseDouble(strings[1]);
                        break;
                    case "hFitA3"://高程拟合参数A3
                        cs.hFitA3 = Double.parseDouble(strings[1]);
                        break;
                    case "hFitA4"://高程拟合参数A4
                        cs.hFitA4 = Double.parseDouble(strings[1]);
                        break;
                    case "hFitA5"://高程拟合参数A5
                        cs.hFitA5 = Double.parseDouble(strings[1]);
                        break;
                    case "hFitN"://高程拟合北移
                        cs.hFitN = Double.parseDouble(strings[1]);
                        break;
                    case "hFitE"://高程拟合东移
                        cs.hFitE = Double.parseDouble(strings[1]);
                        break;
                    case "hFitNorthOrigin"://高程拟合北移基点
                        cs.hFitNorthOrigin = Double.parseDouble(strings[1]);
                        break;
                    case "hFitEastOrigin"://高程拟合东移基点
                        cs.hFitEastOrigin = Double.parseDouble(strings[1]);
                        break;
                    case "hFitNorthSlope"://高程拟合北斜率
                        cs.hFitNorthSlope = Double.parseDouble(strings[1]);
                        break;
                    case "hFitEastSlope"://高程拟合东斜率
                        cs.hFitEastSlope = Double.parseDouble(strings[1]);
                        break;
                    case "hFitHdConstant"://高程拟合高差常数
                        cs.hFitHdConstant = Double.parseDouble(strings[1]);
                        break;
                    case "correctN"://修正北参数
                        cs.correctN = Double.parseDouble(strings[1]);
                        break;
                    case "correctE"://修正东参数
                        cs.correctE = Double.parseDouble(strings[1]);
                        break;
                    case "correctH"://修正高参数
                        cs.correctH = Double.parseDouble(strings[1]);
                        break;
                    case "BlhPointPair":
                        // The eight-field form carries no flags, so the three-argument constructor
                        // decides useH and useV.
                        if (strings.length == 8) {
                            cs.getPairs().add(
                                    new BlhCoordinatePair(
                                            strings[1],
                                            new Blh(Double.parseDouble(strings[2]),
                                                    Double.parseDouble(strings[3]),
                                                    Double.parseDouble(strings[4])),
                                            new Coordinate(Double.parseDouble(strings[5]),
                                                    Double.parseDouble(strings[6]),
                                                    Double.parseDouble(strings[7]))));
                        } else if (strings.length == 10) {
                            // In the ten-field form only the exact text 1 sets a flag, so 0, an
                            // empty field or true all clear it. Any other field count drops the
                            // pair without error. Repeated BlhPointPair records all accumulate in
                            // the list.
                            cs.getPairs().add(
                                    new BlhCoordinatePair(
                                            strings[1],
                                            new Blh(Double.parseDouble(strings[2]),
                                                    Double.parseDouble(strings[3]),
                                                    Double.parseDouble(strings[4])),
                                            new Coordinate(Double.parseDouble(strings[5]),
                                                    Double.parseDouble(strings[6]),
                                                    Double.parseDouble(strings[7])), "1".equals(strings[8]), "1".equals(strings[9])));
                        }
                        break;
                    case "phoneBlhPointPair1":
                        // Phone pairs need exactly eight fields, matching what export writes. A
                        // later record with the same key replaces the earlier pair.
                        if (strings.length == 8) {
                            cs.phonePair1 = new BlhCoordinatePair(
                                    strings[1],
                                    new Blh(Double.parseDouble(strings[2]),
                                            Double.parseDouble(strings[3]),
                                            Double.parseDouble(strings[4])),
                                    new Coordinate(Double.parseDouble(strings[5]),
                                            Double.parseDouble(strings[6]),
                                            Double.parseDouble(strings[7])));
                        }
                        break;
                    case "phoneBlhPointPair2":
                        if (strings.length == 8) {
                            cs.phonePair2 = new BlhCoordinatePair(
                                    strings[1],
                                    new Blh(Double.parseDouble(strings[2]),
                                            Double.parseDouble(strings[3]),
                                            Double.parseDouble(strings[4])),
                                    new Coordinate(Double.parseDouble(strings[5]),
                                            Double.parseDouble(strings[6]),
                                            Double.parseDouble(strings[7])));
                        }
                        break;

                    case "useRtcm"://是否启用基准站[RTCM源] / 数据链
                        cs.useRtcm = Integer.parseInt(strings[1]) == 1;
                        break;
                    case "targetEllipsoidName"://目标椭球名称
                        cs.targetEllipsoidName = strings[1];
                        break;
                    case "targetEllipsoidA"://目标椭球长半轴（a）
                        cs.targetEllipsoidA = Double.parseDouble(strings[1]);
                        break;
                    case "targetEllipsoidRf"://目标椭球扁率（1/f）
                        cs.targetEllipsoidRf = Double.parseDouble(strings[1]);
                        break;
                    case "horizontalShift1023"://是否启用水平位移
                        cs.horizontalShift1023 = Integer.parseInt(strings[1]) == 1;
                        break;
                    case "verticalShift1023"://是否启用垂直偏移
                        cs.verticalShift1023 = Integer.parseInt(strings[1]) == 1;
                        break;
                    case "latOriginOfGrids1023"://网格的原点纬度(latOriginOfGrids)
                        cs.latOriginOfGrids1023 = Double.parseDouble(strings[1]);
                        break;
                    case "lonOriginOfGrids1023"://网格的原点经度(lonOriginOfGrids)
                        cs.lonOriginOfGrids1023 = Double.parseDouble(strings[1]);
                        break;
                    case "nsGridExtension1023"://网格的南北范围(nsGridExtension)
                        cs.nsGridExtension1023 = Double.parseDouble(strings[1]);
                        break;
                    case "ewGridExtension1023"://网格东西范围(ewGridExtension)
                        cs.ewGridExtension1023 = Double.parseDouble(strings[1]);
                        break;
                    case "meanLatitudeOffset1023"://平均纬度偏差
                        cs.meanLatitudeOffset1023 = Double.parseDouble(strings[1]);
                        break;
                    case "meanLongitudeOffset1023"://平均经度偏差
                        cs.meanLongitudeOffset1023 = Double.parseDouble(strings[1]);
                        break;
                    case "meanHeightOffset1023"://平均高程偏差
                        cs.meanHeightOffset1023 = Double.parseDouble(strings[1]);
                        break;
                    case "gridShifts1023"://单组位移值
                        // A row needs exactly five fields, the key, the index and three values;
                        // any other length is ignored.
                        if (strings.length == 5) {
                            int index = Integer.parseInt(strings[1]);
                            // Out-of-range indices are skipped instead of throwing; for example,
                            // index 5 in an array of length 5 is dropped. This break leaves the
                            // switch, not the loop, so parsing continues with the next record. A
                            // repeated index overwrites the earlier row.
                            if (index < 0 || index >= cs.gridShifts1023.length)
                                break;
                            cs.gridShifts1023[index][0] = Double.parseDouble(strings[2]);
                            cs.gridShifts1023[index][1] = Double.parseDouble(strings[3]);
                            cs.gridShifts1023[index][2] = Double.parseDouble(strings[4]);
                        }
                        break;
                    case "horizontalShift1024"://是否启用水平位移
                        cs.horizontalShift1024 = Integer.parseInt(strings[1]) == 1;
                        break;
                    case "verticalShift1024"://是否启用垂直偏移
                        cs.verticalShift1024 = Integer.parseInt(strings[1]) == 1;
                        break;
                    case "northingOfOrigin1024"://网格原点北坐标（输入原点位置的北坐标）(northingOfOrigin)
                        cs.northingOfOrigin1024 = Double.parseDouble(strings[1]);
                        break;
                    case "eastingOfOrigin1024"://网格原点东坐标（输入原点位置的东坐标）(eastingOfOrigin)
                        cs.eastingOfOrigin1024 = Double.parseDouble(strings[1]);
                        break;
                    case "nsGridExtension1024"://南北网格范围（输入全部范围，偏移网格中的两点之间的距离）(nsGridExtension)
                        cs.nsGridExtension1024 = Double.parseDouble(strings[1]);
                        break;
                    case "ewGridExtension1024"://东西网格范围（输入全部范围，偏移网格中的两点之间的距离）(ewGridExtension)
                        cs.ewGridExtension1024 = Double.parseDouble(strings[1]);
                        break;
                    case "meanNorthingOffset1024"://平均北偏移
                        cs.meanNorthingOffset1024 = Double.parseDouble(strings[1]);
                        break;
                    case "meanEastingOffset1024"://平均东偏移
                        cs.meanEastingOffset1024 = Double.parseDouble(strings[1]);
                        break;
                    case "meanHeightOffset1024"://平均高程偏差
                        cs.meanHeightOffset1024 = Double.parseDouble(strings[1]);
                        break;
                    case "gridShifts1024"://单组位移值
                        // Same layout and range check as the 1023 rows, checked against the length
                        // of gridShifts1024.
                        if (strings.length == 5) {
                            int index = Integer.parseInt(strings[1]);
                            if (index < 0 || index >= cs.gridShifts1024.length)
                                break;
                            cs.gridShifts1024[index][0] = Double.parseDouble(strings[2]);
                            cs.gridShifts1024[index][1] = Double.parseDouble(strings[3]);
                            cs.gridShifts1024[index][2] = Double.parseDouble(strings[4]);
                        }
                        break;
                }
            }
            // Reached only when no record threw. The object is returned even if no known key was
            // found.
            return cs;
        } catch (NumberFormatException nfe) {
            // Only NumberFormatException is caught here, and the partly filled object is
            // discarded; any other exception propagates to the caller. lineIdx is the 1-based
            // count of non-empty records up to the failing one, so a bad value in the third record
            // logs 3.
            Log.d("importCoordSysStr", "导入失败，原因：第" + lineIdx + "行，发现非数字字符串");
        }
        return null;
    }

    /**
     * 导入坐标系文件[json 格式]
     */
    public static CoordinateSystem importCoordSysJsonFile(File filePath) {
        CoordinateSystem cs = null;

        // filePath is treated as a directory expected to hold coordinate_system.json; a missing
        // entry, or a directory by that name, gives null.
        File file = new File(filePath, "coordinate_system.json");
        if (file.exists() && !file.isDirectory()) {
            // The file is read as UTF-8 through FileUtils.readFileText, and any JSON parse error
            // becomes null in importCoordSysJsonString.
            String json = FileUtils.readFileText(new File(filePath, "coordinate_system.json"), "UTF-8");
            cs = importCoordSysJsonString(json);
        }
        return cs;
    }

    /**
     * 导入坐标系文件[字符串 格式]
     */
    public static CoordinateSystem importCoordSysStringFile(File filePath) {
        CoordinateSystem cs = null;

        // This text-format import reads only coordinate_system.txt; null if that file is missing.
        File file = new File(filePath, "coordinate_system.txt");
        // A directory with that name also gives null.
        if (file.exists() && !file.isDirectory()) {
            // A non-numeric value in the text also ends as null through importCoordSysString.
            String cs_to_string = FileUtils.readFileText(file, "UTF-8");
            cs = importCoordSysString(cs_to_string);
        }
        return cs;
    }
}
