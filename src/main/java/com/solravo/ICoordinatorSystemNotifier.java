package com.solravo;

/**
 * Source that tells its registered listeners when the current coordinate system changes.
 */
public interface ICoordinatorSystemNotifier {

    /**
     * 注册监听
     *
     * @param listener 监听者
     */
    void registerListener(ICoordinatorSystemListener listener);

    /**
     * 取消注册指定监听
     *
     * @param listener 监听者
     */
    void unregisterListener(ICoordinatorSystemListener listener);

}
