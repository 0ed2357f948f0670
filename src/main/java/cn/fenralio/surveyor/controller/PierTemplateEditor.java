/*
 * Wraps a native editor built from a PierTemplate. calcPierPoint sends a point element, a point
 * type and K to native code and gets back a new native point. It wraps that point in a BasePoint
 * that owns and frees it. getPierTemplate returns a non-owning wrapper, or null when native code
 * returns address 0. delete frees the editor once if this object owns it.
 */
package cn.fenralio.surveyor.controller;

import cn.fenralio.surveyor.model.base.BasePoint;
import cn.fenralio.surveyor.model.base.PierTemplate;
import cn.fenralio.surveyor.model.horizontalcurve.PointElement;

public class PierTemplateEditor {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;
    /**
     * Keeps the template reachable for as long as this editor is. Both template
     * constructors set it.
     */
    private PierTemplate pierTemplateReference = null;

    public PierTemplateEditor(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(PierTemplateEditor obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    public PierTemplateEditor(PierTemplate pierTemplate) {
        // Same as the two-argument constructor with calc set to true.
        this(controllerModule.new_PierTemplateEditor(PierTemplate.getCPtr(pierTemplate), pierTemplate, true), true);
        this.pierTemplateReference = pierTemplate;
    }

    public PierTemplateEditor(PierTemplate pierTemplate, boolean calc) {
        // Forwards calc as given and keeps a Java reference to pierTemplate.
        this(controllerModule.new_PierTemplateEditor(PierTemplate.getCPtr(pierTemplate), pierTemplate, calc), true);
        this.pierTemplateReference = pierTemplate;
    }

    public BasePoint calcPierPoint(PointElement pointElement, int pointType, double K) {
        // Each call creates a new owning BasePoint. Deleting or finalizing that point frees its
        // native memory and leaves the editor untouched.
        return new BasePoint(controllerModule.PierTemplateEditor_calcPierPoint(this.swigCPtr, this, PointElement.getCPtr(pointElement), pointElement, pointType, K), true);
    }

    @Override
    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // Ownership is cleared before the native free, so a second delete cannot free the
                // editor again.
                controllerModule.delete_PierTemplateEditor(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public PierTemplate getPierTemplate() {
        long cPtr = controllerModule.PierTemplateEditor_getPierTemplate(this.swigCPtr, this);
        // The wrapper does not own the template, so deleting it never frees native memory. It is
        // also a new Java object on each call, distinct from pierTemplateReference.
        return cPtr == 0L ? null : new PierTemplate(cPtr, false);
    }
}
