/*
 * Maps persisted integer codes 0 to 5 to scan modes, each carrying a display name, through a
 * static table built when the enum loads. Lookups by code fall back to NORMAL.
 */
package com.fenvotia.parser.rebar.parse;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ScanMode {
	/**
	 * The second argument is the display label that getName returns.
	 */
	NORMAL(0, "普通"), SECTION(1, "剖面"), GRID(2, "网格"), CAREFUL(3, "精细"), IMAGE(
			4, "图像"),JGJ(5,"JGJ");

	private static Map<Integer, ScanMode> allMode = new LinkedHashMap<>();
	private Integer no;
	private String name;

	static {
		for (ScanMode mode : ScanMode.values()) {
			allMode.put(mode.no, mode);
		}
	}

	private ScanMode(int no, String name) {
		this.no = no;
		this.name = name;
	}
	public static ScanMode valueOf(Integer no) {
		// A null or unknown code gives NORMAL, so components with unrecognised mode values are
		// treated as normal scans.
		return allMode.containsKey(no) ? allMode.get(no) : NORMAL;
	}

	public Integer getNo() {
		return no;
	}

	public void setNo(Integer no) {
		this.no = no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
	public ScanMode getEnumVal(Integer no){
		// Delegates to valueOf, so an unknown code gives NORMAL here. ScanDirection's getEnumVal
		// returns null instead.
		return valueOf(no);
	};

	public Integer getPersistVal(){
		return no;
	};

}
