/*
 * Recovers measurement values hidden in a BMP image. parse reads the width and height from the
 * header, walks the pixel rows from the start of pixel data and keeps the first of every three
 * bytes for the first 96 pixels. getVal then packs the lowest bit of fixed 16-byte slices into six
 * integers that fill a CrackWidthComponent. genName derives the component name from the passed
 * file name.
 */
package com.fenvotia.parser.crackwidth;

import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.utils.ByteUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Array;

public class CrackWidthParse extends BaseParserUtil {
    /*
    * 从BMP图片的像素数据中读取前96个像素的第一个字节，
    * 取每个字节的最低位拼出坐标、宽度和系数
    * */
    public CrackWidthComponent parse(String name, File file) {
        // Any error, including a missing file or a negative width or height, is printed and gives
        // null.
        CrackWidthComponent crackWidthComponent = new CrackWidthComponent();
        try (FileInputStream fin = new FileInputStream(file);
             BufferedInputStream inputStream = new BufferedInputStream(fin)) {
            // One slot per pixel for the first 96 pixels; only each slot's lowest bit is used, and
            // slots past w*h stay zero, so their bits read as 0.
            byte[] datas = new byte[96];


            //跳过前18个字节
            inputStream.skip(18L);

            //读取宽度和高度，各4个字节
            byte[] wbs = new byte[4];
            // After the 18 skipped bytes these fields sit at offsets 18 to 25, and the later skip
            // of 28 lands at offset 54, where the pixel loop starts reading.
            inputStream.read(wbs);
            byte[] hbs = new byte[4];
            inputStream.read(hbs);
            int w = ByteUtil.bytesToInt(wbs, true);
            int h = ByteUtil.bytesToInt(hbs, true);
            if (w < 0 || h < 0) {
                throw new IllegalArgumentException("invalid bmp size: " + w + "x" + h);
            }

            // 每行按4字节对齐的填充字节数
            int xOffset = w * 3 % 4 == 0 ? 0 : 4 - w * 3 % 4;
            //跳转到bmp区域
            inputStream.skip(28);

            int datasIndex = 0;
            int ary = 0;
            //此处注意w与h与循环的关系
            for (int i = 0; i < h && datasIndex < datas.length; i++) {
                for (int j = 0; j < w; j++) {
                    // Each pixel is three bytes; only the first is kept, and the other two are
                    // read and dropped to stay aligned.
                    ary = inputStream.read();
                    inputStream.read();
                    inputStream.read();

                    // Once 96 bytes are stored the inner loop breaks and the outer condition stops
                    // the scan, so the rest of the image is not read.
                    if (datasIndex < datas.length) {
                        datas[datasIndex++] = (byte) ary;
                    } else {
                        break;
                    }
                }
                // Rows are padded to a multiple of 4 bytes: for w = 5 a row is 15 bytes, remainder
                // 3, so 1 byte is skipped.
                if (xOffset != 0) inputStream.skip(xOffset);
            }

            // Bit layout: 0-15 startX, 16-31 startY, 32-47 endX, 48-63 endY, 64-79 raw width,
            // 80-95 factor.
            int factor = getVal(datas, 80, 95);
            // For example raw 500 and factor 2000 give 500*2000/1000000 = 1.0.
            float width = (float) getVal(datas, 64, 79) * (float) factor / 1000000;
            int startx = getVal(datas, 0, 15);
            int endx = getVal(datas, 32, 47);
            int starty = getVal(datas, 16, 31);
            int endy = getVal(datas, 48, 63);


            crackWidthComponent.setName(genName(name, file));


            crackWidthComponent.setWidth(width);
            crackWidthComponent.setFactor(factor);

            crackWidthComponent.setStartX(startx);
            crackWidthComponent.setEndX(endx);
            crackWidthComponent.setStartY(starty);
            crackWidthComponent.setEndY(endy);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return crackWidthComponent;
    }

    /**
     * Drops everything from the last dot, so "crack.v2.bmp" gives "crack.v2"; a null name gives ""
     * and a name without a dot is kept.
     */
    private String genName(String name, File file) {
        if (name == null) {
            return "";
        }
        int index = name.lastIndexOf(".");
        if (index >= 0) {
            return name.substring(0, index);
        } else {
            return name;
        }
    }


    /**
     * datas[begin] supplies bit 0; low bits 1,0,1 then zeros give 5, and a 16-byte range yields 0
     * to 65535.
     */
    private int getVal(byte datas[], int begin, int end) {
        int ret = 0;
        for (int i = begin; i <= end; i++) {
            int j = i - begin;
            ret |= ((byte) (datas[i] & 1)) << j;
        }

        return ret;
    }



    /**
     * bs[0] is the least significant byte, so {1,0,0,0} gives 1.
     */
    private int byte2Int(byte[] bs) {
        return (bs[3] & 0xff) << 24 | (bs[2] & 0xff) << 16 | (bs[1] & 0xff) << 8 | bs[0] & 0xff;
    }


    public static void main(String arg[]) {
        byte datas[] = new byte[96];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = (byte) 0xff;
        }
        for (int i = 0; i < 16; i++) {
            datas[64 + i] = (byte) (datas[64 + i] & 0xfe);
            datas[64 + i] =
                    (byte) (datas[64 + i] | (0x01 & ((byte) (((1 << i) & 0x59)) >> i)));
        }

    }
}
