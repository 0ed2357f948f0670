/*
 * Declares the four UNIT_* ints, 0 to 3, plus a pointer wrapper with no allocating constructor, so
 * a Unit only wraps a pointer passed in from outside and frees it only when constructed with
 * cMemoryOwn true.
 */
package cn.fenralio.surveyor.model.base;

public class Unit {
	public static final int UNIT_M=0,
	UNIT_CM=1,
	UNIT_MM=2,
	UNIT_AUTO=3;
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public Unit(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(Unit obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				baseModule.delete_Unit(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	@Override
	public void finalize() {
		delete();
	}
	
}
