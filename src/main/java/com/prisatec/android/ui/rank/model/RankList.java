package com.prisatec.android.ui.rank.model;

import java.io.Serializable;

public class RankList implements Serializable {
}
