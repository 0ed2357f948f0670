/*
 * Serves two byte lookup tables stored as JSON arrays of arrays in the app's assets. The class is
 * a lazily created singleton, and init must be given a Context before the first lookup, because
 * loading a table opens the asset through that Context. The JSON text of each table is read once
 * and cached in tablMap, but every lookup parses it again with Gson into a fresh List<List<Byte>>.
 */
package com.fenvotia.parser.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebarTableUtils {
    /**
     * Keys are "RebarSpacingTable" and "RebarTableBig"; values are the asset text read on first
     * use.
     */
    private Map<String, String> tablMap = new HashMap<>();
    private Context context;

    private RebarTableUtils() {
    }

    /**
     * The holder class is initialised on the first getInstance call, which creates the one
     * instance lazily under the JVM's class-initialisation locking.
     */
    private static class RebarTableUtilsHolder {
        private final static RebarTableUtils holder = new RebarTableUtils();
    }

    public static RebarTableUtils getInstance() {
        return RebarTableUtilsHolder.holder;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Returns row v1, column v2 of the spacing table, or 0 when v1 is past the last row or v2 past
     * the end of that row; a 3-row table asked for row 5 gives 0.
     */
    public Byte RebarSpecificationThicknessSpacingTable(int v1, int v2) {
        Log.i("RebarTableUtils", "v1：" + v1 + "    v2：" + v2);
        List<List<Byte>> rebarSacingTable = getRebarSacingTable();
        if (v1 < rebarSacingTable.size()) {
            List<Byte> bytes = rebarSacingTable.get(v1);
            if (v2 < bytes.size()) {
                return bytes.get(v2);
            }
        }
        return 0;
    }

    /**
     * Same lookup against the big table.
     */
    public Byte RebarSpecificationThicknessSpacingTableBig(int v1, int v2) {
        List<List<Byte>> rebarTableBig = getRebarTableBig();
        if (v1 < rebarTableBig.size()) {
            List<Byte> bytes = rebarTableBig.get(v1);
            if (v2 < bytes.size()) {
                return bytes.get(v2);
            }
        }
        return 0;
    }


    /**
     * Gson builds new lists on each call, so a caller changing the result leaves the cached text
     * untouched.
     */
    public List<List<Byte>> getRebarSacingTable() {
        List<List<Byte>> list = new ArrayList<>();
        String str = tablMap.get("RebarSpacingTable");
        if (str == null) {
            str = getJson("rebar_spacing_table.json");
            tablMap.put("RebarSpacingTable", str);
        }
        list = new Gson().fromJson(str, new TypeToken<List<List<Byte>>>() {
        }.getType());
        return list;
    }

    public List<List<Byte>> getRebarTableBig() {
        List<List<Byte>> list = new ArrayList<>();
        String str = tablMap.get("RebarTableBig");
        if (str == null) {
            str = getJson("rebar_table_big.json");
            tablMap.put("RebarTableBig", str);
        }
        list = new Gson().fromJson(str, new TypeToken<List<List<Byte>>>() {
        }.getType());
        return list;
    }

    /**
     * 读取本地json文件的数据
     */
    private String getJson(String fileName) {
        // Opens the named asset and returns its text; an IOException yields an empty string, and
        // the finally block closes the stream either way.
        String json = "";
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            json = readJsonStr(inputStream);
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return json;
    }

    /**
     * 读取json文件内容
     *
     * @param instream
     * @return stringBuffer.toString()
     */
    private String readJsonStr(InputStream instream) {
        // The asset is read as UTF-8 and its lines are joined without line breaks, which only
        // drops whitespace between JSON tokens.
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader br = null;
        String line = ""; //定义处理行
        try {
            br = new BufferedReader(new InputStreamReader(instream, "utf-8"));
            while ((line = br.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return stringBuffer.toString();
    }
}
