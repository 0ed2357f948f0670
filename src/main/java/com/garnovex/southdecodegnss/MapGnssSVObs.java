/*
 * Presents a native map of _GnssSVObs values keyed by int as a standard java.util.Map, with each
 * operation delegated to SouthDecodeGNSSlibJNI. Lookups, replacements and removals first locate
 * the key with find and test the returned Iterator against end(). Counting, emptiness, key tests
 * and clearing each need only a single native call. entrySet copies every position from begin() to
 * end() into a set of entries, and each entry reads and writes through its own Iterator. Freeing
 * happens in delete, either called directly or from finalize, and only when this wrapper owns the
 * map.
 */
package com.garnovex.southdecodegnss;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapGnssSVObs extends AbstractMap<Integer, _GnssSVObs> 
{
  /**
   * Address of the native map; 0 after delete, and getCPtr also reports 0 for a null wrapper.
   */
  private transient long swigCPtr;
  /**
   * Whether delete must free the native map; it is false for maps wrapped with cMemoryOwn false.
   */
  protected transient boolean swigCMemOwn;
  
  public MapGnssSVObs(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(MapGnssSVObs obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so concurrent calls cannot both free the map; zeroing the pointer makes repeat
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapGnssSVObs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public MapGnssSVObs() {
    this(SouthDecodeGNSSlibJNI.new_MapGnssSVObs__SWIG_0(), true);
  }
  
  /**
   * Copies other's native map into a new map that this wrapper owns.
   */
  public MapGnssSVObs(MapGnssSVObs other) {
    this(SouthDecodeGNSSlibJNI.new_MapGnssSVObs__SWIG_1(MapGnssSVObs.getCPtr(other), other), true);
  }
  
  @Override public int size() {
    return sizeImpl();
  }
  
  @Override public boolean isEmpty() {
    return SouthDecodeGNSSlibJNI.MapGnssSVObs_isEmpty(swigCPtr, this);
  }
  
  @Override public boolean containsKey(Object key) {
    // Because of the instanceof test, null and non-Integer keys return false.
    if (!(key instanceof Integer)) return false;
    return containsImpl((Integer)key);
  }
  
  @Override public _GnssSVObs get(Object key) {
    if (!(key instanceof Integer)) return null;
    // A found key's value comes back as a new wrapper on every call, so two calls return distinct
    // objects.
    Iterator ii = find((Integer)key);
    if (ii.isNot(end())) return ii.getValue();
    return null;
  }
  
  @Override public _GnssSVObs put(Integer key, _GnssSVObs value) {
    // Replacing an existing key keeps the entry in place and returns the old value; an absent key
    // goes to putUnchecked and null is returned, as Map.put requires.
    Iterator ii = find(key);
    if (ii.isNot(end())) {
      _GnssSVObs oldValue = ii.getValue();
      ii.setValue(value);
      return oldValue;
    }
    putUnchecked(key, value);
    return null;
  }
  
  @Override public _GnssSVObs remove(Object key) {
    if (!(key instanceof Integer)) return null;
    Iterator ii = find((Integer)key);
    if (ii.isNot(end())) {
      // Captured before removeUnchecked so that the removed value can be returned.
      _GnssSVObs oldValue = ii.getValue();
      removeUnchecked(ii);
      return oldValue;
    }
    return null;
    
  }
  
  @Override public void clear() {
    SouthDecodeGNSSlibJNI.MapGnssSVObs_clear(swigCPtr, this);
  }
  
  @Override public Set<Map.Entry<Integer, _GnssSVObs> > entrySet() {
    Set<Map.Entry<Integer, _GnssSVObs> > ss = new HashSet<Map.Entry<Integer, _GnssSVObs> >();
    Iterator end = end();
    // Builds a HashSet snapshot: entries use Object's identity equals and hashCode, so none are
    // merged, and changes to the set never reach the map. A single end Iterator bounds the loop,
    // and getNextUnchecked gives each entry a fresh position.
    for (Iterator ii = begin(); ii.isNot(end); ii = ii.getNextUnchecked()) {
      // Entries are backed by the native iterator, so setValue writes through to the map
      ss.add(new Map.Entry<Integer, _GnssSVObs>() {
        private Iterator iterator;
        
        public Map.Entry<Integer, _GnssSVObs> init(Iterator iterator) {
          this.iterator = iterator;
          return this;
        }
        
        @Override public Integer getKey() {
          return iterator.getKey();
        }
        
        @Override public _GnssSVObs getValue() {
          return iterator.getValue();
        }
        
        @Override public _GnssSVObs setValue(_GnssSVObs newValue) {
          _GnssSVObs oldValue = iterator.getValue();
          iterator.setValue(newValue);
          return oldValue;
        }
      }.init(ii));
    }
    return ss;
  }
  
  private int sizeImpl() {
    return SouthDecodeGNSSlibJNI.MapGnssSVObs_sizeImpl(swigCPtr, this);
  }
  
  private boolean containsImpl(int key) {
    return SouthDecodeGNSSlibJNI.MapGnssSVObs_containsImpl(swigCPtr, this, key);
  }
  
  private Iterator find(int key) {
    return new Iterator(SouthDecodeGNSSlibJNI.MapGnssSVObs_find(swigCPtr, this, key), true);
  }
  
  private Iterator begin() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapGnssSVObs_begin(swigCPtr, this), true);
  }
  
  private Iterator end() {
    return new Iterator(SouthDecodeGNSSlibJNI.MapGnssSVObs_end(swigCPtr, this), true);
  }
  
  private void putUnchecked(int key, _GnssSVObs value) {
    SouthDecodeGNSSlibJNI.MapGnssSVObs_putUnchecked(swigCPtr, this, key, _GnssSVObs.getCPtr(value), value);
  }
  
  private void removeUnchecked(Iterator pos) {
    SouthDecodeGNSSlibJNI.MapGnssSVObs_removeUnchecked(swigCPtr, this, Iterator.getCPtr(pos), pos);
  }
  
  /**
   * Owned handle on a native iterator position; it is released by delete or, failing that, by
   * finalize.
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
          SouthDecodeGNSSlibJNI.delete_MapGnssSVObs_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }
    
    public boolean isNot(Iterator other) {
      return SouthDecodeGNSSlibJNI.MapGnssSVObs_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }
    
    public Iterator getNextUnchecked() {
      return new Iterator(SouthDecodeGNSSlibJNI.MapGnssSVObs_Iterator_getNextUnchecked(swigCPtr, this), true);
    }
    
    public int getKey() {
      return SouthDecodeGNSSlibJNI.MapGnssSVObs_Iterator_getKey(swigCPtr, this);
    }
    
    /**
     * Wraps the value pointer at this position in a new _GnssSVObs marked as owning it.
     */
    public _GnssSVObs getValue() {
      return new _GnssSVObs(SouthDecodeGNSSlibJNI.MapGnssSVObs_Iterator_getValue(swigCPtr, this), true);
    }
    
    public void setValue(_GnssSVObs x) {
      SouthDecodeGNSSlibJNI.MapGnssSVObs_Iterator_setValue(swigCPtr, this, _GnssSVObs.getCPtr(x), x);
    }
    
  }
  
}
