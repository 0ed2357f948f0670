/*
 * Base wrapper for native path elements with begin and end X/Y, an int type code and type-test
 * methods answered natively. TcsArcElement and TcsCircleElement shadow swigCPtr with their own
 * addresses but share this class's swigCMemOwn, which lets an owned native object be freed once
 * across the delete() chain, with the most-derived class doing the freeing.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsElement {
   /**
    * Named type codes 0 to 4; setType and getType use a raw int, so nothing in Java limits values
    * to these.
    */
   public static final int TYPE_LINE = 0;
   public static final int TYPE_CIRCLE = 1;
   public static final int TYPE_ARC_BEGIN_END_ROTATE = 2;
   public static final int TYPE_ARC_BEGIN_END_RADIUS = 3;
   public static final int TYPE_ARC_BEGIN_CENTER_ROTATE = 4;
   private transient long swigCPtr;
   /**
    * Shared with subclasses, whose delete() clears it before this class's delete() runs.
    */
   public transient boolean swigCMemOwn;

   public TcsElement(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(TcsElement obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Runs last when called through a subclass, after the flag is already cleared, so
    * delete_TcsElement fires only when the most-derived wrapper is a plain TcsElement.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            tcsModelsJNI.delete_TcsElement(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public TcsElement() {
      this(tcsModelsJNI.new_TcsElement(), true);
   }

   public double getBeginX() {
      return tcsModelsJNI.TcsElement_getBeginX(this.swigCPtr, this);
   }

   public double getBeginY() {
      return tcsModelsJNI.TcsElement_getBeginY(this.swigCPtr, this);
   }

   public double getEndX() {
      return tcsModelsJNI.TcsElement_getEndX(this.swigCPtr, this);
   }

   public double getEndY() {
      return tcsModelsJNI.TcsElement_getEndY(this.swigCPtr, this);
   }

   /**
    * Each is-method queries the native side separately; nothing in Java ties their answers to this
    * code.
    */
   public int getType() {
      return tcsModelsJNI.TcsElement_getType(this.swigCPtr, this);
   }

   public boolean isArcBeginCenterRotate() {
      return tcsModelsJNI.TcsElement_isArcBeginCenterRotate(this.swigCPtr, this);
   }

   public boolean isArcBeginEndRadius() {
      return tcsModelsJNI.TcsElement_isArcBeginEndRadius(this.swigCPtr, this);
   }

   public boolean isArcBeginEndRotate() {
      return tcsModelsJNI.TcsElement_isArcBeginEndRotate(this.swigCPtr, this);
   }

   public boolean isArcElement() {
      return tcsModelsJNI.TcsElement_isArcElement(this.swigCPtr, this);
   }

   public boolean isCircleElement() {
      return tcsModelsJNI.TcsElement_isCircleElement(this.swigCPtr, this);
   }

   public boolean isLineElement() {
      return tcsModelsJNI.TcsElement_isLineElement(this.swigCPtr, this);
   }

   public void setBeginX(double beginX) {
      tcsModelsJNI.TcsElement_setBeginX(this.swigCPtr, this, beginX);
   }

   public void setBeginY(double beginY) {
      tcsModelsJNI.TcsElement_setBeginY(this.swigCPtr, this, beginY);
   }

   public void setEndX(double endX) {
      tcsModelsJNI.TcsElement_setEndX(this.swigCPtr, this, endX);
   }

   public void setEndY(double endY) {
      tcsModelsJNI.TcsElement_setEndY(this.swigCPtr, this, endY);
   }

   /**
    * No validation here; any int is forwarded to the native record.
    */
   public void setType(int type) {
      tcsModelsJNI.TcsElement_setType(this.swigCPtr, this, type);
   }
}
