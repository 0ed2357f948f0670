/*
 * Stand-in for XXPermissions' result callback (com.hjq.permissions, xxpermissions 18 is not served
 * by any registry).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
