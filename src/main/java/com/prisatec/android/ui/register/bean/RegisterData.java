package com.prisatec.android.ui.register.bean;

import java.io.Serializable;

public class RegisterData implements Serializable {
}
