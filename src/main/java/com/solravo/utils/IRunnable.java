/*
 * Task contract whose run() takes no arguments and returns a result of type T.
 */
package com.solravo.utils;

public interface IRunnable<T> {
    T run();
}
