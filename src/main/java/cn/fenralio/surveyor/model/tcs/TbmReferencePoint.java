/*
 * Wraps a native reference point record holding a name, X/Y/Z coordinates and an optional measured
 * point. Every getter and setter forwards the record's native address, plus this wrapper, to
 * tcsModelsJNI, so no value is cached in Java. The record is freed by delete() only when
 * swigCMemOwn is true, and finalize() calls delete() so an owned record is released at collection
 * time if nobody did it first. Measured points come back as BasePoint wrappers that never own
 * their memory.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.base.BasePoint;

public class TbmReferencePoint {
   /**
    * Native address of the record; 0 means none or already released, and getCPtr also reports 0
    * for a null wrapper.
    */
   private transient long swigCPtr;
   public transient boolean swigCMemOwn;

   /**
    * Pass true only when this wrapper must free the record itself, as the no-argument constructor
    * does; wrappers handed out by TbmReferencePointArray pass false.
    */
   public TbmReferencePoint(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(TbmReferencePoint obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Ownership is cleared before the native free, so a second call or the later finalize() cannot
    * free twice; the address is zeroed even for non-owned records, leaving the wrapper detached.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            tcsModelsJNI.delete_TbmReferencePoint(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public TbmReferencePoint() {
      this(tcsModelsJNI.new_TbmReferencePoint(), true);
   }

   /**
    * Null when the native call yields address 0; otherwise a BasePoint built with ownership false,
    * so deleting it never frees the point.
    */
   public BasePoint getMeasuredPoint() {
      long cPtr = tcsModelsJNI.TbmReferencePoint_getMeasuredPoint(this.swigCPtr, this);
      return cPtr == 0L ? null : new BasePoint(cPtr, false);
   }

   public String getName() {
      return tcsModelsJNI.TbmReferencePoint_getName(this.swigCPtr, this);
   }

   public double getX() {
      return tcsModelsJNI.TbmReferencePoint_getX(this.swigCPtr, this);
   }

   public double getY() {
      return tcsModelsJNI.TbmReferencePoint_getY(this.swigCPtr, this);
   }

   public double getZ() {
      return tcsModelsJNI.TbmReferencePoint_getZ(this.swigCPtr, this);
   }

   /**
    * Calls a separate native entry that takes no Z; the result is non-owning, or null for address
    * 0, like the three-coordinate overload.
    */
   public BasePoint setMeasuredPoint(double x, double y) {
      long cPtr = tcsModelsJNI.TbmReferencePoint_setMeasuredPoint__SWIG_0(this.swigCPtr, this, x, y);
      return cPtr == 0L ? null : new BasePoint(cPtr, false);
   }

   public BasePoint setMeasuredPoint(double x, double y, double z) {
      long cPtr = tcsModelsJNI.TbmReferencePoint_setMeasuredPoint__SWIG_1(this.swigCPtr, this, x, y, z);
      return cPtr == 0L ? null : new BasePoint(cPtr, false);
   }

   public void setName(String name) {
      tcsModelsJNI.TbmReferencePoint_setName(this.swigCPtr, this, name);
   }

   public void setNullMeasuredPoint() {
      tcsModelsJNI.TbmReferencePoint_setNullMeasuredPoint(this.swigCPtr, this);
   }

   public void setX(double x) {
      tcsModelsJNI.TbmReferencePoint_setX(this.swigCPtr, this, x);
   }

   public void setY(double y) {
      tcsModelsJNI.TbmReferencePoint_setY(this.swigCPtr, this, y);
   }

   public void setZ(double z) {
      tcsModelsJNI.TbmReferencePoint_setZ(this.swigCPtr, this, z);
   }
}
