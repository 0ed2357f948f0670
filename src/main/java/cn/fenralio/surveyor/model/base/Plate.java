/*
 * Wraps one native plate record and forwards each getter, setter and calculation to baseModule
 * using the stored address. It declares Serializable, but both fields are transient, so a
 * deserialized Plate holds address 0 and owns nothing. The change lists it returns are wrappers
 * that do not own their native data.
 */
package cn.fenralio.surveyor.model.base;

import java.io.Serializable;

public class Plate implements Serializable {
    private static final long serialVersionUID = 504192236L;
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public Plate() {
        this(baseModule.new_Plate(), true);
    }

    /**
     * Wraps an existing address as-is; cMemoryOwn decides whether delete frees it.
     */
    public Plate(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(Plate plate) {
        long r = 0L;
        if( plate != null ) {
            r = plate.swigCPtr;
        }
        return r;
    }

    /**
     * calSuper and calWiden return whatever the native routines compute for the given widen value;
     * this class adds no logic of its own.
     */
    public double calSuper(double widen) {
        return baseModule.Plate_calSuper(swigCPtr, this, widen);
    }
    public double calWiden(double widen) {
        return baseModule.Plate_calWiden(swigCPtr, this, widen);
    }

    /**
     * The ownership flag is cleared before freeing, so a repeated delete or a later finalize does
     * nothing; the address is zeroed in either case.
     */
    public synchronized void delete() {
        if(swigCPtr != 0L) {
            if(swigCMemOwn) {
                swigCMemOwn = false;
                baseModule.delete_Plate(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    public void finalize() {
        delete();
    }

    public double getDefaultSlope() {
        return baseModule.Plate_getDefaultSlope(swigCPtr, this);
    }
    public double getDefaultWiden() {
        return baseModule.Plate_getDefaultWiden(swigCPtr, this);
    }
    public double getHeightDifference() {
        return baseModule.Plate_getHeightDifference(swigCPtr, this);
    }
    public String getName() {
        return baseModule.Plate_getName(swigCPtr, this);
    }
    /**
     * Each call builds a new non-owning wrapper over the plate's native list, so freeing the
     * wrapper never frees the list.
     */
    public SuperChangeArray getSuperChangeList() {
        return new SuperChangeArray(baseModule.Plate_getSuperChangeList(swigCPtr, this), false);
    }
    public WidenChangeArray getWidenChangeList() {
        return new WidenChangeArray(baseModule.Plate_getWidenChangeList(swigCPtr, this), false);
    }
    /**
     * The flag is stored and read on the native side; nothing here keeps only one plate marked as
     * main.
     */
    public boolean isMainPlate() {
        return baseModule.Plate_isMainPlate(swigCPtr, this);
    }
    public void setDefaultSlope(double slope) {
        baseModule.Plate_setDefaultSlope(swigCPtr, this, slope);
    }
    public void setDefaultWiden(double widen) {
        baseModule.Plate_setDefaultWiden(swigCPtr, this, widen);
    }
    public void setHeightDifference(double diff) {
        baseModule.Plate_setHeightDifference(swigCPtr, this, diff);
    }
    public void setMainPlate(boolean main) {
        baseModule.Plate_setMainPlate(swigCPtr, this, main);
    }

    public void setName(String name) {
        baseModule.Plate_setName(swigCPtr, this, name);
    }
}
