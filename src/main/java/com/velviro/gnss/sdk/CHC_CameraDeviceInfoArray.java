/*
 * Holds Java wrappers over a native array of camera device records. Native code calls resize, then
 * put for each slot, and delete drops the wrappers and hands the stored handle to
 * CHC_CameraDeviceInfoArrayDeleter.
 */
package com.velviro.gnss.sdk;

public class CHC_CameraDeviceInfoArray {
	private CHC_CameraDeviceInfo[] mItems = null;
	private transient long swigCPtr = 0;
	private static final String TAG = "CHC_CameraDeviceInfoArray";

	public CHC_CameraDeviceInfo[] getItems() {
		return mItems;
	}

	public int getLength() {
		return mItems == null ? 0 : mItems.length;
	}

	// Called from native code to fill the array.
	private void resize(int length) {
		mItems = new CHC_CameraDeviceInfo[length];
	}

	private void put(int index, long addr) {
		// Elements are built non-owning, so deleting one never frees its native memory. put needs
		// resize first.
		mItems[index] = new CHC_CameraDeviceInfo(addr, false);
	}

	public  void delete() {
		mItems = null;
		CHC_CameraDeviceInfoArrayDeleter.Delete(swigCPtr);
	}
}
