/*
 * Keeps the current coordinate system in memory as a single process-wide instance, backed by a
 * text file in the app's external documents folder. The file is read when the class is first used.
 * Changes arrive through onCoordinatorChanged, which stores the new value, saves it in the
 * background and tells every registered listener.
 */
package com.solravo.demo.coordinatesystem;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import com.solravo.ICoordinatorSystemListener;
import com.solravo.ICoordinatorSystemNotifier;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.device.Device;
import com.solravo.utils.FileUtil;
import com.solravo.utils.ThreadPoolUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MemoryCoordinateSystemDatasource implements ICoordinatorSystemNotifier, Device.ICoordinatorSystemSaveDelegate {
    /**
     * The instance is created during class initialization, so the file read below runs
     * synchronously on whichever thread first touches this class.
     */
    public static final MemoryCoordinateSystemDatasource instance = new MemoryCoordinateSystemDatasource();

    private static final String CONFIG_NAME = "coordinateSystem.txt";
    private final List<ICoordinatorSystemListener> listenerList = new ArrayList<>();
    private CoordinateSystem coordinateSystem;

    private MemoryCoordinateSystemDatasource() {
        // 初始化通过文件加载坐标系
        File file = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), CONFIG_NAME);
        FileUtil.ReadFileResult readFileResult = FileUtil.readStringFrom(file);
        // When the read reports failure, a default CoordinateSystem is used and written out, so
        // the next start finds a file.
        if (readFileResult.success) {
            coordinateSystem = CoordinateSystemUtil.importCoordSysString(readFileResult.string);
        } else {
            coordinateSystem = new CoordinateSystem();
            String content = CoordinateSystemUtil.exportCoordSysString(coordinateSystem);
            FileUtil.writeString(content, file);
        }
    }

    public CoordinateSystem getCoordinateSystem() {
        return coordinateSystem;
    }

    @Override
    public void onCoordinatorChanged(CoordinateSystem coordinateSystem) {
        this.coordinateSystem = coordinateSystem;
        // The lambda captures the parameter, not the field, so the saved content is exactly the
        // value passed in; listeners are called on the caller's thread without waiting for the
        // write.
        ThreadPoolUtil.execute(() -> {
            File file = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), CONFIG_NAME);
            String content = CoordinateSystemUtil.exportCoordSysString(coordinateSystem);
            FileUtil.writeString(content, file);
        });
        // 通知所有注册的观察者
        for (ICoordinatorSystemListener listener : listenerList) {
            if (listener == null) {
                continue;
            }
            listener.onCurrentCoordinateSystemChanged(coordinateSystem);
        }
    }

    @Override
    public void registerListener(ICoordinatorSystemListener listener) {
        if (listenerList.contains(listener)) {
            return;
        }
        listenerList.add(listener);
        // A newly added listener receives the current value at once; a repeat registration returns
        // early and gets no call.
        listener.onCurrentCoordinateSystemChanged(coordinateSystem);
    }

    @Override
    public void unregisterListener(ICoordinatorSystemListener listener) {
        listenerList.remove(listener);
    }
}
