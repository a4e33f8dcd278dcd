package com.prisatec.android.ui.me.bean;

import java.io.Serializable;

public class WalletBill implements Serializable {
}
