/*
 * Exposes a native point that extends BasePoint with a direction angle and a K value. x and y pass
 * through to the native constructor, and dirAngle and K have their own accessors here. The
 * four-argument constructor creates and owns a native point.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.base.BasePoint;

public class PointElement extends BasePoint {
	private transient long cPtr;

	public PointElement(long cPtr, boolean cMemoryOwn) {
		// BasePoint receives the upcast handle, while this class keeps the original handle for its
		// own calls.
		super(horizontalcurveModule.PointElement_SWIGUpcast(cPtr), cMemoryOwn);
		this.cPtr = cPtr;
	}

	public static long getCPtr(PointElement obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	/**
	 * A zero result gives null. Otherwise the returned wrapper shares the native object of
	 * parameter and does not own it.
	 */
	public static PointElement dynamic_cast(BasePoint parameter) {
		long cPtr = horizontalcurveModule.PointElement_dynamic_cast(BasePoint.getCPtr(parameter), parameter);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	@Override
	public void finalize() {
		delete();
	}

	@Override
	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				horizontalcurveModule.delete_PointElement(cPtr);
			}
			cPtr = 0;
		}
		super.delete();
	}

	public double getDirAngle() {
		return horizontalcurveModule.PointElement_getDirAngle(this.cPtr, this);
	}

	public void setK(double k) {
		horizontalcurveModule.PointElement_setK(this.cPtr, this, k);
	}

	public double getK() {
		return horizontalcurveModule.PointElement_getK(this.cPtr, this);
	}

	public void setDirAngle(double dirAngle) {
		horizontalcurveModule.PointElement_setDirAngle(this.cPtr, this, dirAngle);
	}

	/**
	 * Returns null when the module returns 0.
	 */
	public PointElement copy() {
		long cPtr = horizontalcurveModule.PointElement_copy(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement(double x, double y, double dirAngle, double k) {
		this(horizontalcurveModule.new_PointElement(x, y, dirAngle, k), true);
	}
}
