package com.prisatec.android.network.model;

import java.io.Serializable;

public class AnnouncementMessage implements Serializable {
}
