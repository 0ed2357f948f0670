/*
 * Keeps curve definition JSON text in memory, keyed by curve name, in a single shared instance. A
 * curve's text is read once, either from a stream the caller passes in or from an Android asset
 * named after the curve. Later lookups for that name return the stored string without reading
 * again.
 */
package com.fenvotia.parser.ht.calc;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class CurveRuleCache {
    /**
     * Created lazily on the first getCache call and then returned for every later call.
     */
    private static CurveRuleCache cache;
    /**
     * The curve name maps to the whole JSON text. Once stored, an entry is never replaced.
     */
    private Map<String,String> curveRuleJsonStrs = new HashMap<String,String>();
    private CurveRuleCache(){

    }
    public static CurveRuleCache getCache(){
        if(cache == null){
            cache = new CurveRuleCache();
        }
        return cache;
    }

    public void loadIntoCache(String curveName,InputStream fis){
        // When the name is already cached, the stream is neither read nor closed here, so the
        // caller keeps responsibility for it.
        String jsonStr = this.curveRuleJsonStrs.get(curveName);
        if(jsonStr == null){
            jsonStr = this.readJsonStr(fis);
            this.curveRuleJsonStrs.put(curveName, jsonStr);
        }
    }

    /**
     * 根据曲线名称获取曲线公式
     * @param curveName 曲线名称
     * @return
     */
    public String getCurveRuleJsonStr(Context context,String curveName) throws IOException {
        String jsonStr = this.curveRuleJsonStrs.get(curveName);
        if(jsonStr == null){
        	// On a cache miss the asset "<curveName>.json" is opened. A missing asset throws
        	// IOException and nothing is cached.
        	AssetManager asn =context.getAssets();
        	InputStream fis =asn.open(curveName+".json");
        	jsonStr = this.readJsonStr(fis);
            this.curveRuleJsonStrs.put(curveName,jsonStr);
        }
        return jsonStr;
    }
    private File getFile(String curveName){
        // Resolves the "curves" resource relative to this class's package and returns the
        // "<curveName>.json" file inside it.
        URL rulesUrl = this.getClass().getResource("curves");
        File rulesDir = new File(rulesUrl.getFile());
        return new File(rulesDir,curveName+".json");
    }
    /**
     * Decodes the stream as UTF-8 and closes it when done. Read errors are printed, and whatever
     * text was read so far is returned.
     */
    private String readJsonStr(InputStream fis) {
        StringBuffer str = new StringBuffer();
        BufferedReader is = null;
        try {

            is = new BufferedReader(new InputStreamReader(fis, "utf-8"));
            String line;
            while ((line = is.readLine()) != null) {
                // readLine strips line breaks, so lines are joined with no separator. That is
                // harmless for JSON whitespace but would join text split across lines.
                str.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return str.toString();
    }

}
