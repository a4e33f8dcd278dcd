package com.prisatec.android.network.model;

import java.io.Serializable;

public class LikeUser implements Serializable {
}
