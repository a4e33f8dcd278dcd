package com.prisatec.android.network.model.checkin;

import java.io.Serializable;

public class CheckInReward implements Serializable {
}
