/*
 * Callback that receives a single value of type T through onGet and returns nothing.
 */
package com.solravo.utils;

public interface IOnSingleGetCallback<T>{

    void onGet(T obj);

}
