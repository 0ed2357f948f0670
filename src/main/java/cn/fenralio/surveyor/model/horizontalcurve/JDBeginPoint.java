/*
 * Java view of a native JDBeginPoint in the JDElement hierarchy. It keeps its own handle while the
 * superclass holds the upcast one. It delegates cal, calXY and the K accessors to
 * horizontalcurveModule.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDBeginPoint extends JDElement {
	private static final long serialVersionUID = 1002251524L;
	private transient long swigCPtr;

	public JDBeginPoint(long cPtr, boolean cMemoryOwn) {
		super(horizontalcurveModule.JDBeginPoint_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public JDBeginPoint() {
		this(horizontalcurveModule.new_JDBeginPoint(), true);
	}

	public static JDBeginPoint dynamic_cast(JDElement element)
	{
		long cPtr = horizontalcurveModule.JDBeginPoint_dynamic_cast(JDElement.getCPtr(element), element);
		// Returns null when the native cast gives 0, meaning the element is not this type; the
		// result does not own the element.
		return (cPtr == 0L) ? null : new JDBeginPoint(cPtr, false);
	}

	public static long getCPtr(JDBeginPoint obj)
	{
		return obj == null ? 0L : obj.swigCPtr;
	}

	public void cal(JDElement element) {
		horizontalcurveModule.JDBeginPoint_cal(this.swigCPtr, this, JDElement.getCPtr(element), element);
	}

	public PointElement calXY(double station, double offset, double angle) {
		// The returned point owns its native memory, so that memory is freed with the returned
		// wrapper.
		return new PointElement(horizontalcurveModule.JDBeginPoint_calXY(this.swigCPtr, this, station, offset, angle), true);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0L) {
			if (this.swigCMemOwn) {
				// Clearing the inherited ownership flag before super.delete() makes
				// JDElement.delete() only zero its handle, so the native object is freed here
				// once.
				this.swigCMemOwn = false;
				horizontalcurveModule.delete_JDBeginPoint(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
		super.delete();
	}

	public void finalize() {
		delete();
	}

	public double getK() {
		return horizontalcurveModule.JDBeginPoint_getK(this.swigCPtr, this);
	}

	public void setK(double value) {
		horizontalcurveModule.JDBeginPoint_setK(this.swigCPtr, this, value);
	}
}
