package com.prisatec.android.network.model;

import java.io.Serializable;

public class RewardTaskData implements Serializable {
}
