/*
 * Returns a new random (version 4) UUID as its 36-character hyphenated string.
 */
package com.solravo.utils;

import java.util.UUID;

public class IdUtils {

    /**
     * 生成唯一id
     */
    public static String getUUID(){
        return UUID.randomUUID().toString();
    }
}
