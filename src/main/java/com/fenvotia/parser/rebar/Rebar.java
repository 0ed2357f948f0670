/*
 * Maps a file name's extension to a data flag and, for flags 1 and above, hands the name and a new
 * CZrFile to CImport, whose WriteZrwFile fills it.
 */
package com.fenvotia.parser.rebar;

public class Rebar {

    /**
     * Returns the extension's position in the list, ignoring case, or -1: "r66" gives 6 and "zrw"
     * gives 0.
     */
    int getFlag(String strExt) {
        String[] strExtend = new String[]{"ZRW", "801", "650", "TXT", "R80", "R65", "R66"};
        strExt = strExt.toUpperCase();
        for (int i = 0; i < 7; i++)

            if (strExt.equalsIgnoreCase(strExtend[i]))
                return i;

        return -1;
    }

    public CZrFile loadFile(String m_strFileName) {
        CImport m_pImportDlg = null;
        CZrFile m_pZrFile = new CZrFile();
        try {
            int dotIndex = m_strFileName.lastIndexOf('.');
            if (dotIndex >= 0) {
                String extension = m_strFileName.substring(dotIndex + 1, m_strFileName.length());
                int flag = getFlag(extension);
                // Flag 0, unknown extensions and names without a dot skip the import and return
                // the new CZrFile untouched. Any exception, including one from a null name, yields
                // null.
                if (flag >= 1) {
                    m_pImportDlg = new CImport();
                    m_pImportDlg.m_nDataFlag = flag;
                    m_pImportDlg.m_strFileName = m_strFileName;
                    m_pImportDlg.m_pZrFile = m_pZrFile;
                    m_pImportDlg.WriteZrwFile();
                }
            }
            return m_pZrFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void main(String[] args) {

        new Rebar().loadFile("F:\\工作文档\\项目\\检测管理系统\\数据\\钢筋\\2.r66");
    }

}
