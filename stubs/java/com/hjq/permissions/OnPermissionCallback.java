package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only): the result of a
 * request.
 */
public interface OnPermissionCallback {
    /**
     * @param allGranted false when only these of the requested permissions were granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param never true when one of them is denied for good (Android shows no dialog again)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
