/*
 * Base Java view of a native JDElement, itself a BasePoint. It holds the type codes that
 * getCJdType returns and one is-test for each kind. Subclass wrappers reach it through an upcast
 * handle, while calls such as getLast return plain JDElement wrappers. The concrete kind is
 * therefore read with getCJdType or the is-tests, and reached with a subclass's dynamic_cast.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

import cn.fenralio.surveyor.model.base.BasePoint;

public class JDElement extends BasePoint {
	/**
	 * Read from the native library when the class loads, so that library must already be loaded.
	 * These are not compile-time constants and cannot serve as switch case labels, so compare them
	 * with if/else.
	 */
	public static final int JD_TYPE_CXJDCurveElement = horizontalcurveModule
			.JDElement_JD_TYPE_CXJDCurveElement_get();
	public static final int JD_TYPE_CJDBeginPoint = horizontalcurveModule
			.JDElement_JD_TYPE_CJDBeginPoint_get();
	public static final int JD_TYPE_CJDFoldPoint = horizontalcurveModule
			.JDElement_JD_TYPE_CJDFoldPoint_get();
	public static final int JD_TYPE_CJDCurveElement = horizontalcurveModule
			.JDElement_JD_TYPE_CJDCurveElement_get();
	public static final int JD_TYPE_CJDFiveCurveElement = horizontalcurveModule
			.JDElement_JD_TYPE_CJDFiveCurveElement_get();
	public static final int JD_TYPE_CJDEndPoint = horizontalcurveModule
			.JDElement_JD_TYPE_CJDEndPoint_get();
	private transient long swigCPtr;

	/**
	 * Built only from an existing handle; this class has no no-argument constructor.
	 */
	public JDElement(long cPtr, boolean cMemoryOwn) {
		super(horizontalcurveModule.JDElement_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(JDElement obj) {
		return obj == null ? 0L : obj.swigCPtr;
	}

	public PointElement calXY(double station, double offset, double angle) {
		// Returns a new point owned by the returned wrapper.
		return new PointElement(horizontalcurveModule.JDElement_calXY(
				this.swigCPtr, this, station, offset, angle), true);
	}

	public void clear() {
		horizontalcurveModule.JDElement_clear(this.swigCPtr, this);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				// When a subclass delete() ran first, the flag is already false, so this only
				// zeroes the handle before BasePoint's delete().
				this.swigCMemOwn = false;
				horizontalcurveModule.delete_JDElement(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
		super.delete();
	}

	public void finalize() {
		delete();
	}

	public int getCJdType() {
		return horizontalcurveModule.JDElement_getCJdType(this.swigCPtr, this);
	}

	public String getName() {
		return horizontalcurveModule.JDElement_getName(this.swigCPtr, this);
	}

	public boolean isBeginPoint() {
		return horizontalcurveModule.JDElement_isBeginPoint(this.swigCPtr, this);
	}

	public boolean isCurveElement() {
		return horizontalcurveModule.JDElement_isCurveElement(this.swigCPtr,
				this);
	}

	public boolean isEndPoint() {
		return horizontalcurveModule
				.JDElement_isEndPoint(this.swigCPtr, this);
	}

	public boolean isFiveCurveElement() {
		return horizontalcurveModule.JDElement_isFiveCurveElement(
				this.swigCPtr, this);
	}

	public boolean isFoldPoint() {
		return horizontalcurveModule
				.JDElement_isFoldPoint(this.swigCPtr, this);
	}

	public boolean isXJDCurveElement() {
		return horizontalcurveModule.JDElement_isXJDCurveElement(
				this.swigCPtr, this);
	}

	public void setName(String name) {
		horizontalcurveModule.JDElement_setName(this.swigCPtr, this, name);
	}
}
