/*
 * Wraps a native record with a single integer message-type field, read and written through JNI on
 * the stored address, with the same ownership flag and once-only release as the other wrappers.
 */
package com.garnovex.southdecodegnss;

public class _NOVATEL {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  public _NOVATEL(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public static long getCPtr(_NOVATEL obj)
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
	        SouthDecodeGNSSlibJNI.delete__NOVATEL(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public void setMessageType(int value)
	  {
	    SouthDecodeGNSSlibJNI._NOVATEL_MessageType_set(this.swigCPtr, this, value);
	  }

	  public int getMessageType()
	  {
	    return SouthDecodeGNSSlibJNI._NOVATEL_MessageType_get(this.swigCPtr, this);
	  }

	  /**
	   * Allocates a native record and takes ownership, so delete or finalize will free it.
	   */
	  public _NOVATEL()
	  {
	    this(SouthDecodeGNSSlibJNI.new__NOVATEL(), true);
	  }
}
