/*
 * Wraps a native array of WidenChange items through a handle: each method passes swigCPtr to a
 * baseModule function. Element accessors wrap the returned handle in a WidenChange that does not
 * own it. Arrays built by the Java constructors own their native storage and free it once through
 * delete(), which finalize() also calls. After delete the handle is 0, and that 0 is what later
 * calls pass on.
 */
package cn.fenralio.surveyor.model.base;

public class WidenChangeArray {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public WidenChangeArray(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public WidenChangeArray() {
		this(baseModule.new_WidenChangeArray__SWIG_0(), true);
	}

	public WidenChangeArray(WidenChangeArray other)
	{
		// Copies on the native side and owns the copy, so the two arrays are freed separately.
		this(baseModule.new_WidenChangeArray__SWIG_1(getCPtr(other), other), true);
	}

	public static long getCPtr(WidenChangeArray obj)
	{
		// A null array maps to handle 0, so callers need no null check before passing one on.
		return obj == null ? 0L : obj.swigCPtr;
	}

	public WidenChange add() {
		long cPtr = baseModule.WidenChangeArray_add__SWIG_0(swigCPtr, this);
		// A 0 handle comes back as null; otherwise the element wrapper is made with ownership
		// false, so deleting it only clears its handle and leaves the element in the array.
		return (cPtr == 0L) ? null : new WidenChange(cPtr, false);
	}

	public WidenChange add(double x, double y, int type) {
		long cPtr = baseModule.WidenChangeArray_add__SWIG_2(swigCPtr, this, x, y, type);
		return (cPtr == 0L) ? null : new WidenChange(cPtr, false);
	}

	public WidenChange add(int index) {
		long cPtr = baseModule.WidenChangeArray_add__SWIG_1(swigCPtr, this, index);
		return (cPtr == 0L) ? null : new WidenChange(cPtr, false);
	}

	public WidenChange add(int index, double x, double y, int type) {
		long cPtr = baseModule.WidenChangeArray_add__SWIG_3(swigCPtr, this, index, x, y, type);
		return (cPtr == 0L) ? null : new WidenChange(cPtr, false);
	}

	public void clear() {
		baseModule.WidenChangeArray_clear(swigCPtr, this);
	}

	public boolean contains(WidenChange change) {
		return baseModule.WidenChangeArray_contains(swigCPtr, this, WidenChange.getCPtr(change), change);
	}

	public synchronized void delete()  {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				// The flag is cleared before the native free, so a second delete(), or finalize()
				// after an explicit delete(), cannot free the array twice.
				this.swigCMemOwn = false;
				baseModule.delete_WidenChangeArray(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}

	public void finalize() {
		delete();
	}

	public WidenChange get(int index) {
		long cPtr = baseModule.WidenChangeArray_get(swigCPtr, this, index);
		return (cPtr == 0L) ? null : new WidenChange(cPtr, false);
	}

	public int indexOf(WidenChange change) {
		return baseModule.WidenChangeArray_indexOf(swigCPtr, this, WidenChange.getCPtr(change), change);
	}

	public boolean isEmpty() {
		return baseModule.WidenChangeArray_isEmpty(swigCPtr, this);
	}

	public void remove(int index) {
		baseModule.WidenChangeArray_remove__SWIG_0(swigCPtr, this, index);
	}

	public void remove(WidenChange change) {
		baseModule.WidenChangeArray_remove__SWIG_1(swigCPtr, this, WidenChange.getCPtr(change), change);
	}

	public WidenChange set(int index) {
		long cPtr = baseModule.WidenChangeArray_set__SWIG_0(swigCPtr, this, index);
		return (cPtr == 0L) ? null : new WidenChange(cPtr, false);
	}

	public WidenChange set(int index, double x, double y, int type) {
		long cPtr = baseModule.WidenChangeArray_set__SWIG_1(swigCPtr, this, index, x, y, type);
		return (cPtr == 0L) ? null : new WidenChange(cPtr, false);
	}

	public int size() {
		return baseModule.WidenChangeArray_size(swigCPtr, this);
	}
}
