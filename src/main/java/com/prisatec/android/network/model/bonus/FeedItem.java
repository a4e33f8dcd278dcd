package com.prisatec.android.network.model.bonus;

import java.io.Serializable;

public class FeedItem implements Serializable {
}
