/*
 * Holds supported and current coordinate-system strings, both initialised empty.
 */
package com.solravo.rtk.gnss.cmcc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CoordSys {
    private String suppCoordSys;
    private String curCoordSys;

    public CoordSys(){
        this.suppCoordSys="";
        this.curCoordSys="";
    }
}
