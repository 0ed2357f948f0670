/*
 * Converts a Road's side-slope section library (SCS objects with their SideLineElement lists) and
 * its four station-range matching lists to and from comma-separated text, one record per
 * CRLF-terminated line. exportScs and importScs handle the library. exportScsMatching and
 * importScsMatching handle the matchings, which refer to library sections by name, so the library
 * must be imported before any matchings that name it. Stations are written in display form and
 * read back through RoadEditor conversions in both directions. Each importer first empties the
 * lists it fills, returns an empty string on success, and at the first bad line empties those
 * lists again and returns a message with the road name and line number.
 */
package com.solravo.road.parameter;

import text.TextBuilder;

import cn.fenralio.surveyor.controller.RoadEditor;
import cn.fenralio.surveyor.model.base.Road;
import cn.fenralio.surveyor.model.side.SCS;
import cn.fenralio.surveyor.model.side.SCSArray;
import cn.fenralio.surveyor.model.side.ScsMatching;
import cn.fenralio.surveyor.model.side.SideLineElement;

import com.solravo.utils.Util;

/**
 * Stateless helper: all four methods are static and work only on the Road, and for export the
 * RoadEditor, passed in.
 */
public class RoadAttributeScsConverter {

    /**
     * Writes one line per matching, in this order: left fill (code 0), left cut (1), right fill
     * (2), right cut (3). Each line is code,beginK,endK,beginName, plus a fifth field with the end
     * section's name only when an end section is set. So a single-section left-cut range on
     * section A yields 1,b,e,A, while a transition from A to B yields 1,b,e,A,B. This is the
     * layout importScsMatching reads.
     */
    public static String exportScsMatching(RoadEditor inRoadEditor, Road inRoad) {
        StringBuilder tTxtBuilder = new StringBuilder();

        for (int i = 0; i < inRoad.getLeftFillMatchingList().size(); i++) {
            ScsMatching tScsMatching = inRoad.getLeftFillMatchingList().get(i);
            // 左填方断面匹配
            tTxtBuilder.append(0);
            tTxtBuilder.append(",");
            // continueK2DisplayK turns the stored continuous station into the display value
            // written to the file; importScsMatching applies displayK2ContinueK to read it back.
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getBeginK()));
            tTxtBuilder.append(",");
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getEndK()));
            tTxtBuilder.append(",");
            // ASCII and full-width commas and any CR or LF in the name become '-', so a name can
            // never add a field or break a line; the importers split on exactly these characters.
            // A section called 'A,B' is therefore written 'A-B', and exportScs writes the library
            // name the same way, so the two still match after a round trip.
            tTxtBuilder.append(tScsMatching.getMatchingBeginScs().getName().replaceAll("[,，\r\n]", "-"));
            // The end section is optional. When it is null nothing is appended and the line keeps
            // four fields; otherwise TextBuilder prefixes the name with a comma to form the fifth
            // field.
            tTxtBuilder.append(tScsMatching.getMatchingEndScs() == null ? ""
                    : TextBuilder
                    .create(",")
                    .append(tScsMatching.getMatchingEndScs().getName().replaceAll("[,，\r\n]", "-"))
                    .toString());
            // Every record, the last included, ends with CRLF, so a road with no matchings at all
            // exports as an empty string.
            tTxtBuilder.append("\r\n");
        }
        // Left cut ranges follow all left fill ranges and carry code 1.
        for (int i = 0; i < inRoad.getLeftCutMatchingList().size(); i++) {
            ScsMatching tScsMatching = inRoad.getLeftCutMatchingList().get(i);
            tTxtBuilder.append(1);
            tTxtBuilder.append(",");
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getBeginK()));
            tTxtBuilder.append(",");
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getEndK()));
            tTxtBuilder.append(",");
            tTxtBuilder.append(tScsMatching.getMatchingBeginScs().getName().replaceAll("[,，\r\n]", "-"));
            tTxtBuilder.append(tScsMatching.getMatchingEndScs() == null ? ""
                    : TextBuilder
                    .create(",")
                    .append(tScsMatching.getMatchingEndScs().getName().replaceAll("[,，\r\n]", "-"))
                    .toString());
            tTxtBuilder.append("\r\n");
        }
        // Right fill ranges carry code 2; their sections come from the fill library, just like
        // left fill.
        for (int i = 0; i < inRoad.getRightFillMatchingList().size(); i++) {
            ScsMatching tScsMatching = inRoad.getRightFillMatchingList().get(i);
            tTxtBuilder.append(2);
            tTxtBuilder.append(",");
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getBeginK()));
            tTxtBuilder.append(",");
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getEndK()));
            tTxtBuilder.append(",");
            tTxtBuilder.append(tScsMatching.getMatchingBeginScs().getName().replaceAll("[,，\r\n]", "-"));
            tTxtBuilder.append(tScsMatching.getMatchingEndScs() == null ? ""
                    : TextBuilder
                    .create(",")
                    .append(tScsMatching.getMatchingEndScs().getName().replaceAll("[,，\r\n]", "-"))
                    .toString());
            tTxtBuilder.append("\r\n");
        }
        // Right cut ranges come last with code 3. The importer routes each line by its own code,
        // so this block order is not required when reading.
        for (int i = 0; i < inRoad.getRightCutMatchingList().size(); i++) {
            ScsMatching tScsMatching = inRoad.getRightCutMatchingList().get(i);
            tTxtBuilder.append(3);
            tTxtBuilder.append(",");
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getBeginK()));
            tTxtBuilder.append(",");
            tTxtBuilder.append(inRoadEditor.continueK2DisplayK(tScsMatching.getEndK()));
            tTxtBuilder.append(",");
            tTxtBuilder.append(tScsMatching.getMatchingBeginScs().getName().replaceAll("[,，\r\n]", "-"));
            tTxtBuilder.append(tScsMatching.getMatchingEndScs() == null ? ""
                    : TextBuilder
                    .create(",")
                    .append(tScsMatching.getMatchingEndScs().getName().replaceAll("[,，\r\n]", "-"))
                    .toString());
            tTxtBuilder.append("\r\n");
        }
        return tTxtBuilder.toString();
    }

    /**
     * Writes the fill library and then the cut library. Each section becomes a header line
     * code,name,beginDOffset,beginHOffset (0 for fill, 1 for cut), followed by one six-field line
     * per side-line element: name,beginD,beginH,endD,endH,type. importScs tells header and element
     * lines apart only by field count (4 versus 6) and attaches element lines to the header above
     * them, so every element line must come directly after its own section.
     */
    public static String exportScs(Road inRoad) {
        StringBuilder tStringBuilder = new StringBuilder();
        for (int i = 0; i < inRoad.getFillScsList().size(); i++) {
            SCS tScs = inRoad.getFillScsList().get(i);
            // Code 0 marks a fill section header; importScs sends it to the fill list.
            tStringBuilder.append(0);
            tStringBuilder.append(",").append(tScs.getName().replaceAll("[,，\r\n]", "-"));
            // Offsets pass through Util.formatDouble2String, and whatever precision it keeps is
            // what importScs reads back with Double.parseDouble.
            tStringBuilder.append(",").append(Util.formatDouble2String(tScs.getSideBeginDOffset()));
            tStringBuilder.append(",").append(Util.formatDouble2String(tScs.getSideBeginHOffset()));
            tStringBuilder.append("\r\n");
            // Element lines carry no section code; only their position right after the header
            // links them to this section on import.
            for (int j = 0; j < tScs.getSideLineElements().size(); j++) {
                SideLineElement tElement = tScs.getSideLineElements().get(j);
                // Element names get the same comma and line-break substitution, so the name stays
                // in the first field.
                tStringBuilder.append(tElement.getName().replaceAll("[,，\r\n]", "-"));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getBeginD()));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getBeginH()));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getEndD()));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getEndH()));
                // The type is read back with Integer.parseInt, so it must print as a plain whole
                // number or the import fails on this line.
                tStringBuilder.append(",").append(tElement.getType());
                tStringBuilder.append("\r\n");
            }
        }
        // Cut sections come after every fill section; their headers carry code 1.
        for (int i = 0; i < inRoad.getCutScsList().size(); i++) {
            SCS tScs = inRoad.getCutScsList().get(i);
            tStringBuilder.append(1);
            tStringBuilder.append(",").append(tScs.getName().replaceAll("[,，\r\n]", "-"));
            tStringBuilder.append(",").append(Util.formatDouble2String(tScs.getSideBeginDOffset()));
            tStringBuilder.append(",").append(Util.formatDouble2String(tScs.getSideBeginHOffset()));
            tStringBuilder.append("\r\n");
            for (int j = 0; j < tScs.getSideLineElements().size(); j++) {
                SideLineElement tElement = tScs.getSideLineElements().get(j);
                tStringBuilder.append(tElement.getName().replaceAll("[,，\r\n]", "-"));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getBeginD()));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getBeginH()));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getEndD()));
                tStringBuilder.append(",").append(Util.formatDouble2String(tElement.getEndH()));
                tStringBuilder.append(",").append(tElement.getType());
                tStringBuilder.append("\r\n");
            }
        }

        return tStringBuilder.toString();
    }

    /**
     * Rebuilds both libraries of inRoad from text in the exportScs layout. A line with 2 fields
     * (code,name) or 4 fields (code,name,dOffset,hOffset) starts a new section: code 0 puts it in
     * the fill list and code 1 in the cut list. A 6-field line adds an element to the section
     * started most recently. Returns an empty string on success, or a message with the failing
     * line number, and in that case both lists are left empty.
     */
    public static String importScs(String inTxt, Road inRoad) {
        // Both lists are emptied before parsing, so the duplicate-name checks see only sections
        // from this text and a successful import replaces the library instead of extending it.
        inRoad.getFillScsList().clear();
        inRoad.getCutScsList().clear();
        String tResult = "";
        // tRow counts every physical line, blank ones included, so the number in a message is the
        // line's position in the input. It is declared outside the try so the catch can still
        // report it.
        int tRow = 0;
        try {
            // Accepts CRLF, lone CR or lone LF endings. The negative limit keeps trailing empty
            // strings, and the blank-line check below skips them.
            String[] tScsTxtStrings = inTxt.split("\r\n|\r|\n", -2);
            // Holds the last section created and survives across iterations, so each 6-field line
            // goes to the section whose header came before it. Element lines before any header
            // find it null and are dropped.
            SCS tNewSCS = null;
            for (String tLineString : tScsTxtStrings) {
                tRow++;
                // Whitespace-only lines are skipped but have already been counted in tRow.
                if ("".equals(tLineString.trim())) {
                    continue;
                }
                // 对每一行 去前后的空格，然后 按 逗号分割
                String tBlankTrimStr = tLineString.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                // The regex above strips spaces, tabs and the full-width space U+3000 at both
                // ends; String.trim would leave the U+3000. The split accepts ASCII or full-width
                // commas, and its negative limit keeps empty fields so the count stays exact.
                // '0,A,' gives three fields, matches none of the 2, 4 or 6 branches, and is
                // ignored without an error.
                String[] tElementStrings = tBlankTrimStr.split("[,，]", -2);
                // A two-field header creates a section from its name alone through the
                // two-argument add.
                if (tElementStrings.length == 2) {
                    // The code must be 0 or 1. A code that is not numeric does not reach this
                    // message: parseInt throws and the catch reports the line as non-numeric.
                    if (Integer.parseInt(tElementStrings[0]) != 0 && Integer.parseInt(tElementStrings[0]) != 1) {
                        inRoad.getFillScsList().clear();
                        inRoad.getCutScsList().clear();
                        tResult = inRoad.getName() + "，边坡断面库，导入失败，原因：第"
                                + tRow
                                + "行，第一个元素必须为0或1";
                        // The break leaves the whole line loop, so parsing stops at the first
                        // error.
                        break;
                    }

                    int tFillOrCutInt = Integer.parseInt(tElementStrings[0]);
                    String tNameStr = tElementStrings[1];
                    // The flag selects the list and is also passed to add.
                    boolean tIsFillBoolean = tFillOrCutInt == 0;
                    if (tIsFillBoolean) {
                        boolean tExisted = false;
                        // Names are compared trimmed and only within the same list. A fill section
                        // and a cut section may therefore share a name, but fill sections 'A' and
                        // ' A' collide, because fields keep their inner spaces and only the
                        // comparison trims.
                        for (int i = 0; i < inRoad.getFillScsList().size(); i++) {
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tNameStr.trim())) {
                                inRoad.getFillScsList().clear();
                                inRoad.getCutScsList().clear();

                                tResult = inRoad.getName() + "，边坡断面库，导入失败，原因：第"
                                        + tRow
                                        + "行，存在重名的断面";
                                // The flag carries the inner loop's break out to the line loop;
                                // the inner break alone cannot leave it.
                                tExisted = true;
                                break;
                            }
                        }
                        if (tExisted) {
                            break;
                        }
                        // add returns the new section, which is kept in tNewSCS for the element
                        // lines that follow.
                        tNewSCS = inRoad.getFillScsList().add(tNameStr, tIsFillBoolean);
                    } else {
                        // Same duplicate check against the cut list for code 1.
                        boolean tExisted = false;
                        for (int i = 0; i < inRoad.getCutScsList().size(); i++) {
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tNameStr.trim())) {
                                inRoad.getFillScsList().clear();
                                inRoad.getCutScsList().clear();
                                tResult = inRoad.getName() + "，边坡断面库，导入失败，原因：第"
                                        + tRow
                                        + "行，存在重名的断面";
                                tExisted = true;
                                break;
                            }
                        }
                        if (tExisted) {
                            break;
                        }
                        tNewSCS = inRoad.getCutScsList().add(tNameStr, tIsFillBoolean);
                    }
                }

                // A four-field header, the form exportScs writes, also carries the begin offsets.
                // They are parsed before the duplicate check, so a line with both a bad number and
                // a repeated name is reported as non-numeric.
                if (tElementStrings.length == 4) {
                    if (Integer.parseInt(tElementStrings[0]) != 0 && Integer.parseInt(tElementStrings[0]) != 1) {
                        inRoad.getFillScsList().clear();
                        inRoad.getCutScsList().clear();
                        tResult = inRoad.getName() + "，边坡断面库，导入失败，原因：第"
                                + tRow
                                + "行，第一个元素必须为0或1";
                        break;
                    }
                    int tFillOrCutInt = Integer.parseInt(tElementStrings[0]);
                    String tNameStr = tElementStrings[1];
                    boolean tIsFillBoolean = tFillOrCutInt == 0;
                    double tBeginDoffset = Double.parseDouble(tElementStrings[2]);
                    double tBeginHoffset = Double.parseDouble(tElementStrings[3]);
                    if (tIsFillBoolean) {
                        boolean tExisted = false;
                        for (int i = 0; i < inRoad.getFillScsList().size(); i++) {
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tNameStr.trim())) {
                                inRoad.getFillScsList().clear();
                                inRoad.getCutScsList().clear();
                                tResult = inRoad.getName() + "，边坡断面库，导入失败，原因：第"
                                        + tRow
                                        + "行，存在重名的断面";
                                tExisted = true;
                                break;
                            }
                        }
                        if (tExisted) {
                            break;
                        }
                        // The four-argument add stores the offsets read from this line.
                        tNewSCS = inRoad.getFillScsList().add(tNameStr,
                                tIsFillBoolean,
                                tBeginDoffset,
                                tBeginHoffset);
                    } else {
                        boolean tExisted = false;
                        for (int i = 0; i < inRoad.getCutScsList().size(); i++) {
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tNameStr.trim())) {
                                inRoad.getFillScsList().clear();
                                inRoad.getCutScsList().clear();
                                tResult = inRoad.getName() + "，边坡断面库，导入失败，原因：第"
                                        + tRow
                                        + "行，存在重名的断面";
                                tExisted = true;
                                break;
                            }
                        }
                        if (tExisted) {
                            break;
                        }
                        // The cut section keeps its offsets in the same way.
                        tNewSCS = inRoad.getCutScsList().add(tNameStr,
                                tIsFillBoolean,
                                tBeginDoffset,
                                tBeginHoffset);
                    }
                }
                // Element line. Field 0 is the element name and is not parsed. Fields 1 to 4 are
                // parsed as doubles in exportScs order (begin D, begin H, end D, end H), and field
                // 5 is the integer type.
                if (tElementStrings.length == 6) {
                    // If no header has come first there is no section to receive the element, so
                    // the line is skipped without an error.
                    if (tNewSCS != null) {
                        tNewSCS.getSideLineElements().add(
                                tElementStrings[0],
                                Double.parseDouble(tElementStrings[1]),
                                Double.parseDouble(tElementStrings[2]),
                                Double.parseDouble(tElementStrings[3]),
                                Double.parseDouble(tElementStrings[4]),
                                Integer.parseInt(tElementStrings[5]));
                    }
                }
            }
            if ("".equals(tResult)) {
                tResult = "";
            }
        } catch (NumberFormatException e) {
            // Any code, offset, coordinate or type that does not parse lands here. tRow still
            // holds the failing line, and both lists are emptied so no partial library survives.
            inRoad.getFillScsList().clear();
            inRoad.getCutScsList().clear();
            tResult = inRoad.getName() + "，边坡断面库，导入失败，原因：第" + tRow + "行，发现非数字字符串";
        }
        // An empty string is the only success signal; every failure message starts with the road
        // name.
        return tResult;
    }

    /**
     * Rebuilds the four matching lists of inRoad from text in the exportScsMatching layout. Each
     * line is code,beginK,endK,beginName[,endName]. Codes 0 and 2 look names up in the fill
     * library and go to the left and right fill lists; codes 1 and 3 use the cut library and go to
     * the left and right cut lists. Four fields make a single-section matching and five fields a
     * transition between two sections. The named sections must already be in the library.
     */
    public static String importScsMatching(String inTxt, Road inRoad) {
        // A new editor on the same road converts each display station into a continuous value. In
        // this method it is used for nothing else.
        RoadEditor tRoadEditor = new RoadEditor(inRoad);
        // All four lists are emptied first, so the text replaces every matching, including those
        // on sides it does not mention.
        inRoad.getLeftFillMatchingList().clear();
        inRoad.getLeftCutMatchingList().clear();
        inRoad.getRightFillMatchingList().clear();
        inRoad.getRightCutMatchingList().clear();

        String tResult = "";
        int tRow = 0;
        try {
            // Lines are split, skipped when blank, counted and trimmed by the same rules as in
            // importScs.
            String[] tScsTxtStrings = inTxt.split("\r\n|\r|\n", -2);
            for (String tLineString : tScsTxtStrings) {
                tRow++;
                if ("".equals(tLineString.trim())) {
                    continue;
                }
                // 对每一行 去前后的空格，然后 按 逗号分割
                String tBlankTrimStr = tLineString.replaceAll("(^[ \t　]*)|([ \t　]*$)", "");
                String[] tElementStrings = tBlankTrimStr.split("[,，]", -2);
                // Only 4 or 5 fields are valid. Unlike importScs, any other count stops the
                // import; a six-field library element line pasted in here, for example, fails at
                // this point.
                if (tElementStrings.length != 4 && tElementStrings.length != 5) {
                    inRoad.getLeftFillMatchingList().clear();
                    inRoad.getLeftCutMatchingList().clear();
                    inRoad.getRightFillMatchingList().clear();
                    inRoad.getRightCutMatchingList().clear();
                    tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                            + tRow
                            + "行，元素个数必须为4或5";
                    break;
                }

                // Each list must run forward: a new line's begin station, once converted, may not
                // fall below the end station of the last matching already in that list, with 1e-5
                // of slack for rounding. If the previous end is 1200.0, a new begin of 1199.999995
                // differs by -0.000005 and passes, while 1199.9 differs by -0.1 and fails. The
                // first matching in a list is not checked, and a line's own begin and end are
                // never compared.
                if (Integer.parseInt(tElementStrings[0]) == 0 && !inRoad.getLeftFillMatchingList().isEmpty()) {
                    if (tRoadEditor.displayK2ContinueK(tElementStrings[1])
                            - inRoad.getLeftFillMatchingList().get(inRoad.getLeftFillMatchingList().size() - 1)
                            .getEndK() < -1e-05) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，匹配里程"
                                + tElementStrings[1]
                                + "不能小于上一匹配里程";
                        break;
                    }
                }
                // Same ordering rule for the left cut list.
                if (Integer.parseInt(tElementStrings[0]) == 1 && !inRoad.getLeftCutMatchingList().isEmpty()) {
                    if (tRoadEditor.displayK2ContinueK(tElementStrings[1])
                            - inRoad.getLeftCutMatchingList().get(inRoad.getLeftCutMatchingList().size() - 1)
                            .getEndK() < -1e-05) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，匹配里程"
                                + tElementStrings[1]
                                + "不能小于上一匹配里程";
                        break;
                    }
                }
                // The right lists get the same check. A line is compared only with earlier lines
                // of the same code, so lines with different codes may be interleaved in any order.
                if (Integer.parseInt(tElementStrings[0]) == 2 && !inRoad.getRightFillMatchingList().isEmpty()) {
                    if (tRoadEditor.displayK2ContinueK(tElementStrings[1])
                            - inRoad.getRightFillMatchingList().get(inRoad.getRightFillMatchingList().size() - 1)
                            .getEndK() < -1e-05) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，匹配里程"
                                + tElementStrings[1]
                                + "不能小于上一匹配里程";
                        break;
                    }
                }
                if (Integer.parseInt(tElementStrings[0]) == 3 && !inRoad.getRightCutMatchingList().isEmpty()) {
                    if (tRoadEditor.displayK2ContinueK(tElementStrings[1])
                            - inRoad.getRightCutMatchingList().get(inRoad.getRightCutMatchingList().size() - 1)
                            .getEndK() < -1e-05) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，匹配里程"
                                + tElementStrings[1]
                                + "不能小于上一匹配里程";
                        break;
                    }
                }
                // Code 0, left fill. With four fields the first fill section whose trimmed name
                // equals field 3 is used and the matching is added at once. Both found-flags are
                // set together because there is no separate end section.
                if (Integer.parseInt(tElementStrings[0]) == 0) {
                    boolean tFindBegin = false;
                    boolean tFindEnd = false;
                    SCS tBeginScs = null;
                    SCS tEndScs = null;
                    if (tElementStrings.length == 4) {
                        for (int i = 0; i < inRoad.getFillScsList().size(); i++) {
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tFindEnd = true;
                                inRoad.getLeftFillMatchingList().add(
                                        tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                        tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                        inRoad.getFillScsList().get(i));
                                // This break leaves only the name search; the line loop goes on.
                                break;
                            }
                        }
                    } else {
                        // With five fields the search does not stop early, so if several fill
                        // sections share a trimmed name the last one wins for both begin and end.
                        // Field 3 names the begin section, field 4 the end section, and both may
                        // name the same section.
                        for (int i = 0; i < inRoad.getFillScsList().size(); i++) {
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tBeginScs = inRoad.getFillScsList().get(i);
                            }
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tElementStrings[4].trim())) {
                                tFindEnd = true;
                                tEndScs = inRoad.getFillScsList().get(i);
                            }
                        }
                        // The transition is added only when both sections are found. If either is
                        // missing nothing is added here, and the check after this block rejects
                        // the line.
                        if (tBeginScs != null && tEndScs != null) {
                            // The begin and end sections must hold the same number of side-line
                            // elements, or the line fails.
                            if (tBeginScs.getSideLineElements().size()
                                    != tEndScs.getSideLineElements().size()) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            }
                            // The transition is also refused when either section has an element of
                            // type 5. Both sections are scanned, and each scan stops at its first
                            // such element.
                            boolean tExitsMeditationPoint = false;
                            for (int i = 0; i < tBeginScs.getSideLineElements().size(); i++) {
                                if (tBeginScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            for (int i = 0; i < tEndScs.getSideLineElements().size(); i++) {
                                if (tEndScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            if (tExitsMeditationPoint) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                break;
                            }
                            // The four-argument add runs only after both checks pass, and receives
                            // the begin and end sections.
                            inRoad.getLeftFillMatchingList().add(
                                    tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                    tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                    tBeginScs,
                                    tEndScs);
                        }
                    }
                    // Reached for four- and five-field lines alike: a name missing from the fill
                    // library fails the import. This break, like the earlier failure breaks in
                    // this branch, sits directly in the line loop and so ends it.
                    if (!tFindBegin || !tFindEnd) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，找不到匹配的断面";
                        break;
                    }
                }
                // Code 1, left cut, resolved against the cut library by the same rules as left
                // fill.
                if (Integer.parseInt(tElementStrings[0]) == 1) {
                    boolean tFindBegin = false;
                    boolean tFindEnd = false;
                    SCS tBeginScs = null;
                    SCS tEndScs = null;
                    if (tElementStrings.length == 4) {
                        for (int i = 0; i < inRoad.getCutScsList().size(); i++) {
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tFindEnd = true;
                                inRoad.getLeftCutMatchingList().add(
                                        tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                        tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                        inRoad.getCutScsList().get(i));
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < inRoad.getCutScsList().size(); i++) {
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tBeginScs = inRoad.getCutScsList().get(i);
                            }
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tElementStrings[4].trim())) {
                                tFindEnd = true;
                                tEndScs = inRoad.getCutScsList().get(i);
                            }
                        }
                        // The transition checks are repeated here against cut sections.
                        if (tBeginScs != null && tEndScs != null) {
                            if (tBeginScs.getSideLineElements().size()
                                    != tEndScs.getSideLineElements().size()) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            }
                            boolean tExitsMeditationPoint = false;
                            for (int i = 0; i < tBeginScs.getSideLineElements().size(); i++) {
                                if (tBeginScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            for (int i = 0; i < tEndScs.getSideLineElements().size(); i++) {
                                if (tEndScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            if (tExitsMeditationPoint) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                break;
                            }
                            inRoad.getLeftCutMatchingList().add(
                                    tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                    tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                    tBeginScs,
                                    tEndScs);
                        }
                    }
                    if (!tFindBegin || !tFindEnd) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，找不到匹配的断面";
                        break;
                    }
                }
                // Code 2, right fill. It is looked up in the fill library too, so left and right
                // fill matchings may use the same section object.
                if (Integer.parseInt(tElementStrings[0]) == 2) {
                    boolean tFindBegin = false;
                    boolean tFindEnd = false;
                    SCS tBeginScs = null;
                    SCS tEndScs = null;
                    if (tElementStrings.length == 4) {
                        for (int i = 0; i < inRoad.getFillScsList().size(); i++) {
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tFindEnd = true;
                                inRoad.getRightFillMatchingList().add(
                                        tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                        tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                        inRoad.getFillScsList().get(i));
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < inRoad.getFillScsList().size(); i++) {
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tBeginScs = inRoad.getFillScsList().get(i);
                            }
                            if (inRoad.getFillScsList().get(i).getName().trim().equals(tElementStrings[4].trim())) {
                                tFindEnd = true;
                                tEndScs = inRoad.getFillScsList().get(i);
                            }
                        }
                        // Equal element counts and no type-5 element are required here as well.
                        if (tBeginScs != null && tEndScs != null) {
                            if (tBeginScs.getSideLineElements().size()
                                    != tEndScs.getSideLineElements().size()) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            }
                            boolean tExitsMeditationPoint = false;
                            for (int i = 0; i < tBeginScs.getSideLineElements().size(); i++) {
                                if (tBeginScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            for (int i = 0; i < tEndScs.getSideLineElements().size(); i++) {
                                if (tEndScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            if (tExitsMeditationPoint) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                break;
                            }
                            inRoad.getRightFillMatchingList().add(
                                    tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                    tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                    tBeginScs,
                                    tEndScs);
                        }
                    }
                    if (!tFindBegin || !tFindEnd) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，找不到匹配的断面";
                        break;
                    }
                }
                // Code 3, right cut, from the cut library. A code outside 0 to 3 passes the
                // field-count check, matches no branch and adds nothing, without an error.
                if (Integer.parseInt(tElementStrings[0]) == 3) {
                    boolean tFindBegin = false;
                    boolean tFindEnd = false;
                    SCS tBeginScs = null;
                    SCS tEndScs = null;
                    if (tElementStrings.length == 4) {
                        for (int i = 0; i < inRoad.getCutScsList().size(); i++) {
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tFindEnd = true;
                                inRoad.getRightCutMatchingList().add(
                                        tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                        tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                        inRoad.getCutScsList().get(i));
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < inRoad.getCutScsList().size(); i++) {
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tElementStrings[3].trim())) {
                                tFindBegin = true;
                                tBeginScs = inRoad.getCutScsList().get(i);
                            }
                            if (inRoad.getCutScsList().get(i).getName().trim().equals(tElementStrings[4].trim())) {
                                tFindEnd = true;
                                tEndScs = inRoad.getCutScsList().get(i);
                            }
                        }
                        // Same pairing checks, now for the right cut transition.
                        if (tBeginScs != null && tEndScs != null) {
                            if (tBeginScs.getSideLineElements().size()
                                    != tEndScs.getSideLineElements().size()) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面元素个数不同，应该相同";
                                break;
                            }
                            boolean tExitsMeditationPoint = false;
                            for (int i = 0; i < tBeginScs.getSideLineElements().size(); i++) {
                                if (tBeginScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            for (int i = 0; i < tEndScs.getSideLineElements().size(); i++) {
                                if (tEndScs.getSideLineElements().get(i).getType() == 5) {
                                    tExitsMeditationPoint = true;
                                    break;
                                }
                            }
                            if (tExitsMeditationPoint) {
                                inRoad.getLeftFillMatchingList().clear();
                                inRoad.getLeftCutMatchingList().clear();
                                inRoad.getRightFillMatchingList().clear();
                                inRoad.getRightCutMatchingList().clear();
                                tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                        + tRow
                                        + "行，渐变段前后断面不能用导入dxf的方法编辑";
                                break;
                            }
                            inRoad.getRightCutMatchingList().add(
                                    tRoadEditor.displayK2ContinueK(tElementStrings[1]),
                                    tRoadEditor.displayK2ContinueK(tElementStrings[2]),
                                    tBeginScs,
                                    tEndScs);
                        }
                    }
                    if (!tFindBegin || !tFindEnd) {
                        inRoad.getLeftFillMatchingList().clear();
                        inRoad.getLeftCutMatchingList().clear();
                        inRoad.getRightFillMatchingList().clear();
                        inRoad.getRightCutMatchingList().clear();
                        tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第"
                                + tRow
                                + "行，找不到匹配的断面";
                        break;
                    }
                }
            }
            if ("".equals(tResult)) {
                tResult = "";
            }
        } catch (NumberFormatException e) {
            // Any NumberFormatException raised while handling a line, such as one from a
            // non-numeric code, empties all four lists and reports the line held in tRow.
            inRoad.getLeftFillMatchingList().clear();
            inRoad.getLeftCutMatchingList().clear();
            inRoad.getRightFillMatchingList().clear();
            inRoad.getRightCutMatchingList().clear();
            tResult = inRoad.getName() + "，边坡断面里程匹配参数，导入失败，原因：第" + tRow + "行，发现非数字字符串";
        }
        // Empty on success; otherwise the message for the first failing line.
        return tResult;
    }
}
