/*
 * Provides one shared helper that parses a file into a DataJson through FileJson and attaches the
 * source File to the result.
 */
package com.fenvotia.protocol.java;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.FileJson;

import java.io.File;

/**
 * 通过文件 转换为java对象
 */

public class ZBLFileJavaUtil {

    private String filePath;


    private ZBLFileJavaUtil() {

    }

    public static ZBLFileJavaUtil getInstance() {
        return FileUtilHolder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is built
     * once, lazily, under the JVM's class-initialisation lock.
     */
    private static class FileUtilHolder {
        private static final ZBLFileJavaUtil INSTANCE = new ZBLFileJavaUtil();
    }

    public DataJson fileToJson(File file){

        DataJson dataJson = new FileJson().fileToJson(file.getName(), file);

        // A null parse result is returned unchanged; callers treat null as failure.
        if (dataJson != null) {
            dataJson.setFile(file);
        }
        return dataJson;
    }

}
