/*
 * Wraps a native message-header record with six integer fields, each read and written by a JNI
 * call that takes the stored address plus the wrapper itself. Passing the wrapper keeps it
 * reachable during the call, so finalize cannot release the record mid-access. An object built
 * with no arguments allocates and owns its record; one built from an address frees it only if it
 * was told it owns it.
 */
package com.garnovex.southdecodegnss;

public class _Header
{
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  public _Header(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  /**
	   * Returns zero for null, so getCPtr(null) is 0L and an absent header can be handed to native
	   * code as a zero address.
	   */
	  public static long getCPtr(_Header obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  protected void finalize()
	  {
	    delete();
	  }

	  /**
	   * For an owned header the first call clears the flag, frees the record and zeroes the
	   * address; a second call then sees zero and does nothing, and a non-owned header is only
	   * zeroed.
	   */
	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        SouthDecodeGNSSlibJNI.delete__Header(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public void setNStaNum(int value)
	  {
	    SouthDecodeGNSSlibJNI._Header_nStaNum_set(this.swigCPtr, this, value);
	  }

	  public int getNStaNum()
	  {
	    return SouthDecodeGNSSlibJNI._Header_nStaNum_get(this.swigCPtr, this);
	  }

	  public void setNFrameLen(int value)
	  {
	    SouthDecodeGNSSlibJNI._Header_nFrameLen_set(this.swigCPtr, this, value);
	  }

	  public int getNFrameLen()
	  {
	    return SouthDecodeGNSSlibJNI._Header_nFrameLen_get(this.swigCPtr, this);
	  }

	  public void setNMsgType(int value)
	  {
	    SouthDecodeGNSSlibJNI._Header_nMsgType_set(this.swigCPtr, this, value);
	  }

	  public int getNMsgType()
	  {
	    return SouthDecodeGNSSlibJNI._Header_nMsgType_get(this.swigCPtr, this);
	  }

	  public void setFZCount(int value)
	  {
	    SouthDecodeGNSSlibJNI._Header_fZCount_set(this.swigCPtr, this, value);
	  }

	  public int getFZCount()
	  {
	    return SouthDecodeGNSSlibJNI._Header_fZCount_get(this.swigCPtr, this);
	  }

	  public void setNSeqno(int value)
	  {
	    SouthDecodeGNSSlibJNI._Header_nSeqno_set(this.swigCPtr, this, value);
	  }

	  public int getNSeqno()
	  {
	    return SouthDecodeGNSSlibJNI._Header_nSeqno_get(this.swigCPtr, this);
	  }

	  public void setNHealth(int value)
	  {
	    SouthDecodeGNSSlibJNI._Header_nHealth_set(this.swigCPtr, this, value);
	  }

	  public int getNHealth()
	  {
	    return SouthDecodeGNSSlibJNI._Header_nHealth_get(this.swigCPtr, this);
	  }

	  public _Header()
	  {
	    this(SouthDecodeGNSSlibJNI.new__Header(), true);
	  }
}
