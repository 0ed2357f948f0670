/*
 * Holds the result of parsing one rebar scan file. It keeps the file-wide settings from the common
 * info record and the raw unit records as loaded. It also keeps one converted SteelEleComponent
 * per unit, in the same order. The data-count methods report the component count and a fixed valid
 * count of 1.
 */
package com.fenvotia.parser.rebar.parse;

import com.fenvotia.parser.StructureCompType;
import com.fenvotia.parser.bean.Data;
import com.fenvotia.parser.rebar.CZrComInfo;
import com.fenvotia.parser.rebar.CZrUnitInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钢筋扫描文件
 *
 */
public class SteelEle extends Data implements Serializable {

	private static final long serialVersionUID = 1L;

    private Integer id;

	/**
	 * Keyed by component type. Each value is a two-element array holding the minimum and then the
	 * maximum deviation. SteelEleBinFileParser fills it for type codes 0 to 9, with both limits
	 * zero.
	 */
	private Map<StructureCompType, Short[]> thickDeviationLimit = new HashMap<>();

	/**
	 * Built by the parser in the same order as cZrUnitInfos, so index i of each list describes the
	 * same unit.
	 */
	private List<SteelEleComponent> components;


	/**
	 * Copied from the common info's nMaxY, as is pMinYThick from nMinY.
	 */
	private Short pMaxYThick;

	private Short pMinYThick;

	private CZrComInfo mCZrComInfo;

	
	private List<CZrUnitInfo> cZrUnitInfos;


	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public List<SteelEleComponent> getComponents() {
		return components;
	}

	public void setComponents(List<SteelEleComponent> components) {
		this.components = components;
	}

	public Short getpMaxYThick() {
		return pMaxYThick;
	}

	public void setpMaxYThick(Short pMaxYThick) {
		this.pMaxYThick = pMaxYThick;
	}

	public Short getpMinYThick() {
		return pMinYThick;
	}

	public void setpMinYThick(Short pMinYThick) {
		this.pMinYThick = pMinYThick;
	}

	public Map<StructureCompType, Short[]> getThickDeviationLimit() {
		return thickDeviationLimit;
	}

	public void setThickDeviationLimit(
			Map<StructureCompType, Short[]> thickDeviationLimit) {
		this.thickDeviationLimit = thickDeviationLimit;
	}

	@Override
	public Integer getDataNums() {
		// Returns 0 rather than failing when components has not been set.
		return components == null ? 0 : components.size();
	}

	public CZrComInfo getCZrComInfo() {
		return mCZrComInfo;
	}

	public void setCZrComInfo(CZrComInfo cZrComInfo) {
		mCZrComInfo = cZrComInfo;
	}

    public List<CZrUnitInfo> getZrUnitInfos() {
        return cZrUnitInfos;
    }

    public void setZrUnitInfos(List<CZrUnitInfo> cZrUnitInfos) {
        this.cZrUnitInfos = cZrUnitInfos;
    }

	@Override
	public Integer getValidDataNums() {
		// Always 1, whatever the number of components.
		return 1;
	}
}
