/*
 * Turns a binary rebar scan file into a SteelEle tree. parse loads the file through Rebar into a
 * CZrFile. It copies the file-wide settings, then converts each unit record into a component with
 * its detection lines, points, signals and per-direction statistics. Conversion runs in one pass
 * with no shared state between calls. Unknown codes fall back to defaults, and unparseable dates
 * become the current time instead of failing.
 */
package com.fenvotia.parser.rebar.parse;

import com.fenvotia.parser.StructureCompStatus;
import com.fenvotia.parser.StructureCompType;
import com.fenvotia.parser.rebar.CZrComInfo;
import com.fenvotia.parser.rebar.CZrFile;
import com.fenvotia.parser.rebar.CZrLineData;
import com.fenvotia.parser.rebar.CZrSignalData;
import com.fenvotia.parser.rebar.CZrTestData;
import com.fenvotia.parser.rebar.CZrUnitInfo;
import com.fenvotia.parser.rebar.CZrUnitStatistics;
import com.fenvotia.parser.rebar.Rebar;
import com.fenvotia.parser.utils.MathUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SteelEleBinFileParser {


	public SteelEle parse(File file) {
		return parse(null, file);
	}

	public SteelEle parse(String resFilePath, File file) {
		SteelEle ele = new SteelEle();
		Rebar mRebar = new Rebar();
		// Loads by absolute path. Every later step reads from the returned comInfo and
		// arrUnitInfo.
		CZrFile mCZrFile = mRebar
				.loadFile(file.getAbsolutePath());

		readParam(ele, mCZrFile.comInfo);
		ele.setCZrComInfo(mCZrFile.comInfo);
		List<SteelEleComponent> components = new ArrayList<>();
		List<CZrUnitInfo> arrUnitInfo = mCZrFile.arrUnitInfo;
		ele.setZrUnitInfos(arrUnitInfo);
		// One component is produced per unit record, in file order, so an empty unit list gives an
		// empty component list.
		for (int i = 0; i < arrUnitInfo.size(); i++) {

			components.add(readComponent(resFilePath, arrUnitInfo.get(i)));

		}
		ele.setComponents(components);

		return ele;
	}

	private void readParam(SteelEle ele, CZrComInfo cZrComInfo) {
		ele.setpMaxYThick(cZrComInfo.nMaxY);
		ele.setpMinYThick(cZrComInfo.nMinY);
		// Both arrays start as all zeros and nothing writes to them. So every deviation pair
		// stored below is {0, 0}, boxed into a Short[].
		short[] minDevs = new short[10];
		short[] maxDevs = new short[10];
		for (int i = 0; i < 10; i++) {
			Short[] devs = { minDevs[i], maxDevs[i] };
			// Type codes 0 to 9 each get their own new array, so editing one entry's limits does
			// not affect the others.
			ele.getThickDeviationLimit().put(
					StructureCompType.valueOf(Integer.valueOf(i)), devs);
		}
	}

	private SteelEleComponent readComponent(String resFilePath,
			CZrUnitInfo cZrUnitInfo) {
		SteelEleComponent component = new SteelEleComponent();
		component.setName(cZrUnitInfo.cComponentName);
		component.setNo(cZrUnitInfo.cComponentNum);
		component.setStrengthGrade((int) cZrUnitInfo.nDesignStrength);
		component.setCompType(StructureCompType.valueOf(Integer
				.valueOf(cZrUnitInfo.eComponentType)));
		component.setScanMode(ScanMode.valueOf(Integer
				.valueOf(cZrUnitInfo.eScanMode)));
		// Defaults to 1 when the count is -1. A stored 0 is also treated as 1, so testTimes is at
		// least 1 for the point-naming division in readLines.
		Integer testTimes = 1;
		if (cZrUnitInfo.cReTestTimes != -1) {
			testTimes = (int)cZrUnitInfo.cReTestTimes == 0 ? 1 :(int) cZrUnitInfo.cReTestTimes;
			// A normal-mode unit measured more than once is reclassified as JGJ. For example,
			// cReTestTimes 3 with mode code 0 gives testTimes 3 and mode JGJ.
			if (ScanMode.NORMAL.equals(component.getScanMode()) && testTimes > 1) {
				component.setScanMode(ScanMode.JGJ);
			}
		}
		component.setTestTimes(testTimes);
		// Only a flag of exactly 1 counts as valid. Any other value, including 0, marks the
		// component invalid.
		if (1 == cZrUnitInfo.eValidFlag) {
			component.setStatus(StructureCompStatus.VALID);
		} else {
			component.setStatus(StructureCompStatus.INVALID);
		}
		try {
			// getDate already returns the current time on a parse failure, so a malformed date is
			// stored as "now" rather than left null.
			component.setDetectionDate(getDate(cZrUnitInfo.cTestDate));
		} catch (Exception e) {
		}
		try {
			component.setCastingDate(getDate(cZrUnitInfo.cCreateDate));
		} catch (Exception e) {
		}

		component.setDetectionLines(readLines(cZrUnitInfo.arrLineData,testTimes));
		List<SteelEleComponentStatis> statis = new ArrayList<>();
		// X statistics are added first and Y second, so statises index 0 is X and index 1 is Y.
		SteelEleComponentStatis xStatis = readStatisInfo(cZrUnitInfo.cUnitStatisticsX);
		xStatis.setScanDirection(ScanDirection.X);
		statis.add(xStatis);
		SteelEleComponentStatis yStatis = readStatisInfo(cZrUnitInfo.cUnitStatisticsY);
		yStatis.setScanDirection(ScanDirection.Y);
		statis.add(yStatis);
		component.setStatises(statis);
		// The qualified ratio is the passing point count over the total point count for each
		// direction. A missing count is passed on as null rather than unboxed, which would throw.
		component.setXqualifiedPercent(MathUtil.division(xStatis
				.getQualifiedPntNum() == null ? null : xStatis
				.getQualifiedPntNum().intValue(), xStatis.getPntNum() == null ? null
				: xStatis.getPntNum().intValue()));
		component.setYqualifiedPercent(MathUtil.division(yStatis
				.getQualifiedPntNum() == null ? null : yStatis
				.getQualifiedPntNum().intValue(), yStatis.getPntNum() == null ? null
				: yStatis.getPntNum().intValue()));
		return component;
	}

	private Date getDate(String dateStr) {
		try {
			// The pattern expects the year, month and day separated by the Chinese characters 年, 月
			// and 日. Text in any other layout falls into the catch.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
			return dateFormat.parse(dateStr);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Date();
	}

	private List<SteelEleDetectionLine> readLines(ArrayList<CZrLineData> list,Integer testTimes) {
		List<SteelEleDetectionLine> lines = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			SteelEleDetectionLine line = new SteelEleDetectionLine();
			CZrLineData cZrLineData = list.get(i);
			// An empty line ID is replaced with "X". That replacement also becomes the prefix of
			// every point name on the line.
			line.setLineNo("".equals(cZrLineData.cLineID) ? "X"
					: cZrLineData.cLineID);
			// Unknown direction codes map to X through ScanDirection.valueOf.
			line.setScanDirection(ScanDirection.valueOf(Integer.valueOf(cZrLineData.eScanDirection)));
			List<SteelEleDetectionPoint> pnts = new ArrayList<>();
			ArrayList<CZrTestData> pList = cZrLineData.arrTestData;
			for (int j = 0; j < pList.size(); j++) {
				CZrTestData cZrTestData = pList.get(j);
				SteelEleDetectionPoint pnt = new SteelEleDetectionPoint();
				// The point number is its index within the line, starting at 0, not an ID from the
				// file.
				pnt.setNo(j);
				pnt.setThick((int) cZrTestData.nDepth);
				pnt.setPosition(cZrTestData.nDist);
				pnt.setDiameter((int) cZrTestData.nDiameter);
				// With repeated tests, consecutive points form groups of testTimes. The name is
				// line-group-repeat. For example, with testTimes 3, index 4 gives 4/3+1 = 2 and
				// 4%3+1 = 2, so "A-2-2". With testTimes 1, index 4 gives "A-5".
				pnt.setName(line.getLineNo() + "-"
						+ (pnt.getNo() / testTimes + 1)
						+ (testTimes > 1 ? "-"+(pnt.getNo() % testTimes+1) : ""));
				// The line's whole signal list is rebuilt for every point, and setSignalNums keeps
				// the last one. A line with no points therefore keeps signalNums null.
				List<SteelEleSignalNum> signals = new ArrayList<>();
				ArrayList<CZrSignalData> sList = cZrLineData.arrSignalData;
				for (int k = 0; k < sList.size(); k++) {
					CZrSignalData cZrSignalData = sList.get(k);
					SteelEleSignalNum signal = new SteelEleSignalNum();
					signal.setNo((int) cZrSignalData.nPointID);
					signal.setPosition(cZrSignalData.nDist);
					signal.setSignalNum(cZrSignalData.nSignal);
					signals.add(signal);
					// A point takes the signal value recorded at exactly its position. If several
					// signals share that position, the last one wins. If none matches, signalNum
					// stays null.
					if (pnt.getPosition().equals(signal.getPosition())) {
						pnt.setSignalNum(signal.getSignalNum());
					}
				}
				line.setSignalNums(signals);
				pnts.add(pnt);
			}

			line.setDetectionPnts(pnts);
			lines.add(line);
		}
		return lines;
	}

	private SteelEleComponentStatis readStatisInfo(
			CZrUnitStatistics cZrUnitStatistics) {
		// Copies the unit statistics field by field. The diameter max, min and average are not
		// filled here, so they stay null.
		SteelEleComponentStatis statis = new SteelEleComponentStatis();
		statis.setDesignBarSpacing(cZrUnitStatistics.nDesignBarSpacing);
		statis.setDesignThick(cZrUnitStatistics.nDesignDepth);
		statis.setDesignDiameter(cZrUnitStatistics.nDesignDiameter);
		statis.setSteelBarNum(cZrUnitStatistics.nBarNum);
		// Narrowed to short to fit pntNum, which readComponent then uses as the qualified-ratio
		// denominator.
		statis.setPntNum((short) cZrUnitStatistics.nPointNum);
		statis.setQualifiedPntNum(cZrUnitStatistics.nPassingPointNum);
		statis.setMaxThick(cZrUnitStatistics.nMaxDepth);
		statis.setMinThick(cZrUnitStatistics.nMinDepth);
		statis.setAvgThick(cZrUnitStatistics.fAveDepth);
		statis.setAvgBarSpacing(cZrUnitStatistics.fAveBarSpacing);
		return statis;
	}

	public static void main(String[] args) {

	}

}
