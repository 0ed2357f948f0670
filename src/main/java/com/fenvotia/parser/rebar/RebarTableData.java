/*
 * Loads calibration tables from classpath CSV files. rows parses a file into double arrays;
 * thickTabs wraps each row in a tThickTab; bytes narrows each row to a byte array. Because the
 * table classes call these from static field initializers, each file is read once, when its holder
 * class is first used.
 */
package com.fenvotia.parser.rebar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 仪器标定表的数据文件：类路径下 com/fenvotia/parser/rebar/tables/&lt;name&gt;.csv，
 * 每行一组（一个直径序号或一行修正值），数值以逗号分隔。文件不存在时表为空。
 */
final class RebarTableData {

    private RebarTableData() {
    }

    static List<double[]> rows(String name) {
        List<double[]> rows = new ArrayList<>();
        // A relative resource name resolves against this class's package. A missing file returns
        // an empty list, which gives a zero-length table.
        InputStream in = RebarTableData.class.getResourceAsStream("tables/" + name + ".csv");
        if (in == null) {
            return rows;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed first, then blank lines and lines starting with # are skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(",");
                double[] row = new double[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    // A non-numeric cell throws NumberFormatException, which is not caught here.
                    // Raised inside a holder's static initializer, it reaches the caller as
                    // ExceptionInInitializerError.
                    row[i] = Double.parseDouble(parts[i].trim());
                }
                rows.add(row);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rows;
    }

    static tThickTab[] thickTabs(String name) {
        List<double[]> rows = rows(name);
        tThickTab[] tabs = new tThickTab[rows.size()];
        for (int i = 0; i < tabs.length; i++) {
            // Each row, with whatever length it has, goes to the tThickTab constructor in file
            // order, so the array index matches the row number.
            tabs[i] = new tThickTab(rows.get(i));
        }
        return tabs;
    }

    static byte[][] bytes(String name) {
        List<double[]> rows = rows(name);
        byte[][] table = new byte[rows.size()][];
        for (int i = 0; i < table.length; i++) {
            table[i] = new byte[rows.get(i).length];
            for (int j = 0; j < table[i].length; j++) {
                // Rows keep their own lengths, so the result may be jagged. The cast narrows
                // double to int toward zero and then to byte: 3.7 becomes 3, and 200.0 becomes
                // -56.
                table[i][j] = (byte) rows.get(i)[j];
            }
        }
        return table;
    }
}
