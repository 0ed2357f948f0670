/*
 * Wraps one native pseudorange-difference record that lives outside the Java heap and reaches its
 * three integer and two double fields through static JNI calls in SouthDecodeGNSSlibJNI. Every
 * accessor forwards the stored native address, so the record must not have been released. The
 * no-argument constructor allocates a record and owns it, while the two-argument one adopts an
 * existing address. delete, called directly or from finalize, frees an owned record once and then
 * zeroes the address.
 */
package com.garnovex.southdecodegnss;

public class _GnssPseudorangDiffDATA
{

	/**
	 * Native address of the record; zero means none is held or it was already released.
	 */
	private transient long swigCPtr;
	  /**
	   * True only when this wrapper must free the record itself; a wrapper built with false leaves
	   * freeing to whoever owns it.
	   */
	  protected transient boolean swigCMemOwn;

	  public _GnssPseudorangDiffDATA(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }


	  public static long getCPtr(_GnssPseudorangDiffDATA obj)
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
	        // The flag is cleared before the native free, so a repeated call cannot free the same
	        // record twice, and synchronized stops two threads from racing here.
	        this.swigCMemOwn = false;
	        SouthDecodeGNSSlibJNI.delete__GnssPseudorangDiffDATA(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public void setNUDRE(int value)
	  {
	    SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_nUDRE_set(this.swigCPtr, this, value);
	  }

	  public int getNUDRE()
	  {
	    return SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_nUDRE_get(this.swigCPtr, this);
	  }

	  public void setNIOD(int value)
	  {
	    SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_nIOD_set(this.swigCPtr, this, value);
	  }

	  public int getNIOD()
	  {
	    return SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_nIOD_get(this.swigCPtr, this);
	  }

	  public void setSvID(int value)
	  {
	    SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_SvID_set(this.swigCPtr, this, value);
	  }

	  public int getSvID()
	  {
	    return SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_SvID_get(this.swigCPtr, this);
	  }

	  public void setDRange(double value)
	  {
	    SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_dRange_set(this.swigCPtr, this, value);
	  }

	  public double getDRange()
	  {
	    return SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_dRange_get(this.swigCPtr, this);
	  }

	  public void setDIono(double value)
	  {
	    SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_dIono_set(this.swigCPtr, this, value);
	  }

	  public double getDIono()
	  {
	    return SouthDecodeGNSSlibJNI._GnssPseudorangDiffDATA_dIono_get(this.swigCPtr, this);
	  }

	  public _GnssPseudorangDiffDATA()
	  {
	    this(SouthDecodeGNSSlibJNI.new__GnssPseudorangDiffDATA(), true);
	  }
}
