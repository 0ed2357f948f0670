/*
 * Exposes a native list of TbmReferencePoint records through list-style calls, each forwarding the
 * list's native address to tcsModelsJNI. Every call that hands back an element builds a fresh
 * TbmReferencePoint with ownership false, so the list keeps responsibility for its elements and
 * repeated calls for one index give distinct Java objects. Lookups by element send that element's
 * address via TbmReferencePoint.getCPtr, so a null element travels as address 0. The list itself
 * is freed by delete() or finalize() only when this wrapper owns it.
 */
package cn.fenralio.surveyor.model.tcs;

public class TbmReferencePointArray {
   private transient long swigCPtr;
   public transient boolean swigCMemOwn;

   /**
    * Wraps an existing native list without copying; true makes this wrapper responsible for
    * freeing it.
    */
   public TbmReferencePointArray(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(TbmReferencePointArray obj) {
      return obj == null ? 0L : obj.swigCPtr;
   }

   public void finalize() {
      this.delete();
   }

   /**
    * Frees only an owned list, once; after this call the address is 0 whether or not anything was
    * freed.
    */
   public synchronized void delete() {
      if (this.swigCPtr != 0L) {
         if (this.swigCMemOwn) {
            this.swigCMemOwn = false;
            tcsModelsJNI.delete_TbmReferencePointArray(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public TbmReferencePointArray() {
      this(tcsModelsJNI.new_TbmReferencePointArray__SWIG_0(), true);
   }

   /**
    * A null source is passed as address 0 through getCPtr; the new native list is owned by this
    * wrapper and freed by its delete().
    */
   public TbmReferencePointArray(TbmReferencePointArray array) {
      this(tcsModelsJNI.new_TbmReferencePointArray__SWIG_1(getCPtr(array), array), true);
   }

   /**
    * The add overloads map to native entries __SWIG_0 to __SWIG_5; any index is passed unchanged
    * with no Java-side bounds check, and each returns a non-owning wrapper of the record the
    * native call yields, or null for address 0.
    */
   public TbmReferencePoint add() {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_add__SWIG_0(this.swigCPtr, this);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public TbmReferencePoint add(int index) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_add__SWIG_1(this.swigCPtr, this, index);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public TbmReferencePoint add(int index, String name, double designX, double designY, double designZ) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_add__SWIG_3(this.swigCPtr, this, index, name, designX, designY, designZ);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public TbmReferencePoint add(int index, String name, double designX, double designY, double designZ, double measuredX, double measuredY, double measuredZ) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_add__SWIG_5(this.swigCPtr, this, index, name, designX, designY, designZ, measuredX, measuredY, measuredZ);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public TbmReferencePoint add(String name, double designX, double designY, double designZ) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_add__SWIG_2(this.swigCPtr, this, name, designX, designY, designZ);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public TbmReferencePoint add(String name, double designX, double designY, double designZ, double measuredX, double measuredY, double measuredZ) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_add__SWIG_4(this.swigCPtr, this, name, designX, designY, designZ, measuredX, measuredY, measuredZ);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public void clear() {
      tcsModelsJNI.TbmReferencePointArray_clear(this.swigCPtr, this);
   }

   /**
    * Sends both the element's address and the element; what counts as a match is decided natively,
    * and a null element is sent as address 0.
    */
   public boolean contains(TbmReferencePoint elem) {
      return tcsModelsJNI.TbmReferencePointArray_contains(this.swigCPtr, this, TbmReferencePoint.getCPtr(elem), elem);
   }

   /**
    * No Java-side range check on index; address 0 from the native call becomes null.
    */
   public TbmReferencePoint get(int index) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_get(this.swigCPtr, this, index);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public int indexOf(TbmReferencePoint elem) {
      return tcsModelsJNI.TbmReferencePointArray_indexOf(this.swigCPtr, this, TbmReferencePoint.getCPtr(elem), elem);
   }

   public boolean isEmpty() {
      return tcsModelsJNI.TbmReferencePointArray_isEmpty(this.swigCPtr, this);
   }

   /**
    * Wrappers handed out earlier for the removed element keep their stored address, because
    * nothing here zeroes them.
    */
   public void remove(int index) {
      tcsModelsJNI.TbmReferencePointArray_remove__SWIG_0(this.swigCPtr, this, index);
   }

   public void remove(TbmReferencePoint elem) {
      tcsModelsJNI.TbmReferencePointArray_remove__SWIG_1(this.swigCPtr, this, TbmReferencePoint.getCPtr(elem), elem);
   }

   /**
    * Takes only an index, unlike the other two overloads, which also pass a name and coordinates;
    * all return a non-owning wrapper or null.
    */
   public TbmReferencePoint set(int index) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_set__SWIG_0(this.swigCPtr, this, index);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public TbmReferencePoint set(int index, String name, double designX, double designY, double designZ) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_set__SWIG_1(this.swigCPtr, this, index, name, designX, designY, designZ);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   public TbmReferencePoint set(int index, String name, double designX, double designY, double designZ, double measuredX, double measuredY, double measuredZ) {
      long cPtr = tcsModelsJNI.TbmReferencePointArray_set__SWIG_2(this.swigCPtr, this, index, name, designX, designY, designZ, measuredX, measuredY, measuredZ);
      return cPtr == 0L ? null : new TbmReferencePoint(cPtr, false);
   }

   /**
    * Read natively on every call; nothing is cached in Java.
    */
   public int size() {
      return tcsModelsJNI.TbmReferencePointArray_size(this.swigCPtr, this);
   }
}
