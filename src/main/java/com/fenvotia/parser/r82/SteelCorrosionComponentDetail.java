/*
 * Holds one group's voltage readings, in the order they were read from the file.
 */
package com.fenvotia.parser.r82;

import java.util.List;

public class SteelCorrosionComponentDetail{

	private List<Integer> voltages ;

	public List<Integer> getVoltages() {
		return voltages;
	}

	public void setVoltages(List<Integer> voltages) {
		this.voltages = voltages;
	}
	
}
