/*
 * Abstract serializable DataJson subtype whose subclasses must supply an id, a data count and a
 * valid-data count.
 */
package com.fenvotia.parser.bean;

import com.fenvotia.model.DataJson;

import java.io.Serializable;

public abstract class Data extends DataJson implements Serializable {

    public abstract Integer getId();

    public abstract Integer getDataNums();

    public abstract Integer getValidDataNums();

}
