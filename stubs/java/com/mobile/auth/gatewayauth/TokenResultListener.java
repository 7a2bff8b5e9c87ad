/*
 * Stand-in for the carrier one-click sign-in SDK (Aliyun number auth, com.mobile.auth.gatewayauth;
 * not served): receives each result as TokenRet JSON.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
