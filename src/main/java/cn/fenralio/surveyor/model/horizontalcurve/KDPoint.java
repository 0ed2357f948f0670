/*
 * Exposes a native KDPoint holding K and D. Having no base class, it tracks ownership itself in
 * swigCMemOwn. Wrappers built from a handle with false never free the native object, while the (k,
 * d) constructor creates and owns one.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class KDPoint {
	private transient long cPtr;
	public transient boolean swigCMemOwn;

	public KDPoint(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(KDPoint obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	@Override
	public void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				horizontalcurveModule.delete_KDPoint(cPtr);
			}
			cPtr = 0;
		}
	}

	public void setD(double d) {
		horizontalcurveModule.KDPoint_setD(cPtr, this, d);
	}

	public void setK(double k) {
		horizontalcurveModule.KDPoint_setK(cPtr, this, k);
	}

	public double getD() {
		return horizontalcurveModule.KDPoint_getD(cPtr, this);
	}

	public double getK() {
		return horizontalcurveModule.KDPoint_getK(cPtr, this);
	}

	/**
	 * The result comes entirely from the module; the Java side checks nothing itself.
	 */
	public boolean validate() {
		return horizontalcurveModule.KDPoint_validate(cPtr, this);
	}

	public KDPoint(double k, double d) {
		this(horizontalcurveModule.new_KDPoint(k, d), true);
	}
}
