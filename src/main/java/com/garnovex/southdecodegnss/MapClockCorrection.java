/*
 * Exposes a native map from int keys to clock-correction records as a java.util.Map by extending
 * AbstractMap. Lookups, puts and removals all run through native iterators: find returns an
 * iterator that is compared with end() to tell whether the key exists. size, clear and isEmpty
 * call native functions directly. Every iterator and value returned is a new wrapper marked as
 * owning, so each one frees its native object on delete or finalization. entrySet returns a
 * HashSet snapshot whose entries hold native iterators, so setValue on an entry writes into the
 * map, while adding to or removing from the set leaves the map unchanged.
 */
package com.garnovex.southdecodegnss;

public class MapClockCorrection extends java.util.AbstractMap<Integer, _Rtcm3X_ClockCorrection> {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  public MapClockCorrection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapClockCorrection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SouthDecodeGNSSlibJNI.delete_MapClockCorrection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Wraps one native map iterator; each navigation or read creates a new wrapper rather than
   * mutating this one.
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

    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          SouthDecodeGNSSlibJNI.delete_MapClockCorrection_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Used as the loop test against end(); true while the two native iterators point at different
     * positions.
     */
    public boolean isNot(Iterator other) {
      return SouthDecodeGNSSlibJNI.MapClockCorrection_Iterator_isNot(swigCPtr, this, Iterator.getCPtr(other), other);
    }

    /**
     * Leaves this iterator where it is and returns a new owning iterator one step ahead.
     */
    public MapClockCorrection.Iterator getNextUnchecked() {
      return new MapClockCorrection.Iterator(SouthDecodeGNSSlibJNI.MapClockCorrection_Iterator_getNextUnchecked(swigCPtr, this), true);
    }

    public int getKey() {
      return SouthDecodeGNSSlibJNI.MapClockCorrection_Iterator_getKey(swigCPtr, this);
    }

    /**
     * The record is wrapped as owning, so its delete or finalizer frees the native object behind
     * it.
     */
    public _Rtcm3X_ClockCorrection getValue() {
      return new _Rtcm3X_ClockCorrection(SouthDecodeGNSSlibJNI.MapClockCorrection_Iterator_getValue(swigCPtr, this), true);
    }

    public void setValue(_Rtcm3X_ClockCorrection value) {
      SouthDecodeGNSSlibJNI.MapClockCorrection_Iterator_setValue(swigCPtr, this, _Rtcm3X_ClockCorrection.getCPtr(value), value);
    }

  }

  public MapClockCorrection() {
    this(SouthDecodeGNSSlibJNI.new_MapClockCorrection__SWIG_0(), true);
  }

  /**
   * Builds a separate native map from other's contents; a null other reaches native code as handle
   * 0.
   */
  public MapClockCorrection(MapClockCorrection other) {
    this(SouthDecodeGNSSlibJNI.new_MapClockCorrection__SWIG_1(MapClockCorrection.getCPtr(other), other), true);
  }

  /**
   * A missing key yields an iterator equal to end(), which callers detect with isNot(end()).
   */
  private MapClockCorrection.Iterator find(int key) {
    return new MapClockCorrection.Iterator(SouthDecodeGNSSlibJNI.MapClockCorrection_find(swigCPtr, this, key), true);
  }

  private boolean containsImpl(int key) {
    return SouthDecodeGNSSlibJNI.MapClockCorrection_containsImpl(swigCPtr, this, key);
  }

  private MapClockCorrection.Iterator begin() {
    return new MapClockCorrection.Iterator(SouthDecodeGNSSlibJNI.MapClockCorrection_begin(swigCPtr, this), true);
  }

  private MapClockCorrection.Iterator end() {
    return new MapClockCorrection.Iterator(SouthDecodeGNSSlibJNI.MapClockCorrection_end(swigCPtr, this), true);
  }

  private void putUnchecked(int key, _Rtcm3X_ClockCorrection value) {
    SouthDecodeGNSSlibJNI.MapClockCorrection_putUnchecked(swigCPtr, this, key, _Rtcm3X_ClockCorrection.getCPtr(value), value);
  }

  private void removeUnchecked(MapClockCorrection.Iterator iterator) {
    SouthDecodeGNSSlibJNI.MapClockCorrection_removeUnchecked(swigCPtr, this, MapClockCorrection.Iterator.getCPtr(iterator), iterator);
  }

  private int sizeImpl() {
    return SouthDecodeGNSSlibJNI.MapClockCorrection_sizeImpl(swigCPtr, this);
  }

  public void clear() {
    SouthDecodeGNSSlibJNI.MapClockCorrection_clear(swigCPtr, this);
  }

  /**
   * Keys that are not Integer, including null, return false without a native call; containsKey(5L)
   * is false because a Long is not an Integer.
   */
  public boolean containsKey(Object key) {
    if (!(key instanceof Integer)) {
      return false;
    }
    return containsImpl((Integer)key);
  }

  /**
   * stop is fetched once; each pass replaces i with a fresh iterator from getNextUnchecked, and
   * each element gets one anonymous entry that keeps its own iterator.
   */
  public java.util.Set<java.util.Map.Entry<Integer, _Rtcm3X_ClockCorrection>> entrySet() {
    java.util.Set<java.util.Map.Entry<Integer, _Rtcm3X_ClockCorrection>> set = new java.util.HashSet<java.util.Map.Entry<Integer, _Rtcm3X_ClockCorrection>>();
    MapClockCorrection.Iterator stop = end();
    for (MapClockCorrection.Iterator i = begin(); i.isNot(stop); i = i.getNextUnchecked()) {
      set.add(new java.util.Map.Entry<Integer, _Rtcm3X_ClockCorrection>() {
        private MapClockCorrection.Iterator iterator;

        // Anonymous classes cannot declare constructors, so init stores the iterator and returns
        // this to allow construction inside set.add.
        public java.util.Map.Entry<Integer, _Rtcm3X_ClockCorrection> init(MapClockCorrection.Iterator iterator) {
          this.iterator = iterator;
          return this;
        }

        public Integer getKey() {
          return iterator.getKey();
        }

        public _Rtcm3X_ClockCorrection getValue() {
          return iterator.getValue();
        }

        // The old value is read before the write, so the caller gets the record that was replaced.
        public _Rtcm3X_ClockCorrection setValue(_Rtcm3X_ClockCorrection newValue) {
          _Rtcm3X_ClockCorrection oldValue = iterator.getValue();
          iterator.setValue(newValue);
          return oldValue;
        }
      }.init(i));
    }
    return set;
  }

  /**
   * Returns null both for non-Integer keys and for keys absent from the map.
   */
  public _Rtcm3X_ClockCorrection get(Object key) {
    if (!(key instanceof Integer)) {
      return null;
    }
    MapClockCorrection.Iterator i = find((Integer)key);
    if (i.isNot(end())) {
      return i.getValue();
    } else {
      return null;
    }
  }

  public boolean isEmpty() {
    return SouthDecodeGNSSlibJNI.MapClockCorrection_isEmpty(swigCPtr, this);
  }

  /**
   * An existing key is overwritten through its iterator and the previous record is returned;
   * otherwise putUnchecked inserts it and null is returned. A null key throws NullPointerException
   * when it is unboxed for find.
   */
  public _Rtcm3X_ClockCorrection put(Integer key, _Rtcm3X_ClockCorrection value) {
    MapClockCorrection.Iterator it = find(key);
    if (it.isNot(end())) {
      _Rtcm3X_ClockCorrection oldValue = it.getValue();
      it.setValue(value);
      return oldValue;
    } else {
      putUnchecked(key, value);
      return null;
    }
  }

  /**
   * The value is read before removeUnchecked erases the element the iterator points at, so the
   * removed record can still be returned.
   */
  public _Rtcm3X_ClockCorrection remove(Object key) {
    if (!(key instanceof Integer)) {
      return null;
    }
    MapClockCorrection.Iterator it = find((Integer)key);
    if (it.isNot(end())) {
      _Rtcm3X_ClockCorrection oldVal = it.getValue();
      removeUnchecked(it);
      return oldVal;
    } else {
      return null;
    }
  }

  /**
   * Delegates to the native element count on every call; nothing is cached on the Java side.
   */
  public int size() {
    return sizeImpl();
  }

}
