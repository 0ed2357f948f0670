/*
 * Supplier-style contract whose value() returns a T on demand and takes no arguments.
 */
package com.solravo.utils;

public interface IProvider<T> {
    T value();
}
