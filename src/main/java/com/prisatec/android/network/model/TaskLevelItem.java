package com.prisatec.android.network.model;

import java.io.Serializable;

public class TaskLevelItem implements Serializable {
}
