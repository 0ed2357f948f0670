/*
 * Reads the rebound-test record from a binary stream field by field with BaseParserUtil helpers,
 * so the order of the reads is the file layout. A header with the test count and method code comes
 * first, then for each test the name, dates, flags and summary strengths, then a fixed-size block
 * for each detection area. Reserved gaps are skipped by reading into throwaway buffers. Every test
 * reuses the same HtComponent, so a later test overwrites the fields and area list of an earlier
 * one. Exceptions are printed, and the partly filled record is returned.
 */
package com.fenvotia.parser.zsw;

import com.fenvotia.parser.ht.DataParseException;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtDetectionArea;
import com.fenvotia.parser.utils.BaseParserUtil;
import com.fenvotia.util.DateUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZSWHtdParser extends BaseParserUtil{

	/**
	 * Opens the file, delegates to the stream overload, and closes the file when that returns; an
	 * open or read failure yields null.
	 */
	public HtComponent parse(String version, File file) throws DataParseException {

		try (FileInputStream is = new FileInputStream(file)) {
			DataInputStream in = new DataInputStream(is);
			return this.parse(version, in);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		 
		return null;
	}

	public HtComponent parse(String version, DataInputStream in) throws DataParseException {

		HtComponent detectionRecord = null;
		byte[] bytes;
		try {
			// The number of tests that follow; zero or a negative value skips the loop, so only
			// the method code is read into the record.
			Short sTestCount = getShort(in);
			// Created after the count is read, so a failure while reading the count returns null.
			detectionRecord = new HtComponent();
			//预留字节
			bytes=new byte[6];
			in.read(bytes);
			// CompHtBinFileParser maps this code to a rule curve name.
			detectionRecord.setnProcMethod((int)getShort(in));	

			// A 20-byte string is read and discarded, then 140 bytes are skipped.
			getString(in, 20, 1);
			bytes=new byte[140];
			in.read(bytes);

			for (int i = 0; i < sTestCount; i++) {
				bytes=new byte[4];
				in.read(bytes);
				// loadZswFile treats a null name as no rebound data, so with no tests the record
				// is not attached to the result.
				detectionRecord.setName(getString(in, 20, 0));	

				Short sTemp = getShort(in);	
				detectionRecord.setStrengthGrade(sTemp.intValue());
				String castingDate=null;
				String DetectionDate=null;
				castingDate = getDateString(in, 16,1);
				// An empty date is replaced by a fixed fallback string so that the pattern below
				// still parses.
				if(castingDate==null ||"".equals(castingDate)) {
					castingDate="2020年07月30日";
				}
				detectionRecord.setCastingDate(DateUtils.StringToDate(castingDate,"yyyy年MM月dd日"));	
				DetectionDate = getDateString(in, 16,1);
				if(DetectionDate==null ||"".equals(DetectionDate)) {
					DetectionDate="2020年07月30日";
				}
				detectionRecord.setDetectionDate(DateUtils.StringToDate(DetectionDate,"yyyy年MM月dd日"));	

				// Skips 254 reserved bytes before the method flag.
				bytes=new byte[244+10];
				in.read(bytes);

				Short sMethodFlag = getShort(in);

				//技术参数
				Float fSpeedCor = getFloat(in);
				//测区个数
				Short sAreaNum = getShort(in);
				//检测角度
				Short sAngleFlag=getShort(in);
				//测试面
				Short sTestSurFlag=getShort(in);


				detectionRecord.setDetectionAngle(Integer.valueOf(sAngleFlag.intValue()));
				detectionRecord.setTestsurface1(sTestSurFlag.intValue());

				// 1 maps to TOP, 0 to SIDE and 2 to BOTTOM; any other value leaves the pouring
				// side unset.
				if(sTestSurFlag==1) {
					detectionRecord.setPouringSide(HtComponent.PouringSide.TOP);
				}else if(sTestSurFlag==0) {
					detectionRecord.setPouringSide(HtComponent.PouringSide.SIDE);
				}else if(sTestSurFlag==2) {
					detectionRecord.setPouringSide(HtComponent.PouringSide.BOTTOM);
				}
				detectionRecord.setMethodFlag(sMethodFlag.intValue());
				detectionRecord.setfSpeedCor(fSpeedCor);


				//检测角度
				Short sAngleFlag2=getShort(in);
				//测试面
				Short sTestSurFlag2=getShort(in);

				detectionRecord.setDetectionAngle2(sAngleFlag2.intValue());
				detectionRecord.setTestsurface2(sTestSurFlag2.intValue());

				Short pumpFlag=getShort(in);
				// Any nonzero flag counts as pumped.
				detectionRecord.setIsPump(Boolean.valueOf(pumpFlag.intValue() != 0));
				//湿度
				Short sHumidity=getShort(in);
				//表面粗糙度
				Short sRoughnessFlag = getShort(in);	
				detectionRecord.setHumidity(sHumidity.intValue());
				detectionRecord.setRoughness(sRoughnessFlag.intValue());

				bytes=new byte[50];
				in.read(bytes);

				detectionRecord.setAvgCarbonizeLen(getFloat(in));
				detectionRecord.setAvgStrength(getFloat(in));
				detectionRecord.setStandardDeviation(getFloat(in));
				detectionRecord.setMinStrength(getFloat(in));
				detectionRecord.setCalcStrength(getFloat(in));
				bytes=new byte[50];
				in.read(bytes);

				//检测区域数据处理
				int sDataCount = 16;

				List<HtDetectionArea> detectionAreas = new ArrayList<HtDetectionArea>();
				// The list is attached before it is filled, so areas read before a failure stay on
				// the record.
				detectionRecord.setDetectionAreas(detectionAreas);

				boolean bSonic = false;	
				// Version names are compared ignoring case; only the two names tested here switch
				// to the short blocks.
				boolean isV200=("ZBLSTRENGTHV2.00").equalsIgnoreCase(version);
				bSonic = isV200||("ZBLSONICV2.10").equalsIgnoreCase(version);		

				//这些版本每个测区的跳过块较短
				if (bSonic){
					sDataCount = 5;	
				}else {
					isV200=("ZBLSTRENGTHV2.01").equalsIgnoreCase(version);
				}		

				for (int j = 0; j < sAreaNum.shortValue(); j++) {			
					HtDetectionArea detectionArea = new HtDetectionArea();		
					getShort(in);
					getFloat(in);
					bytes=new byte[(sDataCount-1)*4];
					in.read(bytes);
					getFloat(in);
					// Uses the same buffer size as above, skipping a second block of equal length.
					in.read(bytes);
					//此测区是否绘图
					Short sVaild=getShort(in);
					bytes=new byte[(sDataCount-1)*2];
					in.read(bytes);

					detectionArea.setnValidFlag(sVaild.intValue());

					getFloat(in);

					List<Integer>  fArrReboudSonciVal= new ArrayList<Integer>();

					// Each area always holds 16 rebound readings, whatever sDataCount is.
					for (int l = 0; l < 16; l++) {						
						Short sTemp_yy=getShort(in);
						fArrReboudSonciVal.add(l, sTemp_yy.intValue());
					}

					detectionArea.setReboundVals(fArrReboudSonciVal);					
					//碳化深度
					detectionArea.setCarbonizeLen(getFloat(in));								
					Float fSonicVel=getFloat(in);		
					// A float between the sonic velocity and the pump correction is read and
					// discarded.
					getFloat(in);
					detectionArea.setAveVel(fSonicVel);
					detectionArea.setPumpCorrectVal(getFloat(in));

					Float fMdyVel = getFloat(in);
					detectionArea.setMdyVel(fMdyVel);
					Float fAvgReboundVal=getFloat(in);
					detectionArea.setAvgReboundVal(fAvgReboundVal);								
					//角度修正值
					Float  fAngleCorrectVal=getFloat(in);
					//浇筑面修正
					Float  fPouringSideCorrectVal=getFloat(in);		
					detectionArea.setAngleCorrectVal(fAngleCorrectVal);
					detectionArea.setPouringSideCorrectVal(fPouringSideCorrectVal);

					bytes=new byte[4];
					in.read(bytes);		
					//平均强度
					Float fAvgStrength=getFloat(in);	
					detectionArea.setStrength(fAvgStrength);
					//泵送修正值
					Float fPumpWZCorrectStrength1=getFloat(in);	
					detectionArea.setPumpCorrectVal(fPumpWZCorrectStrength1);		
					Float fPumpWZCorrectStrength2=getFloat(in);	
					detectionArea.setPumpCorrectVal(fPumpWZCorrectStrength2);
					//强度修正值
					detectionArea.setCorrectStrength(getFloat(in));									

					//芯样强度修正值		
					detectionArea.setCoreStrength(getFloat(in));

					bytes=new byte[16];
					in.read(bytes);		

					// An area is added only after all of its fields are read, so an area cut short
					// by a failure is left out.
					detectionAreas.add(detectionArea);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detectionRecord;
	}
}
