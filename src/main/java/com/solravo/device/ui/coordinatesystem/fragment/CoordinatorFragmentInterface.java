/*
 * Groups the contracts between the container and its editor pages. Pages register with the
 * container and expose a validate-and-write method and a redraw method. The save callback reports
 * either the finished system or the first page that failed, by its index.
 */
package com.solravo.device.ui.coordinatesystem.fragment;

import com.solravo.coordlib.model.CoordinateSystem;

/**
 * 坐标体系的编辑 Fragment 及其容器的接口统合
 */
public class CoordinatorFragmentInterface {

    // 坐标系定义相关的 Fragment（基准变换、投影变换、改正数）本身作为参数供其容器 Fragment 存储记录，自身不存储坐标系数据对象
    public interface ICoordinatorContainerFragment {
        void register(ICoordinatorAttributeFragment fragment);
    }


    // 提供给子 Fragment 的统一接口
    public interface ICoordinatorAttributeFragment {
        // 从控件中取出内容为数据，设置给坐标系对象
        // 对输入格式进行校验，单一检测
        boolean syncData2Object();

        // 从坐标系对象中取出数据，设置给控件
        void updateView();
    }


    public interface ISaveCallback {
        void onSuccess(CoordinateSystem system);

        void onFailure(int index, ICoordinatorAttributeFragment fragment);
    }

}
