/*
 * Wraps a native list of SuperChange entries and exposes list operations, each forwarded to
 * baseModule with the list pointer. The add, get and set methods return non-owning SuperChange
 * wrappers, or null when baseModule returns a 0 pointer, so entries are edited in place through
 * them and deleting such a wrapper never frees an entry. Only a list created by the no-argument or
 * copy constructor is freed by delete(); unlike SuperChange, the list is not Serializable.
 */
package cn.fenralio.surveyor.model.base;

public class SuperChangeArray {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;
	
	public SuperChangeArray() {
		this(baseModule.new_SuperChangeArray__SWIG_0(), true);
	}
	
	public SuperChangeArray(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}
	/**
	 * Copy constructor: hands other's pointer to baseModule and owns the new list; a null other
	 * passes pointer 0.
	 */
	public SuperChangeArray(SuperChangeArray other) {
		this(baseModule.new_SuperChangeArray__SWIG_1(SuperChangeArray.getCPtr(other), other), true);
	}

	public static long getCPtr(SuperChangeArray obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	/**
	 * The add overloads without an index pass no position to baseModule, and those with one pass
	 * index; the overloads taking k, slope and superType set those values in the same call.
	 */
	public SuperChange add() {
		long cPtr = baseModule.SuperChangeArray_add__SWIG_0(swigCPtr, this);
		return (cPtr == 0) ? null : new SuperChange(cPtr, false);
	}
	
	public SuperChange add(double k,double slope,int superType) {
		long cPtr = baseModule.SuperChangeArray_add__SWIG_2(swigCPtr, this,k,slope,superType);
		return (cPtr == 0) ? null : new SuperChange(cPtr, false);
	}
	
	public SuperChange add(int index) {
		long cPtr = baseModule.SuperChangeArray_add__SWIG_1(swigCPtr, this,index);
		return (cPtr == 0) ? null : new SuperChange(cPtr, false);
	}
	public SuperChange add(int index,double k,double slope,int superType) {
		long cPtr = baseModule.SuperChangeArray_add__SWIG_3(swigCPtr, this,index,k,slope,superType);
		return (cPtr == 0) ? null : new SuperChange(cPtr, false);
	}
	public void clear() {
		baseModule.SuperChangeArray_clear(swigCPtr, this);
	}
	/**
	 * contains, indexOf and remove(SuperChange) identify the element by the pointer getCPtr
	 * returns, which is 0 when t is null.
	 */
	public boolean contains(SuperChange t) {
		return baseModule.SuperChangeArray_contains(swigCPtr, this,SuperChange.getCPtr(t), t);
	}
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				baseModule.delete_SuperChangeArray(swigCPtr);
			}
			swigCPtr = 0;
		}
	}
	@Override
	public void finalize() {
		delete();
	}
	public SuperChange get(int index) {
		long cPtr = baseModule.SuperChangeArray_get(swigCPtr, this,index);
		return (cPtr == 0) ? null : new SuperChange(cPtr, false);
	}
	public int indexOf(SuperChange t) {
		return baseModule.SuperChangeArray_indexOf(swigCPtr, this,SuperChange.getCPtr(t), t);
	}
	public boolean isEmpty() {
		return baseModule.SuperChangeArray_isEmpty(swigCPtr, this);
	}
	public void remove(int index) {
		baseModule.SuperChangeArray_remove__SWIG_0(swigCPtr, this, index);
	}
	public void remove(SuperChange t) {
		baseModule.SuperChangeArray_remove__SWIG_1(swigCPtr, this,SuperChange.getCPtr(t), t);
	}
	
	/**
	 * set(index) calls a different baseModule function than get(index); the longer overload also
	 * writes k, slope and superType, then returns the entry wrapper.
	 */
	public SuperChange set(int index) {
		long cPtr = baseModule.SuperChangeArray_set__SWIG_0(swigCPtr, this,index);
		return (cPtr == 0) ? null : new SuperChange(cPtr, false);
	}
	
	public SuperChange set(int index,double k,double slope,int superType) {
		long cPtr = baseModule.SuperChangeArray_set__SWIG_1(swigCPtr, this,index,k,slope,superType);
		return (cPtr == 0) ? null : new SuperChange(cPtr, false);
	}
	public int size() {
		return baseModule.SuperChangeArray_size(swigCPtr, this);
	}

}
