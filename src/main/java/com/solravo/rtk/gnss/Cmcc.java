package com.solravo.rtk.gnss;

import com.solravo.rtk.gnss.cmcc.CoordSys;

import lombok.Getter;
import lombok.Setter;

/**
 * China Mobile correction service state of the receiver.
 */
@Getter
@Setter
public class Cmcc {
    private CoordSys coordSys = new CoordSys();
}
