/*
 * Wraps one native super change entry made of a k value, a slope and an int type, each read and
 * written through baseModule with the stored pointer. The no-argument constructor allocates and
 * owns an entry that delete() frees at most once, while wrappers built from SuperChangeArray
 * results are non-owning. The fields are transient, so serializing carries no entry data.
 */
package cn.fenralio.surveyor.model.base;

import java.io.Serializable;

public class SuperChange implements Serializable {
	private static final long serialVersionUID = 504191618L;

	/**
	 * getSuperType and setSuperType use a plain int; these two constants, 1 and 3, are the only
	 * type values declared here.
	 */
	public static final int SUPER_CUBIC=3,
	SUPER_LINEAR=1;
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public SuperChange() {
		this(baseModule.new_SuperChange(), true);
	}
	
	public SuperChange(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(SuperChange obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				baseModule.delete_SuperChange(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	@Override
	public void finalize() {
		delete();
	}
	public double getK() {
		return baseModule.SuperChange_getK(swigCPtr, this);
	}
	public double getSlope() {
		return baseModule.SuperChange_getSlope(swigCPtr, this);
	}
	public int getSuperType() {
		return baseModule.SuperChange_getSuperType(swigCPtr, this);
	}
	public void setK(double k) {
		baseModule.SuperChange_setK(swigCPtr, this, k);
	}
	public void setSlope(double slope) {
		baseModule.SuperChange_setSlope(swigCPtr, this, slope);
	}
	public void setSuperType(int superType) {
		baseModule.SuperChange_setSuperType(swigCPtr, this, superType);
	}
	
	
}
