// Stand-in for the game SDK's login result, which can't be had here.
package com.deepsea.login;

public class LoginResult {
    private final String uid;

    public LoginResult(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
