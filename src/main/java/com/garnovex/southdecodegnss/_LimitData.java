/*
 * Wraps a native limit record holding an integer array, a string with a separate length field, a
 * return code and three integer date values, all read and written through JNI. Unlike the other
 * wrappers, its address constructor and getCPtr are protected, so only this package or subclasses
 * can wrap a raw address or extract one; other code obtains instances from the no-argument
 * constructor, which allocates and owns the record. delete frees owned memory once and zeroes the
 * address.
 */
package com.garnovex.southdecodegnss;

public class _LimitData {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  /**
	   * Protected so that adopting an address, and choosing whether this wrapper frees it, stays
	   * inside this package or subclasses.
	   */
	  protected _LimitData(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  protected static long getCPtr(_LimitData obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  protected void finalize()
	  {
	    delete();
	  }

	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        SouthDecodeGNSSlibJNI.delete__LimitData(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  /**
	   * Passes the whole Java array in a single call; getGN hands back an int[] produced by the
	   * native side.
	   */
	  public void setGN(int[] value)
	  {
	    SouthDecodeGNSSlibJNI._LimitData_GN_set(this.swigCPtr, this, value);
	  }

	  public int[] getGN()
	  {
	    return SouthDecodeGNSSlibJNI._LimitData_GN_get(this.swigCPtr, this);
	  }

	  /**
	   * The string and LimitData_len are written by separate calls, and this class does not keep
	   * them in step.
	   */
	  public void setLimitData(String value)
	  {
	    SouthDecodeGNSSlibJNI._LimitData_LimitData_set(this.swigCPtr, this, value);
	  }

	  public String getLimitData()
	  {
	    return SouthDecodeGNSSlibJNI._LimitData_LimitData_get(this.swigCPtr, this);
	  }

	  public void setLimitData_len(int value)
	  {
	    SouthDecodeGNSSlibJNI._LimitData_LimitData_len_set(this.swigCPtr, this, value);
	  }

	  public int getLimitData_len()
	  {
	    return SouthDecodeGNSSlibJNI._LimitData_LimitData_len_get(this.swigCPtr, this);
	  }

	  public void setRET(int value)
	  {
	    SouthDecodeGNSSlibJNI._LimitData_RET_set(this.swigCPtr, this, value);
	  }

	  public int getRET()
	  {
	    return SouthDecodeGNSSlibJNI._LimitData_RET_get(this.swigCPtr, this);
	  }

	  public void setLimitDate(int value)
	  {
	    SouthDecodeGNSSlibJNI._LimitData_LimitDate_set(this.swigCPtr, this, value);
	  }

	  public int getLimitDate()
	  {
	    return SouthDecodeGNSSlibJNI._LimitData_LimitDate_get(this.swigCPtr, this);
	  }

	  public void setLimitGenDate(int value)
	  {
	    SouthDecodeGNSSlibJNI._LimitData_LimitGenDate_set(this.swigCPtr, this, value);
	  }

	  public int getLimitGenDate()
	  {
	    return SouthDecodeGNSSlibJNI._LimitData_LimitGenDate_get(this.swigCPtr, this);
	  }

	  public void setLimitLastDate(int value)
	  {
	    SouthDecodeGNSSlibJNI._LimitData_LimitLastDate_set(this.swigCPtr, this, value);
	  }

	  public int getLimitLastDate()
	  {
	    return SouthDecodeGNSSlibJNI._LimitData_LimitLastDate_get(this.swigCPtr, this);
	  }

	  public _LimitData()
	  {
	    this(SouthDecodeGNSSlibJNI.new__LimitData(), true);
	  }
	}
