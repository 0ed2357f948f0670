/*
 * Decodes a binary rebound-test record into an HtComponent with one HtDetectionArea per test area.
 * The public parse(File) opens the file, passes the stream to the private parse and turns any
 * failure into a DataParseException. The private parse reads the record strictly in sequence:
 * header text and codes, detection time, side, angle, pump flag, reading limits, strength grade,
 * four statistics, a 240-byte carbonation table, one rebound block per area, padding up to 40 area
 * slots and, for code 1100, an extra carbonation block. Every read and skip must match that
 * layout, or all later fields shift.
 */
package com.fenvotia.parser.ht;

import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HtParser {

    /**
     * Detection angles indexed by the single angle digit of the record, so digit 2 gives 45 and
     * digit 8 gives -90.
     */
    private static int[] DECTANGLES = new int[]{90, 60, 45, 30, 0, -30, -45, -60, -90};

    /**
     * 解析回弹数据文件：构件名称和编号、检测时间、浇筑面、检测角度（共9种）、测区的回弹值及碳化深度
     */
    public HtComponent parse(File file) throws DataParseException {
        // Any exception from opening or decoding, including a DataParseException from the inner
        // parse, is rewrapped with its message prefixed; the stream is closed in finally, and a
        // failure to close is only printed.
        DataInputStream in = null;
        try {
            try {
                in = new DataInputStream(new FileInputStream(file));
                return parse(in);
            } catch (Exception e) {
                throw new DataParseException("数据解析错误:" + e.getMessage());
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                    in = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads fields in file order with no seeking, so each read advances the stream by its length;
     * the detail is linked to the component before any field is read, and the area list is
     * attached at the end.
     */
    private HtComponent parse(DataInputStream in) throws DataParseException {
        HtComponent component = new HtComponent();
        HtComponentDetail detail = new HtComponentDetail();
        component.setDetail(detail);
        List<HtDetectionArea> areas = new ArrayList<>();
        byte[] temp = new byte[2];
        try {
            //取2+3个未知值
            in.read(temp);
            in.read(new byte[3]);
            //取构件名称:6
            temp = new byte[6];
            in.read(temp);
            component.setName(getComponentName(temp).trim());
            //取4+2+1个未知位
            temp = new byte[4];
            in.read(temp);
            temp = new byte[2];
            in.read(temp);
            temp = new byte[1];
            in.read(temp);
            //取4位代码
            temp = new byte[4];
            in.read(temp);
            // Kept only to decide, after the area blocks, whether the extra carbonation block for
            // code 1100 follows.
            String code = getComponentName(temp).trim();
            //取构件编号
            temp = new byte[10];
            in.read(temp);
            component.setNo(getComponentName(temp).trim());
            //取检测时间：年月日：时间
            temp = new byte[7];
            in.read(temp);
            // The year takes two bytes, high then low, and is reduced by 1900, and the month is
            // reduced by 1, because the deprecated Date constructor adds 1900 and counts months
            // from 0; day, hour, minute and second are plain byte values.
            int year = ((temp[0] << 8) + (int) (temp[1] & 0xff)) - 1900;
            int month = temp[2] - 1;
            int date = temp[3];
            int hour = temp[4];
            int minute = temp[5];
            int sec = temp[6];
            Date dateTime = new Date(year, month, date, hour, minute, sec);
            component.setDetectionDate(dateTime);
            //取1个未知位
            in.read(new byte[1]);
            temp = new byte[1];
            in.read(temp);
            // Signed byte giving how many rebound bytes each area block holds; it sets the size of
            // every area read below.
            byte xqcdValue = temp[0];//每个测区回弹值的字节数
            temp = new byte[1];
            in.read(temp);
            String side = getComponentName(temp);
            if ("0".equalsIgnoreCase(side)) {
                component.setPouringSide(HtComponent.PouringSide.SIDE);
            } else if ("2".equalsIgnoreCase(side)) {
                component.setPouringSide(HtComponent.PouringSide.TOP);
            } else if ("1".equalsIgnoreCase(side)) {
                component.setPouringSide(HtComponent.PouringSide.BOTTOM);
            }
            temp = new byte[1];
            in.read(temp);
            side = getComponentName(temp);
            // A character that is not a digit makes parseInt throw NumberFormatException, which
            // the public parse reports as a DataParseException; digit 9 parses but leaves the
            // angle unset.
            Integer angle = Integer.parseInt(side);
            //检测角度
            if (angle != null && angle >= 0 && angle < DECTANGLES.length) {
                component.setDetectionAngle(DECTANGLES[angle]);
            }
            temp = new byte[1];
            in.read(temp);
            side = getComponentName(temp).trim();
            component.setIsPump("1".equals(side));
            temp = new byte[1];
            in.read(temp);
            int max = (temp[0] & 0xff);
            temp = new byte[1];
            in.read(temp);
            int min = (temp[0] & 0xff);
            //取34个未知位
            in.read(new byte[34]);
            temp = new byte[1];
            in.read(temp);
            try {
                // Codes 0x00 to 0x0F map to grades 5 to 80 in steps of 5, so 0x05 gives 30; any
                // other code gives 0.
                component.setStrengthGrade(getStrengthGrade(temp[0]));
            } catch (Exception e) {
                e.printStackTrace();
                component.setStrengthGrade(30);
            }
            byte[] areaOrder = new byte[1];
            // Number of areas, read as a signed byte: 0, or a byte with its top bit set, skips the
            // area loop, and a count above 40 makes the table lookup or the padding size fail.
            in.read(areaOrder);

            //以下应为计算数据的二进制内容
            byte[] mostSmallRst = new byte[2];
            in.read(mostSmallRst);
            // Strengths are stored in tenths, so a raw 253 becomes 25.3; the standard deviation
            // below is stored in hundredths.
            component.setMinStrength(ByteUtil.bytesToShort(mostSmallRst, false) / 10f);

            byte[] averageRst = new byte[2];
            in.read(averageRst);
            component.setAvgStrength(ByteUtil.bytesToShort(averageRst, false) / 10f);

            byte[] diffRst = new byte[2];
            in.read(diffRst);
            component.setStandardDeviation(ByteUtil.bytesToShort(diffRst, false) / 100f);

            byte[] countRst = new byte[2];
            in.read(countRst);
            component.setCalcStrength(ByteUtil.bytesToShort(countRst, false) / 10f);

            //====以上应为计算数据的二进制内容
            byte[] carbonizeLens = new byte[240];
            in.read(carbonizeLens);
            List<Integer> carbonizeLensVals = new ArrayList<>();
            for (int i = 0; i < 120; i++) {
                // Joins byte pairs high byte first into unsigned 16-bit values, giving 120 values,
                // three per area for up to 40 areas; bytes 0x00 and 0x96 give 150, later stored as
                // 1.5.
                carbonizeLensVals.add((carbonizeLens[i * 2] & 0xff) << 8 | (carbonizeLens[i * 2 + 1] & 0xff));
            }

            for (int i = 0; i < areaOrder[0]; i++) {
                HtDetectionArea area = new HtDetectionArea();
                // Reads xqcdValue bytes for this area; getReboundVals spreads them over 16 slots
                // and leaves the rest at 0.
                temp = new byte[xqcdValue];
                in.read(temp);
                int[] rs = getReboundVals(temp);
                List<Integer> vals = new ArrayList<>();
                area.setReboundVals(vals);
                List<Float> carbonizeVals = new ArrayList<>();
                for (int k = 0; k < 3; k++) {
                    carbonizeVals.add(carbonizeLensVals.get(i * 3 + k) / 100f);
                }
                area.setSrcCarbonizeLens(carbonizeVals);
                //超出上下限的回弹值记为0
                for (int k = 0; k < rs.length; k++) {
                    // Readings outside [min, max] become 0 instead of being dropped, so each area
                    // keeps 16 positions; with min 20 and max 60, a reading of 65 is stored as 0.
                    if (rs[k] <= max && rs[k] >= min) {
                        vals.add(rs[k]);
                    } else {
                        vals.add(0);
                    }
                }
                areas.add(area);
            }
            // The record reserves 40 area slots of 16 bytes each, so the unused slots are skipped
            // to reach the trailing block; with 10 areas that is 480 bytes.
            int len = (40 - areas.size()) * 16;
            if (len != 0) {
                in.read(new byte[len]);
            }
            List<Integer> carbonizeList = new ArrayList<>();
            // Only records with code 1100 carry this 60-byte block of 30 more 16-bit depths, one
            // per area, appended as each area's fourth carbonation value; more than 30 areas would
            // run past the block.
            if ("1100".equals(code)) {
                byte[] carbons = new byte[60];
                in.read(carbons);
                //读取碳化深度
                for (int i = 0; i < areaOrder[0]; i++) {
                    Integer cr = (carbons[i * 2] & 0xff) << 8 | (carbons[i * 2 + 1] & 0xff);
                    carbonizeList.add(cr);
                    areas.get(i).getSrcCarbonizeLens().add(cr / 100f);
                }
            }
            component.getDetail().setDetectionAreas(areas);
        } catch (IOException e) {
            throw new DataParseException("数据解析错误:" + e.getMessage());
        }

        return component;
    }

    /**
     * Copies each signed byte into a fixed 16-slot array; input longer than 16 bytes throws
     * ArrayIndexOutOfBoundsException, and unused slots stay 0.
     */
    public static int[] getReboundVals(byte[] b) {
        int[] rs = new int[16];
        for (int i = 0; i < b.length; i++) {
            rs[i] = b[i];
        }
        return rs;
    }

    public static String getComponentName(byte[] b) {
        StringBuffer rst = new StringBuffer();
        for (byte i : b) {
            // Reads the byte as two decimal digits, high nibble times 10 plus low nibble: 0x05
            // gives 5 and the character 5, 0x12 gives 12 and the letter C, and 0x36 gives 36 and a
            // plus sign; values of 40 and above append character 0.
            short s = (short) ((((short) (i & ((short) 0xF0))) >> 4) * 10 + ((short) (i & ((short) 0x0F))));
            char r;
            if (s <= 9) {
                r = (char) ('0' + s);
            } else {
                if (s > 35) {
                    switch (s) {
                        case 36:
                            r = '+';
                            break;
                        case 37:
                            r = '-';
                            break;
                        case 38:
                            r = '#';
                            break;
                        case 39:
                            r = '/';
                            break;
                        default:
                            r = 0;
                            break;
                    }
                } else {
                    r = (char) ('A' + s - 10);
                }
            }
            rst.append(r);
        }
        return rst.toString();
    }

    /**
     * Splits a byte into its high and low nibbles, so 0x47 gives {4, 7}.
     */
    public static short[] byte2Bcd(byte b) {
        short low, high;
        high = (short) (((b & 0xF0) >> 4));
        b = (byte) (b & 0x0F);
        low = (short) b;
        return new short[]{high, low};
    }

    //将强度等级编码转换为强度等级
    private Integer getStrengthGrade(byte nSign) {
        switch (nSign) {
            case 0x00:
                return 5;
            case 0x01:
                return 10;
            case 0x02:
                return 15;
            case 0x03:
                return 20;
            case 0x04:
                return 25;
            case 0x05:
                return 30;
            case 0x06:
                return 35;
            case 0x07:
                return 40;
            case 0x08:
                return 45;
            case 0x09:
                return 50;
            case 0x0a:
                return 55;
            case 0x0b:
                return 60;
            case 0x0c:
                return 65;
            case 0x0d:
                return 70;
            case 0x0e:
                return 75;
            case 0x0f:
                return 80;
            default:
                return 0;
        }
    }

    /**
     * Maps a curve code to its display name; 3 and any code outside 0 to 14 fall to the default
     * name, and a null argument throws NullPointerException when it is unboxed for the switch.
     */
    private String getRuleCurve(Integer ruleCurve) {
        String turnName = "";
        switch (ruleCurve) {
            case 0: {
                turnName = "全国普通";
                break;
            }
            case 1: {
                turnName = "山东规程";
                break;
            }
            case 2: {
                turnName = "浙江碎石";
                break;
            }
            case 4: {
                turnName = "浙江卵石";
                break;
            }
            case 5: {
                turnName = "上海规程";
                break;
            }
            case 6: {
                turnName = "北京规程";
                break;
            }
            case 7: {
                turnName = "辽宁规程";
                break;
            }
            case 8: {
                turnName = "安徽普通";
                break;
            }
            case 9: {
                turnName = "福建卵石";
                break;
            }
            case 10: {
                turnName = "福建碎石";
                break;
            }
            case 11: {
                turnName = "云南规程";
                break;
            }
            case 12: {
                turnName = "贵州规程";
                break;
            }
            case 13: {
                turnName = "铁路2019";
                break;
            }
            case 14: {
                turnName = "水运规程";
                break;
            }
            default: {
                turnName = "全国规程";
            }
        }
        return turnName;
    }

}
