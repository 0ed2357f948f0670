/*
 * Turns a detection file on disk into a typed record and reports it through a
 * ZBLFileChangeListener. fileToJson stores the listener and form id, parses the file through
 * ZBLFileJavaUtil, then hands the result to onFileReceived. onFileReceived checks the record's
 * type and calls onDataSucces, or calls onDataError(10007) on any failure. The listener must be
 * set by fileToJson before onFileReceived can report anything.
 */
package com.fenvotia.protocol.java;

import com.fenvotia.model.DataJson;
import com.fenvotia.parser.bean.zit.ZitJson;
import com.fenvotia.parser.bean.zpw.ZpwJson;
import com.fenvotia.parser.crackwidth.CrackWidthComponent;
import com.fenvotia.parser.ht.HtComponent;
import com.fenvotia.parser.r82.SteelCorrosionComponent;
import com.fenvotia.parser.rebar.parse.SteelEle;
import com.fenvotia.parser.zcw.CrackDepthComponet;
import com.fenvotia.parser.zsw.CompHtCompnent;

import java.io.File;

public class ZBLFileChange {

    private ZBLFileChangeListener zblRecvDevMsgListener; //json接口回调函数
    /**
     * 检测表主键id
     */
    private String inspectionFormId;

    public ZBLFileChange() {

    }

    //文件转json
    public void fileToJson(String filePath, String inspectionFormId, ZBLFileChangeListener zblRecvDevMsgListener) {
        // The form id and listener are stored before the null check, so a later onFileReceived on
        // this object still has a listener after a null path.
        this.inspectionFormId = inspectionFormId;
        this.zblRecvDevMsgListener = zblRecvDevMsgListener;
        if (filePath == null) {
            zblRecvDevMsgListener.onDataError(10007);
            return;
        }
        File file = new File(filePath);

        // Parsing may return null, and onFileReceived turns that into error 10007.
        DataJson dataJson = ZBLFileJavaUtil.getInstance().fileToJson(file);
        // A file read from disk passes no raw bytes, only its name.
        onFileReceived(file.getName(), null, dataJson);
    }

    /**
     * 内部使用，json转对象
     */
    public boolean onFileReceived(String fileName, byte[] rawFileBytes, DataJson json) {
        if (zblRecvDevMsgListener != null) {
            if (json == null || json.getType() == null) {
                zblRecvDevMsgListener.onDataError(10007);
                return true;
            }
            try {
                // The listener only declares onDataSucces(DataJson), so each cast does not pick a
                // different method. The cast checks at runtime that the object is the class its
                // type claims. A mismatch throws ClassCastException, which the catch reports as
                // 10007. ZIT and PTE both expect a ZitJson.
                switch (json.getType()) {
                    case ZIT:
                    case PTE: {
                        zblRecvDevMsgListener.onDataSucces( (ZitJson) json);
                    }
                    break;
                    case REBAR:
                        zblRecvDevMsgListener.onDataSucces( (SteelEle) json);
                        break;
                    case ZPW: {
                        zblRecvDevMsgListener.onDataSucces((ZpwJson) json);
                    }
                    break;
                    case HT:
                        zblRecvDevMsgListener.onDataSucces((HtComponent) json);
                        break;
                    case R82:
                        zblRecvDevMsgListener.onDataSucces( (SteelCorrosionComponent) json);
                        break;
                    case ZCW:
                        zblRecvDevMsgListener.onDataSucces( (CrackDepthComponet) json);
                        break;
                    case ZSW: {
                        zblRecvDevMsgListener.onDataSucces( (CompHtCompnent) json);
                    }
                    break;
                    case BMP:
                        zblRecvDevMsgListener.onDataSucces( (CrackWidthComponent) json);
                        break;
                    // Any type without a case is reported as error 10007.
                    default:
                        zblRecvDevMsgListener.onDataError(10007);
                }
            } catch (Exception e) {
                e.printStackTrace();
                zblRecvDevMsgListener.onDataError(10007);
            }
            return true;
        }
        return false;
    }
}
