/*
 * Wraps a native arc element that adds a centre, a radius, a rotate value and two boolean flags to
 * TcsElement, and returns a point list computed natively from a step length. The constructor
 * passes the upcast address to TcsElement but keeps the arc's own address here, so calls declared
 * in this class use the arc address and inherited calls use the base one. Ownership lives in the
 * inherited swigCMemOwn flag, which delete() consumes before handing control up the chain.
 */
package cn.fenralio.surveyor.model.tcs;

import cn.fenralio.surveyor.model.PointValueArray;

public class TcsArcElement extends TcsElement {
   /**
    * Shadows TcsElement's field: this holds the arc-typed address, while the base field holds
    * whatever TcsArcElement_SWIGUpcast returned.
    */
   private transient long swigCPtr;

   public TcsArcElement(long cPtr, boolean cMemoryOwn) {
      super(tcsModelsJNI.TcsArcElement_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(TcsArcElement obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Trace for an owned arc: the flag is cleared, delete_TcsArcElement runs, then super.delete()
    * finds the flag false and only zeroes the base address, so delete_TcsElement never runs for
    * it; a non-owned arc just has both addresses zeroed.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            tcsModelsJNI.delete_TcsArcElement(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public TcsArcElement() {
      this(tcsModelsJNI.new_TcsArcElement(), true);
   }

   /**
    * The result is wrapped with ownership true, so the returned PointValueArray frees that native
    * list; each call yields a new one.
    */
   public PointValueArray CalPathPoints(double stepLength) {
      return new PointValueArray(tcsModelsJNI.TcsArcElement_CalPathPoints(this.swigCPtr, this, stepLength), true);
   }

   /**
    * Static, so no arc instance is needed; it takes a raw type code such as
    * TcsElement.TYPE_CIRCLE.
    */
   public static boolean checkTcsType(int type) {
      return tcsModelsJNI.TcsArcElement_checkTcsType(type);
   }

   public double getCenterX() {
      return tcsModelsJNI.TcsArcElement_getCenterX(this.swigCPtr, this);
   }

   public double getCenterY() {
      return tcsModelsJNI.TcsArcElement_getCenterY(this.swigCPtr, this);
   }

   public double getR() {
      return tcsModelsJNI.TcsArcElement_getR(this.swigCPtr, this);
   }

   public double getRotate() {
      return tcsModelsJNI.TcsArcElement_getRotate(this.swigCPtr, this);
   }

   public boolean isMajorArc() {
      return tcsModelsJNI.TcsArcElement_isMajorArc(this.swigCPtr, this);
   }

   public boolean isRight() {
      return tcsModelsJNI.TcsArcElement_isRight(this.swigCPtr, this);
   }

   public void setCenterX(double centerX) {
      tcsModelsJNI.TcsArcElement_setCenterX(this.swigCPtr, this, centerX);
   }

   public void setCenterY(double centerY) {
      tcsModelsJNI.TcsArcElement_setCenterY(this.swigCPtr, this, centerY);
   }

   public void setMajorArc(boolean isMajorArc) {
      tcsModelsJNI.TcsArcElement_setMajorArc(this.swigCPtr, this, isMajorArc);
   }

   public void setR(double r) {
      tcsModelsJNI.TcsArcElement_setR(this.swigCPtr, this, r);
   }

   public void setRight(boolean isRight) {
      tcsModelsJNI.TcsArcElement_setRight(this.swigCPtr, this, isRight);
   }

   public void setRotate(double rotate) {
      tcsModelsJNI.TcsArcElement_setRotate(this.swigCPtr, this, rotate);
   }

   /**
    * A null argument is sent as address 0; address 0 from the native cast gives null, and any
    * other result is a non-owning view that leaves the original element's memory alone when
    * deleted.
    */
   public static TcsArcElement dynamic_cast(TcsElement tmpElement) {
      long cPtr = tcsModelsJNI.TcsArcElement_dynamic_cast(TcsElement.getCPtr(tmpElement), tmpElement);
      return cPtr == 0L ? null : new TcsArcElement(cPtr, false);
   }
}
