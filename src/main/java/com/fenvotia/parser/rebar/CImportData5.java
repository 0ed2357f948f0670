/*
 * Adjusts a thickness reading by interpolating against fixed tables, using the small set when
 * u8ProbeSpec is 0 and the big set otherwise. ThicknessSpacingCorrect checks the reading against a
 * RebarThicknessTable(Big) row and orders the two angles. It takes a block of spacing-table rows
 * from the SpaceNumInfo offsets and searches the RebarTableUtils table, in column 180 minus the
 * smaller angle, for the band that brackets the reading. A found band yields one interpolated
 * correction per angle, and the two are blended; otherwise the reading is returned unchanged.
 */
package com.fenvotia.parser.rebar;

import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.parser.utils.RebarTableUtils;

public class CImportData5 extends BaseParserUtil {

    /**
     * Indexed by thickness index 0 to 11. A row's first entry (inclusive) and last entry
     * (exclusive) bound the readings that get corrected, and entries band and band+1 become u8Low
     * and u8Upper.
     */
    public static byte[][] RebarThicknessTable = {
            {10,15,26,36,46,55,66,74},
            {10,15,26,36,46,55,66,74},
            {10,15,26,36,46,55,66,74},
            {10,15,26,36,46,55,66,74},
            {10,15,26,36,46,55,66,74},
            {9,15,25,35,45,56,65,65},
            {9,15,25,35,45,56,65,65},
            {9,15,26,36,46,57,69,69},
            {9,15,26,36,46,57,69,69},
            {16,26,36,46,57,68,76,76},
            {26,36,46,56,69,81,81,81},
            {25,35,46,57,67,77,86,86},};

    /**
     * Same role for the big probe, with ten entries per row.
     */
    public static byte[][] RebarThicknessTableBig = {
            {9,15,25,35,45,56,68,77,85,93},
            {9,15,25,35,45,56,68,77,85,93},
            {9,15,25,35,45,56,68,77,85,93},
            {9,15,25,35,45,56,68,77,85,93},
            {9,15,25,35,45,56,68,77,85,93},
            {10,15,26,36,46,57,67,77,87,87},
            {10,15,26,36,46,57,67,77,87,87},
            {10,15,26,36,46,56,67,79,79,79},
            {10,15,26,36,46,56,67,79,79,79},
            {10,16,27,37,47,57,68,77,89,89},
            {10,16,27,37,47,57,69,79,89,89},
            {9,15,25,35,46,57,66,77,85,95},};

    /**
     * Row offsets into the small spacing table: thickness index i owns rows from entry i, plus one
     * when i is above 0, up to entry i+1, so index 1 covers rows 8 to 15. Index 11 reads entry 12.
     */
    public static byte[] SmallThick_SpaceNumInfo = {0,7,15,23,31,39,46,53,60,67,74,80,87};
    public static byte[] BigThick_SpaceNumInfo = {0,9,19,29,39,49,58,67,75,83,92,101,111};

    /**
     * u8ThickIndex must be a valid row, 0 to 11, since the tables are read before any other check.
     * The reading comes back unchanged when it is outside its row, when the smaller angle is 0 or
     * above 180, or when no band brackets it.
     */
    public static  short ThicknessSpacingCorrect(byte u8ProbeSpec,byte u8ThickIndex,short s16Angle1,short s16Angle2,short s16Thick)
    {
        short s16MinAngle = 0;
        short s16MaxAngle = 0;
        if (u8ProbeSpec == 0)
        {
            /*厚度超出表范围，不做矫正*/
            if ((s16Thick >= RebarThicknessTable[u8ThickIndex][7]) || (s16Thick < RebarThicknessTable[u8ThickIndex][0]))
            {
                return s16Thick;
            }
        }
        else
        {
            /*厚度超出表范围，不做矫正*/
            if ((s16Thick >= RebarThicknessTableBig[u8ThickIndex][9]) || (s16Thick < RebarThicknessTableBig[u8ThickIndex][0]))
            {
                return s16Thick;
            }
        }
        /*厚度索引大于11，不做矫正*/
        if (u8ThickIndex > 11)
        {
            return s16Thick;
        }
        /*两个角度按照从小到大区分*/
        if (s16Angle1 <= s16Angle2)
        {
            /*角度一不为0，则角度一为较小值*/
            if (s16Angle1 != 0)
            {
                s16MinAngle = s16Angle1;
                s16MaxAngle = s16Angle2;
            }
            else if (s16Angle2 == 0)
            {
                /*角度为0即齐平状态*/
                s16MinAngle = 0;
                s16MaxAngle = 0;
            }
            else
            {
                s16MinAngle = s16Angle2;
                s16MaxAngle = s16Angle1;
            }

        }
        else if (s16Angle2 >= s16Angle1)
        {
            /*齐平状态*/
            s16MinAngle = 0;
            s16MaxAngle = 0;
        }
        else if (s16Angle2 == 0)
        {
            if (s16Angle1 != 0)
            {
                s16MinAngle = s16Angle1;
                s16MaxAngle = s16Angle2;
            }
            else
            {
                /*全0*/
                s16MinAngle = 0;
                s16MaxAngle = 0;
            }
        }
        else
        {
            s16MinAngle = s16Angle2;
            s16MaxAngle = s16Angle1;
        }
        int u8LowIndex,u8UpperIndex;
        int u8Low,u8Upper;
        boolean bFind = false;
        if (u8ProbeSpec == 0)
        {
            u8LowIndex = SmallThick_SpaceNumInfo[u8ThickIndex];
            u8UpperIndex = SmallThick_SpaceNumInfo[u8ThickIndex+1];
        }
        else
        {
            u8LowIndex = BigThick_SpaceNumInfo[u8ThickIndex];
            u8UpperIndex = BigThick_SpaceNumInfo[u8ThickIndex+1];
        }
        if (u8ThickIndex != 0)      /*第一个厚度区间为齐平部分线，无需加1*/
        {
            u8LowIndex = (byte)(u8LowIndex+1);
        }

        byte u8Thick = 0;
        /*根据厚度范围来计算查表索引*/
        if (u8ProbeSpec == 0)
        {
            // An angle of 30 reads column 150. The outer test checks that the reading lies inside
            // the whole block before the band scan starts.
            if (s16MinAngle <=180 && s16MinAngle!=0)
            {
                if ((s16Thick >= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8LowIndex,180-s16MinAngle).byteValue())
                        && (s16Thick <= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8UpperIndex,180-s16MinAngle).byteValue()))
                {
                    // The starting guess is clamped to 2 so that i never goes negative, and the
                    // loop tries up to four bands around it. A reading of 36 gives 3 and tries bands
                    // 1..4; 10 gives 0, clamped to 2, and tries 0..3.
                    u8Thick = (byte)((s16Thick-6)/10);
                    if (u8Thick < 2)
                    {
                        u8Thick = 2;
                    }
                    /*保证有前后2组数据可选*/
                    for (int i = u8Thick-2;i < u8Thick+2 && i < 7;i++)
                    {
                        // Band i matches when the reading lies between rows u8LowIndex+i and
                        // u8LowIndex+i+1, ends included. The first match wins, so a value on a
                        // shared boundary takes the lower band.
                        if ((s16Thick >= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8LowIndex+i,180-s16MinAngle).byteValue())
                                && (s16Thick <= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8LowIndex+i+1,180-s16MinAngle).byteValue()))
                        {
                            u8Thick = (byte)i;
                            bFind = true;
                            break;
                        }
                    }
                    // A guess of 7 that finds no band would read past the eight-entry row at
                    // u8Thick+1, so it is held at 6.
                    if (u8Thick > 6)
                    {
                        u8Thick = 6;
                    }

                }
            }
            /*根据所得索引，线性插值计算矫正值*/
            u8Low = RebarThicknessTable[u8ThickIndex][u8Thick];
            u8Upper = RebarThicknessTable[u8ThickIndex][u8Thick+1];
        }
        else
        {
            if (s16MinAngle <=180 && s16MinAngle!=0)
            {
                if ((s16Thick >= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8LowIndex,180-s16MinAngle).byteValue())
                        && (s16Thick <= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8UpperIndex,180-s16MinAngle).byteValue()))
                {
                    u8Thick = (byte)((s16Thick-6)/10);
                    if (u8Thick < 2)
                    {
                        u8Thick = 2;
                    }
                    /*保证有前后2组数据可选*/
                    for (int i = u8Thick-2;i < u8Thick+2;i++)
                    {
                        if ((s16Thick >= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8LowIndex+i,180-s16MinAngle).byteValue())
                                && (s16Thick <= RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8LowIndex+i+1,180-s16MinAngle).byteValue()))
                        {
                            u8Thick = (byte)i;
                            bFind = true;
                            break;
                        }
                    }

                }
            }
            /*根据所得索引，线性插值计算矫正值*/
            u8Low = RebarThicknessTableBig[u8ThickIndex][u8Thick];
            u8Upper = RebarThicknessTableBig[u8ThickIndex][u8Thick+1];
        }
        /*找到匹配数据后*/
        if (bFind == true)
        {
            byte u8AngleLow,u8AngleHigh,u8AngleLow2,u8AngleHigh2;
            if (u8ProbeSpec == 0)
            {
                u8AngleHigh = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8LowIndex+u8Thick+1,180-s16MinAngle).byteValue();
                u8AngleLow = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8LowIndex+u8Thick,180-s16MinAngle).byteValue();
                // A zero or above-180 s16MaxAngle sets both bounds to 0, which makes the second
                // correction 0 before it is raised to the reading.
                if (s16MaxAngle > 0 && s16MaxAngle <= 180)
                {
                    u8AngleHigh2 = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8LowIndex+u8Thick+1,180-s16MaxAngle).byteValue();
                    u8AngleLow2 = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTable(u8LowIndex+u8Thick,180-s16MaxAngle).byteValue();
                }
                else
                {
                    u8AngleLow2 = u8AngleHigh2 = 0;
                }
            }
            else
            {
                u8AngleHigh = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8LowIndex+u8Thick+1,180-s16MinAngle).byteValue();
                u8AngleLow = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8LowIndex+u8Thick,180-s16MinAngle).byteValue();
                if (s16MaxAngle > 0 && s16MaxAngle <= 180)
                {
                    u8AngleHigh2 = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8LowIndex+u8Thick+1,180-s16MaxAngle).byteValue();
                    u8AngleLow2 = RebarTableUtils.getInstance().RebarSpecificationThicknessSpacingTableBig(u8LowIndex+u8Thick,180-s16MaxAngle).byteValue();
                }
                else
                {
                    u8AngleLow2 = u8AngleHigh2 = 0;
                }
            }

            double fNum,fNum2; /*矫正中间变量*/
            byte u8CorrectNum,u8CorrectNum2;
            // Linear interpolation maps the band's table values onto u8Low..u8Upper. With 26 and
            // 36 there, table values 30 and 40 and a reading of 35, fNum is 10/10*5 = 5, which is
            // added to 26.
            if (u8AngleHigh != u8AngleLow)
            {
                fNum = ((u8Upper*1.0 - u8Low*1.0)/(u8AngleHigh-u8AngleLow))*1.0*(s16Thick - u8AngleLow);
                u8CorrectNum = (byte)(GetFloatRound((float)fNum,0)+u8Low);
            }
            else
            {
                // Equal table values would divide by zero, so the correction is 0.
                u8CorrectNum = 0;
            }

            if (u8AngleHigh2 != u8AngleLow2)
            {
                fNum2 = ((u8Upper*1.0 - u8Low*1.0)/(u8AngleHigh2-u8AngleLow2))*1.0*(s16Thick - u8AngleLow2);
                u8CorrectNum2 = (byte)(GetFloatRound((float)fNum2,0)+u8Low);
            }
            else
            {
                u8CorrectNum2 = 0;
            }
            /*已齐平为基础*/
            if (u8CorrectNum2 < s16Thick)
            {
                // This floor keeps (u8CorrectNum2 - s16Thick) at zero or above, so the blend never
                // goes below u8CorrectNum.
                u8CorrectNum2 = (byte)s16Thick;
            }
            /*大于3mm的齐平修正已固定为准*/
            if (u8CorrectNum2 == s16Thick && s16Angle1 != 0 && (u8CorrectNum-s16Thick >= 3) &&  s16Angle1 < s16Angle2)
            {
                // The raw reading is kept when the second correction adds nothing, angle 1 is
                // non-zero and below angle 2, and the first correction raised the reading by 3 or
                // more.
                return s16Thick;
            }
            // Angles are compared with 1.3 times the raw reading. If neither exceeds it, only half
            // the second excess is added, by integer division: corrections 31 and 33 on a reading
            // of 30 give 31 + 3/2 = 32, otherwise 31 + 3 = 34.
            if (s16Angle1 <= s16Thick*1.3 && s16Angle2 <= s16Thick*1.3)
            {
                s16Thick = (short)(u8CorrectNum + (u8CorrectNum2 - s16Thick) / 2);
            }
            else
            {
                s16Thick = (short)(u8CorrectNum + (u8CorrectNum2 - s16Thick));
            }

        }

        return s16Thick;
    }


}
