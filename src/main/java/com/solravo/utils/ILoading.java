/*
 * Contract for showing and later hiding a loading indicator, with no arguments or results.
 */
package com.solravo.utils;

public interface ILoading {

    void showLoading();

    void hideLoading();

}
