package com.cloud.im;

/**
 * A listener on a message dispatcher.
 */
public interface ImListener {
}
