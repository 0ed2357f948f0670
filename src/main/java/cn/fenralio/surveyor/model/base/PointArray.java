/*
 * Wraps a native list of points and forwards each call to baseModule with the stored address and
 * this. The add and set overloads differ only in which point fields they send to native code, from
 * nothing, through category, name, code, coordinates, remarks and time, to a PointElement. Every
 * returned point is a Point wrapper that does not own its native memory, and a zero address
 * becomes null. equals and hashCode compare the native address and ownership flag.
 */
package cn.fenralio.surveyor.model.base;

import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

import java.util.Objects;

public class PointArray {
    /**
     * Address of the native list; 0 after delete.
     */
    private transient long swigCPtr;
    /**
     * True when this wrapper created or copied the list and must free it.
     */
    public transient boolean swigCMemOwn;

    /**
     * Adopts an existing address; cMemoryOwn decides whether delete frees it.
     */
    public PointArray(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PointArray() {
        this(baseModule.new_PointArray__SWIG_0(), true);
    }

    /**
     * Copies the given list's native data and owns the copy; a null argument is sent as address 0.
     */
    public PointArray(PointArray pointArray) {
        this(baseModule.new_PointArray__SWIG_1(PointArray.getCPtr(pointArray), pointArray), true);
    }

    /**
     * Returns 0 for null, so native calls receive a zero address instead of a Java exception.
     */
    public static long getCPtr(PointArray pointArray) {
        long r = 0L;
        if( pointArray != null ) {
            r = pointArray.swigCPtr;
        }
        return r;
    }

    /**
     * add() passes no values to native code; add(int record) passes only the record number.
     */
    public Point add() {
        long long_return_value = baseModule.PointArray_add__SWIG_0(swigCPtr, this);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    /**
     * record goes straight to native code unchecked on the Java side.
     */
    public Point add(int record) {
        long long_return_value = baseModule.PointArray_add__SWIG_1(swigCPtr, this, record);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    /**
     * Overloads with a category argument send it before the name; those without one omit it from
     * the native call.
     */
    public Point add(int record, int category, String name, double x, double y, double z, String remarks) {
        long long_return_value = baseModule.PointArray_add__SWIG_3(swigCPtr, this, record, category, name, x, y, z, remarks);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public Point add(int record, int category, String name, String code, double x, double y, double z, String remarks) {
        long long_return_value = baseModule.PointArray_add__SWIG_5(swigCPtr, this, record, category, name, code, x, y, z, remarks);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    /**
     * The time string is only sent by this overload and its no-category twin.
     */
    public Point add(int record, int category, String name, String code, double x, double y, double z, String remarks, String time) {
        long long_return_value = baseModule.PointArray_add__SWIG_7(swigCPtr, this, record, category, name, code, x, y, z, remarks, time);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public Point add(int record, String name, double x, double y, double z, String remarks) {
        long long_return_value = baseModule.PointArray_add__SWIG_2(swigCPtr, this, record, name, x, y, z, remarks);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public Point add(int record, String name, String code, double x, double y, double z, String remarks) {
        long long_return_value = baseModule.PointArray_add__SWIG_4(swigCPtr, this, record, name, code, x, y, z, remarks);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public Point add(int record, String name, String code, double x, double y, double z, String remarks, String time) {
        long long_return_value = baseModule.PointArray_add__SWIG_6(swigCPtr, this, record, name, code, x, y, z, remarks, time);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    /**
     * Coordinates come from pointElement through its native address; a null element is sent as 0,
     * and the Java object is also passed so it stays reachable during the call.
     */
    public Point add(int record, String name, String code, PointElement pointElement) {
        long long_return_value = baseModule.PointArray_add__SWIG_9(swigCPtr, this, record, name, code, PointElement.getCPtr(pointElement), pointElement);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    /**
     * Same as the overload above, but without a record number.
     */
    public Point add(String name, String code, PointElement pointElement) {
        long long_return_value = baseModule.PointArray_add__SWIG_8(swigCPtr, this, name, code, PointElement.getCPtr(pointElement), pointElement);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public void clear() {
        baseModule.PointArray_clear(swigCPtr, this);
    }

    /**
     * Matches by native address; a null point is sent as 0.
     */
    public boolean contains(Point point) {
        return baseModule.PointArray_contains(swigCPtr, this, Point.getCPtr(point), point);
    }

    /**
     * Synchronized so finalize and an explicit call cannot both free the list; the flag is cleared
     * before the free and the address is zeroed either way.
     */
    public synchronized void delete() {
        if(swigCPtr != 0L) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                baseModule.delete_PointArray(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    /**
     * Two wrappers are equal only when both the native address and the ownership flag match, so a
     * copy made by the copy constructor never equals its source.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PointArray pointArray = (PointArray) o;
        return swigCPtr == pointArray.swigCPtr && swigCMemOwn == pointArray.swigCMemOwn;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The returned Point does not own the element, so deleting it leaves the list intact.
     */
    public Point get(int index) {
        long long_return_value = baseModule.PointArray_get(swigCPtr, this, index);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    /**
     * Uses the same two fields as equals so equal wrappers hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(swigCPtr, swigCMemOwn);
    }

    public int indexOf(Point point) {
        return baseModule.PointArray_indexOf(swigCPtr, this, Point.getCPtr(point), point);
    }

    public boolean isEmpty() {
        return baseModule.PointArray_isEmpty(swigCPtr, this);
    }

    /**
     * Passes the number through to native code as given.
     */
    public void remove(int record) {
        baseModule.PointArray_remove__SWIG_0(swigCPtr, this, record);
    }

    public void remove(Point point) {
        baseModule.PointArray_remove__SWIG_1(swigCPtr, this, Point.getCPtr(point), point);
    }

    /**
     * set(index) passes only the position; the longer overloads also send the new field values,
     * and each returns a non-owning Point or null.
     */
    public Point set(int index) {
        long long_return_value = baseModule.PointArray_set__SWIG_0(swigCPtr, this, index);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public Point set(int record, int category, String name, double x, double y, double z, String remarks) {
        long long_return_value = baseModule.PointArray_set__SWIG_1(swigCPtr, this, record, category, name, x, y, z, remarks);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public Point set(int record, int category, String name, String code, double x, double y, double z, String remarks) {
        long long_return_value = baseModule.PointArray_set__SWIG_2(swigCPtr, this, record, category, name, code, x, y, z, remarks);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public Point set(int record, int category, String name, String code, double x, double y, double z, String remarks, String time) {
        long long_return_value = baseModule.PointArray_set__SWIG_3(swigCPtr, this, record, category, name, code, x, y, z, remarks, time);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    /**
     * Takes coordinates from pointElement's native address; a null element is sent as 0.
     */
    public Point set(int record, String name, String code, PointElement pointElement) {
        long long_return_value = baseModule.PointArray_set__SWIG_4(swigCPtr, this, record, name, code, PointElement.getCPtr(pointElement), pointElement);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public int size() {
        return baseModule.PointArray_size(swigCPtr, this);
    }
}
