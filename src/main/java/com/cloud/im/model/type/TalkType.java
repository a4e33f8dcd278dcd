/*
 * Talk kind of a record; one-to-one chat is the only value.
 */
package com.cloud.im.model.type;

public enum TalkType {
    C2CTalk
}
