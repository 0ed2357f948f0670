/*
 * Holds a status word with mode, flags and code bytes plus an enabled flag. Each is readable and
 * writable through a getter and setter or directly through the public field, and all start at zero
 * or false.
 */
package measurement;

public final class StatusFlags {
    public boolean enabled;
    public byte mode;
    public byte flags;
    /**
     * As a short, status holds values from −32768 to 32767.
     */
    public short status;
    public byte code;

    public final byte getCode() {
        return this.code;
    }

    public final void setCode(byte code) {
        this.code = code;
    }

    public final void setStatus(short status) {
        this.status = status;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final byte getMode() {
        return this.mode;
    }

    public final void setMode(byte mode) {
        this.mode = mode;
    }

    public final short getStatus() {
        return this.status;
    }

    public final void setFlags(byte flags) {
        this.flags = flags;
    }

    public final byte getFlags() {
        return this.flags;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
