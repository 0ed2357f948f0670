/*
 * Maps the persisted integer codes 0 and 1 to the two scan directions, through a static lookup
 * table filled once when the enum loads.
 */
package com.fenvotia.parser.rebar.parse;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ScanDirection{
	X(0), Y(1);

	private static Map<Integer, ScanDirection> allDirs = new LinkedHashMap<>();
	private Integer no;

	static {
		for (ScanDirection dir : ScanDirection.values()) {
			allDirs.put(dir.no, dir);
		}
	}

	private ScanDirection(Integer no) {
		this.no = no;
	}
	public static ScanDirection valueOf(Integer no) {
		// Any code not in the table, including null, falls back to X, so a bad direction value
		// still yields a direction.
		return allDirs.containsKey(no) ? allDirs.get(no) : X;
	}
	public ScanDirection getEnumVal(Integer no){
		// Unlike valueOf, this returns null for an unknown code.
		return allDirs.get(no);
	};

	public Integer getPersistVal(){
		return no;
	};

}
