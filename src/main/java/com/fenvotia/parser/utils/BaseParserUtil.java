/*
 * Reads fixed-width fields from a DataInputStream and turns them into Java values: zero-padded
 * text, space-padded dates, and binary numbers whose byte order is settled by ByteUtil. Each
 * reader requests the bytes of one field, so a caller invokes them in the order the fields lie in
 * the stream. The text readers catch every exception and return an empty string, while the numeric
 * readers throw. GetFloatRound is a static helper that touches no stream.
 */
package com.fenvotia.parser.utils;

import java.io.DataInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BaseParserUtil {
    public BaseParserUtil(){

    }

    /**
     * Reads length bytes, cuts the text at the first zero byte, and decodes with GBK when type is
     * 1 and UTF-8 for any other type. For example A,B,0,C is turned into A,B,0,0, so the stray C
     * never reaches the result, and trim strips the zero characters to give "AB".
     */
    public String getString(DataInputStream dis, int length, int type) {
        try {
            byte[] b = new byte[length];
            dis.read(b);
            int i;

            for (i = 0; i < length; i++) {
                if (b[i] == 0) {
                    break;
                }
            }

            if (i >= 0 && i < length) {
                for (int j = i; j < length; j++) {
                    b[j] = 0;
                }
            }

            String code;
            if (type == 1) {
                code = "GBK";
            } else {
                code = "UTF-8";
            }

            return new String(b, code).trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads length bytes, turns each space (byte 32) into the digit 0 (byte 48) so a padded field
     * such as " 5" reads as "05", then decodes with the same GBK/UTF-8 choice as getString.
     */
    public String getDateString(DataInputStream dis, int length, int type) {
        byte[] tmp = new byte[length];
        try {
            dis.read(tmp);
            for (int i = 0; i < length; i++) {
                if (tmp[i] == 32)
                    tmp[i] = 48;
            }

            String code;
            if (type == 1) {
                code = "GBK";
            } else {
                code = "UTF-8";
            }

            String s = new String(tmp, code).trim();

            // Parsing and reformatting with the year/month/day pattern gives the date in one fixed
            // layout; text that does not match throws, and the method returns an empty string.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = dateformat.parse(s);
            return dateformat.format(date.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public byte getByte(DataInputStream dis) throws Exception {
        byte[] bs = new byte[1];
        dis.read(bs);
        return bs[0];
    }

    /**
     * Passes true as the byte-order flag to ByteUtil.bytesToShort; the two-argument overload lets
     * the caller pick the flag.
     */
    public short getShort(DataInputStream dis) throws Exception {
        byte[] bs = new byte[2];
        dis.read(bs);
        return ByteUtil.bytesToShort(bs, true);
    }

    public short getShort(DataInputStream dis, boolean isHeight2Low) throws Exception {
        byte[] bs = new byte[2];
        dis.read(bs);
        return ByteUtil.bytesToShort(bs, isHeight2Low);
    }

    public int getInt(DataInputStream dis) throws Exception {
        byte[] bs = new byte[4];
        dis.read(bs);
        return ByteUtil.bytesToInt(bs, true);
    }

    public float getFloat(DataInputStream dis) throws Exception {
        byte[] bs = new byte[4];
        dis.read(bs);
        return ByteUtil.bytesToFloat(bs, true);
    }

    /**
     * Rounds fVal to decimals places by working on its decimal text. A digit above 5 after the
     * kept place rounds up and one below 5 truncates. An exact 5 rounds up when any later digit is
     * nonzero, otherwise to the even neighbour. For example 2.345f with 2 decimals formats as
     * "2.34500"; a 5 with only zeros behind it follows an even 4, so the result is 2.34.
     */
    public static float GetFloatRound(float fVal, int decimals) {
        boolean bNegative = false;
        int nOrgDecimals = decimals;

        // A value under 0.01F is negated here, and bNegative makes the last step negate the result
        // back.
        if (fVal < 0.01F) {
            fVal *= -1;
            bNegative = true;
        }

        // Zero decimals is run as one decimal on a tenth of the value, then multiplied by 10 at
        // the end: 25.6 becomes 2.56, rounds to 2.6 and returns 26.
        if (decimals == 0) {
            decimals = 1;
            fVal /= 10;
        }

        // Three spare digits past the requested places supply the rounding digit and the digits
        // the tie check scans; Locale.ROOT keeps the "." that indexOf looks for.
        String strFormat = String.format("%%.%d", (nOrgDecimals + 3)) + "f";
        String aa = String.format(Locale.ROOT, strFormat, fVal);

        int nTempIdx = aa.indexOf(".", 0);
        int nDecIdx_P = nTempIdx + decimals;
        String strRoundNum_P = aa.substring(nDecIdx_P + 1, nDecIdx_P + 2);
        String strCompNum_P = aa.substring(nDecIdx_P, nDecIdx_P + 1);

        int nRoundNum_P = Integer.parseInt(strRoundNum_P);
        int nCompNum = Integer.parseInt(strCompNum_P);


        int nEndDecLen = aa.length() - nTempIdx;

        if (nEndDecLen > decimals) {
            if (nRoundNum_P < 5) {
                aa = aa.substring(0, nDecIdx_P + 1);
            } else if (nRoundNum_P == 5) {
                int nLength = aa.length();
                boolean isAress = false;
                int nIdx = nDecIdx_P + 2;

                while (nIdx < nLength) {
                    int nNum = Integer.parseInt(aa.substring(nIdx, nIdx + 1));

                    if (nNum > 0) {
                        isAress = true;
                        break;
                    }

                    nIdx++;
                }

                int nCurValue = Integer.parseInt(aa.substring(nDecIdx_P, nDecIdx_P + 1));

                // With no nonzero digit behind the 5, an even kept digit is truncated and an odd
                // one is raised by one.
                if (!isAress) {
                    if (0 == nCurValue % 2) {
                        aa = aa.substring(0, nDecIdx_P + 1);
                    } else {
                        nCurValue++;

                        // A kept 9 rising to 10 needs a carry into earlier digits, so the value
                        // plus one unit of the next place is reformatted to decimals places:
                        // 1.995f with 2 decimals gives 1.996, formatted as "2.00".
                        if (nCurValue == 10) {
                            String baseStrFormat = "%%.%d" + "f";
                            strFormat = String.format(baseStrFormat, decimals);
                            double base = 1 / Math.pow(10, (decimals+1));
                            aa = String.format(Locale.ROOT, strFormat, fVal + base);
                            aa = aa.substring(0, nDecIdx_P + 1);
                        } else {
                            String aaa = "" + nCurValue;
                            aa = aa.substring(0, nDecIdx_P) + aaa;
                        }
                    }
                } else {
                    nCurValue++;
                    if (nCurValue == 10) {
                        String baseStrFormat = "%%.%d" + "f";
                        strFormat = String.format(baseStrFormat, decimals);
                        double base = 1 / Math.pow(10, (decimals+1));
                        aa = String.format(Locale.ROOT, strFormat, fVal + base);
                        aa = aa.substring(0, nDecIdx_P + 1);
                    } else {
                        String aaa = "" + nCurValue;
                        aa = aa.substring(0, nDecIdx_P) + aaa;
                    }
                }
            } else {
                int nCurValue = Integer.parseInt(aa.substring(nDecIdx_P, nDecIdx_P + 1));
                nCurValue++;

                if (nCurValue == 10) {
                    String baseStrFormat = "%%.%d" + "f";
                    strFormat = String.format(baseStrFormat, decimals);
                    double base = 1 / Math.pow(10, (decimals+1));
                    aa = String.format(Locale.ROOT, strFormat, fVal + base);

                    aa = aa.substring(0, nDecIdx_P + 1);
                } else {
                    String aaa = "" + nCurValue;
                    aa = aa.substring(0, nDecIdx_P) + aaa;
                }
            }
        }

        // Parsing the text back gives the rounded value before the zero-decimals scaling and the
        // sign are undone.
        float f = (float) Double.parseDouble(aa);
        if (nOrgDecimals == 0)
            f *= 10;

        if (bNegative) f *= -1;

        return f;
    }

    /**
     * Widens a three-byte field to four bytes with a zero byte in front, then lets
     * ByteUtil.bytesToInt combine them with its flag set to false.
     */
    public int getThreeByteInt(DataInputStream dis) throws Exception {
        byte[] tmp = new byte[3];
        dis.read(tmp);
        byte[] bs = new byte[4];
        bs[0] = 0;
        bs[1] = tmp[0];
        bs[2] = tmp[1];
        bs[3] = tmp[2];
        return ByteUtil.bytesToInt(bs, false);
    }

    public Double getDouble(DataInputStream dis) throws Exception {
        byte[] bs = new byte[8];
        dis.read(bs);
        return ByteUtil.bytesToDouble(bs, true);
    }
}
