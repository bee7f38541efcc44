// Stand-in for the game SDK's callback, which can't be had here.
package com.deepsea.sdk.callback;

public interface LogoutCallback {
    void onLogoutSuccess();

    void onLogoutFailed();
}
