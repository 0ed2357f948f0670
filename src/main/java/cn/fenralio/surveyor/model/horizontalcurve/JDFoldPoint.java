/*
 * Exposes a native JDFoldPoint as a JDElement, using the same handle, upcast and ownership scheme
 * as the other JDElement subclasses. It stores one value, K, on the native side. cal takes the
 * previous element, and calXY returns an owning PointElement.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDFoldPoint extends JDElement {
	private transient long cPtr;

	public JDFoldPoint(long cPtr, boolean cMemoryOwn) {
		super(horizontalcurveModule.JDFoldPoint_SWIGUpcast(cPtr), cMemoryOwn);
		this.cPtr = cPtr;
	}

	public static long getCPtr(JDFoldPoint obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	public static JDFoldPoint dynamic_cast(JDElement parameter) {
		long cPtr = horizontalcurveModule.JDFoldPoint_dynamic_cast(JDElement.getCPtr(parameter), parameter);
		return (cPtr == 0) ? null : new JDFoldPoint(cPtr, false);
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
				horizontalcurveModule.delete_JDFoldPoint(cPtr);
			}
			cPtr = 0;
		}
		super.delete();
	}

	public void setK(double k) {
		horizontalcurveModule.JDFoldPoint_setK(this.cPtr, this, k);
	}

	public double getK() {
		return horizontalcurveModule.JDFoldPoint_getK(this.cPtr, this);
	}

	public JDFoldPoint() {
		this(horizontalcurveModule.new_JDFoldPoint(), true);
	}

	/**
	 * A null last reaches the module as handle 0.
	 */
	public void cal(JDElement last) {
		horizontalcurveModule.JDFoldPoint_cal(this.cPtr, this, JDElement.getCPtr(last), last);
	}

	@Override
	public PointElement calXY(double x, double y, double L) {
		return new PointElement(horizontalcurveModule.JDFoldPoint_calXY(cPtr, this, x, y, L), true);
	}

	/**
	 * Non-owning wrapper, or null when the module returns 0.
	 */
	public JDElement getLast() {
		long cPtr = horizontalcurveModule.JDFoldPoint_getLast(this.cPtr, this);
		return (cPtr == 0) ? null : new JDElement(cPtr, false);
	}
}
