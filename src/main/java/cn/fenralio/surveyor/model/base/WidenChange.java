/*
 * Wraps one native widen change entry made of a k value, a widen amount and an int type, each read
 * and written through baseModule with the stored pointer. The no-argument constructor allocates
 * and owns the entry, and delete() frees it at most once, while wrappers built with cMemoryOwn
 * false never free it. The fields are transient, so serializing carries no entry data.
 */
package cn.fenralio.surveyor.model.base;

import java.io.Serializable;

public class WidenChange implements Serializable {
	private static final long serialVersionUID = 504191619L;

	/**
	 * getWidenType and setWidenType use a plain int; the declared values are 1, 3 and 4, with no
	 * constant for 2.
	 */
	public static final int WIDEN_CUBIC=3,
	WIDEN_FOUR=4,
	WIDEN_LINEAR=1;
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public WidenChange() {
		this(baseModule.new_WidenChange(), true);
	}
	
	public WidenChange(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(WidenChange obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				baseModule.delete_WidenChange(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	@Override
	public void finalize() {
		delete();
	}
	public double getK() {
		return baseModule.WidenChange_getK(swigCPtr, this);
	}
	public double getWiden() {
		return baseModule.WidenChange_getWiden(swigCPtr, this);
	}
	public int getWidenType() {
		return baseModule.WidenChange_getWidenType(swigCPtr, this);
	}
	
	public void setK(double k) {
		baseModule.WidenChange_setK(swigCPtr, this, k);
	}
	public void setWiden(double widen) {
		baseModule.WidenChange_setWiden(swigCPtr, this, widen);
	}
	public void setWidenType(int widenType) {
		baseModule.WidenChange_setWidenType(swigCPtr, this, widenType);
	}
}
