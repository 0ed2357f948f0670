/*
 * Holds a handle to a native Xy2kDRangeChoose and two int constants, 0 and 1. Instances come only
 * from an existing handle, and delete() frees the native object once if this wrapper owns it.
 */
package cn.fenralio.surveyor.model.base;

public class Xy2kDRangeChoose {
	public static final int NO_LIMIT = 0;
	public static final int INPUT_ALLOW_RANGE = 1;

	private transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public Xy2kDRangeChoose(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(Xy2kDRangeChoose obj)
	{
		return obj == null ? 0L : obj.swigCPtr;
	}

	public synchronized void delete()  {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				baseModule.delete_Xy2kDRangeChoose(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
	}
	
	public void finalize() {
		delete();
	}
}
