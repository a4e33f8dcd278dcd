package com.prisatec.android.network.model;

import java.io.Serializable;

public class ClaimResult implements Serializable {
}
