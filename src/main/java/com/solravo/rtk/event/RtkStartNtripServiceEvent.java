/*
 * No fields and a no-argument constructor; the type is the signal.
 */
package com.solravo.rtk.event;

public class RtkStartNtripServiceEvent {
    public RtkStartNtripServiceEvent() {
    }
}
