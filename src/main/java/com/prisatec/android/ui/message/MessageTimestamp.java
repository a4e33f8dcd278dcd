/*
 * Holds one timestamp as a public long field.
 */
package com.prisatec.android.ui.message;

public class MessageTimestamp {

    public long timestamp;

}
