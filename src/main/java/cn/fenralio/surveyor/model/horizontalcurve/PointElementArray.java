/*
 * Exposes a native list of PointElement values with list-style methods, each forwarding to the
 * module with this list's handle. Every element that get, set and add hand back is a non-owning
 * wrapper, or null for a zero result, so deleting such a wrapper never frees storage held by the
 * list. The list is owned when made by either constructor shown, and delete frees it.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class PointElementArray {
	private transient long cPtr;
	public transient boolean swigCMemOwn;

	public PointElementArray(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		this.cPtr = cPtr;
	}

	public static long getCPtr(PointElementArray obj) {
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
				horizontalcurveModule.delete_PointElementArray(cPtr);
			}
			cPtr = 0;
		}
	}

	public boolean isEmpty() {
		return horizontalcurveModule.PointElementArray_isEmpty(cPtr, this);
	}

	/**
	 * The value's handle is passed, so null arrives as 0. How equality is judged is decided by the
	 * module.
	 */
	public int indexOf(PointElement value) {
		return horizontalcurveModule.PointElementArray_indexOf(cPtr, this, PointElement.getCPtr(value), value);
	}

	public boolean contains(PointElement value) {
		return horizontalcurveModule.PointElementArray_contains(cPtr, this, PointElement.getCPtr(value), value);
	}

	public int size() {
		return horizontalcurveModule.PointElementArray_size(cPtr, this);
	}

	/**
	 * Index bounds are not checked in Java; any handling of a bad index is left to the module.
	 */
	public PointElement get(int index) {
		long cPtr = horizontalcurveModule.PointElementArray_get(this.cPtr, this, index);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	/**
	 * Sends only the index. The overload below also sends x, y, dirAngle and k for that slot.
	 */
	public PointElement set(int index) {
		long cPtr = horizontalcurveModule.PointElementArray_set__SWIG_0(this.cPtr, this, index);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement set(int index, double x, double y, double dirAngle, double k) {
		long cPtr = horizontalcurveModule.PointElementArray_set__SWIG_1(this.cPtr, this, index, x, y, dirAngle, k);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	/**
	 * add comes in four forms: no arguments, an index, four values, or an index with four values.
	 * Each calls its own module entry and wraps the result without ownership.
	 */
	public PointElement add(double x, double y, double dirAngle, double k) {
		long cPtr = horizontalcurveModule.PointElementArray_add__SWIG_2(this.cPtr, this, x, y, dirAngle, k);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement add(int index) {
		long cPtr = horizontalcurveModule.PointElementArray_add__SWIG_1(this.cPtr, this, index);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement add(int index, double x, double y, double dirAngle, double k) {
		long cPtr = horizontalcurveModule.PointElementArray_add__SWIG_3(this.cPtr, this, index, x, y, dirAngle, k);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement add() {
		long cPtr = horizontalcurveModule.PointElementArray_add__SWIG_0(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public void clear() {
		horizontalcurveModule.PointElementArray_clear(cPtr, this);
	}

	/**
	 * Removes either by position or by the element's handle; a null value passes handle 0.
	 */
	public void remove(int index) {
		horizontalcurveModule.PointElementArray_remove__SWIG_0(this.cPtr, this, index);
	}

	public void remove(PointElement value) {
		horizontalcurveModule.PointElementArray_remove__SWIG_1(this.cPtr, this, PointElement.getCPtr(value), value);
	}

	/**
	 * Builds a new list from the handle of arr (0 if arr is null) and owns it, so it is freed
	 * apart from arr.
	 */
	public PointElementArray(PointElementArray arr) {
		this(horizontalcurveModule.new_PointElementArray__SWIG_1(getCPtr(arr), arr), true);
	}

	/**
	 * Creates an empty native list owned by this wrapper.
	 */
	public PointElementArray() {
		this(horizontalcurveModule.new_PointElementArray__SWIG_0(), true);
	}
}
