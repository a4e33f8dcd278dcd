package com.prisatec.android.ui.register.bean;

/**
 * What a sign-in and the register steps collect, kept until registration is sent.
 */
public class RegisterInfo {
    private static final RegisterInfo instance = new RegisterInfo();

    /** 1 Facebook, 2 Google, 3 device id. */
    public int loginType;
    public String openId;
    public String email;
    public String userName;
    public int age;
    /** 1 male, 2 female. */
    public int gender;

    public static RegisterInfo getInstance() {
        return instance;
    }

    public void reset() {
        loginType = 0;
        openId = null;
        email = null;
        userName = null;
        age = 0;
        gender = 0;
    }
}
