/*
 * Wraps a native embedded-part record that holds a name, a K value, remarks, three belong-to flags
 * and a remind flag, each read and written through bridge calls. Unlike the other wrappers here,
 * it defines equality and hashing by wrapper state: the native address plus the ownership flag,
 * not the stored values.
 */
package cn.fenralio.surveyor.model.tcs;

import java.util.Objects;

public class TunnelEmbeddedPart {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public TunnelEmbeddedPart(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public TunnelEmbeddedPart() {
    this(tcsModelsJNI.new_TunnelEmbeddedPart(), true);
  }
  
  public static long getCPtr(TunnelEmbeddedPart obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcsModelsJNI.delete_TunnelEmbeddedPart(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  /**
   * Two wrappers are equal when they hold the same address with the same ownership. For example,
   * two get(0) calls on a TunnelEmbeddedPartArray give two non-owning wrappers with one address,
   * and these are equal. An owning wrapper and a non-owning one for the same address are not
   * equal.
   */
  public boolean equals(Object other)
  {
    if (this == other) 
    	return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    
    TunnelEmbeddedPart obj = (TunnelEmbeddedPart)other;
    return (swigCPtr == obj.swigCPtr) && (swigCMemOwn == obj.swigCMemOwn);
  }
	  
  public double getK() {
    return tcsModelsJNI.TunnelEmbeddedPart_getK(swigCPtr, this);
  }
  
  public String getName() {
    return tcsModelsJNI.TunnelEmbeddedPart_getName(swigCPtr, this);
  }
  
  public String getRemarks() {
    return tcsModelsJNI.TunnelEmbeddedPart_getRemarks(swigCPtr, this);
  }
  
   /**
    * Hashes the same two fields that equals compares, so equal wrappers hash alike. After delete
    * both fields are reset to 0 and false, so the hash changes and any two deleted wrappers are
    * equal.
    */
   public int hashCode()
   {
     return Objects.hash(new Object[] { Long.valueOf(swigCPtr), Boolean.valueOf(swigCMemOwn) });
   }
	
  public boolean isBelongToChuzhi() {
    return tcsModelsJNI.TunnelEmbeddedPart_isBelongToChuzhi(swigCPtr, this);
  }
  
  public boolean isBelongToErchen() {
    return tcsModelsJNI.TunnelEmbeddedPart_isBelongToErchen(swigCPtr, this);
  }
  
  public boolean isBelongToKaiwa() {
    return tcsModelsJNI.TunnelEmbeddedPart_isBelongToKaiwa(swigCPtr, this);
  }
  
  public boolean isRemind() {
    return tcsModelsJNI.TunnelEmbeddedPart_isRemind(swigCPtr, this);
  }
  
  public void setBelongToChuzhi(boolean belongToChuzhi) {
    tcsModelsJNI.TunnelEmbeddedPart_setBelongToChuzhi(swigCPtr, this, belongToChuzhi);
  }
  
  public void setBelongToErchen(boolean belongToErchen) {
    tcsModelsJNI.TunnelEmbeddedPart_setBelongToErchen(swigCPtr, this, belongToErchen);
  }
  
  public void setBelongToKaiwa(boolean belongToKaiwa) {
    tcsModelsJNI.TunnelEmbeddedPart_setBelongToKaiwa(swigCPtr, this, belongToKaiwa);
  }
  
  public void setK(double k) {
    tcsModelsJNI.TunnelEmbeddedPart_setK(swigCPtr, this, k);
  }
  
  public void setName(String name) {
    tcsModelsJNI.TunnelEmbeddedPart_setName(swigCPtr, this, name);
  }
  
  public void setRemarks(String remarks) {
    tcsModelsJNI.TunnelEmbeddedPart_setRemarks(swigCPtr, this, remarks);
  }
  
  public void setRemind(boolean remind) {
    tcsModelsJNI.TunnelEmbeddedPart_setRemind(swigCPtr, this, remind);
  }
  
}
