package com.prisatec.android.ui.subscription;

/**
 * Posted when a Play purchase ends without a purchase: cancelled by the user or failed.
 */
public class PurchaseFailedEvent {
}
