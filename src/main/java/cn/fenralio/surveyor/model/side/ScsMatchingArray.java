/*
 * Wraps a native list of ScsMatching records, forwarding lookup, insertion, replacement and
 * removal to sideModule. Insert and replace overloads take the begin and end K values with either
 * one SCS or separate begin and end SCS, plus an optional index. Each returned ScsMatching is a
 * fresh wrapper without ownership, or null when native code returns zero.
 */
package cn.fenralio.surveyor.model.side;

public class ScsMatchingArray {
	  public transient boolean swigCMemOwn;
	  private transient long swigCPtr;

	  public ScsMatchingArray(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  public static long getCPtr(ScsMatchingArray obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @Override
	  public void finalize() {
	    delete();
	  }

	  /**
	   * Only an owning wrapper calls delete_ScsMatchingArray; the flag is cleared first and the
	   * address zeroed after, so repeated calls and a later finalize free nothing twice.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        sideModule.delete_ScsMatchingArray(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  /**
	   * Builds a new owned array from the given array's address; array is passed as well so it
	   * stays reachable during the native call.
	   */
	  public ScsMatchingArray(ScsMatchingArray array) {
	    this(sideModule.new_ScsMatchingArray__SWIG_1(ScsMatchingArray.getCPtr(array), array), true);
	  }

	  public ScsMatchingArray() {
	    this(sideModule.new_ScsMatchingArray__SWIG_0(), true);
	  }

	  public ScsMatching get(int index) {
	    long cPtr = sideModule.ScsMatchingArray_get(swigCPtr, this, index);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  public void clear() {
	    sideModule.ScsMatchingArray_clear(swigCPtr, this);
	  }

	  /**
	   * Matching is by native address via ScsMatching.getCPtr, so a null matching is passed as
	   * address 0.
	   */
	  public boolean contains(ScsMatching matching) {
	    return sideModule.ScsMatchingArray_contains(swigCPtr, this, ScsMatching.getCPtr(matching), matching);
	  }

	  public boolean isEmpty() {
	    return sideModule.ScsMatchingArray_isEmpty(swigCPtr, this);
	  }

	  public int indexOf(ScsMatching matching) {
	    return sideModule.ScsMatchingArray_indexOf(swigCPtr, this, ScsMatching.getCPtr(matching), matching);
	  }

	  public int size() {
	    return sideModule.ScsMatchingArray_size(swigCPtr, this);
	  }

	  public void remove(ScsMatching matching) {
	    sideModule.ScsMatchingArray_remove__SWIG_1(swigCPtr, this, ScsMatching.getCPtr(matching), matching);
	  }

	  public void remove(int index) {
	    sideModule.ScsMatchingArray_remove__SWIG_0(swigCPtr, this, index);
	  }

	  public ScsMatching add() {
	    long cPtr = sideModule.ScsMatchingArray_add__SWIG_0(swigCPtr, this);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  /**
	   * A single SCS goes to native code by address, null as 0; the overload below sends begin and
	   * end SCS separately.
	   */
	  public ScsMatching add(double beginK, double endK, SCS scs) {
	    long cPtr = sideModule.ScsMatchingArray_add__SWIG_2(swigCPtr, this, beginK, endK, SCS.getCPtr(scs), scs);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  public ScsMatching add(double beginK, double endK, SCS beginScs, SCS endScs) {
	    long cPtr = sideModule.ScsMatchingArray_add__SWIG_4(swigCPtr, this, beginK, endK, SCS.getCPtr(beginScs), beginScs, SCS.getCPtr(endScs), endScs);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  /**
	   * Index forms insert at a position chosen by the caller; the forms without an index leave
	   * placement to native code.
	   */
	  public ScsMatching add(int index) {
	    long cPtr = sideModule.ScsMatchingArray_add__SWIG_1(swigCPtr, this, index);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  public ScsMatching add(int index, double beginK, double endK, SCS scs) {
	    long cPtr = sideModule.ScsMatchingArray_add__SWIG_3(swigCPtr, this, index, beginK, endK, SCS.getCPtr(scs), scs);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  public ScsMatching add(int index, double beginK, double endK, SCS beginScs, SCS endScs) {
	    long cPtr = sideModule.ScsMatchingArray_add__SWIG_5(swigCPtr, this, index, beginK, endK, SCS.getCPtr(beginScs), beginScs, SCS.getCPtr(endScs), endScs);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  /**
	   * The set overloads mirror add but act on an existing index, wrapping the native result or
	   * returning null on zero.
	   */
	  public ScsMatching set(int index) {
	    long cPtr = sideModule.ScsMatchingArray_set__SWIG_0(swigCPtr, this, index);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  public ScsMatching set(int index, double beginK, double endK, SCS scs) {
	    long cPtr = sideModule.ScsMatchingArray_set__SWIG_1(swigCPtr, this, index, beginK, endK, SCS.getCPtr(scs), scs);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	  public ScsMatching set(int index, double beginK, double endK, SCS beginScs, SCS endScs) {
	    long cPtr = sideModule.ScsMatchingArray_set__SWIG_2(swigCPtr, this, index, beginK, endK, SCS.getCPtr(beginScs), beginScs, SCS.getCPtr(endScs), endScs);
	    return (cPtr == 0) ? null : new ScsMatching(cPtr, false);
	  }

	}
