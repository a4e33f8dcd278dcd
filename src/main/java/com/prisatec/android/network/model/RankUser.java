package com.prisatec.android.network.model;

import java.io.Serializable;

public class RankUser implements Serializable {
}
