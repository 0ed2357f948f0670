/*
 * Backs a java.util.Map of int keys to _Rtcm3X_CodeBias values with a native map, passing each
 * operation through SouthDecodeGNSSlibJNI. Only the native address and an ownership flag are kept
 * on the Java side. Single-key reads, writes and removals go through find plus a comparison with
 * end(), while size, isEmpty, containsKey and clear go straight to native code. entrySet
 * enumerates begin() to end() into entries that stay tied to their Iterators. The native map is
 * released by delete, called explicitly or from finalize, only while this wrapper owns it.
 */
package com.garnovex.southdecodegnss;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapRtcm3X_CodeBias extends AbstractMap<Integer, _Rtcm3X_CodeBias>
{
  /**
   * Native map address passed to every JNI call; it becomes 0 once delete has run.
   */
  private transient long swigCPtr;
  /**
   * Set by the constructor; only when true does delete free the native map.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Adopts a native address as is; nothing is allocated or copied.
   */
  public MapRtcm3X_CodeBias(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapRtcm3X_CodeBias obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * The first call frees an owned map, and every call after that sees a pointer of 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapRtcm3X_CodeBias(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MapRtcm3X_CodeBias() {
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_CodeBias__SWIG_0(), true);
  }
  
  public MapRtcm3X_CodeBias(MapRtcm3X_CodeBias other) {
    this(SouthDecodeGNSSlibJNI.new_MapRtcm3X_CodeBias__SWIG_1(MapRtcm3X_CodeBias.getCPtr(other), other), true);
  }
  
  @Override public int size() {
    return sizeImpl();
  }
  
  @Override public boolean isEmpty() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_isEmpty(swigCPtr, this);
  }
  
  @Override public boolean containsKey(Object key) {
    // Rejects null and non-Integer keys before reaching native code.
    if (!(key instanceof Integer)) return false;
    return containsImpl((Integer)key);
  }
  
  @Override public _Rtcm3X_CodeBias get(Object key) {
    if (!(key instanceof Integer)) return null;
    // Example: when key 3 is stored, find(3) differs from end(), so isNot is true and the value is
    // returned as a new wrapper.
    Iterator ii = find((Integer)key);
    if (ii.isNot(end())) return ii.getValue();
    return null;
  }
  
  @Override public _Rtcm3X_CodeBias put(Integer key, _Rtcm3X_CodeBias value) {
    // A null key throws NullPointerException on unboxing. Otherwise the key is either overwritten
    // through the Iterator, returning the old value, or inserted by putUnchecked, returning null.
    Iterator ii = find(key);
    if (ii.isNot(end())) {
      _Rtcm3X_CodeBias oldValue = ii.getValue();
      ii.setValue(value);
      return oldValue;
    }
    putUnchecked(key, value);
    return null;
  }
  
  @Override public _Rtcm3X_CodeBias remove(Object key) {
    if (!(key instanceof Integer)) return null;
    Iterator ii = find((Integer)key);
    if (ii.isNot(end())) {
      // Read first, because the value is to be returned once the entry is gone.
      _Rtcm3X_CodeBias oldValue = ii.getValue();
      removeUnchecked(ii);
      return oldValue;
    }
    return null;
    
  }
  
  @Override public void clear() {
    SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_clear(swigCPtr, this);
  }
  
  @Override public Set<Map.Entry<Integer, _Rtcm3X_CodeBias> > entrySet() {
    Set<Map.Entry<Integer, _Rtcm3X_CodeBias> > ss = new HashSet<Map.Entry<Integer, _Rtcm3X_CodeBias> >();
    Iterator end = end();
    // The result is a HashSet copy that the map does not track; it holds one identity-compared
    // entry per native position, each with its own Iterator from getNextUnchecked. AbstractMap's
    // keySet, values and toString build on it, so each walks the whole native map.
    for (Iterator ii = begin(); ii.isNot(end); ii = ii.getNextUnchecked()) {
      // Entries are backed by the native iterator, so setValue writes through to the map
      ss.add(new Map.Entry<Integer, _Rtcm3X_CodeBias>() {
        private Iterator iterator;
        
        public Map.Entry<Integer, _Rtcm3X_CodeBias> init(Iterator iterator) {
          this.iterator = iterator;
          return this;
        }
        
        @Override public Integer getKey() {
          return iterator.getKey();
        }
        
        @Override public _Rtcm3X_CodeBias getValue() {
          return iterator.getValue();
        }
        
        @Override public _Rtcm3X_CodeBias setValue(_Rtcm3X_CodeBias newValue) {
          _Rtcm3X_CodeBias oldValue = iterator.getValue();
          iterator.setValue(newValue);
          return oldValue;
        }
      }.init(ii));
    }
    return ss;
  }
  
  private int sizeImpl() {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_sizeImpl(swigCPtr, this);
  }
  
  private boolean containsImpl(int key) {
    return SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_containsImpl(swigCPtr, this, key);
  }
  
  private Iterator find(int key) {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_find(swigCPtr, this, key), true);
  }
  
  private Iterator begin() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_begin(swigCPtr, this), true);
  }
  
  private Iterator end() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_end(swigCPtr, this), true);
  }
  
  private void putUnchecked(int key, _Rtcm3X_CodeBias value) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_putUnchecked(swigCPtr, this, key, _Rtcm3X_CodeBias.getCPtr(value), value);
  }
  
  private void removeUnchecked(Iterator pos) {
    SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_removeUnchecked(swigCPtr, this, Iterator.getCPtr(pos), pos);
  }
  
  /**
   * Native iterator handle; each Iterator is created owned and is freed by delete or finalize.
   */
  public static class Iterator {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected Iterator(long cPtr, boolean cMemoryOwn)
    {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    protected static long getCPtr(Iterator obj)
    {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    
    protected void finalize() {
      delete();
    }
    
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete_MapRtcm3X_CodeBias_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    /**
     * True when the two Iterators are at different native positions; the map uses it against end()
     * both to detect a found key and to end the loop.
     */
    public boolean isNot(Iterator other) {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }
    
    public Iterator getNextUnchecked() {
      return new Iterator(SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_Iterator_getNextUnchecked(swigCPtr, this), true);
    }
    
    public int getKey() {
      return SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_Iterator_getKey(swigCPtr, this);
    }
    
    /**
     * Returns a new wrapper that owns the value pointer at this position.
     */
    public _Rtcm3X_CodeBias getValue() {
      return new _Rtcm3X_CodeBias(SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_Iterator_getValue(swigCPtr, this), true);
    }
    
    public void setValue(_Rtcm3X_CodeBias x) {
      SouthDecodeGNSSlibJNI.MapRtcm3X_CodeBias_Iterator_setValue(swigCPtr, this, _Rtcm3X_CodeBias.getCPtr(x), x);
    }
    
  }
  
}
