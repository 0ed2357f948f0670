/*
 * Reads the active data link mode from the device held by the shared Gnss singleton.
 */
package app.datalink;

import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;

public final class DataLinkHelper {
    /**
     * 获取当前数据链模式
     * 
     * @return 当前数据链模式
     */
    public static DataLinkModeEnum getCurrentDataLink() {
        return Gnss.getInstance().getDevice().getCurDataLink();
    }
}
