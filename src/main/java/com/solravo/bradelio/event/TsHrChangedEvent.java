/*
 * Empty marker event carrying no data; only its type signals anything.
 */
package com.solravo.bradelio.event;

public class TsHrChangedEvent {
}
