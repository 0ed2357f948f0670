/*
 * Three constants: fill, cut, and a third named invalidate.
 */
package com.solravo.road.move;

public enum FillCut {
	fill,cut,invalidate;
}
