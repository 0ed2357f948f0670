/*
 * Wraps a native record for one resolution entry: an index, horizontal and vertical sizes, and a
 * frame rate, each reached through CHC_ReceiverJNI with the held address.
 * CHC_CameraResolutionPairArray builds non-owning instances over native elements. The public
 * constructor creates an owned record that delete or finalization frees.
 */
package com.velviro.gnss.sdk;

public class CHC_CameraResolutionPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, as the array wrapper uses, delete only zeroes the handle and leaves the
   * memory to its owner.
   */
  protected CHC_CameraResolutionPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CHC_CameraResolutionPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CHC_ReceiverJNI.delete_CHC_CameraResolutionPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * index is a short in Java, so only values from -32768 to 32767 can be passed.
   */
  public void setIndex(short value) {
    CHC_ReceiverJNI.CHC_CameraResolutionPair_index_set(swigCPtr, this, value);
  }

  public short getIndex() {
    return CHC_ReceiverJNI.CHC_CameraResolutionPair_index_get(swigCPtr, this);
  }

  public void setPair_horizontal(int value) {
    CHC_ReceiverJNI.CHC_CameraResolutionPair_pair_horizontal_set(swigCPtr, this, value);
  }

  public int getPair_horizontal() {
    return CHC_ReceiverJNI.CHC_CameraResolutionPair_pair_horizontal_get(swigCPtr, this);
  }

  public void setPair_vertical(int value) {
    CHC_ReceiverJNI.CHC_CameraResolutionPair_pair_vertical_set(swigCPtr, this, value);
  }

  public int getPair_vertical() {
    return CHC_ReceiverJNI.CHC_CameraResolutionPair_pair_vertical_get(swigCPtr, this);
  }

  public void setPair_frame_rate(int value) {
    CHC_ReceiverJNI.CHC_CameraResolutionPair_pair_frame_rate_set(swigCPtr, this, value);
  }

  public int getPair_frame_rate() {
    return CHC_ReceiverJNI.CHC_CameraResolutionPair_pair_frame_rate_get(swigCPtr, this);
  }

  public CHC_CameraResolutionPair() {
    this(CHC_ReceiverJNI.new_CHC_CameraResolutionPair(), true);
  }

}
