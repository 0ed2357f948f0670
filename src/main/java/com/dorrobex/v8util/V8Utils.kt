/*
 * Converts values between the V8 runtime and Java. Buffers passed from script, either ArrayBuffer
 * or TypedArray wrappers, become V8ArrayBuffer handles. Java byte data is copied into new V8 array
 * buffers, and V8 buffers are copied back out into Java arrays. Call arguments are read so that
 * string ids of registered AttributeMaps resolve to those maps.
 */
package com.dorrobex.v8util

import com.dorrobex.core.AttributeMap
import com.dorrobex.core.ModuleRuntime
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8ArrayBuffer
import com.eclipsesource.v8.V8Value
import com.eclipsesource.v8.utils.ArrayBuffer
import com.eclipsesource.v8.utils.TypeAdapter
import com.eclipsesource.v8.utils.TypedArray
import com.eclipsesource.v8.utils.V8ObjectUtils
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.HashMap

object V8Utils {
    @JvmStatic
    fun getArrayBuffer(m: AttributeMap, key: String): V8ArrayBuffer {
        return when (val buffer = m.opt(key)) {
            is ArrayBuffer -> {
                buffer.v8ArrayBuffer
            }
            is TypedArray -> {
                // For a TypedArray, the underlying ArrayBuffer is taken. The typed-array handle is
                // released in finally, whether or not reading its buffer throws.
                val typedArray = buffer.v8TypedArray
                try {
                    typedArray.buffer
                } finally {
                    typedArray.release()
                }
            }
            else -> {
                null
            }
        } as V8ArrayBuffer
    }

    @JvmStatic
    fun toV8ArrayBuffer(buffer: ByteBuffer, context: ModuleRuntime): V8ArrayBuffer {
        return context.v8Runtime().newArrayBuffer(buffer)
    }

    @JvmStatic
    fun toV8ArrayBuffer(buffer: ByteArray, context: ModuleRuntime): V8ArrayBuffer {
        // The bytes are first copied into a direct buffer, so the V8 buffer is backed by native
        // memory rather than the Java heap array.
        return context.v8Runtime().newArrayBuffer(toDirectByteBuffer(buffer))
    }

    @JvmStatic
    fun getValueOrEmptyMap(receiver: V8Array, index: Int, adapter: TypeAdapter) : Any {
        // A string argument is first tried as an AttributeMap lookup key. If the lookup misses,
        // the string is converted like any other value.
        if (receiver.getType(index) == V8Value.STRING) {
            val mapProxy = AttributeMap.lookup(receiver.getString(index))
            if (mapProxy != null) {
                return mapProxy
            }
        }
        val value = V8ObjectUtils.getValue(receiver, index, adapter)
        // A null converted value becomes an empty map, so callers never receive null from this
        // method.
        if (value == null) {
            return HashMap<Any?, Any?>()
        }
        return  value
    }

    @JvmStatic
    fun getTypedArray(parameters: V8Array, index: Int, key: Any?) : Any? {
        return V8ObjectUtils.getTypedArray(parameters, index, key)
    }

    @JvmStatic
    fun getValue(value: Any?): Any? {
        return V8ObjectUtils.getValue(value)
    }

    @JvmStatic
    fun toDirectByteBuffer(array: ByteArray): ByteBuffer {
        val buffer = ByteBuffer.allocateDirect(array.size)
        buffer.put(array)
        (buffer as Buffer).rewind()
        return buffer
    }

    @JvmStatic
    fun toByteArray(buffer: V8ArrayBuffer): ByteArray {
        // clear sets the position to 0 and the limit to the capacity without erasing data, so the
        // whole buffer is copied whatever was read before. A 16-byte buffer at position 10 still
        // yields 16 bytes.
        buffer.clear()
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return bytes
    }

    @JvmStatic
    fun toByteBuffer(buffer: V8ArrayBuffer): ByteBuffer {
        // Wraps a copy, so later writes to the result do not reach the V8 buffer.
        return ByteBuffer.wrap(toByteArray(buffer))
    }

    @JvmStatic
    fun isUndefined(obj: Any?): Boolean {
        // Compares against V8's shared undefined value; a Java null does not count as undefined.
        return V8.getUndefined() == obj
    }
}
