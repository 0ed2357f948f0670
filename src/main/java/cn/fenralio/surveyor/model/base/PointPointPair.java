/*
 * Wraps a native pair of points with a name for each, forwarding every call to baseModule with the
 * stored address and this. The two points come back as BasePoint wrappers that do not own their
 * memory, so the pair keeps ownership of them. Points are set either from bare coordinates or with
 * category, code and a target string as well, and validate asks native code whether the pair is
 * acceptable. delete frees the pair once and zeroes the address.
 */
package cn.fenralio.surveyor.model.base;

public class PointPointPair {
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    /**
     * Adopts an existing address; cMemoryOwn decides whether delete frees it.
     */
    public PointPointPair(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PointPointPair() {
        this(baseModule.new_PointPointPair__SWIG_0(), true);
    }

    /**
     * Copies the given pair and owns the copy; a null argument reaches native code as address 0.
     */
    public PointPointPair(PointPointPair pointPointPair) {
        this(baseModule.new_PointPointPair__SWIG_2(PointPointPair.getCPtr(pointPointPair), pointPointPair), true);
    }

    /**
     * Builds and owns a pair from two coordinate triples, first point then second.
     */
    public PointPointPair(double x1, double y1, double z1, double x2, double y2, double z2) {
        this(baseModule.new_PointPointPair__SWIG_1(x1, y1, z1, x2, y2, z2), true);
    }

    /**
     * Returns 0 for null so a missing pair is passed as a zero address.
     */
    public static long getCPtr(PointPointPair pointPointPair) {
        long r = 0L;
        if( pointPointPair != null ) {
            r = pointPointPair.swigCPtr;
        }
        return r;
    }

    /**
     * Synchronized so finalize and an explicit call cannot both free the pair; the flag is cleared
     * first, so at most one native free happens.
     */
    public synchronized void delete() {
        if(swigCPtr != 0L) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                baseModule.delete_PointPointPair(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    public void finalize() {
        delete();
    }

    public String getName1() {
        return baseModule.PointPointPair_getName1(swigCPtr, this);
    }

    public String getName2() {
        return baseModule.PointPointPair_getName2(swigCPtr, this);
    }

    /**
     * Returns the first point as a plain BasePoint without ownership; Point.dynamic_cast can be
     * used to check whether it is really a Point.
     */
    public BasePoint getPoint1() {
        long long_return_value = baseModule.PointPointPair_getPoint1(swigCPtr, this);
        return long_return_value == 0L ? null : new BasePoint(long_return_value, false);
    }

    public BasePoint getPoint2() {
        long long_return_value = baseModule.PointPointPair_getPoint2(swigCPtr, this);
        return long_return_value == 0L ? null : new BasePoint(long_return_value, false);
    }

    public void setName1(String name) {
        baseModule.PointPointPair_setName1(swigCPtr, this, name);
    }

    public void setName2(String name) {
        baseModule.PointPointPair_setName2(swigCPtr, this, name);
    }

    /**
     * Coordinates only; the returned wrapper is non-owning, and a zero address becomes null.
     */
    public BasePoint setPoint1(double x, double y, double z) {
        long long_return_value = baseModule.PointPointPair_setPoint1__SWIG_0(swigCPtr, this, x, y, z);
        return long_return_value == 0L ? null : new BasePoint(long_return_value, false);
    }

    /**
     * Also sends category, code and target; the result is wrapped the same way as the
     * coordinate-only form.
     */
    public BasePoint setPoint1(int category, String code, double x, double y, double z, String target) {
        long long_return_value = baseModule.PointPointPair_setPoint1__SWIG_1(swigCPtr, this, category, code, x, y, z, target);
        return long_return_value == 0L ? null : new BasePoint(long_return_value, false);
    }

    /**
     * Mirrors setPoint1 for the second point.
     */
    public BasePoint setPoint2(double x, double y, double z) {
        long long_return_value = baseModule.PointPointPair_setPoint2__SWIG_0(swigCPtr, this, x, y, z);
        return long_return_value == 0L ? null : new BasePoint(long_return_value, false);
    }

    public BasePoint setPoint2(int category, String code, double x, double y, double z, String target) {
        long long_return_value = baseModule.PointPointPair_setPoint2__SWIG_1(swigCPtr, this, category, code, x, y, z, target);
        return long_return_value == 0L ? null : new BasePoint(long_return_value, false);
    }

    /**
     * The result comes entirely from native code; nothing is checked on the Java side.
     */
    public boolean validate() {
        return baseModule.PointPointPair_validate(swigCPtr, this);
    }
}
