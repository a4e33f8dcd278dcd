package com.prisatec.android.network.model.bonus;

import java.io.Serializable;

public class BonusTaskStatus implements Serializable {
}
