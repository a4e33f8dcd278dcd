/*
 * Wraps a payload of any type T with an int code; both are read-only and default to null and 0.
 */
package com.prisatec.android.network.model;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
