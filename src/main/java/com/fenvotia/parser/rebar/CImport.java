/*
 * Reads rebar scan files in several binary layouts and fills the CZrFile in m_pZrFile with units,
 * lines and points. A caller sets m_strFileName, m_pZrFile and m_nDataFlag, then calls
 * WriteZrwFile, which runs one importer; the importer loads bytes into buffers, decodes each unit
 * header (name, scan mode, design diameter and depth, dates) and passes the point bytes to a
 * scan-mode routine that builds CZrLineData, CZrTestData and CZrSignalData objects. Buffers and
 * per-unit values live in instance fields, so one instance imports one file at a time. The
 * thickness methods turn a signal into a depth through lookup tables plus stirrup-spacing and
 * column-mode corrections.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.utils.ByteUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseParserUtil for the stream helpers getString, getShort, getFloat and getByte that
 * ReadZRWFile and Read650File use.
 */
public class CImport extends BaseParserUtil {
    /**
     * Several bare literals in the code have the same values as these constants: 528 is
     * BYTE_PERPAGE, 46 DATA_START_PAGE, 4096 DATA_START_ADDRESS and BLOCK_SIZE, 132
     * POINT_PERPAGE1, 175 POINT_PERPAGE2, and the 10 added to 650 data offsets BEGINLEN.
     */
    public static final int BYTELEN = 32;
    public static final int INDEXBUFLEN_R800 = 4064;
    public static final int BUFFERLEN_R800 = 28672;
    public static final int PARA_LEN = 32;
    public static final int BEGINLEN = 10;
    public static final int PARA_START_ADDRESS = INDEXBUFLEN_R800;
    public static final int POINT_PERPAGE1 = 132;
    public static final int POINT_PERPAGE2 = 175;
    public static final int DATA_START_PAGE = 46;
    public static final int BYTE_PERPAGE = 528;
    public static final int DATA_START_ADDRESS = 4096;
    public static final int BLOCK_SIZE = 4096;
    /**
     * Character set for component names: each stored code byte is an index into this string, so
     * code 0 gives '0', 10 gives 'A' and 35 gives 'Z'; a code outside 0..39 makes charAt throw
     * StringIndexOutOfBoundsException.
     */
    public static String arrChar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ+-#_";
    /**
     * Design diameters in index order; ReadUnitInfoToFile turns a stored index into a diameter
     * here, and GetDiameterIndex maps a diameter back to the same index, e.g. index 9 is 25.
     */
    public static int[] arrDiameter = {6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 28, 32, 36, 40, 50};
    /**
     * Same diameters as bytes; the stirrup-spacing corrections look a diameter up by index and
     * skip any above 32, which covers indexes 12 to 14.
     */
    public static final byte[] c_u8DiaTypeTab = new byte[]{6, 8, 10, 12, 14, 16, 18, 20, 22, 25, 28, 32, 36, 40, 50};
    /**
     * The 32-byte parameter block at the start of an 801 file; its first two bytes hold the unit
     * count, big-endian.
     */
    private byte[] m_Para = new byte[BYTELEN];
    /**
     * 801 data area; Read801File replaces it with an array of exactly the data length, which must
     * be below BUFFERLEN_R800.
     */
    private byte[] m_Data = new byte[BUFFERLEN_R800];
    /**
     * 801 index; Read801File replaces it with (units + 1) four-byte entries.
     */
    private byte[] m_Index = new byte[INDEXBUFLEN_R800];
    public static final int BYTEPERUNIT = 4;
    public static final int INDEXLEN = 23042;
    public static final int DATALEN = 2138410;
    /**
     * 650 data area after the index; Read650File replaces it with an array of the exact data
     * length, which must be below DATALEN.
     */
    private byte[] m_Data650 = new byte[DATALEN];
    /**
     * 650 index holding its two-byte unit count at offsets 0 and 1, followed by 32-byte unit
     * entries from offset 2.
     */
    private byte[] m_Index650 = new byte[INDEXLEN];
    private int m_nIndex650;
    /**
     * Byte length of the 650 index, units * 32 + 2; Import650File derives the unit count back from
     * it.
     */
    private int m_nTotalIndex650;
    /**
     * Values for the unit being decoded, taken from its header: page count, point byte,
     * maximum-list count and diameter-list count. Import650File and ImportR65File overwrite them
     * for each unit before passing them to SetNormal, SetSection, SetGrid or SetSignal.
     */
    private int m_nPage;
    private int m_nPoint;
    private int m_nMaxNum;
    private int m_nDiameterNum;
    public static final int MAX_REBAR_DIA_NUM = 15;
    public String m_strFileName;
    /**
     * Signal scale for AdjustWaveSignalDisplayValue; its binary search needs the entries to rise
     * from first to last, and each entry index is worth ten display steps.
     */
    int[] m_u32WaveSigTab = new int[]{
            13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
            40, 42, 43, 44, 45, 47, 48, 49, 51, 52, 55, 56, 57, 58, 61, 63, 66, 68, 70, 72, 74, 77, 80, 83, 85, 87,
            90, 94, 96, 100, 101, 104, 108, 110, 113, 121, 126, 130, 133, 138, 150, 154, 164, 170, 180, 184, 193, 198,
            208, 224, 230, 242, 248, 259, 273, 282, 294, 303, 318, 338, 348, 364, 376, 393, 420, 432, 452, 470, 489,
            536, 558, 586, 604, 633, 680, 704, 742, 770, 808, 870, 899, 951, 988, 1042, 1126, 1165, 1237, 1288, 1359,
            1484, 1550, 1645, 1709, 1811, 1977, 2051, 2181, 2285, 2429, 2702, 2832, 3035, 3165, 3373, 3717, 3873, 4135,
            4346, 4666, 5140, 5394, 5780, 6034, 6486, 7265, 7645, 8222, 8654, 9274, 10522, 11116, 11993, 12622, 13754,
            15385, 16234, 17415, 18303, 19418, 21013, 21862, 23451, 24205, 25416, 27371, 28324, 29341, 30000};
    /**
     * Stirrup-spacing thickness offsets, one row per diameter index in c_u8DiaTypeTab order;
     * StirrupSpacingCorrection reads u8Small or u8Big from a row and takes entry 0, 1, 2 or 3 for
     * spacing 100, 80, 60 or 40. Rows for diameters above 32 are never read, because that method
     * returns before indexing them.
     */
    public static final tThickStirrupSpacingCorrectionTab[] c_sThickStirSpacCorTab = new tThickStirrupSpacingCorrectionTab[]{
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{2, 5, 7, 9}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 3, 3}, new byte[]{2, 4, 7, 8}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 3, 4, 4}, new byte[]{1, 4, 6, 7}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 3, 3}, new byte[]{1, 3, 5, 7}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{2, 2, 2, 3}, new byte[]{2, 3, 4, 6}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 2, 3}, new byte[]{1, 3, 4, 5}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 3, 3}, new byte[]{2, 3, 4, 5}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 2, 2}, new byte[]{1, 2, 3, 4}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{1, 2, 2, 2}, new byte[]{1, 2, 3, 4}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{0, 0, 0, 0}, new byte[]{0, 0, 0, 0}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{0, 0, 0, 0}, new byte[]{0, 0, 0, 0}),
            new tThickStirrupSpacingCorrectionTab(new byte[]{0, 0, 0, 0}, new byte[]{0, 0, 0, 0})
    };
    /**
     * Unit count from the 801 parameter block, set by Read801File and used by Import801File.
     */
    private int m_nUnitNum = 0;
    /**
     * Data-area length of the last 801 or 650 file read: file length minus the index, and for 801
     * also minus the parameter block. Import801File rejects unit start offsets beyond it.
     */
    private int m_nTotalData = 0;
    /**
     * Selects the importer that WriteZrwFile runs, 0 to 6; the default -1 runs none.
     */
    public int m_nDataFlag = -1;
    /**
     * Target model the importers fill; Import801File and Import650File use it without a null
     * check, while the single-unit importers return early when it is null.
     */
    public CZrFile m_pZrFile = null;

    public CImport() {
        m_Data650 = new byte[DATALEN];
    }

    /**
     * Dispatches on m_nDataFlag to one Import method for each value from 0 to 6; m_strFileName and
     * m_pZrFile must be set before calling, and any other flag value does nothing.
     */
    public void WriteZrwFile() throws Exception {
        switch (m_nDataFlag) {
            case 0:
                ImportZRWFile();
                break;
            case 1:
                Import801File();
                break;
            case 2:
                Import650File();
                break;
            case 3:
                ImportTxtFile();
                break;
            case 4:
                ImportR80File();
                break;
            case 5:
                ImportR65File();
                break;
            case 6:
                ImportR660File();
                break;
            default:
                break;
        }
    }

    /**
     * Loads an 801 file in three parts: a 32-byte parameter block into m_Para, the index into
     * m_Index, and the remaining bytes into m_Data. After a normal read it returns 1 when the unit
     * count is positive and the data length is between 1 and BUFFERLEN_R800 - 1, and 0 otherwise;
     * Import801File stops on 0.
     */
    public int Read801File(String fileName) throws Exception {
        DataInputStream dis = null;
        // value returned when reading fails
        int nRet = 1;
        int nResult = 0;

        try {
            FileInputStream fis = new FileInputStream(fileName);
            dis = new DataInputStream(fis);
            // The data length is computed from the file size, not from the index.
            int nFileLen = (int) new File(fileName).length();
            dis.read(m_Para);
            // Unit count is a big-endian 16-bit value, e.g. bytes 0x00 0x03 give 3.
            m_nUnitNum = (m_Para[0] & 255) * 256 + (m_Para[1] & 255);
            int nIndexLen = 0;
            if (m_nUnitNum > 0) {
                // One extra four-byte entry is read: with 3 units the index is (3 + 1) * 4 = 16
                // bytes.
                nIndexLen = m_nUnitNum + 1;
                nIndexLen *= 4;
                m_Index = new byte[nIndexLen];
                dis.read(m_Index);
            } else {
                nRet = 0;
            }

            // Everything after the parameter block and index is data, e.g. a 1000-byte file with 3
            // units leaves 1000 - 16 - 32 = 952 bytes.
            m_nTotalData = nFileLen - nIndexLen - PARA_LEN;
            // Only in this range is the data read and the result set to nRet; otherwise nResult
            // stays 0.
            if (m_nTotalData > 0 && m_nTotalData < BUFFERLEN_R800) {
                m_Data = new byte[m_nTotalData];
                dis.read(m_Data);
                nResult = nRet;
            }
        } catch (Exception e) {
            if (null != dis) {
                dis.close();
            }

            return nRet;
        } finally {
            if (null != dis) {
                dis.close();
            }

        }

        return nResult;
    }

    /**
     * Returns the file name without its directory and without its last extension: character code
     * 46 is '.', so "scan.1.dat" gives "scan.1"; a name with no dot makes substring throw.
     */
    String GetPureFileName(String lpFileName) {
        File file = new File(lpFileName);
        String fileName = file.getName();
        return fileName.substring(0, fileName.lastIndexOf(46));
    }

    /**
     * Moves a year, month and day back one month and formats them as a four-digit year, two-digit
     * month and two-digit day joined by '-'. Month 1 wraps to month 12 of the previous year; day
     * 31 becomes 30 when the new month is April, June, September or November, and day 29 becomes
     * 28 when it is February.
     */
    public String GetDateBeforeOneMonth(int iYear, int iMonth, int iDay) {
        --iMonth;
        if (iMonth <= 0) {
            iMonth = 12;
            --iYear;
        }

        if ((iMonth == 4 || iMonth == 6 || iMonth == 9 || iMonth == 11) && iDay == 31) {
            iDay = 30;
        }

        if (iMonth == 2 && iDay == 29) {
            iDay = 28;
        }

        return String.format("%04d-%02d-%02d", iYear, iMonth, iDay);
    }

    // the 650 and R65 dates are BCD, one two-digit field a byte
    public int BcdToInt(byte bcd) {
        // High nibble is tens and low nibble units: 0x25 gives 2 * 10 + 5 = 25.
        return (bcd >> 4 & 15) * 10 + (bcd & 15);
    }

    /**
     * Walks a ZRW header in a fixed order of string, short and float fields read with the
     * BaseParserUtil helpers, and prints only the version string to standard output. Field lengths
     * and order must match the file layout for later fields to line up. No value is stored on the
     * object, and the method returns 0 on both paths.
     */
    public int ReadZRWFile(String fileName) throws Exception {
        DataInputStream dis = null;

        try {
            FileInputStream fis = new FileInputStream(fileName);
            dis = new DataInputStream(fis);
            String strVersion = getString(dis, 20, 1);
            getShort(dis);
            getShort(dis);
            System.out.println(strVersion);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 100, 1);
            getString(dis, 20, 1);
            getString(dis, 100, 1);
            getString(dis, 20, 1);
            getString(dis, 20, 1);
            getString(dis, 16, 1);
            getString(dis, 50, 1);
            getString(dis, 20, 1);
            getString(dis, 20, 1);
            getString(dis, 20, 1);
            getShort(dis);
            getString(dis, 20, 1);
            getShort(dis);
            getString(dis, 26, 1);
            getString(dis, 20, 1);
            getString(dis, 20, 1);
            getString(dis, 20, 1);
            getString(dis, 20, 1);
            getString(dis, 20, 1);
            // Ten pairs of shorts are read, alternating count and diameter, into local lists.
            List<Short> listCalDiameterNum = new ArrayList<>();
            List<Short> listCalDiamete = new ArrayList<>();

            for (int i = 0; i < 10; ++i) {
                listCalDiameterNum.add(getShort(dis));
                listCalDiamete.add(getShort(dis));
            }

            getShort(dis);
            getShort(dis);
            getString(dis, 20, 1);
            getShort(dis);
            getFloat(dis);
            dis.read(new byte[4]);
            getFloat(dis);
            dis.read(new byte[4]);
            getFloat(dis);
            dis.read(new byte[4]);
            getFloat(dis);
        } catch (Exception e) {
            if (null != dis) {
                dis.close();
            }

            return 0;
        } finally {
            if (null != dis) {
                dis.close();
            }

        }

        return 0;
    }

    /**
     * Reads the ZRW header through ReadZRWFile; nothing is written to m_pZrFile.
     */
    public void ImportZRWFile() throws Exception {
        if (this.ReadZRWFile(this.m_strFileName) == 0) {
        }

    }

    /**
     * Builds units in m_pZrFile from the buffers Read801File filled. For each unit it reads the
     * index entry, decodes the header at the unit's data offset and fills line data by scan mode;
     * units left with no test lines are then removed, and the depth range is updated. An exception
     * during decoding ends the import without being rethrown.
     */
    public void Import801File() throws Exception {
        if (this.Read801File(this.m_strFileName) == 0) {
            return;
        }

        int nUnitNum = this.m_nUnitNum;
        CZrFile zrfile = this.m_pZrFile;
        CZrComInfo comInfo = zrfile.comInfo;

        int nStart;
        // All placeholders are added first, so list position equals unit number while the entries
        // are filled in.
        for (nStart = 0; nStart < nUnitNum; ++nStart) {
            CZrUnitInfo unitInfo = new CZrUnitInfo();
            zrfile.arrUnitInfo.add(unitInfo);
        }

        try {
            comInfo.cVersion = "ZBLREBAR4.00";
            comInfo.nTotalUnits = (short) nUnitNum;
            comInfo.nValidUnits = (short) nUnitNum;
            comInfo.cUsInstrumentModel = "ZBL-R800";

            for (nStart = 0; nStart < nUnitNum; ++nStart) {
                CZrUnitInfo zrUnitInfo = zrfile.arrUnitInfo.get(nStart);
                // Entries are four bytes and entry 0 is skipped, so unit n reads bytes 4n+4 to
                // 4n+7.
                int iIndex = nStart * 4 + 4;
                // The start offset is a big-endian address minus 4096, e.g. bytes 0x10 0x20 give
                // 4128 - 4096 = 32 into m_Data.
                int nStartAddress = (this.m_Index[iIndex] & 255) * 256 + (this.m_Index[iIndex + 1] & 255) - 4096;
                // A start beyond the data leaves the unit with no lines, and it is removed below.
                if (nStartAddress > this.m_nTotalData) {
                    zrUnitInfo.nTestLineSum = 0;
                } else {
                    // Bit 7 of the first name byte selects the component type: clear gives 2, set
                    // gives 0.
                    if (this.m_Data[nStartAddress + 2] >> 7 == 0) {
                        zrUnitInfo.eComponentType = 2;
                    } else {
                        zrUnitInfo.eComponentType = 0;
                    }

                    // Six name bytes map through arrChar; only the first has its type bit masked
                    // off.
                    byte elementCode = (byte) (this.m_Data[nStartAddress + 2] & 127);
                    String elementName = "" + arrChar.charAt(elementCode);

                    for (int i = 1; i < 6; ++i) {
                        elementCode = this.m_Data[nStartAddress + 2 + i];
                        elementName = elementName + arrChar.charAt(elementCode);
                    }

                    zrUnitInfo.cComponentName = elementName;
                    zrUnitInfo.cComponentNum = elementName;
                    // The top two bits of entry byte 2 are the scan mode, and its low six bits
                    // with byte 3 form the record length, e.g. 0x85 0x10 gives mode 2 and length 5
                    // * 256 + 16 = 1296.
                    zrUnitInfo.eScanMode = (byte) ((this.m_Index[iIndex + 2] & 255) >>> 6);
                    int nLen = (this.m_Index[iIndex + 2] & 63) * 256 + (this.m_Index[iIndex + 3] & 255);
                    if (nLen > this.m_nTotalData) {
                        zrUnitInfo.nTestLineSum = 0;
                    } else {
                        // The date sits after a header of 11 bytes, or 13 in scan mode 2, whose
                        // header also carries Y design values; a record no longer than that header
                        // has no lines.
                        int sDataStart = 11;
                        if (zrUnitInfo.eScanMode == 2) {
                            sDataStart = 13;
                        }

                        if (nLen <= sDataStart) {
                            zrUnitInfo.nTestLineSum = 0;
                        } else {
                            sDataStart += nStartAddress;
                            // Date bytes are plain binary: day at +3, month at +4 and year at +5
                            // past the header.
                            zrUnitInfo.cTestDate = String.format("%04d-%02d-%02d", this.m_Data[sDataStart + 5], this.m_Data[sDataStart + 4], this.m_Data[sDataStart + 3]);
                            zrUnitInfo.cCreateDate = this.GetDateBeforeOneMonth(this.m_Data[sDataStart + 5], this.m_Data[sDataStart + 4], this.m_Data[sDataStart + 3]);
                            zrUnitInfo.eValidFlag = 1;
                            // Mode 0 goes to SetNormalData, 1 to SetSectionData, and anything
                            // else, including 3, to SetGridData.
                            if (zrUnitInfo.eScanMode == 0) {
                                this.SetNormalData(zrUnitInfo, this.m_Data, nStartAddress, nLen);
                            } else if (zrUnitInfo.eScanMode == 1) {
                                this.SetSectionData(zrUnitInfo, this.m_Data, nStartAddress, nLen);
                            } else {
                                this.SetGridData(zrUnitInfo, this.m_Data, nStartAddress, nLen);
                            }
                        }
                    }
                }
            }

            // Removal walks backwards so that removing one index does not shift units not yet
            // checked; each removal lowers both unit totals.
            for (nStart = nUnitNum - 1; nStart >= 0; --nStart) {
                CZrUnitInfo unitInfo = zrfile.arrUnitInfo.get(nStart);
                if (unitInfo.nTestLineSum == 0) {
                    --comInfo.nTotalUnits;
                    --comInfo.nValidUnits;
                    zrfile.arrUnitInfo.remove(nStart);
                }
            }

            // Runs after removal, so the Y range covers only the kept units.
            this.GetMaxMinY(zrfile);
        } catch (Exception e) {
            return;
        }

    }

    /**
     * Decodes a single-line normal scan in the 801 layout: design diameter at +8, design depth at
     * +9, and points from +17 up to nLen - 2. The Y statistics are zeroed because this mode has
     * one X line.
     */
    public void SetNormalData(CZrUnitInfo zrUnitInfo, byte[] address, int nStartAddress, int nLen) {
        zrUnitInfo.cUnitStatisticsX.nDesignDiameter = address[nStartAddress + 8];
        zrUnitInfo.cUnitStatisticsX.nDesignBarSpacing = 100;
        zrUnitInfo.cUnitStatisticsX.nDesignDepth = address[nStartAddress + 9];
        byte bElement = address[nStartAddress + 10];
        zrUnitInfo.nTestLineSum = 1;
        CZrLineData zrLineData = new CZrLineData();
        zrUnitInfo.arrLineData.add(zrLineData);
        zrLineData = zrUnitInfo.arrLineData.get(0);
        zrLineData.cLineID = "X01";
        zrLineData.eScanDirection = 0;
        CZrTestData zrTestData = new CZrTestData();
        int nIndex = 0;

        // i advances inside the body by one or three bytes, and nIndex counts points: bytes FE 10
        // 20 05 give a point with diameter 16 and depth 32, then a point with depth 5.
        for (int i = 17; i < nLen - 2; ++nIndex) {
            byte nByte = address[nStartAddress + i];
            // 0xFE marks a point followed by diameter and depth
            if (nByte == -2) {
                zrTestData.nPointID = (short) nIndex;
                zrTestData.nDiameter = (short) address[nStartAddress + ++i];
                zrTestData.nDepth = (short) address[nStartAddress + ++i];
                ++i;
                zrTestData.nDist = 0;
                zrTestData.nBarDist = 0;
                zrTestData.nDev = 0;
                zrTestData.eNormFlag = 0;
            } else {
                zrTestData.nPointID = (short) nIndex;
                zrTestData.nDepth = nByte;
                zrTestData.nDiameter = 0;
                zrTestData.nDist = 0;
                zrTestData.nBarDist = 0;
                zrTestData.nDev = 0;
                zrTestData.eNormFlag = 0;
                ++i;
            }

            zrLineData.arrTestData.add(zrTestData);
            zrTestData = new CZrTestData();
        }

        // The point count is the number of records decoded, stored on both the line and the X
        // statistics.
        zrLineData.nPointNum = (short) nIndex;
        zrUnitInfo.cUnitStatisticsX.nPointNum = zrLineData.nPointNum;
        zrUnitInfo.cUnitStatisticsY.nDesignBarSpacing = 0;
        zrUnitInfo.cUnitStatisticsY.nDesignDepth = 0;
        zrUnitInfo.cUnitStatisticsY.nDesignDiameter = 0;
        zrUnitInfo.cUnitStatisticsY.nPointNum = 0;
    }

    /**
     * Decodes an 801 section scan into one X line of three-byte records starting at +17: a depth,
     * then a signed 16-bit big-endian distance.
     */
    public void SetSectionData(CZrUnitInfo zrUnitInfo, byte[] address, int nStartAddress, int nLen) {
        zrUnitInfo.cUnitStatisticsX.nDesignDiameter = (short) address[nStartAddress + 8];
        zrUnitInfo.cUnitStatisticsX.nDesignBarSpacing = 100;
        zrUnitInfo.cUnitStatisticsX.nDesignDepth = (short) address[nStartAddress + 9];
        byte bElement = address[nStartAddress + 10];
        zrUnitInfo.nTestLineSum = 1;
        zrUnitInfo.arrLineData.clear();
        zrUnitInfo.arrLineData.add(new CZrLineData());
        CZrLineData zrLineData = zrUnitInfo.arrLineData.get(0);
        zrLineData.cLineID = "X01";
        zrLineData.eScanDirection = 0;
        CZrTestData zrTestData = new CZrTestData();
        int nIndex = 0;

        // Each pass consumes three bytes: 14 01 2C gives depth 20 and distance 300; the loop stops
        // before nLen - 2.
        for (int i = 17; i < nLen - 2; ++nIndex) {
            zrTestData.nPointID = (short) nIndex;
            zrTestData.nDepth = ((short) address[nStartAddress + i]);
            zrTestData.nDist = ((short) (address[nStartAddress + ++i] * 256 + (address[nStartAddress + ++i] & 255)));
            ++i;
            zrTestData.nDiameter = 0;
            zrTestData.nDev = 0;
            zrTestData.eNormFlag = 0;
            zrTestData.nBarDist = 0;
            zrLineData.arrTestData.add(zrTestData);
            zrTestData = new CZrTestData();
        }

        zrLineData.nPointNum = (short) nIndex;
        zrUnitInfo.cUnitStatisticsX.nPointNum = zrLineData.nPointNum;
        zrUnitInfo.cUnitStatisticsY.nDesignBarSpacing = 0;
        zrUnitInfo.cUnitStatisticsY.nDesignDepth = 0;
        zrUnitInfo.cUnitStatisticsY.nDesignDiameter = 0;
        zrUnitInfo.cUnitStatisticsY.nPointNum = 0;
    }

    /**
     * Decodes an 801 grid scan into several X and Y lines. The header holds X design diameter and
     * depth at +8 and +9 and Y at +10 and +11, so records start at +19. Lines are separated by
     * two-byte markers, and each point is three bytes as in SetSectionData. Both design spacings
     * are fixed at 100.
     */
    public void SetGridData(CZrUnitInfo zrUnitInfo, byte[] address, int nStartAddress, int nLen) {
        zrUnitInfo.cUnitStatisticsX.nDesignDiameter = (short) address[nStartAddress + 8];
        zrUnitInfo.cUnitStatisticsX.nDesignDepth = (short) address[nStartAddress + 9];
        zrUnitInfo.cUnitStatisticsY.nDesignDiameter = (short) address[nStartAddress + 10];
        zrUnitInfo.cUnitStatisticsY.nDesignDepth = (short) address[nStartAddress + 11];
        byte bElement = address[nStartAddress + 12];
        zrUnitInfo.cUnitStatisticsX.nDesignBarSpacing = 100;
        zrUnitInfo.cUnitStatisticsY.nDesignBarSpacing = 100;
        zrUnitInfo.cUnitStatisticsX.nPointNum = 0;
        zrUnitInfo.cUnitStatisticsY.nPointNum = 0;
        CZrLineData zrLineData = new CZrLineData();
        CZrTestData zrTestData = new CZrTestData();
        int nIndex = 0;
        int nLineIndexX = 0;
        int nLineIndexY = 0;
        int i = 19;

        // Records and markers are parsed up to nLen; points after the last marker become a line
        // only if an end marker closes them.
        while (i < nLen) {
            int nPos = nStartAddress + i;
            // line markers: 0xFDFD X line, 0xFCFC Y line, 0xFFFF end of data
            int nLineType;
            if (address[nPos] == -3 && address[nPos + 1] == -3) {
                nLineType = 1;
            } else if (address[nPos] == -4 && address[nPos + 1] == -4) {
                nLineType = 2;
            } else if (address[nPos] == -1 && address[nPos + 1] == -1) {
                nLineType = 3;
            } else {
                nLineType = 0;
            }

            // An ordinary point: a depth byte, then a signed big-endian distance; i moves three
            // bytes.
            if (nLineType <= 0) {
                zrTestData.nPointID = (short) nIndex;
                zrTestData.nDepth = ((short) address[nPos]);
                zrTestData.nDist = ((short) (address[nStartAddress + ++i] * 256 + (address[nStartAddress + ++i] & 255)));
                zrTestData.nDiameter = 0;
                zrTestData.nDev = 0;
                zrTestData.eNormFlag = 0;
                zrTestData.nBarDist = 0;
                zrLineData.arrTestData.add(zrTestData);
                zrTestData = new CZrTestData();
                ++i;
                ++nIndex;
                continue;
            }

            // A marker that arrives before any points opens a line: FDFD gives direction 0, FCFC
            // direction 1, and the marker is skipped.
            if (nIndex <= 0) {
                zrLineData.eScanDirection = (byte) (nLineType - 1);
                i += 2;
                continue;
            }

            // A marker after points closes the current line; X and Y lines are numbered
            // separately, e.g. the second Y line is "Y02".
            String lineID;
            if (zrLineData.eScanDirection == 0) {
                ++nLineIndexX;
                lineID = String.format("X%02d", nLineIndexX);
            } else {
                ++nLineIndexY;
                lineID = String.format("Y%02d", nLineIndexY);
            }

            zrLineData.cLineID = lineID;
            zrLineData.nPointNum = (short) nIndex;
            zrUnitInfo.arrLineData.add(zrLineData);
            zrLineData = new CZrLineData();
            if (nLineType == 3) {
                break;
            }

            // i is not advanced here, so the same marker is read again with nIndex 0 and opens the
            // next line with its direction.
            nIndex = 0;
        }

        // The line total counts only closed lines.
        zrUnitInfo.nTestLineSum = (short) (nLineIndexX + nLineIndexY);
    }

    /**
     * Sets the chart range with a margin of 10 on each side. nMaxY is the larger of the measured
     * and design maximum depths plus 10, and nMinY is the smaller of the two minimums minus 10,
     * e.g. max 45 and design max 40 give 55.
     */
    public void GetMaxMinY(CZrFile zrFile) {
        int nMax = zrFile.GetMaxDepth();
        int nDesignMax = zrFile.GetMaxDesignDepth();
        if (nMax <= nDesignMax) {
            nMax = nDesignMax;
        }

        CZrComInfo comInfo = zrFile.comInfo;
        comInfo.nMaxY = (short) (nMax + 10);
        int nMin = zrFile.GetMinDepth();
        int nDesignMin = zrFile.GetMinDesignDepth();
        if (nMin > nDesignMin) {
            nMin = nDesignMin;
        }

        comInfo.nMinY = (short) (nMin - 10);
    }

    /**
     * Builds units from the 650 index and data that Read650File loaded. Each 32-byte index entry
     * gives the unit's scan mode, component type, data page, counts, name, design values and a BCD
     * date. The data page becomes an offset into m_Data650, and the matching Set method fills the
     * lines. An exception during decoding ends the import without being rethrown.
     */
    public void Import650File() throws Exception {
        if (this.Read650File(this.m_strFileName) == 0) {
            return;
        }

        // The unit count is recovered from the index length, e.g. 98 bytes give (98 - 2) / 32 = 3.
        int nTotalUnits = (this.m_nTotalIndex650 - 2) / 32;
        if (nTotalUnits <= 0) {
            return;
        }

        CZrFile zrfile = this.m_pZrFile;
        CZrComInfo comInfo = zrfile.comInfo;
        // Existing units are cleared here, whereas the single-unit importers append.
        zrfile.arrUnitInfo.clear();

        int nStart;
        for (nStart = 0; nStart < nTotalUnits; ++nStart) {
            CZrUnitInfo zrUnitInfo = new CZrUnitInfo();
            zrfile.arrUnitInfo.add(zrUnitInfo);
        }

        try {
            comInfo.cVersion = "ZBLREBAR4.00";
            comInfo.nTotalUnits = (short) nTotalUnits;
            comInfo.nValidUnits = (short) nTotalUnits;
            comInfo.cUsInstrumentModel = "ZBL-R650";

            for (nStart = 0; nStart < nTotalUnits; ++nStart) {
                CZrUnitInfo zrUnitInfo = zrfile.arrUnitInfo.get(nStart);
                // Entries start after the two count bytes: unit n begins at n * 32 + 2.
                int nIndexStart = nStart * 32 + 2;
                // The low two bits give the scan mode with codes 0 and 3 swapped, so a stored 3
                // becomes normal mode 0 and a stored 0 becomes signal mode 3.
                zrUnitInfo.eScanMode = (byte) (this.m_Index650[nIndexStart] & 3);
                if (zrUnitInfo.eScanMode == 0) {
                    zrUnitInfo.eScanMode = 3;
                } else if (zrUnitInfo.eScanMode == 3) {
                    zrUnitInfo.eScanMode = 0;
                }

                // Bit 2 set gives component type 0; clear gives 2.
                if ((this.m_Index650[nIndexStart] >>> 2 & 1) == 1) {
                    zrUnitInfo.eComponentType = 0;
                } else {
                    zrUnitInfo.eComponentType = 2;
                }

                // Big-endian page number where the unit's data starts.
                int nDataStart = (this.m_Index650[nIndexStart + 1] & 255) * 256 + (this.m_Index650[nIndexStart + 2] & 255);
                if (this.m_Index650[nIndexStart + 8] == 1) {
                    zrUnitInfo.eDigraphFlag = 1;
                } else {
                    zrUnitInfo.eDigraphFlag = 0;
                }

                // Per-unit counts go into the shared fields that the Set calls below read.
                this.m_nPage = (this.m_Index650[nIndexStart + 11] & 255) * 256 + (this.m_Index650[nIndexStart + 12] & 255);
                this.m_nPoint = this.m_Index650[nIndexStart + 13] & 255;
                this.m_nMaxNum = this.m_Index650[nIndexStart + 14] & 255;
                this.m_nDiameterNum = this.m_Index650[nIndexStart + 15] & 255;
                byte elementCode = this.m_Index650[nIndexStart + 16];
                String elementNum = "" + arrChar.charAt(elementCode);

                for (int i = 1; i < 6; ++i) {
                    elementCode = this.m_Index650[nIndexStart + 16 + i];
                    elementNum = elementNum + arrChar.charAt(elementCode);
                }

                zrUnitInfo.cComponentName = elementNum;
                zrUnitInfo.cComponentNum = elementNum;
                zrUnitInfo.cUnitStatisticsX.nDesignDiameter = (short) this.m_Index650[nIndexStart + 22];
                zrUnitInfo.cUnitStatisticsX.nDesignDepth = (short) this.m_Index650[nIndexStart + 23];
                if (zrUnitInfo.eScanMode == 2) {
                    zrUnitInfo.cUnitStatisticsY.nDesignDiameter = (short) this.m_Index650[nIndexStart + 24];
                    zrUnitInfo.cUnitStatisticsY.nDesignDepth = (short) this.m_Index650[nIndexStart + 25];
                }

                // The BCD bytes are printed in hex, so each two-digit field shows as its decimal
                // digits, e.g. 0x25 prints "25".
                zrUnitInfo.cTestDate = String.format("20%02x年%02x月%02x日", this.m_Index650[nIndexStart + 31], this.m_Index650[nIndexStart + 30], this.m_Index650[nIndexStart + 29]);
                // The created date decodes the same BCD bytes to numbers and moves them back one
                // month.
                zrUnitInfo.cCreateDate = this.GetDateBeforeOneMonth(2000 + this.BcdToInt(this.m_Index650[nIndexStart + 31]), this.BcdToInt(this.m_Index650[nIndexStart + 30]), this.BcdToInt(this.m_Index650[nIndexStart + 29]));
                zrUnitInfo.eValidFlag = 1;
                // Converts the page to a byte offset: pages count from 46 and hold 528 bytes each,
                // plus 10, e.g. page 48 gives (48 - 46) * 528 + 10 = 1066.
                nDataStart -= 46;
                nDataStart = nDataStart * 528;
                nDataStart += 10;
                if (zrUnitInfo.eScanMode == 0) {
                    // Normal mode takes its point count from two bytes, e.g. point byte 1 and max
                    // byte 44 give 300 points.
                    int nCorPoint = this.m_nPoint * 256 + this.m_nMaxNum;
                    this.SetNormal(zrUnitInfo, this.m_Data650, nDataStart, this.m_nPage, nCorPoint);
                } else if (zrUnitInfo.eScanMode == 1) {
                    this.SetSection(zrUnitInfo, this.m_Data650, nDataStart, this.m_nPage, this.m_nMaxNum, this.m_nDiameterNum);
                } else if (zrUnitInfo.eScanMode == 2) {
                    this.SetGrid(zrUnitInfo, this.m_Data650, nDataStart, this.m_nPage);
                } else {
                    // Scan mode 3 stores raw signals, and FinishData is called after the line is
                    // filled.
                    this.SetSignal(zrUnitInfo, this.m_Data650, nDataStart, this.m_nPage, this.m_nPoint, this.m_nMaxNum, this.m_nDiameterNum);
                    zrUnitInfo.FinishData();
                }
            }

            this.GetMaxMinY(zrfile);
        } catch (Exception e) {
            return;
        }

    }

    /**
     * Reads a 650 file: the first two bytes give the unit count, the index is units * 32 + 2
     * bytes, and the rest is data. It returns 1 after loading both parts with a data length
     * between 1 and DATALEN - 1, and 0 for an empty file, zero units or a data length out of that
     * range.
     */
    public int Read650File(String fileName) throws Exception {
        int nLength = (int) new File(fileName).length();
        if (nLength <= 0) {
            return 0;
        } else {
            DataInputStream dis = null;

            try {
                FileInputStream fis = new FileInputStream(fileName);
                dis = new DataInputStream(fis);
                // The count bytes are read alone, to size the index.
                this.m_Index650[0] = getByte(dis);
                this.m_Index650[1] = getByte(dis);
                short nUnitNum = (short) ((this.m_Index650[0] & 255) * 256 + (this.m_Index650[1] & 255));
                this.m_nTotalIndex650 = nUnitNum * 32 + 2;
                if (nUnitNum > 0) {
                    // The file is reopened so that the full index, count bytes included, is read
                    // from offset 0 and entry offsets stay at n * 32 + 2.
                    dis.close();
                    dis = new DataInputStream(fis = new FileInputStream(fileName));
                    this.m_Index650 = new byte[this.m_nTotalIndex650];
                    dis.read(this.m_Index650);
                    this.m_nTotalData = nLength - this.m_nTotalIndex650;
                    if (this.m_nTotalData > 0 && this.m_nTotalData < DATALEN) {
                        this.m_Data650 = new byte[this.m_nTotalData];
                        dis.read(this.m_Data650);
                        return 1;
                    } else {
                        dis.close();
                        fis.close();
                    }
                } else {
                    dis.close();
                    fis.close();
                }
            } catch (Exception e) {
                return 1;
            } finally {
                if (null != dis) {
                    dis.close();
                }

            }

            return 0;
        }
    }

    /**
     * Fills one X line of nPoint normal-mode points for the 650 layouts, reading from
     * nStartAddress onward; nPage is not read.
     */
    public void SetNormal(CZrUnitInfo zrUnitInfo, byte[] address, int nStartAddress, int nPage, int nPoint) {
        zrUnitInfo.nTestLineSum = 1;
        CZrLineData zrLineData = new CZrLineData();
        zrUnitInfo.arrLineData.add(zrLineData);
        zrLineData = zrUnitInfo.arrLineData.get(0);
        zrLineData.cLineID = "X01";
        zrLineData.eScanDirection = 0;
        zrLineData.nPointNum = (short) nPoint;
        zrUnitInfo.cUnitStatisticsX.nPointNum = zrLineData.nPointNum;

        // A point takes three bytes when it starts with FE (diameter, then depth) and one byte
        // otherwise (depth only); nStartAddress moves by the bytes used.
        for (int i = 0; i < nPoint; ++i) {
            CZrTestData zrTestData = new CZrTestData();
            byte nByte = address[nStartAddress];
            // 0xFE marks a point followed by diameter and depth
            if (nByte == -2) {
                zrTestData.nPointID = (short) i;
                zrTestData.nDiameter = ((short) address[nStartAddress + 1]);
                zrTestData.nDepth = ((short) address[nStartAddress + 2]);
                zrTestData.nBarDist = 0;
                // Deviation is the depth minus the X design depth, e.g. depth 32 with design depth
                // 25 gives 7.
                zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                zrTestData.eNormFlag = 0;
                zrTestData.nDist = 0;
                zrLineData.arrTestData.add(zrTestData);
                nStartAddress += 3;
            } else {
                zrTestData.nPointID = (short) i;
                zrTestData.nDiameter = 0;
                zrTestData.nDepth = nByte;
                zrTestData.nBarDist = 0;
                zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                zrTestData.eNormFlag = 0;
                zrTestData.nDist = 0;
                zrLineData.arrTestData.add(zrTestData);
                ++nStartAddress;
            }
        }

    }

    /**
     * Fills one X line from a 650 signal scan. Data is split into 528-byte pages: signal pages
     * first, each holding up to 132 four-byte signals, then an optional page of three-byte maximum
     * records, then an optional last page of four-byte diameter records. Signals become signal
     * data with depths from CZrUnitInfo.GetDepthData; maximum and diameter records become test
     * data.
     */
    public void SetSignal(CZrUnitInfo zrUnitInfo, byte[] address, int nStartAddress, int nPage, int nPoint, int nMaxNum, int nDiameterNum) {
        // Pages that hold signals: nPage minus one for each list page present.
        int nPageSum = nPage;
        if (nMaxNum > 0) {
            nPageSum = nPage - 1;
        }

        if (nDiameterNum > 0) {
            --nPageSum;
        }

        zrUnitInfo.nTestLineSum = 1;
        zrUnitInfo.arrLineData.clear();
        zrUnitInfo.arrLineData.add(new CZrLineData());
        CZrLineData zrLineData = zrUnitInfo.arrLineData.get(0);
        zrLineData.cLineID = "X01";
        zrLineData.eScanDirection = 0;
        zrLineData.nPointNum = (short) (nMaxNum + nDiameterNum);
        // The signal count treats every signal page but the last as full, e.g. 5 pages with both
        // lists give 3 signal pages and 132 * 2 + nPoint signals.
        zrLineData.nSignalNum = (short) (132 * (nPageSum - 1) + nPoint);
        zrUnitInfo.cUnitStatisticsX.nPointNum = zrLineData.nPointNum;
        int i;
        // With one signal page, only nPoint signals are read; point ID and distance are both the
        // signal's position.
        if (nPageSum == 1) {
            for (i = 0; i < nPoint; ++i) {
                CZrSignalData zrSignalData = new CZrSignalData();
                zrSignalData.nDist = zrSignalData.nPointID = (short) i;
                zrSignalData.nSignal = ByteUtil.bytesToInt(address, nStartAddress + i * 4, true);
                zrSignalData.nDepth = (short) CZrUnitInfo.GetDepthData(zrSignalData.nSignal, zrUnitInfo.cUnitStatisticsX.nDesignDiameter, zrUnitInfo.eDigraphFlag);
                zrLineData.arrSignalData.add(zrSignalData);
            }
        } else {
            // In full pages, signal j of page i sits at i * 528 + j * 4 and gets ID i * 132 + j.
            for (i = 0; i < nPageSum - 1; ++i) {
                for (int j = 0; j < 132; ++j) {
                    CZrSignalData zrSignalData = new CZrSignalData();
                    zrSignalData.nDist = zrSignalData.nPointID = (short) (i * 132 + j);
                    zrSignalData.nSignal = ByteUtil.bytesToInt(address, nStartAddress + i * 528 + j * 4, true);
                    zrSignalData.nDepth = (short) CZrUnitInfo.GetDepthData(zrSignalData.nSignal, zrUnitInfo.cUnitStatisticsX.nDesignDiameter, zrUnitInfo.eDigraphFlag);
                    zrLineData.arrSignalData.add(zrSignalData);
                }
            }

            // The last signal page holds nPoint signals, numbered after the full pages.
            for (i = 0; i < nPoint; ++i) {
                CZrSignalData zrSignalData = new CZrSignalData();
                zrSignalData.nDist = zrSignalData.nPointID = (short) (132 * (nPageSum - 1) + i);
                zrSignalData.nSignal = ByteUtil.bytesToInt(address, nStartAddress + (nPageSum - 1) * 528 + i * 4, true);
                zrSignalData.nDepth = (short) CZrUnitInfo.GetDepthData(zrSignalData.nSignal, zrUnitInfo.cUnitStatisticsX.nDesignDiameter, zrUnitInfo.eDigraphFlag);
                zrLineData.arrSignalData.add(zrSignalData);
            }
        }

        // Diameter records are on the last page, four bytes each: a distance read by
        // ByteUtil.bytesToShort, a diameter and a depth.
        if (nDiameterNum > 0) {
            for (i = 0; i < nDiameterNum; ++i) {
                CZrTestData zrTestData = new CZrTestData();
                zrTestData.nPointID = (short) i;
                int nAddressTemp = nStartAddress + (nPage - 1) * 528;
                nAddressTemp += i * 4;
                zrTestData.nDist = ByteUtil.bytesToShort(address, nAddressTemp, true);
                zrTestData.nDiameter = (short) address[nAddressTemp + 2];
                zrTestData.nDepth = (short) address[nAddressTemp + 3];
                zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                zrLineData.arrTestData.add(zrTestData);
            }
        }

        // Maximum records are three bytes, a distance then a depth; they sit on the next-to-last
        // page when a diameter page follows, and on the last page otherwise.
        if (nMaxNum > 0) {
            for (i = 0; i < nMaxNum; ++i) {
                CZrTestData zrTestData = new CZrTestData();
                if (nDiameterNum > 0) {
                    zrTestData.nPointID = (short) i;
                    int nAddressTemp = nStartAddress + (nPage - 2) * 528;
                    nAddressTemp += i * 3;
                    zrTestData.nDepth = (short) address[nAddressTemp + 2];
                    zrTestData.nDist = ByteUtil.bytesToShort(address, nAddressTemp, true);
                    zrTestData.nDiameter = 0;
                    zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                } else {
                    zrTestData.nPointID = (short) i;
                    int nAddressTemp = nStartAddress + (nPage - 1) * 528;
                    nAddressTemp += i * 3;
                    zrTestData.nDepth = (short) address[nAddressTemp + 2];
                    zrTestData.nDist = ByteUtil.bytesToShort(address, nAddressTemp, true);
                    zrTestData.nDiameter = 0;
                    zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                }

                zrLineData.arrTestData.add(zrTestData);
            }
        }

        // Runs once both the maximum and the diameter records are on the line.
        zrLineData.MinToMaxTestData();
    }

    /**
     * Fills one X line from a 650 section scan: nMaxNum three-byte maximum records (distance,
     * depth), 175 to a 528-byte page, followed by nDiameterNum four-byte diameter records on the
     * last page. Diameter points are numbered after the maximum points, and all deviations use the
     * X design depth.
     */
    public void SetSection(CZrUnitInfo zrUnitInfo, byte[] address, int nStartAddress, int nPage, int nMaxNum, int nDiameterNum) {
        zrUnitInfo.nTestLineSum = 1;
        CZrLineData zrLineData = new CZrLineData();
        zrUnitInfo.arrLineData.add(zrLineData);
        zrLineData = zrUnitInfo.arrLineData.get(0);
        zrLineData.cLineID = "X01";
        zrLineData.eScanDirection = 0;
        zrLineData.nPointNum = (short) (nMaxNum + nDiameterNum);
        zrUnitInfo.cUnitStatisticsX.nPointNum = zrLineData.nPointNum;
        int nPageNumber;
        int m;
        int nAddressTemp;
        int j;
        int nAddress;
        // With one page, all maximum records are read from the start.
        if (nPage == 1) {
            for (j = 0; j < nMaxNum; ++j) {
                CZrTestData zrTestData = new CZrTestData();
                zrTestData.nPointID = (short) j;
                zrTestData.nDiameter = 0;
                nAddress = nStartAddress + j * 3;
                zrTestData.nDepth = (short) address[nAddress + 2];
                zrTestData.nBarDist = 0;
                zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                zrTestData.eNormFlag = 0;
                zrTestData.nDist = ByteUtil.bytesToShort(address, nAddress, true);
                zrLineData.arrTestData.add(zrTestData);
            }
        } else {
            // The pages of maximum records exclude the diameter page when there is one.
            nPageNumber = nPage;
            if (nDiameterNum > 0) {
                nPageNumber--;
            }

            // Full pages hold 175 records of 3 bytes, which is 525 of the 528 bytes.
            for (j = 0; j < nPageNumber - 1; ++j) {
                for (m = 0; m < 175; ++m) {
                    CZrTestData zrTestData = new CZrTestData();
                    zrTestData.nPointID = (short) (j * 175 + m);
                    zrTestData.nDiameter = 0;
                    nAddressTemp = nStartAddress + j * 528;
                    nAddress = nAddressTemp + m * 3;
                    zrTestData.nDepth = (short) address[nAddress + 2];
                    zrTestData.nBarDist = 0;
                    zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                    zrTestData.eNormFlag = 0;
                    zrTestData.nDist = ByteUtil.bytesToShort(address, nAddress, true);
                    zrLineData.arrTestData.add(zrTestData);
                }
            }

            // The last maximum page holds the remainder, e.g. 400 records over 3 pages leaves 400
            // - 175 * 2 = 50.
            for (j = 0; j < nMaxNum - 175 * (nPageNumber - 1); ++j) {
                CZrTestData zrTestData = new CZrTestData();
                zrTestData.nPointID = (short) (175 * (nPageNumber - 1) + j);
                zrTestData.nDiameter = 0;
                nAddressTemp = nStartAddress + (nPageNumber - 1) * 528;
                nAddress = nAddressTemp + j * 3;
                zrTestData.nDepth = (short) address[nAddress + 2];
                zrTestData.nBarDist = 0;
                zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                zrTestData.eNormFlag = 0;
                zrTestData.nDist = ByteUtil.bytesToShort(address, nAddress, true);
                zrLineData.arrTestData.add(zrTestData);
            }
        }

        // nPageNumber and m are reused here as the diameter page offset and the record offset; a
        // record is a distance, a diameter and a depth.
        for (j = 0; j < nDiameterNum; ++j) {
            CZrTestData zrTestData = new CZrTestData();
            zrTestData.nPointID = (short) (nMaxNum + j);
            nPageNumber = nStartAddress + (nPage - 1) * 528;
            m = nPageNumber + j * 4;
            zrTestData.nDiameter = (short) address[m + 2];
            zrTestData.nDepth = (short) address[m + 3];
            zrTestData.nBarDist = 0;
            zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
            zrTestData.eNormFlag = 0;
            zrTestData.nDist = ByteUtil.bytesToShort(address, m, true);
            zrLineData.arrTestData.add(zrTestData);
        }

        zrLineData.MinToMaxTestData();
    }

    /**
     * Fills one line per page from a 650 grid scan. In each 528-byte page, byte 0 is the line
     * type, byte 2 the point count, and three-byte records (distance, depth) start at byte 3. Type
     * FD makes an X line and any other type a Y line, numbered separately.
     */
    public void SetGrid(CZrUnitInfo zrUnitInfo, byte[] address, int nStartAddress, int nPage) {
        zrUnitInfo.nTestLineSum = (short) nPage;
        int nLineIndexX = 0;
        int nLineIndexY = 0;

        for (int i = 0; i < nPage; ++i) {
            CZrLineData zrLineData = new CZrLineData();
            int nEachLineStart = nStartAddress + i * 528;
            byte bLineType = address[nEachLineStart];
            byte bLinePoints = address[nEachLineStart + 2];

            // The count is a signed byte, so a value of 0x80 or more gives no points.
            for (int j = 0; j < bLinePoints; ++j) {
                CZrTestData zrTestData = new CZrTestData();
                zrTestData.nPointID = (short) j;
                int nEachDataStart = nEachLineStart + 3;
                nEachDataStart += j * 3;
                zrTestData.nDist = ByteUtil.bytesToShort(address, nEachDataStart, true);
                zrTestData.nDepth = (short) address[nEachDataStart + 2];
                zrTestData.nDiameter = 0;
                zrTestData.nBarDist = 0;
                // 0xFD marks an X line
                if (bLineType == -3) {
                    // The statistics keep the point count of the last line seen in each direction.
                    zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsX.nDesignDepth);
                    zrUnitInfo.cUnitStatisticsX.nPointNum = (short) bLinePoints;
                } else {
                    zrTestData.nDev = (short) (zrTestData.nDepth - zrUnitInfo.cUnitStatisticsY.nDesignDepth);
                    zrUnitInfo.cUnitStatisticsY.nPointNum = (short) bLinePoints;
                }

                zrTestData.eNormFlag = 0;
                zrLineData.arrTestData.add(zrTestData);
            }

            String strLineNo;
            if (bLineType == -3) {
                ++nLineIndexX;
                strLineNo = String.format("X%02d", nLineIndexX);
                zrLineData.eScanDirection = 0;
            } else {
                ++nLineIndexY;
                strLineNo = String.format("Y%02d", nLineIndexY);
                zrLineData.eScanDirection = 1;
            }

            zrLineData.cLineID = strLineNo;
            zrLineData.nPointNum = (short) bLinePoints;
            zrLineData.nSignalNum = 0;
            zrUnitInfo.arrLineData.add(zrLineData);
        }

    }

    /**
     * Reads the file into DataBuffer with one read call and returns 1 both when the read completes
     * and when it throws.
     */
    public int ReadDataToBuffer(String fileName, byte[] DataBuffer, int size) throws Exception {
        DataInputStream dis = null;
        int nRet = 1;

        try {
            FileInputStream fis = new FileInputStream(fileName);
            dis = new DataInputStream(fis);
            dis.read(DataBuffer);
        } catch (Exception e) {
            if (null != dis) {
                dis.close();
            }

            return nRet;
        } finally {
            if (null != dis) {
                dis.close();
            }

        }

        return nRet;
    }

    /**
     * Gives the file size from File.length cast to int; a missing file gives 0, which callers
     * treat as nothing to import.
     */
    int GetFileLength(String fileName) {
        return (int) new File(fileName).length();
    }

    /**
     * Imports a single-unit 650 file. The header is a 650 index entry shifted by 15 bytes: mode
     * byte at 15, digraph at 23, counts at 26 to 30, name at 31, design values at 37, BCD date at
     * 44 to 46. Data starts at 47. The unit is appended and both totals are raised by one, so
     * earlier units in m_pZrFile stay.
     */
    public void ImportR65File() throws Exception {
        if (this.m_pZrFile == null) {
            return;
        }

        int nFileLen = this.GetFileLength(this.m_strFileName);
        if (nFileLen <= 0) {
            return;
        }

        byte[] buffer = new byte[nFileLen];
        if (this.ReadDataToBuffer(this.m_strFileName, buffer, nFileLen) == 0) {
            return;
        }

        CZrComInfo comInfo = this.m_pZrFile.comInfo;
        comInfo.cVersion = "ZBLREBAR4.00";
        comInfo.cUsInstrumentModel = "ZBL-R650";
        CZrUnitInfo unitInfo = new CZrUnitInfo();
        unitInfo.eScanMode = (byte) (buffer[15] & 3);
        if (unitInfo.eScanMode == 0) {
            unitInfo.eScanMode = 3;
        } else if (unitInfo.eScanMode == 3) {
            unitInfo.eScanMode = 0;
        }

        if ((buffer[15] >>> 2 & 1) == 1) {
            unitInfo.eComponentType = 0;
        } else {
            unitInfo.eComponentType = 2;
        }

        byte cRebarType = buffer[16];
        byte cThickCurve = buffer[17];
        if (buffer[23] == 1) {
            unitInfo.eDigraphFlag = 1;
        } else {
            unitInfo.eDigraphFlag = 0;
        }

        // Page count comes from ByteUtil.bytesToShort at 26 and 27; the point, maximum and
        // diameter counts follow, one byte each.
        this.m_nPage = ByteUtil.bytesToShort(buffer, 26, true);
        this.m_nPoint = buffer[28] & 255;
        this.m_nMaxNum = buffer[29] & 255;
        this.m_nDiameterNum = buffer[30] & 255;
        byte elementCode = (byte) (buffer[31] & 255);
        String elementNum = "" + arrChar.charAt(elementCode);

        for (int i = 1; i < 6; ++i) {
            elementCode = buffer[31 + i];
            elementNum = elementNum + arrChar.charAt(elementCode);
        }

        unitInfo.cComponentName = elementNum;
        unitInfo.cComponentNum = elementNum;
        // Design values are masked to 0..255 here.
        unitInfo.cUnitStatisticsX.nDesignDiameter = (short) (buffer[37] & 255);
        unitInfo.cUnitStatisticsX.nDesignDepth = (short) (buffer[38] & 255);
        if (unitInfo.eScanMode == 2) {
            unitInfo.cUnitStatisticsY.nDesignDiameter = (short) (buffer[39] & 255);
            unitInfo.cUnitStatisticsY.nDesignDepth = (short) (buffer[40] & 255);
        }

        unitInfo.cTestDate = String.format("20%02x年%02x月%02x日", buffer[46], buffer[45], buffer[44]);
        unitInfo.cCreateDate = this.GetDateBeforeOneMonth(2000 + this.BcdToInt(buffer[46]), this.BcdToInt(buffer[45]), this.BcdToInt(buffer[44]));
        unitInfo.eValidFlag = 1;
        int nStart;
        // Same dispatch as Import650File, with the data fixed at offset 47.
        if (unitInfo.eScanMode == 0) {
            nStart = this.m_nPoint * 256 + this.m_nMaxNum;
            this.SetNormal(unitInfo, buffer, 47, this.m_nPage, nStart);
        } else if (unitInfo.eScanMode == 1) {
            this.SetSection(unitInfo, buffer, 47, this.m_nPage, this.m_nMaxNum, this.m_nDiameterNum);
        } else if (unitInfo.eScanMode == 2) {
            this.SetGrid(unitInfo, buffer, 47, this.m_nPage);
        } else {
            this.SetSignal(unitInfo, buffer, 47, this.m_nPage, this.m_nPoint, this.m_nMaxNum, this.m_nDiameterNum);
            unitInfo.FinishData();
        }

        this.m_pZrFile.arrUnitInfo.add(unitInfo);
        ++comInfo.nTotalUnits;
        ++comInfo.nValidUnits;
    }

    /**
     * Imports a single-unit 801 file. The two index bytes sit at 17 and 18 and the unit record
     * starts at 19, so byte 21 is the record's name byte at +2. Parsing then follows Import801File
     * with base 19, and the unit is appended.
     */
    public void ImportR80File() throws Exception {
        if (this.m_pZrFile == null) {
            return;
        }

        int nFileLen = this.GetFileLength(this.m_strFileName);
        if (nFileLen <= 0) {
            return;
        }

        byte[] buffer = new byte[nFileLen];
        if (this.ReadDataToBuffer(this.m_strFileName, buffer, nFileLen) == 0) {
            return;
        }

        CZrComInfo comInfo = this.m_pZrFile.comInfo;
        comInfo.cVersion = "ZBLREBAR4.00";
        comInfo.cUsInstrumentModel = "ZBL-R800";
        CZrUnitInfo unitInfo = new CZrUnitInfo();
        if ((buffer[21] & 255) >>> 7 == 0) {
            unitInfo.eComponentType = 2;
        } else {
            unitInfo.eComponentType = 0;
        }

        byte elementCode = (byte) (buffer[21] & 255 & 127);
        String elementNum = "" + arrChar.charAt(elementCode);

        for (int i = 1; i < 6; ++i) {
            elementCode = buffer[21 + i];
            elementNum = elementNum + arrChar.charAt(elementCode);
        }

        unitInfo.cComponentName = elementNum;
        unitInfo.cComponentNum = elementNum;
        // Scan mode and record length decode as in Import801File, e.g. 0x85 0x10 gives mode 2 and
        // length 1296.
        unitInfo.eScanMode = (byte) ((buffer[17] & 255) >>> 6);
        int nLen = (buffer[17] & 255 & 63) * 256 + (buffer[18] & 255);
        if (nLen > nFileLen) {
            unitInfo.nTestLineSum = 0;
        }

        int sDataStart = 11;
        if (unitInfo.eScanMode == 2) {
            sDataStart = 13;
        }

        if (nLen <= sDataStart) {
            unitInfo.nTestLineSum = 0;
        }

        // The date offset is relative to the record at 19, e.g. 11 + 19 = 30, which puts the day
        // at 33.
        sDataStart += 19;
        unitInfo.cTestDate = String.format("%04d-%02d-%02d", buffer[sDataStart + 5], buffer[sDataStart + 4], buffer[sDataStart + 3]);
        unitInfo.cCreateDate = this.GetDateBeforeOneMonth(buffer[sDataStart + 5], buffer[sDataStart + 4], buffer[sDataStart + 3]);
        unitInfo.eValidFlag = 1;
        if (unitInfo.eScanMode == 0) {
            this.SetNormalData(unitInfo, buffer, 19, nLen);
        } else if (unitInfo.eScanMode == 1) {
            this.SetSectionData(unitInfo, buffer, 19, nLen);
        } else {
            this.SetGridData(unitInfo, buffer, 19, nLen);
        }

        this.m_pZrFile.arrUnitInfo.add(unitInfo);
        ++comInfo.nTotalUnits;
        ++comInfo.nValidUnits;
    }

    /**
     * Imports an R660 file: a 15-byte header followed by data. Only when header bytes 11 and 12
     * are 27 and 6 are the version and model set and the data parsed; otherwise m_pZrFile is left
     * unchanged.
     */
    public void ImportR660File() throws Exception {
        if (this.m_pZrFile == null) {
            return;
        }

        int nFileLen = this.GetFileLength(this.m_strFileName);
        if (nFileLen <= 0) {
            return;
        }

        byte[] buffer = new byte[nFileLen];
        // The data length is the file length minus the header; a file shorter than 15 bytes gives
        // a negative array size, which throws.
        int nDataLen = nFileLen - 15;
        byte[] dataBuffer = new byte[nDataLen];
        if (this.ReadDataToBuffer(this.m_strFileName, buffer, nFileLen) == 0) {
            return;
        }

        // The data is copied so that offsets in the analysis start at 0 right after the header.
        for (int i = 0; i < nDataLen; ++i) {
            dataBuffer[i] = buffer[i + 15];
        }

        CZrComInfo comInfo = this.m_pZrFile.comInfo;
        CZrUnitInfo unitInfo = new CZrUnitInfo();
        if (buffer[11] == 27 && buffer[12] == 6) {
            comInfo.cVersion = "ZBLREBAR5.00";
            comInfo.cUsInstrumentModel = "ZBL-R660";
            this.AnalysisR660DataToZRWFile(this.m_pZrFile, dataBuffer, nDataLen);
        }

    }

    /**
     * Parses R660 data that may hold many units. It finds each unit head, reads the unit header,
     * then follows a chain of four-byte line offsets. Each line starts with FE FE and carries its
     * scan number, direction, counts, statistics and a data block that ReadUnitData decodes. Units
     * with at least one line are appended, and the search resumes after the last data read or
     * after the head.
     */
    public void AnalysisR660DataToZRWFile(CZrFile zrFile, byte[] buffer, int nLen) {
        new CZrLineData();
        int nData = 0;
        boolean bUnitHasData = false;

        // nData is the search position; it moves on one byte whenever no head is found from it.
        while (nData < nLen - 3) {
            int nUnitStart = this.FindUnitHead(buffer, nData, nLen);
            if (nUnitStart == -1) {
                ++nData;
                continue;
            }

            CZrUnitInfo unitInfo = new CZrUnitInfo();
            this.ReadUnitInfoToFile(buffer, unitInfo, nUnitStart);
            unitInfo.eValidFlag = 1;
            // The first line offset is the four bytes at head + 18 to + 21, big-endian with the
            // sign bit masked off.
            int nOffsetPos = nUnitStart + 17;
            int nNextOffset = (buffer[nOffsetPos + 1] & 255) << 24 & 2147483647;
            nNextOffset += (buffer[nOffsetPos + 2] & 255) << 16;
            nNextOffset += (buffer[nOffsetPos + 3] & 255) << 8;
            nNextOffset += buffer[nOffsetPos + 4] & 255;
            // An offset past the data ends the whole parse.
            if (nNextOffset > nLen) {
                break;
            }

            boolean bLegalData = true;
            short nLineSum = 0;
            int nLastOffset = 0;

            // An offset of zero, or one within three bytes of the end, ends the unit's chain of
            // lines.
            while (nNextOffset != 0 && nNextOffset < nLen - 3) {
                // line offsets must move forward through the unit
                if (nNextOffset <= nLastOffset) {
                    break;
                }

                nLastOffset = nNextOffset;
                // Offsets count from the first byte of the head pattern, three before nUnitStart:
                // a head at 100 gives nUnitStart 103, and offset 40 then points to 140.
                int nLineStart = nUnitStart - 3 + nNextOffset;
                if (nLineStart < 0 || nLineStart > nLen - 2) {
                    break;
                }
                // A line starting with FF FF or 00 FF ends the chain; 00 FF is also how a head
                // pattern begins.
                int nTag = buffer[nLineStart] << 8 & 0xff00;
                int nPos = nLineStart + 1;
                nTag += buffer[nPos] & 255;
                if (nTag == 65535 || nTag == 255) {
                    break;
                }

                int nMark = this.FindOneScanDataStart(buffer, nLineStart);
                boolean bSearched = false;

                // no scan data start at the expected offset: search onward from the current position
                while (nMark == 0 && bLegalData) {
                    bSearched = true;
                    if (nData >= nLen - 1) {
                        bLegalData = false;
                        break;
                    }

                    nMark = this.FindOneScanDataStart(buffer, nData);
                    ++nData;
                }

                if (!bLegalData) {
                    break;
                }

                // In both cases nPos lands two bytes past the FE FE mark; after a search, nData is
                // one past the mark.
                if (nMark != 0) {
                    CZrLineData linedata = new CZrLineData();
                    bUnitHasData = true;
                    if (!bSearched) {
                        ++nPos;
                    } else {
                        nPos = nData + 1;
                    }

                    // Next come the next line offset, then module number, scan count stored plus
                    // one, direction and digraph flag.
                    nNextOffset = (buffer[nPos] & 255) << 24 & 2147483647;
                    nNextOffset += (buffer[nPos + 1] & 255) << 16;
                    nNextOffset += (buffer[nPos + 2] & 255) << 8;
                    nNextOffset += buffer[nPos + 3] & 255;
                    nPos += 4;
                    linedata.cScanModuleNo = buffer[nPos];
                    linedata.cScanTimesNo = (byte) (buffer[++nPos] + 1);
                    linedata.eScanDirection = buffer[++nPos];
                    ++nPos;
                    // Line IDs: in mode 2 only Y lines get "Y"; in mode 4 the letter is followed
                    // by the scan count, e.g. X with count byte 0 gives "X1".
                    switch (unitInfo.eScanMode) {
                        case 2:
                            if (linedata.eScanDirection == 1) {
                                linedata.cLineID = "Y";
                            }
                            break;
                        case 3:
                        default:
                            break;
                        case 4:
                            if (linedata.eScanDirection == 1) {
                                linedata.cLineID = "Y";
                            } else {
                                linedata.cLineID = "X";
                            }

                            linedata.cLineID = linedata.cLineID.substring(0, 1) + String.format("%d", linedata.cScanTimesNo);
                    }

                    linedata.eDigraphFlag = buffer[nPos];
                    ++nPos;
                    // The two-byte count is a signal count in modes 3 and 4 and a point count
                    // otherwise.
                    int nCount = ((buffer[nPos] & 255) << 8) + (buffer[nPos + 1] & 255);
                    if (unitInfo.eScanMode == 3 || unitInfo.eScanMode == 4) {
                        linedata.nSignalNum = nCount;
                    } else {
                        linedata.nPointNum = nCount;
                    }

                    if (linedata.eScanDirection == 0) {
                        unitInfo.cUnitStatisticsX.nPointNum = nCount;
                        // Passing points are computed from a percentage byte, e.g. 200 points at
                        // 95 gives 190; max, min and average depth follow, and the scan step is
                        // fixed at 200.
                        unitInfo.cUnitStatisticsX.nPassingPointNum = (short) (int) (nCount * buffer[nPos + 2] * 0.01);
                        unitInfo.cUnitStatisticsX.nMaxDepth = (short) buffer[nPos + 3];
                        unitInfo.cUnitStatisticsX.nMinDepth = (short) buffer[nPos + 4];
                        unitInfo.cUnitStatisticsX.fAveDepth = buffer[nPos + 5];
                        unitInfo.cUnitStatisticsX.nSetStepFlag = 1;
                        unitInfo.cUnitStatisticsX.nScanStep = 200;
                    } else {
                        unitInfo.cUnitStatisticsY.nPointNum = nCount;
                        unitInfo.cUnitStatisticsY.nPassingPointNum = (short) (int) (nCount * buffer[nPos + 2] * 0.01);
                        unitInfo.cUnitStatisticsY.nMaxDepth = (short) buffer[nPos + 3];
                        unitInfo.cUnitStatisticsY.nMinDepth = (short) buffer[nPos + 4];
                        unitInfo.cUnitStatisticsY.fAveDepth = buffer[nPos + 5];
                        unitInfo.cUnitStatisticsY.nSetStepFlag = 1;
                        unitInfo.cUnitStatisticsY.nScanStep = 200;
                    }

                    // After the count and the four statistics bytes, two bytes give the data byte
                    // count, which ReadUnitData uses as its distance bound.
                    nPos += 6;
                    int nBytes = (buffer[nPos] & 255) * 256;
                    nBytes += buffer[nPos + 1] & 255;
                    nPos += 2;
                    int nEnd = this.ReadUnitData(buffer, unitInfo, linedata, nPos, nBytes);
                    byte val1 = buffer[nEnd];
                    byte val2 = buffer[nEnd + 1];
                    // Scanning resumes two bytes past where ReadUnitData stopped; the two bytes
                    // there go only into locals.
                    nData = nEnd + 2;
                    nLineSum = unitInfo.nTestLineSum = (short) (nLineSum + 1);
                }
            }

            // Only units with at least one line are kept, and the flag is reset for the next unit.
            if (bUnitHasData) {
                zrFile.arrUnitInfo.add(unitInfo);
                bUnitHasData = false;
            }

            // continue searching after the current unit head
            if (nData <= nUnitStart) {
                nData = nUnitStart + 1;
            }
        }

        // Totals are set from the whole list, so units already in zrFile are counted too.
        nData = zrFile.arrUnitInfo.size();
        zrFile.comInfo.nTotalUnits = (short) nData;
        zrFile.comInfo.nValidUnits = (short) nData;
    }

    /**
     * Looks for 00 FF 00 FF from nStartIndex, stopping before nTotalLen - 4, and returns the index
     * of the last FF, e.g. a pattern at 10 gives 13; returns -1 when none is found.
     */
    public int FindUnitHead(byte[] buffer, int nStartIndex, int nTotalLen) {
        int[] interval = new int[4];

        // unit head is the byte sequence 00 FF 00 FF
        while (nStartIndex < nTotalLen - 4) {
            interval[0] = buffer[nStartIndex] & 255;
            interval[1] = buffer[nStartIndex + 1] & 255;
            interval[2] = buffer[nStartIndex + 2] & 255;
            interval[3] = buffer[nStartIndex + 3] & 255;
            if (interval[0] == 0 && interval[1] == 255 && interval[2] == 0 && interval[3] == 255) {
                return nStartIndex + 3;
            }

            ++nStartIndex;
        }

        return -1;
    }

    /**
     * Reads a unit header that starts at the last byte of its head pattern: an eight-character
     * component number from +3, scan mode at +11, year offset from 2000 with month and day at +12
     * to +14, design diameter indexes at +22 and +23, design depths at +24 and +25, component type
     * at +26, then retest count, stirrup spacing, curve, rebar type and column mode at +27 to +31.
     */
    public void ReadUnitInfoToFile(byte[] buffer, CZrUnitInfo unitinfo, int nStartAddress) {
        unitinfo.cComponentNum = "";

        int i;
        for (i = 0; i < 8; ++i) {
            unitinfo.cComponentNum = unitinfo.cComponentNum + arrChar.charAt(buffer[nStartAddress + i + 3]);
        }

        unitinfo.cComponentName = unitinfo.cComponentNum;
        // Stored scan modes 2 and 3 are swapped.
        unitinfo.eScanMode = buffer[nStartAddress + 11];
        if (unitinfo.eScanMode == 2) {
            unitinfo.eScanMode = 3;
        } else if (unitinfo.eScanMode == 3) {
            unitinfo.eScanMode = 2;
        }

        // The created date uses the month byte minus one, with the same year and day.
        unitinfo.cTestDate = String.format("%4d年%2d月%2d日", buffer[nStartAddress + 12] + 2000, buffer[nStartAddress + 13], buffer[nStartAddress + 14]);
        unitinfo.cCreateDate = String.format("%4d年%2d月%2d日", buffer[nStartAddress + 12] + 2000, buffer[nStartAddress + 13] - 1, buffer[nStartAddress + 14]);
        // Design diameters are indexes into arrDiameter, e.g. 3 gives 12.
        unitinfo.cUnitStatisticsX.nDesignDiameter = (short) (arrDiameter[buffer[nStartAddress + 22]] & 255);
        unitinfo.cUnitStatisticsY.nDesignDiameter = (short) (arrDiameter[buffer[nStartAddress + 23]] & 255);
        unitinfo.cUnitStatisticsX.nDesignDepth = (short) (buffer[nStartAddress + 24] & 255);
        unitinfo.cUnitStatisticsY.nDesignDepth = (short) (buffer[nStartAddress + 25] & 255);
        if (buffer[nStartAddress + 26] == 1) {
            unitinfo.eComponentType = 0;
        } else {
            unitinfo.eComponentType = 2;
        }

        unitinfo.cReTestTimes = buffer[nStartAddress + 27];
        unitinfo.cStirrupSpacing = buffer[nStartAddress + 28];
        unitinfo.cThickCurve = buffer[nStartAddress + 29];
        unitinfo.cRebarType = buffer[nStartAddress + 30];
        unitinfo.u8ColumnMode = buffer[nStartAddress + 31];
        // A column mode of 0xFF stops here, leaving the column correction and stirrup diameter
        // unset.
        if (unitinfo.u8ColumnMode == -1) {
            return;
        }

        unitinfo.COLUMN_MODE_CORRECTION_VALUE = buffer[nStartAddress + 32];
        unitinfo.u8StirrupDesignDia = buffer[nStartAddress + 33];
    }

    /**
     * Returns 1 when the two bytes at nStartIndex are FE FE and 0 otherwise; the caller must leave
     * room for the second byte.
     */
    public int FindOneScanDataStart(byte[] buffer, int nStartIndex) {
        return (buffer[nStartIndex] & 255) == 254 && (buffer[nStartIndex + 1] & 255) == 254 ? 1 : 0;
    }

    /**
     * Maps a summed signal onto a display scale of ten steps per m_u32WaveSigTab entry. Values at
     * or below the first entry are returned unchanged, values at or above the last give table
     * length * 10, and values in between are interpolated between the two entries that surround
     * them.
     */
    private int AdjustWaveSignalDisplayValue(int nSig) {
        int sigLen = this.m_u32WaveSigTab.length;
        if (nSig > this.m_u32WaveSigTab[0]) {
            if (nSig >= this.m_u32WaveSigTab[sigLen - 1]) {
                nSig = sigLen * 10;
            } else {
                int start = 0;
                int end = sigLen - 1;
                int mid = (end + start) / 2;

                // The binary search keeps start below the signal and end at or above it until the
                // two are adjacent.
                while (start != mid) {
                    if (nSig > this.m_u32WaveSigTab[mid]) {
                        start = mid;
                    } else {
                        end = mid;
                    }

                    mid = (end + start) / 2;
                }

                // linear interpolation inside the table interval, ten display steps per entry
                double widen = (double) (nSig - this.m_u32WaveSigTab[start]) * 1.0 / (double) (this.m_u32WaveSigTab[end] - this.m_u32WaveSigTab[start]);
                // E.g. a signal halfway between entries 26 and 27 gives 0.5 * 1 * 10 + 26 * 10 =
                // 265.
                nSig = (int) ((float) widen * (end - start) * 10.0) + start * 10;
            }
        }

        return nSig;
    }

    /**
     * Decodes one line's data block from nStart according to the unit's scan mode, appends the
     * line to the unit, and returns a position that the caller adds two to. nLen is the data byte
     * count, used as an upper bound on record distances. Modes other than 0 to 4 return 0 without
     * adding the line.
     */
    public int ReadUnitData(byte[] buffer, CZrUnitInfo unitInfo, CZrLineData lineInfo, int nStart, int nLen) {
        short nIndex;
        CZrTestData testData2;
        switch (unitInfo.eScanMode) {
            case 0:
                nIndex = 0;

                // Mode 0: one depth byte per point until the pair FF FF; returns the index of the
                // first FF.
                while (true) {
                    CZrTestData testData = new CZrTestData();
                    int nIndexData = (buffer[nStart] & 255) << 8;
                    int nNext = nStart + 1;
                    nIndexData += buffer[nNext] & 255;
                    if (nIndexData == 65535) {
                        lineInfo.nPointNum = nIndex;
                        unitInfo.arrLineData.add(lineInfo);
                        return nStart;
                    }

                    testData.nPointID = nIndex;
                    testData.nDepth = (short) buffer[nStart];
                    lineInfo.arrTestData.add(testData);
                    ++nIndex;
                    nStart = nNext;
                }
            case 1:
            case 2:
                nIndex = 0;

                // Modes 1 and 2: three-byte records of big-endian distance and depth, ending at FF
                // FF or at a distance above nLen.
                while (true) {
                    CZrSignalData signalData = new CZrSignalData();
                    testData2 = new CZrTestData();
                    int nDist = buffer[nStart] << 8 & 0xff00;
                    int nNext = nStart + 1;
                    nDist += buffer[nNext] & 255;
                    if (nDist == 65535) {
                        break;
                    }

                    signalData.nDist = nDist;
                    if (signalData.nDist > nLen) {
                        break;
                    }

                    signalData.nPointID = nIndex;
                    testData2.nDist = (buffer[nStart] << 8 & 0xff00) + (buffer[nNext] & 255);
                    testData2.nDepth = (short) buffer[nStart + 2];
                    lineInfo.arrTestData.add(testData2);
                    nStart += 3;
                    ++nIndex;
                }

                // The returned position is two bytes before where the loop stopped.
                nStart -= 2;
                lineInfo.nPointNum = nIndex;
                unitInfo.arrLineData.add(lineInfo);
                return nStart;
            case 3:
            case 4:
                nIndex = 0;
                short nSignalSum = 0;

                // Modes 3 and 4: eight-byte records of a two-byte distance and two 24-bit signals.
                // Every record becomes signal data, and records with the distance's top bit set
                // also become test points.
                while (true) {
                    testData2 = new CZrTestData();
                    CZrSignalData signalData = new CZrSignalData();
                    int nIndexDist = (buffer[nStart] << 8) + (buffer[nStart + 1] & 255);
                    if (nIndexDist == 65535) {
                        break;
                    }

                    // The distance keeps the low 15 bits; a distance above nLen ends the block.
                    signalData.nDist = (short) (nIndexDist & 0x7fff);
                    if (signalData.nDist > nLen) {
                        break;
                    }

                    // Both channels are big-endian 24-bit values; their raw sum drives the depth,
                    // and the adjusted sum is stored for display.
                    signalData.nC1Signal = ((buffer[nStart + 2] & 255) << 16) + ((buffer[nStart + 3] & 255) << 8) + (buffer[nStart + 4] & 255);
                    signalData.nC2Signal = ((buffer[nStart + 5] & 255) << 16) + ((buffer[nStart + 6] & 255) << 8) + (buffer[nStart + 7] & 255);
                    signalData.nSignal = signalData.nC1Signal + signalData.nC2Signal;
                    int nIntervalSignal = signalData.nSignal;
                    signalData.nSignal = this.AdjustWaveSignalDisplayValue(signalData.nSignal);
                    // high bit of the distance marks a detected rebar
                    if ((nIndexDist & 0x8000) == 32768) {
                        testData2.nPointID = nIndex;
                        testData2.nDist = signalData.nDist;
                        ++nIndex;
                        testData2.nDepth = (short) this.CalculateRebarThickWithCorrectionForR670(unitInfo, lineInfo.eScanDirection, lineInfo.eDigraphFlag, nIntervalSignal);
                        // nIndex already counts the new point, so nIndex - 2 is the previous point
                        // and nIndex - 3 the one before it. The previous point's depth is
                        // corrected by CImportData5.ThicknessSpacingCorrect using its gaps to both
                        // neighbours.
                        if (nIndex > 1) {
                            CZrTestData test = lineInfo.arrTestData.get(nIndex - 2);
                            byte nDiaIndex = (byte) (lineInfo.eScanDirection == 0 ? this.GetDiameterIndex(unitInfo.cUnitStatisticsX.nDesignDiameter) : this.GetDiameterIndex(unitInfo.cUnitStatisticsY.nDesignDiameter));
                            short nBefore = 0;
                            short nAffer;
                            // The second point has no earlier neighbour, so the gap before stays
                            // 0.
                            if (nIndex == 2) {
                                nAffer = (short) (testData2.nDist - test.nDist);
                            } else {
                                CZrTestData testBefore = lineInfo.arrTestData.get(nIndex - 3);
                                nBefore = (short) (test.nDist - testBefore.nDist);
                                nAffer = (short) (testData2.nDist - test.nDist);
                            }

                            test.nDepth = CImportData5.ThicknessSpacingCorrect(lineInfo.eDigraphFlag, nDiaIndex, nBefore, nAffer, test.nDepth);
                        }

                        lineInfo.arrTestData.add(testData2);
                    }

                    signalData.nPointID = nSignalSum;
                    ++nSignalSum;
                    lineInfo.arrSignalData.add(signalData);
                    nStart += 8;
                }

                // The returned position is seven bytes before where the loop stopped.
                nStart -= 7;
                lineInfo.nPointNum = nIndex;
                lineInfo.nSignalNum = nSignalSum;
                unitInfo.arrLineData.add(lineInfo);
                return nStart;
        }

        nStart = 0;
        return nStart;
    }

    /**
     * Picks the thickness table for a diameter index by curve. Curve 1 selects CImportData1; curve
     * 2 selects RoundBarThickTab2 for rebar type 1 and CImportData4 otherwise; any other curve
     * selects CImportData3.
     */
    public tThickTab GetRebarThickTab(byte bRebarType, byte cThickCurve, byte cDiaIndex) {
        Object tabTemp;
        switch (cThickCurve) {
            case 1:
                tabTemp = CImportData1.c_sDeformedBarThickTab_1[cDiaIndex];
                break;
            case 2:
                if (bRebarType == 1) {
                    tabTemp = RoundBarThickTab2.c_sRoundBarThickTab_2[cDiaIndex];
                } else {
                    tabTemp = CImportData4.c_sDeformedBarThickTab_2[cDiaIndex];
                }
                break;
            default:
                tabTemp = CImportData3.c_sDeformedBarThickTab_0[cDiaIndex];
        }

        return (tThickTab) tabTemp;
    }

    /**
     * Converts a signal to a one-based thickness, using the big curve for direction 1 or the small
     * curve for 0. Signals not strictly between the curve's minimum and maximum signal, and any
     * other direction, give 0. The table is searched between the zero-based minimum and maximum
     * thickness indexes, on the assumption that signals fall as the index grows.
     */
    public byte CalculateRebarThick(tThickTab tab, byte cScanDirPos, int c1Signal) {
        byte cRebarThickness = 0;
        int[] signalArr = null;
        byte signalLen;
        byte u8MinThick = 0;
        byte u8MaxThick = 0;
        int u16MaxSig = 0;
        int u16MinSig = 0;
        byte start;
        byte end;
        if (cScanDirPos == 1) {
            signalArr = tab.sBig.u16Sig;
            u8MinThick = (byte) (tab.sBig.u8MinThick - 1);
            u8MaxThick = (byte) (tab.sBig.u8MaxThick - 1);
            u16MaxSig = tab.sBig.u16MaxSig;
            u16MinSig = tab.sBig.u16MinSig;
        } else if (cScanDirPos == 0) {
            signalArr = tab.sSmall.u16Sig;
            u8MinThick = (byte) (tab.sSmall.u8MinThick - 1);
            u8MaxThick = (byte) (tab.sSmall.u8MaxThick - 1);
            u16MaxSig = tab.sSmall.u16MaxSig;
            u16MinSig = tab.sSmall.u16MinSig;
        }

        if (c1Signal < u16MaxSig && c1Signal > u16MinSig) {
            start = u8MinThick;
            end = u8MaxThick;

            // binary search for the table interval holding the signal
            for (int mid = (u8MaxThick + u8MinThick) / 2; start != mid; mid = (end + start) / 2) {
                // A signal above the middle entry moves end down, otherwise start moves up, so
                // signalArr[start] >= c1Signal >= signalArr[end] when they meet.
                if (c1Signal > signalArr[mid]) {
                    end = (byte) mid;
                } else {
                    start = (byte) mid;
                }
            }

            // Picks the nearer index: start stays only when its entry is strictly closer to the
            // signal.
            if (signalArr[start] - c1Signal >= c1Signal - signalArr[end]) {
                ++start;
            }

            // signalLen is the curve's last zero-based index; end then runs forward over entries
            // whose signal stays level or rises.
            signalLen = (byte) ((cScanDirPos == 1 ? tab.sBig.u8MaxThick : tab.sSmall.u8MaxThick) - 1);
            end = start;

            // skip entries with the same or rising signal and take the middle of that range
            for (; end < signalLen && signalArr[end] <= signalArr[end + 1]; end = (byte) (end + 1)) {
            }

            // The result is the middle of that run plus one, e.g. start 9 with a run to 11 gives
            // (9 + 11) / 2 + 1 = 11.
            cRebarThickness = (byte) ((start + end) / 2 + 1);
        }

        return cRebarThickness;
    }

    /**
     * Adds a stirrup-spacing offset to a thickness. Diameters above 32, a maxmin other than 0 or
     * 1, and spacings other than 40, 60, 80 or 100 return the thickness unchanged. Up to 37 the
     * full offset is added; above 37 the offset shrinks linearly and reaches zero at the curve's
     * maximum thickness.
     */
    public byte StirrupSpacingCorrection(byte rebarType, byte cThickCurve, byte spacing, byte diaIndex, byte maxmin, byte nThick) {
        byte newThick = nThick;
        byte diaType = c_u8DiaTypeTab[diaIndex];
        if (diaType > 32) {
            return newThick;
        } else {
            tThickTab tab = this.GetRebarThickTab(rebarType, cThickCurve, diaIndex);
            byte[] correctArr = null;
            byte corrMaxNode = 0;
            if (maxmin == 0) {
                correctArr = c_sThickStirSpacCorTab[diaIndex].u8Small;
                corrMaxNode = tab.sSmall.u8MaxThick;
            } else {
                if (maxmin != 1) {
                    return newThick;
                }

                correctArr = c_sThickStirSpacCorTab[diaIndex].u8Big;
                corrMaxNode = tab.sBig.u8MaxThick;
            }

            byte spacingOffset;
            switch (spacing) {
                case 40:
                    spacingOffset = correctArr[3];
                    break;
                case 60:
                    spacingOffset = correctArr[2];
                    break;
                case 80:
                    spacingOffset = correctArr[1];
                    break;
                case 100:
                    spacingOffset = correctArr[0];
                    break;
                default:
                    return newThick;
            }

            // E.g. offset 4, curve maximum 57 and thickness 47 give reduce = 10 * 4 / 20 + 0.5 =
            // 2.5, truncated to 2, so 2 is added and 49 returned.
            byte thickOffset = 0;
            if (nThick <= 37) {
                thickOffset = spacingOffset;
            } else {
                // the correction shrinks linearly above a thickness of 37
                byte reduceOffset = (byte) (int) ((float) (nThick - 37) * (float) (1.0D * spacingOffset / (corrMaxNode - 37.0D)) + 0.5D);
                if (spacingOffset > reduceOffset) {
                    thickOffset = (byte) (spacingOffset - reduceOffset);
                }
            }

            nThick = (byte) (nThick + thickOffset);
            return nThick;
        }
    }

    /**
     * Stirrup-spacing correction using the R670Table tables. cStrisupDesignDia is a diameter index
     * whose diameter minus 12 is added to the table value; maxmin 0 reads
     * c_sThickStirSpacCorTab12_12S and 1 reads c_sThickStirSpacCorTab12_12B at column nThick - 1.
     * The sum is added to nThick only when it is not negative.
     */
    public byte StirrupSpacingCorrectionForR670(byte rebarType, byte cThickCurve, byte spacing, byte cStrisupDesignDia, byte cDesignDia, byte maxmin, byte nThick) {
        byte newThick = 0;
        byte diaType = c_u8DiaTypeTab[cStrisupDesignDia];
        if (diaType > 32) {
            return nThick;
        } else if (nThick <= 86 && nThick > 0) {
            byte thickOffset = (byte) (c_u8DiaTypeTab[cStrisupDesignDia] - 12);
            if (maxmin == 0) {
                // Spacing 100 and 110 read row 0, 80 row 1, 60 row 2 and 40 row 3; 50, 70 and 90
                // average the two neighbouring rows, and any other spacing returns nThick.
                switch (spacing) {
                    case 40:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12S[3][nThick - 1];
                        break;
                    case 50:
                        newThick = (byte) ((R670Table.c_sThickStirSpacCorTab12_12S[2][nThick - 1] + R670Table.c_sThickStirSpacCorTab12_12S[3][nThick - 1]) / 2);
                        break;
                    case 60:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12S[2][nThick - 1];
                        break;
                    case 70:
                        newThick = (byte) ((R670Table.c_sThickStirSpacCorTab12_12S[1][nThick - 1] + R670Table.c_sThickStirSpacCorTab12_12S[2][nThick - 1]) / 2);
                        break;
                    case 80:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12S[1][nThick - 1];
                        break;
                    case 90:
                        newThick = (byte) ((R670Table.c_sThickStirSpacCorTab12_12S[0][nThick - 1] + R670Table.c_sThickStirSpacCorTab12_12S[1][nThick - 1]) / 2);
                        break;
                    case 100:
                    case 110:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12S[0][nThick - 1];
                        break;
                    default:
                        return nThick;
                }

                newThick = (byte) (newThick + thickOffset);
                // E.g. stirrup diameter 10 gives offset -2: a table value of 3 turns thickness 30
                // into 31, while a table value of 1 gives -1, so 30 is returned.
                diaType = (byte) (nThick + (newThick >= 0 ? newThick : 0));
                return diaType;
            } else if (maxmin != 1) {
                newThick = (byte) (newThick + thickOffset);
                diaType = (byte) (nThick + (newThick >= 0 ? newThick : 0));
                return diaType;
            } else {
                switch (spacing) {
                    case 40:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12B[3][nThick - 1];
                        break;
                    case 50:
                        newThick = (byte) ((R670Table.c_sThickStirSpacCorTab12_12B[2][nThick - 1] + R670Table.c_sThickStirSpacCorTab12_12B[3][nThick - 1]) / 2);
                        break;
                    case 60:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12B[2][nThick - 1];
                        break;
                    case 70:
                        newThick = (byte) ((R670Table.c_sThickStirSpacCorTab12_12B[1][nThick - 1] + R670Table.c_sThickStirSpacCorTab12_12B[2][nThick - 1]) / 2);
                        break;
                    case 80:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12B[1][nThick - 1];
                        break;
                    case 90:
                        newThick = (byte) ((R670Table.c_sThickStirSpacCorTab12_12B[0][nThick - 1] + R670Table.c_sThickStirSpacCorTab12_12B[1][nThick - 1]) / 2);
                        break;
                    case 100:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12B[0][nThick - 1];
                        break;
                    case 110:
                        newThick = R670Table.c_sThickStirSpacCorTab12_12B[0][nThick - 1];
                        break;
                    default:
                        return nThick;
                }

                newThick = (byte) (newThick + thickOffset);
                diaType = (byte) (nThick + (newThick >= 0 ? newThick : 0));
                return diaType;
            }
        } else {
            return newThick;
        }
    }

    /**
     * Computes a corrected thickness for one reading. The diameter index comes from the X or Y
     * design diameter depending on scan direction, nPosition picks the big or small curve, and
     * CalculateRebarThick gives the base value, raised by 2 for curve 2 with rebar type 1. Spacing
     * correction applies when the spacing is not 120 and the value lies within the curve's
     * thickness range; column mode may then add COLUMN_MODE_CORRECTION_VALUE.
     */
    public byte CalculateRebarThickWithCorrection(CZrUnitInfo pZRWHeadFix, byte cScanDirPos, byte nPosition, int c1Signal) {
        byte cDiaIndex = (byte) (cScanDirPos == 0 ? this.GetDiameterIndex(pZRWHeadFix.cUnitStatisticsX.nDesignDiameter) : this.GetDiameterIndex(pZRWHeadFix.cUnitStatisticsY.nDesignDiameter));
        tThickTab tab = this.GetRebarThickTab(pZRWHeadFix.cRebarType, pZRWHeadFix.cThickCurve, cDiaIndex);
        boolean flag_correct = false;
        byte u8MinThick1 = 0;
        int u8MinThick2 = 0;
        byte u8MaxThick = 0;
        // u8MinThick2 starts as the curve minimum and later holds the result.
        if (nPosition == 1) {
            u8MinThick2 = tab.sBig.u8MinThick;
            u8MinThick1 = tab.sBig.u8MinThick;
            u8MaxThick = tab.sBig.u8MaxThick;
        } else if (nPosition == 0) {
            u8MinThick2 = tab.sSmall.u8MinThick;
            u8MinThick1 = tab.sSmall.u8MinThick;
            u8MaxThick = tab.sSmall.u8MaxThick;
        }

        byte cRebarThickness = this.CalculateRebarThick(tab, nPosition, c1Signal);
        if (pZRWHeadFix.cThickCurve == 2 && pZRWHeadFix.cRebarType == 1) {
            cRebarThickness += 2;
        }

        if (pZRWHeadFix.cStirrupSpacing != 120 && cRebarThickness >= u8MinThick2 && cRebarThickness <= u8MaxThick) {
            if (pZRWHeadFix.eScanMode == 2 || pZRWHeadFix.eScanMode == 4 || pZRWHeadFix.eScanMode == 6) {
                flag_correct = false;
                byte BESTSCANDIR = -1;
                // BESTSCANDIR is 1 when the X design diameter is larger and 2 when it is smaller;
                // with equal diameters it is 1 when the X design depth is at least the Y one, and
                // 2 otherwise.
                if (pZRWHeadFix.cUnitStatisticsX.nDesignDiameter <= pZRWHeadFix.cUnitStatisticsY.nDesignDiameter) {
                    if (pZRWHeadFix.cUnitStatisticsX.nDesignDiameter >= pZRWHeadFix.cUnitStatisticsY.nDesignDiameter) {
                        if (pZRWHeadFix.cUnitStatisticsX.nDesignDepth >= pZRWHeadFix.cUnitStatisticsY.nDesignDepth) {
                            BESTSCANDIR = 1;
                        } else if (pZRWHeadFix.cUnitStatisticsX.nDesignDepth >= pZRWHeadFix.cUnitStatisticsY.nDesignDepth) {
                            BESTSCANDIR = 0;
                        } else {
                            BESTSCANDIR = 2;
                        }
                    } else {
                        BESTSCANDIR = 2;
                    }
                } else {
                    BESTSCANDIR = 1;
                }

                // Direction 0 is corrected unless BESTSCANDIR is 2, and direction 1 unless it is
                // 1; in other scan modes the correction applies whenever the outer condition
                // holds.
                if (cScanDirPos == 0) {
                    if (BESTSCANDIR != 2) {
                        flag_correct = true;
                    }
                } else if (BESTSCANDIR != 1) {
                    flag_correct = true;
                }
            } else {
                flag_correct = true;
            }
        }

        if (flag_correct) {
            cRebarThickness = this.StirrupSpacingCorrection(pZRWHeadFix.cRebarType, pZRWHeadFix.cThickCurve, pZRWHeadFix.cStirrupSpacing, cDiaIndex, nPosition, cRebarThickness);
        }

        // In column mode 1 the correction is added. A positive sum that goes above the curve
        // maximum from at or below it is held at the maximum; one that falls to or below the
        // minimum from at or above it is held at the minimum; other positive sums are kept; a sum
        // of zero or less returns the curve minimum. E.g. 50 + 10 with maximum 55 gives 55.
        if (pZRWHeadFix.u8ColumnMode == 1) {
            int corransTemp = cRebarThickness + pZRWHeadFix.COLUMN_MODE_CORRECTION_VALUE;
            if (corransTemp > 0) {
                if (corransTemp > u8MaxThick && cRebarThickness <= u8MaxThick) {
                    u8MinThick2 = u8MaxThick;
                } else if (corransTemp <= u8MinThick1 && cRebarThickness >= u8MinThick1) {
                    u8MinThick2 = u8MinThick1;
                } else {
                    u8MinThick2 = corransTemp;
                }
            }
        } else {
            u8MinThick2 = cRebarThickness;
        }

        return (byte) u8MinThick2;
    }

    /**
     * Follows the same steps as CalculateRebarThickWithCorrection with three differences: tables
     * come from GetRebarThickTabForR670, the spacing correction does not depend on scan mode, and
     * StirrupSpacingCorrectionForR670 receives the unit's stirrup design diameter index and the X
     * design diameter index in place of the curve index and direction.
     */
    public byte CalculateRebarThickWithCorrectionForR670(CZrUnitInfo pZRWHeadFix, byte cScanDirPos, byte nPosition, int c1Signal) {
        byte cDiaIndex = (byte) (cScanDirPos == 0 ? this.GetDiameterIndex(pZRWHeadFix.cUnitStatisticsX.nDesignDiameter) : this.GetDiameterIndex(pZRWHeadFix.cUnitStatisticsY.nDesignDiameter));
        tThickTab tab = GetRebarThickTabForR670(pZRWHeadFix.cRebarType, pZRWHeadFix.cThickCurve, cDiaIndex);
        boolean flag_correct = false;
        byte u8MinThick1 = 0;
        int u8MinThick2 = 0;
        byte u8MaxThick = 0;
        if (nPosition == 1) {
            u8MinThick2 = tab.sBig.u8MinThick;
            u8MinThick1 = tab.sBig.u8MinThick;
            u8MaxThick = tab.sBig.u8MaxThick;
        } else if (nPosition == 0) {
            u8MinThick2 = tab.sSmall.u8MinThick;
            u8MinThick1 = tab.sSmall.u8MinThick;
            u8MaxThick = tab.sSmall.u8MaxThick;
        }

        byte cRebarThickness = this.CalculateRebarThick(tab, nPosition, c1Signal);
        if (pZRWHeadFix.cThickCurve == 2 && pZRWHeadFix.cRebarType == 1) {
            cRebarThickness += 2;
        }

        if (pZRWHeadFix.cStirrupSpacing != 120 && cRebarThickness >= u8MinThick2 && cRebarThickness <= u8MaxThick) {
            flag_correct = true;
            cDiaIndex = pZRWHeadFix.u8StirrupDesignDia;
            cScanDirPos = (byte) this.GetDiameterIndex(pZRWHeadFix.cUnitStatisticsX.nDesignDiameter);
        }

        if (flag_correct) {
            cRebarThickness = this.StirrupSpacingCorrectionForR670(pZRWHeadFix.cRebarType, pZRWHeadFix.cThickCurve, pZRWHeadFix.cStirrupSpacing, cDiaIndex, cScanDirPos, nPosition, cRebarThickness);
        }

        if (pZRWHeadFix.u8ColumnMode == 1) {
            int corransTemp = cRebarThickness + (char) pZRWHeadFix.COLUMN_MODE_CORRECTION_VALUE;
            if (corransTemp > 0) {
                if (corransTemp > u8MaxThick && cRebarThickness <= u8MaxThick) {
                    u8MinThick2 = u8MaxThick;
                } else if (corransTemp <= u8MinThick1 && cRebarThickness >= u8MinThick1) {
                    u8MinThick2 = u8MinThick1;
                } else {
                    u8MinThick2 = corransTemp;
                }
            }
        } else {
            u8MinThick2 = cRebarThickness;
        }

        return (byte) u8MinThick2;
    }

    /**
     * Makes the same choice as GetRebarThickTab, except that deformed bars on curve 2 use
     * DeformedBarThickTabR670_2.
     */
    public static tThickTab GetRebarThickTabForR670(byte bRebarType, byte cThickCurve, byte cDiaIndex) {
        Object tabTemp;
        switch (cThickCurve) {
            case 1:
                tabTemp = CImportData1.c_sDeformedBarThickTab_1[cDiaIndex];
                break;
            case 2:
                if (bRebarType == 1) {
                    tabTemp = RoundBarThickTab2.c_sRoundBarThickTab_2[cDiaIndex];
                } else {
                    tabTemp = DeformedBarThickTabR670_2.c_sDeformedBarThickTab_R670_2[cDiaIndex];
                }
                break;
            default:
                tabTemp = CImportData3.c_sDeformedBarThickTab_0[cDiaIndex];
        }

        return (tThickTab) tabTemp;
    }

    /**
     * Maps a design diameter to its index in arrDiameter and c_u8DiaTypeTab, e.g. 25 gives 9; any
     * value not listed gives 0, the same as 6.
     */
    public int GetDiameterIndex(short nDiamter) {
        switch (nDiamter) {
            case 6:
            default:
                return 0;
            case 8:
                return 1;
            case 10:
                return 2;
            case 12:
                return 3;
            case 14:
                return 4;
            case 16:
                return 5;
            case 18:
                return 6;
            case 20:
                return 7;
            case 22:
                return 8;
            case 25:
                return 9;
            case 28:
                return 10;
            case 32:
                return 11;
            case 36:
                return 12;
            case 40:
                return 13;
            case 50:
                return 14;
        }
    }

    public void ImportTxtFile() {
    }

    public void dispose() {
    }
}
