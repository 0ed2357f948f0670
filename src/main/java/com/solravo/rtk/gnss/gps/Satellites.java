/*
 * Per-constellation satellite counts as ints that default to 0. Nothing here keeps all equal to
 * the sum of the others.
 */
package com.solravo.rtk.gnss.gps;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Satellites {
    private int all;
    private int beidou;
    private int galileo;
    private int glonass;
    private int gps;
    private int navic;
    private int qzss;
    private int sbas;
}
