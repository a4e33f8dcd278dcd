package com.prisatec.android.network.model;

import java.io.Serializable;

public class RankingItem implements Serializable {
}
