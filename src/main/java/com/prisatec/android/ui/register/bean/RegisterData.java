/*
 * Read-only pair of the session token and user that registration returns; RegisterGenderActivity
 * saves both into AppPrefs.
 */
package com.prisatec.android.ui.register.bean;

import java.io.Serializable;
import com.prisatec.android.ui.me.bean.UserInfo;

public class RegisterData implements Serializable {
    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}
