/*
 * Wraps a native point record that derives from BasePoint. Each constructor builds or adopts a
 * native object and passes the upcast address from Point_SWIGUpcast to BasePoint, while this class
 * keeps its own address in swigCPtr for Point calls. delete frees the Point part, then runs
 * super.delete. The CONTROL, STAKEOUT and RECORD category codes are read from native code when the
 * class loads. equals and hashCode compare the native address and the ownership flag, not the
 * point's fields.
 */
package cn.fenralio.surveyor.model.base;

import java.util.Objects;

public class Point extends BasePoint {
    /**
     * Kept apart from the address handed to BasePoint, which is the upcast result; every
     * Point-specific call uses this one.
     */
    private transient long swigCPtr;
    /**
     * Initialized by a native call, so these are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static final int CONTROL = baseModule.Point_CONTROL_get();
    public static final int STAKEOUT = baseModule.Point_STAKEOUT_get();
    public static final int RECORD = baseModule.Point_RECORD_get();

    /**
     * The ownership flag is stored by the BasePoint constructor; this class only records its own
     * address.
     */
    public Point(long cPtr, boolean cMemoryOwn) {
        super(baseModule.Point_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    /**
     * Copies the given point's native object and owns the copy; a null argument reaches native
     * code as address 0.
     */
    public Point(Point point) {
        this(baseModule.new_Point__SWIG_0(Point.getCPtr(point), point), true);
    }

    public Point() {
        this(baseModule.new_Point__SWIG_1(), true);
    }

    /**
     * Builds and owns a new native point; the longer overloads below add a code and then a time
     * string.
     */
    public Point(int category, String name, double x, double y, double z, String remarks) {
        this(baseModule.new_Point__SWIG_2(category, name, x, y, z, remarks), true);
    }

    public Point(int category, String name, String code, double x, double y, double z, String remarks) {
        this(baseModule.new_Point__SWIG_3(category, name, code, x, y, z, remarks), true);
    }

    public Point(int category, String name, String code, double x, double y, double z, String remarks, String time) {
        this(baseModule.new_Point__SWIG_4(category, name, code, x, y, z, remarks, time), true);
    }

    /**
     * Asks native code whether target is really a Point; a zero result becomes null, otherwise a
     * non-owning Point over the same object is returned.
     */
    public static Point dynamic_cast(BasePoint target) {
        long long_return_value = baseModule.Point_dynamic_cast(BasePoint.getCPtr(target), target);
        return long_return_value == 0L ? null : new Point(long_return_value, false);
    }

    public static long getCPtr(Point point) {
        long r = 0L;
        if( point != null ) {
            r = point.swigCPtr;
        }
        return r;
    }

    /**
     * The ownership flag is inherited from BasePoint; it is cleared before the native free, and
     * super.delete runs afterwards so the base wrapper's own cleanup happens too.
     */
    public synchronized void delete() {
        if(swigCPtr != 0L) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                baseModule.delete_Point(swigCPtr);
            }
            swigCPtr = 0L;
        }
        super.delete();
    }

    /**
     * Identity rests on the native handle: an owning Point and a non-owning Point over the same
     * object (for example one from PointArray.get) differ in swigCMemOwn and so compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Point point = (Point) o;
        return swigCPtr == point.swigCPtr && swigCMemOwn == point.swigCMemOwn;
    }

    @Override
    public void finalize() {
        delete();
    }

    public int getCategory() {
        return baseModule.Point_getCategory(swigCPtr, this);
    }

    public String getCode() {
        return baseModule.Point_getCode(swigCPtr, this);
    }

    public String getName() {
        return baseModule.Point_getName(swigCPtr, this);
    }

    public String getRemarks() {
        return baseModule.Point_getRemarks(swigCPtr, this);
    }

    public String getTime() {
        return baseModule.Point_getTime(swigCPtr, this);
    }

    /**
     * Hashes the same two fields equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(swigCPtr, swigCMemOwn);
    }

    @Override
    public boolean isPoint() {
        return baseModule.Point_isPoint(swigCPtr, this);
    }

    public void setCategory(int category) {
        baseModule.Point_setCategory(swigCPtr, this, category);
    }

    public void setCode(String code) {
        baseModule.Point_setCode(swigCPtr, this, code);
    }

    public void setName(String name) {
        baseModule.Point_setName(swigCPtr, this, name);
    }

    public void setRemarks(String remarks) {
        baseModule.Point_setRemarks(swigCPtr, this, remarks);
    }

    public void setTime(String time) {
        baseModule.Point_setTime(swigCPtr, this, time);
    }

    /**
     * Gives an empty string once the address is zero, so a deleted point prints without a native
     * call.
     */
    public String toString() {
        String returnStr;
        if( swigCPtr == 0L ) {
            returnStr = "";
        }
        else  {
            // Fields are joined by two spaces, so name P1, code K, x 1, y 2, z 3, time T and
            // remarks R print as "P1  K  1.0  2.0  3.0  T  R".
            returnStr = new StringBuilder().append(getName()).append("  ")
                    .append(getCode()).append("  ")
                    .append(getX()).append("  ")
                    .append(getY()).append("  ")
                    .append(getZ()).append("  ")
                    .append(getTime()).append("  ")
                    .append(getRemarks()).toString();
        }
        return returnStr;
    }
}
