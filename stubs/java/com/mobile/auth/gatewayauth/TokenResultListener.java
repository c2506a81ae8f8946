// Stands in for the carrier one-key login SDK's (Aliyun number authentication) token listener.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
