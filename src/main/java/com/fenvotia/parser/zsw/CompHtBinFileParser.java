/*
 * Turns a zsw binary file into a CompHtCompnent by reading one DataInputStream in two stages.
 * PLFile.perserZpw first consumes the header and the ultrasonic test-section data, then
 * ZSWHtdParser.parse continues from that same stream position to read the rebound record.
 * readZpwJson pairs each ultrasonic point with its detection area from that record, and
 * loadZswFile copies the rule curve, method flag and speed correction across. Errors are printed
 * rather than thrown, so callers get whatever had been filled in before the failure.
 */
package com.fenvotia.parser.zsw;

import com.fenvotia.parser.bean.zpw.ZpwCUltraDataJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.bean.zpw.ZpwTestDataSectionDataJson;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.ht.HtDetectionArea;
import com.fenvotia.parser.zpw.PLFile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompHtBinFileParser {

	/**
	 * 从文件中获取CompHtCompnent对象
	 * @param file 待解析的文件
	 * @return 解析结果
	 */
	public CompHtCompnent getCompHtCompnent(File file){

		CompHtCompnent htFile = null;

		// Never returns null: loadZswFile returns the object it created before its try block, even
		// after a failure.
		htFile = loadZswFile(file);
		return htFile;
	}

	/**
	 * 解析zsw文件，作成CompHtCompnent对象
	 * @param file 待解析的文件
	 * @return 解析结果，出错时返回已填充的部分
	 */
	private CompHtCompnent loadZswFile(File file) {
		CompHtCompnent zswFile = new CompHtCompnent();

		DataInputStream in = null;
		try {

			in = new DataInputStream(new FileInputStream(file));

			PLFile plf = new PLFile();

			// The header must be read first, because it leaves the stream positioned at the
			// rebound block that the next parser expects.
			ZpwJson zpwJson = plf.perserZpw(in,false);

			ZSWHtdParser htdHandle = new ZSWHtdParser();

			// The header's Version string decides how many bytes ZSWHtdParser skips in each
			// detection area.
			HtComponent htFile = htdHandle.parse(zpwJson.Version, in);
			if (htFile != null) {
				zswFile.setRuleCurve(getruleCurve(htFile.getnProcMethod()));
				zswFile.setMethodFlag(htFile.getMethodFlag());
				zswFile.setSpeedCor(htFile.getfSpeedCor());
			}

			//读取超声波形数据
			readZpwJson(zpwJson, zswFile,htFile);
			
			// Without a record, or with a record whose name was never read, the result carries
			// only header data and points.
			if (htFile == null || htFile.getName() == null) {
				return zswFile;
			}

			boolean flag = false;

			List<Integer> list = new ArrayList<Integer>();
			// Only the first detection area is checked; with no areas the list stays empty and the
			// rebound record is not attached.
			if (!htFile.getDetectionAreas().isEmpty()) {
				list = htFile.getDetectionAreas().get(0).getReboundVals();
			}

			//第一个测区存在有效回弹值时才保留回弹数据
			for (Integer i : list) {
				if (i>0) {
					flag = true;
					break;
				}
			}
			
			// Example: if the first area's values are all 0, no HtComponent is attached; if one of
			// them is 35, it is attached.
			if (flag) {
				zswFile.setHtComponent(htFile);
			}

		} catch (Exception e) {
			// Any failure ends the parse here and keeps the fields already set; the stream is
			// still closed in finally.
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return zswFile;
	}
	
	
	/**
	 * Maps the stored method code 0–12 to a curve name; any other code gives an empty string.
	 */
	private String getruleCurve(Integer nProcMethod) {
		String str = "";
		switch (nProcMethod) {
		case 0:
			str = "全国";
			break;
		case 1:
			str = "北京";
			break;
		case 2:
			str = "上海";
			break;
		case 3:
			str = "山西";
			break;
		case 4:
			str = "四川";
			break;
		case 5:
			str = "江苏";
			break;
		case 6:
			str = "陕西";
			break;
		case 7:
			str = "山东";
			break;
		case 8:
			str = "港口";
			break;
		case 9:
			str = "云南";
			break;
		case 10:
			str = "高强";
			break;
		case 11:
			str = "公路";
			break;
		case 12:
			str = "贵州";
			break;
		default:
			break;

		}
		return str;

	}

	/**
	 * 保存文件等信息
	 * @param zpwJson 文件头及试验段数据
	 * @param zswFile 保存结果的对象
	 * @param component 回弹数据
	 */
	private void readZpwJson(ZpwJson zpwJson, CompHtCompnent zswFile,HtComponent component) {
		// The file-level average velocity is cleared; velocities are kept per point, copied from
		// each point's detection area.
		zswFile.setAveVel(null);
		zswFile.setDataFlag((int) zpwJson.DataFlag);
		if (component != null) {
			zswFile.setDetectionDate(component.getDetectionDate());
		}

		List<HtDetectionArea> detectionAreas = new ArrayList<HtDetectionArea>();
		// Areas come from the record's detail object; if it is absent or has no areas, the empty
		// list makes every point lookup below fail.
		if (component != null && component.getDetail()!=null && !component.getDetail().getDetectionAreas().isEmpty()) {
			detectionAreas = component.getDetail().getDetectionAreas();
		}

		//循环试验段
		List sectionList = zpwJson.Test_Sections_Data;
		if (sectionList.size()>0) {
			List<CompHtComponentPoint> allPoints = new ArrayList<CompHtComponentPoint>();
			for (int i = 0; i < sectionList.size(); i++) {
				ZpwTestDataSectionDataJson sectionDataJson = (ZpwTestDataSectionDataJson)sectionList.get(i);
				List<CompHtComponentPoint> points = new ArrayList<CompHtComponentPoint>();
				
				List ultralList = sectionDataJson.UltraData;
				try {
					for (ZpwCUltraDataJson zpwCUltraData : (List<ZpwCUltraDataJson>)ultralList) {
						// The part of SEQ before "-" is a 1-based area number, so "3-2" selects
						// detectionAreas.get(2); a bad number or a missing area throws, and the
						// catch discards the whole section.
						CompHtComponentPoint point= this.toCompHtComponentPoint(zpwCUltraData,detectionAreas.get(Integer.valueOf(zpwCUltraData.SEQ.split("-")[0])-1));
						
						points.add(point);
					}
					
					// Each section that converts fully is appended to the points of the earlier
					// sections.
					allPoints.addAll(points);
					// The same growing list is passed each time, so later sections show through
					// it; if no section converts, points keeps its null default.
					zswFile.setPoints(allPoints);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * Builds one point from an ultrasonic record plus its detection area: amplitude, sonic time
	 * and depth come from the record, the two velocities come from the area, and newDate is always
	 * 1.
	 */
	private CompHtComponentPoint toCompHtComponentPoint(ZpwCUltraDataJson zpwCUltraData,
			HtDetectionArea area) {
		CompHtComponentPoint p = new CompHtComponentPoint();
		p.setPntNo(zpwCUltraData.SEQ);
		// This uses the same prefix parse as the area lookup, so "3-2" gives 3 and areaIndex is
		// the 1-based area number.
		p.setAreaIndex(Integer.parseInt(zpwCUltraData.SEQ.split("-")[0]));
		p.setAmplitude(zpwCUltraData.A);
		p.setAveVel(area.getAveVel());
		p.setMdyVel(area.getMdyVel());
		p.setSonicTime(zpwCUltraData.T);
		p.setDepath(zpwCUltraData.H);
		p.setNewDate(1);
		return p;
	}

}
