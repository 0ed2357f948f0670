/*
 * Presents a native map from integer keys to orbit and clock records as a java.util.Map, with each
 * query and update passed to native calls on the held address. Lookups in get, put and remove
 * first call find, then compare the result with a newly obtained end iterator, acting only when
 * the two differ. entrySet collects entries by stepping native iterators from begin to end, and
 * AbstractMap derives its key and value views from that set. delete frees the native map once,
 * whether it is called directly or by finalize.
 */
package com.garnovex.southdecodegnss;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapRtcm3X_OrbitClock extends java.util.AbstractMap<Integer, _Rtcm3X_OrbitClock> {
  /**
   * Native address of the map; 0 means the wrapper has been deleted.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native map (true) or only forgets its address (false).
   */
  protected transient boolean swigCMemOwn;
  
  public MapRtcm3X_OrbitClock(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so native calls see address 0 for a missing map.
   */
  public static long getCPtr(MapRtcm3X_OrbitClock obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  /**
   * The address is zeroed even when the map is not owned, so later calls on this wrapper pass 0;
   * the flag is cleared before freeing so that a repeated call cannot free twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapRtcm3X_OrbitClock(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MapRtcm3X_OrbitClock() {
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_OrbitClock__SWIG_0(), true);
  }
  
  public MapRtcm3X_OrbitClock(MapRtcm3X_OrbitClock other) {
    // The other wrapper travels with its address so it cannot be collected mid-copy; the resulting
    // native map belongs to the new wrapper.
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_OrbitClock__SWIG_1(MapRtcm3X_OrbitClock.getCPtr(other), other), true);
  }
  
  public _Rtcm3X_OrbitClock get(Object key) {
    if (!(key instanceof Integer))
      return null;
    Iterator iter = find((Integer)key);
    // find returning end means the key is absent. With {3: c}, get(3) returns a wrapper for c, and
    // get(4) returns null, as does any key that is not an Integer.
    if (!iter.isNot(end()))
      return null;
    return iter.getValue();
  }
  
  public _Rtcm3X_OrbitClock put(Integer key, _Rtcm3X_OrbitClock value) {
    // A null key fails with NullPointerException when it is unboxed for find.
    Iterator iter = find((Integer)key);
    if (!iter.isNot(end())) {
      putUnchecked((Integer)key, value);
      return null;
    }
    // The previous record is fetched before the overwrite, since reading afterwards would return
    // the new value.
    _Rtcm3X_OrbitClock old = iter.getValue();
    iter.setValue(value);
    return old;
  }
  
  public _Rtcm3X_OrbitClock remove(Object key) {
    if (!(key instanceof Integer))
      return null;
    Iterator iter = find((Integer)key);
    if (!iter.isNot(end()))
      return null;
    // Captured first so the removed record can be returned after the entry is erased.
    _Rtcm3X_OrbitClock old = iter.getValue();
    removeUnchecked(iter);
    return old;
  }
  
  public boolean containsKey(Object key) {
    if (!(key instanceof Integer))
      return false;
    return containsImpl((Integer)key);
  }
  
  public Set<Map.Entry<Integer, _Rtcm3X_OrbitClock>> entrySet() {
    // A new HashSet is filled on every call; the set is detached from the native map, though each
    // entry reads and writes live through its own iterator.
    Set<Map.Entry<Integer, _Rtcm3X_OrbitClock>> ret = new HashSet<Map.Entry<Integer, _Rtcm3X_OrbitClock>>();
    Iterator end = end();
    for (Iterator iter = begin(); iter.isNot(end); iter = iter.getNextUnchecked()) {
      Map.Entry<Integer, _Rtcm3X_OrbitClock> entry = new Map.Entry<Integer, _Rtcm3X_OrbitClock>() {
        private Iterator iter;
        
        // Stands in for a constructor, which an anonymous class cannot declare, and returns this
        // so the entry can be built in one expression.
        public Map.Entry<Integer, _Rtcm3X_OrbitClock> init(Iterator iter) {
          this.iter = iter;
          return this;
        }
        
        public Integer getKey() {
          return iter.getKey();
        }
        
        public _Rtcm3X_OrbitClock getValue() {
          return iter.getValue();
        }
        
        public _Rtcm3X_OrbitClock setValue(_Rtcm3X_OrbitClock set) {
          _Rtcm3X_OrbitClock old = iter.getValue();
          iter.setValue(set);
          return old;
        }
      }.init(iter);
      ret.add(entry);
    }
    return ret;
  }
  
  public boolean isEmpty() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_clear(swigCPtr, this);
  }
  
  public int size() {
    return sizeImpl();
  }
  
  private boolean containsImpl(int key) {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_containsImpl(swigCPtr, this, key);
  }
  
  private Iterator begin() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_begin(swigCPtr, this), true);
  }
  
  private Iterator end() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_end(swigCPtr, this), true);
  }
  
  private Iterator find(int key) {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_find(swigCPtr, this, key), true);
  }
  
  /**
   * Adds the pair without a presence check; put ensures the key is missing first.
   */
  private void putUnchecked(int key, _Rtcm3X_OrbitClock value) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_putUnchecked(swigCPtr, this, key, _Rtcm3X_OrbitClock.getCPtr(value), value);
  }
  
  /**
   * No check that the position is valid; remove passes only a found, non-end iterator.
   */
  private void removeUnchecked(Iterator it) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_removeUnchecked(swigCPtr, this, Iterator.getCPtr(it), it);
  }
  
  private int sizeImpl() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_sizeImpl(swigCPtr, this);
  }
  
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
          SouthDecodeGNSSlibJNI.delete_MapRtcm3X_OrbitClock_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public boolean isNot(Iterator other) {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }
    
    public Iterator getNextUnchecked() {
      // Steps forward unconditionally, so callers must compare against end before calling it.
      return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_Iterator_getNextUnchecked(swigCPtr, this), true);
    }
    
    public int getKey() {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_Iterator_getKey(swigCPtr, this);
    }
    
    public _Rtcm3X_OrbitClock getValue() {
      // Returns a new wrapper, flagged as owner, around the native value address.
      return new _Rtcm3X_OrbitClock(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_Iterator_getValue(swigCPtr, this), true);
    }
    
    public void setValue(_Rtcm3X_OrbitClock value) {
      SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitClock_Iterator_setValue(swigCPtr, this, _Rtcm3X_OrbitClock.getCPtr(value), value);
    }
  }
  
}
