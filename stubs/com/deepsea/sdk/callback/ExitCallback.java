// Stand-in for the game SDK's callback, which can't be had here.
package com.deepsea.sdk.callback;

public interface ExitCallback {
    void onExit(boolean needExit);
}
