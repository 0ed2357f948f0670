/*
 * Java view of a native JDCurveElement: many double values, one int (J) and four point accessors,
 * each read and written through horizontalcurveModule with this wrapper's own handle. cal takes
 * the previous element and optionally the next one. calXY and calEndXY return new points that the
 * caller's wrapper owns. The point getters return non-owning views that may be null. Lifetime
 * follows the JDElement pattern: the most-derived delete() frees the native object once.
 */
package cn.fenralio.surveyor.model.horizontalcurve;

public class JDCurveElement extends JDElement
{
	private transient long swigCPtr;

	public JDCurveElement(long cPtr, boolean cMemoryOwn)
	{
		// The superclass gets the handle converted by JDCurveElement_SWIGUpcast while this class
		// keeps the original, so each level passes the handle its own native functions expect.
		super(horizontalcurveModule.JDCurveElement_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public JDCurveElement()
	{
		this(horizontalcurveModule.new_JDCurveElement(), true);
	}

	public static JDCurveElement dynamic_cast(JDElement element)
	{
		long cPtr = horizontalcurveModule.JDCurveElement_dynamic_cast(JDElement.getCPtr(element), element);
		// Null when the element is not a JDCurveElement on the native side; the wrapper does not
		// own the element, so deleting it leaves the original intact.
		return (cPtr == 0L) ? null : new JDCurveElement(cPtr, false);
	}

	public static long getCPtr(JDCurveElement obj)
	{
		return obj == null ? 0L : obj.swigCPtr;
	}

	public void cal(JDElement last)
	{
		// Passes only the previous element; the two-argument form also passes the next one, and
		// the two reach different native overloads.
		horizontalcurveModule.JDCurveElement_cal__SWIG_1(this.swigCPtr, this, JDElement.getCPtr(last), last);
	}

	public void cal(JDElement last, JDElement next)
	{
		horizontalcurveModule.JDCurveElement_cal__SWIG_0(this.swigCPtr, this, JDElement.getCPtr(last), last, JDElement.getCPtr(next), next);
	}

	public PointElement calEndXY(double station, double offset, double angle)
	{
		// Like calXY, the result is a newly owned point, but it comes from a different native
		// function.
		return new PointElement(horizontalcurveModule.JDCurveElement_calEndXY(this.swigCPtr, this, station, offset, angle), true);
	}

	public PointElement calXY(double station, double offset, double angle)
	{
		return new PointElement(horizontalcurveModule.JDCurveElement_calXY(this.swigCPtr, this, station, offset, angle), true);
	}

	public synchronized void delete()
	{
		if (this.swigCPtr != 0L)
		  {
			if (this.swigCMemOwn)
			{
				this.swigCMemOwn = false;
				// Ownership is dropped first, so super.delete() finds the flag false and frees
				// nothing a second time.
				horizontalcurveModule.delete_JDCurveElement(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}
		super.delete();
	}

	public void finalize()
	{
		delete();
	}

	public double getA1()
	{
		return horizontalcurveModule.JDCurveElement_getA1(this.swigCPtr, this);
	}

	public double getA2()
	{
		return horizontalcurveModule.JDCurveElement_getA2(this.swigCPtr, this);
	}

	public double getAngle1()
	{
		return horizontalcurveModule.JDCurveElement_getAngle1(this.swigCPtr, this);
	}

	public double getHYK()
	{
		return horizontalcurveModule.JDCurveElement_getHYK(this.swigCPtr, this);
	}

	public PointElement getHY_Point()
	{
		long cPtr = horizontalcurveModule.JDCurveElement_getHY_Point(this.swigCPtr, this);
		// Returns null when the native point handle is 0; otherwise a view that does not own the
		// point, so delete() on it only clears its handle.
		return (cPtr == 0L) ? null : new PointElement(cPtr, false);
	}

	public double getHZK()
	{
		return horizontalcurveModule.JDCurveElement_getHZK(this.swigCPtr, this);
	}

	public PointElement getHZ_Point()
	{
		long cPtr = horizontalcurveModule.JDCurveElement_getHZ_Point(this.swigCPtr, this);
		// Same null and ownership rule as getHY_Point.
		return (cPtr == 0L) ? null : new PointElement(cPtr, false);
	}

	public int getJ()
	{
		return horizontalcurveModule.JDCurveElement_getJ(this.swigCPtr, this);
	}

	public double getJDK()
	{
		return horizontalcurveModule.JDCurveElement_getJDK(this.swigCPtr, this);
	}

	public double getL()
	{
		return horizontalcurveModule.JDCurveElement_getL(this.swigCPtr, this);
	}

	public JDElement getLast()
	{
		long cPtr = horizontalcurveModule.JDCurveElement_getLast(this.swigCPtr, this);
		// The wrapper's Java type is always JDElement, whatever the native type, so calXY on it
		// uses JDElement's binding; use a subclass's dynamic_cast to reach that subclass's
		// methods.
		return (cPtr == 0L) ? null : new JDElement(cPtr, false);
	}

	public double getLc()
	{
		return horizontalcurveModule.JDCurveElement_getLc(this.swigCPtr, this);
	}

	public double getLs1()
	{
		return horizontalcurveModule.JDCurveElement_getLs1(this.swigCPtr, this);
	}

	public double getLs2()
	{
		return horizontalcurveModule.JDCurveElement_getLs2(this.swigCPtr, this);
	}

	public double getQZK()
	{
		return horizontalcurveModule.JDCurveElement_getQZK(this.swigCPtr, this);
	}

	public double getR()
	{
		return horizontalcurveModule.JDCurveElement_getR(this.swigCPtr, this);
	}

	public double getR1()
	{
		return horizontalcurveModule.JDCurveElement_getR1(this.swigCPtr, this);
	}

	public double getR2()
	{
		return horizontalcurveModule.JDCurveElement_getR2(this.swigCPtr, this);
	}

	public double getT1()
	{
		return horizontalcurveModule.JDCurveElement_getT1(this.swigCPtr, this);
	}

	public double getT2()
	{
		return horizontalcurveModule.JDCurveElement_getT2(this.swigCPtr, this);
	}

	public double getYHK()
	{
		return horizontalcurveModule.JDCurveElement_getYHK(this.swigCPtr, this);
	}

	public PointElement getYH_Point()
	{
		long cPtr = horizontalcurveModule.JDCurveElement_getYH_Point(this.swigCPtr, this);
		// Same null and ownership rule as getHY_Point.
		return (cPtr == 0L) ? null : new PointElement(cPtr, false);
	}

	public double getZHK()
	{
		return horizontalcurveModule.JDCurveElement_getZHK(this.swigCPtr, this);
	}

	public PointElement getZH_Point()
	{
		long cPtr = horizontalcurveModule.JDCurveElement_getZH_Point(this.swigCPtr, this);
		// Same null and ownership rule as getHY_Point.
		return (cPtr == 0L) ? null : new PointElement(cPtr, false);
	}

	public void setA1(double value)
	{
		horizontalcurveModule.JDCurveElement_setA1(this.swigCPtr, this, value);
	}

	public void setA2(double value)
	{
		horizontalcurveModule.JDCurveElement_setA2(this.swigCPtr, this, value);
	}

	public void setAngle1(double value)
	{
		horizontalcurveModule.JDCurveElement_setAngle1(this.swigCPtr, this, value);
	}

	/**
	 * The K setters here use mixed case (setHyk, setHzk, setQzk, setYhk, setZhk), unlike their
	 * upper-case getters, so search both spellings when tracing one value.
	 */
	public void setHyk(double value)
	{
		horizontalcurveModule.JDCurveElement_setHyk(this.swigCPtr, this, value);
	}

	public void setHzk(double value)
	{
		horizontalcurveModule.JDCurveElement_setHzk(this.swigCPtr, this, value);
	}

	public void setJ(int value)
	{
		horizontalcurveModule.JDCurveElement_setJ(this.swigCPtr, this, value);
	}

	/**
	 * setJDK keeps the upper-case spelling of getJDK, unlike the other K setters.
	 */
	public void setJDK(double value)
	{
		horizontalcurveModule.JDCurveElement_setJDK(this.swigCPtr, this, value);
	}

	public void setL(double value)
	{
		horizontalcurveModule.JDCurveElement_setL(this.swigCPtr, this, value);
	}

	public void setLc(double value)
	{
		horizontalcurveModule.JDCurveElement_setLc(this.swigCPtr, this, value);
	}

	public void setLs1(double value)
	{
		horizontalcurveModule.JDCurveElement_setLs1(this.swigCPtr, this, value);
	}

	public void setLs2(double value)
	{
		horizontalcurveModule.JDCurveElement_setLs2(this.swigCPtr, this, value);
	}

	public void setQzk(double value)
	{
		horizontalcurveModule.JDCurveElement_setQzk(this.swigCPtr, this, value);
	}

	public void setR(double value)
	{
		horizontalcurveModule.JDCurveElement_setR(this.swigCPtr, this, value);
	}

	public void setR1(double value)
	{
		horizontalcurveModule.JDCurveElement_setR1(this.swigCPtr, this, value);
	}

	public void setR2(double value)
	{
		horizontalcurveModule.JDCurveElement_setR2(this.swigCPtr, this, value);
	}

	public void setT1(double value)
	{
		horizontalcurveModule.JDCurveElement_setT1(this.swigCPtr, this, value);
	}

	public void setT2(double value)
	{
		horizontalcurveModule.JDCurveElement_setT2(this.swigCPtr, this, value);
	}

	public void setYhk(double value)
	{
		horizontalcurveModule.JDCurveElement_setYhk(this.swigCPtr, this, value);
	}

	public void setZhk(double value)
	{
		horizontalcurveModule.JDCurveElement_setZhk(this.swigCPtr, this, value);
	}
}
