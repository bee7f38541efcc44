// Stand-in for the game SDK's callback, which can't be had here.
package com.deepsea.sdk.callback;

public interface PayCallback {
    void onPaySuccess(int code, String msg);

    void onPayFailed(int code, String msg);

    void onPayError(String msg);
}
