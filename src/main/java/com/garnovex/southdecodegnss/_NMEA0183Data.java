/*
 * Wraps a native record holding a data-type code, one sub-record field per sentence kind from AAT
 * to ZDA plus a separate advanced GSV form, a word list as VectorString and a system code. Each
 * sub-record getter asks JNI for the member's address and wraps it with the owner flag false,
 * returning null when that address is zero. Each setter passes the argument's address from
 * getCPtr, zero for null, together with the argument itself. Only a record from the no-argument
 * constructor, or an address adopted with the flag true, is freed by delete.
 */
package com.garnovex.southdecodegnss;

public class _NMEA0183Data
{
	  /**
	   * Native address of the whole record; every sub-record getter starts from it, so after
	   * delete sets it to zero the getters pass zero to native code.
	   */
	  private transient long swigCPtr;
	  /**
	   * Decides whether delete frees the record; sub-record wrappers handed out by the getters
	   * never carry ownership of their own.
	   */
	  protected transient boolean swigCMemOwn;

	  public _NMEA0183Data(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  /**
	   * Allocates a native record and owns it, which makes this the usual way to get one that
	   * delete or finalize will free.
	   */
	  public _NMEA0183Data()
	  {
		  this(SouthDecodeGNSSlibJNI.new__NMEA0183Data(), true);
	  }
	  /**
	   * Lets other wrappers pass this record to native code; a null argument becomes address zero.
	   */
	  public static long getCPtr(_NMEA0183Data obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  protected void finalize()
	  {
	    delete();
	  }

	  /**
	   * Safe to call more than once: an owned record is freed on the first call and the address is
	   * zeroed, so later calls and finalize do nothing.
	   */
	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        SouthDecodeGNSSlibJNI.delete__NMEA0183Data(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  /**
	   * Plain integer field; nothing on the Java side checks it against which sub-records hold
	   * data.
	   */
	  public void setNDataType(int value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_nDataType_set(this.swigCPtr, this, value);
	  }

	  public int getNDataType()
	  {
	    return SouthDecodeGNSSlibJNI._NMEA0183Data_nDataType_get(this.swigCPtr, this);
	  }

	  /**
	   * A null value sends address zero to the native setter, and passing the wrapper as well
	   * keeps it reachable until the native call returns.
	   */
	  public void setM_AAT(_AATData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_AAT_set(this.swigCPtr, this, _AATData.getCPtr(value), value);
	  }

	  /**
	   * Builds a new non-owning wrapper on every call, so two calls return distinct Java objects
	   * and comparing them with == gives false; deleting either frees nothing.
	   */
	  public _AATData getM_AAT()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_AAT_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _AATData(cPtr, false);
	  }

	  public void setM_ARH(_ARHData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_ARH_set(this.swigCPtr, this, _ARHData.getCPtr(value), value);
	  }

	  public _ARHData getM_ARH()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_ARH_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _ARHData(cPtr, false);
	  }

	  public void setM_BSI(_BSIData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_BSI_set(this.swigCPtr, this, _BSIData.getCPtr(value), value);
	  }

	  public _BSIData getM_BSI()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_BSI_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _BSIData(cPtr, false);
	  }

	  public void setM_EDP(_EDPData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_EDP_set(this.swigCPtr, this, _EDPData.getCPtr(value), value);
	  }

	  public _EDPData getM_EDP()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_EDP_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _EDPData(cPtr, false);
	  }

	  public void setM_GGA(_GGAData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_GGA_set(this.swigCPtr, this, _GGAData.getCPtr(value), value);
	  }

	  public _GGAData getM_GGA()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_GGA_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _GGAData(cPtr, false);
	  }

	  public void setM_GLL(_GLLData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_GLL_set(this.swigCPtr, this, _GLLData.getCPtr(value), value);
	  }

	  public _GLLData getM_GLL()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_GLL_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _GLLData(cPtr, false);
	  }

	  public void setM_GSA(_GSAData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_GSA_set(this.swigCPtr, this, _GSAData.getCPtr(value), value);
	  }

	  public _GSAData getM_GSA()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_GSA_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _GSAData(cPtr, false);
	  }

	  public void setM_GST(_GSTData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_GST_set(this.swigCPtr, this, _GSTData.getCPtr(value), value);
	  }

	  public _GSTData getM_GST()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_GST_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _GSTData(cPtr, false);
	  }

	  public void setM_GSV(_GSVData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_GSV_set(this.swigCPtr, this, _GSVData.getCPtr(value), value);
	  }

	  public _GSVData getM_GSV()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_GSV_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _GSVData(cPtr, false);
	  }
	  /**
	   * The advanced GSV form is a separate field from m_GSV, set and read through its own JNI
	   * calls.
	   */
	  public void setM_GSVAdv(_GSVDataAdv value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_GSVAdv_set(this.swigCPtr, this, _GSVDataAdv.getCPtr(value), value);
	  }

	  public _GSVDataAdv getM_GSVAdv()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_GSVAdv_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _GSVDataAdv(cPtr, false);
	  }

	  public void setM_PST(_PSTData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_PST_set(this.swigCPtr, this, _PSTData.getCPtr(value), value);
	  }

	  public _PSTData getM_PST()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_PST_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _PSTData(cPtr, false);
	  }

	  public void setM_RMC(_RMCData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_RMC_set(this.swigCPtr, this, _RMCData.getCPtr(value), value);
	  }

	  public _RMCData getM_RMC()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_RMC_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _RMCData(cPtr, false);
	  }

	  public void setM_TCM(_TCMData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_TCM_set(this.swigCPtr, this, _TCMData.getCPtr(value), value);
	  }

	  public _TCMData getM_TCM()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_TCM_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _TCMData(cPtr, false);
	  }

	  public void setM_TRI(_TRIData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_TRI_set(this.swigCPtr, this, _TRIData.getCPtr(value), value);
	  }

	  public _TRIData getM_TRI()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_TRI_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _TRIData(cPtr, false);
	  }

	  public void setM_VCV(_VCVData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_VCV_set(this.swigCPtr, this, _VCVData.getCPtr(value), value);
	  }

	  public _VCVData getM_VCV()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_VCV_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _VCVData(cPtr, false);
	  }

	  public void setM_VTG(_VTGData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_VTG_set(this.swigCPtr, this, _VTGData.getCPtr(value), value);
	  }

	  public _VTGData getM_VTG()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_VTG_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _VTGData(cPtr, false);
	  }

	  public void setM_ZDA(_ZDAData value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_ZDA_set(this.swigCPtr, this, _ZDAData.getCPtr(value), value);
	  }

	  public _ZDAData getM_ZDA()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_ZDA_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new _ZDAData(cPtr, false);
	  }

	  /**
	   * The word list follows the same pattern as the sub-records: address from
	   * VectorString.getCPtr, zero for null.
	   */
	  public void setM_Word(VectorString value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_m_Word_set(this.swigCPtr, this, VectorString.getCPtr(value), value);
	  }

	  /**
	   * Returns a non-owning VectorString, or null when the native side gives address zero.
	   */
	  public VectorString getM_Word()
	  {
	    long cPtr = SouthDecodeGNSSlibJNI._NMEA0183Data_m_Word_get(this.swigCPtr, this);
	    return cPtr == 0L ? null : new VectorString(cPtr, false);
	  }

	  /**
	   * Plain integer field read and written directly through JNI.
	   */
	  public void setNSYSTEM(int value)
	  {
	    SouthDecodeGNSSlibJNI._NMEA0183Data_nSYSTEM_set(this.swigCPtr, this, value);
	  }

	  public int getNSYSTEM()
	  {
	    return SouthDecodeGNSSlibJNI._NMEA0183Data_nSYSTEM_get(this.swigCPtr, this);
	  }

	}
