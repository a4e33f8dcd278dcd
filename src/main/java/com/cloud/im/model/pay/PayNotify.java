package com.cloud.im.model.pay;

import java.io.Serializable;

public class PayNotify implements Serializable {
}
