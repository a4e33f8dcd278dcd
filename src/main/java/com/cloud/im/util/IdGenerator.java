package com.cloud.im.util;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids for records (unique across devices) and for requests (unique within this process).
 */
public class IdGenerator {

    private static final AtomicLong REQUEST = new AtomicLong(System.currentTimeMillis());

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String generate() {
        return String.valueOf(REQUEST.incrementAndGet());
    }
}
