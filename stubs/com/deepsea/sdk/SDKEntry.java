// Plain stand-in for the game SDK, a sign-in and billing service that can't be had here.
// It signs in a local guest, answers every payment unpaid, and logs what the app hands on.
package com.deepsea.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

public class SDKEntry {
    public static final String TAG = "SDKEntry";
    private static final SDKEntry INSTANCE = new SDKEntry();

    private LogoutCallback logoutCallback;
    private String uid;
    // Billing is not to be had here: no code outside the tests sets this.
    private boolean paid;

    public static SDKEntry getSdkInstance() {
        return INSTANCE;
    }

    private static void log(String call, Object... values) {
        Log.i(TAG, call + Arrays.asList(values));
    }

    public void initSdk(Activity activity, boolean landscape, InitCallback callback, boolean debug) {
        callback.onInitSuccess(0, "init success");
    }

    public void sdkOnCreate(Activity activity) {
        log("sdkOnCreate", activity);
    }

    public void sdkOnStart(Activity activity) {
        log("sdkOnStart", activity);
    }

    public void sdkOnRestart(Activity activity) {
        log("sdkOnRestart", activity);
    }

    public void sdkOnResume(Activity activity) {
        log("sdkOnResume", activity);
    }

    public void sdkOnPause(Activity activity) {
        log("sdkOnPause", activity);
    }

    public void sdkOnStop(Activity activity) {
        log("sdkOnStop", activity);
    }

    public void sdkOnDestroy(Activity activity) {
        log("sdkOnDestroy", activity);
    }

    public void sdkOnNewIntent(Activity activity, Intent intent) {
        log("sdkOnNewIntent", activity, intent);
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        log("handleResult", requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
    }

    public void setSDKLogoutListener(Activity activity, LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void login(Activity activity, LoginCallback callback) {
        uid = "guest-" + UUID.randomUUID();
        callback.onLoginSuccess(0, new LoginResult(uid));
    }

    public void uploadUserInfo(int type, Activity activity, String roleId, String roleName,
            String roleLevel, String serverId, String serverName, String balance, String vipLevel,
            String partyName) {
        log("uploadUserInfo", type, roleId, roleName, roleLevel, serverId, serverName, balance,
                vipLevel, partyName);
    }

    public void pay(HashMap<String, Object> order, PayCallback callback, Activity activity) {
        log("pay", order);
        if (paid) {
            callback.onPaySuccess(0, "paid " + order.get("game_no"));
        } else {
            callback.onPayFailed(1, "unpaid");
        }
    }

    public void logOut() {
        if (uid == null) {
            logoutCallback.onLogoutFailed();
        } else {
            uid = null;
            logoutCallback.onLogoutSuccess();
        }
    }

    public void showUserCenter(Activity activity) {
        log("showUserCenter", activity);
    }

    public void exitGame(Activity activity, ExitCallback callback) {
        callback.onExit(true);
    }
}
