/*
 * Declares the static native entry points used by PointValue and PointValueArray. Each method that
 * acts on an object takes the raw handle first and the Java wrapper next, so the wrapper stays
 * referenced for the duration of the call. The long results of the constructor, add, get and set
 * functions are handles, which the wrappers treat as null when they are 0. The delete functions
 * are what the wrappers call when they own a handle.
 */
package cn.fenralio.surveyor.model;

public class bcSystem {
  /**
   * The __SWIG_n suffixes tell overloads apart. The wrapper classes choose which suffix each Java
   * overload calls.
   */
  public static final native long PointValueArray_add__SWIG_0(long ptr, PointValueArray array);

  public static final native long PointValueArray_add__SWIG_1(long ptr, PointValueArray array, int index);

  public static final native long PointValueArray_add__SWIG_2(long ptr, PointValueArray array, double x, double y);

  /**
   * This is the insert-at-index variant that also takes coordinates.
   */
  public static final native long PointValueArray_add__SWIG_3(long ptr,PointValueArray array, int index,double x, double
                                                               y);
  public static final native void PointValueArray_clear(long ptr, PointValueArray array);

  public static final native boolean PointValueArray_contains(long ptr, PointValueArray array, long pointPtr, PointValue point);

  /**
   * Called only from PointValue.delete() while swigCMemOwn is true.
   */
  public static final native void delete_PointValue(long ptr);

  public static final native void delete_PointValueArray(long ptr);

  public static final native long PointValueArray_get(long ptr, PointValueArray array, int index);

  public static final native int PointValueArray_indexOf(long ptr, PointValueArray array, long pointPtr, PointValue point);

  public static final native boolean PointValueArray_isEmpty(long ptr, PointValueArray array);

  public static final native void PointValueArray_remove(long ptr, PointValueArray array, int index);

  public static final native long PointValueArray_set__SWIG_0(long ptr, PointValueArray array, int index);

  public static final native long PointValueArray_set__SWIG_1(long ptr, PointValueArray array, int index, double x, double y);

  public static final native int PointValueArray_size(long ptr, PointValueArray array);

  /**
   * For PointValue, __SWIG_1 is the default constructor, __SWIG_2 builds from coordinates and
   * __SWIG_0 copies.
   */
  public static final native long new_PointValue__SWIG_1();

  public static final native long new_PointValue__SWIG_2(double x, double y);

  /**
   * For PointValueArray the numbering is reversed: __SWIG_1 copies and __SWIG_0 is the default
   * constructor.
   */
  public static final native long new_PointValueArray__SWIG_1(long ptr, PointValueArray array);

  public static final native void PointValue_finish(long ptr,  PointValue point);

  public static final native String PointValue_getLabel(long ptr,PointValue point);

  public static final native double PointValue_getX(long ptr,  PointValue point);

  public static final native double PointValue_getY(long ptr,  PointValue point);

  public static final native long PointValue_set(long ptr,  PointValue point,  double x,  double y);

  public static final native long PointValue_setLabel(long ptr, PointValue pointValue, String label);

  public static final native long PointValue_setTarget(long ptr, PointValue point, double x, double y);

  public static final native void PointValue_update(long ptr, PointValue point, double value);

  public static final native long new_PointValue__SWIG_0(long ptr, PointValue point);

  public static final native long new_PointValueArray__SWIG_0();
}
