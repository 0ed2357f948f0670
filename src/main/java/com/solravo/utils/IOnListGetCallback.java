package com.solravo.utils;

import java.util.List;

/**
 * Receives a list of values of type T through onGet.
 */
public interface IOnListGetCallback<T> {

    void onGet(List<T> list);

}
