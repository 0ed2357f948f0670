/*
 * Java handle for a native object whose address is in swigCPtr. swigCMemOwn says whether this
 * handle must free that object. The static bradeLioString lookup needs no instance and returns
 * native text for an index.
 */
package cn.fenralio.surveyor.constants;

public class BradeLioStringConstants {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public BradeLioStringConstants(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(BradeLioStringConstants obj) {
        // A null wrapper yields address 0, which native calls can treat as no object.
        return obj == null ? 0L : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        this.delete();
    }

    /**
     * Synchronized so that concurrent calls or finalize free the native object at most once. The
     * flag is cleared before the native free, and the pointer is zeroed afterwards, so repeat
     * calls do nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                constantsModule.delete_BradeLioStringConstants(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public BradeLioStringConstants() {
        this(constantsModule.new_BradeLioStringConstants(), true);
    }

    public static String bradeLioString(int idx) {
        return constantsModule.BradeLioStringConstants_bradeLioString(idx);
    }
}
