/*
 * Three constants: big, small, and a third named invalidate.
 */
package com.solravo.road.move;

public enum MoveK {
	big,small,invalidate;
}
