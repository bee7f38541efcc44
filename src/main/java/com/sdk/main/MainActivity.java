/*
 * Runs a test screen that drives the SDK from five buttons and passes activity lifecycle events on
 * to it. onCreate inflates the layout, binds the buttons with this activity as their click
 * listener, gets the SDK instance, initialises it, calls sdkOnCreate and registers a logout
 * listener. onClick then sends each button id to login, user info upload, payment, logout or the
 * user center. A login success with code 0 stores the uid that a later payment request carries.
 * Every later lifecycle callback, and also new intents, activity results, configuration changes
 * and back presses, goes through the sdk field, so onCreate must set it before any of them runs.
 */
package com.sdk.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.SDKEntry;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;
import com.xlfsz.jrttda.daxk01.R;

import java.util.HashMap;

/**
 * SDK测试，SDK集成操作指南
 * 其流程如下 首先初始化sdk initSdk ->调用sdk处理生命周期相关的方法
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private Button login_btn;
    private Button upload_btn;
    private Button pay_btn;
    private SDKEntry sdk;
    private Button logOut;
    private Button userCenter;
    /**
     * Holds the uid from the last login callback that reported code 0. It stays null until then,
     * so a payment started before any such login puts a null uid into its map.
     */
    private String uid;
    private String uname="";


    /**
     * Must run after setContentView, because the lookups search the inflated layout. An id missing
     * from that layout would leave a field null, and the setOnClickListener call on it would
     * throw. All five buttons share this activity as their listener, so onClick tells them apart
     * by view id.
     */
    private void initUI() {
        login_btn = findViewById(com.deepseagame.sdk9211.R.id.list_text);
        upload_btn = findViewById(com.deepseagame.sdk9211.R.id.tv_swtich_user);
        pay_btn = findViewById(com.deepseagame.sdk9211.R.id.ll_account_title);
        logOut = findViewById(com.deepseagame.sdk9211.R.id.ll);
        userCenter = findViewById(com.deepseagame.sdk9211.R.id.tv_tip);
        login_btn.setOnClickListener(this);
        upload_btn.setOnClickListener(this);
        pay_btn.setOnClickListener(this);
        logOut.setOnClickListener(this);
        userCenter.setOnClickListener(this);
    }

    /**
     * 调用sdk的生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initUI();
        // The instance is kept in the sdk field, which every later lifecycle override uses.
        // Android always runs onCreate before those callbacks, so the field is set in time.
        sdk = SDKEntry.getSdkInstance();
        sdk.initSdk(MainActivity.this,true, new InitCallback() {
            @Override
            public void onInitSuccess(int code, String msg) {
            }


            @Override
            public void onInitFailed(int code, String msg) {

            }

            @Override
            public void onInitError(String error) {

            }
        }, true);
        // sdkOnCreate runs right after initSdk. The init callbacks are empty, so nothing here
        // checks the init outcome before going on.
        sdk.sdkOnCreate(this);
        // Only the success path gives feedback, a toast. A logout failure is silently ignored.
        sdk.setSDKLogoutListener(MainActivity.this, new LogoutCallback() {
            @Override
            public void onLogoutSuccess() {
                Toast.makeText(MainActivity.this, "logout suc", Toast.LENGTH_LONG).show();
            }
            @Override
            public void onLogoutFailed() {
            }
        });
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.deepseagame.sdk9211.R.id.list_text:
                sdk.login(MainActivity.this, new LoginCallback() {
                    //login登陆成功后的回调
                    @Override
                    public void onLoginSuccess(int code, LoginResult loginResult) {
                        // A success callback with a nonzero code is ignored and leaves any earlier
                        // uid in place.
                        if (code == 0) {
                             uid = loginResult.getUid();
                            Toast.makeText(MainActivity.this, "LoginSuccessed:uid="+uid, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onLoginFailed(int code, String msg) {
                        Toast.makeText(MainActivity.this, "LoginFailed:msg="+msg, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onLoginError(String msg) {
                        Toast.makeText(MainActivity.this, "LoginError:msg="+msg, Toast.LENGTH_LONG).show();
                    }

                });
                break;
            case com.deepseagame.sdk9211.R.id.tv_swtich_user:
                // Sends fixed literal values. Nothing in this class reads a result from the
                // upload.
                sdk.uploadUserInfo(101, MainActivity.this, "11", "abc", "1", "1", "1", "10", "1", "");
                break;
            case com.deepseagame.sdk9211.R.id.ll_account_title:

                HashMap<String,Object> map = new HashMap<String, Object>();
                map.put("uid", uid);
                map.put("uname", uname);
                map.put("role_id", "11");
                map.put("role_name", "solo");
                map.put("role_level", "1");
                map.put("server_id", "1");
                map.put("server_name", "1");
                // Using the current time in milliseconds as a string gives each click a different
                // game_no, unless two clicks fall within the same millisecond.
                map.put("game_no", System.currentTimeMillis()+"");
                map.put("pay_money", "100");
                map.put("order_desc", "111");
                map.put("order_name", "111");
                map.put("product_name", "钻石");
                map.put("productId", "gtest_pay_01");
                map.put("ext", "111");
                //productId 为商品唯一Id
                sdk.pay(map, new PayCallback() {
                    @Override
                    public void onPaySuccess(int code, String msg) {
                        Toast.makeText(MainActivity.this, "code="+code+",msg="+msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onPayFailed(int code, String msg) {

                    }

                    @Override
                    public void onPayError(String msg) {

                    }

                },this);
                break;
            case com.deepseagame.sdk9211.R.id.ll:
                // Returns nothing here. The only logout feedback in this class is the listener
                // registered in onCreate.
                sdk.logOut();
                break;
            case com.deepseagame.sdk9211.R.id.tv_tip:
                sdk.showUserCenter(MainActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        // onStart, onStop and onDestroy forward to the SDK before calling super. onPause,
        // onRestart and onResume forward after it.
        sdk.sdkOnStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        sdk.sdkOnStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        sdk.sdkOnDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.sdkOnPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        sdk.sdkOnRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sdk.sdkOnResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.sdkOnNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so the SDK must pick out its own
        // results.
        sdk.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key does not close the activity
        // directly. The activity finishes only when the exit callback passes true; a false keeps
        // the screen open.
        sdk.exitGame(MainActivity.this, new ExitCallback() {
            @Override
            public void onExit(boolean needExit) {
                if (needExit) {
                    finish();
                }
            }
        });

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The SDK is told of the new configuration after the activity has handled it.
        sdk.onConfigurationChanged(newConfig);

    }

}
