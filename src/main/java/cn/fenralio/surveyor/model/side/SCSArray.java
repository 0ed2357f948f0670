/*
 * Wraps a native list of SCS objects, forwarding lookup, insertion, replacement and removal to
 * sideModule by index or by element address. Every SCS it returns is a new wrapper created without
 * ownership, so repeated calls give distinct Java objects, and deleting one only clears its own
 * handle.
 */
package cn.fenralio.surveyor.model.side;

public class SCSArray {
	  public transient boolean swigCMemOwn;
	  private transient long swigCPtr;

	  public SCSArray(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  public static long getCPtr(SCSArray obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @Override
	  public void finalize() {
	    delete();
	  }

	  /**
	   * Clearing the ownership flag before the native call and zeroing the address after it mean a
	   * finalize following an explicit delete does nothing.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        sideModule.delete_SCSArray(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  /**
	   * Builds an owned array from the given array's address; passing array alongside its address
	   * keeps it reachable during the native call.
	   */
	  public SCSArray(SCSArray array) {
	    this(sideModule.new_SCSArray__SWIG_1(SCSArray.getCPtr(array), array), true);
	  }

	  public SCSArray() {
	    this(sideModule.new_SCSArray__SWIG_0(), true);
	  }

	  /**
	   * A zero address from native code becomes null instead of a wrapper around address zero.
	   */
	  public SCS get(int index) {
	    long cPtr = sideModule.SCSArray_get(swigCPtr, this, index);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public void clear() {
	    sideModule.SCSArray_clear(swigCPtr, this);
	  }

	  /**
	   * Elements are matched by native address via SCS.getCPtr, so a null scs is passed as address
	   * 0.
	   */
	  public boolean contains(SCS scs) {
	    return sideModule.SCSArray_contains(swigCPtr, this, SCS.getCPtr(scs), scs);
	  }

	  public boolean isEmpty() {
	    return sideModule.SCSArray_isEmpty(swigCPtr, this);
	  }

	  public int indexOf(SCS scs) {
	    return sideModule.SCSArray_indexOf(swigCPtr, this, SCS.getCPtr(scs), scs);
	  }

	  public int size() {
	    return sideModule.SCSArray_size(swigCPtr, this);
	  }

	  public void remove(SCS scs) {
	    sideModule.SCSArray_remove__SWIG_1(swigCPtr, this, SCS.getCPtr(scs), scs);
	  }

	  public void remove(int index) {
	    sideModule.SCSArray_remove__SWIG_0(swigCPtr, this, index);
	  }

	  /**
	   * Each add overload returns the inserted element, or null when the native call returns zero;
	   * overloads without an index leave the position to native code.
	   */
	  public SCS add() {
	    long cPtr = sideModule.SCSArray_add__SWIG_0(swigCPtr, this);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public SCS add(String sName, boolean bIsFill) {
	    long cPtr = sideModule.SCSArray_add__SWIG_2(swigCPtr, this, sName, bIsFill);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public SCS add(String name, boolean bIsFill, double beginDOffset, double beginHOffset) {
	    long cPtr = sideModule.SCSArray_add__SWIG_4(swigCPtr, this, name, bIsFill, beginDOffset, beginHOffset);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public SCS add(int index) {
	    long cPtr = sideModule.SCSArray_add__SWIG_1(swigCPtr, this, index);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public SCS add(int index, String sName, boolean bIsFill) {
	    long cPtr = sideModule.SCSArray_add__SWIG_3(swigCPtr, this, index, sName, bIsFill);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public SCS add(int index, String sName, boolean bIsFill, double beginDOffset, double beginHOffset) {
	    long cPtr = sideModule.SCSArray_add__SWIG_5(swigCPtr, this, index, sName, bIsFill, beginDOffset, beginHOffset);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  /**
	   * The set overloads act on an existing index and wrap whatever the native call returns, null
	   * on zero.
	   */
	  public SCS set(int index) {
	    long cPtr = sideModule.SCSArray_set__SWIG_0(swigCPtr, this, index);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public SCS set(int index, String sName, boolean bIsFill) {
	    long cPtr = sideModule.SCSArray_set__SWIG_1(swigCPtr, this, index, sName, bIsFill);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	  public SCS set(int index, String sName, boolean bIsFill, double beginDOffset, double beginHOffset) {
	    long cPtr = sideModule.SCSArray_set__SWIG_2(swigCPtr, this, index, sName, bIsFill, beginDOffset, beginHOffset);
	    return (cPtr == 0) ? null : new SCS(cPtr, false);
	  }

	}
