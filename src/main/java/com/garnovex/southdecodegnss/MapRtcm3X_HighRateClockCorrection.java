/*
 * Presents a native map from integer keys to high-rate clock correction records as a
 * java.util.Map, with each lookup, insert and removal carried out by native calls on the held
 * address. get, put and remove all locate the key with find and compare the result against a fresh
 * end iterator before reading, overwriting or erasing. entrySet walks native iterators from begin
 * to end, and AbstractMap builds keySet, values, equals and toString on top of that set. Native
 * memory is released by delete, called directly or from finalize.
 */
package com.garnovex.southdecodegnss;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapRtcm3X_HighRateClockCorrection extends java.util.AbstractMap<Integer, _Rtcm3X_HighRateClockCorrection> {
  /**
   * Address of the native map; it is 0 after delete, and every native call passes it along
   * unchanged.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native map; when false, freeing is left to whoever owns it.
   */
  protected transient boolean swigCMemOwn;
  
  public MapRtcm3X_HighRateClockCorrection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper yields address 0, so native code receives 0 rather than this method throwing.
   */
  public static long getCPtr(MapRtcm3X_HighRateClockCorrection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing the flag before the native free and zeroing the address afterwards turn a second
   * call, such as finalize after an explicit delete, into a no-op instead of a second free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapRtcm3X_HighRateClockCorrection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MapRtcm3X_HighRateClockCorrection() {
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_HighRateClockCorrection__SWIG_0(), true);
  }
  
  public MapRtcm3X_HighRateClockCorrection(MapRtcm3X_HighRateClockCorrection other) {
    // The source wrapper is passed beside its address, so it stays reachable during the native
    // copy; the new map is flagged as owner of the result.
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_HighRateClockCorrection__SWIG_1(MapRtcm3X_HighRateClockCorrection.getCPtr(other), other), true);
  }
  
  public _Rtcm3X_HighRateClockCorrection get(Object key) {
    if (!(key instanceof Integer))
      return null;
    // A key counts as present only when find gives a position that differs from end. With {5: a},
    // get(5) returns a wrapper for a, while get(7) and get("5") return null.
    Iterator iter = find((Integer)key);
    if (!iter.isNot(end()))
      return null;
    return iter.getValue();
  }
  
  public _Rtcm3X_HighRateClockCorrection put(Integer key, _Rtcm3X_HighRateClockCorrection value) {
    // Unboxing into the int parameter of find throws NullPointerException for a null key.
    Iterator iter = find((Integer)key);
    if (!iter.isNot(end())) {
      putUnchecked((Integer)key, value);
      return null;
    }
    // The old value is read before setValue overwrites it, so the caller gets the replaced record
    // as Map.put requires.
    _Rtcm3X_HighRateClockCorrection old = iter.getValue();
    iter.setValue(value);
    return old;
  }
  
  public _Rtcm3X_HighRateClockCorrection remove(Object key) {
    if (!(key instanceof Integer))
      return null;
    Iterator iter = find((Integer)key);
    if (!iter.isNot(end()))
      return null;
    // The value is read while the iterator still marks the entry, before removeUnchecked erases
    // it.
    _Rtcm3X_HighRateClockCorrection old = iter.getValue();
    removeUnchecked(iter);
    return old;
  }
  
  public boolean containsKey(Object key) {
    if (!(key instanceof Integer))
      return false;
    return containsImpl((Integer)key);
  }
  
  public Set<Map.Entry<Integer, _Rtcm3X_HighRateClockCorrection>> entrySet() {
    // Each call builds a new snapshot by walking from begin to end. Adding to or removing from the
    // returned set leaves the native map alone, but an entry's setValue writes through its
    // iterator.
    Set<Map.Entry<Integer, _Rtcm3X_HighRateClockCorrection>> ret = new HashSet<Map.Entry<Integer, _Rtcm3X_HighRateClockCorrection>>();
    Iterator end = end();
    for (Iterator iter = begin(); iter.isNot(end); iter = iter.getNextUnchecked()) {
      Map.Entry<Integer, _Rtcm3X_HighRateClockCorrection> entry = new Map.Entry<Integer, _Rtcm3X_HighRateClockCorrection>() {
        private Iterator iter;
        
        // An anonymous class cannot declare a constructor, so init stores the loop's iterator and
        // returns this within the same expression.
        public Map.Entry<Integer, _Rtcm3X_HighRateClockCorrection> init(Iterator iter) {
          this.iter = iter;
          return this;
        }
        
        public Integer getKey() {
          return iter.getKey();
        }
        
        public _Rtcm3X_HighRateClockCorrection getValue() {
          return iter.getValue();
        }
        
        public _Rtcm3X_HighRateClockCorrection setValue(_Rtcm3X_HighRateClockCorrection set) {
          _Rtcm3X_HighRateClockCorrection old = iter.getValue();
          iter.setValue(set);
          return old;
        }
      }.init(iter);
      ret.add(entry);
    }
    return ret;
  }
  
  public boolean isEmpty() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_clear(swigCPtr, this);
  }
  
  public int size() {
    return sizeImpl();
  }
  
  private boolean containsImpl(int key) {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_containsImpl(swigCPtr, this, key);
  }
  
  private Iterator begin() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_begin(swigCPtr, this), true);
  }
  
  private Iterator end() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_end(swigCPtr, this), true);
  }
  
  private Iterator find(int key) {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_find(swigCPtr, this, key), true);
  }
  
  /**
   * Inserts without checking for an existing key; put calls this only after find returned end.
   */
  private void putUnchecked(int key, _Rtcm3X_HighRateClockCorrection value) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_putUnchecked(swigCPtr, this, key, _Rtcm3X_HighRateClockCorrection.getCPtr(value), value);
  }
  
  /**
   * Erases at the given position with no end check; remove calls this only after the key was
   * found.
   */
  private void removeUnchecked(Iterator it) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_removeUnchecked(swigCPtr, this, Iterator.getCPtr(it), it);
  }
  
  private int sizeImpl() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_sizeImpl(swigCPtr, this);
  }
  
  /**
   * Wraps a native position in the map and follows the same address and ownership rules as the map
   * wrapper.
   */
  public static class Iterator {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected Iterator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }
    
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete_MapRtcm3X_HighRateClockCorrection_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public boolean isNot(Iterator other) {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }
    
    /**
     * Advances with no end check, so callers must first test isNot(end), as the entrySet loop
     * does.
     */
    public Iterator getNextUnchecked() {
      return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_Iterator_getNextUnchecked(swigCPtr, this), true);
    }
    
    public int getKey() {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_Iterator_getKey(swigCPtr, this);
    }
    
    public _Rtcm3X_HighRateClockCorrection getValue() {
      // Each call wraps the native value address in a new object flagged as its owner.
      return new _Rtcm3X_HighRateClockCorrection(SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_Iterator_getValue(swigCPtr, this), true);
    }
    
    public void setValue(_Rtcm3X_HighRateClockCorrection value) {
      SouthDecodeGNSSlibJNI.MapRtcm3X_HighRateClockCorrection_Iterator_setValue(swigCPtr, this, _Rtcm3X_HighRateClockCorrection.getCPtr(value), value);
    }
  }
  
}
