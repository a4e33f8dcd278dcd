/*
 * A reply counts as successful only when it is non-null and its code is 200.
 */
package com.prisatec.android.base.common.utils;

import com.prisatec.android.network.model.ApiResponse;

public class ResponseUtils {

    private ResponseUtils() {
    }

    public static boolean isSuccess(ApiResponse response) {
        return response != null && response.getCode() == 200;
    }
}
