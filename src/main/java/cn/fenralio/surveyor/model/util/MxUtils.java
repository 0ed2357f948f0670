/*
 * Wraps a native object whose only exposed calls are four static string getters and the usual
 * allocate-and-free lifecycle. The no-argument constructor owns its allocation, and delete or
 * finalize frees it once, as in CUtil.
 */
package cn.fenralio.surveyor.model.util;

public class MxUtils {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public MxUtils(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(MxUtils obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Returns the native string unchanged; the same holds for s1, s2 and s3.
   */
  public static String s() {
    return utilModule.MxUtils_s();
  }

  public static String s1() {
    return utilModule.MxUtils_s1();
  }

  public static String s2() {
    return utilModule.MxUtils_s2();
  }

  public static String s3() {
    return utilModule.MxUtils_s3();
  }

  public MxUtils() {
    this(utilModule.new_MxUtils(), true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        utilModule.delete_MxUtils(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

}
