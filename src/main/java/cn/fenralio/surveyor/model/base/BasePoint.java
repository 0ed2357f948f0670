/*
 * Wraps a native point with x, y and z behind a long handle, calling baseModule for each field,
 * and makes it an Android Parcelable. writeToParcel stores x, y and z as three doubles in that
 * order. The Parcel constructor builds a new owned native point and reads the fields back in the
 * same order, so the two methods must change together. The handle and ownership flag are
 * transient, so default Java serialization records neither of them. superReadObject lets a caller
 * attach a handle and ownership afterwards.
 */
package cn.fenralio.surveyor.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BasePoint implements Serializable, Parcelable {
    private static final long serialVersionUID = 406300146;
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public BasePoint() {
        this(baseModule.new_BasePoint__SWIG_0(), true);
    }

    public BasePoint(double x, double y) {
        this(baseModule.new_BasePoint__SWIG_1(x, y), true);
    }

    public BasePoint(double x, double y, double z) {
        this(baseModule.new_BasePoint__SWIG_2(x, y, z), true);
    }

    public BasePoint(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public BasePoint(Parcel parcel) {
        // this() allocates and owns a native point first, so the three setters have an object to
        // write into.
        this();
        setX(parcel.readDouble());
        setY(parcel.readDouble());
        setZ(parcel.readDouble());
    }

    public static long getCPtr(BasePoint basePoint) {
        long pointValue = 0;
        long ptr = pointValue;
        if (null != basePoint)
            ptr = basePoint.swigCPtr;

        return ptr;
    }

    // Frees the native object if this wrapper owns it
    public synchronized void delete() {
        boolean owned;
        owned = false;
        if (this.swigCPtr != 0L)
            if (this.swigCMemOwn) {
                this.swigCMemOwn = owned;
                baseModule.delete_BasePoint(getCPtr(this));
            } else {
                swigCPtr = 0;
            }
        this.swigCPtr = 0;
    }

    /**
     * Returns 0 because the parcel holds only plain doubles and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void finalize() {
        delete();
    }

    public double getX() {
        return baseModule.BasePoint_getX(getCPtr(this), this);
    }

    public double getY() {
        return baseModule.BasePoint_getY(getCPtr(this), this);
    }

    public double getZ() {
        return baseModule.BasePoint_getZ(getCPtr(this), this);
    }

    public boolean isPoint() {
        return baseModule.BasePoint_isPoint(getCPtr(this), this);
    }

    public void setX(double value) {
        baseModule.BasePoint_setX(getCPtr(this), this, value);
    }

    public void setY(double value) {
        baseModule.BasePoint_setY(getCPtr(this), this, value);
    }

    public void setZ(double value) {
        baseModule.BasePoint_setZ(getCPtr(this), this, value);
    }

    /**
     * Replaces both the handle and the flag directly, without freeing any object the wrapper held
     * before.
     */
    public void superReadObject(long swigCPtr, boolean swigCMemOwn) {
        this.swigCPtr = swigCPtr;
        this.swigCMemOwn = swigCMemOwn;
    }

    public boolean validate() {
        return baseModule.BasePoint_validate(getCPtr(this), this);
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeDouble(getX());
        parcel.writeDouble(getY());
        parcel.writeDouble(getZ());
    }

    /**
     * Android uses this creator to rebuild points from a parcel. Each rebuilt point owns a newly
     * allocated native object.
     */
    public static final Parcelable.Creator<BasePoint> CREATOR = new Parcelable.Creator<BasePoint>() {
        public BasePoint createFromParcel(Parcel in) {
            return new BasePoint(in);
        }

        public BasePoint[] newArray(int size) {
            return new BasePoint[size];
        }
    };
}
