/*
 * Converts a road's horizontal alignment list to and from comma-separated text, one line per
 * element. exportJdHor walks the list and writes one line per element, and the number of fields on
 * that line shows the element's kind. importJdHor clears the same list and rebuilds it line by
 * line, picking the kind from the field count, so the two layouts must stay in step. Both methods
 * use a RoadEditor bound to the road to convert the start chainage and to add elements, and import
 * ends by calling check_Cal4JD. Import returns an empty string on success or a message naming the
 * road and the failing line.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.horizontalcurve.JDBeginPoint;
import cn.fenralio.surveyor.model.horizontalcurve.JDCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElement;
import cn.fenralio.surveyor.model.horizontalcurve.JDElementArray;
import cn.fenralio.surveyor.model.horizontalcurve.JDFiveCurveElement;
import cn.fenralio.surveyor.model.horizontalcurve.XJDCurveElement;

import com.solravo.utils.Util;

/**
 * @ClassName: RoadAttributeJdHorConverter 
 * @Description: 转换平曲线参数
 */
public class RoadAttributeJdHorConverter {
	
	/**
	 * 导出到csv
	 */
	public static String exportJdHor(RoadEditor roadEditor, Road road) {
		StringBuilder sb = new StringBuilder();
		
		// Elements are visited in list order, so the line order is the order import rebuilds.
		int i = 0;
		while(i < road.getJdHorList().size()){
			JDElement jdElement = road.getJdHorList().get(i);
			// The begin point has three fields: display chainage, x, y. Import accepts only this
			// shape on line one.
			if(jdElement.isBeginPoint()) {
				JDBeginPoint jdBeginPoint = JDBeginPoint.dynamic_cast(jdElement);
				
				// The stored chainage is turned into its display form here, and import undoes this
				// with displayK2ContinueK.
				String k = roadEditor.continueK2DisplayK(jdBeginPoint.getK());
				
				sb.append(k);
				sb.append(",");
				sb.append(Util.formatDouble2String(jdBeginPoint.getX()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdBeginPoint.getY()));
				sb.append("\r\n");
				
			}else if(jdElement.isCurveElement()) {
				// Eight fields: name, x, y, Ls1, Ls2, A1, A2, R. Import reads the last field of an
				// eight-field line as A3 and makes a fold point when it is 0.
				JDCurveElement jdCurveElement = JDCurveElement.dynamic_cast(jdElement);
				
				// Commas (ASCII or full-width) and line breaks in the name become "-", because
				// import splits on exactly these; one left in would shift every later field.
				sb.append(jdCurveElement.getName().replaceAll("[,，\r\n]", "-"));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getX()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getY()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLs1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLs2()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getA1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getA2()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getR()));
				sb.append("\r\n");
				
			}else if(jdElement.isFiveCurveElement()) {
				// Twelve fields, the layout import reads as a five-curve element with R1 and R2
				// given.
				JDFiveCurveElement jdCurveElement = JDFiveCurveElement.dynamic_cast(jdElement);
				
				sb.append(jdCurveElement.getName().replaceAll("[,，\r\n]", "-"));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getX()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getY()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLs1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLs2()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLs3()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLc1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLc2()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getA1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getA3()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getR1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getR2()));
				sb.append("\r\n");
				
			}
			else if(jdElement.isXJDCurveElement()){
				// Eleven fields with two pairs of point coordinates. Import rejects the line when
				// the radius is not above 0.
				XJDCurveElement jdCurveElement = XJDCurveElement.dynamic_cast(jdElement);
				
				sb.append(jdCurveElement.getName().replaceAll("[,，\r\n]", "-"));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getJd1().getX()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getJd1().getY()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getJd2().getX()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getJd2().getY()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLs1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getLs2()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getA1()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getA2()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getR()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdCurveElement.getCorrectLc()));
				sb.append("\r\n");
			}
			else if(jdElement.isFoldPoint()) {
				// The fold point has three fields, like the begin point; import tells them apart
				// only by the begin point being on line one.
				sb.append(jdElement.getName().replaceAll("[,，\r\n]", "-"));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdElement.getX()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdElement.getY()));
				sb.append("\r\n");
			}
			else if(jdElement.isEndPoint()) {		
				// The end point has two fields and no name; import accepts a two-field line only
				// as the last non-blank line.
				sb.append(Util.formatDouble2String(jdElement.getX()));
				sb.append(",");
				sb.append(Util.formatDouble2String(jdElement.getY()));
				sb.append("\r\n");
			}
			
			// An element of none of these kinds writes no line.
			i++;
		}
		
		String msg = sb.toString();
		return msg;
	}
					
			
	/**
	 * 从csv文件中导入平曲线参数
	 */
	public static String importJdHor(String txt, Road road) {
		// Stays empty unless a failure path replaces it with a message.
		String result = "";
		
		// The editor wraps the road passed in, so its add calls fill this road's list.
		RoadEditor roadEditor = new RoadEditor(road);

		// Cleared before parsing; every failure path clears it again, so the road never keeps a
		// partly built alignment.
		road.getJdHorList().clear();
		// Counts blank lines too, so messages give the line's real position. It is declared
		// outside the try because the catch block reads it.
		int lineNumber = 0;
		try {
			// The pattern accepts CRLF, CR or LF endings; the negative limit keeps trailing empty
			// strings.
			String[] lines = txt.split("\r\n|\r|\n", -2);// 换行符情况不固定
			int lastLine = lines.length;
			// lastLine ends as the 1-based position of the last non-blank line: "a\nb\n\n" splits
			// into three lines and gives lastLine 2.
			while (lastLine > 0 && "".equals(lines[lastLine - 1].trim())) {
				lastLine--;
			}
			// Tests the raw count, which includes trailing blank lines: a single line with no line
			// break fails here, but the same line followed by one break passes.
			if(lines.length < 2) {
				road.getJdHorList().clear();
				result = road.getName() + "，平曲线参数，导入失败，原因：文件格式有错误，数据行数不能低于1行";
				// Runs here too, as on every other exit.
				roadEditor.check_Cal4JD();
				return result;
			}
			for (String line : lines) {
				lineNumber++;
				if (!"".equals(line.trim())) {
					// Strips leading and trailing spaces, tabs and full-width spaces before
					// splitting on ASCII or full-width commas.
					line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");	
					// "a,b," gives three fields, the last one empty. An empty numeric field then
					// throws NumberFormatException and is reported as non-numeric.
					String[] records = line.split("[,，]", -2);// 解析为一行数据包括空字符串
					
					// The first line must be the begin point.
					if(lineNumber == 1 && records.length != 3){
						road.getJdHorList().clear();
						result = road.getName() + "，平曲线参数，导入失败，原因：第" + lineNumber +"行，第一行必须为3个数字";
						break;
					}
					
					// A two-field line anywhere before the last non-blank line is rejected, so the
					// end point can only close the list.
					if(lineNumber != lastLine){
						if(records.length == 2){
							road.getJdHorList().clear();
							result = road.getName() + "，平曲线参数，导入失败，原因：第" + lineNumber +"行，2个数字的终点必须在最后";
							break;
						}
					}
					
					// Past line one, counts 4, 5, 7 and 9 are rejected, as is any count above 12.
					if(lineNumber != 1 && records.length != 6 && records.length != 8 
							&& records.length != 3 && records.length != 2 
							&& records.length != 10 && records.length != 11 && records.length != 12){
						road.getJdHorList().clear();
						result = road.getName() + "，平曲线参数，导入失败，原因：第" + lineNumber +"行，元素个数必须为2、3、6或8,10,11,12";
						break;
					}
					
					if (lineNumber == 1) {
						road.getJdHorList().addBeginPoint(roadEditor.displayK2ContinueK(records[0]), Double.parseDouble(records[1]), Double.parseDouble(records[2]));

					} else {
						//折点
						if(records.length == 3){							
							// Three fields after line one always make a fold point.
							road.getJdHorList().addFoldPoint(records[0], Double.parseDouble(records[1]),  Double.parseDouble(records[2]));
						}
						//终点
						else if(records.length == 2){
							// The end point goes through the editor rather than straight into the
							// list.
							roadEditor.addJDEndPoint(Double.parseDouble(records[0]), Double.parseDouble(records[1]));
						}
						//回旋线
						else if(records.length == 6){
							// A six-field line is name, x, y, Ls1, Ls2, A1. An A1 below 0.01 (for
							// example 0.005) keeps only the name and coordinates as a fold point.
							double A1 = Double.parseDouble(records[5]);
							if (A1 < 0.01){
								road.getJdHorList().addFoldPoint(records[0], Double.parseDouble(records[1]),  Double.parseDouble(records[2]));
							}
							else{
								roadEditor.addJDCurveElement(records[0], 
										Double.parseDouble(records[1]), Double.parseDouble(records[2]),
										Double.parseDouble(records[3]), Double.parseDouble(records[4]),
										Double.parseDouble(records[5]));
							}
						}
						else if(records.length == 8 || records.length == 10 || records.length == 11 || records.length == 12){

							if(records.length == 8){
								double Ls1 = Double.parseDouble(records[3]);
								double Ls2 = Double.parseDouble(records[4]);
								double A1 = Double.parseDouble(records[5]);
								double A2 = Double.parseDouble(records[6]);
								double A3 = Double.parseDouble(records[7]);
								// A zero last field drops Ls1, Ls2, A1 and A2 and keeps a fold
								// point.
								if(A3 != 0)
									roadEditor.addJDCurveElement(records[0], 
											Double.parseDouble(records[1]), Double.parseDouble(records[2]),
											Ls1, Ls2, A1, A2, A3);
								else
									road.getJdHorList().addFoldPoint(records[0], Double.parseDouble(records[1]),  Double.parseDouble(records[2]));
								
							}
							else if(records.length == 10){
								double Ls1 = Double.parseDouble(records[3]);
								double Ls2 = Double.parseDouble(records[4]);
								double Ls3 = Double.parseDouble(records[5]);
								double Lc1 = Double.parseDouble(records[6]);
								double LC2 = Double.parseDouble(records[7]);
								double A1 = Double.parseDouble(records[8]);
								double A3 = Double.parseDouble(records[9]);
																
								// Equal A1 and A3 clear the list; break ends the whole import, not
								// just this line.
								if (A1 != A3) {// 复杂五回旋曲线

									// Ten fields carry no radii, so each is sqrt(|Ls*A|): Ls1 = 50
									// with A1 = 200 gives R1 = sqrt(10000) = 100.
									double R1 = Math.sqrt(Math.abs(Ls1 * A1));
									double R2 = Math.sqrt(Math.abs(Ls3 * A3));

									roadEditor.addJDFiveCurveElement(records[0], Double.parseDouble(records[1]),
											Double.parseDouble(records[2]), Ls1, Ls2, Ls3, Lc1, LC2, A1, A3, R1, R2);

								}
								else{//两个半径相等
									road.getJdHorList().clear();
									result = road.getName() + "，导入失败，原因：第" + lineNumber +"行，两个半径不能相等，不合法";
									break;
								}
							}
							else if(records.length == 11){
								double x1_jd1 = Double.parseDouble(records[1]);
								double y1_jd1 = Double.parseDouble(records[2]);
								double x1_jd2 = Double.parseDouble(records[3]);
								double y1_jd2 = Double.parseDouble(records[4]);
								double Ls11 = Double.parseDouble(records[5]);
								double Ls12 = Double.parseDouble(records[6]);
								double a11 = Double.parseDouble(records[7]);
								double a12 = Double.parseDouble(records[8]);
								double r1 = Double.parseDouble(records[9]);
								double correctLC1 = Double.parseDouble(records[10]);
								// A radius of 0 or below fails the import.
								if(r1 <= 0){
									road.getJdHorList().clear();
									result = road.getName() + "，导入失败，原因：第" + lineNumber +"行，半径必须大于0";
									break;
								}
								else{
									roadEditor.addXJDCurveElement(records[0], x1_jd1, y1_jd1, x1_jd2, y1_jd2, Ls11, Ls12, a11, a12, r1, correctLC1);	
								}								
							}
							else{
								
								double Ls1 = Double.parseDouble(records[3]);
								double Ls2 = Double.parseDouble(records[4]);
								double Ls3 = Double.parseDouble(records[5]);
								double Lc1 = Double.parseDouble(records[6]);
								double LC2 = Double.parseDouble(records[7]);
								double A1 = Double.parseDouble(records[8]);
								double A3 = Double.parseDouble(records[9]);
								double R1 = Double.parseDouble(records[10]);
								double R2 = Double.parseDouble(records[11]);
								
								// Twelve fields give the radii directly, and the same rule against
								// equal A1 and A3 applies.
								if (A1 != A3) {
									roadEditor.addJDFiveCurveElement(records[0], Double.parseDouble(records[1]),
											Double.parseDouble(records[2]), Ls1, Ls2, Ls3, Lc1, LC2, A1, A3, R1, R2);
								}else{
									road.getJdHorList().clear();
									result = road.getName() + "，导入失败，原因：第" + lineNumber +"行，两个半径不能相等，不合法";
									break;
								}
								
								
							}							
						}
					}
				}
			}
		} catch (NumberFormatException e1) {
			// A parse failure on any line ends up here, and lineNumber still holds the failing
			// line.
			road.getJdHorList().clear();
			result = road.getName() + "，平曲线参数，导入失败，原因：文件格式配置错误，第" + lineNumber + "行，发现非数字字符串";
		}
		
		// Runs after success and after every failure that broke out of the loop.
		roadEditor.check_Cal4JD();
		
		
		return result;
	}
}
