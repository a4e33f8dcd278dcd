package com.prisatec.android.network.model.checkin;

import java.io.Serializable;

public class CheckInConfig implements Serializable {
}
