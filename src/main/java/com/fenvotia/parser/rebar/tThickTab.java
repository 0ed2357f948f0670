/*
 * Holds a thickness table in two ranges, small and big, each with thickness and signal-width
 * bounds and a signal array. Either constructor fills both ranges from one flat array read
 * strictly in order.
 */
package com.fenvotia.parser.rebar;

public class tThickTab {
    public static class SmallRange{/*小范围*/
        public byte u8MinThick;     /*最小厚度值*/
        public byte u8MaxThick;     /*最大厚度值*/
        public int u16MinSig;      /*最小信号宽度*/
        public int u16MaxSig;      /*信号最大宽度*/
        public int[] u16Sig = new int[SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM]; /*波宽和厚度映射表*/
    }

    public static class BigRange{/*大范围*/
        public byte u8MinThick;        /*最小厚度值*/
        public byte u8MaxThick;        /*最大厚度值*/
        public int u16MinSig;          /*最小信号宽度*/
        public int u16MaxSig;          /*信号最大宽度*/
        public int[] u16Sig = new int[BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM];
    }

    public static int BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM = 200;/*200组*/
    public static int SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM = 120;/*120组*/

    /**
     * Both constructors fill sSmall and sBig, so neither is null after construction.
     */
    public SmallRange sSmall = null;             /*小范围*/
    public BigRange sBig = null;                  /*大范围*/

    /**
     * Reads 4 header values and 120 signals for the small range, then 4 header values and 200
     * signals for the big one, 328 values in all. A shorter array throws
     * ArrayIndexOutOfBoundsException, and extra values are ignored. The casts truncate fractions,
     * so 12.9 becomes a thickness of 12.
     */
    public tThickTab(double[] u16Sig) {
        /*小量程 */
        SmallRange s1 = new SmallRange();
        int u16Tmp = 0;
        s1.u8MinThick = (byte) u16Sig[u16Tmp++];
        s1.u8MaxThick = (byte) u16Sig[u16Tmp++];
        s1.u16MinSig = (int) u16Sig[u16Tmp++];
        s1.u16MaxSig = (int) u16Sig[u16Tmp++];
        for(int i=0; i<SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM; i++)
        {
            s1.u16Sig[i] = (int) u16Sig[u16Tmp++];
        }
        sSmall = s1;
        /* 大量程*/
        BigRange s2 = new BigRange();
        s2.u8MinThick = (byte) u16Sig[u16Tmp++];
        s2.u8MaxThick = (byte) u16Sig[u16Tmp++];
        s2.u16MinSig = (int) u16Sig[u16Tmp++];
        s2.u16MaxSig = (int) u16Sig[u16Tmp++];
        for(int i=0; i<BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM; i++)
        {
            s2.u16Sig[i] = (int) u16Sig[u16Tmp++];
        }
        sBig = s2;
    }

    /**
     * Same layout as the double constructor, but width bounds and signals pass through a short
     * cast, so an input of 40000 is stored as -25536.
     */
    public tThickTab(int[] u16Sig) {
        /*小量程 */
        SmallRange s1 = new SmallRange();
        int u16Tmp = 0;
        s1.u8MinThick = (byte) u16Sig[u16Tmp++];
        s1.u8MaxThick = (byte) u16Sig[u16Tmp++];
        s1.u16MinSig = (short) u16Sig[u16Tmp++];
        s1.u16MaxSig = (short) u16Sig[u16Tmp++];
        for(int i=0; i<SMALL_RANGE_THICK_TAB_SIGNAL_POINT_NUM; i++)
        {
            s1.u16Sig[i] = (short) u16Sig[u16Tmp++];
        }
        sSmall = s1;
        /* 大量程*/
        BigRange s2 = new BigRange();
        s2.u8MinThick = (byte) u16Sig[u16Tmp++];
        s2.u8MaxThick = (byte) u16Sig[u16Tmp++];
        s2.u16MinSig = (short) u16Sig[u16Tmp++];
        s2.u16MaxSig = (short) u16Sig[u16Tmp++];
        for(int i=0; i<BIG_RANGE_THICK_TAB_SIGNAL_POINT_NUM; i++)
        {
            s2.u16Sig[i] = (short) u16Sig[u16Tmp++];
        }
        sBig = s2;
    }
}
