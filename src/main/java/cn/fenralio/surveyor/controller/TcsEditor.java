/*
 * Wraps a native editor object, held by its address in swigCPtr, and forwards each operation to a
 * static native method in controllerModule, passing that address together with this object. The
 * TCS constructors create the native editor through new_TcsEditor and mark the Java side as owner,
 * so delete, called directly or from finalize, frees it at most once and then zeroes the address.
 * The add and set methods change the native shape, while calResult, calLength2Top and
 * calLength2Begin compute values from it. Every method other than delete and getCPtr must be
 * called before delete, since each passes swigCPtr to native code unchecked.
 */
package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.tcs.TCS;
import cn.fenralio.surveyor.model.tcs.TcsCalResult;
import cn.fenralio.surveyor.model.tcs.TcsLineElement;

public class TcsEditor
{
    /**
     * When true, delete frees the native editor; delete clears it first, so a second call, or
     * finalize after an explicit delete, does not free twice. It is public, so other code can take
     * ownership over by clearing it.
     */
    public transient boolean swigCMemOwn;
    /**
     * Native address of the editor; 0 means none or already released. It is transient because an
     * address means nothing once serialized.
     */
    private transient long swigCPtr;

    /**
     * Keeps the TCS wrapper passed to a constructor reachable for as long as this editor is; it is
     * never read here, and getTcs asks native code instead.
     */
    private TCS tcs = null;

    /**
     * Wraps an existing native address without allocating; cMemoryOwn decides whether delete will
     * free it.
     */
    public TcsEditor(long cPtr, boolean cMemoryOwn)
    {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Creates a native editor over tcs, passing true to new_TcsEditor, and takes ownership of the
     * returned address.
     */
    public TcsEditor(TCS tcs)
    {
        this(controllerModule.new_TcsEditor(TCS.getCPtr(tcs), tcs, true), true);
        this.tcs = tcs;
    }

    public TcsEditor(TCS tcs, boolean flag)
    {
        // flag goes to the native constructor unchanged, and the Java side still owns the editor.
        // As in the one-argument form, tcs is stored.
        this(controllerModule.new_TcsEditor(TCS.getCPtr(tcs), tcs, flag), true);
        this.tcs = tcs;
    }

    /**
     * Static, so it needs no editor instance: it works on one line element alone, and the returned
     * point is wrapped with the flag true.
     */
    public static BasePoint calLength2Begin(TcsLineElement element, double d1, double d2)
    {
        return new BasePoint(controllerModule.TcsEditor_calLength2Begin(TcsLineElement.getCPtr(element), element, d1, d2), true);
    }

    /**
     * Returns 0 for null, so a null editor reaches native code as a zero address instead of
     * throwing here.
     */
    public static long getCPtr(TcsEditor editor)
    {
        return editor == null ? 0L : editor.swigCPtr;
    }

    /**
     * The overloads map to differently numbered native entries: five values use SWIG_0, one flag
     * SWIG_2 and two flags SWIG_1, so the suffix does not follow the argument count.
     */
    public void addArc(double d1, double d2, double d3, double d4, double d5)
    {
        controllerModule.TcsEditor_addArc__SWIG_0(this.swigCPtr, this, d1, d2, d3, d4, d5);
    }

    public void addArc(double d1, double d2, double d3, double d4, double d5, boolean flag)
    {
        controllerModule.TcsEditor_addArc__SWIG_2(this.swigCPtr, this, d1, d2, d3, d4, d5, flag);
    }

    public void addArc(double d1, double d2, double d3, double d4, double d5, boolean flag1, boolean flag2)
    {
        controllerModule.TcsEditor_addArc__SWIG_1(this.swigCPtr, this, d1, d2, d3, d4, d5, flag1, flag2);
    }

    public void addCircle(double d1, double d2, double d3)
    {
        controllerModule.TcsEditor_addCircle(this.swigCPtr, this, d1, d2, d3);
    }

    public void addLine(double d1, double d2, double d3, double d4)
    {
        controllerModule.TcsEditor_addLine(this.swigCPtr, this, d1, d2, d3, d4);
    }

    public double calLength2Top(double d1, double d2, int i)
    {
        return controllerModule.TcsEditor_calLength2Top(this.swigCPtr, this, d1, d2, i);
    }

    public TcsCalResult calResult(double x, double k) {
        // The returned address is wrapped with the flag true, the same ownership convention this
        // class's own constructors use.
        return new TcsCalResult(controllerModule.TcsEditor_calResult__SWIG_0(this.swigCPtr, this, x, k), true);
    }

    public TcsCalResult calResult(double d1, double d2, double d3, double d4)
    {
        return new TcsCalResult(controllerModule.TcsEditor_calResult__SWIG_1(this.swigCPtr, this, d1, d2, d3, d4), true);
    }

    /**
     * Synchronized so two threads, or a thread and the finalizer, cannot both see a nonzero
     * address and free it twice. Ownership is cleared before the native call, and the address is
     * zeroed even when not owned, so getCPtr returns 0 afterwards.
     */
    public synchronized void delete()
    {
        if (this.swigCPtr != 0L)
        {
            if (this.swigCMemOwn)
            {
                this.swigCMemOwn = false;
                controllerModule.delete_TcsEditor(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    /**
     * Frees owned native memory when the object is collected without an explicit delete; because
     * delete returns early once the address is 0, calling both is harmless.
     */
    @Override
    public void finalize()
    {
        delete();
    }

    public TCS getTcs()
    {
        long l = controllerModule.TcsEditor_getTcs(this.swigCPtr, this);
        // A 0 address becomes null; otherwise the wrapper gets the flag false, marking it as not
        // owning the native TCS.
        return l == 0L ? null : new TCS(l, false);
    }

    /**
     * Uses the same overload-to-suffix mapping as addArc; index is passed to native code
     * unchecked.
     */
    public void setArc(int index, double d1, double d2, double d3, double d4, double d5)
    {
        controllerModule.TcsEditor_setArc__SWIG_0(this.swigCPtr, this, index, d1, d2, d3, d4, d5);
    }

    public void setArc(int index, double d1, double d2, double d3, double d4, double d5, boolean flag)
    {
        controllerModule.TcsEditor_setArc__SWIG_2(this.swigCPtr, this, index, d1, d2, d3, d4, d5, flag);
    }

    public void setArc(int index, double d1, double d2, double d3, double d4, double d5, boolean flag1, boolean flag2)
    {
        controllerModule.TcsEditor_setArc__SWIG_1(this.swigCPtr, this, index, d1, d2, d3, d4, d5, flag1, flag2);
    }

    public void setCircle(int index, double d1, double d2, double d3)
    {
        controllerModule.TcsEditor_setCircle(this.swigCPtr, this, index, d1, d2, d3);
    }

    public void setLine(int index, double d1, double d2, double d3, double d4)
    {
        controllerModule.TcsEditor_setLine(this.swigCPtr, this, index, d1, d2, d3, d4);
    }
}
