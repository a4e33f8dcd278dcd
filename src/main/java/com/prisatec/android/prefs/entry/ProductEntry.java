/*
 * Plain data holder for one channel's SubscriptionPlan list. ProductCache keys the stored entry by
 * getFromType(), so fromType must be set before saving; unset, plans is null and fromType is 0.
 */
package com.prisatec.android.prefs.entry;

import com.prisatec.android.network.model.SubscriptionPlan;

import java.util.ArrayList;

/**
 * The VIP plans of one payment channel (fromType).
 */
public class ProductEntry {

    private ArrayList<SubscriptionPlan> plans;
    private int fromType;

    public ArrayList<SubscriptionPlan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<SubscriptionPlan> plans) {
        this.plans = plans;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
