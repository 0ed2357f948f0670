/*
 * Empty marker event; it holds no data, so only its type matters.
 */
package com.solravo.bradelio.event;

public class HrChangedEvent {
}
