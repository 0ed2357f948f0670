/*
 * Wraps one native camera device record through an address handle. Each getter and setter passes
 * that address and this object to a matching CHC_ReceiverJNI call, so no field values are stored
 * in Java. The public constructor allocates a new record and owns it. The protected one adopts an
 * existing address with an ownership flag, as CHC_CameraDeviceInfoArray does for the elements it
 * wraps. Text-like fields come back as byte-pointer wrappers, each with its own length field.
 */
package com.velviro.gnss.sdk;

public class CHC_CameraDeviceInfo {
  /**
   * Address of the native record. It is 0 after delete, or when the object was built with 0.
   */
  private transient long swigCPtr;
  /**
   * True only while this object must free the native record. delete clears it before the native
   * free, so the free runs at most once.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address. With cMemoryOwn false, delete only drops the handle and
   * leaves the memory to its creator.
   */
  protected CHC_CameraDeviceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0, so callers can pass an absent object to native code without
   * a null check.
   */
  protected static long getCPtr(CHC_CameraDeviceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the collector reclaims an object nobody deleted. The guards in delete make a
   * second call do nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * synchronized so two threads, or a thread and the finalizer, cannot both pass the nonzero check
   * and free the same record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CHC_ReceiverJNI.delete_CHC_CameraDeviceInfo(swigCPtr);
      }
      // Cleared for non-owning wrappers too, so every later accessor passes 0 to native code.
      swigCPtr = 0;
    }
  }

  public void setData_port(int value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_data_port_set(swigCPtr, this, value);
  }

  public int getData_port() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_data_port_get(swigCPtr, this);
  }

  public void setIndex(short value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_index_set(swigCPtr, this, value);
  }

  public short getIndex() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_index_get(swigCPtr, this);
  }

  /**
   * The Java setter for a length does not touch its byte field, and the reverse holds too, so
   * callers set sn_len and sn together themselves.
   */
  public void setSn_len(short value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_sn_len_set(swigCPtr, this, value);
  }

  public short getSn_len() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_sn_len_get(swigCPtr, this);
  }

  public void setSn(SWIGTYPE_p_unsigned_char value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_sn_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  /**
   * A 0 address gives null. Otherwise the wrapper gets false as its second argument, the value
   * this class's own constructor reads as not owning.
   */
  public SWIGTYPE_p_unsigned_char getSn() {
    long cPtr = CHC_ReceiverJNI.CHC_CameraDeviceInfo_sn_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setModel_len(short value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_model_len_set(swigCPtr, this, value);
  }

  public short getModel_len() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_model_len_get(swigCPtr, this);
  }

  public void setModel(SWIGTYPE_p_unsigned_char value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_model_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getModel() {
    long cPtr = CHC_ReceiverJNI.CHC_CameraDeviceInfo_model_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setHardware_version_len(short value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_hardware_version_len_set(swigCPtr, this, value);
  }

  public short getHardware_version_len() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_hardware_version_len_get(swigCPtr, this);
  }

  public void setHardware_version(SWIGTYPE_p_unsigned_char value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_hardware_version_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getHardware_version() {
    long cPtr = CHC_ReceiverJNI.CHC_CameraDeviceInfo_hardware_version_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setSoftware_version_len(short value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_software_version_len_set(swigCPtr, this, value);
  }

  public short getSoftware_version_len() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_software_version_len_get(swigCPtr, this);
  }

  public void setSoftware_version(SWIGTYPE_p_unsigned_char value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_software_version_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_unsigned_char getSoftware_version() {
    long cPtr = CHC_ReceiverJNI.CHC_CameraDeviceInfo_software_version_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setPix_size_horizontal(float value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_pix_size_horizontal_set(swigCPtr, this, value);
  }

  public float getPix_size_horizontal() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_pix_size_horizontal_get(swigCPtr, this);
  }

  public void setPix_size_vertical(float value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_pix_size_vertical_set(swigCPtr, this, value);
  }

  public float getPix_size_vertical() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_pix_size_vertical_get(swigCPtr, this);
  }

  public void setSensor_size_horzontal(int value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_sensor_size_horzontal_set(swigCPtr, this, value);
  }

  public int getSensor_size_horzontal() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_sensor_size_horzontal_get(swigCPtr, this);
  }

  public void setSensor_size_vectocal(int value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_sensor_size_vectocal_set(swigCPtr, this, value);
  }

  public int getSensor_size_vectocal() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_sensor_size_vectocal_get(swigCPtr, this);
  }

  public void setFacal_distance(float value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_facal_distance_set(swigCPtr, this, value);
  }

  public float getFacal_distance() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_facal_distance_get(swigCPtr, this);
  }

  public void setInternal_param_maxtrix(double[] value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_internal_param_maxtrix_set(swigCPtr, this, value);
  }

  public double[] getInternal_param_maxtrix() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_internal_param_maxtrix_get(swigCPtr, this);
  }

  public void setExternel_param_maxtrix(double[] value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_externel_param_maxtrix_set(swigCPtr, this, value);
  }

  public double[] getExternel_param_maxtrix() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_externel_param_maxtrix_get(swigCPtr, this);
  }

  public void setRadial_distortion(double[] value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_radial_distortion_set(swigCPtr, this, value);
  }

  public double[] getRadial_distortion() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_radial_distortion_get(swigCPtr, this);
  }

  public void setTangential_distortion(double[] value) {
    CHC_ReceiverJNI.CHC_CameraDeviceInfo_tangential_distortion_set(swigCPtr, this, value);
  }

  public double[] getTangential_distortion() {
    return CHC_ReceiverJNI.CHC_CameraDeviceInfo_tangential_distortion_get(swigCPtr, this);
  }

  /**
   * Allocates a fresh native record and owns it, so delete or finalization frees it.
   */
  public CHC_CameraDeviceInfo() {
    this(CHC_ReceiverJNI.new_CHC_CameraDeviceInfo(), true);
  }

}
