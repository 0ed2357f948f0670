/*
 * Wraps a native list of pier templates behind a Java handle: swigCPtr holds the native address
 * and swigCMemOwn records whether this wrapper must free it. Every operation forwards that
 * address, together with this, to a baseModule function. Additions, replacements and lookups come
 * back as native addresses, which are wrapped in PierTemplate objects that do not own their
 * memory, so the list keeps ownership of its elements. delete releases the native list at most
 * once and zeroes the address, so later calls pass address 0.
 */
package cn.fenralio.surveyor.model.base;

public class PierTemplateArray {
    /**
     * True only when this wrapper created or copied the native list; delete clears it before
     * freeing, so a second delete cannot free the same memory again.
     */
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    /**
     * Wraps an existing native address without copying it; pass cMemoryOwn as true only if this
     * wrapper is the one that should free it.
     */
    public PierTemplateArray(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Allocates a fresh native list and takes ownership of it.
     */
    public PierTemplateArray() {
        this(baseModule.new_PierTemplateArray__SWIG_0(), true);
    }

    /**
     * Copies the given array's native list and owns the copy; a null argument reaches the copy
     * routine as address 0.
     */
    public PierTemplateArray(PierTemplateArray pierTemplateArray) {
        this(baseModule.new_PierTemplateArray__SWIG_1(PierTemplateArray.getCPtr(pierTemplateArray), pierTemplateArray), true);
    }

    /**
     * Maps null to 0, so native calls receive a zero address instead of the Java side throwing a
     * NullPointerException.
     */
    public static long getCPtr(PierTemplateArray pierTemplateArray) {
        long r = 0L;
        if( pierTemplateArray != null ) {
            r = pierTemplateArray.swigCPtr;
        }
        return r;
    }
    
    /**
     * A returned address of 0 becomes null; any other address is wrapped without ownership, so the
     * PierTemplate is only a view into this list and never frees the element.
     */
    public PierTemplate add(int index, String name, double columnCenter, int p) {
        long long_return_value = baseModule.PierTemplateArray_add__SWIG_1(swigCPtr, this, index, name, columnCenter, p);
        return long_return_value == 0L ? null : new PierTemplate(long_return_value, false);
    }

    public PierTemplate add(int index, String name, String code, double h, int row) {
        long long_return_value = baseModule.PierTemplateArray_add__SWIG_3(swigCPtr, this, index, name, code, h, row);
        return long_return_value == 0L ? null : new PierTemplate(long_return_value, false);
    }

    public PierTemplate add(String name, double h, int row) {
        long long_return_value = baseModule.PierTemplateArray_add__SWIG_0(swigCPtr, this, name, h, row);
        return long_return_value == 0L ? null : new PierTemplate(long_return_value, false);
    }

    public PierTemplate add(String name, String code, double h, int p) {
        long long_return_value = baseModule.PierTemplateArray_add__SWIG_2(swigCPtr, this, name, code, h, p);
        return long_return_value == 0L ? null : new PierTemplate(long_return_value, false);
    }

    public void clear() {
        baseModule.PierTemplateArray_clear(swigCPtr, this);
    }

    /**
     * Passes both the element's address and the element itself, which keeps the Java object
     * reachable during the native call; a null element goes through as address 0.
     */
    public boolean contains(PierTemplate pierTemplate) {
        return baseModule.PierTemplateArray_contains(swigCPtr, this, PierTemplate.getCPtr(pierTemplate), pierTemplate);
    }

    /**
     * Synchronized so finalize and an explicit call cannot both free the list; the flag is cleared
     * before the native free, and the address is zeroed even for a non-owning wrapper.
     */
    public synchronized void delete() {
        if(swigCPtr != 0L) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                baseModule.delete_PierTemplateArray(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public PierTemplate get(int index) {
        long long_return_value = baseModule.PierTemplateArray_get(swigCPtr, this, index);
        return long_return_value == 0L ? null : new PierTemplate(long_return_value, false);
    }

    public int indexOf(PierTemplate template) {
        return baseModule.PierTemplateArray_indexOf(swigCPtr, this, PierTemplate.getCPtr(template), template);
    }

    public boolean isEmpty() {
        return baseModule.PierTemplateArray_isEmpty(swigCPtr, this);
    }

    /**
     * Removes by position, while the overload below removes by the element's native address.
     */
    public void remove(int index) {
        baseModule.PierTemplateArray_remove__SWIG_0(swigCPtr, this, index);
    }

    public void remove(PierTemplate pierTemplate) {
        baseModule.PierTemplateArray_remove__SWIG_1(swigCPtr, this, PierTemplate.getCPtr(pierTemplate), pierTemplate);
    }

    /**
     * Like add, returns a non-owning wrapper for the replaced entry, or null when the native call
     * yields 0.
     */
    public PierTemplate set(int index, String name, double handleUiWidth, int row) {
        long long_return_value = baseModule.PierTemplateArray_set__SWIG_0(swigCPtr, this, index, name, handleUiWidth, row);
        return long_return_value == 0L ? null : new PierTemplate(long_return_value, false);
    }

    public PierTemplate set(int index, String name, String code, double handleUiWidth, int row) {
        long long_return_value = baseModule.PierTemplateArray_set__SWIG_1(swigCPtr, this, index, name, code, handleUiWidth, row);
        return long_return_value == 0L ? null : new PierTemplate(long_return_value, false);
    }

    public int size() {
        return baseModule.PierTemplateArray_size(swigCPtr, this);
    }
}
