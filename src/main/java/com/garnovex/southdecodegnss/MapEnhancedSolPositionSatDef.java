/*
 * Exposes a native map from int keys to _EnhancedSolPositionSatDef values as a java.util.Map by
 * forwarding each operation to SouthDecodeGNSSlibJNI. The wrapper holds only a native address and
 * an ownership flag. get, put and remove call find, then compare the resulting Iterator with a
 * fresh end() Iterator to decide whether the key is present. size, isEmpty, containsKey and clear
 * each make one native call. entrySet walks begin() to end() and wraps each position in an entry
 * that reads and writes through its own Iterator.
 */
package com.garnovex.southdecodegnss;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapEnhancedSolPositionSatDef extends AbstractMap<Integer, _EnhancedSolPositionSatDef> 
{
  /**
   * Native address of the wrapped map; 0 means there is no map, either because none was set or
   * because delete has run.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native map; delete clears it before freeing, so the
   * native delete runs at most once.
   */
  protected transient boolean swigCMemOwn;
  
  /**
   * Wraps an existing native address without allocating; pass cMemoryOwn false when this wrapper
   * must not free it.
   */
  public MapEnhancedSolPositionSatDef(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapEnhancedSolPositionSatDef obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Idempotent: the first call frees an owned map and zeroes the pointer, and later calls see 0
   * and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapEnhancedSolPositionSatDef(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MapEnhancedSolPositionSatDef() {
    this(SouthDecodeGNSSlibJNI.new_MapEnhancedSolPositionSatDef__SWIG_0(), true);
  }
  
  /**
   * Builds a new, owned native map from other's map; a null other is passed as pointer 0.
   */
  public MapEnhancedSolPositionSatDef(MapEnhancedSolPositionSatDef other) {
    this(SouthDecodeGNSSlibJNI.new_MapEnhancedSolPositionSatDef__SWIG_1(MapEnhancedSolPositionSatDef.getCPtr(other), other), true);
  }
  
  @Override public int size() {
    return sizeImpl();
  }
  
  @Override public boolean isEmpty() {
    return SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_isEmpty(swigCPtr, this);
  }
  
  @Override public boolean containsKey(Object key) {
    // Any key that is not an Integer, null included, answers false without a native call.
    if (!(key instanceof Integer)) return false;
    return containsImpl((Integer)key);
  }
  
  @Override public _EnhancedSolPositionSatDef get(Object key) {
    if (!(key instanceof Integer)) return null;
    // Example: for get(7) with 7 absent, find(7) equals end(), so isNot is false and null is
    // returned.
    Iterator ii = find((Integer)key);
    if (ii.isNot(end())) return ii.getValue();
    return null;
  }
  
  @Override public _EnhancedSolPositionSatDef put(Integer key, _EnhancedSolPositionSatDef value) {
    // A null key throws NullPointerException when unboxed here. An existing key is overwritten
    // through its Iterator and the previous value returned; otherwise putUnchecked inserts and
    // null is returned.
    Iterator ii = find(key);
    if (ii.isNot(end())) {
      _EnhancedSolPositionSatDef oldValue = ii.getValue();
      ii.setValue(value);
      return oldValue;
    }
    putUnchecked(key, value);
    return null;
  }
  
  @Override public _EnhancedSolPositionSatDef remove(Object key) {
    if (!(key instanceof Integer)) return null;
    Iterator ii = find((Integer)key);
    if (ii.isNot(end())) {
      // The value is read before removeUnchecked so that it can still be returned.
      _EnhancedSolPositionSatDef oldValue = ii.getValue();
      removeUnchecked(ii);
      return oldValue;
    }
    return null;
    
  }
  
  @Override public void clear() {
    SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_clear(swigCPtr, this);
  }
  
  @Override public Set<Map.Entry<Integer, _EnhancedSolPositionSatDef> > entrySet() {
    Set<Map.Entry<Integer, _EnhancedSolPositionSatDef> > ss = new HashSet<Map.Entry<Integer, _EnhancedSolPositionSatDef> >();
    Iterator end = end();
    // end is fetched once before the loop, and each getNextUnchecked yields a new Iterator, so
    // every entry keeps its own position. The HashSet is a snapshot: adding to it or removing from
    // it leaves the map unchanged. AbstractMap's keySet, values, containsValue and toString all go
    // through this method, so each of them walks the whole native map.
    for (Iterator ii = begin(); ii.isNot(end); ii = ii.getNextUnchecked()) {
      // Entries are backed by the native iterator, so setValue writes through to the map
      ss.add(new Map.Entry<Integer, _EnhancedSolPositionSatDef>() {
        private Iterator iterator;
        
        public Map.Entry<Integer, _EnhancedSolPositionSatDef> init(Iterator iterator) {
          this.iterator = iterator;
          return this;
        }
        
        @Override public Integer getKey() {
          return iterator.getKey();
        }
        
        @Override public _EnhancedSolPositionSatDef getValue() {
          return iterator.getValue();
        }
        
        @Override public _EnhancedSolPositionSatDef setValue(_EnhancedSolPositionSatDef newValue) {
          _EnhancedSolPositionSatDef oldValue = iterator.getValue();
          iterator.setValue(newValue);
          return oldValue;
        }
      }.init(ii));
    }
    return ss;
  }
  
  private int sizeImpl() {
    return SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_sizeImpl(swigCPtr, this);
  }
  
  private boolean containsImpl(int key) {
    return SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_containsImpl(swigCPtr, this, key);
  }
  
  private Iterator find(int key) {
    return new Iterator(SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_find(swigCPtr, this, key), true);
  }
  
  private Iterator begin() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_begin(swigCPtr, this), true);
  }
  
  private Iterator end() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_end(swigCPtr, this), true);
  }
  
  private void putUnchecked(int key, _EnhancedSolPositionSatDef value) {
    SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_putUnchecked(swigCPtr, this, key, _EnhancedSolPositionSatDef.getCPtr(value), value);
  }
  
  private void removeUnchecked(Iterator pos) {
    SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_removeUnchecked(swigCPtr, this, Iterator.getCPtr(pos), pos);
  }
  
  /**
   * Wraps one native iterator position; find, begin, end and getNextUnchecked each return a new
   * owned Iterator, freed by delete or finalize.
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
          SouthDecodeGNSSlibJNI.delete_MapEnhancedSolPositionSatDef_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public boolean isNot(Iterator other) {
      return SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }
    
    public Iterator getNextUnchecked() {
      return new Iterator(SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_Iterator_getNextUnchecked(swigCPtr, this), true);
    }
    
    public int getKey() {
      return SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_Iterator_getKey(swigCPtr, this);
    }
    
    /**
     * Each call wraps the native value pointer in a new object flagged as owning it.
     */
    public _EnhancedSolPositionSatDef getValue() {
      return new _EnhancedSolPositionSatDef(SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_Iterator_getValue(swigCPtr, this), true);
    }
    
    public void setValue(_EnhancedSolPositionSatDef x) {
      SouthDecodeGNSSlibJNI.MapEnhancedSolPositionSatDef_Iterator_setValue(swigCPtr, this, _EnhancedSolPositionSatDef.getCPtr(x), x);
    }
    
  }
  
}
