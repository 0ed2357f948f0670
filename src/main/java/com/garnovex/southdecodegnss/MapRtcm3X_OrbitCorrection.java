/*
 * Presents a native map from integer keys to orbit correction records as a java.util.Map, sending
 * each read and write through native calls on the held address. Before acting, get, put and remove
 * obtain a position with find and check it against a fresh end iterator, so a missing key is
 * detected without an exception. entrySet gathers entries by moving native iterators from begin to
 * end, and AbstractMap's derived views and queries rest on that set. The native map is freed by
 * delete, called directly or from finalize.
 */
package com.garnovex.southdecodegnss;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapRtcm3X_OrbitCorrection extends java.util.AbstractMap<Integer, _Rtcm3X_OrbitCorrection> {
  /**
   * Native address of the map, passed to every native call; 0 after delete.
   */
  private transient long swigCPtr;
  /**
   * Ownership flag: only an owning wrapper frees the native map in delete.
   */
  protected transient boolean swigCMemOwn;
  
  public MapRtcm3X_OrbitCorrection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapRtcm3X_OrbitCorrection obj) {
    // Null wrappers map to 0, which is what native code receives for them.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Guarding on a nonzero address and clearing the flag before freeing mean explicit delete
    // followed by finalize releases the memory only once; synchronized keeps two threads from
    // freeing together.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapRtcm3X_OrbitCorrection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MapRtcm3X_OrbitCorrection() {
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_OrbitCorrection__SWIG_0(), true);
  }
  
  public MapRtcm3X_OrbitCorrection(MapRtcm3X_OrbitCorrection other) {
    // Passing the source wrapper alongside its address keeps it reachable during the native copy;
    // the copy is owned by this wrapper.
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_OrbitCorrection__SWIG_1(MapRtcm3X_OrbitCorrection.getCPtr(other), other), true);
  }
  
  public _Rtcm3X_OrbitCorrection get(Object key) {
    if (!(key instanceof Integer))
      return null;
    Iterator iter = find((Integer)key);
    // The key is present only when find's position differs from end. With {9: r}, get(9) returns a
    // wrapper for r; get(2) and get(9L) return null, because a Long is not an Integer.
    if (!iter.isNot(end()))
      return null;
    return iter.getValue();
  }
  
  public _Rtcm3X_OrbitCorrection put(Integer key, _Rtcm3X_OrbitCorrection value) {
    // Unboxing a null key for find throws NullPointerException.
    Iterator iter = find((Integer)key);
    if (!iter.isNot(end())) {
      putUnchecked((Integer)key, value);
      return null;
    }
    // Reading before setValue returns the record that was replaced instead of the one just stored.
    _Rtcm3X_OrbitCorrection old = iter.getValue();
    iter.setValue(value);
    return old;
  }
  
  public _Rtcm3X_OrbitCorrection remove(Object key) {
    if (!(key instanceof Integer))
      return null;
    Iterator iter = find((Integer)key);
    if (!iter.isNot(end()))
      return null;
    // The value must be fetched before removeUnchecked, while the iterator still refers to the
    // entry.
    _Rtcm3X_OrbitCorrection old = iter.getValue();
    removeUnchecked(iter);
    return old;
  }
  
  public boolean containsKey(Object key) {
    if (!(key instanceof Integer))
      return false;
    return containsImpl((Integer)key);
  }
  
  public Set<Map.Entry<Integer, _Rtcm3X_OrbitCorrection>> entrySet() {
    // Every call walks begin to end into a new HashSet; changing the set does not alter the map,
    // but an entry's setValue updates the native value in place.
    Set<Map.Entry<Integer, _Rtcm3X_OrbitCorrection>> ret = new HashSet<Map.Entry<Integer, _Rtcm3X_OrbitCorrection>>();
    Iterator end = end();
    for (Iterator iter = begin(); iter.isNot(end); iter = iter.getNextUnchecked()) {
      Map.Entry<Integer, _Rtcm3X_OrbitCorrection> entry = new Map.Entry<Integer, _Rtcm3X_OrbitCorrection>() {
        private Iterator iter;
        
        // Because anonymous classes have no constructors, init attaches the current iterator and
        // returns this in the same expression.
        public Map.Entry<Integer, _Rtcm3X_OrbitCorrection> init(Iterator iter) {
          this.iter = iter;
          return this;
        }
        
        public Integer getKey() {
          return iter.getKey();
        }
        
        public _Rtcm3X_OrbitCorrection getValue() {
          return iter.getValue();
        }
        
        public _Rtcm3X_OrbitCorrection setValue(_Rtcm3X_OrbitCorrection set) {
          _Rtcm3X_OrbitCorrection old = iter.getValue();
          iter.setValue(set);
          return old;
        }
      }.init(iter);
      ret.add(entry);
    }
    return ret;
  }
  
  public boolean isEmpty() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_clear(swigCPtr, this);
  }
  
  public int size() {
    return sizeImpl();
  }
  
  private boolean containsImpl(int key) {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_containsImpl(swigCPtr, this, key);
  }
  
  private Iterator begin() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_begin(swigCPtr, this), true);
  }
  
  private Iterator end() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_end(swigCPtr, this), true);
  }
  
  private Iterator find(int key) {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_find(swigCPtr, this, key), true);
  }
  
  /**
   * Inserts without checking for an existing key; put only reaches this when find returned end.
   */
  private void putUnchecked(int key, _Rtcm3X_OrbitCorrection value) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_putUnchecked(swigCPtr, this, key, _Rtcm3X_OrbitCorrection.getCPtr(value), value);
  }
  
  /**
   * Erases at the given position without validating it; remove supplies only a found position.
   */
  private void removeUnchecked(Iterator it) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_removeUnchecked(swigCPtr, this, Iterator.getCPtr(it), it);
  }
  
  private int sizeImpl() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_sizeImpl(swigCPtr, this);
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
          SouthDecodeGNSSlibJNI.delete_MapRtcm3X_OrbitCorrection_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public boolean isNot(Iterator other) {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }
    
    public Iterator getNextUnchecked() {
      // No end check is made; the entrySet loop tests isNot(end) before each advance.
      return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_Iterator_getNextUnchecked(swigCPtr, this), true);
    }
    
    public int getKey() {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_Iterator_getKey(swigCPtr, this);
    }
    
    public _Rtcm3X_OrbitCorrection getValue() {
      // Wraps the native value address in a new owning object on each call.
      return new _Rtcm3X_OrbitCorrection(SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_Iterator_getValue(swigCPtr, this), true);
    }
    
    public void setValue(_Rtcm3X_OrbitCorrection value) {
      SouthDecodeGNSSlibJNI.MapRtcm3X_OrbitCorrection_Iterator_setValue(swigCPtr, this, _Rtcm3X_OrbitCorrection.getCPtr(value), value);
    }
  }
  
}
