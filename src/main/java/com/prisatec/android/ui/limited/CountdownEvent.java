/*
 * Carries a time value that LimitedGemsActivity uses to refresh its countdown text.
 */
package com.prisatec.android.ui.limited;

public class CountdownEvent {
    private long time;

    public CountdownEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
