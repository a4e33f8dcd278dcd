/*
 * Ranks notifications; a higher number may replace an equal or lower one.
 */
package com.prisatec.android.widget.inapp;

/**
 * 广播优先级
 *
 */

public enum Priority {


    HIGH(2),

    NORMAL(1),

    LOW(0);

    int priority;

    Priority(int priority) {
        this.priority = priority;
    }
}
