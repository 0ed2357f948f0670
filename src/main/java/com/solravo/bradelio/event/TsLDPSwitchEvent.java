/*
 * Field-less marker event; receivers can rely only on its type.
 */
package com.solravo.bradelio.event;

public class TsLDPSwitchEvent {
}
