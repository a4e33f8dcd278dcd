package com.prisatec.android.network.model.event;

import java.io.Serializable;

public class EventItem implements Serializable {
}
