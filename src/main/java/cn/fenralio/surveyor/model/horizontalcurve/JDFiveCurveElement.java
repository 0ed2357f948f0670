/*
 * Exposes a native five-curve element as a JDElement through the long handle cPtr, and keeps none
 * of its data in Java. Every getter and setter forwards to horizontalcurveModule with the handle
 * and this object, which keeps the Java wrapper reachable during the call. The six point getters
 * and getLast return wrappers that do not own their native objects. calEndXY and calXY return
 * wrappers that do own theirs. The cal overloads hand the module the previous element, and
 * optionally the next one, as handle plus object.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDFiveCurveElement extends JDElement {
	/**
	 * Handle to this class's own native instance, kept apart from the base class's upcast handle.
	 * It is zero after delete, and from then on every forwarding call passes 0.
	 */
	private transient long cPtr;

	public JDFiveCurveElement(long cPtr, boolean cMemoryOwn) {
		// The base class gets the handle as converted by the upcast call, while this class stores
		// the unconverted one for its own calls. Mixing the two up would pass the wrong address to
		// the module.
		super(horizontalcurveModule.JDFiveCurveElement_SWIGUpcast(cPtr), cMemoryOwn);
		this.cPtr = cPtr;
	}

	/**
	 * Gives 0 for null, so a missing element reaches the module as a zero handle rather than
	 * throwing here.
	 */
	public static long getCPtr(JDFiveCurveElement obj) {
		return (obj == null) ? 0 : obj.cPtr;
	}

	/**
	 * A zero result from the module gives null. Otherwise the wrapper shares the native object of
	 * parameter without owning it, so deleting it never frees that object.
	 */
	public static JDFiveCurveElement dynamic_cast(JDElement parameter) {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_dynamic_cast(JDElement.getCPtr(parameter), parameter);
		return (cPtr == 0) ? null : new JDFiveCurveElement(cPtr, false);
	}

	@Override
	public void finalize() {
		// Lets garbage collection free an owned native object the caller never deleted. A later or
		// earlier explicit delete is harmless because delete zeroes the handle.
		delete();
	}

	@Override
	public synchronized void delete() {
		if (cPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				horizontalcurveModule.delete_JDFiveCurveElement(cPtr);
			}
			cPtr = 0;
		}
		super.delete();
	}

	/**
	 * Returns a non-owning view of a point held by the native element, or null when the module
	 * returns 0. The five point getters below follow the same pattern.
	 */
	public PointElement getZH_Point() {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_getZH_Point(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement getHY_Point1() {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_getHY_Point1(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement getYH_Point1() {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_getYH_Point1(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement getHY_Point2() {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_getHY_Point2(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement getYH_Point2() {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_getYH_Point2(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	public PointElement getHZ_Point() {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_getHZ_Point(this.cPtr, this);
		return (cPtr == 0) ? null : new PointElement(cPtr, false);
	}

	/**
	 * Each setter writes one value straight into the native element, with no range or consistency
	 * check on the Java side.
	 */
	public void setJ(int j) {
		horizontalcurveModule.JDFiveCurveElement_setJ(this.cPtr, this, j);
	}

	public void setA1(double a1) {
		horizontalcurveModule.JDFiveCurveElement_setA1(this.cPtr, this, a1);
	}

	public void setA3(double a3) {
		horizontalcurveModule.JDFiveCurveElement_setA3(this.cPtr, this, a3);
	}

	public void setR1(double r1) {
		horizontalcurveModule.JDFiveCurveElement_setR1(this.cPtr, this, r1);
	}

	public void setR2(double r2) {
		horizontalcurveModule.JDFiveCurveElement_setR2(this.cPtr, this, r2);
	}

	public void setRe(double re) {
		horizontalcurveModule.JDFiveCurveElement_setRe(this.cPtr, this, re);
	}

	public void setRs(double rs) {
		horizontalcurveModule.JDFiveCurveElement_setRs(this.cPtr, this, rs);
	}

	public void setLc1(double lc1) {
		horizontalcurveModule.JDFiveCurveElement_setLc1(this.cPtr, this, lc1);
	}

	public void setLc2(double lc2) {
		horizontalcurveModule.JDFiveCurveElement_setLc2(this.cPtr, this, lc2);
	}

	public void setLs1(double ls1) {
		horizontalcurveModule.JDFiveCurveElement_setLs1(this.cPtr, this, ls1);
	}

	public void setLs2(double ls2) {
		horizontalcurveModule.JDFiveCurveElement_setLs2(this.cPtr, this, ls2);
	}

	public void setLs3(double ls3) {
		horizontalcurveModule.JDFiveCurveElement_setLs3(this.cPtr, this, ls3);
	}

	public void setT1(double t1) {
		horizontalcurveModule.JDFiveCurveElement_setT1(this.cPtr, this, t1);
	}

	public void setT2(double t2) {
		horizontalcurveModule.JDFiveCurveElement_setT2(this.cPtr, this, t2);
	}

	public void setZhk(double zhk) {
		horizontalcurveModule.JDFiveCurveElement_setZhk(this.cPtr, this, zhk);
	}

	public void setHzk(double hzk) {
		horizontalcurveModule.JDFiveCurveElement_setHzk(this.cPtr, this, hzk);
	}

	public void setQzk1(double qzk1) {
		horizontalcurveModule.JDFiveCurveElement_setQzk1(this.cPtr, this, qzk1);
	}

	public void setYhk1(double yhk1) {
		horizontalcurveModule.JDFiveCurveElement_setYhk1(this.cPtr, this, yhk1);
	}

	public void setHyk1(double hyk1) {
		horizontalcurveModule.JDFiveCurveElement_setHyk1(this.cPtr, this, hyk1);
	}

	public void setQzk2(double qzk2) {
		horizontalcurveModule.JDFiveCurveElement_setQzk2(this.cPtr, this, qzk2);
	}

	public void setYhk2(double yhk2) {
		horizontalcurveModule.JDFiveCurveElement_setYhk2(this.cPtr, this, yhk2);
	}

	public void setHyk2(double hyk2) {
		horizontalcurveModule.JDFiveCurveElement_setHyk2(this.cPtr, this, hyk2);
	}

	public void setL(double l) {
		horizontalcurveModule.JDFiveCurveElement_setL(this.cPtr, this, l);
	}

	public void setAngle1(double angle1) {
		horizontalcurveModule.JDFiveCurveElement_setAngle1(this.cPtr, this, angle1);
	}

	public void setJdk(double jdk) {
		horizontalcurveModule.JDFiveCurveElement_setJdk(this.cPtr, this, jdk);
	}

	/**
	 * Getters read the native value on every call; nothing is cached in Java, so values change as
	 * soon as a setter or cal changes the native side.
	 */
	public int getJ() {
		return horizontalcurveModule.JDFiveCurveElement_getJ(this.cPtr, this);
	}

	public double getA1() {
		return horizontalcurveModule.JDFiveCurveElement_getA1(this.cPtr, this);
	}

	public double getA3() {
		return horizontalcurveModule.JDFiveCurveElement_getA3(this.cPtr, this);
	}

	public double getR1() {
		return horizontalcurveModule.JDFiveCurveElement_getR1(this.cPtr, this);
	}

	public double getR2() {
		return horizontalcurveModule.JDFiveCurveElement_getR2(this.cPtr, this);
	}

	public double getRe() {
		return horizontalcurveModule.JDFiveCurveElement_getRe(this.cPtr, this);
	}

	public double getRs() {
		return horizontalcurveModule.JDFiveCurveElement_getRs(this.cPtr, this);
	}

	public double getLc1() {
		return horizontalcurveModule.JDFiveCurveElement_getLc1(this.cPtr, this);
	}

	public double getLc2() {
		return horizontalcurveModule.JDFiveCurveElement_getLc2(this.cPtr, this);
	}

	public double getLs1() {
		return horizontalcurveModule.JDFiveCurveElement_getLs1(this.cPtr, this);
	}

	public double getLs2() {
		return horizontalcurveModule.JDFiveCurveElement_getLs2(this.cPtr, this);
	}

	public double getLs3() {
		return horizontalcurveModule.JDFiveCurveElement_getLs3(this.cPtr, this);
	}

	public double getT1() {
		return horizontalcurveModule.JDFiveCurveElement_getT1(this.cPtr, this);
	}

	public double getT2() {
		return horizontalcurveModule.JDFiveCurveElement_getT2(this.cPtr, this);
	}

	/**
	 * Setters and getters spell these names differently but pair up, e.g. setZhk with getZHK and
	 * setQzk1 with getQZK1.
	 */
	public double getZHK() {
		return horizontalcurveModule.JDFiveCurveElement_getZHK(this.cPtr, this);
	}

	public double getHZK() {
		return horizontalcurveModule.JDFiveCurveElement_getHZK(this.cPtr, this);
	}

	public double getQZK1() {
		return horizontalcurveModule.JDFiveCurveElement_getQZK1(this.cPtr, this);
	}

	public double getQZK2() {
		return horizontalcurveModule.JDFiveCurveElement_getQZK2(this.cPtr, this);
	}

	public double getYHK1() {
		return horizontalcurveModule.JDFiveCurveElement_getYHK1(this.cPtr, this);
	}

	public double getYHK2() {
		return horizontalcurveModule.JDFiveCurveElement_getYHK2(this.cPtr, this);
	}

	public double getHYK1() {
		return horizontalcurveModule.JDFiveCurveElement_getHYK1(this.cPtr, this);
	}

	public double getHYK2() {
		return horizontalcurveModule.JDFiveCurveElement_getHYK2(this.cPtr, this);
	}

	public double getJDK() {
		return horizontalcurveModule.JDFiveCurveElement_getJDK(this.cPtr, this);
	}

	public double getL() {
		return horizontalcurveModule.JDFiveCurveElement_getL(this.cPtr, this);
	}

	public double getAngle1() {
		return horizontalcurveModule.JDFiveCurveElement_getAngle1(this.cPtr, this);
	}

	/**
	 * Creates a fresh native element and owns it, so delete or finalization frees it.
	 */
	public JDFiveCurveElement() {
		this(horizontalcurveModule.new_JDFiveCurveElement(), true);
	}

	/**
	 * A null last passes handle 0 through JDElement.getCPtr.
	 */
	public void cal(JDElement last) {
		horizontalcurveModule.JDFiveCurveElement_cal__SWIG_1(this.cPtr, this, JDElement.getCPtr(last), last);
	}

	/**
	 * Uses a separate module entry from the one-argument cal. Either neighbour may be null and
	 * then arrives as handle 0.
	 */
	public void cal(JDElement last, JDElement next) {
		horizontalcurveModule.JDFiveCurveElement_cal__SWIG_0(this.cPtr, this, JDElement.getCPtr(last), last,
				JDElement.getCPtr(next), next);
	}

	/**
	 * The result is wrapped as owning, so deleting or finalizing that PointElement frees the
	 * native point.
	 */
	public PointElement calEndXY(double x, double y, double L) {
		return new PointElement(horizontalcurveModule.JDFiveCurveElement_calEndXY(cPtr, this, x, y, L), true);
	}

	@Override
	public PointElement calXY(double x, double y, double L) {
		return new PointElement(horizontalcurveModule.JDFiveCurveElement_calXY(cPtr, this, x, y, L), true);
	}

	/**
	 * Returned as a plain non-owning JDElement. Pass it to a subclass's dynamic_cast, such as
	 * JDFoldPoint.dynamic_cast, to reach subtype methods.
	 */
	public JDElement getLast() {
		long cPtr = horizontalcurveModule.JDFiveCurveElement_getLast(this.cPtr, this);
		return (cPtr == 0) ? null : new JDElement(cPtr, false);
	}
}
