/*
 * Handle for a native object that it frees only when swigCMemOwn is true. The static rtkString
 * method works without any instance and returns native text for an index.
 */
package cn.fenralio.surveyor.constants;

public class RtkStringConstants {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public RtkStringConstants(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(RtkStringConstants obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        this.delete();
    }

    /**
     * Frees the object only on the first call while owned. It then zeroes swigCPtr, so later calls
     * and finalize skip the native free.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                constantsModule.delete_RtkStringConstants(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public RtkStringConstants() {
        this(constantsModule.new_RtkStringConstants(), true);
    }

    public static String rtkString(int idx) {
        return constantsModule.RtkStringConstants_rtkString(idx);
    }
}
