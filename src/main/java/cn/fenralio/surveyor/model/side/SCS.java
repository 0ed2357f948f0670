/*
 * Wraps a native SCS object by its address, reading its name, fill flag, begin offsets and side
 * line elements through sideModule. swigCMemOwn decides whether delete, called directly or from
 * finalize, frees the native object. Equality and hashing compare the address and that flag rather
 * than the native contents.
 */
package cn.fenralio.surveyor.model.side;

public class SCS {
	  public transient boolean swigCMemOwn;
	  private transient long swigCPtr;

	  public SCS(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  public static long getCPtr(SCS obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @Override
	  public void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        sideModule.delete_SCS(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  /**
	   * Two wrappers over the same native SCS differ if only one of them owns it.
	   */
	  @Override
	  public boolean equals(Object obj)
	  {
	    if (this == obj) {
	      return true;
	    }
	    if (obj == null || getClass() != obj.getClass()) {
	      return false;
	    }
	    SCS other = (SCS)obj;
	    if (swigCPtr != other.swigCPtr) {
	      return false;
	    }
	    if (swigCMemOwn != other.swigCMemOwn) {
	      return false;
	    }
	    return true;
	  }

	  /**
	   * Folds the 64-bit address into 32 bits by XORing its halves, then adds the flag: address
	   * 0x100000002 gives 1^2=3, and an owning wrapper hashes to 31*3+1=94.
	   */
	  @Override
	  public int hashCode() {
	    int result = (int)(swigCPtr ^ (swigCPtr >>> 32));
	    return 31 * result + (swigCMemOwn ? 1 : 0);
	  }

	  public SCS(String sName, boolean bIsFill, double beginDOffset, double beginHOffset) {
	    this(sideModule.new_SCS__SWIG_1(sName, bIsFill, beginDOffset, beginHOffset), true);
	  }

	  public SCS(String sName, boolean bIsFill) {
	    this(sideModule.new_SCS__SWIG_0(sName, bIsFill), true);
	  }

	  public double getSideBeginDOffset() {
	    return sideModule.SCS_getSideBeginDOffset(swigCPtr, this);
	  }

	  public double getSideBeginHOffset() {
	    return sideModule.SCS_getSideBeginHOffset(swigCPtr, this);
	  }

	  @Override
	  public String toString() {
	    return getName();
	  }

	  public String getName() {
	    return sideModule.SCS_getName(swigCPtr, this);
	  }

	  public boolean isFill() {
	    return sideModule.SCS_isFill(swigCPtr, this);
	  }

	  /**
	   * The array wrapper is created with ownership false, unlike the objects the constructors
	   * here create.
	   */
	  public SideLineElementArray getSideLineElements() {
	    return new SideLineElementArray(sideModule.SCS_getSideLineElements(swigCPtr, this), false);
	  }

	}
