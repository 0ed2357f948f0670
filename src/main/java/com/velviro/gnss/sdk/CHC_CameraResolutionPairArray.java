/*
 * Java view of a native array of resolution entries. Native code fills it through resize and put,
 * and delete releases it through CHC_CameraResolutionPairArrayDeleter.
 */
package com.velviro.gnss.sdk;

public class CHC_CameraResolutionPairArray {
	private CHC_CameraResolutionPair[] mItems = null;
	private transient long swigCPtr = 0;
	private static final String TAG = "CHC_CameraResolutionPairArray";

	public CHC_CameraResolutionPair[] getItems() {
		return mItems;
	}

	public int getLength() {
		return mItems==null ?0 : mItems.length;
	}

	// Called from native code to fill the array.
	private void resize(int length) {
		mItems = new CHC_CameraResolutionPair[length];
	}

	/**
	 * Needs resize first. An index at or past the length given to resize throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void put(int index, long addr) {
		mItems[index] = new CHC_CameraResolutionPair(addr, false);
	}
	
	public  void delete() {
		mItems = null;
		CHC_CameraResolutionPairArrayDeleter.Delete(swigCPtr);
	}
}
