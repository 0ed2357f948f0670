package com.zbl.applib.constant;

/**
 * Stand-in for the instrument vendor's MemoryInfo (com.zbl.applib, not on any registry):
 * holds the storage figures that FileUtil.getExternalStorageInfo fills in.
 */
public class MemoryInfo {
    private boolean valid;
    private long memoryCapacity;
    private long availableSpace;

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public long getMemoryCapacity() {
        return memoryCapacity;
    }

    public void setMemoryCapacity(long memoryCapacity) {
        this.memoryCapacity = memoryCapacity;
    }

    public long getAvailableSpace() {
        return availableSpace;
    }

    public void setAvailableSpace(long availableSpace) {
        this.availableSpace = availableSpace;
    }
}
