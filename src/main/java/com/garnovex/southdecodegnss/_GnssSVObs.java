/*
 * Wraps a native per-satellite observation record: a satellite number, a one-character frequency
 * value, an observation list held as VectorGnssOBS40 and a usage flag, all reached by JNI calls on
 * the stored address. Ownership and release follow the same address-plus-owner-flag pattern as the
 * other wrappers, with delete freeing owned memory at most once.
 */
package com.garnovex.southdecodegnss;

public class _GnssSVObs
{
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;

	  public _GnssSVObs(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public static long getCPtr(_GnssSVObs obj)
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
	        SouthDecodeGNSSlibJNI.delete__GnssSVObs(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public void setSV(int value)
	  {
	    SouthDecodeGNSSlibJNI._GnssSVObs_SV_set(this.swigCPtr, this, value);
	  }

	  public int getSV()
	  {
	    return SouthDecodeGNSSlibJNI._GnssSVObs_SV_get(this.swigCPtr, this);
	  }

	  public void setGlofreq(char value)
	  {
	    SouthDecodeGNSSlibJNI._GnssSVObs_Glofreq_set(this.swigCPtr, this, value);
	  }

	  public char getGlofreq()
	  {
	    return SouthDecodeGNSSlibJNI._GnssSVObs_Glofreq_get(this.swigCPtr, this);
	  }

	  public void setM_GnssOBS(VectorGnssOBS40 value)
	  {
	    // getCPtr turns a null argument into address zero, which is what the native setter then
	    // receives; the wrapper itself is passed too, keeping it reachable until the call returns.
	    SouthDecodeGNSSlibJNI._GnssSVObs_m_GnssOBS_set(this.swigCPtr, this, VectorGnssOBS40.getCPtr(value), value);
	  }

	  /**
	   * The returned list is wrapped with the owner flag false, so deleting it frees nothing, and
	   * a zero address from the native getter yields null.
	   */
	  public VectorGnssOBS40 getM_GnssOBS()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._GnssSVObs_m_GnssOBS_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new VectorGnssOBS40(cPtr, false);
	  }

	  public void setM_Used(int value)
	  {
	    SouthDecodeGNSSlibJNI._GnssSVObs_m_Used_set(this.swigCPtr, this, value);
	  }

	  public int getM_Used()
	  {
	    return SouthDecodeGNSSlibJNI._GnssSVObs_m_Used_get(this.swigCPtr, this);
	  }

	  public _GnssSVObs()
	  {
	    this(SouthDecodeGNSSlibJNI.new__GnssSVObs(), true);
	  }
}
