/*
 * Reads a whole file as UTF-8 text into a result object that separates failure from empty content.
 * Writing is delegated to RtkUtil with a null-to-empty guard. The external storage root path comes
 * from Environment.
 */
package com.solravo.utils;

import android.os.Environment;

import com.solravo.rtk.util.RtkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写
 */
public class FileUtil {

    /**
     * 读取结果: success 为 false 时 string 为 null
     */
    public static class ReadFileResult {
        /**
         * Stays false unless the whole read loop finished without an IOException.
         */
        public boolean success;
        /**
         * Can be an empty string on success, for example for a zero-length file.
         */
        public String string;
    }

    /**
     * 以 UTF-8 读取整个文件; 文件不存在或读取失败时 success 为 false
     */
    public static ReadFileResult readStringFrom(File file) {
        ReadFileResult result = new ReadFileResult();
        // Null, missing and directory paths all return the default result: success false, string
        // null.
        if (file == null || !file.isFile()) {
            return result;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at this moment.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // read() may return fewer bytes than asked, so the loop continues until the buffer is
            // full or EOF. For example, a length of 10 filled as 6 then 4 ends with read = 10.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // If the file shrank after its length was taken, EOF stops the loop early. Only
                // the bytes actually read are decoded below.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            result.string = new String(bytes, 0, read, StandardCharsets.UTF_8);
            result.success = true;
        } catch (IOException e) {
            // On failure the result keeps success false and string null.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 以 UTF-8 覆盖写入, 需要时创建上级目录 (同 RtkUtil.writeString)
     */
    public static boolean writeString(String content, File file) {
        // A null content writes an empty file instead of passing null on.
        return RtkUtil.writeString(content == null ? "" : content, file, "UTF-8");
    }

    /**
     * 外部存储根目录
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
