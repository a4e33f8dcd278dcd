/*
 * Holds four ints that the constructor sets once and no setter changes. total, count and limit
 * have getters, and type is returned only through the a() override.
 */
package com.prisatec.android.ui.adsgetcoin.bill.model;

import com.d.a.a.a.b.a_2;

public class CoinStat implements a_2 {

    public CoinStat(int type, int count, int total, int limit) {
        this.type = type;
        this.count = count;
        this.total = total;
        this.limit = limit;
    }

    private int type;
    private int count;
    private int total;
    private int limit;

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public int a() {
        return type;
    }
}
