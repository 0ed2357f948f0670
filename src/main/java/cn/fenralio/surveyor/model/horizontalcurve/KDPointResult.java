/*
 * Exposes a native KDPointResult that tracks its own ownership. validate forwards to the module's
 * isValidate, and kdPoint returns a KDPoint.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class KDPointResult {
	private transient long cPtr;
	public transient boolean swigCMemOwn;

	public KDPointResult(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(KDPointResult obj) {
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
				horizontalcurveModule.delete_KDPointResult(cPtr);
			}
			cPtr = 0;
		}
	}

	public boolean validate() {
		return horizontalcurveModule.KDPointResult_isValidate(cPtr, this);
	}

	/**
	 * Each call makes a new owning KDPoint wrapper, so deleting or finalizing it frees the native
	 * object the module returned for it.
	 */
	public KDPoint kdPoint() {
		return new KDPoint(horizontalcurveModule.KDPointResult_kdPoint(cPtr, this), true);
	}

	public KDPointResult() {
		this(horizontalcurveModule.new_KDPointResult(), true);
	}
}
