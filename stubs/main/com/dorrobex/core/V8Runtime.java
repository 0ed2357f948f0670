/*
 * Stand-in for the script engine's handle on its V8 isolate (com.dorrobex.core, not served by any
 * registry): makes J2V8 values in the isolate. J2V8's native part loads on Android only.
 */
package com.dorrobex.core;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8ArrayBuffer;

import java.nio.ByteBuffer;

public class V8Runtime {
    private final V8 v8;

    public V8Runtime(V8 v8) {
        this.v8 = v8;
    }

    public V8 getV8() {
        return v8;
    }

    public V8ArrayBuffer newArrayBuffer(ByteBuffer buffer) {
        return new V8ArrayBuffer(v8, buffer);
    }
}
