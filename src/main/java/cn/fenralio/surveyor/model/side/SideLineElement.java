/*
 * Wraps a native side line element: a named segment with a type code and begin and end D and H
 * values, all read and written through sideModule by address. CalPathPoints asks native code for
 * the element's path points and returns them in an owned PointValueArray.
 */
package cn.fenralio.surveyor.model.side;

import cn.fenralio.surveyor.model.PointValueArray;

public class SideLineElement {
  /**
   * Type codes 0 to 5 for getType and setType; setType forwards any int without checking it
   * against these.
   */
  public static final int TYPE_HILLSLOPE = 0;
  public static final int TYPE_PLATFORM = 1;
  public static final int TYPE_DITCH_IN = 2;
  public static final int TYPE_DITCH_BOTTOM = 3;
  public static final int TYPE_DITCH_OUT = 4;
  public static final int TYPE_DXF = 5;
  private static final long serialVersionUID = 511222316L;
	  /**
	   * True when delete must free the native element; the no-argument constructor sets it, while
	   * wrappers over existing addresses may not.
	   */
	  public transient boolean swigCMemOwn;
	  private transient long swigCPtr;

	  public SideLineElement(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  public static long getCPtr(SideLineElement obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @Override
	  public void finalize() {
	    delete();
	  }

	  /**
	   * The flag is cleared before the native delete and the address zeroed after, so a finalize
	   * following an explicit delete does nothing.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        sideModule.delete_SideLineElement(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public SideLineElement() {
	    this(sideModule.new_SideLineElement(), true);
	  }

	  public String getName() {
	    return sideModule.SideLineElement_getName(swigCPtr, this);
	  }

	  public int getType() {
	    return sideModule.SideLineElement_getType(swigCPtr, this);
	  }

	  public double getEndD() {
	    return sideModule.SideLineElement_getEndD(swigCPtr, this);
	  }

	  public double getEndH() {
	    return sideModule.SideLineElement_getEndH(swigCPtr, this);
	  }

	  public double getBeginD() {
	    return sideModule.SideLineElement_getBeginD(swigCPtr, this);
	  }

	  public double getBeginH() {
	    return sideModule.SideLineElement_getBeginH(swigCPtr, this);
	  }

	  public void setName(String name) {
	    sideModule.SideLineElement_setName(swigCPtr, this, name);
	  }

	  public void setType(int type) {
	    sideModule.SideLineElement_setType(swigCPtr, this, type);
	  }

	  public void setBeginD(double beginD) {
	    sideModule.SideLineElement_setBeginD(swigCPtr, this, beginD);
	  }

	  public void setBeginH(double beginH) {
	    sideModule.SideLineElement_setBeginH(swigCPtr, this, beginH);
	  }

	  public void setEndD(double endD) {
	    sideModule.SideLineElement_setEndD(swigCPtr, this, endD);
	  }

	  public void setEndH(double endH) {
	    sideModule.SideLineElement_setEndH(swigCPtr, this, endH);
	  }

	  /**
	   * The result owns its native array, so the caller should delete it or leave it to finalize;
	   * the five-argument form also passes the side and slope flags.
	   */
	  public PointValueArray CalPathPoints(double D, double K) {
	    return new PointValueArray(sideModule.SideLineElement_CalPathPoints__SWIG_0(swigCPtr, this, D, K), true);
	  }

	  public PointValueArray CalPathPoints(double D, double K, boolean bIsLeft, boolean bHasSlopeLength, boolean bHasSlopeRate) {
	    return new PointValueArray(sideModule.SideLineElement_CalPathPoints__SWIG_1(swigCPtr, this, D, K, bIsLeft, bHasSlopeLength, bHasSlopeRate), true);
	  }

	}
