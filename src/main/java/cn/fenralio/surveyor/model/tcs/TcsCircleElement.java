/*
 * Wraps a native circle element that adds no accessors to TcsArcElement and only keeps a third
 * native address. Construction passes the circle address through TcsCircleElement_SWIGUpcast to
 * TcsArcElement, which upcasts again for TcsElement, so each level of the chain holds its own
 * address. Its two static cast methods turn an arc or plain element wrapper into a non-owning
 * circle view, or null.
 */
package cn.fenralio.surveyor.model.tcs;

public class TcsCircleElement extends TcsArcElement {
   private transient long swigCPtr;

   public TcsCircleElement(long cPtr, boolean cMemoryOwn) {
      super(tcsModelsJNI.TcsCircleElement_SWIGUpcast(cPtr), cMemoryOwn);
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(TcsCircleElement obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * For an owned circle, delete_TcsCircleElement frees once; by the time TcsArcElement.delete()
    * and TcsElement.delete() run the shared flag is false, so they only zero their addresses.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            tcsModelsJNI.delete_TcsCircleElement(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

      super.delete();
   }

   public TcsCircleElement() {
      this(tcsModelsJNI.new_TcsCircleElement(), true);
   }

   /**
    * The overload is chosen by the argument's static type; both return null for address 0 and
    * otherwise a non-owning wrapper.
    */
   public static TcsCircleElement dynamic_cast(TcsArcElement tmpElement) {
      long cPtr = tcsModelsJNI.TcsCircleElement_dynamic_cast__SWIG_0(TcsArcElement.getCPtr(tmpElement), tmpElement);
      return cPtr == 0L ? null : new TcsCircleElement(cPtr, false);
   }

   public static TcsCircleElement dynamic_cast(TcsElement tmpElement) {
      long cPtr = tcsModelsJNI.TcsCircleElement_dynamic_cast__SWIG_1(TcsElement.getCPtr(tmpElement), tmpElement);
      return cPtr == 0L ? null : new TcsCircleElement(cPtr, false);
   }
}
