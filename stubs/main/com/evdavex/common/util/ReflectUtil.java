/*
 * Stand-in for the script engine's common library (com.evdavex.common, not served by any registry).
 */
package com.evdavex.common.util;

public final class ReflectUtil {
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }
}
