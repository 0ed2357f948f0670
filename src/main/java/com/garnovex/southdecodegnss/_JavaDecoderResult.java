/*
 * Wraps a native decoder-result record carrying two integer identifiers, an integer receiver type
 * and a one-character receiver sub-type, all reached through JNI calls on the stored address. The
 * public address constructor lets code wrap a result that already exists natively, and the owner
 * flag passed with it decides whether delete frees that memory. delete and finalize release an
 * owned record at most once.
 */
package com.garnovex.southdecodegnss;

public class _JavaDecoderResult
{
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  public _JavaDecoderResult(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }
	  /**
	   * Allocates a fresh native record and takes ownership, so delete or finalize will free it.
	   */
	  public _JavaDecoderResult()
	  {
	    this(SouthDecodeGNSSlibJNI.new__JavaDecoderResult(), true);
	  }
	  public static long getCPtr(_JavaDecoderResult obj)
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
	        SouthDecodeGNSSlibJNI.delete__JavaDecoderResult(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public void setData_ID(int value)
	  {
	    SouthDecodeGNSSlibJNI._JavaDecoderResult_Data_ID_set(this.swigCPtr, this, value);
	  }

	  public int getData_ID()
	  {
	    return SouthDecodeGNSSlibJNI._JavaDecoderResult_Data_ID_get(this.swigCPtr, this);
	  }

	  public void setData_Type(int value)
	  {
	    SouthDecodeGNSSlibJNI._JavaDecoderResult_Data_Type_set(this.swigCPtr, this, value);
	  }

	  public int getData_Type()
	  {
	    return SouthDecodeGNSSlibJNI._JavaDecoderResult_Data_Type_get(this.swigCPtr, this);
	  }

	  public void setReceiver_type(int value)
	  {
	    SouthDecodeGNSSlibJNI._JavaDecoderResult_Receiver_type_set(this.swigCPtr, this, value);
	  }

	  public int getReceiver_type()
	  {
	    return SouthDecodeGNSSlibJNI._JavaDecoderResult_Receiver_type_get(this.swigCPtr, this);
	  }

	  /**
	   * The sub-type crosses JNI as a Java char, which is an unsigned 16-bit value.
	   */
	  public void setReceiver_Sub_type(char value)
	  {
	    SouthDecodeGNSSlibJNI._JavaDecoderResult_Receiver_Sub_type_set(this.swigCPtr, this, value);
	  }

	  public char getReceiver_Sub_type()
	  {
	    return SouthDecodeGNSSlibJNI._JavaDecoderResult_Receiver_Sub_type_get(this.swigCPtr, this);
	  }

}
