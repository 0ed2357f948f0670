/*
 * Holds a working copy of a CoordinateSystem that several child editor pages share, and keeps
 * those pages in step with it. When the view is created, the copy comes either from a
 * coordinate-system string in the arguments or from an observer that the subclass attaches to its
 * own source. Observed systems are exported to a string and imported again, so edits never reach
 * the observed object. Child pages register here and are told to redraw whenever the copy changes.
 * On save, they are asked in registration order to write their fields back into the copy before
 * the callback receives it.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.cache.AbstractCachedObserver;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorAttributeFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ICoordinatorContainerFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface.ISaveCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 充当基准变换、投影变换、基准修正等坐标管理 Fragment 的容器
 * 提供接口 {@link ICoordinatorContainerFragment}，以供参与组编辑的 Fragment 进行坐标数据对象的同步及更新
 */
public abstract class AbstractCoordinateSystemContainerFragment extends Fragment
        implements ICoordinatorContainerFragment {

    // Fragment 可能的传入参数 ！！！
    public static final String KEY_SKIP2PROJ = "skip2Proj";     // 为了直接进入投影变换界面
    public static final String KEY_READ_ONLY = "readonly";      // 直接设定为所有 Fragment 只读
    public static final String KEY_TXT = "txt";                 // 可直接导入坐标系文件的字符串，以更新本 Fragment 的参数
    public static final String KEY_TITLE = "title";             // 可自行指定本 Fragment 的名称
    public static final String KEY_RETURN_SYS = "return_sys";   // 通过 Activity 回调返回坐标系标识

    // 由本容器 Fragment 去整组编辑操作所得到的最终坐标系对象（临时拷贝）
    private CoordinateSystem tempCoordinateSystem;
    // 此处用以记录所有的 ICoordinatorAttributeFragment 集合
    private final List<ICoordinatorAttributeFragment> updateListeners = new ArrayList<>();

    // 一旦坐标系发生变化，刷新所有已登记的 Fragment
    public final void onCoordinateSystemChanged(CoordinateSystem system) {
        if (system != null) {
            this.tempCoordinateSystem = system;
        }

        // Listeners are refreshed even when system is null, so they redraw from the copy already
        // held.
        for (ICoordinatorAttributeFragment updateListener : updateListeners) {
            updateListener.updateView();
        }
    }

    // 获取当前坐标系，自然由该临时对象去分发
    public final CoordinateSystem currentCoordinateSystem() {
        return this.tempCoordinateSystem;
    }

    @Override
    public void register(ICoordinatorAttributeFragment fragment) {
        // Duplicate registrations are ignored, so each page is refreshed and validated only once.
        // The order of first registration is the order of the save checks and the index passed to
        // onFailure.
        if (updateListeners.contains(fragment)) return;
        updateListeners.add(fragment);
    }

    // 请留意：原始数据源是缓存中的坐标数据对象，临时拷贝为本容器所保存

    // 1. 为了界面预览可以直接输入坐标系文件字符串打开界面
    // 2. 正常流程是观察缓存模型，不影响缓存模型对象
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            String txt = getArguments().getString(KEY_TXT);
            if (txt != null) {
                // A string argument takes priority over the observed source. If it imports to a
                // non-null system, no observer is attached at all.
                tempCoordinateSystem = CoordinateSystemUtil.importCoordSysString(txt);
            }
        }

        // Observing is the fallback when there is no string argument or the string imported as
        // null.
        if (tempCoordinateSystem == null) {
            observeCurrentCoordinateSystem(new AbstractCachedObserver<CoordinateSystem>() {
                @Override
                public void onChanged(boolean refresh, CoordinateSystem system) {
                    // A refresh replaces the copy and calls onViewReady again so the subclass can
                    // rebuild its pages. A plain change keeps the existing pages and only pushes
                    // the new detached copy to the registered listeners.
                    if (refresh) {
                        tempCoordinateSystem = CoordinateSystemUtil.importCoordSysString(
                                CoordinateSystemUtil.exportCoordSysString(system)
                        );
                        onViewReady(AbstractCoordinateSystemContainerFragment.this, tempCoordinateSystem);

                    } else {
                        onCoordinateSystemChanged(CoordinateSystemUtil.importCoordSysString(
                                CoordinateSystemUtil.exportCoordSysString(system)
                        ));
                    }
                }
            });
        } else {
            // 一开始就传入坐标系字符串！！！
            onViewReady(AbstractCoordinateSystemContainerFragment.this, tempCoordinateSystem);
        }
    }

    // 由子类提供当前坐标系的观察来源
    public abstract void observeCurrentCoordinateSystem(AbstractCachedObserver<CoordinateSystem> observer);

    // 本回调的坐标系数据对象为临时对象，不影响原始数据
    public abstract void onViewReady(ICoordinatorContainerFragment containerFragment,
                                     CoordinateSystem system
    );

    // 检查其附属的 Fragment，均校验通过后，方可保存
    public final void checkFragmentsAndSyncData2Object(ISaveCallback callback) {
        // Stops at the first page whose sync fails. Pages after it are not synced, but pages
        // before it have already written into the copy. For example, with three pages where page 1
        // fails, page 0's values are already in tempCoordinateSystem and onFailure receives index
        // 1.
        for (int i = 0; i < updateListeners.size(); i++) {
            if (!updateListeners.get(i).syncData2Object()) {
                // 检测下来有未通过的，回调该 Fragment 并打断保存操作
                callback.onFailure(i, updateListeners.get(i));
                return;
            }
        }

        // 合并完后，tempCoordinateSystem 即为最终保存的坐标系数据对象
        callback.onSuccess(tempCoordinateSystem);
    }

    // 提供界面设置名称
    public final void setCoordinateSystemName(String name) {
        // Does nothing while no copy exists yet, for example before the observer has delivered its
        // first value.
        if (tempCoordinateSystem != null) {
            tempCoordinateSystem.setName(name);
        }
    }
}
