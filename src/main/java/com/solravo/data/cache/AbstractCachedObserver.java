/*
 * Wraps a lifecycle Observer so each subclass callback also learns whether it is this observer's
 * first notification.
 */
package com.solravo.data.cache;

import androidx.lifecycle.Observer;

public abstract class AbstractCachedObserver<T> implements Observer<T> {

    /**
     * 表示该Observer是否已经接受到通知，接受到第一次通知的时候值为false,之后它是true.
     */
    private boolean hasChanged = false;

    @Override
    public final void onChanged(T t) {
        // The flag is set only after the callback, so only the first call passes true.
        onChanged(!hasChanged, t);
        hasChanged = true;
    }

    /**
     * 当数据发生改变时的回调
     *
     * @param foundFirst 表示该数据是否是第一次返回
     * @param t          数据
     */
    public abstract void onChanged(boolean foundFirst, T t);

}
