/*
 * Declares an empty public class named model with no fields or methods.
 */
package cn.fenralio.surveyor.model;

public class model {
}
