package com.prisatec.android.network.model;

import java.io.Serializable;

public class ActiveUser implements Serializable {
}
