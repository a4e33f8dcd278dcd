/*
 * Null and emptiness checks, and a check that an API reply succeeded and carries data.
 */
package com.prisatec.android.base.common.utils;

import com.prisatec.android.network.model.ApiResponse;

import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    /** Not null, and not an empty text, collection or map. */
    public static boolean isNotEmpty(Object object) {
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        // Any other non-null value counts as not empty, for example an empty array or the number
        // 0.
        return object != null;
    }

    /** A successful reply that carries data. */
    public static boolean isValid(ApiResponse response) {
        // isSuccess rejects null first and && stops there, so getData is not called on a null
        // reply.
        return ResponseUtils.isSuccess(response) && response.getData() != null;
    }
}
