package com.telveria.smartpen.connect;

/**
 * 权限申请回调
 * 成功或失败
 */
public interface CheckPermissionsListener {

    /**
     * 已被允许
     */
    void requestPermissionsSuccess();

    /**
     * 拒绝
     */
    void requestPermissionsFailure(int what, String permissionsName);
}
