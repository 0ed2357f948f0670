/*
 * Reads a text asset into one string, joining its lines with no separator, so a file holding
 * "a\nb" comes back as "ab".
 */
package com.solravo.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetsUtil {
    public static String readTextString(String fileName, Context context) {
        BufferedReader bf = null;
        StringBuilder content = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            // A failure is only printed. Whatever was read so far is returned, which is an empty
            // string if the file could not be opened.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content.toString();
    }
}
