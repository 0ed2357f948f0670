/*
 * Converts a Road's three TCS section lists (Kaiwa, Chuzhi, Erchen) and its three matching lists
 * to comma-separated text, and parses such text back into the Road. Output has one record per
 * CRLF-terminated line. Every record starts with 0, 1 or 2 to pick the section. The importers tell
 * record kinds apart by field count, so each export layout and its import branch must change
 * together. The TCS import has to run before the matching import, because matching lines find
 * their TCS by name in the TCS lists the Road already holds; both importers replace the existing
 * lists and return an empty string on success or a message naming the road and the failing line.
 */
package com.solravo.road.parameter;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsArcElement;
import cn.fenralio.surveyor.model.tcs.TcsCircleElement;
import cn.fenralio.surveyor.model.tcs.TcsElement;
import cn.fenralio.surveyor.model.tcs.TcsLineElement;
import cn.fenralio.surveyor.model.tcs.TcsMatching;

import com.solravo.utils.Util;

/**
 * All methods are static; the only state they touch is the Road passed in, whose lists the import
 * methods clear and refill in place.
 */
public class RoadAttributeTcsConverter {

	public static String exportTcs(Road tunnel) {
		// Reused across all three loops; it only holds the TCS currently being written.
		TCS TCS;
		StringBuilder sbResult = new StringBuilder();
		for (int i = 0; i < tunnel.getKaiwaTcsList().size(); i++) {
			TCS = tunnel.getKaiwaTcsList().get(i);
			sbResult.append("0,");
			// Commas, full-width commas, CR and LF in the name are turned into "-" so the name
			// stays one field on one line; for example a name "A,1" exports as "A-1" and reimports
			// under that name.
			sbResult.append(TCS.getName().replaceAll("[,，\r\n]", "-"));
			sbResult.append(",");
			// The header is always written with three fields, so on import the explicit offset is
			// used rather than the running default.
			sbResult.append(Util.formatDouble2String(TCS.getDefaultMiddleOffset()));
			sbResult.append("\r\n");
			for (int j = 0; j < TCS.getTCSElementList().size(); j++) {
				TcsElement TcsElement = TCS.getTCSElementList().get(j);
				// The checks run circle first, then arc, then line; an element that reports none
				// of them is skipped without writing anything.
				if (TcsElement.isCircleElement()) {
					TcsArcElement circleElement = TcsCircleElement.dynamic_cast(TcsElement);
					// Circle record: prefix, kind 0, center X, center Y, radius, five fields in
					// total.
					sbResult.append("0,0,");
					sbResult.append(Util.formatDouble2String(circleElement.getCenterX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(circleElement.getCenterY()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(circleElement.getR()));
				} else if (TcsElement.isArcElement()) {
					TcsArcElement tcsArcElement = TcsArcElement.dynamic_cast(TcsElement);
					// The arc type chooses which geometry is written; all three layouts share kind
					// 1 and differ only in field count.
					switch (tcsArcElement.getType()) {
					// Type 2: begin point, end point and rotation, seven fields, read back by the
					// seven-field import branch through Util.dmsStringToRadian.
					case 2:
						sbResult.append("0,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndY()));
						sbResult.append(",");
						sbResult.append(Util.radianToDmsDoubleString(tcsArcElement.getRotate(), 2, false));
						break;
					// Type 3: begin point, end point, radius and two flags, nine fields. A major
					// arc writes 0 and a right arc writes 0, mirroring the import that treats 0 as
					// true; a minor left arc therefore ends in ",1,1".
					case 3:
						sbResult.append("0,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getR()));
						sbResult.append(",");
						sbResult.append(tcsArcElement.isMajorArc() ? 0 : 1);
						sbResult.append(",");
						sbResult.append(tcsArcElement.isRight() ? 0 : 1);
						break;
					// Type 4: begin point, center and rotation plus a constant trailing 0, eight
					// fields; the import's eight-field branch does not read that last field and
					// passes false in its place.
					case 4:
						sbResult.append("0,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getCenterX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getCenterY()));
						sbResult.append(",");
						sbResult.append(Util.radianToDmsDoubleString(tcsArcElement.getRotate(), 2, false));
						sbResult.append(",0");
						break;
					// A continue inside a switch applies to the enclosing for loop, so an unknown
					// arc type also skips the line terminator below and leaves no blank line.
					default:
						continue;
					}
				} else if (TcsElement.isLineElement()) {
					TcsElement lineElement = TcsLineElement.dynamic_cast(TcsElement);
					// Line record: prefix, kind 2, begin point, end point, six fields.
					sbResult.append("0,2,");
					sbResult.append(Util.formatDouble2String(lineElement.getBeginX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getBeginY()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getEndX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getEndY()));
				} else {
					// Same effect as the switch default: nothing, not even the terminator, is
					// written for this element.
					continue;
				}

				// Reached only after one of the element layouts above was appended, so each
				// emitted element gets exactly one terminator.
				sbResult.append("\r\n");
			}
		}
		// Same layout as the Kaiwa loop, with prefix 1 on the header and on every element line.
		for (int i = 0; i < tunnel.getChuzhiTcsList().size(); i++) {
			TCS = tunnel.getChuzhiTcsList().get(i);
			sbResult.append("1,");
			sbResult.append(TCS.getName().replaceAll("[,，\r\n]", "-"));
			sbResult.append(",");
			sbResult.append(Util.formatDouble2String(TCS.getDefaultMiddleOffset()));
			sbResult.append("\r\n");
			for (int j = 0; j < TCS.getTCSElementList().size(); j++) {
				TcsElement TcsElement = TCS.getTCSElementList().get(j);
				if (TcsElement.isCircleElement()) {
					TcsArcElement circleElement = TcsCircleElement.dynamic_cast(TcsElement);
					sbResult.append("1,0,");
					sbResult.append(Util.formatDouble2String(circleElement.getCenterX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(circleElement.getCenterY()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(circleElement.getR()));
				} else if (TcsElement.isArcElement()) {
					TcsArcElement tcsArcElement = TcsArcElement.dynamic_cast(TcsElement);
					switch (tcsArcElement.getType()) {
					case 2:
						sbResult.append("1,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndY()));
						sbResult.append(",");
						sbResult.append(Util.radianToDmsDoubleString(tcsArcElement.getRotate(), 2, false));
						break;
					case 3:
						sbResult.append("1,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getR()));
						sbResult.append(",");
						sbResult.append(tcsArcElement.isMajorArc() ? 0 : 1);
						sbResult.append(",");
						sbResult.append(tcsArcElement.isRight() ? 0 : 1);
						break;
					case 4:
						sbResult.append("1,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getCenterX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getCenterY()));
						sbResult.append(",");
						sbResult.append(Util.radianToDmsDoubleString(tcsArcElement.getRotate(), 2, false));
						sbResult.append(",0");
						break;
					default:
						continue;
					}
				} else if (TcsElement.isLineElement()) {
					TcsElement lineElement = TcsLineElement.dynamic_cast(TcsElement);
					sbResult.append("1,2,");
					sbResult.append(Util.formatDouble2String(lineElement.getBeginX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getBeginY()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getEndX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getEndY()));
				} else {
					continue;
				}

				sbResult.append("\r\n");
			}
		}
		// Same layout again with prefix 2; this section is written last.
		for (int i = 0; i < tunnel.getErchenTcsList().size(); i++) {
			TCS = tunnel.getErchenTcsList().get(i);
			sbResult.append("2,");
			sbResult.append(TCS.getName().replaceAll("[,，\r\n]", "-"));
			sbResult.append(",");
			sbResult.append(Util.formatDouble2String(TCS.getDefaultMiddleOffset()));
			sbResult.append("\r\n");
			for (int j = 0; j < TCS.getTCSElementList().size(); j++) {
				TcsElement TcsElement = TCS.getTCSElementList().get(j);
				if (TcsElement.isCircleElement()) {
					TcsArcElement circleElement = TcsCircleElement.dynamic_cast(TcsElement);
					sbResult.append("2,0,");
					sbResult.append(Util.formatDouble2String(circleElement.getCenterX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(circleElement.getCenterY()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(circleElement.getR()));
				} else if (TcsElement.isArcElement()) {
					TcsArcElement tcsArcElement = TcsArcElement.dynamic_cast(TcsElement);
					switch (tcsArcElement.getType()) {
					case 2:
						sbResult.append("2,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndY()));
						sbResult.append(",");
						sbResult.append(Util.radianToDmsDoubleString(tcsArcElement.getRotate(), 2, false));
						break;
					case 3:
						sbResult.append("2,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getEndY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getR()));
						sbResult.append(",");
						sbResult.append(tcsArcElement.isMajorArc() ? 0 : 1);
						sbResult.append(",");
						sbResult.append(tcsArcElement.isRight() ? 0 : 1);
						break;
					case 4:
						sbResult.append("2,1,");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getBeginY()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getCenterX()));
						sbResult.append(",");
						sbResult.append(Util.formatDouble2String(tcsArcElement.getCenterY()));
						sbResult.append(",");
						sbResult.append(Util.radianToDmsDoubleString(tcsArcElement.getRotate(), 2, false));
						sbResult.append(",0");
						break;
					default:
						continue;
					}
				} else if (TcsElement.isLineElement()) {
					TcsElement lineElement = TcsLineElement.dynamic_cast(TcsElement);
					sbResult.append("2,2,");
					sbResult.append(Util.formatDouble2String(lineElement.getBeginX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getBeginY()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getEndX()));
					sbResult.append(",");
					sbResult.append(Util.formatDouble2String(lineElement.getEndY()));
				} else {
					continue;
				}

				sbResult.append("\r\n");
			}
		}

		// Every line in the result, the last one included, ends with CRLF.
		return sbResult.toString();
	}

	/**
	 * Writes one line per matching entry in the order Kaiwa, Chuzhi, Erchen: section prefix, the
	 * begin K passed through editor.continueK2DisplayK, the matched TCS name and a flag. These
	 * four fields are exactly what importTcsMatching requires.
	 */
	public static String exportTcsMatching(RoadEditor editor, Road tunnel) {
		TcsMatching tcsMatching;
		StringBuilder sbResult = new StringBuilder();
		for (int i = 0; i < tunnel.getKaiwaMatchingList().size(); i++) {
			tcsMatching = tunnel.getKaiwaMatchingList().get(i);
			sbResult.append("0,");
			// The editor is supplied by the caller; the stored begin K is converted here and
			// converted back with displayK2ContinueK on import.
			sbResult.append(editor.continueK2DisplayK(tcsMatching.getBeginK()));
			sbResult.append(",");
			// Sanitized with the same replacement as exportTcs, so after both files are reimported
			// the name written here equals the name stored for the TCS and the lookup in
			// importTcsMatching finds it.
			sbResult.append(tcsMatching.getMatchingTcs().getName().replaceAll("[,，\r\n]", "-"));
			sbResult.append(",");
			// Writes 0 when the entry is sudden-changed and 1 otherwise; the import sets the flag
			// only for 0, so any other integer reads back as false.
			sbResult.append(tcsMatching.isSuddenChanged() ? "0" : "1");
			sbResult.append("\r\n");
		}
		for (int i = 0; i < tunnel.getChuzhiMatchingList().size(); i++) {
			tcsMatching = tunnel.getChuzhiMatchingList().get(i);
			sbResult.append("1,");
			sbResult.append(editor.continueK2DisplayK(tcsMatching.getBeginK()));
			sbResult.append(",");
			sbResult.append(tcsMatching.getMatchingTcs().getName().replaceAll("[,，\r\n]", "-"));
			sbResult.append(",");
			sbResult.append(tcsMatching.isSuddenChanged() ? "0" : "1");
			sbResult.append("\r\n");
		}
		for (int i = 0; i < tunnel.getErchenMatchingList().size(); i++) {
			tcsMatching = tunnel.getErchenMatchingList().get(i);
			sbResult.append("2,");
			sbResult.append(editor.continueK2DisplayK(tcsMatching.getBeginK()));
			sbResult.append(",");
			sbResult.append(tcsMatching.getMatchingTcs().getName().replaceAll("[,，\r\n]", "-"));
			sbResult.append(",");
			sbResult.append(tcsMatching.isSuddenChanged() ? "0" : "1");
			sbResult.append("\r\n");
		}

		return sbResult.toString();
	}

	/**
	 * Rebuilds all three TCS lists from text in the form exportTcs produces. Each non-blank line
	 * is split on commas and dispatched purely by field count; counts other than 1, 2, 3, 5, 6, 7,
	 * 8 and 9 are ignored without error. On any rejected line the three lists are cleared again,
	 * so a failed import leaves them empty rather than partly filled.
	 */
	public static String importTcs(String content, Road tunnel) {
		String strResult = "";
		// Counts every physical line, blank ones included, starting at 1, so messages point at the
		// line as seen in an editor.
		int lineNumber = 0;
		// The TCS opened by the latest header. Element lines attach here whatever their own first
		// field says. Element lines that come before any header are dropped, because this is still
		// null.
		TCS currentTcs = null;
		// Running default for headers that give no offset; it starts at 0.0 and is changed only by
		// a single-value line.
		double defaultOffset = 0.0;
		// Clearing up front means the import replaces, rather than merges with, what the road
		// held.
		tunnel.getKaiwaTcsList().clear();
		tunnel.getChuzhiTcsList().clear();
		tunnel.getErchenTcsList().clear();
		// The split accepts CRLF, lone CR and lone LF; the negative limit keeps trailing empty
		// strings, so the array length equals the number of physical lines.
		String[] allLine = content.split("\r\n|\r|\n", -2);

		try {
			for (String line : allLine) {
				++lineNumber;

				// String.trim only drops characters up to U+0020; the replaceAll below also strips
				// tabs and the full-width space U+3000 from both ends.
				if (!"".equals(line.trim())) {
					line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
					// Splits on ASCII and full-width commas, and the negative limit keeps empty
					// trailing fields: "0,2,1,2,3," yields six fields with the last empty, which
					// then fails Double.parseDouble and lands in the catch block.
					String[] lineValues = line.split("[,，]", -2);

					// a single value sets the default middle offset for the following sections
					if (lineValues.length == 1) {
						defaultOffset = Double.parseDouble(lineValues[0]);
					}
					// Two fields are a header using the running default offset, and three fields
					// carry the offset explicitly; for example "1,Main,0.5" adds a Chuzhi TCS
					// named Main with offset 0.5.
					if (lineValues.length == 2 || lineValues.length == 3) {
						if (Integer.parseInt(lineValues[0]) == 0 || Integer.parseInt(lineValues[0]) == 1
								|| Integer.parseInt(lineValues[0]) == 2) {
							int type = Integer.parseInt(lineValues[0]);
							String tcsName = lineValues[1];
							double middleOffset = defaultOffset;
							if (lineValues.length == 3) {
								middleOffset = Double.parseDouble(lineValues[2]);
							}
							// type is already limited to 0, 1 or 2 by the check above, so each
							// case picks the section list the new TCS goes into.
							switch (type) {
							case 0:
								// Names are compared after trimming and only within the same
								// section, so one name may appear once in each of the three
								// sections but not twice in one.
								for (int i = 0; i < tunnel.getKaiwaTcsList().size(); i++) {
									if (tunnel.getKaiwaTcsList().get(i).getName().trim().equals(tcsName.trim())) {
										tunnel.getKaiwaTcsList().clear();
										tunnel.getChuzhiTcsList().clear();
										tunnel.getErchenTcsList().clear();
										strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，存在重名的断面";
										return strResult;
									}
								}
								// The add call returns the new TCS, which becomes the target for
								// the element lines that follow.
								currentTcs = tunnel.getKaiwaTcsList().add(tcsName, middleOffset);
								break;
							case 1:
								for (int i = 0; i < tunnel.getChuzhiTcsList().size(); i++) {
									if (tunnel.getChuzhiTcsList().get(i).getName().trim().equals(tcsName.trim())) {
										tunnel.getKaiwaTcsList().clear();
										tunnel.getChuzhiTcsList().clear();
										tunnel.getErchenTcsList().clear();
										strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，存在重名的断面";
										return strResult;
									}
								}
								currentTcs = tunnel.getChuzhiTcsList().add(tcsName, middleOffset);
								break;
							case 2:
								for (int i = 0; i < tunnel.getErchenTcsList().size(); i++) {
									if (tunnel.getErchenTcsList().get(i).getName().trim().equals(tcsName.trim())) {
										tunnel.getKaiwaTcsList().clear();
										tunnel.getChuzhiTcsList().clear();
										tunnel.getErchenTcsList().clear();
										strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，存在重名的断面";
										return strResult;
									}
								}
								currentTcs = tunnel.getErchenTcsList().add(tcsName, middleOffset);
								break;
							default:
							}
						} else {
							// A two- or three-field line whose first value is an integer other
							// than 0, 1 or 2 aborts the import here.
							tunnel.getKaiwaTcsList().clear();
							tunnel.getChuzhiTcsList().clear();
							tunnel.getErchenTcsList().clear();
							strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第一个元素必须为0或1";
							return strResult;
						}
					}
					// Five fields must be a circle, so the kind has to be 0; X, Y and radius are
					// parsed in file order.
					if (lineValues.length == 5) {
						if (Integer.parseInt(lineValues[0]) == 0 || Integer.parseInt(lineValues[0]) == 1
								|| Integer.parseInt(lineValues[0]) == 2) {
							if (Integer.parseInt(lineValues[1]) == 0) {
								if (currentTcs != null) {
									currentTcs.getTCSElementList().addCircleElement(Double.parseDouble(lineValues[2]),
											Double.parseDouble(lineValues[3]), Double.parseDouble(lineValues[4]));
								}
							} else {
								tunnel.getKaiwaTcsList().clear();
								tunnel.getChuzhiTcsList().clear();
								tunnel.getErchenTcsList().clear();
								strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，圆第二个元素必须为0";
								return strResult;
							}
						} else {
							tunnel.getKaiwaTcsList().clear();
							tunnel.getChuzhiTcsList().clear();
							tunnel.getErchenTcsList().clear();
							strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第一个元素必须为0、1或2";
							return strResult;
						}
					}
					// Seven fields are the type-2 arc layout: two points and a rotation string
					// converted with Util.dmsStringToRadian.
					if (lineValues.length == 7) {
						if (Integer.parseInt(lineValues[0]) == 0 || Integer.parseInt(lineValues[0]) == 1
								|| Integer.parseInt(lineValues[0]) == 2) {
							if (Integer.parseInt(lineValues[1]) == 1) {
								if (currentTcs != null) {
									currentTcs.getTCSElementList().addArcElement(Double.parseDouble(lineValues[2]),
											Double.parseDouble(lineValues[3]), Double.parseDouble(lineValues[4]),
											Double.parseDouble(lineValues[5]),
											Util.dmsStringToRadian(lineValues[6], false));
								}
							} else {
								tunnel.getKaiwaTcsList().clear();
								tunnel.getChuzhiTcsList().clear();
								tunnel.getErchenTcsList().clear();
								strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，圆弧第二个元素必须为1";
								return strResult;
							}
						} else {
							tunnel.getKaiwaTcsList().clear();
							tunnel.getChuzhiTcsList().clear();
							tunnel.getErchenTcsList().clear();
							strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第一个元素必须为0、1或2";
							return strResult;
						}
					}
					// Nine fields are the type-3 arc layout; each flag is true only when its field
					// is exactly 0, matching exportTcs.
					if (lineValues.length == 9) {
						if (Integer.parseInt(lineValues[0]) == 0 || Integer.parseInt(lineValues[0]) == 1
								|| Integer.parseInt(lineValues[0]) == 2) {
							if (Integer.parseInt(lineValues[1]) == 1) {
								if (currentTcs != null) {
									currentTcs.getTCSElementList().addArcElement(Double.parseDouble(lineValues[2]),
											Double.parseDouble(lineValues[3]), Double.parseDouble(lineValues[4]),
											Double.parseDouble(lineValues[5]), Double.parseDouble(lineValues[6]),
											Integer.parseInt(lineValues[7]) == 0,
											Integer.parseInt(lineValues[8]) == 0);
								}
							} else {
								tunnel.getKaiwaTcsList().clear();
								tunnel.getChuzhiTcsList().clear();
								tunnel.getErchenTcsList().clear();
								strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第二个元素必须为1";
								return strResult;
							}
						} else {
							tunnel.getKaiwaTcsList().clear();
							tunnel.getChuzhiTcsList().clear();
							tunnel.getErchenTcsList().clear();
							strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第一个元素必须为0、1或2";
							return strResult;
						}
					}
					// Eight fields are the type-4 arc layout; the eighth field is not read and
					// false is passed in its place.
					if (lineValues.length == 8) {
						if (Integer.parseInt(lineValues[0]) == 0 || Integer.parseInt(lineValues[0]) == 1
								|| Integer.parseInt(lineValues[0]) == 2) {
							if (Integer.parseInt(lineValues[1]) == 1) {
								if (currentTcs != null) {
									currentTcs.getTCSElementList().addArcElement(Double.parseDouble(lineValues[2]),
											Double.parseDouble(lineValues[3]), Double.parseDouble(lineValues[4]),
											Double.parseDouble(lineValues[5]),
											Util.dmsStringToRadian(lineValues[6], false), false);
								}
							} else {
								tunnel.getKaiwaTcsList().clear();
								tunnel.getChuzhiTcsList().clear();
								tunnel.getErchenTcsList().clear();
								strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第二个元素必须为1";
								return strResult;
							}
						} else {
							tunnel.getKaiwaTcsList().clear();
							tunnel.getChuzhiTcsList().clear();
							tunnel.getErchenTcsList().clear();
							strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第一个元素必须为0、1或2";
							return strResult;
						}
					}
					// Six fields are a line element with begin and end points.
					if (lineValues.length == 6) {
						if (Integer.parseInt(lineValues[0]) == 0 || Integer.parseInt(lineValues[0]) == 1
								|| Integer.parseInt(lineValues[0]) == 2) {
							if (Integer.parseInt(lineValues[1]) == 2) {
								if (currentTcs != null) {
									currentTcs.getTCSElementList().addLineElement(Double.parseDouble(lineValues[2]),
											Double.parseDouble(lineValues[3]), Double.parseDouble(lineValues[4]),
											Double.parseDouble(lineValues[5]));
								}
							} else {
								tunnel.getKaiwaTcsList().clear();
								tunnel.getChuzhiTcsList().clear();
								tunnel.getErchenTcsList().clear();
								strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第二个元素必须为2";
								return strResult;
							}
						} else {
							tunnel.getKaiwaTcsList().clear();
							tunnel.getChuzhiTcsList().clear();
							tunnel.getErchenTcsList().clear();
							strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，第一个元素必须为0、1或2";
							return strResult;
						}
					}
				}
			}
		} catch (NumberFormatException e) {
			// Any unparsable number ends here, whether it is in the section prefix, the kind or a
			// coordinate; lineNumber still holds the line that was being parsed when it was
			// thrown.
			tunnel.getKaiwaTcsList().clear();
			tunnel.getChuzhiTcsList().clear();
			tunnel.getErchenTcsList().clear();
			strResult = tunnel.getName() + "，隧道断面库，导入失败，原因：第" + lineNumber + "行，发现非数字字符串";
			return strResult;
		}

		// Reaching here means no line was rejected, so the empty string signals success.
		return strResult;
	}

	/**
	 * Rebuilds the three matching lists from four-field lines: section, display K, TCS name and
	 * flag. The TCS lists must already be filled, because each name is looked up there. Within a
	 * section each K must be strictly greater than the previous one. Lines whose section is an
	 * integer other than 0, 1 or 2 pass the checks and are then ignored.
	 */
	public static String importTcsMatching(String content, Road tunnel) {
		String strResult = "";
		int lineNumber = 0;
		// A RoadEditor built on this road converts the display K strings in the file with
		// displayK2ContinueK.
		RoadEditor editor = new RoadEditor(tunnel);
		tunnel.getKaiwaMatchingList().clear();
		tunnel.getChuzhiMatchingList().clear();
		tunnel.getErchenMatchingList().clear();
		String[] allLine = content.split("\r\n|\r|\n", -2);

		try {
			for (String line : allLine) {
				++lineNumber;

				if (!"".equals(line.trim())) {
					line = line.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
					String[] l = line.split("[,，]", -2);
					// Unlike importTcs, this rejects any non-blank line with a different field
					// count instead of ignoring it.
					if (l.length != 4) {
						tunnel.getKaiwaMatchingList().clear();
						tunnel.getChuzhiMatchingList().clear();
						tunnel.getErchenMatchingList().clear();
						strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，元素个数必须为4";
						return strResult;
					}
					// Only the last entry of the same section is compared, which is enough because
					// every accepted entry was itself greater than the one before it. Equal values
					// fail too: with a previous entry at 100.0, a line converting to 100.0 is
					// rejected.
					if (Integer.parseInt(l[0]) == 0 && !tunnel.getKaiwaMatchingList().isEmpty()) {
						int size = tunnel.getKaiwaMatchingList().size();
						if (editor.displayK2ContinueK(l[1]) <= tunnel.getKaiwaMatchingList().get(size - 1)
								.getBeginK()) {
							tunnel.getKaiwaMatchingList().clear();
							tunnel.getChuzhiMatchingList().clear();
							tunnel.getErchenMatchingList().clear();
							strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，匹配里程" + l[1]
									+ "不能小于上一匹配里程";
							return strResult;
						}
					}
					// Same strictly ascending check, applied to the Chuzhi list only.
					if (Integer.parseInt(l[0]) == 1 && !tunnel.getChuzhiMatchingList().isEmpty()) {
						int size = tunnel.getChuzhiMatchingList().size();
						if (editor.displayK2ContinueK(l[1]) <= tunnel.getChuzhiMatchingList().get(size - 1)
								.getBeginK()) {
							tunnel.getKaiwaMatchingList().clear();
							tunnel.getChuzhiMatchingList().clear();
							tunnel.getErchenMatchingList().clear();
							strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，匹配里程" + l[1]
									+ "不能小于上一匹配里程";
							return strResult;
						}
					}

					// Same check for the Erchen list; each section keeps its own ordering,
					// independent of the other two.
					if (Integer.parseInt(l[0]) == 2 && !tunnel.getErchenMatchingList().isEmpty()) {
						int size = tunnel.getErchenMatchingList().size();
						if (editor.displayK2ContinueK(l[1]) <= tunnel.getErchenMatchingList().get(size - 1)
								.getBeginK()) {
							tunnel.getKaiwaMatchingList().clear();
							tunnel.getChuzhiMatchingList().clear();
							tunnel.getErchenMatchingList().clear();
							strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，匹配里程" + l[1]
									+ "不能小于上一匹配里程";
							return strResult;
						}
					}
					// The first TCS in the section whose trimmed name equals the trimmed third
					// field is used; a flag of 0 stores sudden-changed as true, and any other
					// integer stores false.
					if (Integer.parseInt(l[0]) == 0) {
						boolean fount = false;
						for (int i = 0; i < tunnel.getKaiwaTcsList().size(); i++) {
							if (tunnel.getKaiwaTcsList().get(i).getName().trim().equals(l[2].trim())) {
								tunnel.getKaiwaMatchingList().add(editor.displayK2ContinueK(l[1]),
										tunnel.getKaiwaTcsList().get(i), Integer.parseInt(l[3]) == 0);
								fount = true;
								break;
							}
						}
						// A name missing from its section aborts the whole import and clears all
						// three matching lists, not just this section's.
						if (!fount) {
							tunnel.getKaiwaMatchingList().clear();
							tunnel.getChuzhiMatchingList().clear();
							tunnel.getErchenMatchingList().clear();
							strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，找不到匹配的断面：" + l[2];
							return strResult;
						}
					} else if (Integer.parseInt(l[0]) == 1) {
						boolean fount = false;
						for (int i = 0; i < tunnel.getChuzhiTcsList().size(); i++) {
							if (tunnel.getChuzhiTcsList().get(i).getName().trim().equals(l[2].trim())) {
								tunnel.getChuzhiMatchingList().add(editor.displayK2ContinueK(l[1]),
										tunnel.getChuzhiTcsList().get(i), Integer.parseInt(l[3]) == 0);
								fount = true;
								break;
							}
						}
						if (!fount) {
							tunnel.getKaiwaMatchingList().clear();
							tunnel.getChuzhiMatchingList().clear();
							tunnel.getErchenMatchingList().clear();
							strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，找不到匹配的断面：" + l[2];
							return strResult;
						}
					} else if (Integer.parseInt(l[0]) == 2) {
						boolean fount = false;
						for (int i = 0; i < tunnel.getErchenTcsList().size(); i++) {
							if (tunnel.getErchenTcsList().get(i).getName().trim().equals(l[2].trim())) {
								tunnel.getErchenMatchingList().add(editor.displayK2ContinueK(l[1]),
										tunnel.getErchenTcsList().get(i), Integer.parseInt(l[3]) == 0);
								fount = true;
								break;
							}
						}
						if (!fount) {
							tunnel.getKaiwaMatchingList().clear();
							tunnel.getChuzhiMatchingList().clear();
							tunnel.getErchenMatchingList().clear();
							strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，找不到匹配的断面：" + l[2];
							return strResult;
						}
					}
				}
			}
		} catch (NumberFormatException e) {
			// Clears all three matching lists; the TCS lists read above are left as they were.
			tunnel.getKaiwaMatchingList().clear();
			tunnel.getChuzhiMatchingList().clear();
			tunnel.getErchenMatchingList().clear();
			strResult = tunnel.getName() + "，隧道断面里程匹配参数，导入失败，原因：第" + lineNumber + "行，发现非数字字符串";
			return strResult;
		}

		return strResult;
	}
}
