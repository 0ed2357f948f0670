/*
 * Holds the app context and a data root folder as a singleton, and offers static helpers for files
 * and folders on Android storage. init must run before getRootPath can fall back to the app's
 * external documents folder. writeBytesToJson writes under that root, then parses the written file
 * through FileJson into a DataJson linked to the file. The static helpers create, delete, list,
 * read and write files and split paths into names, parents and extensions. They catch I/O errors
 * and report them by null, false or an empty string.
 */
package com.fenvotia.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.FileJson;
import com.zbl.applib.constant.MemoryInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {
    private Context mContext;
    private String filePath;

    private FileUtil() {
        //private
    }
    public Context getMContext() {
        return mContext;
    }
    /**
     * Lazy holder idiom: the JVM creates INSTANCE on first use of FileUtilHolder, which makes
     * creation thread-safe without locking.
     */
    public static FileUtil getInstance() {
        return FileUtilHolder.INSTANCE;
    }

    private static class FileUtilHolder {
        private static final FileUtil INSTANCE = new FileUtil();
    }

    /**
     * Must be called before getRootPath is used with no root set; otherwise getRootPath
     * dereferences a null context.
     */
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * 设置文件保存根目录
     *
     * @param rootPath 根目录
     */
    public void setRootPath(String rootPath) {
        this.filePath = rootPath;
    }

    /**
     * 获取文件保存根目录
     *
     * @return
     */
    public String getRootPath() {
        // A null or empty root falls back to the app's external Documents folder plus "/data/". A
        // root that was set is returned exactly as given, with no separator added.
        if (TextUtils.isEmpty(this.filePath)) {
            return getInstance().mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()+"/data/" ;
        } else {
            return this.filePath;
        }
    }

    /**
     * 内存大小查询
     *
     * @return
     */
    public static MemoryInfo getExternalStorageInfo() {
        //返回一个MemoryInfo对象
        MemoryInfo memoryInfo = new MemoryInfo();
        //判断外部SD卡是否存在
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //获取外部存储目录即 SDCard
            File pathFile = Environment.getExternalStorageDirectory();
            android.os.StatFs statfs = new android.os.StatFs(pathFile.getPath());
            //获取SDCard上每个block的SIZE
            long nBlocSize = statfs.getBlockSize();
            //获取SDCard上BLOCK总数
            int nTotalBlocks = statfs.getBlockCount();
            //获取可供程序使用的Block数量
            int nAvailaBlock = statfs.getAvailableBlocks();

            memoryInfo.setValid(true);
            // Total blocks times block size, computed as long because nBlocSize is long. For
            // example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, which would not
            // fit an int.
            memoryInfo.setMemoryCapacity(nTotalBlocks * nBlocSize);
            memoryInfo.setAvailableSpace(nAvailaBlock * nBlocSize);
        } else {
            // When external storage is not mounted, -1 marks both capacity and free space as
            // unknown.
            memoryInfo.setValid(false);
            memoryInfo.setMemoryCapacity(-1);
            memoryInfo.setAvailableSpace(-1);
        }
        return memoryInfo;
    }

    /**
     * 检查文件夹是否存在，如果文件夹不存在就新建文件夹
     *
     * @param dirPath
     */
    public static boolean isDirExist(String dirPath) {
        File file = new File(dirPath);
        // Returns true whenever the path exists, even as a plain file. Otherwise it tries to
        // create only the last folder level and returns false, meaning the folder was absent at
        // call time.
        if (!file.exists() && !file.isDirectory()) {
            file.mkdir();
            return false;
        }
        return true;
    }

    public static boolean isFileExist(String Path) {
        File file = new File(Path);
        if (!file.exists()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 删除文件夹
     *
     * @param path 文件夹路径
     * @return ture or false 成功删除返回 true
     */
    public static boolean deleteFolder(String path) {
        String childPath = "";
        File file = new File(path);
        //如果路径是一个文件
        if (file.isFile()) {
            //如果删除成功，返回true
            if (file.delete()) {
                return true;
            }
        } else {
            // 如果路径为一个文件夹，得到文件夹的下一级的所有文件路径
            String[] list = file.list();
            // list returns null for a missing path or a non-folder, and that counts as success
            // here.
            if (list == null) {
                return true;
            }
            for (int i = 0; i < list.length; i++) {
                // 把下一级文件路径赋值给新的变量
                childPath = file.getAbsolutePath() + "/" + list[i];
                //再次创建一个新的file 文件
                File childFile = new File(childPath);
                // A child that deletes directly is a file or an empty folder; any other child is
                // emptied and removed by recursion, whose result is not checked.
                if (!childFile.delete()) {
                    //递归
                    deleteFolder(childFile.getAbsolutePath());
                }
            }

            // The folder itself is removed last, and that decides the result; it fails if any
            // child remains.
            if (file.delete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    public static void deleteFile(String path) {
        // An empty path is ignored, and a failed delete is not reported.
        if (!path.equals("")) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }

    }

    /**
     * 获取文件名
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        return new File(filePath).getName();
    }


    /**
     * 获取上一级文件夹路径
     *
     * @param filePath
     * @return
     */
    public static String getFileParent(String filePath) {
        return new File(filePath).getParent();
    }
    /**
     * 获取指定文件夹内的所有文件（不含子文件夹）
     * @param strPath 文件夹路径
     * @return 文件列表，路径不存在时返回 null
     */
    public static List<File> getFilesInFolder(String strPath) {
        if (strPath == null) {
            return null;
        }
        File dir = new File(strPath);
        // A missing path and a plain file both give null, since listFiles returns null for a
        // non-folder. An existing folder with no files gives an empty list.
        if (!dir.exists()) return null;
        File[] files = dir.listFiles();
        if (files == null) return null;
        List<File> result = new ArrayList<>(files.length);
        for (File file : files) {
            if (file.isFile()) {
                result.add(file);
            }
        }
        return result;
    }

    public static Boolean writeBytesToFile(String filePath, byte[] btBytes) {
        Boolean result = false;
        File desFile = new File(filePath);
        File parentFile = desFile.getParentFile();

        // Missing parent folders are created first; a failure there shows up as an IOException
        // below.
        if (!parentFile.exists() || !parentFile.isDirectory()) {
            parentFile.mkdirs();
        }
        try {
            desFile.createNewFile();
            // FileOutputStream truncates any existing file, so the file ends up holding exactly
            // btBytes. true is returned only after the write completes.
            try (FileOutputStream fos = new FileOutputStream(desFile)) {
                fos.write(btBytes);
            }
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * @param desFile
     * @return
     */
    public DataJson fileToJson(File desFile) {
        // FileJson parses the file under its own name, and the File is attached only when parsing
        // returns a result.
        FileJson json = new FileJson();
        DataJson dataJson = json.fileToJson(desFile.getName(), desFile);
        if (dataJson != null) {
            dataJson.setFile(desFile);
        }
        return dataJson;
    }


    public DataJson writeBytesToJson(String fileName, byte[] btBytes) {
        Log.i("FileError", "writeBytesToJson: " + fileName);
        // Only the last extension is replaced: "scan.temp" is saved as "scan.R82".
        if (fileName.endsWith(".temp")) {
            fileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".R82";
        }
        File desFile = new File(getRootPath(), fileName);
        File parentFile = desFile.getParentFile();
        if (!parentFile.exists() || !parentFile.isDirectory()) {
            parentFile.mkdirs();
        }

        try {
            desFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(desFile)) {

            fos.write(btBytes);

            //转成Json数据
            FileJson json = new FileJson();
            // Parsing runs while the stream is still open. FileOutputStream does no buffering, so
            // the bytes written above are already in the file.
            DataJson dataJson = json.fileToJson(fileName, desFile);
            if (dataJson != null) {
                dataJson.setFile(desFile);
            }

            fos.close();

            return dataJson;
            }
        } catch (IOException e) {
            Log.i("FileError", "writeBytesToJson: IOException" + e.getMessage());
            e.printStackTrace();
            // An I/O failure while creating or writing the file returns null instead of a
            // DataJson.
            return null;
        }
    }


    public static Boolean writeStringToFile(String filePath, String sBuffer) {
        Boolean result = false;
        try {
            // Encodes the text as UTF-8, then writes it as writeBytesToFile does; either failure
            // gives false.
            byte[] btBytes = sBuffer.getBytes("utf-8");
            result = writeBytesToFile(filePath, btBytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static byte[] ReadBytesFromFile(String filePath) {
        byte[] btBuffer = null;
        File desFile = new File(filePath);
        // Missing paths and folders give null, as do read errors.
        if ((!desFile.exists()) || desFile.isDirectory()) {
            return null;
        } else {
            try {
                try (FileInputStream fis = new FileInputStream(filePath)) {
                    // The buffer is sized from available() when the file is opened and filled by a
                    // single read.
                    btBuffer = new byte[fis.available()];
                    fis.read(btBuffer);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return btBuffer;
    }

    public static String GetFileType(String filePath) {
        String sSplit = ".";
        // The extension is whatever follows the last dot anywhere in the path, without the dot:
        // "a/b.tar.gz" gives "gz", and no dot gives an empty string.
        int iLastSplit = filePath.lastIndexOf(sSplit);
        if (iLastSplit < 0) {
            return "";
        } else {
            return filePath.substring(iLastSplit + 1, filePath.length());
        }
    }

    public static String ReadStringFromFile(String filePath, String sCoding) {
        String sTemp = "";
        try {
            byte[] btBytes = ReadBytesFromFile(filePath);
            // A missing or unreadable file gives an empty string, and an unknown charset name also
            // leaves the empty string.
            if (btBytes == null) {
                return "";
            }
            sTemp = new String(btBytes, sCoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sTemp;
    }

    public static String GetFilePath(String filePath) {
        filePath = filePath.trim();
        // Keeps everything up to and including the last '/': "/x/y.txt" gives "/x/". A path with
        // no '/' gives an empty string, because lastIndexOf returns -1.
        return filePath.substring(0, filePath.lastIndexOf("/") + 1);
    }

    /**
     * Returns the same result as GetFileType for the same path.
     */
    public static String getFileType(String filePath) {
        String sSplit = ".";
        int iLastSplit = filePath.lastIndexOf(sSplit);
        if (iLastSplit < 0) {
            return "";
        } else {
            return filePath.substring(iLastSplit + 1, filePath.length());
        }
    }


}
