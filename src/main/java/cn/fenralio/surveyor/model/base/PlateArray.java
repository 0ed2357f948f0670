/*
 * Wraps a native list of plates, forwarding every call to baseModule with the stored address plus
 * this. Elements come back as addresses that are wrapped in Plate objects which do not own their
 * memory, so the list stays responsible for them. A wrapper made by either no-argument or copy
 * constructor owns its native list, and delete frees it once and zeroes the address.
 */
package cn.fenralio.surveyor.model.base;

public class PlateArray {
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    /**
     * Adopts an existing address without copying; cMemoryOwn decides whether delete frees it.
     */
    public PlateArray(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PlateArray() {
        this(baseModule.new_PlateArray__SWIG_0(), true);
    }

    /**
     * Copies the other array's native list and owns the copy; a null argument reaches native code
     * as address 0.
     */
    public PlateArray(PlateArray plateArray) {
        this(baseModule.new_PlateArray__SWIG_1(PlateArray.getCPtr(plateArray), plateArray), true);
    }

    /**
     * Returns 0 for null, so a missing array is passed to native code as a zero address.
     */
    public static long getCPtr(PlateArray plateArray) {
        long r = 0L;
        if( plateArray != null ) {
            r = plateArray.swigCPtr;
        }
        return r;
    }

    /**
     * Both add() and add(index) return the element the native code creates, wrapped without
     * ownership; a zero address becomes null.
     */
    public Plate add() {
        long long_return_value = baseModule.PlateArray_add__SWIG_0(swigCPtr, this);
        return long_return_value == 0L ? null : new Plate(long_return_value, false);
    }

    public Plate add(int index) {
        long long_return_value = baseModule.PlateArray_add__SWIG_1(swigCPtr, this, index);
        return long_return_value == 0L ? null : new Plate(long_return_value, false);
    }

    /**
     * Same as the overload below, but the index also goes to the native call.
     */
    public Plate add(int index, String name, double defaultSlope, double defaultWiden, double diff, boolean main) {
        long long_return_value = baseModule.PlateArray_add__SWIG_3(swigCPtr, this, index, name, defaultSlope, defaultWiden, diff, main);
        return long_return_value == 0L ? null : new Plate(long_return_value, false);
    }

    public Plate add(String name, double defaultSlope, double defaultWiden, double diff, boolean main) {
        long long_return_value = baseModule.PlateArray_add__SWIG_2(swigCPtr, this, name, defaultSlope, defaultWiden, diff, main);
        return long_return_value == 0L ? null : new Plate(long_return_value, false);
    }

    public void clear() {
        baseModule.PlateArray_clear(swigCPtr, this);
    }

    /**
     * Passes the element's address and the element itself; a null plate is sent as address 0.
     */
    public boolean contains(Plate plate) {
        return baseModule.PlateArray_contains(swigCPtr, this, Plate.getCPtr(plate), plate);
    }

    /**
     * Synchronized so an explicit call and finalize cannot both free the list; the flag is cleared
     * first, so at most one native free happens.
     */
    public synchronized void delete() {
        if(swigCPtr != 0L) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                baseModule.delete_PlateArray(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    public void finalize() {
        delete();
    }

    /**
     * Wraps the element at index without ownership; a zero address from native code becomes null.
     */
    public Plate get(int index) {
        long long_return_value = baseModule.PlateArray_get(swigCPtr, this, index);
        return long_return_value == 0L ? null : new Plate(long_return_value, false);
    }

    public int indexOf(Plate plate) {
        return baseModule.PlateArray_indexOf(swigCPtr, this, Plate.getCPtr(plate), plate);
    }

    public boolean isEmpty() {
        return baseModule.PlateArray_isEmpty(swigCPtr, this);
    }

    public void remove(int index) {
        baseModule.PlateArray_remove__SWIG_0(swigCPtr, this, index);
    }

    /**
     * Removes by native address, unlike remove(int), which removes by position.
     */
    public void remove(Plate plate) {
        baseModule.PlateArray_remove__SWIG_1(swigCPtr, this, Plate.getCPtr(plate),  plate);
    }

    /**
     * Returns the native result wrapped without ownership, or null for address 0; set(index)
     * passes only the position, and the longer overload passes the plate's values too.
     */
    public Plate set(int index) {
        long long_return_value = baseModule.PlateArray_set__SWIG_0(swigCPtr, this, index);
        return long_return_value == 0L ? null : new Plate(long_return_value, false);
    }

    public Plate set(int index, String name, double defaultSlope, double defaultWiden, double diff, boolean main) {
        long long_return_value = baseModule.PlateArray_set__SWIG_1(swigCPtr, this, index, name, defaultSlope, defaultWiden, diff, main);
        return long_return_value == 0L ? null : new Plate(long_return_value, false);
    }

    public int size() {
        return baseModule.PlateArray_size(swigCPtr, this);
    }
}
