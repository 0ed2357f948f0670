/*
 * Holds one native calculation result: design and measured X/Y, a current element index, and three
 * offsets (back break, right-left move, up-down move), each paired with its own validity flag,
 * plus a vertical flag for back break. Every accessor forwards straight to tcsModelsJNI with the
 * record's address, so the Java object stores no values. The record is freed by delete(), or by
 * finalize() if delete() was never called, only when this wrapper owns it.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsCalResult {
   /**
    * Native address of the result record; 0 after delete().
    */
   private transient long swigCPtr;
   public transient boolean swigCMemOwn;

   /**
    * Use true only for records this wrapper must free, as the no-argument constructor does.
    */
   public TcsCalResult(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(TcsCalResult obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Clearing ownership before the native free makes repeated calls, and the later finalize(),
    * harmless.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            tcsModelsJNI.delete_TcsCalResult(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public TcsCalResult() {
      this(tcsModelsJNI.new_TcsCalResult(), true);
   }

   /**
    * Values and their validity flags are stored separately and never linked in Java, so callers
    * must query isBackBreakValid themselves when deciding whether this number applies.
    */
   public double getBackBreak() {
      return tcsModelsJNI.TcsCalResult_getBackBreak(this.swigCPtr, this);
   }

   /**
    * A plain int with no range check on the Java side.
    */
   public int getCurrentElementIndex() {
      return tcsModelsJNI.TcsCalResult_getCurrentElementIndex(this.swigCPtr, this);
   }

   public double getDesignX() {
      return tcsModelsJNI.TcsCalResult_getDesignX(this.swigCPtr, this);
   }

   public double getDesignY() {
      return tcsModelsJNI.TcsCalResult_getDesignY(this.swigCPtr, this);
   }

   public double getMeasuredX() {
      return tcsModelsJNI.TcsCalResult_getMeasuredX(this.swigCPtr, this);
   }

   public double getMeasuredY() {
      return tcsModelsJNI.TcsCalResult_getMeasuredY(this.swigCPtr, this);
   }

   public double getRightLeftMove() {
      return tcsModelsJNI.TcsCalResult_getRightLeftMove(this.swigCPtr, this);
   }

   public double getUpDownMove() {
      return tcsModelsJNI.TcsCalResult_getUpDownMove(this.swigCPtr, this);
   }

   public boolean isBackBreakValid() {
      return tcsModelsJNI.TcsCalResult_isBackBreakValid(this.swigCPtr, this);
   }

   /**
    * Separate from isBackBreakValid; the two flags are read and written independently.
    */
   public boolean isBackBreakVertical() {
      return tcsModelsJNI.TcsCalResult_isBackBreakVertical(this.swigCPtr, this);
   }

   public boolean isRightLeftMoveValid() {
      return tcsModelsJNI.TcsCalResult_isRightLeftMoveValid(this.swigCPtr, this);
   }

   public boolean isUpDownMoveValid() {
      return tcsModelsJNI.TcsCalResult_isUpDownMoveValid(this.swigCPtr, this);
   }

   /**
    * Leaves the validity flag untouched: setBackBreak(0.12) keeps whatever isBackBreakValid held
    * before, so set both when recording a result.
    */
   public void setBackBreak(double backBreak) {
      tcsModelsJNI.TcsCalResult_setBackBreak(this.swigCPtr, this, backBreak);
   }

   public void setBackBreakValid(boolean backBreakValid) {
      tcsModelsJNI.TcsCalResult_setBackBreakValid(this.swigCPtr, this, backBreakValid);
   }

   public void setBackBreakVertical(boolean isVertical) {
      tcsModelsJNI.TcsCalResult_setBackBreakVertical(this.swigCPtr, this, isVertical);
   }

   public void setCurrentElementIndex(int currentElementIndex) {
      tcsModelsJNI.TcsCalResult_setCurrentElementIndex(this.swigCPtr, this, currentElementIndex);
   }

   public void setDesignX(double designX) {
      tcsModelsJNI.TcsCalResult_setDesignX(this.swigCPtr, this, designX);
   }

   public void setDesignY(double designY) {
      tcsModelsJNI.TcsCalResult_setDesignY(this.swigCPtr, this, designY);
   }

   public void setMeasuredX(double measuredX) {
      tcsModelsJNI.TcsCalResult_setMeasuredX(this.swigCPtr, this, measuredX);
   }

   public void setMeasuredY(double measuredY) {
      tcsModelsJNI.TcsCalResult_setMeasuredY(this.swigCPtr, this, measuredY);
   }

   /**
    * Writes the same value getRightLeftMove returns, despite the parameter name; its flag is set
    * separately through setRightLeftMoveValid.
    */
   public void setRightLeftMove(double rightMove) {
      tcsModelsJNI.TcsCalResult_setRightLeftMove(this.swigCPtr, this, rightMove);
   }

   public void setRightLeftMoveValid(boolean rightMoveValid) {
      tcsModelsJNI.TcsCalResult_setRightLeftMoveValid(this.swigCPtr, this, rightMoveValid);
   }

   /**
    * Like the other offsets, this does not change isUpDownMoveValid.
    */
   public void setUpDownMove(double upDownMove) {
      tcsModelsJNI.TcsCalResult_setUpDownMove(this.swigCPtr, this, upDownMove);
   }

   public void setUpDownMoveValid(boolean upDownMoveValid) {
      tcsModelsJNI.TcsCalResult_setUpDownMoveValid(this.swigCPtr, this, upDownMoveValid);
   }
}
