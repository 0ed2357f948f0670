/*
 * Reads a whole file into a string in the given charset, returning "" when the file is null or
 * missing, or when any exception occurs (its stack trace is printed).
 */
package app.codec2;

import java.io.File;
import java.io.FileInputStream;

public final class FileUtils {
  public static String readFileText(File sourceFile, String encoding) {
    if (sourceFile == null || !sourceFile.exists()) return "";

    try (FileInputStream fin = new FileInputStream(sourceFile)) {
      int length = fin.available();
      byte[] buffer = new byte[length];
      fin.read(buffer);
      String res = new String(buffer, encoding);
      fin.close();
      return res;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
